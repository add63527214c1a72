/*
 * Defines the wire messages for a routed packet. RoutePack carries a device number, an optional
 * identification message, a required Routing header and an opaque byte payload, and Routing names
 * a source and a destination Network. Each message keeps its values in private fields and records
 * which fields are present in a bit field. Outside code changes them through a Builder, which
 * copies its instance before writing and calls the private setters. Parsing, serialization,
 * required-field checks and merging all pass through dynamicMethod, which the protobuf lite
 * runtime calls with an operation code, and Network converts between the numbers 0 to 29 and enum
 * constants.
 */
package br.com.lantavex;

/**
 * Container for RoutePack, Routing and Network; it cannot be instantiated, because its single
 * constructor is private.
 */
public final class LantavexNetwork {
  private LantavexNetwork() {}
  /**
   * Leaves the registry unchanged, since no extension fields are declared in this type.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by RoutePack and its Builder, so code that only reads fields can accept
   * either one. Each getter has a matching has-method, because the getters return a default value
   * rather than null when a field is absent.
   */
  public interface RoutePackOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.RoutePack)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint32 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    boolean hasDeviceID();
    /**
     * <code>required uint32 deviceID = 1;</code>
     * @return The deviceID.
     */
    int getDeviceID();

    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     * @return Whether the identificationPack field is set.
     */
    boolean hasIdentificationPack();
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     * @return The identificationPack.
     */
    br.com.lantavex.LantavexReport.IDPack getIdentificationPack();

    /**
     * <code>required .lantavex.Routing route = 3;</code>
     * @return Whether the route field is set.
     */
    boolean hasRoute();
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     * @return The route.
     */
    Routing getRoute();

    /**
     * <code>required bytes data = 4;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>required bytes data = 4;</code>
     * @return The data.
     */
    com.google.protobuf.ByteString getData();
  }
  /**
   * Protobuf type {@code lantavex.RoutePack}
   */
  public  static final class RoutePack extends
      com.google.protobuf.GeneratedMessageLite<
          RoutePack, RoutePack.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.RoutePack)
      RoutePackOrBuilder {
    /**
     * Starts with every presence bit clear. data_ begins as the empty byte string so getData never
     * returns null; the message fields stay null until set, and their getters cover that case.
     */
    private RoutePack() {
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits: 0x1 deviceID, 0x2 identificationPack, 0x4 route, 0x8 data. A field counts as
     * present when its bit is set, even if its value equals the default, so a deviceID set to 0 is
     * still written by writeTo and still satisfies the required-field check.
     */
    private int bitField0_;
    /**
     * Cached result of the required-field check: -1 means not yet computed, 0 means a required
     * field was missing, and 1 means all of them were present. The IS_INITIALIZED case writes it
     * only when its caller asks for memoizing.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Wire field number. Combined with the varint wire type it gives the tag 8 matched in
     * MERGE_FROM_STREAM, because a tag is the field number shifted left by three ORed with the
     * wire type.
     */
    public static final int DEVICEID_FIELD_NUMBER = 1;
    /**
     * Held in a Java int although the schema type is uint32, so values above 2147483647 read back
     * as negative ints while the bits on the wire stay the same.
     */
    private int deviceID_;
    /**
     * <code>required uint32 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    @java.lang.Override
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint32 deviceID = 1;</code>
     * @return The deviceID.
     */
    @java.lang.Override
    public int getDeviceID() {
      // Returns 0 when the field is unset, so only hasDeviceID tells an absent value from a real
      // zero.
      return deviceID_;
    }
    /**
     * <code>required uint32 deviceID = 1;</code>
     * @param value The deviceID to set.
     */
    private void setDeviceID(int value) {
      // Accepts any int without a range check and marks the field present.
      bitField0_ |= 0x00000001;
      deviceID_ = value;
    }
    /**
     * <code>required uint32 deviceID = 1;</code>
     */
    private void clearDeviceID() {
      // Clears the bit and restores 0, so the instance reads the same as a fresh one for this
      // field.
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0;
    }

    /**
     * On the wire this field uses tag 18: field 2 shifted left by three, plus wire type 2 for a
     * length-delimited nested message.
     */
    public static final int IDENTIFICATIONPACK_FIELD_NUMBER = 2;
    /**
     * Null while unset or after clearing; getIdentificationPack substitutes IDPack's default
     * instance so readers never get null.
     */
    private br.com.lantavex.LantavexReport.IDPack identificationPack_;
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     * @return Whether the identificationPack field is set.
     */
    @java.lang.Override
    public boolean hasIdentificationPack() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     * @return The identificationPack.
     */
    @java.lang.Override
    public br.com.lantavex.LantavexReport.IDPack getIdentificationPack() {
      return identificationPack_ == null ? br.com.lantavex.LantavexReport.IDPack.getDefaultInstance() : identificationPack_;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     */
    private void setIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
      // Calling getClass() on a null argument throws NullPointerException, so a null value is
      // rejected before the field or its bit changes.
      value.getClass();
  identificationPack_ = value;
      bitField0_ |= 0x00000002;
      }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     */
    private void setIdentificationPack(
        br.com.lantavex.LantavexReport.IDPack.Builder builderForValue) {
      // Takes a snapshot with build(), so later changes to that builder don't reach this message;
      // any check that build() performs applies here.
      identificationPack_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     */
    private void mergeIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
      // When the current value is absent or is the default instance, the argument is adopted as it
      // stands. Otherwise the two messages are combined: a builder is seeded with the old value,
      // the new one is merged over it so its set fields win, and buildPartial finishes without a
      // required-field check.
      if (identificationPack_ != null &&
          identificationPack_ != br.com.lantavex.LantavexReport.IDPack.getDefaultInstance()) {
        identificationPack_ =
          br.com.lantavex.LantavexReport.IDPack.newBuilder(identificationPack_).mergeFrom(value).buildPartial();
      } else {
        identificationPack_ = value;
      }
      // The bit is set on both branches, so the field is present after any merge.
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 2;</code>
     */
    private void clearIdentificationPack() {
      // Storing null rather than the default instance lets the getter fall back to the default and
      // lets mergeIdentificationPack and the parse path treat the field as empty.
      identificationPack_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * On the wire this field uses tag 26: field 3, wire type 2.
     */
    public static final int ROUTE_FIELD_NUMBER = 3;
    /**
     * Required by the schema but null until set; IS_INITIALIZED reports the message incomplete
     * while bit 0x4 is clear.
     */
    private Routing route_;
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     * @return Whether the route field is set.
     */
    @java.lang.Override
    public boolean hasRoute() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     * @return The route.
     */
    @java.lang.Override
    public Routing getRoute() {
      return route_ == null ? Routing.getDefaultInstance() : route_;
    }
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     */
    private void setRoute(Routing value) {
      // Rejects null the same way setIdentificationPack does, before anything is stored.
      value.getClass();
  route_ = value;
      bitField0_ |= 0x00000004;
      }
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     */
    private void setRoute(
        Routing.Builder builderForValue) {
      route_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     */
    private void mergeRoute(Routing value) {
      // Same merge rule as mergeIdentificationPack. Example: the current route has fromNetwork
      // N_USB and value has only toNetwork N_WIFI; the result has fromNetwork N_USB and toNetwork
      // N_WIFI, while a fromNetwork set in value would replace N_USB.
      if (route_ != null &&
          route_ != Routing.getDefaultInstance()) {
        route_ =
          Routing.newBuilder(route_).mergeFrom(value).buildPartial();
      } else {
        route_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required .lantavex.Routing route = 3;</code>
     */
    private void clearRoute() {
      route_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * On the wire this field uses tag 34: field 4, wire type 2.
     */
    public static final int DATA_FIELD_NUMBER = 4;
    /**
     * Never null after construction; it holds ByteString.EMPTY whenever the field is unset.
     */
    private com.google.protobuf.ByteString data_;
    /**
     * <code>required bytes data = 4;</code>
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required bytes data = 4;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      // Returns the empty byte string when unset; hasData separates that case from a payload that
      // was deliberately set to empty.
      return data_;
    }
    /**
     * <code>required bytes data = 4;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
      // An empty ByteString is accepted and still sets bit 0x8, which is enough to pass the
      // required-field check; only null is rejected.
      value.getClass();
  bitField0_ |= 0x00000008;
      data_ = value;
    }
    /**
     * <code>required bytes data = 4;</code>
     */
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Reads the default instance's value, which its constructor set to ByteString.EMPTY, so
      // cleared and fresh messages hold the same object.
      data_ = getDefaultInstance().getData();
    }

    /**
     * Writes the present fields in ascending field number and then any unknown fields collected
     * while parsing, so re-serializing a parsed message keeps data this class does not recognise.
     * Missing required fields are just left out here; nothing in this method checks them.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Goes through the getter rather than the field, which falls back to the default instance
        // if the field is null.
        output.writeMessage(2, getIdentificationPack());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getRoute());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, data_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation; after that the stored total
      // comes back without walking the fields again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: deviceID 300 costs one tag byte plus a two-byte varint, because 300 needs nine
        // bits and a varint carries seven per byte, giving 3 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getIdentificationPack());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getRoute());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Counts the tag, a varint length prefix and the bytes themselves; a 5-byte payload gives
        // 1 + 1 + 5 = 7.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, data_);
      }
      // Unknown fields are added so the total matches exactly what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime, which creates a mutable
     * instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM. Malformed
     * bytes or a missing deviceID, route or data end in InvalidProtocolBufferException rather than
     * a partly filled result.
     */
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed on to the nested readMessage calls for IDPack and Routing.
     */
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads up to the end of the stream, so the stream must contain exactly one message and
     * nothing after it.
     */
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in a single stream; returns null when the stream is already at its end.
     */
    public static br.com.lantavex.LantavexNetwork.RoutePack parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexNetwork.RoutePack parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexNetwork.RoutePack parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the shared default gives a builder that copies before its first change, so
     * DEFAULT_INSTANCE itself stays untouched.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from defaults and merges the prototype, so every field the prototype has set is
     * copied, with nested messages combined by the VISIT case.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexNetwork.RoutePack prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.RoutePack}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexNetwork.RoutePack, Builder> implements
        // @@protoc_insertion_point(builder_implements:lantavex.RoutePack)
        br.com.lantavex.LantavexNetwork.RoutePackOrBuilder {
      // Construct using br.com.lantavex.LantavexNetwork.RoutePack.newBuilder()
      private Builder() {
        // The builder begins by pointing at DEFAULT_INSTANCE; copyOnWrite replaces it with a
        // private copy before the first change.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint32 deviceID = 1;</code>
       * @return Whether the deviceID field is set.
       */
      @java.lang.Override
      public boolean hasDeviceID() {
        // Getters read the builder's current instance directly and never copy.
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint32 deviceID = 1;</code>
       * @return The deviceID.
       */
      @java.lang.Override
      public int getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <code>required uint32 deviceID = 1;</code>
       * @param value The deviceID to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceID(int value) {
        // copyOnWrite has to come first: it gives the builder its own instance when the current
        // one may be shared with the default or with a message already built, so those keep their
        // values.
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint32 deviceID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <code>optional .lantavex.IDPack identificationPack = 2;</code>
       * @return Whether the identificationPack field is set.
       */
      @java.lang.Override
      public boolean hasIdentificationPack() {
        return instance.hasIdentificationPack();
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 2;</code>
       * @return The identificationPack.
       */
      @java.lang.Override
      public br.com.lantavex.LantavexReport.IDPack getIdentificationPack() {
        return instance.getIdentificationPack();
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 2;</code>
       */
      public Builder setIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
        copyOnWrite();
        // Delegates to the message's private setter, which rejects null.
        instance.setIdentificationPack(value);
        return this;
        }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 2;</code>
       */
      public Builder setIdentificationPack(
          br.com.lantavex.LantavexReport.IDPack.Builder builderForValue) {
        copyOnWrite();
        // The given builder is built at this point, so later edits to it are not seen.
        instance.setIdentificationPack(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 2;</code>
       */
      public Builder mergeIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
        copyOnWrite();
        // Merges into the current value using the rule in RoutePack.mergeIdentificationPack.
        instance.mergeIdentificationPack(value);
        return this;
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 2;</code>
       */
      public Builder clearIdentificationPack() {  copyOnWrite();
        instance.clearIdentificationPack();
        return this;
      }

      /**
       * <code>required .lantavex.Routing route = 3;</code>
       * @return Whether the route field is set.
       */
      @java.lang.Override
      public boolean hasRoute() {
        return instance.hasRoute();
      }
      /**
       * <code>required .lantavex.Routing route = 3;</code>
       * @return The route.
       */
      @java.lang.Override
      public Routing getRoute() {
        return instance.getRoute();
      }
      /**
       * <code>required .lantavex.Routing route = 3;</code>
       */
      public Builder setRoute(Routing value) {
        copyOnWrite();
        instance.setRoute(value);
        return this;
        }
      /**
       * <code>required .lantavex.Routing route = 3;</code>
       */
      public Builder setRoute(
          Routing.Builder builderForValue) {
        copyOnWrite();
        instance.setRoute(builderForValue);
        return this;
      }
      /**
       * <code>required .lantavex.Routing route = 3;</code>
       */
      public Builder mergeRoute(Routing value) {
        copyOnWrite();
        // Same merge rule as for identificationPack, applied to the route.
        instance.mergeRoute(value);
        return this;
      }
      /**
       * <code>required .lantavex.Routing route = 3;</code>
       */
      public Builder clearRoute() {  copyOnWrite();
        instance.clearRoute();
        return this;
      }

      /**
       * <code>required bytes data = 4;</code>
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>required bytes data = 4;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>required bytes data = 4;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        // A null value throws inside the message setter, but copyOnWrite has already run, so the
        // builder may now hold a fresh copy with unchanged values.
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>required bytes data = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.RoutePack)
    }
    /**
     * Single entry point the lite runtime calls for each operation on this message. Each handled
     * case returns its result; a code the switch doesn't list falls out of it and reaches the
     * UnsupportedOperationException at the end.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh instance with every field unset; the runtime fills it when parsing or copying.
          return new br.com.lantavex.LantavexNetwork.RoutePack();
        }
        // Returns DEFAULT_INSTANCE as a non-null marker for 'initialized' and null for 'a required
        // field is missing'. arg0 is a Boolean saying whether the answer may be stored in
        // memoizedIsInitialized for later calls.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Checks deviceID, route and data in turn, and the first absent one decides the result;
          // identificationPack is optional and is not checked. Example: a message with deviceID
          // and data but no route returns null at the route check.
          if (!hasDeviceID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasRoute()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasData()) {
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
        // Nothing to freeze: none of the fields holds a repeated list or a map.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this message with another one field by field using the visitor passed in arg0;
        // the runtime uses this for merging and other field-wise operations.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexNetwork.RoutePack other = (br.com.lantavex.LantavexNetwork.RoutePack) arg1;
          // Both presence flags are passed so the visitor can choose, for example taking the other
          // value only when the other message has the field set.
          deviceID_ = visitor.visitInt(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          // Message fields pass no flags; a null reference stands for absence.
          identificationPack_ = visitor.visitMessage(
              identificationPack_, other.identificationPack_);
          route_ = visitor.visitMessage(
              route_, other.route_);
          data_ = visitor.visitByteString(
              hasData(), data_,
              other.hasData(), other.data_);
          // Presence bits are ORed only for the merge visitor, so after a merge a field counts as
          // present if either side had it; other visitors leave the bits as they were.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until tag 0, which marks the end of input, or until parseUnknownField returns
        // false. Fields may arrive in any order and may repeat, and each tag is matched against
        // the full tag value rather than the field number alone.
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
                case 0:
                  done = true;
                  break;
                // Tag 8 = field 1, varint. A second deviceID simply overwrites the first.
                case 8: {
                  bitField0_ |= 0x00000001;
                  deviceID_ = input.readUInt32();
                  break;
                }
                // Tag 18 = field 2, length-delimited. If this field was already read, the new
                // occurrence is merged into the old one rather than replacing it. Example: a first
                // occurrence that sets one IDPack field and a second that sets another leave both
                // set.
                case 18: {
                  br.com.lantavex.LantavexReport.IDPack.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = identificationPack_.toBuilder();
                  }
                  identificationPack_ = input.readMessage(br.com.lantavex.LantavexReport.IDPack.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(identificationPack_);
                    identificationPack_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26 = field 3, length-delimited, with the same merge of repeated occurrences.
                case 26: {
                  Routing.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = route_.toBuilder();
                  }
                  route_ = input.readMessage(Routing.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(route_);
                    route_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 34 = field 4; a repeated data field replaces the earlier bytes instead of
                // appending.
                case 34: {
                  bitField0_ |= 0x00000008;
                  data_ = input.readBytes();
                  break;
                }
                // Any other tag, including a known field number sent with a different wire type,
                // goes to the unknown-field set, so writeTo can emit it again.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave it wrapped in
            // RuntimeException; setUnfinishedMessage attaches the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into an InvalidProtocolBufferException with the
            // same message text and then wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls into this case once its loop ends,
        // so a completed parse returns DEFAULT_INSTANCE while the parsed values stay in this
        // instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser lazily with double-checked locking: the second read inside the lock
          // stops two threads from each installing a parser.
          com.google.protobuf.Parser<br.com.lantavex.LantavexNetwork.RoutePack> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexNetwork.RoutePack.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexNetwork.RoutePack>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    }
    // Reached by any operation code the switch does not handle.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:lantavex.RoutePack)
      private static final br.com.lantavex.LantavexNetwork.RoutePack DEFAULT_INSTANCE;
      static {
        // Created once during class initialization and shared as the template for parsing, for new
        // builders and for empty values.
        DEFAULT_INSTANCE = new RoutePack();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static br.com.lantavex.LantavexNetwork.RoutePack getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Volatile so that a parser published inside the lock is seen in full by threads that read
       * it without locking.
       */
      private static volatile com.google.protobuf.Parser<RoutePack> PARSER;

      public static com.google.protobuf.Parser<RoutePack> parser() {
        // Goes through the GET_PARSER case, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Read interface for Routing and its Builder; both of its fields are optional.
     */
    public interface RoutingOrBuilder extends
        // @@protoc_insertion_point(interface_extends:lantavex.Routing)
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional .lantavex.Network fromNetwork = 1;</code>
       * @return Whether the fromNetwork field is set.
       */
      boolean hasFromNetwork();
      /**
       * <code>optional .lantavex.Network fromNetwork = 1;</code>
       * @return The fromNetwork.
       */
      Network getFromNetwork();

      /**
       * <code>optional .lantavex.Network toNetwork = 64;</code>
       * @return Whether the toNetwork field is set.
       */
      boolean hasToNetwork();
      /**
       * <code>optional .lantavex.Network toNetwork = 64;</code>
       * @return The toNetwork.
       */
      Network getToNetwork();
    }
    /**
     * Protobuf type {@code lantavex.Routing}
     */
    public static final class Routing extends
        com.google.protobuf.GeneratedMessageLite<
            Routing, Routing.Builder> implements
        // @@protoc_insertion_point(message_implements:lantavex.Routing)
        RoutingOrBuilder {
      /**
       * Both enum fields start as number 0 with no presence bit set, which reads back as
       * N_BROADCAST.
       */
      private Routing() {
      }
      /**
       * Presence bits: 0x1 fromNetwork, 0x2 toNetwork.
       */
      private int bitField0_;
      public static final int FROMNETWORK_FIELD_NUMBER = 1;
      /**
       * Holds the raw enum number, not the enum constant.
       */
      private int fromNetwork_;
      /**
       * <code>optional .lantavex.Network fromNetwork = 1;</code>
       * @return Whether the fromNetwork field is set.
       */
      @java.lang.Override
      public boolean hasFromNetwork() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .lantavex.Network fromNetwork = 1;</code>
       * @return The fromNetwork.
       */
      @java.lang.Override
      public Network getFromNetwork() {
        // An unset field stores 0, which maps to N_BROADCAST; a number with no constant also
        // yields N_BROADCAST. The parse path keeps such numbers out of this field, so
        // hasFromNetwork is the way to tell an explicit N_BROADCAST apart.
        Network result = Network.forNumber(fromNetwork_);
        return result == null ? Network.N_BROADCAST : result;
      }
      /**
       * <code>optional .lantavex.Network fromNetwork = 1;</code>
       * @param value The fromNetwork to set.
       */
      private void setFromNetwork(Network value) {
        // Calls value.getNumber(), so a null value throws NullPointerException before the bit is
        // set.
        fromNetwork_ = value.getNumber();
          bitField0_ |= 0x00000001;
      }
      /**
       * <code>optional .lantavex.Network fromNetwork = 1;</code>
       */
      private void clearFromNetwork() {
        bitField0_ = (bitField0_ & ~0x00000001);
        fromNetwork_ = 0;
      }

      /**
       * Field number 64 makes the tag 512 (64 shifted left by three, wire type 0), which needs two
       * varint bytes instead of one.
       */
      public static final int TONETWORK_FIELD_NUMBER = 64;
      private int toNetwork_;
      /**
       * <code>optional .lantavex.Network toNetwork = 64;</code>
       * @return Whether the toNetwork field is set.
       */
      @java.lang.Override
      public boolean hasToNetwork() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .lantavex.Network toNetwork = 64;</code>
       * @return The toNetwork.
       */
      @java.lang.Override
      public Network getToNetwork() {
        // Same fallback as getFromNetwork: unset or unknown numbers read as N_BROADCAST.
        Network result = Network.forNumber(toNetwork_);
        return result == null ? Network.N_BROADCAST : result;
      }
      /**
       * <code>optional .lantavex.Network toNetwork = 64;</code>
       * @param value The toNetwork to set.
       */
      private void setToNetwork(Network value) {
        toNetwork_ = value.getNumber();
          bitField0_ |= 0x00000002;
      }
      /**
       * <code>optional .lantavex.Network toNetwork = 64;</code>
       */
      private void clearToNetwork() {
        bitField0_ = (bitField0_ & ~0x00000002);
        toNetwork_ = 0;
      }

      /**
       * writeEnum writes the stored number as a varint; unknown fields follow, including enum
       * numbers the parser could not map to a constant.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeEnum(1, fromNetwork_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeEnum(64, toNetwork_);
        }
        unknownFields.writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // Example: fromNetwork N_WIFI (6) costs 2 bytes, tag 8 plus value 6, and toNetwork N_WIFI
        // costs 3, two tag bytes for 512 plus one value byte, so 5 in total when there are no
        // unknown fields.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(1, fromNetwork_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(64, toNetwork_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Routing declares no required fields, so these methods fail only on malformed input or I/O
       * errors.
       */
      public static Routing parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Routing parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Routing parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Routing parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Routing parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Routing parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Routing parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Routing parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Routing parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Routing parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        // toBuilder on the shared default; the first change copies it, so DEFAULT_INSTANCE keeps
        // its values.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Routing prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Protobuf type {@code lantavex.Routing}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              Routing, Builder> implements
          // @@protoc_insertion_point(builder_implements:lantavex.Routing)
          RoutingOrBuilder {
        // Construct using Routing.newBuilder()
        private Builder() {
          // Starts from DEFAULT_INSTANCE; mutators copy it before writing.
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional .lantavex.Network fromNetwork = 1;</code>
         * @return Whether the fromNetwork field is set.
         */
        @java.lang.Override
        public boolean hasFromNetwork() {
          return instance.hasFromNetwork();
        }
        /**
         * <code>optional .lantavex.Network fromNetwork = 1;</code>
         * @return The fromNetwork.
         */
        @java.lang.Override
        public Network getFromNetwork() {
          return instance.getFromNetwork();
        }
        /**
         * <code>optional .lantavex.Network fromNetwork = 1;</code>
         * @param value The fromNetwork to set.
         * @return This builder for chaining.
         */
        public Builder setFromNetwork(Network value) {
          // Copies first and then stores the enum's number; a null value throws after the copy,
          // leaving the fields as they were.
          copyOnWrite();
          instance.setFromNetwork(value);
          return this;
        }
        /**
         * <code>optional .lantavex.Network fromNetwork = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearFromNetwork() {
          copyOnWrite();
          instance.clearFromNetwork();
          return this;
        }

        /**
         * <code>optional .lantavex.Network toNetwork = 64;</code>
         * @return Whether the toNetwork field is set.
         */
        @java.lang.Override
        public boolean hasToNetwork() {
          return instance.hasToNetwork();
        }
        /**
         * <code>optional .lantavex.Network toNetwork = 64;</code>
         * @return The toNetwork.
         */
        @java.lang.Override
        public Network getToNetwork() {
          return instance.getToNetwork();
        }
        /**
         * <code>optional .lantavex.Network toNetwork = 64;</code>
         * @param value The toNetwork to set.
         * @return This builder for chaining.
         */
        public Builder setToNetwork(Network value) {
          copyOnWrite();
          instance.setToNetwork(value);
          return this;
        }
        /**
         * <code>optional .lantavex.Network toNetwork = 64;</code>
         * @return This builder for chaining.
         */
        public Builder clearToNetwork() {
          copyOnWrite();
          instance.clearToNetwork();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:lantavex.Routing)
      }
      /**
       * Lite runtime entry point for Routing, laid out like RoutePack's, with simpler parsing and
       * no required fields.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Routing();
          }
          case IS_INITIALIZED: {
            // Returns the non-null marker in every case, because Routing has no required fields to
            // check.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Routing other = (Routing) arg1;
            // Enum fields are visited as plain ints, since the fields hold numbers.
            fromNetwork_ = visitor.visitInt(
                hasFromNetwork(), fromNetwork_,
                other.hasFromNetwork(), other.fromNetwork_);
            toNetwork_ = visitor.visitInt(
                hasToNetwork(), toNetwork_,
                other.hasToNetwork(), other.toNetwork_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              // Same rule as in RoutePack: presence bits are combined only for the merge visitor.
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
                  case 0:
                    done = true;
                    break;
                  // Tag 8 = field 1, varint.
                  case 8: {
                    int rawValue = input.readEnum();
                    // A number with no Network constant is not stored; mergeVarintField files it
                    // as unknown field 1, so it survives re-serialization while hasFromNetwork
                    // stays false. Example: reading 42 leaves the field unset and writeTo sends 42
                    // back out under field 1.
                    if (Network.forNumber(rawValue) == null) {
                      super.mergeVarintField(1, rawValue);
                      break;
                    }

                    bitField0_ |= 0x00000001;
                    fromNetwork_ = rawValue;
                    break;
                  }
                  // Tag 512 = field 64, varint, with the same handling of unrecognised numbers,
                  // filed under field 64.
                  case 512: {
                    int rawValue = input.readEnum();
                    if (Network.forNumber(rawValue) == null) {
                      super.mergeVarintField(64, rawValue);
                      break;
                    }

                    bitField0_ |= 0x00000002;
                    toNetwork_ = rawValue;
                    break;
                  }
                  default: {
                    // Unrecognised tags are kept as unknown fields; a false return ends the loop.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Parse errors are wrapped so they can leave dynamicMethod, with the partly read
              // message attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
              throw new RuntimeException(
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // MERGE_FROM_STREAM falls into this case after its loop, so a finished parse returns
          // DEFAULT_INSTANCE while the values stay in this instance.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Lazily created with the same double-checked locking as RoutePack's parser.
            com.google.protobuf.Parser<Routing> parser = PARSER;
            if (parser == null) {
              synchronized (Routing.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Routing>(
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


    // @@protoc_insertion_point(class_scope:lantavex.Routing)
        private static final Routing DEFAULT_INSTANCE;
        static {
          // Created once at class initialization and shared by parsing, builders and getRoute's
          // fallback.
          DEFAULT_INSTANCE = new Routing();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Routing getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Volatile for the lock-free first read in GET_PARSER.
         */
        private static volatile com.google.protobuf.Parser<Routing> PARSER;

        public static com.google.protobuf.Parser<Routing> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

      /**
       * Protobuf enum {@code lantavex.Network}
       */
      public enum Network
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>N_BROADCAST = 0;</code>
         */
        N_BROADCAST(0),
        /**
         * <code>N_TRACKER = 1;</code>
         */
        N_TRACKER(1),
        /**
         * <code>N_RS485A = 2;</code>
         */
        N_RS485A(2),
        /**
         * <code>N_RS485B = 3;</code>
         */
        N_RS485B(3),
        /**
         * <code>N_RS232A = 4;</code>
         */
        N_RS232A(4),
        /**
         * <code>N_RS232B = 5;</code>
         */
        N_RS232B(5),
        /**
         * <code>N_WIFI = 6;</code>
         */
        N_WIFI(6),
        /**
         * <code>N_GSM_GPRS = 7;</code>
         */
        N_GSM_GPRS(7),
        /**
         * <code>N_CAN1 = 8;</code>
         */
        N_CAN1(8),
        /**
         * <code>N_CAN2 = 9;</code>
         */
        N_CAN2(9),
        /**
         * <code>N_USB = 10;</code>
         */
        N_USB(10),
        /**
         * <code>N_ZIGBEE = 11;</code>
         */
        N_ZIGBEE(11),
        /**
         * <code>N_LORA_P2P = 12;</code>
         */
        N_LORA_P2P(12),
        /**
         * <code>N_SATELLITE_IDP = 13;</code>
         */
        N_SATELLITE_IDP(13),
        /**
         * <code>N_SATELLITE = 14;</code>
         */
        N_SATELLITE(14),
        /**
         * <code>N_LUA = 15;</code>
         */
        N_LUA(15),
        /**
         * <code>N_BLUETOOTH = 16;</code>
         */
        N_BLUETOOTH(16),
        /**
         * <code>N_UDP = 17;</code>
         */
        N_UDP(17),
        /**
         * <code>N_CLOUD = 18;</code>
         */
        N_CLOUD(18),
        /**
         * <code>N_LORA_WAN = 19;</code>
         */
        N_LORA_WAN(19),
        /**
         * <code>N_RFU_01 = 20;</code>
         */
        N_RFU_01(20),
        /**
         * <code>N_RFU_02 = 21;</code>
         */
        N_RFU_02(21),
        /**
         * <code>N_RFU_03 = 22;</code>
         */
        N_RFU_03(22),
        /**
         * <code>N_RFU_04 = 23;</code>
         */
        N_RFU_04(23),
        /**
         * <code>N_RFU_05 = 24;</code>
         */
        N_RFU_05(24),
        /**
         * <code>N_RFU_06 = 25;</code>
         */
        N_RFU_06(25),
        /**
         * <code>N_RFU_07 = 26;</code>
         */
        N_RFU_07(26),
        /**
         * <code>N_RFU_08 = 27;</code>
         */
        N_RFU_08(27),
        /**
         * <code>N_RFU_09 = 28;</code>
         */
        N_RFU_09(28),
        /**
         * <code>N_RFU_10 = 29;</code>
         */
        N_RFU_10(29),
        /**
         * The numbers run from 0 to 29 without gaps. forNumber lists every one of them by hand, so
         * a new constant also needs a matching case there or it will read as unknown.
         */
        ;

        /**
         * <code>N_BROADCAST = 0;</code>
         */
        public static final int N_BROADCAST_VALUE = 0;
        /**
         * <code>N_TRACKER = 1;</code>
         */
        public static final int N_TRACKER_VALUE = 1;
        /**
         * <code>N_RS485A = 2;</code>
         */
        public static final int N_RS485A_VALUE = 2;
        /**
         * <code>N_RS485B = 3;</code>
         */
        public static final int N_RS485B_VALUE = 3;
        /**
         * <code>N_RS232A = 4;</code>
         */
        public static final int N_RS232A_VALUE = 4;
        /**
         * <code>N_RS232B = 5;</code>
         */
        public static final int N_RS232B_VALUE = 5;
        /**
         * <code>N_WIFI = 6;</code>
         */
        public static final int N_WIFI_VALUE = 6;
        /**
         * <code>N_GSM_GPRS = 7;</code>
         */
        public static final int N_GSM_GPRS_VALUE = 7;
        /**
         * <code>N_CAN1 = 8;</code>
         */
        public static final int N_CAN1_VALUE = 8;
        /**
         * <code>N_CAN2 = 9;</code>
         */
        public static final int N_CAN2_VALUE = 9;
        /**
         * <code>N_USB = 10;</code>
         */
        public static final int N_USB_VALUE = 10;
        /**
         * <code>N_ZIGBEE = 11;</code>
         */
        public static final int N_ZIGBEE_VALUE = 11;
        /**
         * <code>N_LORA_P2P = 12;</code>
         */
        public static final int N_LORA_P2P_VALUE = 12;
        /**
         * <code>N_SATELLITE_IDP = 13;</code>
         */
        public static final int N_SATELLITE_IDP_VALUE = 13;
        /**
         * <code>N_SATELLITE = 14;</code>
         */
        public static final int N_SATELLITE_VALUE = 14;
        /**
         * <code>N_LUA = 15;</code>
         */
        public static final int N_LUA_VALUE = 15;
        /**
         * <code>N_BLUETOOTH = 16;</code>
         */
        public static final int N_BLUETOOTH_VALUE = 16;
        /**
         * <code>N_UDP = 17;</code>
         */
        public static final int N_UDP_VALUE = 17;
        /**
         * <code>N_CLOUD = 18;</code>
         */
        public static final int N_CLOUD_VALUE = 18;
        /**
         * <code>N_LORA_WAN = 19;</code>
         */
        public static final int N_LORA_WAN_VALUE = 19;
        /**
         * <code>N_RFU_01 = 20;</code>
         */
        public static final int N_RFU_01_VALUE = 20;
        /**
         * <code>N_RFU_02 = 21;</code>
         */
        public static final int N_RFU_02_VALUE = 21;
        /**
         * <code>N_RFU_03 = 22;</code>
         */
        public static final int N_RFU_03_VALUE = 22;
        /**
         * <code>N_RFU_04 = 23;</code>
         */
        public static final int N_RFU_04_VALUE = 23;
        /**
         * <code>N_RFU_05 = 24;</code>
         */
        public static final int N_RFU_05_VALUE = 24;
        /**
         * <code>N_RFU_06 = 25;</code>
         */
        public static final int N_RFU_06_VALUE = 25;
        /**
         * <code>N_RFU_07 = 26;</code>
         */
        public static final int N_RFU_07_VALUE = 26;
        /**
         * <code>N_RFU_08 = 27;</code>
         */
        public static final int N_RFU_08_VALUE = 27;
        /**
         * <code>N_RFU_09 = 28;</code>
         */
        public static final int N_RFU_09_VALUE = 28;
        /**
         * <code>N_RFU_10 = 29;</code>
         */
        public static final int N_RFU_10_VALUE = 29;


        /**
         * Returns the number given to the constructor, which is what the messages store and put on
         * the wire.
         */
        @java.lang.Override
        public final int getNumber() {
          return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Network valueOf(int value) {
          // Gives the same result as forNumber, including null for a number with no constant.
          return forNumber(value);
        }

        /**
         * Returns null rather than throwing for any number outside 0 to 29; Routing's getters turn
         * that null into N_BROADCAST, and its parser turns it into an unknown field.
         */
        public static Network forNumber(int value) {
          switch (value) {
            case 0: return N_BROADCAST;
            case 1: return N_TRACKER;
            case 2: return N_RS485A;
            case 3: return N_RS485B;
            case 4: return N_RS232A;
            case 5: return N_RS232B;
            case 6: return N_WIFI;
            case 7: return N_GSM_GPRS;
            case 8: return N_CAN1;
            case 9: return N_CAN2;
            case 10: return N_USB;
            case 11: return N_ZIGBEE;
            case 12: return N_LORA_P2P;
            case 13: return N_SATELLITE_IDP;
            case 14: return N_SATELLITE;
            case 15: return N_LUA;
            case 16: return N_BLUETOOTH;
            case 17: return N_UDP;
            case 18: return N_CLOUD;
            case 19: return N_LORA_WAN;
            case 20: return N_RFU_01;
            case 21: return N_RFU_02;
            case 22: return N_RFU_03;
            case 23: return N_RFU_04;
            case 24: return N_RFU_05;
            case 25: return N_RFU_06;
            case 26: return N_RFU_07;
            case 27: return N_RFU_08;
            case 28: return N_RFU_09;
            case 29: return N_RFU_10;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Network>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * Lookup the protobuf runtime can use to turn wire numbers into constants; it delegates to
         * forNumber, so the two always agree.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
            Network> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<Network>() {
                @java.lang.Override
                public Network findValueByNumber(int number) {
                  return Network.forNumber(number);
                }
              };


        /**
         * Wire number of this constant, fixed at construction.
         */
        private final int value;

        private Network(int value) {
          this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:lantavex.Network)
      }

    // @@protoc_insertion_point(outer_class_scope)
  }
