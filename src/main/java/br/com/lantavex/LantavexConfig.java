package br.com.lantavex;

public final class LantavexConfig {
  /**
   * Holder for nested message types only; not meant to be instantiated.
   */
  private LantavexConfig() {}
  /**
   * This file declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface ReportMaxIOConfigOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    boolean hasDeviceID();
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    long getDeviceID();

    /**
     * <code>required uint64 commandID = 2;</code>
     */
    boolean hasCommandID();
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    long getCommandID();

    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    boolean hasConfig();
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    MaxIOConfig getConfig();

    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    boolean hasCustomerData();
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    LantavexCustomerData.CustomerData getCustomerData();
  }
  /**
   * Message with required deviceID, commandID and config and optional customerData (field 128).
   * Instances are immutable once built; all changes go through Builder.
   */
  public static final class ReportMaxIOConfig extends
      com.google.protobuf.GeneratedMessageLite<
          ReportMaxIOConfig, ReportMaxIOConfig.Builder> implements
      ReportMaxIOConfigOrBuilder {
    private ReportMaxIOConfig() {
    }
    /**
     * Presence bits: 0x1 deviceID, 0x2 commandID, 0x4 config, 0x8 customerData. They let an
     * explicit 0 be told apart from an unset field.
     */
    private int bitField0_;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    @java.lang.Override
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    @java.lang.Override
    public long getDeviceID() {
      return deviceID_;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    private void setDeviceID(long value) {
      bitField0_ |= 0x00000001;
      deviceID_ = value;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    private void clearDeviceID() {
      // Clearing resets both the presence bit and the value so that hasDeviceID and getDeviceID
      // agree.
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0L;
    }

    public static final int COMMANDID_FIELD_NUMBER = 2;
    private long commandID_;
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    @java.lang.Override
    public boolean hasCommandID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    @java.lang.Override
    public long getCommandID() {
      return commandID_;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    private void setCommandID(long value) {
      bitField0_ |= 0x00000002;
      commandID_ = value;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    private void clearCommandID() {
      bitField0_ = (bitField0_ & ~0x00000002);
      commandID_ = 0L;
    }

    public static final int CONFIG_FIELD_NUMBER = 3;
    private MaxIOConfig config_;
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    @java.lang.Override
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    @java.lang.Override
    public MaxIOConfig getConfig() {
      // Never returns null; an unset config reads as the empty default instance.
      return config_ == null ? MaxIOConfig.getDefaultInstance() : config_;
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void setConfig(MaxIOConfig value) {
      // Null is rejected; use clearConfig to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      config_ = value;
      bitField0_ |= 0x00000004;
      }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void setConfig(
        MaxIOConfig.Builder builderForValue) {
      // build() throws if the nested builder's message is not initialized, leaving this field
      // untouched.
      config_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void mergeConfig(MaxIOConfig value) {
      // An unset or default field takes value as it is; only a field with real content is merged
      // field by field.
      if (config_ != null &&
          config_ != MaxIOConfig.getDefaultInstance()) {
        // buildPartial so a merged config missing its own required fields is still stored.
        config_ =
          MaxIOConfig.newBuilder(config_).mergeFrom(value).buildPartial();
      } else {
        config_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void clearConfig() {  config_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int CUSTOMERDATA_FIELD_NUMBER = 128;
    private LantavexCustomerData.CustomerData customerData_;
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    @java.lang.Override
    public boolean hasCustomerData() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    @java.lang.Override
    public LantavexCustomerData.CustomerData getCustomerData() {
      // Never returns null; an unset field reads as the empty default instance.
      return customerData_ == null ? LantavexCustomerData.CustomerData.getDefaultInstance() : customerData_;
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void setCustomerData(LantavexCustomerData.CustomerData value) {
      // Null is rejected; use clearCustomerData to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      customerData_ = value;
      bitField0_ |= 0x00000008;
      }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void setCustomerData(
        LantavexCustomerData.CustomerData.Builder builderForValue) {
      customerData_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void mergeCustomerData(LantavexCustomerData.CustomerData value) {
      // Same rule as mergeConfig: a non-default existing value is merged, otherwise replaced.
      if (customerData_ != null &&
          customerData_ != LantavexCustomerData.CustomerData.getDefaultInstance()) {
        customerData_ =
          LantavexCustomerData.CustomerData.newBuilder(customerData_).mergeFrom(value).buildPartial();
      } else {
        customerData_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void clearCustomerData() {  customerData_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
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
      // Written last, after the known fields in field-number order, so unrecognized input is
      // passed on unchanged.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 marks the size as not computed. The cached value stays valid because changes go through
      // Builder, which calls copyOnWrite first.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(128, getCustomerData());
      }
      // Unknown fields count towards the size so they survive a parse and re-serialize round trip.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportMaxIOConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ReportMaxIOConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportMaxIOConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReportMaxIOConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportMaxIOConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportMaxIOConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the immutable default instance and copies it before its first
      // change.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReportMaxIOConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ReportMaxIOConfig, Builder> implements
        ReportMaxIOConfigOrBuilder {
      // Construct using br.com.lantavex.LantavexConfig.ReportMaxIOConfig.newBuilder()
      private Builder() {
        // Builder state lives in instance; each setter calls copyOnWrite first so messages already
        // built are never altered.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      @java.lang.Override
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      @java.lang.Override
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder setDeviceID(long value) {
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <code>required uint64 commandID = 2;</code>
       */
      @java.lang.Override
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       */
      @java.lang.Override
      public long getCommandID() {
        return instance.getCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       */
      public Builder setCommandID(long value) {
        copyOnWrite();
        instance.setCommandID(value);
        return this;
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       */
      public Builder clearCommandID() {
        copyOnWrite();
        instance.clearCommandID();
        return this;
      }

      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      @java.lang.Override
      public boolean hasConfig() {
        return instance.hasConfig();
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      @java.lang.Override
      public MaxIOConfig getConfig() {
        return instance.getConfig();
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder setConfig(MaxIOConfig value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder setConfig(
          MaxIOConfig.Builder builderForValue) {
        copyOnWrite();
        instance.setConfig(builderForValue);
        return this;
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder mergeConfig(MaxIOConfig value) {
        copyOnWrite();
        instance.mergeConfig(value);
        return this;
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder clearConfig() {  copyOnWrite();
        instance.clearConfig();
        return this;
      }

      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      @java.lang.Override
      public boolean hasCustomerData() {
        return instance.hasCustomerData();
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      @java.lang.Override
      public LantavexCustomerData.CustomerData getCustomerData() {
        return instance.getCustomerData();
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      public Builder setCustomerData(LantavexCustomerData.CustomerData value) {
        copyOnWrite();
        instance.setCustomerData(value);
        return this;
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      public Builder setCustomerData(
          LantavexCustomerData.CustomerData.Builder builderForValue) {
        copyOnWrite();
        instance.setCustomerData(builderForValue);
        return this;
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      public Builder mergeCustomerData(LantavexCustomerData.CustomerData value) {
        copyOnWrite();
        instance.mergeCustomerData(value);
        return this;
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      public Builder clearCustomerData() {  copyOnWrite();
        instance.clearCustomerData();
        return this;
      }
    }
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh empty instance with every presence bit clear.
          return new ReportMaxIOConfig();
        }
        case IS_INITIALIZED: {
          // -1 means not yet checked, 0 known incomplete, 1 known complete. The result is cached
          // only when arg0 is true.
          byte isInitialized = memoizedIsInitialized;
          // DEFAULT_INSTANCE serves as a non-null "initialized" marker and null as "not
          // initialized".
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((java.lang.Boolean) arg0).booleanValue();
          // Only the three required fields are checked for presence; customerData is optional and
          // the contents of config are not inspected here.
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
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated or map fields exist, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReportMaxIOConfig other = (ReportMaxIOConfig) arg1;
          deviceID_ = visitor.visitLong(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(
              hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          config_ = (MaxIOConfig) visitor.visitMessage(config_, other.config_);
          customerData_ = (LantavexCustomerData.CustomerData) visitor.visitMessage(customerData_, other.customerData_);
          // Presence bits are copied from other only during a merge; other visitors leave
          // bitField0_ unchanged.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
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
                // A tag of 0 means the input is exhausted.
                case 0:
                  done = true;
                  break;
                default: {
                  // parseUnknownField returns false on an end-group tag, which also ends this
                  // message; any other unknown field is kept in unknownFields.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag = field number << 3 | wire type. Here 1 << 3 | 0 (varint) = 8, 16 is field 2
                // as a varint, 26 is 3 << 3 | 2 (length-delimited) and 1026 is 128 << 3 | 2 = 1024
                // + 2.
                case 8: {
                  bitField0_ |= 0x00000001;
                  // uint64 values above Long.MAX_VALUE come back negative, e.g. 2^64 - 1 reads as
                  // -1L; callers needing the unsigned value must convert.
                  deviceID_ = input.readUInt64();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  commandID_ = input.readUInt64();
                  break;
                }
                case 26: {
                  MaxIOConfig.Builder subBuilder = null;
                  // If field 3 occurs more than once, later occurrences are merged into the
                  // earlier one rather than replacing it.
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = config_.toBuilder();
                  }
                  config_ = input.readMessage(MaxIOConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(config_);
                    // buildPartial keeps a nested message whose own required fields are absent
                    // instead of throwing mid-parse.
                    config_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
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
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Both failure paths leave as RuntimeException wrapping InvalidProtocolBufferException
            // with the partially filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A completed MERGE_FROM_STREAM has no return of its own and falls through to here, so a
        // merge from a stream returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking; PARSER is volatile so the instance published by one thread is
          // fully visible to others.
          if (PARSER == null) {
            synchronized (ReportMaxIOConfig.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ReportMaxIOConfig>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final ReportMaxIOConfig DEFAULT_INSTANCE;
    static {
      // Created once at class load and made immutable, so it can be shared across threads and
      // returned for unset message fields.
      DEFAULT_INSTANCE = new ReportMaxIOConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReportMaxIOConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReportMaxIOConfig> PARSER;

    public static com.google.protobuf.Parser<ReportMaxIOConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
