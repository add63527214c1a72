package br.com.lantavex;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class LantavexConfig {

    public static final class UserConfig extends GeneratedMessageLite<UserConfig, UserConfig.Builder> implements UserConfigOrBuilder {
        public static final int ACCEPTANYUSER_FIELD_NUMBER = 1;
        public static final int IGNITIONOFFGENERATELOGOUT_FIELD_NUMBER = 2;
        private static volatile Parser<UserConfig> PARSER;
        /**
         * DEFAULT_INSTANCE has to be created before the static block below freezes it. It is also
         * the template that every parse and newBuilder starts from.
         */
        private static final UserConfig DEFAULT_INSTANCE = new UserConfig();
        private boolean acceptAnyUser_;
        /**
         * Presence bits: 0x1 marks acceptAnyUser and 0x2 marks ignitionOffGenerateLogout. hasX
         * reads a bit, setX sets it, and clearX drops it.
         */
        private int bitField0_;
        private boolean ignitionOffGenerateLogout_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserConfig() {}

        @Override
        public boolean hasAcceptAnyUser() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public boolean getAcceptAnyUser() {
            return acceptAnyUser_;
        }

        private void setAcceptAnyUser(boolean value) {
            bitField0_ |= 0x00000001;
            acceptAnyUser_ = value;
        }

        private void clearAcceptAnyUser() {
            // Clearing also resets the value to false, so the getter returns the default again
            // rather than a stale value.
            bitField0_ = (bitField0_ & ~0x00000001);
            acceptAnyUser_ = false;
        }

        @Override
        public boolean hasIgnitionOffGenerateLogout() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public boolean getIgnitionOffGenerateLogout() {
            return ignitionOffGenerateLogout_;
        }

        private void setIgnitionOffGenerateLogout(boolean value) {
            bitField0_ |= 0x00000002;
            ignitionOffGenerateLogout_ = value;
        }

        private void clearIgnitionOffGenerateLogout() {
            bitField0_ = (bitField0_ & ~0x00000002);
            ignitionOffGenerateLogout_ = false;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // A field is written only when its presence bit is set, so an unset field and one
            // explicitly set to false encode differently. Unknown fields follow the known ones.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, acceptAnyUser_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBool(2, ignitionOffGenerateLogout_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. After the first call the cached total
            // is returned without walking the fields again.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // These presence checks must match those in writeTo, or the reported size will
            // disagree with the bytes actually written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBoolSize(1, acceptAnyUser_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBoolSize(2, ignitionOffGenerateLogout_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static UserConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserConfig parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. If the stream is already
         * at its end, the result is null rather than an exception.
         */
        public static UserConfig parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UserConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserConfig parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges prototype into it. Fields that are set in
         * prototype are copied, and the rest stay unset.
         */
        public static Builder newBuilder(UserConfig prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserConfig();
                // A non-null result reports the message as initialized. No field here is required.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // UserConfig has no lists or nested messages, so there is nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UserConfig other = (UserConfig) arg1;
                    acceptAnyUser_ = visitor.visitBoolean(hasAcceptAnyUser(), acceptAnyUser_,
                            other.hasAcceptAnyUser(), other.acceptAnyUser_);
                    ignitionOffGenerateLogout_ = visitor.visitBoolean(hasIgnitionOffGenerateLogout(),
                            ignitionOffGenerateLogout_, other.hasIgnitionOffGenerateLogout(),
                            other.ignitionOffGenerateLogout_);
                    // Only a merge ORs the other message's presence bits in, so a field that is
                    // set in either message ends up set. Other visitors leave bitField0_ as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                // A zero tag marks the end of the input
                                if (tag != 0) {
                                    // Tag 8 is field 1 with wire type 0 (varint), since a tag is
                                    // (field number << 3) | wire type: (1 << 3) | 0 = 8.
                                    if (tag == 8) {
                                        bitField0_ |= 0x00000001;
                                        acceptAnyUser_ = input.readBool();
                                        continue;
                                    }
                                    // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16. Any other
                                    // tag, including field 1 or 2 sent with a different wire type,
                                    // goes to parseUnknownField.
                                    if (tag == 16) {
                                        bitField0_ |= 0x00000002;
                                        ignitionOffGenerateLogout_ = input.readBool();
                                        continue;
                                    }
                                    // Unrecognised fields are kept so that writeTo can emit them
                                    // again. A false result ends the loop just as a zero tag does.
                                    if (parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // The parse errors leave as a RuntimeException that carries the
                                // partly filled message, so callers can still inspect what was
                                // read before the failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking. PARSER is volatile, so a thread that sees it as
                    // non-null also sees the parser fully built, and at most one parser is
                    // created.
                    if (PARSER == null) {
                        synchronized (UserConfig.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end up returning the shared default
            // instance.
            return DEFAULT_INSTANCE;
        }

        public static UserConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserConfig, Builder> implements UserConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasAcceptAnyUser() {
                return instance.hasAcceptAnyUser();
            }

            @Override
            public boolean getAcceptAnyUser() {
                return instance.getAcceptAnyUser();
            }

            public Builder setAcceptAnyUser(boolean value) {
                // copyOnWrite copies the instance before it changes, so a message that has already
                // been built is not affected by later builder calls.
                copyOnWrite();
                instance.setAcceptAnyUser(value);
                return this;
            }

            public Builder clearAcceptAnyUser() {
                copyOnWrite();
                instance.clearAcceptAnyUser();
                return this;
            }

            @Override
            public boolean hasIgnitionOffGenerateLogout() {
                return instance.hasIgnitionOffGenerateLogout();
            }

            @Override
            public boolean getIgnitionOffGenerateLogout() {
                return instance.getIgnitionOffGenerateLogout();
            }

            public Builder setIgnitionOffGenerateLogout(boolean value) {
                copyOnWrite();
                instance.setIgnitionOffGenerateLogout(value);
                return this;
            }

            public Builder clearIgnitionOffGenerateLogout() {
                copyOnWrite();
                instance.clearIgnitionOffGenerateLogout();
                return this;
            }
        }
    }

    public interface UserConfigOrBuilder extends MessageLiteOrBuilder {
        boolean getAcceptAnyUser();

        boolean getIgnitionOffGenerateLogout();

        boolean hasAcceptAnyUser();

        boolean hasIgnitionOffGenerateLogout();
    }

    public static final class SystemConfig extends GeneratedMessageLite<SystemConfig, SystemConfig.Builder> implements SystemConfigOrBuilder {
        private static volatile Parser<SystemConfig> PARSER;
        private static final SystemConfig DEFAULT_INSTANCE = new SystemConfig();
        /**
         * Presence bits 0x1 to 0x100 stand for fields 1 to 9 in order. buttonActions has no bit,
         * because a list's presence is its size.
         */
        private int bitField0_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private SystemConfig() {}
        public static final int PERIPHERALS_FIELD_NUMBER = 1;
        private LantavexInterfaces.PeripheralsConfig peripherals_;
        @Override
        public boolean hasPeripherals() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public LantavexInterfaces.PeripheralsConfig getPeripherals() {
            // Never returns null. An unset field reads as the shared default instance, so
            // hasPeripherals is the only way to tell an unset field from an empty one.
            return peripherals_ == null ? LantavexInterfaces.PeripheralsConfig.getDefaultInstance() : peripherals_;
        }
        private void setPeripherals(LantavexInterfaces.PeripheralsConfig value) {
            if (value == null) {
        throw new NullPointerException();
      }
      peripherals_ = value;
            bitField0_ |= 0x00000001;
        }
        private void setPeripherals(
                LantavexInterfaces.PeripheralsConfig.Builder builderForValue) {
            // Stores a built snapshot, so later changes to builderForValue do not reach this
            // message.
            peripherals_ = builderForValue.build();
              bitField0_ |= 0x00000001;
          }
        private void mergePeripherals(LantavexInterfaces.PeripheralsConfig value) {
            // A field that is unset or still the shared default takes value by reference.
            // Otherwise value is merged over the current one, and buildPartial skips the
            // initialization check.
            if (peripherals_ != null &&
                peripherals_ != LantavexInterfaces.PeripheralsConfig.getDefaultInstance()) {
              peripherals_ =
                LantavexInterfaces.PeripheralsConfig.newBuilder(peripherals_).mergeFrom(value).buildPartial();
            } else {
              peripherals_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * Nulling the field makes the getter fall back to the default instance.
         */
        private void clearPeripherals() {  peripherals_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int LOWPOWER_FIELD_NUMBER = 2;
        private LowPowerConfig lowPower_;
        @Override
        public boolean hasLowPower() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public LowPowerConfig getLowPower() {
            return lowPower_ == null ? LowPowerConfig.getDefaultInstance() : lowPower_;
        }
        private void setLowPower(LowPowerConfig value) {
            if (value == null) {
        throw new NullPointerException();
      }
      lowPower_ = value;
            bitField0_ |= 0x00000002;
        }
        private void setLowPower(
                LowPowerConfig.Builder builderForValue) {
            lowPower_ = builderForValue.build();
              bitField0_ |= 0x00000002;
          }
        private void mergeLowPower(LowPowerConfig value) {
            if (lowPower_ != null &&
                lowPower_ != LowPowerConfig.getDefaultInstance()) {
              lowPower_ =
                LowPowerConfig.newBuilder(lowPower_).mergeFrom(value).buildPartial();
            } else {
              lowPower_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearLowPower() {  lowPower_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int PACKETENCRYPTKEY_FIELD_NUMBER = 3;
        /**
         * Starts at ByteString.EMPTY, so the getter never returns null even when the field is
         * unset.
         */
        private ByteString packetEncryptKey_ = ByteString.EMPTY;
        @Override
        public boolean hasPacketEncryptKey() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public ByteString getPacketEncryptKey() {
            return packetEncryptKey_;
        }
        private void setPacketEncryptKey(ByteString value) {
            if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
            packetEncryptKey_ = value;
        }
        private void clearPacketEncryptKey() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to whatever the default instance holds for this field, which keeps the
            // cleared value and the initial value the same.
            packetEncryptKey_ = getDefaultInstance().getPacketEncryptKey();
        }

        public static final int EVENTS_FIELD_NUMBER = 4;
        private LantavexReport.DeviceEventsTransmissionMask events_;
        @Override
        public boolean hasEvents() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        @Override
        public LantavexReport.DeviceEventsTransmissionMask getEvents() {
            return events_ == null ? LantavexReport.DeviceEventsTransmissionMask.getDefaultInstance() : events_;
        }
        private void setEvents(LantavexReport.DeviceEventsTransmissionMask value) {
            if (value == null) {
        throw new NullPointerException();
      }
      events_ = value;
            bitField0_ |= 0x00000008;
        }
        private void setEvents(
                LantavexReport.DeviceEventsTransmissionMask.Builder builderForValue) {
            events_ = builderForValue.build();
              bitField0_ |= 0x00000008;
          }
        private void mergeEvents(LantavexReport.DeviceEventsTransmissionMask value) {
            if (events_ != null &&
                events_ != LantavexReport.DeviceEventsTransmissionMask.getDefaultInstance()) {
              events_ =
                LantavexReport.DeviceEventsTransmissionMask.newBuilder(events_).mergeFrom(value).buildPartial();
            } else {
              events_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        private void clearEvents() {  events_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int DEBUG_FIELD_NUMBER = 5;
        private LantavexDebug.DebugConfig debug_;
        @Override
        public boolean hasDebug() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        @Override
        public LantavexDebug.DebugConfig getDebug() {
            return debug_ == null ? LantavexDebug.DebugConfig.getDefaultInstance() : debug_;
        }
        private void setDebug(LantavexDebug.DebugConfig value) {
            if (value == null) {
        throw new NullPointerException();
      }
      debug_ = value;
            bitField0_ |= 0x00000010;
        }
        private void setDebug(
                LantavexDebug.DebugConfig.Builder builderForValue) {
            debug_ = builderForValue.build();
              bitField0_ |= 0x00000010;
          }
        private void mergeDebug(LantavexDebug.DebugConfig value) {
            if (debug_ != null &&
                debug_ != LantavexDebug.DebugConfig.getDefaultInstance()) {
              debug_ =
                LantavexDebug.DebugConfig.newBuilder(debug_).mergeFrom(value).buildPartial();
            } else {
              debug_ = value;
            }
            bitField0_ |= 0x00000010;
        }
        private void clearDebug() {  debug_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static final int LEDMODE_FIELD_NUMBER = 6;
        /**
         * The enum is stored as its number so that a value with no matching constant survives a
         * parse and can be re-encoded.
         */
        private int ledMode_;
        @Override
        public boolean hasLedMode() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public LEDMode getLedMode() {
            LEDMode result = LEDMode.forNumber(ledMode_);
            // A stored number with no matching LEDMode constant reads as LEM_ALL_AVAILABLE.
            return result == null ? LEDMode.LEM_ALL_AVAILABLE : result;
        }
        private void setLedMode(LEDMode value) {
            if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
            ledMode_ = value.getNumber();
        }
        private void clearLedMode() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // The number is reset to 0. getLedMode maps 0 through forNumber like any other stored
            // value.
            ledMode_ = 0;
        }

        public static final int LOWBATTERYVOLTAGETHRESHOLD_FIELD_NUMBER = 7;
        /**
         * No range check is done. Use hasLowBatteryVoltageThreshold to tell an unset threshold
         * from an explicit 0.
         */
        private int lowBatteryVoltageThreshold_;
        @Override
        public boolean hasLowBatteryVoltageThreshold() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        @Override
        public int getLowBatteryVoltageThreshold() {
            return lowBatteryVoltageThreshold_;
        }
        private void setLowBatteryVoltageThreshold(int value) {
            bitField0_ |= 0x00000040;
            lowBatteryVoltageThreshold_ = value;
        }
        private void clearLowBatteryVoltageThreshold() {
            bitField0_ = (bitField0_ & ~0x00000040);
            lowBatteryVoltageThreshold_ = 0;
        }

        public static final int BATTERYCHARGERSPEED_FIELD_NUMBER = 8;
        private int batteryChargerSpeed_;
        @Override
        public boolean hasBatteryChargerSpeed() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        @Override
        public BatteryChargerSpeed getBatteryChargerSpeed() {
            BatteryChargerSpeed result = BatteryChargerSpeed.forNumber(batteryChargerSpeed_);
            // A number with no matching constant reads as BCS_SLOW.
            return result == null ? BatteryChargerSpeed.BCS_SLOW : result;
        }
        private void setBatteryChargerSpeed(BatteryChargerSpeed value) {
            if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
            batteryChargerSpeed_ = value.getNumber();
        }
        private void clearBatteryChargerSpeed() {
            bitField0_ = (bitField0_ & ~0x00000080);
            batteryChargerSpeed_ = 0;
        }

        public static final int BATTERYCHARGERMODE_FIELD_NUMBER = 9;
        private int batteryChargerMode_;
        @Override
        public boolean hasBatteryChargerMode() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        @Override
        public BatteryChargerMode getBatteryChargerMode() {
            BatteryChargerMode result = BatteryChargerMode.forNumber(batteryChargerMode_);
            // A number with no matching constant reads as BCM_MOVING_OR_IGNITION_ON.
            return result == null ? BatteryChargerMode.BCM_MOVING_OR_IGNITION_ON : result;
        }
        private void setBatteryChargerMode(BatteryChargerMode value) {
            if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
            batteryChargerMode_ = value.getNumber();
        }
        private void clearBatteryChargerMode() {
            bitField0_ = (bitField0_ & ~0x00000100);
            batteryChargerMode_ = 0;
        }

        public static final int BUTTONACTIONS_FIELD_NUMBER = 10;
        /**
         * Starts as the shared empty list, which cannot be modified. Every write goes through
         * ensureButtonActionsIsMutable first.
         */
        private Internal.ProtobufList<LantavexGpio.ButtonAction> buttonActions_ = emptyProtobufList();
        @Override
        public List<LantavexGpio.ButtonAction> getButtonActionsList() {
            return buttonActions_;
        }
        
        public List<? extends LantavexGpio.ButtonActionOrBuilder> 
            getButtonActionsOrBuilderList() {
          // Returns the same list object as getButtonActionsList. No copy is made.
          return buttonActions_;
        }
        @Override
        public int getButtonActionsCount() {
          return buttonActions_.size();
        }
        @Override
        public LantavexGpio.ButtonAction getButtonActions(int index) {
          return buttonActions_.get(index);
        }
        public LantavexGpio.ButtonActionOrBuilder getButtonActionsOrBuilder(
            int index) {
          return buttonActions_.get(index);
        }
        /**
         * Replaces a list that cannot be modified, such as the initial empty one or one that was
         * frozen, with a modifiable copy before the first write.
         */
        private void ensureButtonActionsIsMutable() {
          if (!buttonActions_.isModifiable()) {
            buttonActions_ =
                GeneratedMessageLite.mutableCopy(buttonActions_);
           }
        }

        private void setButtonActions(
            int index, LantavexGpio.ButtonAction value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureButtonActionsIsMutable();
          // The index must already exist. An out-of-range index throws IndexOutOfBoundsException,
          // as the List contract requires.
          buttonActions_.set(index, value);
        }
        private void setButtonActions(
            int index, LantavexGpio.ButtonAction.Builder builderForValue) {
          ensureButtonActionsIsMutable();
          // Stores builderForValue.build() as a snapshot. A null builder fails inside that call
          // rather than at an explicit check.
          buttonActions_.set(index, builderForValue.build());
        }
        private void addButtonActions(LantavexGpio.ButtonAction value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureButtonActionsIsMutable();
          buttonActions_.add(value);
        }
        private void addButtonActions(
            int index, LantavexGpio.ButtonAction value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureButtonActionsIsMutable();
          // Inserts at index and shifts later entries up. The index may equal the size to append.
          buttonActions_.add(index, value);
        }

        public static final int TRACKINGTYPE_FIELD_NUMBER = 11;
        private int trackingType_;

        public static final int EXTENDGEOOBJECTLIBRARYMAXSIZE_FIELD_NUMBER = 12;
        private boolean extendGeoObjectLibraryMaxSize_;
    }
}
