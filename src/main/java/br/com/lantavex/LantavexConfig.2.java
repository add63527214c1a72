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
  /**
   * Message with three optional nested fields: system (field 6), ios (field 7) and telemetry
   * (field 9). Field 8 is unused here.
   */
  public static final class MaxIOConfig extends
      GeneratedMessageLite<
        MaxIOConfig, MaxIOConfig.Builder> implements
      MaxIOConfigOrBuilder {
    private MaxIOConfig() {
      system_ = null;
      ios_ = null;
      telemetry_ = null;
    }
    /**
     * Presence bits: 0x1 is system, 0x2 is ios and 0x4 is telemetry. hasX reads the bit, so a
     * field set to its default instance still counts as present and is still written.
     */
    private int bitField0_;
    public static final int SYSTEM_FIELD_NUMBER = 6;
    private SystemConfig system_;
    public boolean hasSystem() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Never returns null. An unset or cleared field reads as the default instance, and hasSystem
     * tells the two apart.
     */
    public SystemConfig getSystem() {
      return system_ == null ? SystemConfig.getDefaultInstance() : system_;
    }
    private void setSystem(SystemConfig value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.system_ = value;
      bitField0_ |= 0x00000001;
    }
    private void setSystem(
        SystemConfig.Builder builderForValue) {
      this.system_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * When nothing useful is stored yet, the incoming value is taken as is. Otherwise it is merged
     * field by field into the current one. The bit is set either way, even when value is a default
     * instance.
     */
    private void mergeSystem(SystemConfig value) {
      if (system_ != null &&
          system_ != SystemConfig.getDefaultInstance()) {
        system_ =
          SystemConfig.newBuilder(system_).mergeFrom(value).buildPartial();
      } else {
        system_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * The field goes back to null and its bit is cleared, so getSystem returns the default again
     * and writeTo skips field 6.
     */
    private void clearSystem() {  system_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int IOS_FIELD_NUMBER = 7;
    private LantavexGpio.IOsConfig ios_;
    public boolean hasIos() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LantavexGpio.IOsConfig getIos() {
      return ios_ == null ? LantavexGpio.IOsConfig.getDefaultInstance() : ios_;
    }
    private void setIos(LantavexGpio.IOsConfig value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.ios_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setIos(
        LantavexGpio.IOsConfig.Builder builderForValue) {
      this.ios_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    private void mergeIos(LantavexGpio.IOsConfig value) {
      if (ios_ != null &&
          ios_ != LantavexGpio.IOsConfig.getDefaultInstance()) {
        ios_ =
          LantavexGpio.IOsConfig.newBuilder(ios_).mergeFrom(value).buildPartial();
      } else {
        ios_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearIos() {  ios_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int TELEMETRY_FIELD_NUMBER = 9;
    private LantavexTelemetry.TelemetryConfig telemetry_;
    public boolean hasTelemetry() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public LantavexTelemetry.TelemetryConfig getTelemetry() {
      return telemetry_ == null ? LantavexTelemetry.TelemetryConfig.getDefaultInstance() : telemetry_;
    }
    private void setTelemetry(LantavexTelemetry.TelemetryConfig value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.telemetry_ = value;
      bitField0_ |= 0x00000004;
    }
    private void setTelemetry(
        LantavexTelemetry.TelemetryConfig.Builder builderForValue) {
      this.telemetry_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    private void mergeTelemetry(LantavexTelemetry.TelemetryConfig value) {
      if (telemetry_ != null &&
          telemetry_ != LantavexTelemetry.TelemetryConfig.getDefaultInstance()) {
        telemetry_ =
          LantavexTelemetry.TelemetryConfig.newBuilder(telemetry_).mergeFrom(value).buildPartial();
      } else {
        telemetry_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearTelemetry() {  telemetry_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Fields are written in ascending field-number order and only when their presence bit is set.
     * Retained unknown fields are written last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(6, getSystem());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(7, getIos());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(9, getTelemetry());
      }
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The cache
     * holds because a built message is not changed afterwards; builders copy before writing. The
     * fields counted here must match those written by writeTo.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(6, getSystem());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(7, getIos());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeMessageSize(9, getTelemetry());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static LantavexConfig.MaxIOConfig parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LantavexConfig.MaxIOConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.MaxIOConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.MaxIOConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the shared immutable default and copy it on their first change.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LantavexConfig.MaxIOConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LantavexConfig.MaxIOConfig, Builder> implements
        LantavexConfig.MaxIOConfigOrBuilder {
      // Construct using LantavexConfig.MaxIOConfig.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasSystem() {
        return instance.hasSystem();
      }
      public SystemConfig getSystem() {
        return instance.getSystem();
      }
      /**
       * copyOnWrite runs before every change so that a message already returned by build() is
       * never modified through this builder.
       */
      public Builder setSystem(SystemConfig value) {
        copyOnWrite();
        instance.setSystem(value);
        return this;
        }
      public Builder setSystem(
          SystemConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setSystem(builderForValue);
        return this;
      }
      public Builder mergeSystem(SystemConfig value) {
        copyOnWrite();
        instance.mergeSystem(value);
        return this;
      }
      public Builder clearSystem() {  copyOnWrite();
        instance.clearSystem();
        return this;
      }

      public boolean hasIos() {
        return instance.hasIos();
      }
      public LantavexGpio.IOsConfig getIos() {
        return instance.getIos();
      }
      public Builder setIos(LantavexGpio.IOsConfig value) {
        copyOnWrite();
        instance.setIos(value);
        return this;
        }
      public Builder setIos(
          LantavexGpio.IOsConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setIos(builderForValue);
        return this;
      }
      public Builder mergeIos(LantavexGpio.IOsConfig value) {
        copyOnWrite();
        instance.mergeIos(value);
        return this;
      }
      public Builder clearIos() {  copyOnWrite();
        instance.clearIos();
        return this;
      }

      public boolean hasTelemetry() {
        return instance.hasTelemetry();
      }
      public LantavexTelemetry.TelemetryConfig getTelemetry() {
        return instance.getTelemetry();
      }
      public Builder setTelemetry(LantavexTelemetry.TelemetryConfig value) {
        copyOnWrite();
        instance.setTelemetry(value);
        return this;
        }
      public Builder setTelemetry(
          LantavexTelemetry.TelemetryConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setTelemetry(builderForValue);
        return this;
      }
      public Builder mergeTelemetry(LantavexTelemetry.TelemetryConfig value) {
        copyOnWrite();
        instance.mergeTelemetry(value);
        return this;
      }
      public Builder clearTelemetry() {  copyOnWrite();
        instance.clearTelemetry();
        return this;
      }

    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LantavexConfig.MaxIOConfig();
        }
        // A non-null result reports the message as initialized. Nothing here checks field
        // contents, so every instance passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There are no lists or maps to freeze, so there is nothing to do.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          // Each occurrence of fields 6, 7 and 9 arrives with a tag of (field number << 3) | 2,
          // the length-delimited wire type: 6 gives 50, 7 gives 58 and 9 gives 74.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LantavexConfig.MaxIOConfig other = (LantavexConfig.MaxIOConfig) arg1;
          system_ = visitor.visitMessage(system_, other.system_);
          ios_ = visitor.visitMessage(ios_, other.ios_);
          telemetry_ = visitor.visitMessage(telemetry_, other.telemetry_);
          // Presence bits are combined only when merging. Other visitors compare or copy the
          // fields themselves and leave bitField0_ alone.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                // Tags not listed below are kept as unknown fields so that writeTo emits them
                // again. A false result stops the loop, as an end-group tag does.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // A second occurrence of the same field is merged into the value already read
                // rather than replacing it, which is why the earlier value is captured in a
                // builder before reading.
                case 50: {
                  SystemConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = system_.toBuilder();
                  }
                  system_ = input.readMessage(SystemConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(system_);
                    system_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 58: {
                  LantavexGpio.IOsConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = ios_.toBuilder();
                  }
                  ios_ = input.readMessage(LantavexGpio.IOsConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ios_);
                    ios_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 74: {
                  LantavexTelemetry.TelemetryConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = telemetry_.toBuilder();
                  }
                  telemetry_ = input.readMessage(LantavexTelemetry.TelemetryConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(telemetry_);
                    telemetry_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors travel wrapped in a
            // RuntimeException and carry the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile so that a thread skipping the lock
          // still sees a fully built parser.
          if (PARSER == null) {
            synchronized (MaxIOConfig.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<MaxIOConfig>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * DEFAULT_INSTANCE is shared by every parse and builder. It is made immutable once here and
     * must never be changed.
     */
    private static final LantavexConfig.MaxIOConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MaxIOConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LantavexConfig.MaxIOConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MaxIOConfig> PARSER;

    /**
     * This goes through the default instance, which lands in the GET_PARSER case above, so all
     * callers share one parser.
     */
    public static Parser<MaxIOConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by the message and its Builder. Getters never return null; use the has
   * methods to check presence.
   */
  public interface MaxIOConfigOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasSystem();
    SystemConfig getSystem();

    boolean hasIos();
    LantavexGpio.IOsConfig getIos();

    boolean hasTelemetry();
    LantavexTelemetry.TelemetryConfig getTelemetry();
  }
}
