/*
 * Defines protobuf-lite messages for device configuration. Three envelopes, ReportMaxIOConfig,
 * ReportMaxConfig and ChangeMaxConfig, pair a device id and a command id with a MaxIOConfig or a
 * MaxConfig, whose optional sections include the nested SystemConfig, UserConfig and
 * LowPowerConfig. Each message records field presence in its own bitField0_ mask, exposes getters
 * through an OrBuilder interface, and changes only through its Builder, which copies the instance
 * before calling private setters. Parsing runs the MERGE_FROM_STREAM tag loop in dynamicMethod;
 * writeTo emits the present fields, and getSerializedSize computes their total length once and
 * caches it.
 */
package br.com.lantavex;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * Only groups the nested types. The private constructor prevents instances, and every message,
 * builder, read-only interface and enum below is a static nested member reached through this
 * class.
 */
public final class LantavexConfig {
  private LantavexConfig() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged. None of the nested messages
   * adds entries to it, and callers can pass any registry to the parse methods below with the same
   * effect on these types.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view implemented by both ReportMaxIOConfig and its Builder, so inspection code can
   * accept either without building first. For each field, has* answers from the presence bit and
   * get* returns the stored value, or a default when the field is absent, so the two must be read
   * together to tell an unset field from one set to its default.
   */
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
   * Report envelope. Fields 1 and 2 are uint64 ids, field 3 is a MaxIOConfig and field 128 an
   * optional CustomerData. The first three are required: IS_INITIALIZED fails unless all three
   * presence bits are set, which makes Builder.build() throw and makes parseFrom reject input that
   * lacks any of them.
   */
  public static final class ReportMaxIOConfig extends
      com.google.protobuf.GeneratedMessageLite<
          ReportMaxIOConfig, ReportMaxIOConfig.Builder> implements
      ReportMaxIOConfigOrBuilder {
    /**
     * Private, so new instances come only from the static DEFAULT_INSTANCE, the
     * NEW_MUTABLE_INSTANCE case of dynamicMethod, or a Builder. A new instance has all four
     * presence bits clear and null sub-message references.
     */
    private ReportMaxIOConfig() {
    }
    /**
     * Presence mask in field order: 0x1 deviceID, 0x2 commandID, 0x4 config, 0x8 customerData. A
     * mask of 0x7 means the three required fields are set and IS_INITIALIZED passes; 0x5 means
     * commandID is absent and the check fails. writeTo and getSerializedSize consult the same
     * bits, so a field is emitted only while its bit is set.
     */
    private int bitField0_;
    /**
     * Field number 1 travels as a varint, so its wire tag is 1 << 3 | 0 = 8, the value the
     * MERGE_FROM_STREAM switch matches.
     */
    public static final int DEVICEID_FIELD_NUMBER = 1;
    /**
     * A uint64 held in a signed long. Ids of 2^63 or more come back negative, so use
     * Long.toUnsignedString or Long.compareUnsigned wherever the full unsigned range can occur;
     * the bits on the wire are unaffected.
     */
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    @java.lang.Override
    public boolean hasDeviceID() {
      // Presence comes from the mask alone, never from the value. An id explicitly set to 0
      // reports true, while an unset one reports false even though getDeviceID returns 0 in both
      // cases.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    @java.lang.Override
    public long getDeviceID() {
      // Returns 0 when absent, so callers that must tell an unset id from zero check hasDeviceID
      // first.
      return deviceID_;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    private void setDeviceID(long value) {
      // Reachable only through Builder.setDeviceID, which has already run copyOnWrite, so a
      // message handed out by build() is never changed by this write.
      bitField0_ |= 0x00000001;
      deviceID_ = value;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    private void clearDeviceID() {
      // Removing the bit makes writeTo skip field 1 and makes IS_INITIALIZED fail again until a
      // new id is set; zeroing the value keeps the getter consistent with a field that was never
      // set.
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0L;
    }

    /**
     * Field 2, with wire tag 2 << 3 | 0 = 16.
     */
    public static final int COMMANDID_FIELD_NUMBER = 2;
    /**
     * Same signed-long storage as deviceID_, with the same negative reading for values at or above
     * 2^63.
     */
    private long commandID_;
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    @java.lang.Override
    public boolean hasCommandID() {
      // Bit 0x2 of the mask; as with deviceID, a stored 0 and an absent field are told apart only
      // by this bit.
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
      // The bit and the value change together on the builder's private working instance, so
      // readers of the builder see both at once.
      bitField0_ |= 0x00000002;
      commandID_ = value;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    private void clearCommandID() {
      // Clears bit 0x2 and zeroes the value, so writeTo drops field 2 and IS_INITIALIZED reports
      // the message incomplete.
      bitField0_ = (bitField0_ & ~0x00000002);
      commandID_ = 0L;
    }

    /**
     * Field 3 is length-delimited (wire type 2), so its tag is 3 << 3 | 2 = 26.
     */
    public static final int CONFIG_FIELD_NUMBER = 3;
    /**
     * Null until set or parsed. getConfig substitutes the shared default MaxIOConfig, so code must
     * call hasConfig rather than test for null to learn whether a config was supplied.
     */
    private MaxIOConfig config_;
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    @java.lang.Override
    public boolean hasConfig() {
      // Bit 0x4 is set by both setters, by mergeConfig and by parsing, and cleared only by
      // clearConfig.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    @java.lang.Override
    public MaxIOConfig getConfig() {
      // Never returns null: an absent config yields MaxIOConfig.getDefaultInstance(), whose three
      // sections all report absent, so chained calls such as getConfig().getSystem() work without
      // null checks.
      return config_ == null ? MaxIOConfig.getDefaultInstance() : config_;
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void setConfig(MaxIOConfig value) {
      // Rejecting null keeps the rule that bit 0x4 set means config_ holds a real message, which
      // writeTo relies on when it serializes getConfig().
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
      // Builds the sub-message at this point, so later edits to builderForValue do not reach this
      // message. There is no explicit null check; a null builder throws NullPointerException on
      // the build() call itself.
      config_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void mergeConfig(MaxIOConfig value) {
      // Merges only when a real value is already present. If config_ is null or the shared
      // default, the incoming message is adopted as is. Otherwise the fields of value override or
      // add to the current ones, so a config holding system merged with one holding telemetry ends
      // up with both. buildPartial skips the required-field check, so a partial result is kept.
      if (config_ != null &&
          config_ != MaxIOConfig.getDefaultInstance()) {
        config_ =
          MaxIOConfig.newBuilder(config_).mergeFrom(value).buildPartial();
      } else {
        config_ = value;
      }
      // Set even when value is the default instance, so after any merge writeTo emits field 3,
      // possibly with an empty body.
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>required MaxIOConfig config = 3;</code>
     */
    private void clearConfig() {  config_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Field 128, length-delimited, has tag 128 << 3 | 2 = 1026. That exceeds 127, so the tag takes
     * two varint bytes on the wire instead of one.
     */
    public static final int CUSTOMERDATA_FIELD_NUMBER = 128;
    /**
     * Optional and outside the required-field check; null until set, with getCustomerData
     * returning CustomerData's default instance meanwhile.
     */
    private LantavexCustomerData.CustomerData customerData_;
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    @java.lang.Override
    public boolean hasCustomerData() {
      // Bit 0x8, the highest bit this message uses.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    @java.lang.Override
    public LantavexCustomerData.CustomerData getCustomerData() {
      // Like getConfig, never null; check hasCustomerData to know whether field 128 was actually
      // present.
      return customerData_ == null ? LantavexCustomerData.CustomerData.getDefaultInstance() : customerData_;
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void setCustomerData(LantavexCustomerData.CustomerData value) {
      // Null is refused so bit 0x8 never marks a null reference that writeTo would then serialize
      // as the default.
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
      // The sub-builder is built here, and changes made to it afterward are not seen by this
      // message.
      customerData_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void mergeCustomerData(LantavexCustomerData.CustomerData value) {
      // Same merge rule as mergeConfig: merge field by field into an existing non-default value,
      // otherwise adopt value directly.
      if (customerData_ != null &&
          customerData_ != LantavexCustomerData.CustomerData.getDefaultInstance()) {
        customerData_ =
          LantavexCustomerData.CustomerData.newBuilder(customerData_).mergeFrom(value).buildPartial();
      } else {
        customerData_ = value;
      }
      // Presence is set unconditionally, even when value is the default instance, so field 128
      // will then be written.
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional CustomerData customerData = 128;</code>
     */
    private void clearCustomerData() {  customerData_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Emits only fields whose bits are set, in ascending field-number order 1, 2, 3, 128, then the
     * unknown fields kept from parsing. Keeping those means tags this class does not know still
     * survive a parse-and-write round trip unchanged.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written as a varint; a negative long, which stands for a uint64 of 2^63 or more, always
        // takes the full ten bytes.
        output.writeUInt64(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes tag 26, then a varint length taken from the nested message's getSerializedSize,
        // then the nested bytes, so that size must agree exactly with what the nested writeTo
        // emits.
        output.writeMessage(3, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Uses the two-byte tag 1026 for field 128, then the length prefix and the nested bytes.
        output.writeMessage(128, getCustomerData());
      }
      // Unknown fields always come last, whatever their field numbers are.
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSerializedSize starts at -1, meaning not yet computed. The first call sums exactly
     * the fields writeTo emits and caches the total. Example: deviceID 300 and commandID 1 alone
     * give (1 tag + 2 varint bytes) + (1 tag + 1 varint byte) = 5 bytes.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Later calls return the cached total; enclosing messages use this number as the length
      // prefix they write before these bytes.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag byte plus varint: 1 byte for values 0 to 127, 2 bytes up to 16383, and 10 bytes for
        // values that are negative as a long.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Counts the tag, the length varint and the nested size: a nested config of 20 bytes adds
        // 1 + 1 + 20 = 22.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getConfig());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Two tag bytes here: a 10-byte CustomerData adds 2 + 1 + 10 = 13.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(128, getCustomerData());
      }
      // Unknown fields are counted too, matching the last step of writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which creates a fresh
     * instance through NEW_MUTABLE_INSTANCE, fills it via MERGE_FROM_STREAM and then checks
     * IS_INITIALIZED. Input lacking a required field therefore raises
     * InvalidProtocolBufferException instead of returning a partial message.
     */
    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed on to readMessage for the nested messages; it only affects extension
     * fields.
     */
    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the whole array as one message; every byte in it is read as part of this message's
     * fields.
     */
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
    /**
     * Consumes the stream to its end as a single message; use parseDelimitedFrom to read several
     * messages from one stream.
     */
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
    /**
     * Reads a varint length prefix, as written by writeDelimitedTo, then exactly that many bytes,
     * so the stream is left at the next message. At end of stream it returns null instead of
     * throwing.
     */
    public static ReportMaxIOConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * The same length-prefixed read, with the registry passed to nested reads.
     */
    public static ReportMaxIOConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the coded stream's current position up to tag 0 or the stream's current limit, so
     * an enclosing reader can bound it with pushLimit.
     */
    public static ReportMaxIOConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // The required-field check still runs after the stream is read, as with the other overloads.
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

    /**
     * Starts a builder whose working instance has every field absent; build() then checks the
     * three required fields.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every present field of prototype into a fresh builder; merging into an all-absent
     * builder simply takes the prototype's values.
     */
    public static Builder newBuilder(ReportMaxIOConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for ReportMaxIOConfig. It wraps one working instance; each mutator first calls
     * copyOnWrite so a message already returned by build() stays unchanged, then delegates to the
     * message's private setter and returns this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ReportMaxIOConfig, Builder> implements
        ReportMaxIOConfigOrBuilder {
      // Construct using br.com.lantavex.LantavexConfig.ReportMaxIOConfig.newBuilder()
      private Builder() {
        // Hands the default instance to the base Builder, which derives the working instance from
        // it and supplies copyOnWrite, build and buildPartial.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      @java.lang.Override
      public boolean hasDeviceID() {
        // Readers consult the working instance directly, so they reflect every change made so far
        // without building.
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      @java.lang.Override
      public long getDeviceID() {
        // Returns 0 when absent, as on the message itself.
        return instance.getDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder setDeviceID(long value) {
        // Must run before the setter: without it, a builder reused after build() would alter the
        // message it already handed out.
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder clearDeviceID() {
        // Same copy-then-delegate pattern as every mutator in this builder; clearing makes build()
        // fail until deviceID is set again.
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
        // Copy first, then store the id with its presence bit.
        copyOnWrite();
        instance.setCommandID(value);
        return this;
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       */
      public Builder clearCommandID() {
        // Clears commandID in the working instance, which makes the message incomplete.
        copyOnWrite();
        instance.clearCommandID();
        return this;
      }

      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      @java.lang.Override
      public boolean hasConfig() {
        // Answers from the working instance's bit 0x4.
        return instance.hasConfig();
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      @java.lang.Override
      public MaxIOConfig getConfig() {
        // Never null, falling back to the default MaxIOConfig.
        return instance.getConfig();
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder setConfig(MaxIOConfig value) {
        // A null value throws NullPointerException from the message's setter, after copyOnWrite
        // has already run.
        copyOnWrite();
        instance.setConfig(value);
        return this;
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder setConfig(
          MaxIOConfig.Builder builderForValue) {
        // The sub-builder is built immediately, so later edits to it are not seen by this builder.
        copyOnWrite();
        instance.setConfig(builderForValue);
        return this;
      }
      /**
       * <code>required MaxIOConfig config = 3;</code>
       */
      public Builder mergeConfig(MaxIOConfig value) {
        // Merges into an existing non-default config, or adopts value when none is set; bit 0x4 is
        // set either way.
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
        // Answers from bit 0x8 of the working instance.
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
        // Null throws NullPointerException; the field stays optional for build().
        copyOnWrite();
        instance.setCustomerData(value);
        return this;
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      public Builder setCustomerData(
          LantavexCustomerData.CustomerData.Builder builderForValue) {
        // Builds the CustomerData sub-builder now and stores the result.
        copyOnWrite();
        instance.setCustomerData(builderForValue);
        return this;
      }
      /**
       * <code>optional CustomerData customerData = 128;</code>
       */
      public Builder mergeCustomerData(LantavexCustomerData.CustomerData value) {
        // Field-level merge into an existing CustomerData, or adoption when none is set.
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
    /**
     * Caches the required-field check: -1 not yet computed, 0 some required field is absent, 1 all
     * present. It is written only when the caller asks for memoization, so checks made without
     * that flag recompute each time.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Single entry point the protobuf-lite runtime calls for each MethodToInvoke: create an
     * instance, check required fields, freeze, create a builder, merge fields, parse a stream, or
     * return the default instance or the parser. Any other operation reaches
     * UnsupportedOperationException.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh instance with every bit clear; parsing and builders start from here.
          return new ReportMaxIOConfig();
        }
        case IS_INITIALIZED: {
          // The runtime reads a non-null result as initialized and null as not; DEFAULT_INSTANCE
          // serves only as a non-null marker here. A cached 1 or 0 answers at once.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 carries the memoize flag as a Boolean.
          boolean shouldMemoize = ((java.lang.Boolean) arg0).booleanValue();
          // Required fields are checked in field order, and the first absent one ends the check
          // with null. The nested config is checked for presence only; MaxIOConfig has no required
          // fields of its own, since its IS_INITIALIZED case always answers initialized.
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
          // All three required fields are present, so the check reports initialized and caches 1
          // if asked.
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: there are no repeated fields, and every other field is only ever
        // replaced, never changed in place.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          // Creates a builder around a new working instance.
          return new Builder();
        }
        // Used for merging and comparison, with the visitor deciding per field. visitLong receives
        // both presence flags and both values; visitMessage combines or compares the two
        // references, null included.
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
          // Presence is combined only when merging: a field present in either message ends up
          // present. Other visitors leave the mask untouched.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until 0, which marks the end of input, or until parseUnknownField declines a
        // tag, as it does for an end-group tag. Known tags fill their fields and all others are
        // stored as unknown fields. After the loop, control falls into GET_DEFAULT_INSTANCE, which
        // supplies the return value.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag is field number << 3 | wire type, so 8 is field 1 as a varint and 26 is
              // field 3 length-delimited.
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 is returned only once the input is exhausted.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognized tags are skipped over but stored, so writeTo can emit them again.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // The bit is set before the read; if readUInt64 throws, the catch below reports
                // the partly filled message.
                case 8: {
                  bitField0_ |= 0x00000001;
                  deviceID_ = input.readUInt64();
                  break;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                  bitField0_ |= 0x00000002;
                  commandID_ = input.readUInt64();
                  break;
                }
                // A second occurrence of field 3 merges into the first rather than replacing it:
                // the earlier value becomes a builder, the new one is read, and it is merged on
                // top.
                case 26: {
                  MaxIOConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = config_.toBuilder();
                  }
                  // readMessage reads the nested length prefix and parses only that many bytes, so
                  // a malformed nested message raises InvalidProtocolBufferException here.
                  config_ = input.readMessage(MaxIOConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(config_);
                    config_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 1026 is field 128, length-delimited; repeated occurrences merge in the same
                // way as field 3.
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
            // Attaches the partly filled message so callers can see what was read before the
            // failure. The library's parse methods unwrap the RuntimeException and rethrow the
            // InvalidProtocolBufferException inside it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException carrying the same
            // message text, so callers deal with one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also the exit of MERGE_FROM_STREAM, which falls through into this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking: the unsynchronized test avoids the lock once a parser exists,
        // and the volatile PARSER makes the fully built parser visible to other threads. Two
        // callers racing here still end up sharing one parser, because the second test runs under
        // the class lock.
        case GET_PARSER: {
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
      // Reached only for operations not listed above.
      throw new UnsupportedOperationException();
    }


    /**
     * Shared immutable instance: getters of enclosing messages return it for an absent field, and
     * parsers and builders use it as their template.
     */
    private static final ReportMaxIOConfig DEFAULT_INSTANCE;
    static {
      // Created and frozen during class initialization, before any caller can obtain it;
      // makeImmutable runs MAKE_IMMUTABLE and freezes the instance's unknown fields.
      DEFAULT_INSTANCE = new ReportMaxIOConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returned for absent ReportMaxIOConfig fields elsewhere and used as the parsing template.
     */
    public static ReportMaxIOConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER; volatile so other threads see a completely constructed parser.
     */
    private static volatile com.google.protobuf.Parser<ReportMaxIOConfig> PARSER;

    /**
     * Goes through getParserForType, which runs the GET_PARSER case, so the parser is created on
     * first use.
     */
    public static com.google.protobuf.Parser<ReportMaxIOConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Holds three optional sections: system (field 6), ios (7) and telemetry (9). MaxConfig uses the
   * same numbers and types for those sections, so a MaxIOConfig's bytes parse as a MaxConfig
   * carrying only those three, and a MaxConfig parsed here keeps its other sections as unknown
   * fields.
   */
  public static final class MaxIOConfig extends
      GeneratedMessageLite<
        MaxIOConfig, MaxIOConfig.Builder> implements
      MaxIOConfigOrBuilder {
    /**
     * The explicit nulls match the field defaults; every section starts absent with its bit clear.
     */
    private MaxIOConfig() {
      system_ = null;
      ios_ = null;
      telemetry_ = null;
    }
    /**
     * Presence mask: 0x1 system, 0x2 ios, 0x4 telemetry. Bit positions are local to this class;
     * MaxConfig stores its system presence at 0x20, so masks cannot be copied between the two.
     */
    private int bitField0_;
    /**
     * Field 6 is length-delimited, with tag 6 << 3 | 2 = 50.
     */
    public static final int SYSTEM_FIELD_NUMBER = 6;
    /**
     * Null when absent; getSystem substitutes SystemConfig's default instance.
     */
    private SystemConfig system_;
    public boolean hasSystem() {
      // Answers from bit 0x1 only, not from whether system_ is null.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public SystemConfig getSystem() {
      // Never null, so chained reads such as getSystem().getLowPower() work on an absent section
      // and yield defaults.
      return system_ == null ? SystemConfig.getDefaultInstance() : system_;
    }
    private void setSystem(SystemConfig value) {
      // Refusing null keeps bit 0x1 from marking a null reference.
      if (value == null) {
        throw new NullPointerException();
      }
      this.system_ = value;
      bitField0_ |= 0x00000001;
    }
    private void setSystem(
        SystemConfig.Builder builderForValue) {
      // Builds the sub-message now; later edits to the builder do not reach this message.
      this.system_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Field-wise merge into an existing non-default value, otherwise adoption of value as is. Bit
     * 0x1 is set either way.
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
     * Nulls the section and clears bit 0x1, so writeTo omits field 6.
     */
    private void clearSystem() {  system_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * Field 7, with tag 7 << 3 | 2 = 58.
     */
    public static final int IOS_FIELD_NUMBER = 7;
    /**
     * Null when absent; getIos returns IOsConfig's default instance.
     */
    private LantavexGpio.IOsConfig ios_;
    public boolean hasIos() {
      // Bit 0x2 records ios presence.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LantavexGpio.IOsConfig getIos() {
      return ios_ == null ? LantavexGpio.IOsConfig.getDefaultInstance() : ios_;
    }
    private void setIos(LantavexGpio.IOsConfig value) {
      // Null is refused before the store, so bit 0x2 only ever accompanies a real message.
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
    /**
     * Same merge rule as mergeSystem, applied to ios and bit 0x2.
     */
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
    /**
     * Clears ios and bit 0x2.
     */
    private void clearIos() {  ios_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Field 9, with tag 74. Field 8 is not handled by this class, so a tag carrying it becomes an
     * unknown field.
     */
    public static final int TELEMETRY_FIELD_NUMBER = 9;
    /**
     * Null when absent; getTelemetry substitutes the default TelemetryConfig.
     */
    private LantavexTelemetry.TelemetryConfig telemetry_;
    public boolean hasTelemetry() {
      // Bit 0x4, the last bit this class uses.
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
    /**
     * Merges into an existing non-default telemetry section, or adopts value.
     */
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
    /**
     * Clears telemetry and bit 0x4.
     */
    private void clearTelemetry() {  telemetry_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Writes sections 6, 7 and 9 in that order when their bits are set, then the unknown fields.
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
     * Cached after the first computation, starting from -1; sums the same sections writeTo emits.
     * A 20-byte system section alone gives 1 + 1 + 20 = 22.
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

    /**
     * No field here is required, so parseFrom rejects only malformed bytes, never an incomplete
     * message.
     */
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
    /**
     * Length-prefixed read; returns null at end of stream.
     */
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
     * A builder with all three sections absent; build() always succeeds because nothing is
     * required.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LantavexConfig.MaxIOConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for MaxIOConfig; each mutator calls copyOnWrite, delegates to the private
     * setter and returns this.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LantavexConfig.MaxIOConfig, Builder> implements
        LantavexConfig.MaxIOConfigOrBuilder {
      // Construct using LantavexConfig.MaxIOConfig.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Reads straight from the working instance.
       */
      public boolean hasSystem() {
        return instance.hasSystem();
      }
      public SystemConfig getSystem() {
        return instance.getSystem();
      }
      public Builder setSystem(SystemConfig value) {
        // Copies the working instance first if it was already handed out by build(), then stores
        // system.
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
      /**
       * Merges system into any existing non-default section, otherwise adopts it.
       */
      public Builder mergeSystem(SystemConfig value) {
        copyOnWrite();
        instance.mergeSystem(value);
        return this;
      }
      /**
       * Makes system absent in the working instance.
       */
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
      /**
       * A null value throws NullPointerException from the instance setter.
       */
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
      /**
       * Merge or adopt, applied to the ios section.
       */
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
      /**
       * A null value throws NullPointerException.
       */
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
      /**
       * Merge or adopt, applied to the telemetry section.
       */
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
    /**
     * Same dispatch as the other messages, but MERGE_FROM_STREAM returns DEFAULT_INSTANCE
     * explicitly instead of falling into the next case.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LantavexConfig.MaxIOConfig();
        }
        // Always reports initialized: no field is required and nested sections are not inspected,
        // so this class keeps no cache for the answer.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No repeated fields, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each section goes through visitMessage; when merging, presence bits are ORed so a
        // section present in either message stays present.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          LantavexConfig.MaxIOConfig other = (LantavexConfig.MaxIOConfig) arg1;
          system_ = visitor.visitMessage(system_, other.system_);
          ios_ = visitor.visitMessage(ios_, other.ios_);
          telemetry_ = visitor.visitMessage(telemetry_, other.telemetry_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // The loop ends at tag 0 or when parseUnknownField declines a tag. Unknown tags, including
        // sections of MaxConfig that this class lacks, are kept and written back out.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 50 is field 6; a repeated occurrence merges into the earlier system value.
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
                // Tag 58 is field 7, merged on repeat like field 6.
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
                // Tag 74 is field 9, telemetry, also merged on repeat.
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
            // Partial message attached; the library unwraps the RuntimeException in its parse
            // methods.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
          // The value the runtime expects back after a stream merge.
          return DEFAULT_INSTANCE;
        }
        // Lazily built parser with double-checked locking over the volatile PARSER.
        case GET_PARSER: {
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
     * Frozen shared instance returned for absent MaxIOConfig fields and used as the parsing
     * template.
     */
    private static final LantavexConfig.MaxIOConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MaxIOConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static LantavexConfig.MaxIOConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so the lazily built parser is fully visible across threads.
     */
    private static volatile Parser<MaxIOConfig> PARSER;

    public static Parser<MaxIOConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by MaxIOConfig and its Builder.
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

    /**
     * Report envelope like ReportMaxIOConfig, but field 3 carries a full MaxConfig. The same three
     * fields are required, and the initialization check also descends into the config, so a config
     * whose lora section is incomplete makes the whole report incomplete.
     */
    public static final class ReportMaxConfig extends
            GeneratedMessageLite<ReportMaxConfig, ReportMaxConfig.Builder> implements
            ReportMaxConfigOrBuilder {
        /**
         * Private; instances come from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE or the Builder.
         */
        private ReportMaxConfig() {
        }

        /**
         * Presence mask: 0x1 deviceID, 0x2 commandID, 0x4 config, 0x8 customerData.
         */
        private int bitField0_;
        /**
         * Initialization cache: -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;
        public static final int DEVICEID_FIELD_NUMBER = 1;
        /**
         * A uint64 kept in a signed long; values from 2^63 read back negative.
         */
        private long deviceID_;

        @Override
        public boolean hasDeviceID() {
            // Presence comes from bit 0x1; an explicit 0 still counts as set.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getDeviceID() {
            return deviceID_;
        }

        private void setDeviceID(long value) {
            // Bit and value are set together; reached only through the Builder after copyOnWrite.
            bitField0_ |= 0x00000001;
            deviceID_ = value;
        }

        private void clearDeviceID() {
            // Clearing makes the report incomplete again.
            bitField0_ = (bitField0_ & ~0x00000001);
            deviceID_ = 0L;
        }

        public static final int COMMANDID_FIELD_NUMBER = 2;
        /**
         * Same unsigned handling as deviceID_.
         */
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
            // Bit 0x2 is set before the store.
            bitField0_ |= 0x00000002;
            commandID_ = value;
        }

        private void clearCommandID() {
            bitField0_ = (bitField0_ & ~0x00000002);
            commandID_ = 0L;
        }

        public static final int CONFIG_FIELD_NUMBER = 3;
        /**
         * Null when absent; getConfig returns MaxConfig's default instance in that case.
         */
        private LantavexConfig.MaxConfig config_;

        @Override
        public boolean hasConfig() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public LantavexConfig.MaxConfig getConfig() {
            // Never null, so getConfig().isInitialized() in the check below works even for an
            // absent config, although hasConfig is tested first.
            return config_ == null ? LantavexConfig.MaxConfig.getDefaultInstance() : config_;
        }

        private void setConfig(LantavexConfig.MaxConfig value) {
            if (value == null) {
                // throw null raises a NullPointerException, the same outcome as the explicit throw
                // used in other setters.
                throw null;
            }
            config_ = value;
            bitField0_ |= 0x00000004;
        }

        private void setConfig(
                LantavexConfig.MaxConfig.Builder builderForValue) {
            // The sub-builder is built here, and MaxConfig's build() applies its own
            // initialization check, so an incomplete lora section throws at this call.
            config_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }

        /**
         * Merges into an existing non-default config or adopts value. buildPartial lets an
         * incomplete merged config through; the report's own check catches it later.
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

        private void clearConfig() {
            // Clears the reference and bit 0x4, leaving the report incomplete.
            config_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int CUSTOMERDATA_FIELD_NUMBER = 128;
        /**
         * Optional section, outside the initialization check.
         */
        private LantavexCustomerData.CustomerData customerData_;

        @Override
        public boolean hasCustomerData() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public LantavexCustomerData.CustomerData getCustomerData() {
            // Never null; hasCustomerData tells whether field 128 was present.
            return customerData_ == null ? LantavexCustomerData.CustomerData.getDefaultInstance() : customerData_;
        }

        private void setCustomerData(LantavexCustomerData.CustomerData value) {
            if (value == null) {
                // Null is refused with the NullPointerException that throw null produces.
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

        /**
         * Merge or adopt, then set bit 0x8.
         */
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

        /**
         * Writes fields 1, 2, 3 and 128 in ascending order when present, then the unknown fields.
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
                // The nested MaxConfig is written with tag 26 and a length prefix taken from its
                // cached size.
                output.writeMessage(3, getConfig());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeMessage(128, getCustomerData());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Computed once and cached; sums the same fields writeTo writes, including the two-byte
         * tag for field 128.
         */
        @Override
        public int getSerializedSize() {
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
                size += CodedOutputStream
                        .computeMessageSize(128, getCustomerData());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing rejects input lacking deviceID, commandID or config, and also input whose config
         * fails MaxConfig's own check.
         */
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

        /**
         * Length-prefixed read; returns null at end of stream.
         */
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

        /**
         * Builder with all fields absent; build() throws until the required fields are set and the
         * config passes its own check.
         */
        public static LantavexConfig.ReportMaxConfig.Builder newBuilder() {
            return (LantavexConfig.ReportMaxConfig.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static LantavexConfig.ReportMaxConfig.Builder newBuilder(LantavexConfig.ReportMaxConfig prototype) {
            return (LantavexConfig.ReportMaxConfig.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front for ReportMaxConfig with copy-on-write mutators that return this.
         */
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
                // copyOnWrite runs first, so previously built reports are not changed.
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
            /**
             * Null throws NullPointerException inside the instance setter.
             */
            public Builder setConfig(LantavexConfig.MaxConfig value) {
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }
            /**
             * The nested build() checks MaxConfig's lora section and throws if it is incomplete.
             */
            public Builder setConfig(
                    LantavexConfig.MaxConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setConfig(builderForValue);
                return this;
            }
            /**
             * Merge or adopt; no initialization check happens at this point.
             */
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
            /**
             * Makes customerData absent.
             */
            public Builder clearCustomerData() {
                copyOnWrite();
                instance.clearCustomerData();
                return this;
            }
        }

        /**
         * Same dispatch pattern; MERGE_FROM_STREAM falls through into GET_DEFAULT_INSTANCE for its
         * return value.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new LantavexConfig.ReportMaxConfig();
                }
                // A non-null return means initialized; a cached 1 or 0 short-circuits the checks.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // Unboxes the memoize flag passed as arg0.
                    boolean shouldMemoize = ((Boolean) arg0);
                    // The checks run in field order and stop at the first failure; the result is
                    // cached only when asked.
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
                    // The nested check makes this envelope stricter than ReportMaxIOConfig:
                    // MaxConfig fails when its lora section is present but incomplete.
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
                // No repeated fields to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new LantavexConfig.ReportMaxConfig.Builder();
                }
                // Merges or compares each field; presence bits are ORed only by the merge visitor.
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
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Here the try sits inside the loop, so each tag read has its own handler; the
                // first failure still ends parsing with a wrapped exception carrying the partial
                // report.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint.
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
                                // Tag 26; a repeated field 3 merges into the earlier config.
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
                                // field 128, length-delimited
                                case 1026: {
                                    LantavexCustomerData.CustomerData.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                        subBuilder = customerData_.toBuilder();
                                    }
                                    // The nested CustomerData is read within its own length
                                    // prefix.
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
                            // Partial message attached; the library unwraps this in its parse
                            // methods.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking over the volatile PARSER, so the parser is built once
                    // and the lock is skipped afterward.
                    if (PARSER == null) {
                        synchronized (LantavexConfig.ReportMaxConfig.class) {
                            if (PARSER == null) {
                                // Uses the raw type here; the result still parses ReportMaxConfig
                                // because it is built from DEFAULT_INSTANCE.
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for operations outside the listed ones.
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen shared instance used for absent fields and as the parsing template.
         */
        private static final LantavexConfig.ReportMaxConfig DEFAULT_INSTANCE;

        static {
            // Created and frozen in the static initializer, so it is ready before any parse.
            DEFAULT_INSTANCE = new LantavexConfig.ReportMaxConfig();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LantavexConfig.ReportMaxConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Set lazily by GET_PARSER.
         */
        private static volatile Parser<LantavexConfig.ReportMaxConfig> PARSER;

        public static Parser<LantavexConfig.ReportMaxConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by ReportMaxConfig and its Builder.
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

  /**
   * Read-only view for ChangeMaxConfig and its Builder; it adds fileinfo and has no customer data
   * accessor.
   */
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

  /**
   * Change request: ids in fields 1 and 2, a required MaxConfig in field 3 and an optional
   * FileInfo in field 4. Its initialization check also runs the nested check of config and, when
   * present, that of fileinfo.
   */
  public  static final class ChangeMaxConfig extends
      GeneratedMessageLite<
          ChangeMaxConfig, ChangeMaxConfig.Builder> implements
      ChangeMaxConfigOrBuilder {
    private ChangeMaxConfig() {
    }
    /**
     * Presence mask: 0x1 deviceID, 0x2 commandID, 0x4 config, 0x8 fileinfo.
     */
    private int bitField0_;
    /**
     * -1 unknown, 0 incomplete, 1 complete; written only when memoization is requested.
     */
    private byte memoizedIsInitialized = -1;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    /**
     * A uint64 kept in a signed long.
     */
    private long deviceID_;
    public boolean hasDeviceID() {
      // Presence bit 0x1, independent of the stored value.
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
      // A zero value with a cleared bit matches a field that was never set.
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
    /**
     * Null when absent; the getter falls back to the default MaxConfig.
     */
    private LantavexConfig.MaxConfig config_;
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public LantavexConfig.MaxConfig getConfig() {
      return config_ == null ? LantavexConfig.MaxConfig.getDefaultInstance() : config_;
    }
    private void setConfig(LantavexConfig.MaxConfig value) {
      if (value == null) {
        // throw null raises a NullPointerException.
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
     * Merges into an existing non-default config or adopts value; bit 0x4 is set either way.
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
    private void clearConfig() {  config_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Field 4 is length-delimited, with tag 4 << 3 | 2 = 34.
     */
    public static final int FILEINFO_FIELD_NUMBER = 4;
    /**
     * Optional; when present its own initialization check must pass, when absent it is ignored.
     */
    private LantavexFiletransfer.FileInfo fileinfo_;
    public boolean hasFileinfo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public LantavexFiletransfer.FileInfo getFileinfo() {
      // Never null; falls back to FileInfo's default instance.
      return fileinfo_ == null ? LantavexFiletransfer.FileInfo.getDefaultInstance() : fileinfo_;
    }
    private void setFileinfo(LantavexFiletransfer.FileInfo value) {
      if (value == null) {
        // Null is refused.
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
     * Merge or adopt, setting bit 0x8.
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
    /**
     * Clears fileinfo, after which the initialization check skips it.
     */
    private void clearFileinfo() {  fileinfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Fields 1 to 4 in order, then the unknown fields.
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

    /**
     * Cached from -1 on the first call. A 30-byte fileinfo adds 1 + 1 + 30 = 32 bytes for field 4.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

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
        size += CodedOutputStream
          .computeMessageSize(4, getFileinfo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Rejects input with absent required fields or failing nested checks.
     */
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
     * A builder with everything absent.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LantavexConfig.ChangeMaxConfig prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Copy-on-write builder for ChangeMaxConfig.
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
      /**
       * Null throws NullPointerException.
       */
      public Builder setConfig(LantavexConfig.MaxConfig value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
        }
      /**
       * The nested build() throws when the MaxConfig builder holds an incomplete lora section.
       */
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
      /**
       * Merge or adopt, applied to fileinfo.
       */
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
    /**
     * Dispatch as in the other envelopes; MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LantavexConfig.ChangeMaxConfig();
        }
        // Null means incomplete; the cached byte answers repeat calls.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Three presence checks in field order.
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
          // The config must also pass MaxConfig's own check.
          if (!getConfig().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // fileinfo is optional: absent passes, and present must itself be initialized.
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
        // Fields are merged or compared one by one; bits are ORed only when merging.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
              (GeneratedMessageLite.Visitor) arg0;
          LantavexConfig.ChangeMaxConfig other = (LantavexConfig.ChangeMaxConfig) arg1;
          deviceID_ = visitor.visitLong(hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          config_ = visitor.visitMessage(config_, other.config_);
          fileinfo_ = visitor.visitMessage(fileinfo_, other.fileinfo_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop as in the other messages, ending at tag 0 or at a declined unknown tag.
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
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
                // Tag 34 is field 4, fileinfo; repeated occurrences merge.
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
            // Partial message attached; unwrapped by the library.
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
        // Reads the volatile field into a local once, so the fast path costs a single volatile
        // read and the parser returned is the one that was tested.
        case GET_PARSER: {
          Parser<LantavexConfig.ChangeMaxConfig> parser = PARSER;
          if (parser == null) {
            synchronized (LantavexConfig.ChangeMaxConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LantavexConfig.ChangeMaxConfig>(
                        DEFAULT_INSTANCE);
                // Published only after it is fully constructed.
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    // Operations outside the cases above.
    throw new UnsupportedOperationException();
    }


    /**
     * Frozen shared default instance.
     */
    private static final LantavexConfig.ChangeMaxConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LantavexConfig.ChangeMaxConfig();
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

  /**
   * <pre>
   * Mensagem Max de configurações do equipamento
   * </pre>
   */
  public  static final class MaxConfig extends
      com.google.protobuf.GeneratedMessageLite<
          MaxConfig, MaxConfig.Builder> implements
      MaxConfigOrBuilder {
    /**
     * Constants for the section field numbers; fields 1 and 2 are declared further down. Numbers 8
     * and 13 have no section here, so tags carrying them end up as unknown fields.
     */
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
    /**
     * Built lazily by GET_PARSER; volatile for visibility across threads.
     */
    private static volatile Parser<MaxConfig> PARSER;
    /**
     * Built at class initialization and frozen in the static block below; getters of enclosing
     * messages return it for an absent config.
     */
    private static final LantavexConfig.MaxConfig DEFAULT_INSTANCE = new LantavexConfig.MaxConfig();
        // -1 unknown, 0 not initialized, 1 initialized
        private byte memoizedIsInitialized = -1;

    static {
      // Freezes the default instance before any caller can obtain it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private; all fourteen sections start absent.
     */
    private MaxConfig() {
    }
    /**
     * Presence mask, one bit per section in field order, from 0x1 positionInterval (field 1) to
     * 0x2000 wifiConnectivity (field 16). Once gaps appear, bits no longer follow field numbers:
     * telemetry is field 9 but bit 0x80, and gps is field 10 but bit 0x100.
     */
    private int bitField0_;
    /**
     * Field 1, tag 10.
     */
    public static final int POSITIONINTERVAL_FIELD_NUMBER = 1;
    /**
     * Null when absent; the getter falls back to the default PositionInterval.
     */
    private LantavexTransmission.PositionInterval positionInterval_;
    @Override
    public boolean hasPositionInterval() {
      // Bit 0x1 records positionInterval presence.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public LantavexTransmission.PositionInterval getPositionInterval() {
      // Never null, so callers can read nested values without checking.
      return positionInterval_ == null ? LantavexTransmission.PositionInterval.getDefaultInstance() : positionInterval_;
    }
    private void setPositionInterval(LantavexTransmission.PositionInterval value) {
      // throw null raises NullPointerException, keeping bit 0x1 from marking a null reference.
      if (value == null) {
        throw null;
      }
      positionInterval_ = value;
      bitField0_ |= 0x00000001;
      }
    private void setPositionInterval(
        LantavexTransmission.PositionInterval.Builder builderForValue) {
      // Builds the sub-message now; later edits to the builder are not seen.
      positionInterval_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    /**
     * Merges into an existing non-default value or adopts value, then sets bit 0x1.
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
     * Nulls the section and clears bit 0x1.
     */
    private void clearPositionInterval() {  positionInterval_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    /**
     * Field 2, tag 18.
     */
    public static final int GPRS_FIELD_NUMBER = 2;
    /**
     * Null when absent; the getter falls back to the default GprsTransmissionConfig.
     */
    private LantavexTransmission.GprsTransmissionConfig gprs_;
    @Override
    public boolean hasGprs() {
      // Bit 0x2 records gprs presence.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public LantavexTransmission.GprsTransmissionConfig getGprs() {
      return gprs_ == null ? LantavexTransmission.GprsTransmissionConfig.getDefaultInstance() : gprs_;
    }
    private void setGprs(LantavexTransmission.GprsTransmissionConfig value) {
      // Null is refused before bit 0x2 is set.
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
    /**
     * Merge or adopt on bit 0x2.
     */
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
    /**
     * Clears gprs and its bit.
     */
    private void clearGprs() {  gprs_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Field 3, tag 26, bit 0x4.
     */
    private br.com.lantavex.LantavexTransmission.GprsConnectivityConfig gprsConnectivity_;
    

    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    @Override
    public boolean hasGprsConnectivity() {
      // Presence from bit 0x4 alone.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.GprsConnectivityConfig getGprsConnectivity() {
      // Never null; falls back to the default GprsConnectivityConfig.
      return gprsConnectivity_ == null ? br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.getDefaultInstance() : gprsConnectivity_;
    }
    private void setGprsConnectivity(br.com.lantavex.LantavexTransmission.GprsConnectivityConfig value) {
      // Null is refused before bit 0x4 is set.
      if (value == null) {
    throw null;
  }
  gprsConnectivity_ = value;
  bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    private void setGprsConnectivity(
        br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.Builder builderForValue) {
      // The sub-builder is built immediately.
      gprsConnectivity_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    private void mergeGprsConnectivity(br.com.lantavex.LantavexTransmission.GprsConnectivityConfig value) {
      // Merge or adopt, then bit 0x4.
      if (gprsConnectivity_ != null &&
        gprsConnectivity_ != br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.getDefaultInstance()) {
      gprsConnectivity_ =
        br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.newBuilder(gprsConnectivity_).mergeFrom(value).buildPartial();
    } else {
      gprsConnectivity_ = value;
    }
    bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    private void clearGprsConnectivity() {  gprsConnectivity_ = null;
      // Clears bit 0x4 after nulling the section.
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Field 4, tag 34, bit 0x8.
     */
    private br.com.lantavex.LantavexTransmission.SmsConfig sms_;
    

    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    @Override
    public boolean hasSms() {
      // Presence from bit 0x8.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.SmsConfig getSms() {
      // Never null; falls back to the default SmsConfig.
      return sms_ == null ? br.com.lantavex.LantavexTransmission.SmsConfig.getDefaultInstance() : sms_;
    }
    private void setSms(br.com.lantavex.LantavexTransmission.SmsConfig value) {
      // Null is refused.
      if (value == null) {
    throw null;
  }
  sms_ = value;
  bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    private void setSms(
        br.com.lantavex.LantavexTransmission.SmsConfig.Builder builderForValue) {
      sms_ = builderForValue.build();
    bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    private void mergeSms(br.com.lantavex.LantavexTransmission.SmsConfig value) {
      // Merge or adopt, then bit 0x8.
      if (sms_ != null &&
        sms_ != br.com.lantavex.LantavexTransmission.SmsConfig.getDefaultInstance()) {
      sms_ =
        br.com.lantavex.LantavexTransmission.SmsConfig.newBuilder(sms_).mergeFrom(value).buildPartial();
    } else {
      sms_ = value;
    }
    bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    private void clearSms() {  sms_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Field 5, tag 42, bit 0x10.
     */
    private br.com.lantavex.LantavexTransmission.BluetoothConfig bluetooth_;
    

    /**
     * <pre>
     * Dados de conectividade do Módulo Bluetooth
     * </pre>
     */
    @Override
    public boolean hasBluetooth() {
      // Presence from bit 0x10.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo Bluetooth
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.BluetoothConfig getBluetooth() {
      return bluetooth_ == null ? br.com.lantavex.LantavexTransmission.BluetoothConfig.getDefaultInstance() : bluetooth_;
    }
    private void setBluetooth(br.com.lantavex.LantavexTransmission.BluetoothConfig value) {
      // Null is refused.
      if (value == null) {
    throw null;
  }
  bluetooth_ = value;
  bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo Bluetooth
     * </pre>
     */
    private void setBluetooth(
        br.com.lantavex.LantavexTransmission.BluetoothConfig.Builder builderForValue) {
      bluetooth_ = builderForValue.build();
    bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo Bluetooth
     * </pre>
     */
    private void mergeBluetooth(br.com.lantavex.LantavexTransmission.BluetoothConfig value) {
      // Merge or adopt, then bit 0x10.
      if (bluetooth_ != null &&
        bluetooth_ != br.com.lantavex.LantavexTransmission.BluetoothConfig.getDefaultInstance()) {
      bluetooth_ =
        br.com.lantavex.LantavexTransmission.BluetoothConfig.newBuilder(bluetooth_).mergeFrom(value).buildPartial();
    } else {
      bluetooth_ = value;
    }
    bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo Bluetooth
     * </pre>
     */
    private void clearBluetooth() {  bluetooth_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    /**
     * Field 6, tag 50, bit 0x20; the same type and field number as MaxIOConfig's system section,
     * which keeps the bytes of the two messages compatible for this section.
     */
    private SystemConfig system_;
    

    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    @Override
    public boolean hasSystem() {
      // Presence from bit 0x20.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    @Override
    public SystemConfig getSystem() {
      // Never null, falling back to SystemConfig's default instance.
      return system_ == null ? SystemConfig.getDefaultInstance() : system_;
    }
    private void setSystem(SystemConfig value) {
      if (value == null) {
    throw null;
  }
  system_ = value;
  bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    private void setSystem(
        SystemConfig.Builder builderForValue) {
      system_ = builderForValue.build();
    bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    private void mergeSystem(SystemConfig value) {
      // Merge or adopt, then bit 0x20.
      if (system_ != null &&
        system_ != SystemConfig.getDefaultInstance()) {
      system_ =
        SystemConfig.newBuilder(system_).mergeFrom(value).buildPartial();
    } else {
      system_ = value;
    }
    bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    private void clearSystem() {  system_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    /**
     * Field 7, tag 58, bit 0x40.
     */
    private br.com.lantavex.LantavexGpio.IOsConfig ios_;
    

    /**
     * <pre>
     * Dados de configuração das IOs
     * </pre>
     */
    @Override
    public boolean hasIos() {
      // Presence from bit 0x40.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * Dados de configuração das IOs
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexGpio.IOsConfig getIos() {
      return ios_ == null ? br.com.lantavex.LantavexGpio.IOsConfig.getDefaultInstance() : ios_;
    }
    private void setIos(br.com.lantavex.LantavexGpio.IOsConfig value) {
      if (value == null) {
    throw null;
  }
  ios_ = value;
  bitField0_ |= 0x00000040;
    }
    /**
     * <pre>
     * Dados de configuração das IOs
     * </pre>
     */
    private void setIos(
        br.com.lantavex.LantavexGpio.IOsConfig.Builder builderForValue) {
      ios_ = builderForValue.build();
    bitField0_ |= 0x00000040;
    }
    /**
     * <pre>
     * Dados de configuração das IOs
     * </pre>
     */
    private void mergeIos(br.com.lantavex.LantavexGpio.IOsConfig value) {
      // Merge or adopt, then bit 0x40.
      if (ios_ != null &&
        ios_ != br.com.lantavex.LantavexGpio.IOsConfig.getDefaultInstance()) {
      ios_ =
        br.com.lantavex.LantavexGpio.IOsConfig.newBuilder(ios_).mergeFrom(value).buildPartial();
    } else {
      ios_ = value;
    }
    bitField0_ |= 0x00000040;
    }
    /**
     * <pre>
     * Dados de configuração das IOs
     * </pre>
     */
    private void clearIos() {  ios_ = null;
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    /**
     * Field 9, tag 74, bit 0x80.
     */
    private br.com.lantavex.LantavexTelemetry.TelemetryConfig telemetry_;
    

    /**
     * <pre>
     * Dados da configuração de Telemetria
     * </pre>
     */
    @Override
    public boolean hasTelemetry() {
      // Presence from bit 0x80.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <pre>
     * Dados da configuração de Telemetria
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTelemetry.TelemetryConfig getTelemetry() {
      return telemetry_ == null ? br.com.lantavex.LantavexTelemetry.TelemetryConfig.getDefaultInstance() : telemetry_;
    }
    private void setTelemetry(br.com.lantavex.LantavexTelemetry.TelemetryConfig value) {
      if (value == null) {
    throw null;
  }
  telemetry_ = value;
  bitField0_ |= 0x00000080;
    }
    /**
     * <pre>
     * Dados da configuração de Telemetria
     * </pre>
     */
    private void setTelemetry(
        br.com.lantavex.LantavexTelemetry.TelemetryConfig.Builder builderForValue) {
      telemetry_ = builderForValue.build();
    bitField0_ |= 0x00000080;
    }
    /**
     * <pre>
     * Dados da configuração de Telemetria
     * </pre>
     */
    private void mergeTelemetry(br.com.lantavex.LantavexTelemetry.TelemetryConfig value) {
      // Merge or adopt, then bit 0x80.
      if (telemetry_ != null &&
        telemetry_ != br.com.lantavex.LantavexTelemetry.TelemetryConfig.getDefaultInstance()) {
      telemetry_ =
        br.com.lantavex.LantavexTelemetry.TelemetryConfig.newBuilder(telemetry_).mergeFrom(value).buildPartial();
    } else {
      telemetry_ = value;
    }
    bitField0_ |= 0x00000080;
    }
    /**
     * <pre>
     * Dados da configuração de Telemetria
     * </pre>
     */
    private void clearTelemetry() {  telemetry_ = null;
      bitField0_ = (bitField0_ & ~0x00000080);
    }

    /**
     * Field 10, tag 82, bit 0x100.
     */
    private br.com.lantavex.LantavexGps.GpsConfig gps_;
    

    /**
     * <pre>
     * Dados de configuração do Módulo GPS
     * </pre>
     */
    @Override
    public boolean hasGps() {
      // Presence from bit 0x100.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <pre>
     * Dados de configuração do Módulo GPS
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexGps.GpsConfig getGps() {
      return gps_ == null ? br.com.lantavex.LantavexGps.GpsConfig.getDefaultInstance() : gps_;
    }
    private void setGps(br.com.lantavex.LantavexGps.GpsConfig value) {
      if (value == null) {
    throw null;
  }
  gps_ = value;
  bitField0_ |= 0x00000100;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo GPS
     * </pre>
     */
    private void setGps(
        br.com.lantavex.LantavexGps.GpsConfig.Builder builderForValue) {
      gps_ = builderForValue.build();
    bitField0_ |= 0x00000100;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo GPS
     * </pre>
     */
    private void mergeGps(br.com.lantavex.LantavexGps.GpsConfig value) {
      // Merge or adopt, then bit 0x100.
      if (gps_ != null &&
        gps_ != br.com.lantavex.LantavexGps.GpsConfig.getDefaultInstance()) {
      gps_ =
        br.com.lantavex.LantavexGps.GpsConfig.newBuilder(gps_).mergeFrom(value).buildPartial();
    } else {
      gps_ = value;
    }
    bitField0_ |= 0x00000100;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo GPS
     * </pre>
     */
    private void clearGps() {  gps_ = null;
      bitField0_ = (bitField0_ & ~0x00000100);
    }

    /**
     * Field 11, tag 90, bit 0x200; the only section whose contents IS_INITIALIZED inspects.
     */
    private br.com.lantavex.LantavexLora.LoraConfig lora_;
    

    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    @Override
    public boolean hasLora() {
      // Presence from bit 0x200, which IS_INITIALIZED reads before checking the section's
      // contents.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexLora.LoraConfig getLora() {
      return lora_ == null ? br.com.lantavex.LantavexLora.LoraConfig.getDefaultInstance() : lora_;
    }
    private void setLora(br.com.lantavex.LantavexLora.LoraConfig value) {
      if (value == null) {
    throw null;
  }
  lora_ = value;
  bitField0_ |= 0x00000200;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    private void setLora(
        br.com.lantavex.LantavexLora.LoraConfig.Builder builderForValue) {
      // LoraConfig's build() runs its own initialization check here, so an incomplete section
      // throws.
      lora_ = builderForValue.build();
    bitField0_ |= 0x00000200;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    private void mergeLora(br.com.lantavex.LantavexLora.LoraConfig value) {
      // Merge uses buildPartial, so an incomplete lora section is accepted here and caught later
      // by this message's check.
      if (lora_ != null &&
        lora_ != br.com.lantavex.LantavexLora.LoraConfig.getDefaultInstance()) {
      lora_ =
        br.com.lantavex.LantavexLora.LoraConfig.newBuilder(lora_).mergeFrom(value).buildPartial();
    } else {
      lora_ = value;
    }
    bitField0_ |= 0x00000200;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    private void clearLora() {  lora_ = null;
      bitField0_ = (bitField0_ & ~0x00000200);
    }

    /**
     * Field 12, tag 98, bit 0x400; holds a nested UserConfig.
     */
    private UserConfig user_;
    

    /**
     * <pre>
     * Configurações do Usuário
     * </pre>
     */
    @Override
    public boolean hasUser() {
      // Presence from bit 0x400.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <pre>
     * Configurações do Usuário
     * </pre>
     */
    @Override
    public UserConfig getUser() {
      return user_ == null ? UserConfig.getDefaultInstance() : user_;
    }
    private void setUser(UserConfig value) {
      if (value == null) {
    throw null;
  }
  user_ = value;
  bitField0_ |= 0x00000400;
    }
    /**
     * <pre>
     * Configurações do Usuário
     * </pre>
     */
    private void setUser(
        UserConfig.Builder builderForValue) {
      user_ = builderForValue.build();
    bitField0_ |= 0x00000400;
    }
    /**
     * <pre>
     * Configurações do Usuário
     * </pre>
     */
    private void mergeUser(UserConfig value) {
      // Merge or adopt, then bit 0x400.
      if (user_ != null &&
        user_ != UserConfig.getDefaultInstance()) {
      user_ =
        UserConfig.newBuilder(user_).mergeFrom(value).buildPartial();
    } else {
      user_ = value;
    }
    bitField0_ |= 0x00000400;
    }
    /**
     * <pre>
     * Configurações do Usuário
     * </pre>
     */
    private void clearUser() {  user_ = null;
      bitField0_ = (bitField0_ & ~0x00000400);
    }

    /**
     * Field 14, tag 114, bit 0x800; field 13 is skipped.
     */
    private br.com.lantavex.LantavexSigfox.SigfoxConfig sigfox_;
    

    /**
     * <pre>
     * Configurações do módulo Sigfox
     * </pre>
     */
    @Override
    public boolean hasSigfox() {
      // Presence from bit 0x800.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <pre>
     * Configurações do módulo Sigfox
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexSigfox.SigfoxConfig getSigfox() {
      return sigfox_ == null ? br.com.lantavex.LantavexSigfox.SigfoxConfig.getDefaultInstance() : sigfox_;
    }
    private void setSigfox(br.com.lantavex.LantavexSigfox.SigfoxConfig value) {
      if (value == null) {
    throw null;
  }
  sigfox_ = value;
  bitField0_ |= 0x00000800;
    }
    /**
     * <pre>
     * Configurações do módulo Sigfox
     * </pre>
     */
    private void setSigfox(
        br.com.lantavex.LantavexSigfox.SigfoxConfig.Builder builderForValue) {
      sigfox_ = builderForValue.build();
    bitField0_ |= 0x00000800;
    }
    /**
     * <pre>
     * Configurações do módulo Sigfox
     * </pre>
     */
    private void mergeSigfox(br.com.lantavex.LantavexSigfox.SigfoxConfig value) {
      // Merge or adopt, then bit 0x800.
      if (sigfox_ != null &&
        sigfox_ != br.com.lantavex.LantavexSigfox.SigfoxConfig.getDefaultInstance()) {
      sigfox_ =
        br.com.lantavex.LantavexSigfox.SigfoxConfig.newBuilder(sigfox_).mergeFrom(value).buildPartial();
    } else {
      sigfox_ = value;
    }
    bitField0_ |= 0x00000800;
    }
    /**
     * <pre>
     * Configurações do módulo Sigfox
     * </pre>
     */
    private void clearSigfox() {  sigfox_ = null;
      bitField0_ = (bitField0_ & ~0x00000800);
    }

    /**
     * Field 15, tag 122, bit 0x1000.
     */
    private br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig wifi_;
    

    /**
     * <pre>
     * Dados das transmissões do Módulo WiFi
     * </pre>
     */
    @Override
    public boolean hasWifi() {
      // Presence from bit 0x1000.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <pre>
     * Dados das transmissões do Módulo WiFi
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig getWifi() {
      return wifi_ == null ? br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig.getDefaultInstance() : wifi_;
    }
    private void setWifi(br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig value) {
      if (value == null) {
    throw null;
  }
  wifi_ = value;
  bitField0_ |= 0x00001000;
    }
    /**
     * <pre>
     * Dados das transmissões do Módulo WiFi
     * </pre>
     */
    private void setWifi(
        br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig.Builder builderForValue) {
      wifi_ = builderForValue.build();
    bitField0_ |= 0x00001000;
    }
    /**
     * <pre>
     * Dados das transmissões do Módulo WiFi
     * </pre>
     */
    private void mergeWifi(br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig value) {
      // Merge or adopt, then bit 0x1000.
      if (wifi_ != null &&
        wifi_ != br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig.getDefaultInstance()) {
      wifi_ =
        br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig.newBuilder(wifi_).mergeFrom(value).buildPartial();
    } else {
      wifi_ = value;
    }
    bitField0_ |= 0x00001000;
    }
    /**
     * <pre>
     * Dados das transmissões do Módulo WiFi
     * </pre>
     */
    private void clearWifi() {  wifi_ = null;
      bitField0_ = (bitField0_ & ~0x00001000);
    }

    /**
     * Field 16, tag 130, bit 0x2000; the first field whose tag needs two varint bytes.
     */
    private br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig wifiConnectivity_;
    

    /**
     * <pre>
     * Dados da conectividade do Módulo WiFi
     * </pre>
     */
    @Override
    public boolean hasWifiConnectivity() {
      // Presence from bit 0x2000, the highest bit this class uses.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <pre>
     * Dados da conectividade do Módulo WiFi
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig getWifiConnectivity() {
      return wifiConnectivity_ == null ? br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig.getDefaultInstance() : wifiConnectivity_;
    }
    private void setWifiConnectivity(br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig value) {
      if (value == null) {
    throw null;
  }
  wifiConnectivity_ = value;
  bitField0_ |= 0x00002000;
    }
    /**
     * <pre>
     * Dados da conectividade do Módulo WiFi
     * </pre>
     */
    private void setWifiConnectivity(
        br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig.Builder builderForValue) {
      wifiConnectivity_ = builderForValue.build();
    bitField0_ |= 0x00002000;
    }
    /**
     * <pre>
     * Dados da conectividade do Módulo WiFi
     * </pre>
     */
    private void mergeWifiConnectivity(br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig value) {
      // Merge or adopt, then bit 0x2000.
      if (wifiConnectivity_ != null &&
        wifiConnectivity_ != br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig.getDefaultInstance()) {
      wifiConnectivity_ =
        br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig.newBuilder(wifiConnectivity_).mergeFrom(value).buildPartial();
    } else {
      wifiConnectivity_ = value;
    }
    bitField0_ |= 0x00002000;
    }
    /**
     * <pre>
     * Dados da conectividade do Módulo WiFi
     * </pre>
     */
    private void clearWifiConnectivity() {  wifiConnectivity_ = null;
      bitField0_ = (bitField0_ & ~0x00002000);
    }

    /**
     * Writes each present section in field order 1 to 7, 9 to 12, then 14 to 16, followed by the
     * unknown fields. Every section is a message, so each costs a tag, a length varint and the
     * nested size.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPositionInterval());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getGprs());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getGprsConnectivity());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getSms());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getBluetooth());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, getSystem());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(7, getIos());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Field 9 follows 7 directly; nothing is written for field 8.
        output.writeMessage(9, getTelemetry());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(10, getGps());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(11, getLora());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(12, getUser());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(14, getSigfox());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(15, getWifi());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Tag 130 takes two bytes here.
        output.writeMessage(16, getWifiConnectivity());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached from -1. A 20-byte system section alone totals 1 + 1 + 20 = 22; adding a 5-byte
     * wifiConnectivity adds 2 + 1 + 5 = 8 more.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getPositionInterval());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getGprs());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getGprsConnectivity());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getSms());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getBluetooth());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getSystem());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getIos());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, getTelemetry());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getGps());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getLora());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getUser());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, getSigfox());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, getWifi());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Two tag bytes for field 16.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, getWifiConnectivity());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing fails only on malformed bytes or an incomplete lora section.
     */
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

        /**
         * The registry is passed to nested reads.
         */
        public static MaxConfig parseFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null at end of stream.
         */
        public static MaxConfig parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MaxConfig parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MaxConfig parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static MaxConfig parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * All sections absent; build() succeeds unless an incomplete lora section has been added.
         */
        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MaxConfig prototype) {
          return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Copy-on-write builder for MaxConfig; every mutator copies first, delegates to the
         * private instance method and returns this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MaxConfig, Builder>
                implements MaxConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasPositionInterval() {
                return instance.hasPositionInterval();
            }

            public LantavexTransmission.PositionInterval getPositionInterval() {
                return instance.getPositionInterval();
            }

            /**
             * Null throws NullPointerException from the instance setter.
             */
            public Builder setPositionInterval(LantavexTransmission.PositionInterval value) {
                copyOnWrite();
                instance.setPositionInterval(value);
                return this;
            }

            public Builder setPositionInterval(LantavexTransmission.PositionInterval.Builder builderForValue) {
                copyOnWrite();
                instance.setPositionInterval(builderForValue);
                return this;
            }

            /**
             * Merges into an existing non-default positionInterval, otherwise adopts value.
             */
            public Builder mergePositionInterval(LantavexTransmission.PositionInterval value) {
                copyOnWrite();
                instance.mergePositionInterval(value);
                return this;
            }

            /**
             * Makes positionInterval absent.
             */
            public Builder clearPositionInterval() {
                copyOnWrite();
                instance.clearPositionInterval();
                return this;
            }

            public boolean hasGprs() {
                return instance.hasGprs();
            }

            public LantavexTransmission.GprsTransmissionConfig getGprs() {
                return instance.getGprs();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setGprs(LantavexTransmission.GprsTransmissionConfig value) {
                copyOnWrite();
                instance.setGprs(value);
                return this;
            }

            public Builder setGprs(LantavexTransmission.GprsTransmissionConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setGprs(builderForValue);
                return this;
            }

            public Builder mergeGprs(LantavexTransmission.GprsTransmissionConfig value) {
                copyOnWrite();
                instance.mergeGprs(value);
                return this;
            }

            public Builder clearGprs() {
                copyOnWrite();
                instance.clearGprs();
                return this;
            }

            public boolean hasGprsConnectivity() {
                return instance.hasGprsConnectivity();
            }

            public LantavexTransmission.GprsConnectivityConfig getGprsConnectivity() {
                return instance.getGprsConnectivity();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setGprsConnectivity(LantavexTransmission.GprsConnectivityConfig value) {
                copyOnWrite();
                instance.setGprsConnectivity(value);
                return this;
            }

            public Builder setGprsConnectivity(LantavexTransmission.GprsConnectivityConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setGprsConnectivity(builderForValue);
                return this;
            }

            public Builder mergeGprsConnectivity(LantavexTransmission.GprsConnectivityConfig value) {
                copyOnWrite();
                instance.mergeGprsConnectivity(value);
                return this;
            }

            public Builder clearGprsConnectivity() {
                copyOnWrite();
                instance.clearGprsConnectivity();
                return this;
            }

            public boolean hasSms() {
                return instance.hasSms();
            }

            public LantavexTransmission.SmsConfig getSms() {
                return instance.getSms();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setSms(LantavexTransmission.SmsConfig value) {
                copyOnWrite();
                instance.setSms(value);
                return this;
            }

            public Builder setSms(LantavexTransmission.SmsConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setSms(builderForValue);
                return this;
            }

            public Builder mergeSms(LantavexTransmission.SmsConfig value) {
                copyOnWrite();
                instance.mergeSms(value);
                return this;
            }

            public Builder clearSms() {
                copyOnWrite();
                instance.clearSms();
                return this;
            }

            public boolean hasBluetooth() {
                return instance.hasBluetooth();
            }

            public LantavexTransmission.BluetoothConfig getBluetooth() {
                return instance.getBluetooth();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setBluetooth(LantavexTransmission.BluetoothConfig value) {
                copyOnWrite();
                instance.setBluetooth(value);
                return this;
            }

            public Builder setBluetooth(LantavexTransmission.BluetoothConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setBluetooth(builderForValue);
                return this;
            }

            public Builder mergeBluetooth(LantavexTransmission.BluetoothConfig value) {
                copyOnWrite();
                instance.mergeBluetooth(value);
                return this;
            }

            public Builder clearBluetooth() {
                copyOnWrite();
                instance.clearBluetooth();
                return this;
            }

            public boolean hasSystem() {
                return instance.hasSystem();
            }

            public SystemConfig getSystem() {
                return instance.getSystem();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setSystem(SystemConfig value) {
                copyOnWrite();
                instance.setSystem(value);
                return this;
            }

            public Builder setSystem(SystemConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setSystem(builderForValue);
                return this;
            }

            public Builder mergeSystem(SystemConfig value) {
                copyOnWrite();
                instance.mergeSystem(value);
                return this;
            }

            public Builder clearSystem() {
                copyOnWrite();
                instance.clearSystem();
                return this;
            }

            public boolean hasIos() {
                return instance.hasIos();
            }

            public LantavexGpio.IOsConfig getIos() {
                return instance.getIos();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setIos(LantavexGpio.IOsConfig value) {
                copyOnWrite();
                instance.setIos(value);
                return this;
            }

            public Builder setIos(LantavexGpio.IOsConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setIos(builderForValue);
                return this;
            }

            public Builder mergeIos(LantavexGpio.IOsConfig value) {
                copyOnWrite();
                instance.mergeIos(value);
                return this;
            }

            public Builder clearIos() {
                copyOnWrite();
                instance.clearIos();
                return this;
            }

            public boolean hasTelemetry() {
                return instance.hasTelemetry();
            }

            public LantavexTelemetry.TelemetryConfig getTelemetry() {
                return instance.getTelemetry();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setTelemetry(LantavexTelemetry.TelemetryConfig value) {
                copyOnWrite();
                instance.setTelemetry(value);
                return this;
            }

            public Builder setTelemetry(LantavexTelemetry.TelemetryConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setTelemetry(builderForValue);
                return this;
            }

            public Builder mergeTelemetry(LantavexTelemetry.TelemetryConfig value) {
                copyOnWrite();
                instance.mergeTelemetry(value);
                return this;
            }

            public Builder clearTelemetry() {
                copyOnWrite();
                instance.clearTelemetry();
                return this;
            }

            public boolean hasGps() {
                return instance.hasGps();
            }

            public LantavexGps.GpsConfig getGps() {
                return instance.getGps();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setGps(LantavexGps.GpsConfig value) {
                copyOnWrite();
                instance.setGps(value);
                return this;
            }

            public Builder setGps(LantavexGps.GpsConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setGps(builderForValue);
                return this;
            }

            public Builder mergeGps(LantavexGps.GpsConfig value) {
                copyOnWrite();
                instance.mergeGps(value);
                return this;
            }

            public Builder clearGps() {
                copyOnWrite();
                instance.clearGps();
                return this;
            }

            public boolean hasLora() {
                return instance.hasLora();
            }

            public LantavexLora.LoraConfig getLora() {
                return instance.getLora();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setLora(LantavexLora.LoraConfig value) {
                copyOnWrite();
                instance.setLora(value);
                return this;
            }

            /**
             * LoraConfig's build() runs its own initialization check and throws if the section is
             * incomplete.
             */
            public Builder setLora(LantavexLora.LoraConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setLora(builderForValue);
                return this;
            }

            /**
             * Merging uses buildPartial, so an incomplete lora section passes here and is caught
             * by build() of this MaxConfig.
             */
            public Builder mergeLora(LantavexLora.LoraConfig value) {
                copyOnWrite();
                instance.mergeLora(value);
                return this;
            }

            public Builder clearLora() {
                copyOnWrite();
                instance.clearLora();
                return this;
            }

            public boolean hasUser() {
                return instance.hasUser();
            }

            public UserConfig getUser() {
                return instance.getUser();
            }

            /**
             * Stores the nested UserConfig after copyOnWrite; null throws.
             */
            public Builder setUser(UserConfig value) {
                copyOnWrite();
                instance.setUser(value);
                return this;
            }

            public Builder setUser(UserConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setUser(builderForValue);
                return this;
            }

            public Builder mergeUser(UserConfig value) {
                copyOnWrite();
                instance.mergeUser(value);
                return this;
            }

            public Builder clearUser() {
                copyOnWrite();
                instance.clearUser();
                return this;
            }

            public boolean hasSigfox() {
                return instance.hasSigfox();
            }

            public LantavexSigfox.SigfoxConfig getSigfox() {
                return instance.getSigfox();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setSigfox(LantavexSigfox.SigfoxConfig value) {
                copyOnWrite();
                instance.setSigfox(value);
                return this;
            }

            public Builder setSigfox(LantavexSigfox.SigfoxConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setSigfox(builderForValue);
                return this;
            }

            public Builder mergeSigfox(LantavexSigfox.SigfoxConfig value) {
                copyOnWrite();
                instance.mergeSigfox(value);
                return this;
            }

            public Builder clearSigfox() {
                copyOnWrite();
                instance.clearSigfox();
                return this;
            }

            public boolean hasWifi() {
                return instance.hasWifi();
            }

            public LantavexTransmission.WiFiTransmissionConfig getWifi() {
                return instance.getWifi();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setWifi(LantavexTransmission.WiFiTransmissionConfig value) {
                copyOnWrite();
                instance.setWifi(value);
                return this;
            }

            public Builder setWifi(LantavexTransmission.WiFiTransmissionConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setWifi(builderForValue);
                return this;
            }

            public Builder mergeWifi(LantavexTransmission.WiFiTransmissionConfig value) {
                copyOnWrite();
                instance.mergeWifi(value);
                return this;
            }

            public Builder clearWifi() {
                copyOnWrite();
                instance.clearWifi();
                return this;
            }

            public boolean hasWifiConnectivity() {
                return instance.hasWifiConnectivity();
            }

            public LantavexTransmission.WiFiConnectivityConfig getWifiConnectivity() {
                return instance.getWifiConnectivity();
            }

            /**
             * Null throws NullPointerException.
             */
            public Builder setWifiConnectivity(LantavexTransmission.WiFiConnectivityConfig value) {
                copyOnWrite();
                instance.setWifiConnectivity(value);
                return this;
            }

            public Builder setWifiConnectivity(LantavexTransmission.WiFiConnectivityConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setWifiConnectivity(builderForValue);
                return this;
            }

            public Builder mergeWifiConnectivity(LantavexTransmission.WiFiConnectivityConfig value) {
                copyOnWrite();
                instance.mergeWifiConnectivity(value);
                return this;
            }

            public Builder clearWifiConnectivity() {
                copyOnWrite();
                instance.clearWifiConnectivity();
                return this;
            }
        }
      /**
       * Dispatch for MaxConfig; MERGE_FROM_STREAM falls into GET_DEFAULT_INSTANCE, and unlisted
       * operations reach the explicit default.
       */
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new MaxConfig();
          }
          // Uses memoizedIsInitialized as the other messages do.
          case IS_INITIALIZED: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            // arg0 carries the memoize flag.
            boolean shouldMemoize = ((Boolean) arg0).booleanValue();
            // Only lora is inspected, and only when present; every other section is accepted as
            // is.
            if (hasLora() && !getLora().isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
            // Cached as complete when memoization is requested.
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
          // No repeated fields to freeze.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // All fourteen sections are merged or compared through visitMessage; the mask is ORed
          // when merging.
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            MaxConfig other = (MaxConfig) arg1;
            positionInterval_ = visitor.visitMessage(positionInterval_, other.positionInterval_);
            gprs_ = visitor.visitMessage(gprs_, other.gprs_);
            gprsConnectivity_ = visitor.visitMessage(gprsConnectivity_, other.gprsConnectivity_);
            sms_ = visitor.visitMessage(sms_, other.sms_);
            bluetooth_ = visitor.visitMessage(bluetooth_, other.bluetooth_);
            system_ = visitor.visitMessage(system_, other.system_);
            ios_ = visitor.visitMessage(ios_, other.ios_);
            telemetry_ = visitor.visitMessage(telemetry_, other.telemetry_);
            gps_ = visitor.visitMessage(gps_, other.gps_);
            lora_ = visitor.visitMessage(lora_, other.lora_);
            user_ = visitor.visitMessage(user_, other.user_);
            sigfox_ = visitor.visitMessage(sigfox_, other.sigfox_);
            wifi_ = visitor.visitMessage(wifi_, other.wifi_);
            wifiConnectivity_ = visitor.visitMessage(wifiConnectivity_, other.wifiConnectivity_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Tag loop over the fourteen section tags; a repeated occurrence of any section merges
          // into the earlier value.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            // done is declared before the try here; the loop behaves the same as in the other
            // messages.
            boolean done = false;
            try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1.
                case 10: {
                  LantavexTransmission.PositionInterval.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    // The cast restates the builder type that toBuilder() returns.
                    subBuilder = (LantavexTransmission.PositionInterval.Builder) positionInterval_.toBuilder();
                  }
                  positionInterval_ = input.readMessage(LantavexTransmission.PositionInterval.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(positionInterval_);
                    positionInterval_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2.
                case 18: {
                  LantavexTransmission.GprsTransmissionConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = (LantavexTransmission.GprsTransmissionConfig.Builder) gprs_.toBuilder();
                  }
                  gprs_ = input.readMessage(LantavexTransmission.GprsTransmissionConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gprs_);
                    gprs_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26 is field 3.
                case 26: {
                  LantavexTransmission.GprsConnectivityConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = (LantavexTransmission.GprsConnectivityConfig.Builder) gprsConnectivity_.toBuilder();
                  }
                  gprsConnectivity_ = input.readMessage(LantavexTransmission.GprsConnectivityConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gprsConnectivity_);
                    gprsConnectivity_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 34 is field 4.
                case 34: {
                  LantavexTransmission.SmsConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = (LantavexTransmission.SmsConfig.Builder) sms_.toBuilder();
                  }
                  sms_ = input.readMessage(LantavexTransmission.SmsConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(sms_);
                    sms_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                // Tag 42 is field 5.
                case 42: {
                  LantavexTransmission.BluetoothConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = (LantavexTransmission.BluetoothConfig.Builder) bluetooth_.toBuilder();
                  }
                  bluetooth_ = input.readMessage(LantavexTransmission.BluetoothConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(bluetooth_);
                    bluetooth_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                // Tag 50 is field 6.
                case 50: {
                  SystemConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = (SystemConfig.Builder) system_.toBuilder();
                  }
                  system_ = input.readMessage(SystemConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(system_);
                    system_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000020;
                  break;
                }
                // Tag 58 is field 7.
                case 58: {
                  LantavexGpio.IOsConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = (LantavexGpio.IOsConfig.Builder) ios_.toBuilder();
                  }
                  ios_ = input.readMessage(LantavexGpio.IOsConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ios_);
                    ios_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
                  break;
                }
                // Tag 74 is field 9.
                case 74: {
                  LantavexTelemetry.TelemetryConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    subBuilder = (LantavexTelemetry.TelemetryConfig.Builder) telemetry_.toBuilder();
                  }
                  telemetry_ = input.readMessage(LantavexTelemetry.TelemetryConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(telemetry_);
                    telemetry_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000080;
                  break;
                }
                // Tag 82 is field 10.
                case 82: {
                  LantavexGps.GpsConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    subBuilder = (LantavexGps.GpsConfig.Builder) gps_.toBuilder();
                  }
                  gps_ = input.readMessage(LantavexGps.GpsConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gps_);
                    gps_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000100;
                  break;
                }
                // Tag 90 is field 11.
                case 90: {
                  LantavexLora.LoraConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000200) == 0x00000200)) {
                    subBuilder = (LantavexLora.LoraConfig.Builder) lora_.toBuilder();
                  }
                  lora_ = input.readMessage(LantavexLora.LoraConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(lora_);
                    lora_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000200;
                  break;
                }
                // Tag 98 is field 12.
                case 98: {
                  UserConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    subBuilder = (UserConfig.Builder) user_.toBuilder();
                  }
                  user_ = input.readMessage(UserConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(user_);
                    user_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000400;
                  break;
                }
                // Tag 114 is field 14.
                case 114: {
                  LantavexSigfox.SigfoxConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    subBuilder = (LantavexSigfox.SigfoxConfig.Builder) sigfox_.toBuilder();
                  }
                  sigfox_ = input.readMessage(LantavexSigfox.SigfoxConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(sigfox_);
                    sigfox_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000800;
                  break;
                }
                // Tag 122 is field 15.
                case 122: {
                  LantavexTransmission.WiFiTransmissionConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00001000) == 0x00001000)) {
                    subBuilder = (LantavexTransmission.WiFiTransmissionConfig.Builder) wifi_.toBuilder();
                  }
                  wifi_ = input.readMessage(LantavexTransmission.WiFiTransmissionConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(wifi_);
                    wifi_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00001000;
                  break;
                }
                // Tag 130 is field 16, computed as 16 << 3 | 2.
                case 130: {
                  LantavexTransmission.WiFiConnectivityConfig.Builder subBuilder = null;
                  if (((bitField0_ & 0x00002000) == 0x00002000)) {
                    subBuilder = (LantavexTransmission.WiFiConnectivityConfig.Builder) wifiConnectivity_.toBuilder();
                  }
                  wifiConnectivity_ = input.readMessage(LantavexTransmission.WiFiConnectivityConfig.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(wifiConnectivity_);
                    wifiConnectivity_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00002000;
                  break;
                }
                // Any other tag, such as one for field 8 or 13, is stored as unknown; a declined
                // tag ends the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
            } catch (InvalidProtocolBufferException e) {
              // Partial message attached and unwrapped later by the library.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          // Double-checked lazy parser creation.
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (MaxConfig.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<MaxConfig>(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
          // Unlisted operations.
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

        /**
         * Frozen default returned for absent MaxConfig fields.
         */
        public static MaxConfig getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<MaxConfig> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of MaxConfig's fourteen sections.
     */
    public interface MaxConfigOrBuilder extends MessageLiteOrBuilder {
        boolean hasPositionInterval();
        LantavexTransmission.PositionInterval getPositionInterval();

        boolean hasGprs();
        LantavexTransmission.GprsTransmissionConfig getGprs();

        boolean hasGprsConnectivity();
        LantavexTransmission.GprsConnectivityConfig getGprsConnectivity();

        boolean hasSms();
        LantavexTransmission.SmsConfig getSms();

        boolean hasBluetooth();
        LantavexTransmission.BluetoothConfig getBluetooth();

        boolean hasSystem();
        /**
         * SystemConfig and UserConfig are nested in LantavexConfig. Every other section type comes from
         * a sibling Lantavex* class.
         */
        LantavexConfig.SystemConfig getSystem();

        boolean hasIos();
        LantavexGpio.IOsConfig getIos();

        boolean hasTelemetry();
        LantavexTelemetry.TelemetryConfig getTelemetry();

        boolean hasGps();
        LantavexGps.GpsConfig getGps();

        boolean hasLora();
        LantavexLora.LoraConfig getLora();

        boolean hasUser();
        LantavexConfig.UserConfig getUser();

        boolean hasSigfox();
        LantavexSigfox.SigfoxConfig getSigfox();

        boolean hasWifi();
        LantavexTransmission.WiFiTransmissionConfig getWifi();

        boolean hasWifiConnectivity();
        LantavexTransmission.WiFiConnectivityConfig getWifiConnectivity();
    }

    /**
     * Two optional flags, acceptAnyUser (field 1) and ignitionOffGenerateLogout (field 2), each
     * with its own presence bit. Nothing is required, so build and parse never fail for lack of a
     * field.
     */
    public static final class UserConfig extends GeneratedMessageLite<UserConfig, UserConfig.Builder> implements UserConfigOrBuilder {
        /**
         * Field 1, tag 8 as a varint.
         */
        public static final int ACCEPTANYUSER_FIELD_NUMBER = 1;
        /**
         * Field 2, tag 16.
         */
        public static final int IGNITIONOFFGENERATELOGOUT_FIELD_NUMBER = 2;
        private static volatile Parser<UserConfig> PARSER;
        /**
         * Created at class initialization and frozen in the static block.
         */
        private static final UserConfig DEFAULT_INSTANCE = new UserConfig();
        /**
         * false when absent; hasAcceptAnyUser tells unset from an explicit false.
         */
        private boolean acceptAnyUser_;
        /**
         * Mask bits: 0x1 acceptAnyUser, 0x2 ignitionOffGenerateLogout.
         */
        private int bitField0_;
        private boolean ignitionOffGenerateLogout_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private UserConfig() {}

        @Override
        public boolean hasAcceptAnyUser() {
            // Presence from bit 0x1; an explicit false still counts as set.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public boolean getAcceptAnyUser() {
            return acceptAnyUser_;
        }

        private void setAcceptAnyUser(boolean value) {
            // Bit and value set together; reached only through the Builder.
            bitField0_ |= 0x00000001;
            acceptAnyUser_ = value;
        }

        private void clearAcceptAnyUser() {
            // Clears the bit and resets to false, so writeTo skips field 1.
            bitField0_ = (bitField0_ & ~0x00000001);
            acceptAnyUser_ = false;
        }

        @Override
        public boolean hasIgnitionOffGenerateLogout() {
            // Presence from bit 0x2.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public boolean getIgnitionOffGenerateLogout() {
            return ignitionOffGenerateLogout_;
        }

        private void setIgnitionOffGenerateLogout(boolean value) {
            // Bit and value set together.
            bitField0_ |= 0x00000002;
            ignitionOffGenerateLogout_ = value;
        }

        private void clearIgnitionOffGenerateLogout() {
            // Clears field 2 and resets it to false.
            bitField0_ = (bitField0_ & ~0x00000002);
            ignitionOffGenerateLogout_ = false;
        }

        /**
         * Each present flag costs 2 bytes, one tag and one value byte, so both set gives 4 bytes
         * plus any unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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
            // Cached after the first computation and matches writeTo byte for byte.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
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

        /**
         * Parsing fails only on malformed bytes.
         */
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
         * Length-prefixed read; returns null at end of stream.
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

        /**
         * A builder with both flags absent.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UserConfig prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both break out of the switch and
         * reach the closing return of DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserConfig();
                // Always initialized, since nothing is required.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // visitBoolean weighs both presence flags; the bits are ORed when merging.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    UserConfig other = (UserConfig) arg1;
                    acceptAnyUser_ = visitor.visitBoolean(hasAcceptAnyUser(), acceptAnyUser_,
                            other.hasAcceptAnyUser(), other.acceptAnyUser_);
                    ignitionOffGenerateLogout_ = visitor.visitBoolean(hasIgnitionOffGenerateLogout(),
                            ignitionOffGenerateLogout_, other.hasIgnitionOffGenerateLogout(),
                            other.ignitionOffGenerateLogout_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Each recognized tag continues the loop directly; tag 0, or an unknown tag that
                // parseUnknownField declines, sets done.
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
                                    // Tag 8 is field 1, a varint boolean.
                                    if (tag == 8) {
                                        bitField0_ |= 0x00000001;
                                        acceptAnyUser_ = input.readBool();
                                        continue;
                                    }
                                    // Tag 16 is field 2.
                                    if (tag == 16) {
                                        bitField0_ |= 0x00000002;
                                        ignitionOffGenerateLogout_ = input.readBool();
                                        continue;
                                    }
                                    // Storing an unknown field keeps the loop going.
                                    if (parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                // Reached on tag 0 or a declined tag.
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Partial message attached; unwrapped by the library's parse
                                // methods.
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
                // Falls out to the closing return.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked lazy parser creation.
                case GET_PARSER:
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
            // Shared exit for the cases that break.
            return DEFAULT_INSTANCE;
        }

        public static UserConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Copy-on-write builder for UserConfig.
         */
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

            /**
             * copyOnWrite runs before the change.
             */
            public Builder setAcceptAnyUser(boolean value) {
                copyOnWrite();
                instance.setAcceptAnyUser(value);
                return this;
            }

            /**
             * Makes acceptAnyUser absent.
             */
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

            /**
             * Copy first, then set field 2 with its bit.
             */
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

    /**
     * System section with eleven optional singular fields and one repeated list of button actions.
     * Enum fields are stored as raw numbers, and unknown numbers met while parsing go to unknown
     * fields instead. Only the list needs freezing, and nothing is required.
     */
    public static final class SystemConfig extends
            com.google.protobuf.GeneratedMessageLite<
                    SystemConfig, SystemConfig.Builder> implements
            SystemConfigOrBuilder {
        /**
         * Built lazily by GET_PARSER.
         */
        private static volatile Parser<SystemConfig> PARSER;
        /**
         * Created at class initialization and frozen in the static block.
         */
        private static final SystemConfig DEFAULT_INSTANCE = new SystemConfig();
        /**
         * 0x1 peripherals, 0x2 lowPower, 0x4 packetEncryptKey, 0x8 events, 0x10 debug, 0x20
         * ledMode, 0x40 lowBatteryVoltageThreshold, 0x80 batteryChargerSpeed, 0x100
         * batteryChargerMode, 0x200 trackingType, 0x400 extendGeoObjectLibraryMaxSize. The
         * buttonActions list has no bit; its size stands in for presence.
         */
        private int bitField0_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private; all fields start absent and the list empty.
         */
        private SystemConfig() {}
        /**
         * Field 1, tag 10.
         */
        public static final int PERIPHERALS_FIELD_NUMBER = 1;
        /**
         * Null when absent; the getter falls back to the default PeripheralsConfig.
         */
        private LantavexInterfaces.PeripheralsConfig peripherals_;
        @Override
        public boolean hasPeripherals() {
            // Presence from bit 0x1.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public LantavexInterfaces.PeripheralsConfig getPeripherals() {
            return peripherals_ == null ? LantavexInterfaces.PeripheralsConfig.getDefaultInstance() : peripherals_;
        }
        private void setPeripherals(LantavexInterfaces.PeripheralsConfig value) {
            // Null is refused before bit 0x1 is set.
            if (value == null) {
        throw new NullPointerException();
      }
      peripherals_ = value;
            bitField0_ |= 0x00000001;
        }
        private void setPeripherals(
                LantavexInterfaces.PeripheralsConfig.Builder builderForValue) {
            // The sub-builder is built immediately.
            peripherals_ = builderForValue.build();
              bitField0_ |= 0x00000001;
          }
        /**
         * Merge or adopt, then bit 0x1.
         */
        private void mergePeripherals(LantavexInterfaces.PeripheralsConfig value) {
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
         * Clears peripherals and its bit.
         */
        private void clearPeripherals() {  peripherals_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        /**
         * Field 2, tag 18.
         */
        public static final int LOWPOWER_FIELD_NUMBER = 2;
        /**
         * Nested LowPowerConfig defined later in this class; null when absent.
         */
        private LowPowerConfig lowPower_;
        @Override
        public boolean hasLowPower() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public LowPowerConfig getLowPower() {
            // Never null.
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
        /**
         * Merge or adopt, on bit 0x2.
         */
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

        /**
         * Field 3, length-delimited bytes, tag 26.
         */
        public static final int PACKETENCRYPTKEY_FIELD_NUMBER = 3;
        /**
         * Immutable ByteString, so it can be shared with callers and with the default instance
         * without copying; presence lives in bit 0x4, separate from the content.
         */
        private ByteString packetEncryptKey_ = ByteString.EMPTY;
        @Override
        public boolean hasPacketEncryptKey() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public ByteString getPacketEncryptKey() {
            // Returns the stored bytes whether or not bit 0x4 is set; check hasPacketEncryptKey to
            // learn whether field 3 was supplied.
            return packetEncryptKey_;
        }
        private void setPacketEncryptKey(ByteString value) {
            // Null is refused.
            if (value == null) {
        throw new NullPointerException();
      }
      // Here the bit is set before the store, unlike the message-typed setters.
      bitField0_ |= 0x00000004;
            packetEncryptKey_ = value;
        }
        private void clearPacketEncryptKey() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Restores the value held by the default instance, so the getter after clearing
            // matches a field that was never set.
            packetEncryptKey_ = getDefaultInstance().getPacketEncryptKey();
        }

        /**
         * Field 4, tag 34.
         */
        public static final int EVENTS_FIELD_NUMBER = 4;
        /**
         * Null when absent.
         */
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
        /**
         * Merge or adopt, on bit 0x8.
         */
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

        /**
         * Field 5, tag 42.
         */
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
        /**
         * Merge or adopt, on bit 0x10.
         */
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

        /**
         * Field 6, an enum, tag 48 as a varint.
         */
        public static final int LEDMODE_FIELD_NUMBER = 6;
        /**
         * Raw enum number; getLedMode turns it into an LEDMode.
         */
        private int ledMode_;
        @Override
        public boolean hasLedMode() {
            // Presence from bit 0x20.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public LEDMode getLedMode() {
            // forNumber returns null for numbers outside 0 to 6.
            LEDMode result = LEDMode.forNumber(ledMode_);
            // Falls back to the zero constant, which is also what an unset field yields, since
            // ledMode_ starts at 0.
            return result == null ? LEDMode.LEM_ALL_AVAILABLE : result;
        }
        private void setLedMode(LEDMode value) {
            // Null is refused.
            if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
            // Stores the number rather than the constant.
            ledMode_ = value.getNumber();
        }
        private void clearLedMode() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // 0 is LEM_ALL_AVAILABLE's number.
            ledMode_ = 0;
        }

        /**
         * Field 7, a uint32, tag 56.
         */
        public static final int LOWBATTERYVOLTAGETHRESHOLD_FIELD_NUMBER = 7;
        /**
         * A uint32 kept in a signed int: values from 2^31 read back negative; use
         * Integer.toUnsignedLong for the full range.
         */
        private int lowBatteryVoltageThreshold_;
        @Override
        public boolean hasLowBatteryVoltageThreshold() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        @Override
        public int getLowBatteryVoltageThreshold() {
            // 0 when absent.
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

        /**
         * Field 8, an enum, tag 64.
         */
        public static final int BATTERYCHARGERSPEED_FIELD_NUMBER = 8;
        /**
         * Raw number; 0 is BCS_SLOW.
         */
        private int batteryChargerSpeed_;
        @Override
        public boolean hasBatteryChargerSpeed() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        @Override
        public BatteryChargerSpeed getBatteryChargerSpeed() {
            BatteryChargerSpeed result = BatteryChargerSpeed.forNumber(batteryChargerSpeed_);
            // Numbers outside 0 to 7 fall back to BCS_SLOW.
            return result == null ? BatteryChargerSpeed.BCS_SLOW : result;
        }
        private void setBatteryChargerSpeed(BatteryChargerSpeed value) {
            if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
            // The number is stored.
            batteryChargerSpeed_ = value.getNumber();
        }
        private void clearBatteryChargerSpeed() {
            bitField0_ = (bitField0_ & ~0x00000080);
            batteryChargerSpeed_ = 0;
        }

        /**
         * Field 9, an enum, tag 72.
         */
        public static final int BATTERYCHARGERMODE_FIELD_NUMBER = 9;
        /**
         * Raw number; 0 is BCM_MOVING_OR_IGNITION_ON.
         */
        private int batteryChargerMode_;
        @Override
        public boolean hasBatteryChargerMode() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        @Override
        public BatteryChargerMode getBatteryChargerMode() {
            BatteryChargerMode result = BatteryChargerMode.forNumber(batteryChargerMode_);
            // Numbers outside 0 to 6 fall back to BCM_MOVING_OR_IGNITION_ON.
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

        /**
         * Field 10, a repeated message, tag 82.
         */
        public static final int BUTTONACTIONS_FIELD_NUMBER = 10;
        /**
         * Starts as the shared immutable empty list; the first add replaces it with a private
         * mutable copy.
         */
        private Internal.ProtobufList<LantavexGpio.ButtonAction> buttonActions_ = emptyProtobufList();
        @Override
        public List<LantavexGpio.ButtonAction> getButtonActionsList() {
            // Returns the internal list itself; once the message is frozen, the list refuses
            // changes.
            return buttonActions_;
        }
        
        public List<? extends LantavexGpio.ButtonActionOrBuilder> 
            getButtonActionsOrBuilderList() {
          // The same list, viewed through the OrBuilder element type.
          return buttonActions_;
        }
        @Override
        public int getButtonActionsCount() {
          // 0 when no actions were set or parsed.
          return buttonActions_.size();
        }
        @Override
        public LantavexGpio.ButtonAction getButtonActions(int index) {
          // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
          return buttonActions_.get(index);
        }
        public LantavexGpio.ButtonActionOrBuilder getButtonActionsOrBuilder(
            int index) {
          return buttonActions_.get(index);
        }
        /**
         * Replaces a frozen or shared list with a mutable copy before any change, so the default
         * instance's list and the lists of built messages are never altered.
         */
        private void ensureButtonActionsIsMutable() {
          if (!buttonActions_.isModifiable()) {
            buttonActions_ =
                GeneratedMessageLite.mutableCopy(buttonActions_);
           }
        }

        private void setButtonActions(
            int index, LantavexGpio.ButtonAction value) {
          // Null elements are refused.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureButtonActionsIsMutable();
          // Replaces the element at index; an out-of-range index throws.
          buttonActions_.set(index, value);
        }
        private void setButtonActions(
            int index, LantavexGpio.ButtonAction.Builder builderForValue) {
          ensureButtonActionsIsMutable();
          // The sub-builder is built before it is stored.
          buttonActions_.set(index, builderForValue.build());
        }
        private void addButtonActions(LantavexGpio.ButtonAction value) {
          // Null elements are refused before the list is copied.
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
          // Inserts and shifts later elements to the right.
          buttonActions_.add(index, value);
        }

    private void addButtonActions(LantavexGpio.ButtonAction.Builder builderForValue) {
      ensureButtonActionsIsMutable();
      // Appends the built sub-message.
      buttonActions_.add(builderForValue.build());
    }

    private void addButtonActions(
        int index, LantavexGpio.ButtonAction.Builder builderForValue) {
      ensureButtonActionsIsMutable();
      buttonActions_.add(index, builderForValue.build());
    }

    private void addAllButtonActions(
            Iterable<? extends LantavexGpio.ButtonAction> values) {
      // Appends all values in iteration order after making the list mutable.
      ensureButtonActionsIsMutable();
      AbstractMessageLite.addAll(
          values, buttonActions_);
    }

    private void clearButtonActions() {
      // Swaps in the shared empty list instead of clearing in place, so a list previously handed
      // out keeps its elements.
      buttonActions_ = emptyProtobufList();
    }

    private void removeButtonActions(int index) {
      // Removes the element and shifts the rest left; an out-of-range index throws.
      ensureButtonActionsIsMutable();
      buttonActions_.remove(index);
    }

        /**
         * Field 11, an enum, tag 88.
         */
        public static final int TRACKINGTYPE_FIELD_NUMBER = 11;
        /**
         * Raw number.
         */
        private int trackingType_;

    @java.lang.Override
    public boolean hasTrackingType() {
      // Bit 0x200 is the tenth bit although this is field 11: the repeated field 10 takes no bit.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    @java.lang.Override
    public LantavexReport.TrackingType getTrackingType() {
      LantavexReport.TrackingType result = LantavexReport.TrackingType.forNumber(trackingType_);
      // Unknown numbers fall back to TT_NONE.
      return result == null ? LantavexReport.TrackingType.TT_NONE : result;
    }

    private void setTrackingType(LantavexReport.TrackingType value) {
      if (value == null) {
        // Null is refused.
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      trackingType_ = value.getNumber();
    }

    private void clearTrackingType() {
      bitField0_ = (bitField0_ & ~0x00000200);
      // Reset to 0.
      trackingType_ = 0;
    }

        /**
         * Field 12, a bool, tag 96.
         */
        public static final int EXTENDGEOOBJECTLIBRARYMAXSIZE_FIELD_NUMBER = 12;
        private boolean extendGeoObjectLibraryMaxSize_;

    @java.lang.Override
    public boolean hasExtendGeoObjectLibraryMaxSize() {
      // Presence from bit 0x400.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    @java.lang.Override
    public boolean getExtendGeoObjectLibraryMaxSize() {
      // false when absent.
      return extendGeoObjectLibraryMaxSize_;
    }

    private void setExtendGeoObjectLibraryMaxSize(boolean value) {
      bitField0_ |= 0x00000400;
      extendGeoObjectLibraryMaxSize_ = value;
    }

    private void clearExtendGeoObjectLibraryMaxSize() {
      bitField0_ = (bitField0_ & ~0x00000400);
      // Reset to false.
      extendGeoObjectLibraryMaxSize_ = false;
    }

    /**
     * Singular fields are written when their bits are set, in field order; the list writes one
     * tagged entry per element between fields 9 and 11. Unknown fields come last.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getPeripherals());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getLowPower());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Length-prefixed raw bytes.
        output.writeBytes(3, packetEncryptKey_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getEvents());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getDebug());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Enums are written as their stored number.
        output.writeEnum(6, ledMode_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Written as an unsigned varint; a negative int here, meaning a value of 2^31 or more,
        // still encodes as the unsigned 32-bit value.
        output.writeUInt32(7, lowBatteryVoltageThreshold_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(8, batteryChargerSpeed_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, batteryChargerMode_);
      }
      // Each element gets its own tag 82 and length prefix; an empty list writes nothing.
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
      // Cached from -1. Example: ledMode 1 and lowBatteryVoltageThreshold 3500 give (1 + 1) + (1 +
      // 2) = 5 bytes.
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
        size += CodedOutputStream.computeUInt32Size(7, lowBatteryVoltageThreshold_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeEnumSize(8, batteryChargerSpeed_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeEnumSize(9, batteryChargerMode_);
      }
      // Each list element adds a tag, a length varint and its nested size; two 4-byte actions add
      // 2 × (1 + 1 + 4) = 12.
      for (int i = 0; i < buttonActions_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(10, buttonActions_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream.computeEnumSize(11, trackingType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream.computeBoolSize(12, extendGeoObjectLibraryMaxSize_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing fails only on malformed bytes, since nothing is required.
     */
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
     * Length-prefixed read; returns null at end of stream.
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

    /**
     * A builder with every field absent and an empty list.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(LantavexConfig.SystemConfig prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

        /**
         * Copy-on-write builder for SystemConfig.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SystemConfig, Builder> implements
                SystemConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public boolean hasPeripherals() {
                return instance.hasPeripherals();
            }
            public LantavexInterfaces.PeripheralsConfig getPeripherals() {
                return instance.getPeripherals();
            }
            public Builder setPeripherals(LantavexInterfaces.PeripheralsConfig value) {
                copyOnWrite();
                instance.setPeripherals(value);
                return this;
            }
            public Builder setPeripherals(
                LantavexInterfaces.PeripheralsConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setPeripherals(builderForValue);
                return this;
            }
            public Builder mergePeripherals(LantavexInterfaces.PeripheralsConfig value) {
                copyOnWrite();
                instance.mergePeripherals(value);
                return this;
            }
            public Builder clearPeripherals() {  copyOnWrite();
                instance.clearPeripherals();
                return this;
            }

            public boolean hasLowPower() {
                return instance.hasLowPower();
            }
            public LowPowerConfig getLowPower() {
                return instance.getLowPower();
            }
            public Builder setLowPower(LowPowerConfig value) {
                copyOnWrite();
                instance.setLowPower(value);
                return this;
            }
            public Builder setLowPower(
                LowPowerConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setLowPower(builderForValue);
                return this;
            }
            public Builder mergeLowPower(LowPowerConfig value) {
                copyOnWrite();
                instance.mergeLowPower(value);
                return this;
            }
            public Builder clearLowPower() {  copyOnWrite();
                instance.clearLowPower();
                return this;
            }

            public boolean hasPacketEncryptKey() {
                return instance.hasPacketEncryptKey();
            }
            public com.google.protobuf.ByteString getPacketEncryptKey() {
                return instance.getPacketEncryptKey();
            }
            /**
             * Null throws NullPointerException.
             */
            public Builder setPacketEncryptKey(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPacketEncryptKey(value);
                return this;
            }
            /**
             * Restores the default instance's bytes and clears bit 0x4.
             */
            public Builder clearPacketEncryptKey() {  copyOnWrite();
                instance.clearPacketEncryptKey();
                return this;
            }

            public boolean hasEvents() {
                return instance.hasEvents();
            }
            public LantavexReport.DeviceEventsTransmissionMask getEvents() {
                return instance.getEvents();
            }
            public Builder setEvents(LantavexReport.DeviceEventsTransmissionMask value) {
                copyOnWrite();
                instance.setEvents(value);
                return this;
            }
            public Builder setEvents(
                LantavexReport.DeviceEventsTransmissionMask.Builder builderForValue) {
                copyOnWrite();
                instance.setEvents(builderForValue);
                return this;
            }
            public Builder mergeEvents(LantavexReport.DeviceEventsTransmissionMask value) {
                copyOnWrite();
                instance.mergeEvents(value);
                return this;
            }
            public Builder clearEvents() {  copyOnWrite();
                instance.clearEvents();
                return this;
            }

            public boolean hasDebug() {
                return instance.hasDebug();
            }
            public LantavexDebug.DebugConfig getDebug() {
                return instance.getDebug();
            }
            public Builder setDebug(LantavexDebug.DebugConfig value) {
                copyOnWrite();
                instance.setDebug(value);
                return this;
            }
            public Builder setDebug(
                LantavexDebug.DebugConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setDebug(builderForValue);
                return this;
            }
            public Builder mergeDebug(LantavexDebug.DebugConfig value) {
                copyOnWrite();
                instance.mergeDebug(value);
                return this;
            }
            public Builder clearDebug() {  copyOnWrite();
                instance.clearDebug();
                return this;
            }

            public boolean hasLedMode() {
                return instance.hasLedMode();
            }
            public LEDMode getLedMode() {
                return instance.getLedMode();
            }
            /**
             * Stores the enum's number; null throws.
             */
            public Builder setLedMode(LEDMode value) {
                copyOnWrite();
                instance.setLedMode(value);
                return this;
            }
            public Builder clearLedMode() {  copyOnWrite();
                instance.clearLedMode();
                return this;
            }

            public boolean hasLowBatteryVoltageThreshold() {
                return instance.hasLowBatteryVoltageThreshold();
            }
            public int getLowBatteryVoltageThreshold() {
                return instance.getLowBatteryVoltageThreshold();
            }
            /**
             * Any int is accepted; it is sent as an unsigned 32-bit value.
             */
            public Builder setLowBatteryVoltageThreshold(int value) {
                copyOnWrite();
                instance.setLowBatteryVoltageThreshold(value);
                return this;
            }
            public Builder clearLowBatteryVoltageThreshold() {  copyOnWrite();
                instance.clearLowBatteryVoltageThreshold();
                return this;
            }

            public boolean hasBatteryChargerSpeed() {
                return instance.hasBatteryChargerSpeed();
            }
            public BatteryChargerSpeed getBatteryChargerSpeed() {
                return instance.getBatteryChargerSpeed();
            }
            public Builder setBatteryChargerSpeed(BatteryChargerSpeed value) {
                copyOnWrite();
                instance.setBatteryChargerSpeed(value);
                return this;
            }
            public Builder clearBatteryChargerSpeed() {  copyOnWrite();
                instance.clearBatteryChargerSpeed();
                return this;
            }

            public boolean hasBatteryChargerMode() {
                return instance.hasBatteryChargerMode();
            }
            public BatteryChargerMode getBatteryChargerMode() {
                return instance.getBatteryChargerMode();
            }
            public Builder setBatteryChargerMode(BatteryChargerMode value) {
                copyOnWrite();
                instance.setBatteryChargerMode(value);
                return this;
            }
            public Builder clearBatteryChargerMode() {  copyOnWrite();
                instance.clearBatteryChargerMode();
                return this;
            }

            /**
             * Wraps the working list so callers cannot change it through this view; use the add,
             * set and remove methods instead.
             */
            public java.util.List<LantavexGpio.ButtonAction> getButtonActionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getButtonActionsList());
            }
            public int getButtonActionsCount() {
                return instance.getButtonActionsCount();
            }
            public LantavexGpio.ButtonAction getButtonActions(int index) {
                return instance.getButtonActions(index);
            }
            /**
             * Replaces the element at index; a null value or an out-of-range index throws.
             */
            public Builder setButtonActions(
                int index, LantavexGpio.ButtonAction value) {
                copyOnWrite();
                instance.setButtonActions(index, value);
                return this;
            }
            public Builder setButtonActions(
                int index, LantavexGpio.ButtonAction.Builder builderForValue) {
                copyOnWrite();
                instance.setButtonActions(index, builderForValue);
                return this;
            }
            /**
             * Appends after copyOnWrite.
             */
            public Builder addButtonActions(LantavexGpio.ButtonAction value) {
                copyOnWrite();
                instance.addButtonActions(value);
                return this;
            }
            public Builder addButtonActions(
                int index, LantavexGpio.ButtonAction value) {
                copyOnWrite();
                instance.addButtonActions(index, value);
                return this;
            }
            public Builder addButtonActions(
                LantavexGpio.ButtonAction.Builder builderForValue) {
                copyOnWrite();
                instance.addButtonActions(builderForValue);
                return this;
            }
            public Builder addButtonActions(
                int index, LantavexGpio.ButtonAction.Builder builderForValue) {
                copyOnWrite();
                instance.addButtonActions(index, builderForValue);
                return this;
            }
            /**
             * Appends every element of values in order.
             */
            public Builder addAllButtonActions(
                Iterable<? extends LantavexGpio.ButtonAction> values) {
                copyOnWrite();
                instance.addAllButtonActions(values);
                return this;
            }
            /**
             * Empties the list by swapping in the shared empty list.
             */
            public Builder clearButtonActions() {
                copyOnWrite();
                instance.clearButtonActions();
                return this;
            }
            /**
             * Removes the element at index.
             */
            public Builder removeButtonActions(int index) {
                copyOnWrite();
                instance.removeButtonActions(index);
                return this;
            }

            public boolean hasTrackingType() {
                return instance.hasTrackingType();
            }
            public LantavexReport.TrackingType getTrackingType() {
                return instance.getTrackingType();
            }
            /**
             * Null throws NullPointerException.
             */
            public Builder setTrackingType(LantavexReport.TrackingType value) {
                copyOnWrite();
                instance.setTrackingType(value);
                return this;
            }
            public Builder clearTrackingType() {  copyOnWrite();
                instance.clearTrackingType();
                return this;
            }

            public boolean hasExtendGeoObjectLibraryMaxSize() {
                return instance.hasExtendGeoObjectLibraryMaxSize();
            }
            public boolean getExtendGeoObjectLibraryMaxSize() {
                return instance.getExtendGeoObjectLibraryMaxSize();
            }
            public Builder setExtendGeoObjectLibraryMaxSize(boolean value) {
                copyOnWrite();
                instance.setExtendGeoObjectLibraryMaxSize(value);
                return this;
            }
            public Builder clearExtendGeoObjectLibraryMaxSize() {  copyOnWrite();
                instance.clearExtendGeoObjectLibraryMaxSize();
                return this;
            }
        }

    /**
     * Dispatch for SystemConfig; MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE.
     */
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LantavexConfig.SystemConfig();
        }
        // No required fields, so always initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the list so a built message's actions cannot change; every other field is only
        // ever replaced.
        case MAKE_IMMUTABLE: {
          buttonActions_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each field is merged or compared; the list goes through visitList, and the mask is ORed
        // only when merging.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          LantavexConfig.SystemConfig other = (LantavexConfig.SystemConfig) arg1;
          peripherals_ = visitor.visitMessage(peripherals_, other.peripherals_);
          lowPower_ = visitor.visitMessage(lowPower_, other.lowPower_);
          // visitByteString weighs both presence flags.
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
          // Merging appends the other message's actions after this one's, as protobuf merging does
          // for repeated fields, rather than replacing them.
          buttonActions_ = visitor.visitList(buttonActions_, other.buttonActions_);
          trackingType_ = visitor.visitInt(
              hasTrackingType(), trackingType_,
              other.hasTrackingType(), other.trackingType_);
          extendGeoObjectLibraryMaxSize_ = visitor.visitBoolean(
              hasExtendGeoObjectLibraryMaxSize(), extendGeoObjectLibraryMaxSize_,
              other.hasExtendGeoObjectLibraryMaxSize(), other.extendGeoObjectLibraryMaxSize_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tag loop over the twelve field tags; tag 0 or a declined unknown tag ends it, and
        // control then falls into GET_DEFAULT_INSTANCE.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Tag = (field number << 3) | wire type
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1; repeated occurrences merge.
                case 10: {
                  LantavexInterfaces.PeripheralsConfig.Builder subBuilder = null;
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
                // Tag 18 is field 2.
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
                // Tag 26 is field 3; a later occurrence replaces the bytes entirely, as for any
                // singular scalar field.
                case 26: {
                  bitField0_ |= 0x00000004;
                  packetEncryptKey_ = input.readBytes();
                  break;
                }
                // Tag 34 is field 4.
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
                // Tag 42 is field 5.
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
                // Tag 48 is field 6. A number LEDMode knows is stored with its bit; any other, say
                // 9, goes to the unknown fields as a varint of field 6, so ledMode keeps its old
                // value and the number is still written back out.
                case 48: {
                  int rawValue = input.readEnum();
                  LEDMode value = LEDMode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(6, rawValue);
                  } else {
                    bitField0_ |= 0x00000020;
                    ledMode_ = rawValue;
                  }
                  break;
                }
                // Tag 56 is field 7, a uint32.
                case 56: {
                  bitField0_ |= 0x00000040;
                  lowBatteryVoltageThreshold_ = input.readUInt32();
                  break;
                }
                // Tag 64 is field 8; numbers outside 0 to 7 go to the unknown fields.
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
                // Tag 72 is field 9; numbers outside 0 to 6 go to the unknown fields.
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
                // Tag 82 is field 10: each occurrence appends one action, copying the list first
                // if it is frozen or shared.
                case 82: {
                  if (!buttonActions_.isModifiable()) {
                    buttonActions_ =
                        GeneratedMessageLite.mutableCopy(buttonActions_);
                  }
                  buttonActions_.add(
                      input.readMessage(LantavexGpio.ButtonAction.parser(), extensionRegistry));
                  break;
                }
                // Tag 88 is field 11; numbers TrackingType does not know go to the unknown fields.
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
                // Tag 96 is field 12.
                case 96: {
                  bitField0_ |= 0x00000400;
                  extendGeoObjectLibraryMaxSize_ = input.readBool();
                  break;
                }
                // Any other tag is stored as unknown; a declined one ends the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Partial message attached; unwrapped by the library.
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
        // Reads the volatile field once into a local; the lock is taken only while no parser
        // exists.
        case GET_PARSER: {
          Parser<LantavexConfig.SystemConfig> parser = PARSER;
          if (parser == null) {
            synchronized (LantavexConfig.SystemConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LantavexConfig.SystemConfig>(
                        DEFAULT_INSTANCE);
                // Published only after it is fully constructed.
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Unlisted operations.
      throw new UnsupportedOperationException();
    }

    public static LantavexConfig.SystemConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LantavexConfig.SystemConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * Read-only view of SystemConfig's fields, shared with its Builder.
     */
    public interface SystemConfigOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasPeripherals();
        LantavexInterfaces.PeripheralsConfig getPeripherals();

        boolean hasLowPower();
        LowPowerConfig getLowPower();

        boolean hasPacketEncryptKey();
        com.google.protobuf.ByteString getPacketEncryptKey();

        boolean hasEvents();
        LantavexReport.DeviceEventsTransmissionMask getEvents();

        boolean hasDebug();
        LantavexDebug.DebugConfig getDebug();

        boolean hasLedMode();
        LEDMode getLedMode();

        boolean hasLowBatteryVoltageThreshold();
        int getLowBatteryVoltageThreshold();

        boolean hasBatteryChargerSpeed();
        BatteryChargerSpeed getBatteryChargerSpeed();

        boolean hasBatteryChargerMode();
        BatteryChargerMode getBatteryChargerMode();

        java.util.List<LantavexGpio.ButtonAction>
        getButtonActionsList();
        int getButtonActionsCount();
        LantavexGpio.ButtonAction getButtonActions(int index);

        boolean hasTrackingType();
        LantavexReport.TrackingType getTrackingType();

        boolean hasExtendGeoObjectLibraryMaxSize();
        boolean getExtendGeoObjectLibraryMaxSize();
    }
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
             * Power-saving settings: two uint32 timers (fields 1 and 2) and three flags (fields 3
             * to 5), all optional with one presence bit each. The constructor is private;
             * instances come from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE or the Builder.
             */
            private LowPowerConfig() {
            }
            /**
             * 0x1 timeBeforeLowPower, 0x2 timeBeforeSleep, 0x4 onlyBatteryMode, 0x8
             * turnOffRs232OnLowPower, 0x10 preventSleepDuringLoraEmergency.
             */
            private int bitField0_;
            public static final int TIMEBEFORELOWPOWER_FIELD_NUMBER = 1;
            /**
             * A uint32 kept in a signed int; values from 2^31 read back negative.
             */
            private int timeBeforeLowPower_;
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            @java.lang.Override
            public boolean hasTimeBeforeLowPower() {
                // An explicit 0 still counts as set.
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
                bitField0_ |= 0x00000001;
                timeBeforeLowPower_ = value;
            }
            /**
             * <code>optional uint32 timeBeforeLowPower = 1;</code>
             */
            private void clearTimeBeforeLowPower() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Cleared bit and zero value, matching a field that was never set.
                timeBeforeLowPower_ = 0;
            }
    
            public static final int TIMEBEFORESLEEP_FIELD_NUMBER = 2;
            /**
             * A uint32 kept in a signed int.
             */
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
                bitField0_ = (bitField0_ & ~0x00000002);
                timeBeforeSleep_ = 0;
            }
    
            public static final int ONLYBATTERYMODE_FIELD_NUMBER = 3;
            /**
             * false when absent.
             */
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
                bitField0_ = (bitField0_ & ~0x00000010);
                preventSleepDuringLoraEmergency_ = false;
            }
    
            /**
             * Fields 1 to 5 in order when set, then the unknown fields.
             */
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                                throws java.io.IOException {
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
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
                unknownFields.writeTo(output);
            }
    
            /**
             * Cached from -1. Example: timeBeforeLowPower 60 and onlyBatteryMode true give (1 + 1)
             * + (1 + 1) = 4 bytes; 300 instead of 60 needs one more varint byte.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
    
                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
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
                size += unknownFields.getSerializedSize();
                memoizedSerializedSize = size;
                return size;
            }
    
            /**
             * Parsing fails only on malformed bytes.
             */
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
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
            /**
             * Length-prefixed read; returns null at end of stream.
             */
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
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
    
            /**
             * A builder with every field absent.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder( br.com.lantavex.LantavexConfig.LowPowerConfig prototype) {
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
                    // copyOnWrite keeps built messages unchanged.
                    copyOnWrite();
                    instance.setTimeBeforeLowPower(value);
                    return this;
                }
                /**
                 * <code>optional uint32 timeBeforeLowPower = 1;</code>
                 */
                public Builder clearTimeBeforeLowPower() {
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
            /**
             * Dispatch for LowPowerConfig; MERGE_FROM_STREAM falls through to
             * GET_DEFAULT_INSTANCE.
             */
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new  br.com.lantavex.LantavexConfig.LowPowerConfig();
                    }
                    // Nothing is required, so always initialized.
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    // No repeated fields to freeze.
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // visitInt and visitBoolean weigh both presence flags; the mask is ORed when
                    // merging.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                         br.com.lantavex.LantavexConfig.LowPowerConfig other = ( br.com.lantavex.LantavexConfig.LowPowerConfig) arg1;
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
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // Tag loop: 8, 16, 24, 32 and 40 are fields 1 to 5 as varints; tag 0 or a
                    // declined unknown tag ends it.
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
                                    // Unknown tags are stored; a declined one stops the loop.
                                    default: {
                                        if (!parseUnknownField(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 8 is field 1.
                                    case 8: {
                                        bitField0_ |= 0x00000001;
                                        timeBeforeLowPower_ = input.readUInt32();
                                        break;
                                    }
                                    // Tag 16 is field 2.
                                    case 16: {
                                        bitField0_ |= 0x00000002;
                                        timeBeforeSleep_ = input.readUInt32();
                                        break;
                                    }
                                    // Tag 24 is field 3.
                                    case 24: {
                                        bitField0_ |= 0x00000004;
                                        onlyBatteryMode_ = input.readBool();
                                        break;
                                    }
                                    // Tag 32 is field 4.
                                    case 32: {
                                        bitField0_ |= 0x00000008;
                                        turnOffRs232OnLowPower_ = input.readBool();
                                        break;
                                    }
                                    // Tag 40 is field 5.
                                    case 40: {
                                        bitField0_ |= 0x00000010;
                                        preventSleepDuringLoraEmergency_ = input.readBool();
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Partial message attached; unwrapped by the library.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Double-checked lazy parser creation over the volatile PARSER.
                    case GET_PARSER: {
                        if (PARSER == null) {    synchronized (br.com.lantavex.LantavexConfig.LowPowerConfig.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<LowPowerConfig>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }
    
    
            // @@protoc_insertion_point(class_scope:br.com.lantavex.LantavexConfig.LowPowerConfig)
            private static final  br.com.lantavex.LantavexConfig.LowPowerConfig DEFAULT_INSTANCE;
            static {
                // Created and frozen in the static initializer.
                DEFAULT_INSTANCE = new LowPowerConfig();
                DEFAULT_INSTANCE.makeImmutable();
            }
    
            public static  br.com.lantavex.LantavexConfig.LowPowerConfig getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }
    
            /**
             * Set lazily by GET_PARSER.
             */
            private static volatile com.google.protobuf.Parser<LowPowerConfig> PARSER;
    
            public static com.google.protobuf.Parser<LowPowerConfig> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        /**
         * Enum for SystemConfig's ledMode, numbered 0 to 6; the getter falls back to the zero
         * constant for numbers outside that range.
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
            /**
             * Ends the constant list.
             */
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
    
    
            /**
             * The wire number, used by setLedMode and forNumber.
             */
            @java.lang.Override
            public final int getNumber() {
                return value;
            }
    
            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static LEDMode valueOf(int value) {
                // The same lookup as forNumber, including null for unknown numbers.
                return forNumber(value);
            }
    
            /**
             * Switches from wire number to constant; any number outside 0 to 6 returns null, which
             * callers turn into a default or an unknown field.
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
    
            /**
             * Lookup table handed to the runtime for enum-typed fields.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<LEDMode>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    LEDMode> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LEDMode>() {
                        // Delegates to forNumber, so unknown numbers also map to null.
                        public LEDMode findValueByNumber(int number) {
                            return LEDMode.forNumber(number);
                        }
                    };
    
            /**
             * Wire number, fixed at construction.
             */
            private final int value;
    
            private LEDMode(int value) {
                this.value = value;
            }
    
            // @@protoc_insertion_point(enum_scope:br.com.lantavex.LantavexConfig.LEDMode)
        }
        /**
         * Enum for SystemConfig's batteryChargerMode, numbered 0 to 6; the getter reads unknown
         * numbers as BCM_MOVING_OR_IGNITION_ON.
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
                return forNumber(value);
            }
    
            /**
             * Returns null outside 0 to 6; MERGE_FROM_STREAM then keeps the number as an unknown
             * field.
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
                        // Delegates to forNumber, sharing its null for unknown numbers.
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
         * Enum for SystemConfig's batteryChargerSpeed, numbered 0 to 7, one more constant than the
         * other two enums here.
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
                return forNumber(value);
            }
    
            /**
             * Returns null outside 0 to 7.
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
                        // Delegates to forNumber.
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
