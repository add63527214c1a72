package br.com.lantavex;

    /**
     * Holds the message and enum types for this configuration. The outer class has no state of its
     * own.
     */
    public  final class LantavexConfig {
        /**
         * Read-only view that both the message and its Builder implement. Each has/get pair
         * reports the presence and value of one optional field.
         */
        public interface LowPowerConfigOrBuilder extends
                // @@protoc_insertion_point(interface_extends:br.com.lantavex.LantavexConfig.LowPowerConfig)
                com.google.protobuf.MessageLiteOrBuilder {
    
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            boolean hasTimeBeforeLowPower();
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            int getTimeBeforeLowPower();
    
            /**
             * <code>optional uint32 timeBeforeSleep = 2;</code>
             */
            boolean hasTimeBeforeSleep();
            /**
             * <code>optional uint32 timeBeforeSleep = 2;</code>
             */
            int getTimeBeforeSleep();
    
            /**
             * <code>optional bool onlyBatteryMode = 3;</code>
             */
            boolean hasOnlyBatteryMode();
            /**
             * <code>optional bool onlyBatteryMode = 3;</code>
             */
            boolean getOnlyBatteryMode();
    
            /**
             * <code>optional bool turnOffRs232OnLowPower = 4;</code>
             */
            boolean hasTurnOffRs232OnLowPower();
            /**
             * <code>optional bool turnOffRs232OnLowPower = 4;</code>
             */
            boolean getTurnOffRs232OnLowPower();
    
            /**
             * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
             */
            boolean hasPreventSleepDuringLoraEmergency();
            /**
             * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
             */
            boolean getPreventSleepDuringLoraEmergency();
        }
        /**
         * Protobuf type {@code br.com.lantavex.LantavexConfig.LowPowerConfig}
         */
        public static final class LowPowerConfig extends
                com.google.protobuf.GeneratedMessageLite<
                        LowPowerConfig, LowPowerConfig.Builder> implements
                // @@protoc_insertion_point(message_implements:br.com.lantavex.LantavexConfig.LowPowerConfig)
                LowPowerConfigOrBuilder {
            /**
             * Instances come only from the Builder, from parsing or from the default instance.
             */
            private LowPowerConfig() {
            }
            /**
             * Presence bits: 0x01 through 0x10 mark fields 1 through 5, in field-number order. A
             * set bit means the field was assigned, even to 0 or false. A clear bit means the
             * getter returns the type default.
             */
            private int bitField0_;
            public static final int TIMEBEFORELOWPOWER_FIELD_NUMBER = 1;
            /**
             * The field is uint32 on the wire but is held in a Java int. Values above 2147483647
             * read back as negative, for example 4294967295 becomes -1.
             */
            private int timeBeforeLowPower_;
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            @java.lang.Override
            public boolean hasTimeBeforeLowPower() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            @java.lang.Override
            public int getTimeBeforeLowPower() {
                return timeBeforeLowPower_;
            }
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            private void setTimeBeforeLowPower(int value) {
                // The bit is set before the value, and both happen in one call. Any assignment,
                // including 0, counts as present.
                bitField0_ |= 0x00000001;
                timeBeforeLowPower_ = value;
            }
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            private void clearTimeBeforeLowPower() {
                // Clearing both drops the presence bit and resets the value. The getter then
                // returns 0 and writeTo skips the field.
                bitField0_ = (bitField0_ & ~0x00000001);
                timeBeforeLowPower_ = 0;
            }
    
            public static final int TIMEBEFORESLEEP_FIELD_NUMBER = 2;
            private int timeBeforeSleep_;
            /**
             * <code>optional uint32 timeBeforeSleep = 2;</code>
             */
            @java.lang.Override
            public boolean hasTimeBeforeSleep() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional uint32 timeBeforeSleep = 2;</code>
             */
            @java.lang.Override
            public int getTimeBeforeSleep() {
                return timeBeforeSleep_;
            }
            /**
             * <code>optional uint32 timeBeforeSleep = 2;</code>
             */
            private void setTimeBeforeSleep(int value) {
                bitField0_ |= 0x00000002;
                timeBeforeSleep_ = value;
            }
            /**
             * <code>optional uint32 timeBeforeSleep = 2;</code>
             */
            private void clearTimeBeforeSleep() {
                // The bit and the value are reset together, so hasTimeBeforeSleep and
                // getTimeBeforeSleep stay consistent.
                bitField0_ = (bitField0_ & ~0x00000002);
                timeBeforeSleep_ = 0;
            }
    
            public static final int ONLYBATTERYMODE_FIELD_NUMBER = 3;
            private boolean onlyBatteryMode_;
            /**
             * <code>optional bool onlyBatteryMode = 3;</code>
             */
            @java.lang.Override
            public boolean hasOnlyBatteryMode() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional bool onlyBatteryMode = 3;</code>
             */
            @java.lang.Override
            public boolean getOnlyBatteryMode() {
                return onlyBatteryMode_;
            }
            /**
             * <code>optional bool onlyBatteryMode = 3;</code>
             */
            private void setOnlyBatteryMode(boolean value) {
                bitField0_ |= 0x00000004;
                onlyBatteryMode_ = value;
            }
            /**
             * <code>optional bool onlyBatteryMode = 3;</code>
             */
            private void clearOnlyBatteryMode() {
                // The value goes back to false and the field is no longer written.
                bitField0_ = (bitField0_ & ~0x00000004);
                onlyBatteryMode_ = false;
            }
    
            public static final int TURNOFFRS232ONLOWPOWER_FIELD_NUMBER = 4;
            private boolean turnOffRs232OnLowPower_;
            /**
             * <code>optional bool turnOffRs232OnLowPower = 4;</code>
             */
            @java.lang.Override
            public boolean hasTurnOffRs232OnLowPower() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional bool turnOffRs232OnLowPower = 4;</code>
             */
            @java.lang.Override
            public boolean getTurnOffRs232OnLowPower() {
                return turnOffRs232OnLowPower_;
            }
            /**
             * <code>optional bool turnOffRs232OnLowPower = 4;</code>
             */
            private void setTurnOffRs232OnLowPower(boolean value) {
                bitField0_ |= 0x00000008;
                turnOffRs232OnLowPower_ = value;
            }
            /**
             * <code>optional bool turnOffRs232OnLowPower = 4;</code>
             */
            private void clearTurnOffRs232OnLowPower() {
                // The bool returns to false and the presence bit is dropped, so the field is left
                // out of output.
                bitField0_ = (bitField0_ & ~0x00000008);
                turnOffRs232OnLowPower_ = false;
            }
    
            public static final int PREVENTSLEEPDURINGLORAEMERGENCY_FIELD_NUMBER = 5;
            private boolean preventSleepDuringLoraEmergency_;
            /**
             * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
             */
            @java.lang.Override
            public boolean hasPreventSleepDuringLoraEmergency() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
             */
            @java.lang.Override
            public boolean getPreventSleepDuringLoraEmergency() {
                return preventSleepDuringLoraEmergency_;
            }
            /**
             * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
             */
            private void setPreventSleepDuringLoraEmergency(boolean value) {
                bitField0_ |= 0x00000010;
                preventSleepDuringLoraEmergency_ = value;
            }
            /**
             * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
             */
            private void clearPreventSleepDuringLoraEmergency() {
                // The bit and the value are reset together. After this, the getter gives false and
                // has gives false.
                bitField0_ = (bitField0_ & ~0x00000010);
                preventSleepDuringLoraEmergency_ = false;
            }
    
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                                throws java.io.IOException {
                // Output depends on the presence bits, not on the values. A field set to 0 or
                // false is still written, and an unset field is skipped.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // The int is written as unsigned. A negative Java int such as -1 goes out as
                    // 4294967295 and takes 5 varint bytes.
                    output.writeUInt32(1, timeBeforeLowPower_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    output.writeUInt32(2, timeBeforeSleep_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    output.writeBool(3, onlyBatteryMode_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    output.writeBool(4, turnOffRs232OnLowPower_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    output.writeBool(5, preventSleepDuringLoraEmergency_);
                }
                // Unknown fields kept from parsing are appended after the known ones, so data from
                // newer senders passes through unchanged.
                unknownFields.writeTo(output);
            }
    
            @java.lang.Override
            public int getSerializedSize() {
                // A cached size of -1 means not yet computed. Because the result is cached, field
                // values must not change once the size has been read. Changes go through the
                // Builder, which calls copyOnWrite first.
                int size = memoizedSerializedSize;
                if (size != -1) return size;
    
                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // Example: timeBeforeLowPower = 300 costs 1 tag byte plus 2 varint bytes (0xAC
                    // 0x02), which is 3 bytes. Each set bool field costs 2 bytes.
                    size += com.google.protobuf.CodedOutputStream
                            .computeUInt32Size(1, timeBeforeLowPower_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeUInt32Size(2, timeBeforeSleep_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBoolSize(3, onlyBatteryMode_);
                }
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBoolSize(4, turnOffRs232OnLowPower_);
                }
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBoolSize(5, preventSleepDuringLoraEmergency_);
                }
                // Unknown fields count toward the size, which keeps it in line with what writeTo
                // emits.
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }
    
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Parsing starts from a copy of the default instance. Malformed bytes raise
                // InvalidProtocolBufferException.
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                // Reads a varint length prefix and then that many bytes. This lets several
                // messages share one stream. At end of stream the result is null.
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
    
            public static Builder newBuilder() {
                // toBuilder returns the library's generic builder type, so the cast is needed to
                // reach this Builder.
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder( br.com.lantavex.LantavexConfig.LowPowerConfig prototype) {
                // The merge copies only the fields whose presence bit is set in prototype. Unset
                // fields stay at their defaults.
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
    
            /**
             * Protobuf type {@code br.com.lantavex.LantavexConfig.LowPowerConfig}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            br.com.lantavex.LantavexConfig.LowPowerConfig, Builder> implements
                    // @@protoc_insertion_point(builder_implements:br.com.lantavex.LantavexConfig.LowPowerConfig)
                    br.com.lantavex.LantavexConfig.LowPowerConfigOrBuilder {
                // Construct using br.com.lantavex.LantavexConfig.LowPowerConfig.newBuilder()
                private Builder() {
                    // The Builder starts from the shared default instance. copyOnWrite copies it
                    // before the first change.
                    super(DEFAULT_INSTANCE);
                }
    
    
                /**
                 * <code>optional uint32 timeBeforeLowPower = 1;</code>
                 */
                @java.lang.Override
                public boolean hasTimeBeforeLowPower() {
                    return instance.hasTimeBeforeLowPower();
                }
                /**
                 * <code>optional uint32 timeBeforeLowPower = 1;</code>
                 */
                @java.lang.Override
                public int getTimeBeforeLowPower() {
                    return instance.getTimeBeforeLowPower();
                }
                /**
                 * <code>optional uint32 timeBeforeLowPower = 1;</code>
                 */
                public Builder setTimeBeforeLowPower(int value) {
                    // copyOnWrite runs before every mutation, so a message already returned by
                    // build() is never changed by later calls on the Builder.
                    copyOnWrite();
                    instance.setTimeBeforeLowPower(value);
                    return this;
                }
                /**
                 * <code>optional uint32 timeBeforeLowPower = 1;</code>
                 */
                public Builder clearTimeBeforeLowPower() {
                    // Clearing also goes through copyOnWrite, for the same reason as set.
                    copyOnWrite();
                    instance.clearTimeBeforeLowPower();
                    return this;
                }
    
                /**
                 * <code>optional uint32 timeBeforeSleep = 2;</code>
                 */
                @java.lang.Override
                public boolean hasTimeBeforeSleep() {
                    return instance.hasTimeBeforeSleep();
                }
                /**
                 * <code>optional uint32 timeBeforeSleep = 2;</code>
                 */
                @java.lang.Override
                public int getTimeBeforeSleep() {
                    return instance.getTimeBeforeSleep();
                }
                /**
                 * <code>optional uint32 timeBeforeSleep = 2;</code>
                 */
                public Builder setTimeBeforeSleep(int value) {
                    copyOnWrite();
                    instance.setTimeBeforeSleep(value);
                    return this;
                }
                /**
                 * <code>optional uint32 timeBeforeSleep = 2;</code>
                 */
                public Builder clearTimeBeforeSleep() {
                    copyOnWrite();
                    instance.clearTimeBeforeSleep();
                    return this;
                }
    
                /**
                 * <code>optional bool onlyBatteryMode = 3;</code>
                 */
                @java.lang.Override
                public boolean hasOnlyBatteryMode() {
                    return instance.hasOnlyBatteryMode();
                }
                /**
                 * <code>optional bool onlyBatteryMode = 3;</code>
                 */
                @java.lang.Override
                public boolean getOnlyBatteryMode() {
                    return instance.getOnlyBatteryMode();
                }
                /**
                 * <code>optional bool onlyBatteryMode = 3;</code>
                 */
                public Builder setOnlyBatteryMode(boolean value) {
                    copyOnWrite();
                    instance.setOnlyBatteryMode(value);
                    return this;
                }
                /**
                 * <code>optional bool onlyBatteryMode = 3;</code>
                 */
                public Builder clearOnlyBatteryMode() {
                    copyOnWrite();
                    instance.clearOnlyBatteryMode();
                    return this;
                }
    
                /**
                 * <code>optional bool turnOffRs232OnLowPower = 4;</code>
                 */
                @java.lang.Override
                public boolean hasTurnOffRs232OnLowPower() {
                    return instance.hasTurnOffRs232OnLowPower();
                }
                /**
                 * <code>optional bool turnOffRs232OnLowPower = 4;</code>
                 */
                @java.lang.Override
                public boolean getTurnOffRs232OnLowPower() {
                    return instance.getTurnOffRs232OnLowPower();
                }
                /**
                 * <code>optional bool turnOffRs232OnLowPower = 4;</code>
                 */
                public Builder setTurnOffRs232OnLowPower(boolean value) {
                    copyOnWrite();
                    instance.setTurnOffRs232OnLowPower(value);
                    return this;
                }
                /**
                 * <code>optional bool turnOffRs232OnLowPower = 4;</code>
                 */
                public Builder clearTurnOffRs232OnLowPower() {
                    copyOnWrite();
                    instance.clearTurnOffRs232OnLowPower();
                    return this;
                }
    
                /**
                 * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
                 */
                @java.lang.Override
                public boolean hasPreventSleepDuringLoraEmergency() {
                    return instance.hasPreventSleepDuringLoraEmergency();
                }
                /**
                 * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
                 */
                @java.lang.Override
                public boolean getPreventSleepDuringLoraEmergency() {
                    return instance.getPreventSleepDuringLoraEmergency();
                }
                /**
                 * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
                 */
                public Builder setPreventSleepDuringLoraEmergency(boolean value) {
                    copyOnWrite();
                    instance.setPreventSleepDuringLoraEmergency(value);
                    return this;
                }
                /**
                 * <code>optional bool preventSleepDuringLoraEmergency = 5;</code>
                 */
                public Builder clearPreventSleepDuringLoraEmergency() {
                    copyOnWrite();
                    instance.clearPreventSleepDuringLoraEmergency();
                    return this;
                }
    
                // @@protoc_insertion_point(builder_scope:br.com.lantavex.LantavexConfig.LowPowerConfig)
            }
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        // A fresh instance has every presence bit clear. Parsing and builders fill
                        // it from there.
                        return new  br.com.lantavex.LantavexConfig.LowPowerConfig();
                    }
                    case IS_INITIALIZED: {
                        // Any non-null result means the message is initialized. This message has
                        // no required fields, so every instance passes.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Every field is a scalar, so no nested list or message needs to be
                        // frozen.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                         br.com.lantavex.LantavexConfig.LowPowerConfig other = ( br.com.lantavex.LantavexConfig.LowPowerConfig) arg1;
                        // The visitor receives each field's presence flag along with its value, so
                        // it can tell an unset 0 or false from one that was set explicitly.
                        timeBeforeLowPower_ = visitor.visitInt(
                                hasTimeBeforeLowPower(), timeBeforeLowPower_,
                                other.hasTimeBeforeLowPower(), other.timeBeforeLowPower_);
                        timeBeforeSleep_ = visitor.visitInt(
                                hasTimeBeforeSleep(), timeBeforeSleep_,
                                other.hasTimeBeforeSleep(), other.timeBeforeSleep_);
                        onlyBatteryMode_ = visitor.visitBoolean(
                                hasOnlyBatteryMode(), onlyBatteryMode_,
                                other.hasOnlyBatteryMode(), other.onlyBatteryMode_);
                        turnOffRs232OnLowPower_ = visitor.visitBoolean(
                                hasTurnOffRs232OnLowPower(), turnOffRs232OnLowPower_,
                                other.hasTurnOffRs232OnLowPower(), other.turnOffRs232OnLowPower_);
                        preventSleepDuringLoraEmergency_ = visitor.visitBoolean(
                                hasPreventSleepDuringLoraEmergency(), preventSleepDuringLoraEmergency_,
                                other.hasPreventSleepDuringLoraEmergency(), other.preventSleepDuringLoraEmergency_);
                        // Only the merge visitor ORs in the other message's presence bits. Other
                        // visitors compare or read the fields and leave bitField0_ unchanged.
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        com.google.protobuf.CodedInputStream input =
                                (com.google.protobuf.CodedInputStream) arg0;
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                                (com.google.protobuf.ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    // A tag of 0 means the input has no more bytes for this
                                    // message, so the loop stops.
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        // Any tag not listed here is kept in unknownFields, so
                                        // writeTo can send it on again. A false return stops the
                                        // loop the same way end of input does.
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Each tag is the field number shifted left three bits, ORed
                                    // with wire type 0 (varint), so fields 1 to 5 arrive as 8, 16,
                                    // 24, 32 and 40. Bools use the varint wire type too. If a
                                    // field number changes, this case label must change with it.
                                    case 8: {
                                        bitField0_ |= 0x00000001;
                                        // A field that appears more than once in the input is not
                                        // rejected. The last occurrence overwrites the earlier
                                        // value and the presence bit stays set.
                                        timeBeforeLowPower_ = input.readUInt32();
                                        break;
                                    }
                                    case 16: {
                                        bitField0_ |= 0x00000002;
                                        timeBeforeSleep_ = input.readUInt32();
                                        break;
                                    }
                                    case 24: {
                                        bitField0_ |= 0x00000004;
                                        onlyBatteryMode_ = input.readBool();
                                        break;
                                    }
                                    case 32: {
                                        bitField0_ |= 0x00000008;
                                        turnOffRs232OnLowPower_ = input.readBool();
                                        break;
                                    }
                                    case 40: {
                                        bitField0_ |= 0x00000010;
                                        preventSleepDuringLoraEmergency_ = input.readBool();
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so parse errors are
                            // wrapped in a RuntimeException. The partly filled message is attached
                            // to the exception first.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // A plain IOException is turned into an InvalidProtocolBufferException
                            // so both kinds of failure carry the partial message in the same way.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // When the stream loop finishes, MERGE_FROM_STREAM has no return of its own
                    // and falls through into this case. The merged values live in this object, not
                    // in the returned default instance.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked locking. The parser is built at most once even when
                        // several threads ask at the same time.
                        if (PARSER == null) {    synchronized (br.com.lantavex.LantavexConfig.LowPowerConfig.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<LowPowerConfig>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                // Any method kind not handled above is unsupported for this message.
                throw new UnsupportedOperationException();
            }
    
    
            // @@protoc_insertion_point(class_scope:br.com.lantavex.LantavexConfig.LowPowerConfig)
            private static final  br.com.lantavex.LantavexConfig.LowPowerConfig DEFAULT_INSTANCE;
            static {
                // One shared default instance has all presence bits clear. It is the prototype for
                // parsing and for every new Builder.
                DEFAULT_INSTANCE = new LowPowerConfig();
                // The default instance is frozen so no caller can change the defaults that every
                // other instance starts from.
                DEFAULT_INSTANCE.makeImmutable();
            }
    
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }
    
            /**
             * volatile makes sure a thread that sees a non-null PARSER also sees it fully
             * constructed.
             */
            private static volatile com.google.protobuf.Parser<LowPowerConfig> PARSER;
    
            public static com.google.protobuf.Parser<LowPowerConfig> parser() {
                // Goes through GET_PARSER, so the same lazily built parser is shared.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        /**
         * Wire numbers 0 to 6. Only the first two have names other than RFU.
         */
        public enum LEDMode
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>LEM_ALL_AVAILABLE = 0;</code>
             */
            LEM_ALL_AVAILABLE(0),
            /**
             * <code>LEM_STEALTH = 1;</code>
             */
            LEM_STEALTH(1),
            /**
             * <code>LEM_RFU_01 = 2;</code>
             */
            LEM_RFU_01(2),
            /**
             * <code>LEM_RFU_02 = 3;</code>
             */
            LEM_RFU_02(3),
            /**
             * <code>LEM_RFU_03 = 4;</code>
             */
            LEM_RFU_03(4),
            /**
             * <code>LEM_RFU_04 = 5;</code>
             */
            LEM_RFU_04(5),
            /**
             * <code>LEM_RFU_05 = 6;</code>
             */
            LEM_RFU_05(6),
            ;
    
            /**
             * <code>LEM_ALL_AVAILABLE = 0;</code>
             */
            public static final int LEM_ALL_AVAILABLE_VALUE = 0;
            /**
             * <code>LEM_STEALTH = 1;</code>
             */
            public static final int LEM_STEALTH_VALUE = 1;
            /**
             * <code>LEM_RFU_01 = 2;</code>
             */
            public static final int LEM_RFU_01_VALUE = 2;
            /**
             * <code>LEM_RFU_02 = 3;</code>
             */
            public static final int LEM_RFU_02_VALUE = 3;
            /**
             * <code>LEM_RFU_03 = 4;</code>
             */
            public static final int LEM_RFU_03_VALUE = 4;
            /**
             * <code>LEM_RFU_04 = 5;</code>
             */
            public static final int LEM_RFU_04_VALUE = 5;
            /**
             * <code>LEM_RFU_05 = 6;</code>
             */
            public static final int LEM_RFU_05_VALUE = 6;
    
    
            @java.lang.Override
            public final int getNumber() {
                return value;
            }
    
            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static LEDMode valueOf(int value) {
                // Kept only as an alias of forNumber. It has the same null result for unknown
                // numbers.
                return forNumber(value);
            }
    
            /**
             * Numbers outside 0 to 6 return null rather than throwing, so callers must handle null
             * for values sent by newer peers.
             */
            public static LEDMode forNumber(int value) {
                switch (value) {
                    case 0: return LEM_ALL_AVAILABLE;
                    case 1: return LEM_STEALTH;
                    case 2: return LEM_RFU_01;
                    case 3: return LEM_RFU_02;
                    case 4: return LEM_RFU_03;
                    case 5: return LEM_RFU_04;
                    case 6: return LEM_RFU_05;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<LEDMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    LEDMode> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LEDMode>() {
                        // The library uses this map to turn wire numbers into constants. It
                        // delegates to forNumber, so unknown numbers come back as null.
                        public LEDMode findValueByNumber(int number) {
                            return LEDMode.forNumber(number);
                        }
                    };
    
            /**
             * The wire number is stored apart from the constant's ordinal. getNumber keeps working
             * even if constants are reordered, and values can be added with gaps.
             */
            private final int value;
    
            private LEDMode(int value) {
                this.value = value;
            }
    
            // @@protoc_insertion_point(enum_scope:br.com.lantavex.LantavexConfig.LEDMode)
        }
        /**
         * Wire numbers 0 to 6. Values from 2 up carry RFU names.
         */
        public enum BatteryChargerMode
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>BCM_MOVING_OR_IGNITION_ON = 0;</code>
             */
            BCM_MOVING_OR_IGNITION_ON(0),
            /**
             * <code>BCM_ALWAYS = 1;</code>
             */
            BCM_ALWAYS(1),
            /**
             * <code>BCM_RFU_01 = 2;</code>
             */
            BCM_RFU_01(2),
            /**
             * <code>BCM_RFU_02 = 3;</code>
             */
            BCM_RFU_02(3),
            /**
             * <code>BCM_RFU_03 = 4;</code>
             */
            BCM_RFU_03(4),
            /**
             * <code>BCM_RFU_04 = 5;</code>
             */
            BCM_RFU_04(5),
            /**
             * <code>BCM_RFU_05 = 6;</code>
             */
            BCM_RFU_05(6),
            ;
    
            /**
             * <code>BCM_MOVING_OR_IGNITION_ON = 0;</code>
             */
            public static final int BCM_MOVING_OR_IGNITION_ON_VALUE = 0;
            /**
             * <code>BCM_ALWAYS = 1;</code>
             */
            public static final int BCM_ALWAYS_VALUE = 1;
            /**
             * <code>BCM_RFU_01 = 2;</code>
             */
            public static final int BCM_RFU_01_VALUE = 2;
            /**
             * <code>BCM_RFU_02 = 3;</code>
             */
            public static final int BCM_RFU_02_VALUE = 3;
            /**
             * <code>BCM_RFU_03 = 4;</code>
             */
            public static final int BCM_RFU_03_VALUE = 4;
            /**
             * <code>BCM_RFU_04 = 5;</code>
             */
            public static final int BCM_RFU_04_VALUE = 5;
            /**
             * <code>BCM_RFU_05 = 6;</code>
             */
            public static final int BCM_RFU_05_VALUE = 6;
    
    
            @java.lang.Override
            public final int getNumber() {
                return value;
            }
    
            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static BatteryChargerMode valueOf(int value) {
                // Alias of forNumber, with the same null behaviour for unknown numbers.
                return forNumber(value);
            }
    
            /**
             * Numbers outside 0 to 6 return null, so callers must check for null before using the
             * result.
             */
            public static BatteryChargerMode forNumber(int value) {
                switch (value) {
                    case 0: return BCM_MOVING_OR_IGNITION_ON;
                    case 1: return BCM_ALWAYS;
                    case 2: return BCM_RFU_01;
                    case 3: return BCM_RFU_02;
                    case 4: return BCM_RFU_03;
                    case 5: return BCM_RFU_04;
                    case 6: return BCM_RFU_05;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<BatteryChargerMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    BatteryChargerMode> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<BatteryChargerMode>() {
                        // Delegates to forNumber, so an unknown number comes back as null here
                        // too.
                        public BatteryChargerMode findValueByNumber(int number) {
                            return BatteryChargerMode.forNumber(number);
                        }
                    };
    
            private final int value;
    
            private BatteryChargerMode(int value) {
                this.value = value;
            }
    
            // @@protoc_insertion_point(enum_scope:br.com.lantavex.LantavexConfig.BatteryChargerMode)
        }
        /**
         * Wire numbers 0 to 7. Values from 3 up carry RFU names.
         */
        public enum BatteryChargerSpeed
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>BCS_SLOW = 0;</code>
             */
            BCS_SLOW(0),
            /**
             * <code>BCS_MEDIUM = 1;</code>
             */
            BCS_MEDIUM(1),
            /**
             * <code>BCS_FAST = 2;</code>
             */
            BCS_FAST(2),
            /**
             * <code>BCS_RFU_01 = 3;</code>
             */
            BCS_RFU_01(3),
            /**
             * <code>BCS_RFU_02 = 4;</code>
             */
            BCS_RFU_02(4),
            /**
             * <code>BCS_RFU_03 = 5;</code>
             */
            BCS_RFU_03(5),
            /**
             * <code>BCS_RFU_04 = 6;</code>
             */
            BCS_RFU_04(6),
            /**
             * <code>BCS_RFU_05 = 7;</code>
             */
            BCS_RFU_05(7),
            ;
    
            /**
             * <code>BCS_SLOW = 0;</code>
             */
            public static final int BCS_SLOW_VALUE = 0;
            /**
             * <code>BCS_MEDIUM = 1;</code>
             */
            public static final int BCS_MEDIUM_VALUE = 1;
            /**
             * <code>BCS_FAST = 2;</code>
             */
            public static final int BCS_FAST_VALUE = 2;
            /**
             * <code>BCS_RFU_01 = 3;</code>
             */
            public static final int BCS_RFU_01_VALUE = 3;
            /**
             * <code>BCS_RFU_02 = 4;</code>
             */
            public static final int BCS_RFU_02_VALUE = 4;
            /**
             * <code>BCS_RFU_03 = 5;</code>
             */
            public static final int BCS_RFU_03_VALUE = 5;
            /**
             * <code>BCS_RFU_04 = 6;</code>
             */
            public static final int BCS_RFU_04_VALUE = 6;
            /**
             * <code>BCS_RFU_05 = 7;</code>
             */
            public static final int BCS_RFU_05_VALUE = 7;
    
    
            @java.lang.Override
            public final int getNumber() {
                return value;
            }
    
            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static BatteryChargerSpeed valueOf(int value) {
                // Alias of forNumber, with the same null behaviour for unknown numbers.
                return forNumber(value);
            }
    
            /**
             * This enum runs from 0 to 7, one value more than the other two. Anything else returns
             * null.
             */
            public static BatteryChargerSpeed forNumber(int value) {
                switch (value) {
                    case 0: return BCS_SLOW;
                    case 1: return BCS_MEDIUM;
                    case 2: return BCS_FAST;
                    case 3: return BCS_RFU_01;
                    case 4: return BCS_RFU_02;
                    case 5: return BCS_RFU_03;
                    case 6: return BCS_RFU_04;
                    case 7: return BCS_RFU_05;
                    default: return null;
                }
            }
    
            public static com.google.protobuf.Internal.EnumLiteMap<BatteryChargerSpeed>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    BatteryChargerSpeed> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<BatteryChargerSpeed>() {
                        // Delegates to forNumber, with the same null result for unknown numbers.
                        public BatteryChargerSpeed findValueByNumber(int number) {
                            return BatteryChargerSpeed.forNumber(number);
                        }
                    };
    
            private final int value;
    
            private BatteryChargerSpeed(int value) {
                this.value = value;
            }
    
            // @@protoc_insertion_point(enum_scope:br.com.lantavex.LantavexConfig.BatteryChargerSpeed)
        }
    
    }
