package br.com.lantavex;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class LantavexConfig {

  public interface ChangeMaxConfigOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasDeviceID();
    long getDeviceID();

    boolean hasCommandID();
    long getCommandID();

    boolean hasConfig();
    LantavexConfig.MaxConfig getConfig();

    boolean hasFileinfo();
    LantavexFiletransfer.FileInfo getFileinfo();
  }

  public  static final class ChangeMaxConfig extends
      GeneratedMessageLite<
          ChangeMaxConfig, ChangeMaxConfig.Builder> implements
      ChangeMaxConfigOrBuilder {
    private ChangeMaxConfig() {
    }
    /**
     * Bit 0x1 tracks deviceID, 0x2 commandID, 0x4 config and 0x8 fileinfo. has* reads only these
     * bits, never the stored value.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private long deviceID_;
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getDeviceID() {
      return deviceID_;
    }
    private void setDeviceID(long value) {
      bitField0_ |= 0x00000001;
      deviceID_ = value;
    }
    private void clearDeviceID() {
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0L;
    }

    public static final int COMMANDID_FIELD_NUMBER = 2;
    private long commandID_;
    public boolean hasCommandID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getCommandID() {
      return commandID_;
    }
    private void setCommandID(long value) {
      bitField0_ |= 0x00000002;
      commandID_ = value;
    }
    private void clearCommandID() {
      bitField0_ = (bitField0_ & ~0x00000002);
      commandID_ = 0L;
    }

    public static final int CONFIG_FIELD_NUMBER = 3;
    private LantavexConfig.MaxConfig config_;
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public LantavexConfig.MaxConfig getConfig() {
      // An unset config reads as the shared default instance, so this getter never returns null.
      // Use hasConfig to tell unset from empty.
      return config_ == null ? LantavexConfig.MaxConfig.getDefaultInstance() : config_;
    }
    private void setConfig(LantavexConfig.MaxConfig value) {
      if (value == null) {
        // Throwing null raises NullPointerException, so a null config can never be stored as set.
        throw null;
      }
      config_ = value;
      bitField0_ |= 0x00000004;
      }
    private void setConfig(
        LantavexConfig.MaxConfig.Builder builderForValue) {
      config_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * A config that is unset (null or the shared default) is replaced outright. Otherwise the
     * incoming fields are layered onto the existing ones. buildPartial skips the required-field
     * check, so the merged value may still be incomplete.
     */
    private void mergeConfig(LantavexConfig.MaxConfig value) {
      if (config_ != null &&
          config_ != LantavexConfig.MaxConfig.getDefaultInstance()) {
        config_ =
          LantavexConfig.MaxConfig.newBuilder(config_).mergeFrom(value).buildPartial();
      } else {
        config_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * Setting null, rather than the default, makes mergeConfig replace instead of merge on its
     * next call.
     */
    private void clearConfig() {  config_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int FILEINFO_FIELD_NUMBER = 4;
    private LantavexFiletransfer.FileInfo fileinfo_;
    public boolean hasFileinfo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public LantavexFiletransfer.FileInfo getFileinfo() {
      return fileinfo_ == null ? LantavexFiletransfer.FileInfo.getDefaultInstance() : fileinfo_;
    }
    private void setFileinfo(LantavexFiletransfer.FileInfo value) {
      if (value == null) {
        throw null;
      }
      fileinfo_ = value;
      bitField0_ |= 0x00000008;
      }
    private void setFileinfo(
        LantavexFiletransfer.FileInfo.Builder builderForValue) {
      fileinfo_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * Same replace-or-merge rule as mergeConfig, applied to fileinfo.
     */
    private void mergeFileinfo(LantavexFiletransfer.FileInfo value) {
      if (fileinfo_ != null &&
          fileinfo_ != LantavexFiletransfer.FileInfo.getDefaultInstance()) {
        fileinfo_ =
          LantavexFiletransfer.FileInfo.newBuilder(fileinfo_).mergeFrom(value).buildPartial();
      } else {
        fileinfo_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    private void clearFileinfo() {  fileinfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Fields are written in field-number order and only when their presence bit is set. A field
     * holding 0 but never set is therefore omitted.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getFileinfo());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. The result is cached, so the field values must not change after
      // the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present uint64 costs one tag byte plus its varint. For example, deviceID 300 takes 1
      // + 2 = 3 bytes. A negative long is treated as unsigned and always takes 10 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeUInt64Size(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(3, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, getFileinfo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static LantavexConfig.ChangeMaxConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LantavexConfig.ChangeMaxConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.ChangeMaxConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.ChangeMaxConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the shared default is safe to modify because copyOnWrite copies the instance
     * before the first change.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The builder starts empty and then merges the prototype, so only fields set in the prototype
     * become set.
     */
    public static Builder newBuilder(LantavexConfig.ChangeMaxConfig prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the builder's current instance directly. Setters copy first and return this so
     * calls can be chained.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LantavexConfig.ChangeMaxConfig, Builder> implements
        LantavexConfig.ChangeMaxConfigOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      @Override
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      public Builder setDeviceID(long value) {
        // The copy is required because the current instance may already have been handed out by
        // build().
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      @Override
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      @Override
      public long getCommandID() {
        return instance.getCommandID();
      }
      public Builder setCommandID(long value) {
        copyOnWrite();
        instance.setCommandID(value);
        return this;
      }
      public Builder clearCommandID() {
        copyOnWrite();
        instance.clearCommandID();
        return this;
      }

      @Override
      public boolean hasConfig() {
        return instance.hasConfig();
      }
      @Override
      public LantavexConfig.MaxConfig getConfig() {
        return instance.getConfig();
      }
      public Builder setConfig(LantavexConfig.MaxConfig value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
        }
      public Builder setConfig(
          LantavexConfig.MaxConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setConfig(builderForValue);
        return this;
      }
      public Builder mergeConfig(LantavexConfig.MaxConfig value) {
        copyOnWrite();
        instance.mergeConfig(value);
        return this;
      }
      public Builder clearConfig() {  copyOnWrite();
        instance.clearConfig();
        return this;
      }

      @Override
      public boolean hasFileinfo() {
        return instance.hasFileinfo();
      }
      @Override
      public LantavexFiletransfer.FileInfo getFileinfo() {
        return instance.getFileinfo();
      }
      public Builder setFileinfo(LantavexFiletransfer.FileInfo value) {
        copyOnWrite();
        instance.setFileinfo(value);
        return this;
        }
      public Builder setFileinfo(
          LantavexFiletransfer.FileInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setFileinfo(builderForValue);
        return this;
      }
      public Builder mergeFileinfo(LantavexFiletransfer.FileInfo value) {
        copyOnWrite();
        instance.mergeFileinfo(value);
        return this;
      }
      public Builder clearFileinfo() {  copyOnWrite();
        instance.clearFileinfo();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LantavexConfig.ChangeMaxConfig();
        }
        case IS_INITIALIZED: {
          // Memo states are -1 not yet computed, 0 known invalid, and 1 known valid. A non-null
          // return means valid and null means invalid.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // deviceID, commandID and config must all be present. fileinfo may be absent, but if
          // present it must itself be initialized.
          if (!hasDeviceID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasCommandID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasConfig()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // A present config is still rejected if its own required fields are missing.
          if (!getConfig().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (hasFileinfo()) {
            if (!getFileinfo().isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new LantavexConfig.ChangeMaxConfig.Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          LantavexConfig.ChangeMaxConfig other = (LantavexConfig.ChangeMaxConfig) arg1;
          deviceID_ = visitor.visitLong(hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          // A null sub-message counts as unset here, not as the default instance.
          config_ = visitor.visitMessage(config_, other.config_);
          fileinfo_ = visitor.visitMessage(fileinfo_, other.fileinfo_);
          // Presence bits are OR-ed only when merging, so a field set in either message stays set.
          // Other visitors leave bitField0_ unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Checked exceptions cannot leave dynamicMethod, so both handlers below wrap them in
              // RuntimeException. The partly filled message is attached to the exception.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 is returned at end of input and ends the loop normally.
                case 0:
                  done = true;
                  break;
                default: {
                  // parseUnknownField keeps unrecognised fields so writeTo can emit them again. A
                  // false result, as at an end-group tag, stops parsing.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is (1 << 3) | 0, field 1 as a varint. A later occurrence of the same tag
                // overwrites the earlier value.
                case 8: {
                  bitField0_ |= 0x00000001;
                  deviceID_ = input.readUInt64();
                  break;
                }
                // Tag 16 is (2 << 3) | 0, field 2 as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  commandID_ = input.readUInt64();
                  break;
                }
                // Tag 26 is (3 << 3) | 2, field 3 with length-delimited wire type. If config was
                // already read, this occurrence is merged into it, so split copies of field 3
                // combine rather than replace.
                case 26: {
                  LantavexConfig.MaxConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = config_.toBuilder();
                  }
                  config_ = input.readMessage(LantavexConfig.MaxConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(config_);
                    config_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 34 is (4 << 3) | 2, field 4 length-delimited. A repeated occurrence merges
                // into the earlier fileinfo in the same way as config.
                case 34: {
                  LantavexFiletransfer.FileInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = fileinfo_.toBuilder();
                  }
                  fileinfo_ = input.readMessage(LantavexFiletransfer.FileInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(fileinfo_);
                    fileinfo_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Reaching here means the loop ended without error. Control then falls into the
            // GET_DEFAULT_INSTANCE case, so a successful merge returns DEFAULT_INSTANCE, which is
            // why "fallthrough" is suppressed.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile so that other threads see a fully
          // built parser.
          Parser<LantavexConfig.ChangeMaxConfig> parser = PARSER;
          if (parser == null) {
            synchronized (LantavexConfig.ChangeMaxConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LantavexConfig.ChangeMaxConfig>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
    }


    private static final LantavexConfig.ChangeMaxConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LantavexConfig.ChangeMaxConfig();
      // The shared default must be immutable because every unset getter and every new builder
      // starts from it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LantavexConfig.ChangeMaxConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChangeMaxConfig> PARSER;

    public static Parser<ChangeMaxConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public  static final class MaxConfig extends
      GeneratedMessageLite<
          MaxConfig, MaxConfig.Builder> implements
      MaxConfigOrBuilder {
    public static final int GPRSCONNECTIVITY_FIELD_NUMBER = 3;
    public static final int SMS_FIELD_NUMBER = 4;
    public static final int BLUETOOTH_FIELD_NUMBER = 5;
    public static final int SYSTEM_FIELD_NUMBER = 6;
    public static final int IOS_FIELD_NUMBER = 7;
    public static final int TELEMETRY_FIELD_NUMBER = 9;
    public static final int GPS_FIELD_NUMBER = 10;
    public static final int LORA_FIELD_NUMBER = 11;
    public static final int USER_FIELD_NUMBER = 12;
    public static final int SIGFOX_FIELD_NUMBER = 14;
    public static final int WIFI_FIELD_NUMBER = 15;
    public static final int WIFICONNECTIVITY_FIELD_NUMBER = 16;
    private static volatile Parser<MaxConfig> PARSER;
    /**
     * The instance is created in the field initializer and made immutable in the static block
     * below, so it is fully set up before the class can be used.
     */
    private static final LantavexConfig.MaxConfig DEFAULT_INSTANCE = new LantavexConfig.MaxConfig();
    private LantavexTransmission.BluetoothConfig bluetooth_;
    private LantavexTransmission.GprsConnectivityConfig gprsConnectivity_;
    private LantavexGps.GpsConfig gps_;
    private LantavexGpio.IOsConfig ios_;
    private LantavexLora.LoraConfig lora_;
    private LantavexSigfox.SigfoxConfig sigfox_;
    private LantavexTransmission.SmsConfig sms_;
    private SystemConfig system_;
    private LantavexTelemetry.TelemetryConfig telemetry_;
    private UserConfig user_;
    private LantavexTransmission.WiFiConnectivityConfig wifiConnectivity_;
    private LantavexTransmission.WiFiTransmissionConfig wifi_;
    private byte memoizedIsInitialized = -1;

    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    private MaxConfig() {
    }
    /**
     * Bit 0x1 tracks positionInterval and 0x2 gprs.
     */
    private int bitField0_;
    public static final int POSITIONINTERVAL_FIELD_NUMBER = 1;
    private LantavexTransmission.PositionInterval positionInterval_;
    @Override
    public boolean hasPositionInterval() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public LantavexTransmission.PositionInterval getPositionInterval() {
      // Never returns null. An unset field yields the shared default instance.
      return positionInterval_ == null ? LantavexTransmission.PositionInterval.getDefaultInstance() : positionInterval_;
    }
    private void setPositionInterval(LantavexTransmission.PositionInterval value) {
      if (value == null) {
        throw null;
      }
      positionInterval_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setPositionInterval(
        LantavexTransmission.PositionInterval.Builder builderForValue) {
      positionInterval_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Same replace-or-merge rule as ChangeMaxConfig.mergeConfig. buildPartial lets an incomplete
     * merged value through.
     */
    private void mergePositionInterval(LantavexTransmission.PositionInterval value) {
      if (positionInterval_ != null &&
          positionInterval_ != LantavexTransmission.PositionInterval.getDefaultInstance()) {
        positionInterval_ =
          LantavexTransmission.PositionInterval.newBuilder(positionInterval_).mergeFrom(value).buildPartial();
      } else {
        positionInterval_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * Setting null marks the field unset and leads the next merge to replace the value.
     */
    private void clearPositionInterval() {  positionInterval_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int GPRS_FIELD_NUMBER = 2;
    private LantavexTransmission.GprsTransmissionConfig gprs_;
    @Override
    public boolean hasGprs() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public LantavexTransmission.GprsTransmissionConfig getGprs() {
      return gprs_ == null ? LantavexTransmission.GprsTransmissionConfig.getDefaultInstance() : gprs_;
    }
    private void setGprs(LantavexTransmission.GprsTransmissionConfig value) {
      if (value == null) {
        throw null;
      }
      gprs_ = value;
      bitField0_ |= 0x00000002;
      }
    private void setGprs(
        LantavexTransmission.GprsTransmissionConfig.Builder builderForValue) {
      gprs_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    private void mergeGprs(LantavexTransmission.GprsTransmissionConfig value) {
      if (gprs_ != null &&
          gprs_ != LantavexTransmission.GprsTransmissionConfig.getDefaultInstance()) {
        gprs_ =
          LantavexTransmission.GprsTransmissionConfig.newBuilder(gprs_).mergeFrom(value).buildPartial();
      } else {
        gprs_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearGprs() {  gprs_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

  }

}
