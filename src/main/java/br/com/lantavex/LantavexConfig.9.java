package br.com.lantavex;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class LantavexConfig {

  public static final class SystemConfig extends
      GeneratedMessageLite<
          SystemConfig, SystemConfig.Builder> implements
      SystemConfigOrBuilder {
    private static volatile Parser<LantavexConfig.SystemConfig> PARSER;
    /**
     * The shared instance with every field unset; parsing, builders and getDefaultInstance all
     * start from it.
     */
    private static final LantavexConfig.SystemConfig DEFAULT_INSTANCE = new LantavexConfig.SystemConfig();
    private int batteryChargerMode_;
    private int batteryChargerSpeed_;
    // Presence bits of the optional fields, one per field from 0x001 (field 1) to 0x400 (field 12)
    private int bitField0_;
    private LantavexDebug.DebugConfig debug_;
    private LantavexReport.DeviceEventsTransmissionMask events_;
    private boolean extendGeoObjectLibraryMaxSize_;
    private int ledMode_;
    private int lowBatteryVoltageThreshold_;
    private LantavexConfig.LowPowerConfig lowPower_;
    private LantavexInterfaces.PeripheralsConfig peripherals_;
    private int trackingType_;
    private ByteString packetEncryptKey_ = ByteString.EMPTY;
    private Internal.ProtobufList<LantavexGpio.ButtonAction> buttonActions_ = emptyProtobufList();

    private void addButtonActions(LantavexGpio.ButtonAction.Builder builderForValue) {
      ensureButtonActionsIsMutable();
      // The builder is built now, so later changes to it do not reach the stored element.
      buttonActions_.add(builderForValue.build());
    }

    private void addButtonActions(
        int index, LantavexGpio.ButtonAction.Builder builderForValue) {
      ensureButtonActionsIsMutable();
      // index must be from 0 to size(), or the call throws.
      buttonActions_.add(index, builderForValue.build());
    }

    private void addAllButtonActions(
            Iterable<? extends LantavexGpio.ButtonAction> values) {
      ensureButtonActionsIsMutable();
      AbstractMessageLite.addAll(
          values, buttonActions_);
    }

    private void clearButtonActions() {
      // Swaps in the shared empty list instead of clearing in place, so a frozen list is never
      // touched.
      buttonActions_ = emptyProtobufList();
    }

    private void removeButtonActions(int index) {
      ensureButtonActionsIsMutable();
      // index must be from 0 to size() - 1, or the call throws.
      buttonActions_.remove(index);
    }

    @java.lang.Override
    public boolean hasTrackingType() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    @java.lang.Override
    public LantavexReport.TrackingType getTrackingType() {
      // forNumber returns null for numbers with no constant, so the getter reports TT_NONE instead
      // of null.
      LantavexReport.TrackingType result = LantavexReport.TrackingType.forNumber(trackingType_);
      return result == null ? LantavexReport.TrackingType.TT_NONE : result;
    }

    private void setTrackingType(LantavexReport.TrackingType value) {
      // Rejecting null keeps the presence bit from being set without a value.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      trackingType_ = value.getNumber();
    }

    private void clearTrackingType() {
      // Clearing the bit and zeroing the value makes writeTo skip field 11.
      bitField0_ = (bitField0_ & ~0x00000200);
      trackingType_ = 0;
    }

    @java.lang.Override
    public boolean hasExtendGeoObjectLibraryMaxSize() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    @java.lang.Override
    public boolean getExtendGeoObjectLibraryMaxSize() {
      return extendGeoObjectLibraryMaxSize_;
    }

    private void setExtendGeoObjectLibraryMaxSize(boolean value) {
      // Setting false still marks the field present, so writeTo emits it.
      bitField0_ |= 0x00000400;
      extendGeoObjectLibraryMaxSize_ = value;
    }

    private void clearExtendGeoObjectLibraryMaxSize() {
      bitField0_ = (bitField0_ & ~0x00000400);
      extendGeoObjectLibraryMaxSize_ = false;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order, with field 10 between 9 and 11;
      // getSerializedSize must add the same fields under the same conditions, or the length
      // prefixes written by enclosing messages will be wrong.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPeripherals());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getLowPower());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, packetEncryptKey_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getEvents());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getDebug());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(6, ledMode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeUInt32(7, lowBatteryVoltageThreshold_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(8, batteryChargerSpeed_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, batteryChargerMode_);
      }
      // Repeated field 10 has no presence bit, so bits 0x200 and 0x400 belong to fields 11 and 12.
      // Each element is written as its own field 10 record, and nothing is written for an empty
      // list.
      for (int i = 0; i < buttonActions_.size(); i++) {
        output.writeMessage(10, buttonActions_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeEnum(11, trackingType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBool(12, extendGeoObjectLibraryMaxSize_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet; after the first call the cached total is
      // returned unchanged.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeMessageSize(1, getPeripherals());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(2, getLowPower());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Includes the tag and the length prefix: a 16-byte key costs 1 + 1 + 16 = 18 bytes.
        size += CodedOutputStream.computeBytesSize(3, packetEncryptKey_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeMessageSize(4, getEvents());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeMessageSize(5, getDebug());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeEnumSize(6, ledMode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // A varint of 1 to 5 bytes plus a 1-byte tag; 3300 takes 2 bytes, giving 3 in total.
        size += CodedOutputStream.computeUInt32Size(7, lowBatteryVoltageThreshold_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeEnumSize(8, batteryChargerSpeed_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeEnumSize(9, batteryChargerMode_);
      }
      for (int i = 0; i < buttonActions_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(10, buttonActions_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // A negative enum number is sign-extended and takes 10 bytes.
        size += CodedOutputStream.computeEnumSize(11, trackingType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream.computeBoolSize(12, extendGeoObjectLibraryMaxSize_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static LantavexConfig.SystemConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static LantavexConfig.SystemConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LantavexConfig.SystemConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static LantavexConfig.SystemConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LantavexConfig.SystemConfig parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.SystemConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message bytes.
     */
    public static LantavexConfig.SystemConfig parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.SystemConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LantavexConfig.SystemConfig parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static LantavexConfig.SystemConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The builder starts from the default instance, with every field unset.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LantavexConfig.SystemConfig prototype) {
      // Fields set on the prototype are copied, and its button actions are appended to the empty
      // list.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LantavexConfig.SystemConfig();
        }
        // No required field is checked, and every instance gets a non-null result.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing; once it is frozen, later changes go through
          // ensureButtonActionsIsMutable, which copies it first.
          buttonActions_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          LantavexConfig.SystemConfig other = (LantavexConfig.SystemConfig) arg1;
          // When merging, a message field set on the other side is merged in; for scalar fields
          // the has flags decide which value is kept.
          peripherals_ = visitor.visitMessage(peripherals_, other.peripherals_);
          lowPower_ = visitor.visitMessage(lowPower_, other.lowPower_);
          packetEncryptKey_ = visitor.visitByteString(
              hasPacketEncryptKey(), packetEncryptKey_,
              other.hasPacketEncryptKey(), other.packetEncryptKey_);
          events_ = visitor.visitMessage(events_, other.events_);
          debug_ = visitor.visitMessage(debug_, other.debug_);
          ledMode_ = visitor.visitInt(
              hasLedMode(), ledMode_,
              other.hasLedMode(), other.ledMode_);
          lowBatteryVoltageThreshold_ = visitor.visitInt(
              hasLowBatteryVoltageThreshold(), lowBatteryVoltageThreshold_,
              other.hasLowBatteryVoltageThreshold(), other.lowBatteryVoltageThreshold_);
          batteryChargerSpeed_ = visitor.visitInt(
              hasBatteryChargerSpeed(), batteryChargerSpeed_,
              other.hasBatteryChargerSpeed(), other.batteryChargerSpeed_);
          batteryChargerMode_ = visitor.visitInt(
              hasBatteryChargerMode(), batteryChargerMode_,
              other.hasBatteryChargerMode(), other.batteryChargerMode_);
          // When merging, the other list's elements are appended to this one.
          buttonActions_ = visitor.visitList(buttonActions_, other.buttonActions_);
          trackingType_ = visitor.visitInt(
              hasTrackingType(), trackingType_,
              other.hasTrackingType(), other.trackingType_);
          extendGeoObjectLibraryMaxSize_ = visitor.visitBoolean(
              hasExtendGeoObjectLibraryMaxSize(), extendGeoObjectLibraryMaxSize_,
              other.hasExtendGeoObjectLibraryMaxSize(), other.extendGeoObjectLibraryMaxSize_);
          // Presence bits are ORed in only when merging, so a field set on either side stays set;
          // other visitors leave the bits unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
              // Tag = (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means the end of the input.
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2: field 1, length-delimited. Likewise 48 = (6 << 3) | 0: field
                // 6, varint.
                case 10: {
                  LantavexInterfaces.PeripheralsConfig.Builder subBuilder = null;
                  // A repeated occurrence of a message field merges into the value already read
                  // instead of replacing it; the presence bit is set only after a successful read.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = peripherals_.toBuilder();
                  }
                  peripherals_ = input.readMessage(LantavexInterfaces.PeripheralsConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(peripherals_);
                    peripherals_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  LantavexConfig.LowPowerConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = lowPower_.toBuilder();
                  }
                  lowPower_ = input.readMessage(LantavexConfig.LowPowerConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(lowPower_);
                    lowPower_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  // A later occurrence of field 3 replaces the earlier key.
                  bitField0_ |= 0x00000004;
                  packetEncryptKey_ = input.readBytes();
                  break;
                }
                case 34: {
                  LantavexReport.DeviceEventsTransmissionMask.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = events_.toBuilder();
                  }
                  events_ = input.readMessage(LantavexReport.DeviceEventsTransmissionMask.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(events_);
                    events_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                case 42: {
                  LantavexDebug.DebugConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = debug_.toBuilder();
                  }
                  debug_ = input.readMessage(LantavexDebug.DebugConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(debug_);
                    debug_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 48: {
                  int rawValue = input.readEnum();
                  LEDMode value = LEDMode.forNumber(rawValue);
                  if (value == null) {
                    // An enum number with no LEDMode constant is kept as an unknown varint under
                    // field 6; the presence bit stays clear and ledMode_ keeps its previous value,
                    // and writeTo re-emits it from unknownFields.
                    super.mergeVarintField(6, rawValue);
                  } else {
                    bitField0_ |= 0x00000020;
                    ledMode_ = rawValue;
                  }
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  // uint32 values above 2147483647 are stored as negative Java ints.
                  lowBatteryVoltageThreshold_ = input.readUInt32();
                  break;
                }
                case 64: {
                  int rawValue = input.readEnum();
                  BatteryChargerSpeed value = BatteryChargerSpeed.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(8, rawValue);
                  } else {
                    bitField0_ |= 0x00000080;
                    batteryChargerSpeed_ = rawValue;
                  }
                  break;
                }
                case 72: {
                  int rawValue = input.readEnum();
                  BatteryChargerMode value = BatteryChargerMode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(9, rawValue);
                  } else {
                    bitField0_ |= 0x00000100;
                    batteryChargerMode_ = rawValue;
                  }
                  break;
                }
                case 82: {
                  // The list may be the shared empty list or a frozen one, so it is copied before
                  // the first add; each tag 82 record appends one element.
                  if (!buttonActions_.isModifiable()) {
                    buttonActions_ =
                        GeneratedMessageLite.mutableCopy(buttonActions_);
                  }
                  buttonActions_.add(
                      input.readMessage(LantavexGpio.ButtonAction.parser(), extensionRegistry));
                  break;
                }
                case 88: {
                  int rawValue = input.readEnum();
                  LantavexReport.TrackingType value = LantavexReport.TrackingType.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(11, rawValue);
                  } else {
                    bitField0_ |= 0x00000200;
                    trackingType_ = rawValue;
                  }
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000400;
                  // Any nonzero varint reads as true.
                  extendGeoObjectLibraryMaxSize_ = input.readBool();
                  break;
                }
                default: {
                  // A false result means an end-group tag was read, which ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are thrown as RuntimeException carrying the partly filled message,
            // because dynamicMethod cannot declare IOException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // The stream case has no break and falls through to here, so parsing returns the default
        // instance; the parsed data lives in this object, which the caller keeps.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser at most once across
          // threads.
          Parser<LantavexConfig.SystemConfig> parser = PARSER;
          if (parser == null) {
            synchronized (LantavexConfig.SystemConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LantavexConfig.SystemConfig>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Every method value not handled above ends here.
      throw new UnsupportedOperationException();
    }

    public static LantavexConfig.SystemConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LantavexConfig.SystemConfig> parser() {
      // Resolves through GET_PARSER, which returns the shared PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
