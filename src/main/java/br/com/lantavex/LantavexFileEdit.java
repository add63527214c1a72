/*
 * Defines two protocol-buffer lite messages, FileEditResult and FileEdit, each with a Builder and
 * a read-only interface that both the message and its Builder implement. Callers create messages
 * through newBuilder. The Builder setters call copyOnWrite, which works on a private copy of the
 * shared default instance, and then hand the work to private mutators on the message. Parsing goes
 * through the library, which calls dynamicMethod with MERGE_FROM_STREAM to fill a fresh instance
 * tag by tag, and then with IS_INITIALIZED to check the required fields. Each message records
 * which fields are present in the bit mask bitField0_, and writeTo, getSerializedSize, merging and
 * the initialization check all read that same mask.
 */
package br.com.lantavex;

public final class LantavexFileEdit {
  /**
   * Serves only as a namespace for the nested types. The private constructor keeps it from being
   * instantiated.
   */
  private LantavexFileEdit() {}
  /**
   * Adds nothing to the registry, because none of the messages here declare extensions. Callers
   * can pass any registry, or an empty one.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code FileEditResult}
   */
  public  static final class FileEditResult extends
      com.google.protobuf.GeneratedMessageLite<
          FileEditResult, FileEditResult.Builder> implements
      FileEditResultOrBuilder {
    /**
     * Instances are created only by the static initializer and by the NEW_MUTABLE_INSTANCE case of
     * dynamicMethod. Outside code must go through newBuilder or the parse methods.
     */
    private FileEditResult() {
    }
    /**
     * Presence mask with one bit per field: 0x01 deviceID, 0x02 commandID, 0x04 addSuccess, 0x08
     * addFail, 0x10 deleteSuccess, 0x20 deleteFail, 0x40 replaceSuccess, 0x80 replaceFail. A field
     * that was set to 0 is present, while a field that was never set is absent, even though both
     * getters return 0.
     */
    private int bitField0_;
    /**
     * Each field-number constant matches the number passed to the output writer and the number
     * inside the parse tags. A tag is the field number shifted left by three, ORed with the wire
     * type, so field 1 as a varint is tag 8.
     */
    public static final int DEVICEID_FIELD_NUMBER = 1;
    /**
     * Holds a uint64 in a signed long, so values above Long.MAX_VALUE come out negative. For
     * example, 18446744073709551615 on the wire reads as -1. Long.toUnsignedString recovers the
     * unsigned form.
     */
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    public boolean hasDeviceID() {
      // Presence is judged only by bit 0x01, never by the stored value. A deviceID explicitly set
      // to 0 still reports true here.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    public long getDeviceID() {
      return deviceID_;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    private void setDeviceID(long value) {
      // Sets the presence bit together with the value, so writeTo and getSerializedSize will
      // include the field. The public path to this is the Builder setter, which calls copyOnWrite
      // first.
      bitField0_ |= 0x00000001;
      deviceID_ = value;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    private void clearDeviceID() {
      // Clears both the bit and the value. After this the getter returns 0, and the field no
      // longer counts toward serialization or the required-field check.
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0L;
    }

    public static final int COMMANDID_FIELD_NUMBER = 2;
    private long commandID_;
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    public boolean hasCommandID() {
      // Uses bit 0x02, the same bit that writeTo tests for field 2 and that the parser sets for
      // tag 16.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    public long getCommandID() {
      return commandID_;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    private void setCommandID(long value) {
      bitField0_ |= 0x00000002;
      // Like deviceID, this is a required field: IS_INITIALIZED fails until both bit 0x01 and bit
      // 0x02 are set.
      commandID_ = value;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    private void clearCommandID() {
      bitField0_ = (bitField0_ & ~0x00000002);
      commandID_ = 0L;
    }

    public static final int ADDSUCCESS_FIELD_NUMBER = 3;
    /**
     * Holds a uint32 in a signed int, so values of 2^31 or more read as negative. For example,
     * 3000000000 reads as -1294967296, and Integer.toUnsignedLong recovers it.
     */
    private int addSuccess_;
    /**
     * <code>optional uint32 addSuccess = 3;</code>
     */
    public boolean hasAddSuccess() {
      // Bit 0x04 is shared by this test, by writeTo for field 3 and by the parse case for tag 24.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 addSuccess = 3;</code>
     */
    public int getAddSuccess() {
      return addSuccess_;
    }
    /**
     * <code>optional uint32 addSuccess = 3;</code>
     */
    private void setAddSuccess(int value) {
      bitField0_ |= 0x00000004;
      addSuccess_ = value;
    }
    /**
     * <code>optional uint32 addSuccess = 3;</code>
     */
    private void clearAddSuccess() {
      bitField0_ = (bitField0_ & ~0x00000004);
      addSuccess_ = 0;
    }

    /**
     * Fields 4 to 8 repeat the addSuccess pattern, using bits 0x08, 0x10, 0x20, 0x40 and 0x80 in
     * turn. All eight presence bits fit in the one int mask.
     */
    public static final int ADDFAIL_FIELD_NUMBER = 4;
    private int addFail_;
    /**
     * <code>optional uint32 addFail = 4;</code>
     */
    public boolean hasAddFail() {
      // Optional counter. Its presence has no effect on IS_INITIALIZED, so a message with all six
      // counters absent still passes the check.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional uint32 addFail = 4;</code>
     */
    public int getAddFail() {
      return addFail_;
    }
    /**
     * <code>optional uint32 addFail = 4;</code>
     */
    private void setAddFail(int value) {
      bitField0_ |= 0x00000008;
      addFail_ = value;
    }
    /**
     * <code>optional uint32 addFail = 4;</code>
     */
    private void clearAddFail() {
      bitField0_ = (bitField0_ & ~0x00000008);
      addFail_ = 0;
    }

    public static final int DELETESUCCESS_FIELD_NUMBER = 5;
    private int deleteSuccess_;
    /**
     * <code>optional uint32 deleteSuccess = 5;</code>
     */
    public boolean hasDeleteSuccess() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional uint32 deleteSuccess = 5;</code>
     */
    public int getDeleteSuccess() {
      return deleteSuccess_;
    }
    /**
     * <code>optional uint32 deleteSuccess = 5;</code>
     */
    private void setDeleteSuccess(int value) {
      bitField0_ |= 0x00000010;
      deleteSuccess_ = value;
    }
    /**
     * <code>optional uint32 deleteSuccess = 5;</code>
     */
    private void clearDeleteSuccess() {
      bitField0_ = (bitField0_ & ~0x00000010);
      deleteSuccess_ = 0;
    }

    public static final int DELETEFAIL_FIELD_NUMBER = 6;
    private int deleteFail_;
    /**
     * <code>optional uint32 deleteFail = 6;</code>
     */
    public boolean hasDeleteFail() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint32 deleteFail = 6;</code>
     */
    public int getDeleteFail() {
      return deleteFail_;
    }
    /**
     * <code>optional uint32 deleteFail = 6;</code>
     */
    private void setDeleteFail(int value) {
      bitField0_ |= 0x00000020;
      deleteFail_ = value;
    }
    /**
     * <code>optional uint32 deleteFail = 6;</code>
     */
    private void clearDeleteFail() {
      bitField0_ = (bitField0_ & ~0x00000020);
      deleteFail_ = 0;
    }

    public static final int REPLACESUCCESS_FIELD_NUMBER = 7;
    private int replaceSuccess_;
    /**
     * <code>optional uint32 replaceSuccess = 7;</code>
     */
    public boolean hasReplaceSuccess() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional uint32 replaceSuccess = 7;</code>
     */
    public int getReplaceSuccess() {
      return replaceSuccess_;
    }
    /**
     * <code>optional uint32 replaceSuccess = 7;</code>
     */
    private void setReplaceSuccess(int value) {
      bitField0_ |= 0x00000040;
      replaceSuccess_ = value;
    }
    /**
     * <code>optional uint32 replaceSuccess = 7;</code>
     */
    private void clearReplaceSuccess() {
      bitField0_ = (bitField0_ & ~0x00000040);
      replaceSuccess_ = 0;
    }

    public static final int REPLACEFAIL_FIELD_NUMBER = 8;
    private int replaceFail_;
    /**
     * <code>optional uint32 replaceFail = 8;</code>
     */
    public boolean hasReplaceFail() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 replaceFail = 8;</code>
     */
    public int getReplaceFail() {
      return replaceFail_;
    }
    /**
     * <code>optional uint32 replaceFail = 8;</code>
     */
    private void setReplaceFail(int value) {
      bitField0_ |= 0x00000080;
      replaceFail_ = value;
    }
    /**
     * <code>optional uint32 replaceFail = 8;</code>
     */
    private void clearReplaceFail() {
      bitField0_ = (bitField0_ & ~0x00000080);
      replaceFail_ = 0;
    }

    /**
     * Cached result of the initialization check: -1 means not yet computed, 0 means false and 1
     * means true. Only the IS_INITIALIZED case of dynamicMethod writes it.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Writes present fields in ascending field-number order and skips absent ones entirely. An
     * empty message therefore writes only whatever unknown fields it holds.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeUInt64 sends the long's bits as an unsigned varint, so a negative long such as -1
        // goes out as the ten-byte encoding of 2^64-1.
        output.writeUInt64(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, addSuccess_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, addFail_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeUInt32(5, deleteSuccess_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(6, deleteFail_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeUInt32(7, replaceSuccess_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(8, replaceFail_);
      }
      // Writes the tags the parser kept but did not recognise, so parsing a message and then
      // writing it back preserves them.
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // memoizedSerializedSize starts at -1. Any other value is a size cached by an earlier call
      // and is returned without recounting.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The computed size includes the tag. For deviceID 300, that is one byte of tag plus two
        // bytes of varint, for a total of 3.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Treats the int as unsigned. A value of 5 costs 1 byte plus the tag, while a negative int
        // such as -1 (uint32 4294967295) costs 5 bytes plus the tag.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, addSuccess_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, addFail_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, deleteSuccess_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, deleteFail_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, replaceSuccess_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, replaceFail_);
      }
      // Counts the retained unknown fields, matching what writeTo sends last.
      size += unknownFields.getSerializedSize();
      // The cached size is reused by later calls and by enclosing messages that need this length
      // before writing it.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE as the prototype. The library creates a new
     * instance, fills it through MERGE_FROM_STREAM, and throws InvalidProtocolBufferException if
     * deviceID or commandID is missing afterwards.
     */
    public static FileEditResult parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Passes the registry down to the parse, although this message has no extension or nested
     * message fields for it to resolve.
     */
    public static FileEditResult parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileEditResult parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileEditResult parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileEditResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileEditResult parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, which suits streams
     * holding several messages. It returns null if the stream is already at its end.
     */
    public static FileEditResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FileEditResult parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the coded stream until its end or until an end-group tag, so any limit must
     * already be set on the stream.
     */
    public static FileEditResult parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileEditResult parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so every field is absent until set.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FileEditResult prototype) {
      // Copies only the fields present in prototype, as judged by its mask. Fields absent there
      // stay absent in the new builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FileEditResult}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FileEditResult, Builder> implements
        FileEditResultOrBuilder {
      // Construct using br.com.lantavex.LantavexFileEdit.FileEditResult.newBuilder()
      private Builder() {
        // The builder starts on the shared immutable default. Each mutator calls copyOnWrite
        // first, so neither the default nor a message already returned by build is changed by
        // later setter calls.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public boolean hasDeviceID() {
        // Getters read the current instance directly and do not trigger a copy.
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder setDeviceID(long value) {
        // Copies the instance first, then applies the private setter, and returns the builder so
        // calls can be chained.
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder clearDeviceID() {
        // Clearing also copies first, so a message built earlier keeps its deviceID.
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <code>required uint64 commandID = 2;</code>
       */
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       */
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
       * <code>optional uint32 addSuccess = 3;</code>
       */
      public boolean hasAddSuccess() {
        return instance.hasAddSuccess();
      }
      /**
       * <code>optional uint32 addSuccess = 3;</code>
       */
      public int getAddSuccess() {
        return instance.getAddSuccess();
      }
      /**
       * <code>optional uint32 addSuccess = 3;</code>
       */
      public Builder setAddSuccess(int value) {
        // Accepts any int. Negative values stand for uint32 values of 2^31 or more and are written
        // as such.
        copyOnWrite();
        instance.setAddSuccess(value);
        return this;
      }
      /**
       * <code>optional uint32 addSuccess = 3;</code>
       */
      public Builder clearAddSuccess() {
        copyOnWrite();
        instance.clearAddSuccess();
        return this;
      }

      /**
       * <code>optional uint32 addFail = 4;</code>
       */
      public boolean hasAddFail() {
        return instance.hasAddFail();
      }
      /**
       * <code>optional uint32 addFail = 4;</code>
       */
      public int getAddFail() {
        return instance.getAddFail();
      }
      /**
       * <code>optional uint32 addFail = 4;</code>
       */
      public Builder setAddFail(int value) {
        copyOnWrite();
        instance.setAddFail(value);
        return this;
      }
      /**
       * <code>optional uint32 addFail = 4;</code>
       */
      public Builder clearAddFail() {
        copyOnWrite();
        instance.clearAddFail();
        return this;
      }

      /**
       * <code>optional uint32 deleteSuccess = 5;</code>
       */
      public boolean hasDeleteSuccess() {
        return instance.hasDeleteSuccess();
      }
      /**
       * <code>optional uint32 deleteSuccess = 5;</code>
       */
      public int getDeleteSuccess() {
        return instance.getDeleteSuccess();
      }
      /**
       * <code>optional uint32 deleteSuccess = 5;</code>
       */
      public Builder setDeleteSuccess(int value) {
        copyOnWrite();
        instance.setDeleteSuccess(value);
        return this;
      }
      /**
       * <code>optional uint32 deleteSuccess = 5;</code>
       */
      public Builder clearDeleteSuccess() {
        copyOnWrite();
        instance.clearDeleteSuccess();
        return this;
      }

      /**
       * <code>optional uint32 deleteFail = 6;</code>
       */
      public boolean hasDeleteFail() {
        return instance.hasDeleteFail();
      }
      /**
       * <code>optional uint32 deleteFail = 6;</code>
       */
      public int getDeleteFail() {
        return instance.getDeleteFail();
      }
      /**
       * <code>optional uint32 deleteFail = 6;</code>
       */
      public Builder setDeleteFail(int value) {
        copyOnWrite();
        instance.setDeleteFail(value);
        return this;
      }
      /**
       * <code>optional uint32 deleteFail = 6;</code>
       */
      public Builder clearDeleteFail() {
        copyOnWrite();
        instance.clearDeleteFail();
        return this;
      }

      /**
       * <code>optional uint32 replaceSuccess = 7;</code>
       */
      public boolean hasReplaceSuccess() {
        return instance.hasReplaceSuccess();
      }
      /**
       * <code>optional uint32 replaceSuccess = 7;</code>
       */
      public int getReplaceSuccess() {
        return instance.getReplaceSuccess();
      }
      /**
       * <code>optional uint32 replaceSuccess = 7;</code>
       */
      public Builder setReplaceSuccess(int value) {
        copyOnWrite();
        instance.setReplaceSuccess(value);
        return this;
      }
      /**
       * <code>optional uint32 replaceSuccess = 7;</code>
       */
      public Builder clearReplaceSuccess() {
        copyOnWrite();
        instance.clearReplaceSuccess();
        return this;
      }

      /**
       * <code>optional uint32 replaceFail = 8;</code>
       */
      public boolean hasReplaceFail() {
        return instance.hasReplaceFail();
      }
      /**
       * <code>optional uint32 replaceFail = 8;</code>
       */
      public int getReplaceFail() {
        return instance.getReplaceFail();
      }
      /**
       * <code>optional uint32 replaceFail = 8;</code>
       */
      public Builder setReplaceFail(int value) {
        copyOnWrite();
        instance.setReplaceFail(value);
        return this;
      }
      /**
       * <code>optional uint32 replaceFail = 8;</code>
       */
      public Builder clearReplaceFail() {
        copyOnWrite();
        instance.clearReplaceFail();
        return this;
      }
    }
    /**
     * Single dispatch point through which the protobuf lite base class asks this type to create
     * instances, check, merge, parse and supply its parser.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh mutable instance with an empty mask. The library fills this when
          // parsing and when a builder copies on write.
          return new FileEditResult();
        }
        // Returns DEFAULT_INSTANCE for true and null for false, rather than a Boolean. The result
        // is cached when the caller allows it.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          // A cached 1 or 0 answers immediately without rechecking the mask.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 tells whether this check may be stored in memoizedIsInitialized.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Only the two required fields are checked. For example, a message with deviceID 5 and
          // no commandID fails here on the second test.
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
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing is done to freeze this type; the case only returns null.
          return null;
        }
        case NEW_BUILDER: {
          // Used by toBuilder, which the newBuilder methods call on DEFAULT_INSTANCE.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 is the message being compared or merged in.
          Visitor visitor = (Visitor) arg0;
          FileEditResult other = (FileEditResult) arg1;
          // Each field is reassigned to whatever the visitor chooses from both presence flags and
          // both values. For a merge, that is the other message's value wherever it has one.
          deviceID_ = visitor.visitLong(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(
              hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          addSuccess_ = visitor.visitInt(
              hasAddSuccess(), addSuccess_,
              other.hasAddSuccess(), other.addSuccess_);
          addFail_ = visitor.visitInt(
              hasAddFail(), addFail_,
              other.hasAddFail(), other.addFail_);
          deleteSuccess_ = visitor.visitInt(
              hasDeleteSuccess(), deleteSuccess_,
              other.hasDeleteSuccess(), other.deleteSuccess_);
          deleteFail_ = visitor.visitInt(
              hasDeleteFail(), deleteFail_,
              other.hasDeleteFail(), other.deleteFail_);
          replaceSuccess_ = visitor.visitInt(
              hasReplaceSuccess(), replaceSuccess_,
              other.hasReplaceSuccess(), other.replaceSuccess_);
          replaceFail_ = visitor.visitInt(
              hasReplaceFail(), replaceFail_,
              other.hasReplaceFail(), other.replaceFail_);
          // Only a merge ORs the other message's mask in, so fields present there become present
          // here. For other visitors the mask is left as it was.
          if (visitor == MergeFromVisitor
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
              // readTag returns 0 at the end of input, which ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognised tags are stored in the unknown fields. parseUnknownField returns
                  // false on an end-group tag, which also stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tags 8 through 64 in steps of 8 are fields 1 through 8 with the varint wire
                // type. A field repeated in the input is overwritten, so the last value wins.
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
                case 24: {
                  bitField0_ |= 0x00000004;
                  // readUInt32 returns the raw 32 bits as an int, so large counters arrive
                  // negative, as described at the field.
                  addSuccess_ = input.readUInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  addFail_ = input.readUInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  deleteSuccess_ = input.readUInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  deleteFail_ = input.readUInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  replaceSuccess_ = input.readUInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  replaceFail_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wrapped in an unchecked exception because dynamicMethod declares no checked
            // exceptions. The library's parse path unwraps it and rethrows the
            // InvalidProtocolBufferException, with this partial message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are converted into an InvalidProtocolBufferException with the
            // same message, so callers of the parse path see one exception type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          // Leaves the switch and reaches the final return, giving a non-null result after a
          // successful merge.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking creates the parser at most once. The volatile declaration of
          // PARSER lets other threads see the finished parser without taking the lock.
          if (PARSER == null) {    synchronized (FileEditResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<FileEditResult>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any method kind not listed here is refused.
          throw new UnsupportedOperationException();
        }
      }
      return DEFAULT_INSTANCE;
    }
    private static final FileEditResult DEFAULT_INSTANCE;
    static {
      // Created during class initialization and then made immutable. It is shared by every builder
      // start and every parse, and is returned by getDefaultInstance.
      DEFAULT_INSTANCE = new FileEditResult();

      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FileEditResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FileEditResult> PARSER;

    public static com.google.protobuf.Parser<FileEditResult> parser() {
      // Goes through the GET_PARSER case, so the parser is the lazily created single instance.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access shared by the message and its Builder, so code can accept either one without
   * building.
   */
  public interface FileEditResultOrBuilder extends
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
     * <code>optional uint32 addSuccess = 3;</code>
     */
    boolean hasAddSuccess();
    /**
     * <code>optional uint32 addSuccess = 3;</code>
     */
    int getAddSuccess();

    /**
     * <code>optional uint32 addFail = 4;</code>
     */
    boolean hasAddFail();
    /**
     * <code>optional uint32 addFail = 4;</code>
     */
    int getAddFail();

    /**
     * <code>optional uint32 deleteSuccess = 5;</code>
     */
    boolean hasDeleteSuccess();
    /**
     * <code>optional uint32 deleteSuccess = 5;</code>
     */
    int getDeleteSuccess();

    /**
     * <code>optional uint32 deleteFail = 6;</code>
     */
    boolean hasDeleteFail();
    /**
     * <code>optional uint32 deleteFail = 6;</code>
     */
    int getDeleteFail();

    /**
     * <code>optional uint32 replaceSuccess = 7;</code>
     */
    boolean hasReplaceSuccess();
    /**
     * <code>optional uint32 replaceSuccess = 7;</code>
     */
    int getReplaceSuccess();

    /**
     * <code>optional uint32 replaceFail = 8;</code>
     */
    boolean hasReplaceFail();
    /**
     * <code>optional uint32 replaceFail = 8;</code>
     */
    int getReplaceFail();
  }
  /**
   * Protobuf type {@code FileEdit}
   */
  public  static final class FileEdit extends
      com.google.protobuf.GeneratedMessageLite<
          FileEdit, FileEdit.Builder> implements
      FileEditOrBuilder {
    /**
     * As with FileEditResult, only the static initializer and NEW_MUTABLE_INSTANCE create
     * instances.
     */
    private FileEdit() {
    }
    /**
     * Presence mask: 0x01 deviceID, 0x02 commandID, 0x04 fileType, 0x08 userEdit, 0x10 loraEdit.
     * The first three bits must all be set for IS_INITIALIZED to pass.
     */
    private int bitField0_;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     */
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
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0L;
    }

    public static final int COMMANDID_FIELD_NUMBER = 2;
    private long commandID_;
    /**
     * <code>required uint64 commandID = 2;</code>
     */
    public boolean hasCommandID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     */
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

    public static final int FILETYPE_FIELD_NUMBER = 3;
    /**
     * Stores the enum's number rather than the constant, so writing and sizing work on the int,
     * and the getter maps it back through forNumber.
     */
    private int fileType_;
    /**
     * <code>required FileType fileType = 3;</code>
     */
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required FileType fileType = 3;</code>
     */
    public br.com.lantavex.LantavexFiletransfer.FileType getFileType() {
      // forNumber returns null for a number with no constant, and the getter then substitutes
      // FT_COMBINED. It never returns null, so use hasFileType to tell a set value from an unset
      // one.
      br.com.lantavex.LantavexFiletransfer.FileType result = br.com.lantavex.LantavexFiletransfer.FileType.forNumber(fileType_);
      return result == null ? br.com.lantavex.LantavexFiletransfer.FileType.FT_COMBINED : result;
    }
    /**
     * <code>required FileType fileType = 3;</code>
     */
    private void setFileType(br.com.lantavex.LantavexFiletransfer.FileType value) {
      // Rejects null before touching the mask or the value, so a failed call leaves the message
      // unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      fileType_ = value.getNumber();
    }
    /**
     * <code>required FileType fileType = 3;</code>
     */
    private void clearFileType() {
      // Resets the stored number to 0 and drops the bit. What getFileType then returns depends on
      // whether 0 maps to a constant.
      bitField0_ = (bitField0_ & ~0x00000004);
      fileType_ = 0;
    }

    public static final int USEREDIT_FIELD_NUMBER = 4;
    /**
     * Stays null until set or parsed. Presence is judged by bit 0x08, and the getter never exposes
     * the null.
     */
    private br.com.lantavex.LantavexUsers.UserLibrayEdit userEdit_;
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    public boolean hasUserEdit() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    public br.com.lantavex.LantavexUsers.UserLibrayEdit getUserEdit() {
      // When the field is unset or cleared, returns the nested type's default instance rather than
      // null, so chained getter calls do not fail.
      return userEdit_ == null ? br.com.lantavex.LantavexUsers.UserLibrayEdit.getDefaultInstance() : userEdit_;
    }
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    private void setUserEdit(br.com.lantavex.LantavexUsers.UserLibrayEdit value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The null check runs first, so a null argument sets neither the reference nor the bit.
      userEdit_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    private void setUserEdit(
        br.com.lantavex.LantavexUsers.UserLibrayEdit.Builder builderForValue) {
      // Takes a built snapshot of the nested builder. Later changes to that builder do not reach
      // this message, and build itself throws if the nested message is missing required fields.
      userEdit_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    private void mergeUserEdit(br.com.lantavex.LantavexUsers.UserLibrayEdit value) {
      // An existing real value is merged with the new one: fields set in value override, and the
      // others are kept. For example, an existing message with field A merged with value holding
      // field B ends up with both. Otherwise value is taken as it is.
      if (userEdit_ != null &&
          userEdit_ != br.com.lantavex.LantavexUsers.UserLibrayEdit.getDefaultInstance()) {
        // buildPartial skips the required-field check, so the merged nested message is checked
        // only later, by IS_INITIALIZED.
        userEdit_ =
          br.com.lantavex.LantavexUsers.UserLibrayEdit.newBuilder(userEdit_).mergeFrom(value).buildPartial();
      } else {
        userEdit_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    private void clearUserEdit() {  userEdit_ = null;
      // Nulling the reference and dropping bit 0x08 together leaves getUserEdit returning the
      // default instance and removes field 4 from the output.
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int LORAEDIT_FIELD_NUMBER = 5;
    /**
     * loraEdit follows the same set, merge and clear rules as userEdit, using bit 0x10 and field
     * 5.
     */
    private br.com.lantavex.LantavexLora.LoraActionsFileEdit loraEdit_;
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    public boolean hasLoraEdit() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    public br.com.lantavex.LantavexLora.LoraActionsFileEdit getLoraEdit() {
      // Like getUserEdit, never returns null; hasLoraEdit is the only way to tell whether the
      // field was set.
      return loraEdit_ == null ? br.com.lantavex.LantavexLora.LoraActionsFileEdit.getDefaultInstance() : loraEdit_;
    }
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    private void setLoraEdit(br.com.lantavex.LantavexLora.LoraActionsFileEdit value) {
      if (value == null) {
        throw new NullPointerException();
      }
      loraEdit_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    private void setLoraEdit(
        br.com.lantavex.LantavexLora.LoraActionsFileEdit.Builder builderForValue) {
      loraEdit_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    private void mergeLoraEdit(br.com.lantavex.LantavexLora.LoraActionsFileEdit value) {
      // Merges only into a non-default existing value; a null or default existing value is simply
      // replaced by the argument.
      if (loraEdit_ != null &&
          loraEdit_ != br.com.lantavex.LantavexLora.LoraActionsFileEdit.getDefaultInstance()) {
        loraEdit_ =
          br.com.lantavex.LantavexLora.LoraActionsFileEdit.newBuilder(loraEdit_).mergeFrom(value).buildPartial();
      } else {
        loraEdit_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    private void clearLoraEdit() {  loraEdit_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    /**
     * Same -1 / 0 / 1 cache as in FileEditResult. Here the check also covers nested messages that
     * are present.
     */
    private byte memoizedIsInitialized = -1;

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes the stored number as a varint. The parser only stores numbers that forNumber
        // recognises, while unrecognised ones travel in the unknown fields instead.
        output.writeEnum(3, fileType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Writes the tag, then the nested message's length, then its bytes. getUserEdit is used so
        // the write never sees a null reference.
        output.writeMessage(4, getUserEdit());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, getLoraEdit());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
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
        // Enum size uses the int32 varint rule: a small number such as 1 costs 1 byte plus 1 byte
        // of tag.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, fileType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Includes the tag, the length prefix and the nested message's own serialized size, which
        // that message caches.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getUserEdit());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getLoraEdit());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * A successful parse requires deviceID, commandID and fileType, plus fully initialized nested
     * messages where present. Anything less throws InvalidProtocolBufferException.
     */
    public static FileEdit parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileEdit parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileEdit parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FileEdit parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FileEdit parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileEdit parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Returns null when the stream is already at its end; otherwise reads one length-prefixed
     * FileEdit.
     */
    public static FileEdit parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FileEdit parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FileEdit parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FileEdit parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into a fresh builder. Nested messages present on both sides are combined,
     * not replaced.
     */
    public static Builder newBuilder(FileEdit prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FileEdit}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FileEdit, Builder> implements
        FileEditOrBuilder {
      // Construct using br.com.lantavex.LantavexFileEdit.FileEdit.newBuilder()
      private Builder() {
        // Starts from the shared default; copyOnWrite protects it as in the FileEditResult
        // builder.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       */
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       */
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
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       */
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
       * <code>required FileType fileType = 3;</code>
       */
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <code>required FileType fileType = 3;</code>
       */
      public br.com.lantavex.LantavexFiletransfer.FileType getFileType() {
        // Same fallback as the message getter: an unset field still yields a constant here.
        return instance.getFileType();
      }
      /**
       * <code>required FileType fileType = 3;</code>
       */
      public Builder setFileType(br.com.lantavex.LantavexFiletransfer.FileType value) {
        // The copy is made before the null check inside setFileType, so a null argument throws and
        // leaves the copied field as it was.
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <code>required FileType fileType = 3;</code>
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <code>optional UserLibrayEdit userEdit = 4;</code>
       */
      public boolean hasUserEdit() {
        return instance.hasUserEdit();
      }
      /**
       * <code>optional UserLibrayEdit userEdit = 4;</code>
       */
      public br.com.lantavex.LantavexUsers.UserLibrayEdit getUserEdit() {
        return instance.getUserEdit();
      }
      /**
       * <code>optional UserLibrayEdit userEdit = 4;</code>
       */
      public Builder setUserEdit(br.com.lantavex.LantavexUsers.UserLibrayEdit value) {
        copyOnWrite();
        instance.setUserEdit(value);
        return this;
      }
      /**
       * <code>optional UserLibrayEdit userEdit = 4;</code>
       */
      public Builder setUserEdit(
          br.com.lantavex.LantavexUsers.UserLibrayEdit.Builder builderForValue) {
        copyOnWrite();
        // Passes the nested builder through, and the message takes its built snapshot.
        instance.setUserEdit(builderForValue);
        return this;
      }
      /**
       * <code>optional UserLibrayEdit userEdit = 4;</code>
       */
      public Builder mergeUserEdit(br.com.lantavex.LantavexUsers.UserLibrayEdit value) {
        copyOnWrite();
        // Merges into the existing nested message when there is a real one, otherwise sets it
        // outright.
        instance.mergeUserEdit(value);
        return this;
      }
      /**
       * <code>optional UserLibrayEdit userEdit = 4;</code>
       */
      public Builder clearUserEdit() {  copyOnWrite();
        // Runs after copyOnWrite, so only the builder's copy loses userEdit.
        instance.clearUserEdit();
        return this;
      }

      /**
       * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
       */
      public boolean hasLoraEdit() {
        return instance.hasLoraEdit();
      }
      /**
       * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
       */
      public br.com.lantavex.LantavexLora.LoraActionsFileEdit getLoraEdit() {
        return instance.getLoraEdit();
      }
      /**
       * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
       */
      public Builder setLoraEdit(br.com.lantavex.LantavexLora.LoraActionsFileEdit value) {
        copyOnWrite();
        instance.setLoraEdit(value);
        return this;
      }
      /**
       * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
       */
      public Builder setLoraEdit(
          br.com.lantavex.LantavexLora.LoraActionsFileEdit.Builder builderForValue) {
        copyOnWrite();
        instance.setLoraEdit(builderForValue);
        return this;
      }
      /**
       * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
       */
      public Builder mergeLoraEdit(br.com.lantavex.LantavexLora.LoraActionsFileEdit value) {
        copyOnWrite();
        instance.mergeLoraEdit(value);
        return this;
      }
      /**
       * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
       */
      public Builder clearLoraEdit() {  copyOnWrite();
        // Clears field 5 on the builder's copy only.
        instance.clearLoraEdit();
        return this;
      }
    }
    /**
     * Same dispatch as in FileEditResult, with an enum and two nested message fields added to
     * every case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FileEdit();
        }
        // In addition to the three required scalar fields, nested messages are checked, and only
        // when present.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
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
          // fileType counts as present only after a recognised enum number has been set or parsed.
          if (!hasFileType()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // An absent userEdit passes. A present one must pass its own isInitialized check, which
          // may recurse further down.
          if (hasUserEdit()) {
            if (!getUserEdit().isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          // The same rule applies to loraEdit. Either nested failure makes the whole FileEdit
          // uninitialized.
          if (hasLoraEdit()) {
            if (!getLoraEdit().isInitialized()) {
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
        // Performs no freezing and only returns null.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          FileEdit other = (FileEdit) arg1;
          deviceID_ = visitor.visitLong(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(
              hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          // The enum is merged as its stored number, guided by the two presence flags.
          fileType_ = visitor.visitInt(
              hasFileType(), fileType_,
              other.hasFileType(), other.fileType_);
          // Nested messages are passed to the visitor as they are, with no presence flags. For a
          // merge, values present on both sides are combined rather than replaced.
          userEdit_ = visitor.visitMessage(userEdit_, other.userEdit_);
          loraEdit_ = visitor.visitMessage(loraEdit_, other.loraEdit_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            // Merging ORs in the other mask, so nested fields the other message had also become
            // present here.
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
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tags 8 and 16 are fields 1 and 2 as varints, handled as in FileEditResult.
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
                case 24: {
                  // Tag 24 is field 3 as a varint. If the number has no FileType constant, it is
                  // stored in the unknown fields and the field stays unset, so a message whose
                  // only fileType is unrecognised fails IS_INITIALIZED.
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexFiletransfer.FileType.forNumber(rawValue) == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    fileType_ = rawValue;
                  }
                  break;
                }
                // Tag 34 is field 4 with the length-delimited wire type.
                case 34: {
                  br.com.lantavex.LantavexUsers.UserLibrayEdit.Builder subBuilder = null;
                  // If userEdit was already present, its contents are kept in a builder so that a
                  // second occurrence of field 4 merges into the first instead of replacing it.
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = userEdit_.toBuilder();
                  }
                  // readMessage reads the length prefix, then parses exactly that many bytes with
                  // the nested type's parser, passing the registry through.
                  userEdit_ = input.readMessage(br.com.lantavex.LantavexUsers.UserLibrayEdit.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(userEdit_);
                    // buildPartial keeps the merged result even if required nested fields are
                    // missing; IS_INITIALIZED reports that later.
                    userEdit_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                // Tag 42 is field 5, length-delimited, and is merged the same way as field 4.
                case 42: {
                  br.com.lantavex.LantavexLora.LoraActionsFileEdit.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = loraEdit_.toBuilder();
                  }
                  loraEdit_ = input.readMessage(br.com.lantavex.LantavexLora.LoraActionsFileEdit.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(loraEdit_);
                    loraEdit_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial FileEdit is attached to the exception so callers can inspect what was
            // read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Non-protocol I/O errors are converted into the same exception type as format errors.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily, once per class, with the same locking pattern as
          // FileEditResult.
          if (PARSER == null) {    synchronized (FileEdit.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<FileEdit>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
      return DEFAULT_INSTANCE;
    }
    private static final FileEdit DEFAULT_INSTANCE;
    static {
      // The immutable default serves as the starting point for builders and as the prototype for
      // every parse.
      DEFAULT_INSTANCE = new FileEdit();

      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FileEdit getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile so a parser published by one thread is seen fully built by others.
     */
    private static volatile com.google.protobuf.Parser<FileEdit> PARSER;

    public static com.google.protobuf.Parser<FileEdit> parser() {
      // Goes through the GET_PARSER case of dynamicMethod.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read access to FileEdit fields, implemented by both the message and its Builder.
   */
  public interface FileEditOrBuilder extends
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
     * <code>required FileType fileType = 3;</code>
     */
    boolean hasFileType();
    /**
     * <code>required FileType fileType = 3;</code>
     */
    br.com.lantavex.LantavexFiletransfer.FileType getFileType();

    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    boolean hasUserEdit();
    /**
     * <code>optional UserLibrayEdit userEdit = 4;</code>
     */
    br.com.lantavex.LantavexUsers.UserLibrayEdit getUserEdit();

    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    boolean hasLoraEdit();
    /**
     * <code>optional LoraActionsFileEdit loraEdit = 5;</code>
     */
    br.com.lantavex.LantavexLora.LoraActionsFileEdit getLoraEdit();
  }
}
