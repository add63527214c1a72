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
     * Message with required deviceID (1), commandID (2) and config (3), and optional customerData
     * (128). It cannot be changed once built; its Builder does all writing.
     */
    public static final class ReportMaxConfig extends
            GeneratedMessageLite<ReportMaxConfig, ReportMaxConfig.Builder> implements
            ReportMaxConfigOrBuilder {
        private ReportMaxConfig() {
        }

        /**
         * Presence bits: 0x1 deviceID, 0x2 commandID, 0x4 config, 0x8 customerData.
         */
        private int bitField0_;
        /**
         * Tri-state cache for IS_INITIALIZED: -1 not computed yet, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        public static final int DEVICEID_FIELD_NUMBER = 1;
        private long deviceID_;

        @Override
        public boolean hasDeviceID() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getDeviceID() {
            return deviceID_;
        }

        /**
         * The setters are private so that only the Builder, after copyOnWrite, can change an
         * instance.
         */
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

        @Override
        public boolean hasCommandID() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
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

        @Override
        public boolean hasConfig() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public LantavexConfig.MaxConfig getConfig() {
            // Never returns null. When unset it returns the shared default, so callers must use
            // hasConfig to tell an absent field from an empty one.
            return config_ == null ? LantavexConfig.MaxConfig.getDefaultInstance() : config_;
        }

        private void setConfig(LantavexConfig.MaxConfig value) {
            if (value == null) {
                // Throwing null raises a NullPointerException, so a null argument fails before any
                // state changes.
                throw null;
            }
            config_ = value;
            bitField0_ |= 0x00000004;
        }

        private void setConfig(
                LantavexConfig.MaxConfig.Builder builderForValue) {
            // build() throws if the nested message lacks required fields. The presence bit is set
            // only after that succeeds.
            config_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }

        private void mergeConfig(LantavexConfig.MaxConfig value) {
            // A real existing value is merged field by field. A null or default value is simply
            // replaced, so there is nothing to merge into. buildPartial skips the required-field
            // check.
            if (config_ != null &&
                    config_ != LantavexConfig.MaxConfig.getDefaultInstance()) {
                config_ =
                        LantavexConfig.MaxConfig.newBuilder(config_).mergeFrom(value).buildPartial();
            } else {
                config_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        private void clearConfig() {
            // Nulling the field makes the getter fall back to the default instance again.
            config_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int CUSTOMERDATA_FIELD_NUMBER = 128;
        private LantavexCustomerData.CustomerData customerData_;

        @Override
        public boolean hasCustomerData() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public LantavexCustomerData.CustomerData getCustomerData() {
            return customerData_ == null ? LantavexCustomerData.CustomerData.getDefaultInstance() : customerData_;
        }

        private void setCustomerData(LantavexCustomerData.CustomerData value) {
            if (value == null) {
                throw null;
            }
            customerData_ = value;
            bitField0_ |= 0x00000008;
        }

        private void setCustomerData(
                LantavexCustomerData.CustomerData.Builder builderForValue) {
            customerData_ = builderForValue.build();
            bitField0_ |= 0x00000008;
        }

        private void mergeCustomerData(LantavexCustomerData.CustomerData value) {
            if (customerData_ != null &&
                    customerData_ != LantavexCustomerData.CustomerData.getDefaultInstance()) {
                customerData_ =
                        LantavexCustomerData.CustomerData.newBuilder(customerData_).mergeFrom(value).buildPartial();
            } else {
                customerData_ = value;
            }
            bitField0_ |= 0x00000008;
        }

        private void clearCustomerData() {
            customerData_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only fields whose presence bit is set are written, in field-number order. A field
            // set to 0 is still written.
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
                output.writeMessage(128, getCustomerData());
            }
            // Unknown fields kept from parsing are written after the known ones, so a
            // parse-and-write round trip does not lose them.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A cached value of -1 means not computed yet. The cache is sound only because a built
            // message is not mutated, since the builder copies before every write.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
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
                // Field 128 costs a two-byte tag because 1026 is above 127. Fields 1 to 3 fit
                // their tags in one byte.
                size += CodedOutputStream
                        .computeMessageSize(128, getCustomerData());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LantavexConfig.ReportMaxConfig parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LantavexConfig.ReportMaxConfig parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LantavexConfig.ReportMaxConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LantavexConfig.ReportMaxConfig.Builder newBuilder() {
            return (LantavexConfig.ReportMaxConfig.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static LantavexConfig.ReportMaxConfig.Builder newBuilder(LantavexConfig.ReportMaxConfig prototype) {
            // The prototype's fields are merged onto a fresh copy of the default, and the
            // prototype itself is not changed.
            return (LantavexConfig.ReportMaxConfig.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LantavexConfig.ReportMaxConfig, LantavexConfig.ReportMaxConfig.Builder> implements
                LantavexConfig.ReportMaxConfigOrBuilder {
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
                // copyOnWrite gives the builder its own instance before the write, so messages
                // already built from it stay unchanged.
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
            public Builder clearConfig() {
                copyOnWrite();
                instance.clearConfig();
                return this;
            }

            @Override
            public boolean hasCustomerData() {
                return instance.hasCustomerData();
            }
            @Override
            public LantavexCustomerData.CustomerData getCustomerData() {
                return instance.getCustomerData();
            }
            public Builder setCustomerData(LantavexCustomerData.CustomerData value) {
                copyOnWrite();
                instance.setCustomerData(value);
                return this;
            }
            public Builder setCustomerData(
                    LantavexCustomerData.CustomerData.Builder builderForValue) {
                copyOnWrite();
                instance.setCustomerData(builderForValue);
                return this;
            }
            public Builder mergeCustomerData(LantavexCustomerData.CustomerData value) {
                copyOnWrite();
                instance.mergeCustomerData(value);
                return this;
            }
            public Builder clearCustomerData() {
                copyOnWrite();
                instance.clearCustomerData();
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
                    return new LantavexConfig.ReportMaxConfig();
                }
                // The result uses DEFAULT_INSTANCE as a non-null token for true and null for
                // false. Fields 1, 2 and 3 must be present and the nested config must itself be
                // initialized. customerData is never checked.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // When shouldMemoize is false the answer is not cached, because the instance
                    // may still change.
                    boolean shouldMemoize = ((Boolean) arg0);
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
                    if (!getConfig().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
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
                    return new LantavexConfig.ReportMaxConfig.Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    LantavexConfig.ReportMaxConfig other = (LantavexConfig.ReportMaxConfig) arg1;
                    deviceID_ = visitor.visitLong(
                            hasDeviceID(), deviceID_,
                            other.hasDeviceID(), other.deviceID_);
                    commandID_ = visitor.visitLong(
                            hasCommandID(), commandID_,
                            other.hasCommandID(), other.commandID_);
                    config_ = (LantavexConfig.MaxConfig) visitor.visitMessage(config_, other.config_);
                    customerData_ = (LantavexCustomerData.CustomerData) visitor.visitMessage(customerData_, other.customerData_);
                    // Presence bits are OR'd in only when merging. Other visitors compare or copy
                    // values and must leave this message's bits alone.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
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
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of input. That is the normal way
                                // out of the loop.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // False means parseUnknownField met a tag that ends the
                                    // message, so the loop stops just as it does at tag 0. Other
                                    // unknown tags are kept and written out again by writeTo.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A tag is (field number << 3) | wire type. 8 is field 1 as a
                                // varint, 16 is field 2 as a varint, and 26 (3 << 3 | 2) is field
                                // 3 as a length-delimited message.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    deviceID_ = input.readUInt64();
                                    break;
                                }
                                case 16: {
                                    bitField0_ |= 0x00000002;
                                    commandID_ = input.readUInt64();
                                    break;
                                }
                                case 26: {
                                    LantavexConfig.MaxConfig.Builder subBuilder = null;
                                    // If field 3 appears more than once, each later occurrence is
                                    // merged onto the earlier value instead of replacing it.
                                    // Scalar fields 1 and 2 simply take the last value read.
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
                                // field 128, length-delimited
                                case 1026: {
                                    LantavexCustomerData.CustomerData.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = customerData_.toBuilder();
                                    }
                                    customerData_ = input.readMessage(LantavexCustomerData.CustomerData.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(customerData_);
                                        customerData_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000008;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Checked exceptions cannot leave dynamicMethod, so parse errors are
                            // wrapped. setUnfinishedMessage attaches whatever fields were read
                            // before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is turned into an InvalidProtocolBufferException
                            // that keeps only its message text, so both paths carry the same kind
                            // of cause.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no break or return, so once the loop ends control falls
                // into this case, which the "fallthrough" suppression allows. The parsed fields
                // live in this instance, not in the DEFAULT_INSTANCE returned here.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the volatile PARSER, so only one parser is created
                    // even when threads race.
                    if (PARSER == null) {
                        synchronized (LantavexConfig.ReportMaxConfig.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final LantavexConfig.ReportMaxConfig DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LantavexConfig.ReportMaxConfig();
            // The shared default is frozen because every builder and every unset getter hands it
            // out.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LantavexConfig.ReportMaxConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LantavexConfig.ReportMaxConfig> PARSER;

        public static Parser<LantavexConfig.ReportMaxConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read either one the
     * same way.
     */
    public interface ReportMaxConfigOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasDeviceID();
        long getDeviceID();

        boolean hasCommandID();
        long getCommandID();

        boolean hasConfig();
        LantavexConfig.MaxConfig getConfig();

        boolean hasCustomerData();
        LantavexCustomerData.CustomerData getCustomerData();
    }
}
