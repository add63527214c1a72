/*
 * Defines protobuf-lite message and enum types: two numbered enums, a configuration message, a
 * downlink request, transmit intervals, a large data report, and radio metadata with frame counts.
 * Each message keeps singular values in private fields and records their presence as bits in one
 * int, bitField0_. Public methods only read; every change goes through a nested Builder, which
 * calls copyOnWrite and then a private setter on its working instance. Writing (writeTo,
 * getSerializedSize) and parsing (the MERGE_FROM_STREAM branch of dynamicMethod, reached through
 * the static parseFrom methods) both follow those presence bits and the field numbers. Each type
 * holds a frozen DEFAULT_INSTANCE, built in a static block, that backs unset getters, new builders
 * and one lazily created parser.
 */
package br.com.lantavex;

/**
 * Outer holder for the nested enums, read interfaces and message classes; the private constructor
 * below stops anyone from creating an instance of it.
 */
public final class LantavexSigfox {
  private LantavexSigfox() {}
  /**
   * The body is empty, so passing any registry leaves it as it was; no type in this class declares
   * extensions to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf enum {@code lantavex.SigfoxMode}
   */
  public enum SigfoxMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SFM_NONE = 0;</code>
     */
    SFM_NONE(0),
    /**
     * <code>SFM_POSITIONS = 1;</code>
     */
    SFM_POSITIONS(1),
    /**
     * <code>SFM_POSITIONS_GPRS_UNAVAILABLE = 2;</code>
     */
    SFM_POSITIONS_GPRS_UNAVAILABLE(2),
    /**
     * <code>SFM_RFU_01 = 3;</code>
     */
    SFM_RFU_01(3),
    /**
     * <code>SFM_RFU_02 = 4;</code>
     */
    SFM_RFU_02(4),
    /**
     * <code>SFM_RFU_03 = 5;</code>
     */
    SFM_RFU_03(5),
    /**
     * <code>SFM_RFU_04 = 6;</code>
     */
    SFM_RFU_04(6),
    /**
     * <code>SFM_RFU_05 = 7;</code>
     */
    SFM_RFU_05(7),
    /**
     * The constant list ends here. Each constant passes its wire number to the private
     * constructor, and the switch in forNumber covers exactly the numbers 0 through 7 used above.
     */
    ;

    /**
     * <code>SFM_NONE = 0;</code>
     */
    public static final int SFM_NONE_VALUE = 0;
    /**
     * <code>SFM_POSITIONS = 1;</code>
     */
    public static final int SFM_POSITIONS_VALUE = 1;
    /**
     * <code>SFM_POSITIONS_GPRS_UNAVAILABLE = 2;</code>
     */
    public static final int SFM_POSITIONS_GPRS_UNAVAILABLE_VALUE = 2;
    /**
     * <code>SFM_RFU_01 = 3;</code>
     */
    public static final int SFM_RFU_01_VALUE = 3;
    /**
     * <code>SFM_RFU_02 = 4;</code>
     */
    public static final int SFM_RFU_02_VALUE = 4;
    /**
     * <code>SFM_RFU_03 = 5;</code>
     */
    public static final int SFM_RFU_03_VALUE = 5;
    /**
     * <code>SFM_RFU_04 = 6;</code>
     */
    public static final int SFM_RFU_04_VALUE = 6;
    /**
     * <code>SFM_RFU_05 = 7;</code>
     */
    public static final int SFM_RFU_05_VALUE = 7;


    /**
     * Returns the number fixed at construction, which is the value written on the wire;
     * SFM_POSITIONS_GPRS_UNAVAILABLE gives 2.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SigfoxMode valueOf(int value) {
      // Delegates unchanged to forNumber, so an unknown number yields null here instead of an
      // exception.
      return forNumber(value);
    }

    /**
     * Maps a wire number back to its constant through a plain switch; the parser and
     * SigfoxConfig.getMode rely on the null returned for numbers outside the known set.
     */
    public static SigfoxMode forNumber(int value) {
      switch (value) {
        case 0: return SFM_NONE;
        case 1: return SFM_POSITIONS;
        case 2: return SFM_POSITIONS_GPRS_UNAVAILABLE;
        case 3: return SFM_RFU_01;
        case 4: return SFM_RFU_02;
        case 5: return SFM_RFU_03;
        case 6: return SFM_RFU_04;
        case 7: return SFM_RFU_05;
        // Any number outside 0..7, for example 8 or -1, has no constant and gives null rather than
        // an exception.
        default: return null;
      }
    }

    /**
     * Hands the protobuf runtime the lookup object it uses to turn numbers into constants of this
     * enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<SigfoxMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One shared, stateless lookup object; its only method forwards to forNumber, so its results,
     * including null for unknown numbers, match forNumber exactly.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigfoxMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigfoxMode>() {
            public SigfoxMode findValueByNumber(int number) {
              return SigfoxMode.forNumber(number);
            }
          };

    /**
     * Wire number of this constant, set once by the constructor and never changed afterwards.
     */
    private final int value;

    /**
     * Only the constants above call this, each with a distinct number, so getNumber and forNumber
     * stay inverse to each other.
     */
    private SigfoxMode(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:lantavex.SigfoxMode)
  }

  /**
   * Protobuf enum {@code lantavex.SigfoxDataType}
   */
  public enum SigfoxDataType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SDT_POSITION = 0;</code>
     */
    SDT_POSITION(0),
    /**
     * <code>SDT_EXT_PWR = 1;</code>
     */
    SDT_EXT_PWR(1),
    /**
     * <code>SDT_EXT_PWR_FAIL = 2;</code>
     */
    SDT_EXT_PWR_FAIL(2),
    /**
     * <code>SDT_DELTA = 3;</code>
     */
    SDT_DELTA(3),
    /**
     * <code>SDT_RFU_01 = 4;</code>
     */
    SDT_RFU_01(4),
    /**
     * <code>SDT_RFU_02 = 5;</code>
     */
    SDT_RFU_02(5),
    /**
     * <code>SDT_RFU_03 = 6;</code>
     */
    SDT_RFU_03(6),
    /**
     * <code>SDT_RFU_04 = 7;</code>
     */
    SDT_RFU_04(7),
    /**
     * <code>SDT_RFU_05 = 8;</code>
     */
    SDT_RFU_05(8),
    /**
     * The constant list ends here; the switch in forNumber covers exactly the numbers 0 through 8
     * given to the constructors above.
     */
    ;

    /**
     * <code>SDT_POSITION = 0;</code>
     */
    public static final int SDT_POSITION_VALUE = 0;
    /**
     * <code>SDT_EXT_PWR = 1;</code>
     */
    public static final int SDT_EXT_PWR_VALUE = 1;
    /**
     * <code>SDT_EXT_PWR_FAIL = 2;</code>
     */
    public static final int SDT_EXT_PWR_FAIL_VALUE = 2;
    /**
     * <code>SDT_DELTA = 3;</code>
     */
    public static final int SDT_DELTA_VALUE = 3;
    /**
     * <code>SDT_RFU_01 = 4;</code>
     */
    public static final int SDT_RFU_01_VALUE = 4;
    /**
     * <code>SDT_RFU_02 = 5;</code>
     */
    public static final int SDT_RFU_02_VALUE = 5;
    /**
     * <code>SDT_RFU_03 = 6;</code>
     */
    public static final int SDT_RFU_03_VALUE = 6;
    /**
     * <code>SDT_RFU_04 = 7;</code>
     */
    public static final int SDT_RFU_04_VALUE = 7;
    /**
     * <code>SDT_RFU_05 = 8;</code>
     */
    public static final int SDT_RFU_05_VALUE = 8;


    /**
     * Returns the wire number chosen at construction; SDT_DELTA gives 3, SDT_RFU_05 gives 8.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static SigfoxDataType valueOf(int value) {
      // Delegates to forNumber, so numbers this enum does not list give null, not an exception.
      return forNumber(value);
    }

    /**
     * Reverse lookup from wire number to constant through a switch; it is the only place that
     * knows the full mapping for this enum.
     */
    public static SigfoxDataType forNumber(int value) {
      switch (value) {
        case 0: return SDT_POSITION;
        case 1: return SDT_EXT_PWR;
        case 2: return SDT_EXT_PWR_FAIL;
        case 3: return SDT_DELTA;
        case 4: return SDT_RFU_01;
        case 5: return SDT_RFU_02;
        case 6: return SDT_RFU_03;
        case 7: return SDT_RFU_04;
        case 8: return SDT_RFU_05;
        // Any number other than 0..8, such as 9, has no constant, and callers get null to test
        // for.
        default: return null;
      }
    }

    /**
     * Exposes the number lookup the protobuf runtime asks for when it resolves numbers for this
     * enum.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<SigfoxDataType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared lookup object whose single method forwards to forNumber, so both lookup paths always
     * agree.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigfoxDataType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigfoxDataType>() {
            public SigfoxDataType findValueByNumber(int number) {
              return SigfoxDataType.forNumber(number);
            }
          };

    /**
     * Wire number of this constant; final, so it cannot drift from the switch in forNumber.
     */
    private final int value;

    /**
     * Called only for the constants above, each with its own number from 0 to 8.
     */
    private SigfoxDataType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:lantavex.SigfoxDataType)
  }

  /**
   * Read-only view that both SigfoxConfig and its Builder implement, so code that only reads can
   * accept either form.
   */
  public interface SigfoxConfigOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.SigfoxConfig)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
     */
    boolean hasMode();
    /**
     * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
     */
    br.com.lantavex.LantavexSigfox.SigfoxMode getMode();

    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    boolean hasTxInterval();
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    br.com.lantavex.LantavexSigfox.SigfoxTxInterval getTxInterval();

    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    boolean hasDownlinkRequest();
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest getDownlinkRequest();
  }
  /**
   * Protobuf type {@code lantavex.SigfoxConfig}
   */
  public  static final class SigfoxConfig extends
      com.google.protobuf.GeneratedMessageLite<
          SigfoxConfig, SigfoxConfig.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.SigfoxConfig)
      SigfoxConfigOrBuilder {
    /**
     * Puts 0, the number of SFM_NONE, into mode_ without setting any presence bit, so a fresh
     * instance reports all three fields as absent.
     */
    private SigfoxConfig() {
      mode_ = 0;
    }
    /**
     * Presence bits: 0x1 for mode, 0x2 for txInterval, 0x4 for downlinkRequest. Setters, merges
     * and the parser set them; the clear methods remove them; writeTo and getSerializedSize read
     * them.
     */
    private int bitField0_;
    /**
     * Field number 1; on the wire mode is a varint with tag (1 << 3) | 0 = 8, the value matched in
     * the parse switch.
     */
    public static final int MODE_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number rather than the constant; getMode converts it on every read.
     */
    private int mode_;
    /**
     * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
     */
    public boolean hasMode() {
      // Answers from the presence bit alone, so an explicit setMode(SFM_NONE) reports true even
      // though the stored number is 0, like the unset default.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
     */
    public br.com.lantavex.LantavexSigfox.SigfoxMode getMode() {
      // forNumber returns null for a number it does not know, so the next line must guard against
      // that.
      br.com.lantavex.LantavexSigfox.SigfoxMode result = br.com.lantavex.LantavexSigfox.SigfoxMode.forNumber(mode_);
      // Null becomes SFM_NONE, so this getter never returns null; an unset field also yields
      // SFM_NONE because mode_ starts at 0.
      return result == null ? br.com.lantavex.LantavexSigfox.SigfoxMode.SFM_NONE : result;
    }
    /**
     * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
     */
    private void setMode(br.com.lantavex.LantavexSigfox.SigfoxMode value) {
      // Null is rejected before any state changes, so a failed call leaves both the bit and mode_
      // as they were.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Only the number is kept; getMode recovers the constant through forNumber.
      mode_ = value.getNumber();
    }
    /**
     * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
     */
    private void clearMode() {
      // Removes presence and resets the number to 0, so hasMode and getMode both describe an unset
      // field again.
      bitField0_ = (bitField0_ & ~0x00000001);
      mode_ = 0;
    }

    /**
     * Field number 2; txInterval travels length-delimited with tag (2 << 3) | 2 = 18.
     */
    public static final int TXINTERVAL_FIELD_NUMBER = 2;
    /**
     * Null until something is set or parsed; getTxInterval hides that null behind the default
     * instance.
     */
    private br.com.lantavex.LantavexSigfox.SigfoxTxInterval txInterval_;
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    public boolean hasTxInterval() {
      // Uses the bit, not a null test on the field; set, merge and clear keep the two in step.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    public br.com.lantavex.LantavexSigfox.SigfoxTxInterval getTxInterval() {
      // Never returns null: an unset field reads as the shared empty default instance, whose
      // numeric fields are all 0.
      return txInterval_ == null ? br.com.lantavex.LantavexSigfox.SigfoxTxInterval.getDefaultInstance() : txInterval_;
    }
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    private void setTxInterval(br.com.lantavex.LantavexSigfox.SigfoxTxInterval value) {
      // A null message is refused with NullPointerException before the field or bit changes.
      if (value == null) {
        throw new NullPointerException();
      }
// The given message is stored by reference, without copying it.
txInterval_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    private void setTxInterval(
        br.com.lantavex.LantavexSigfox.SigfoxTxInterval.Builder builderForValue) {
      // Stores the result of build() on the supplied builder; a null builder fails with
      // NullPointerException at that call, before the bit is set.
      txInterval_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    private void mergeTxInterval(br.com.lantavex.LantavexSigfox.SigfoxTxInterval value) {
      // When nothing is held yet, or only the shared default, the argument is stored as it is.
      // Otherwise the current value is copied into a builder, the argument's set fields override
      // it one by one, and buildPartial returns the result. Example: current moving=60 merged with
      // stopped=600 gives moving=60, stopped=600.
      if (txInterval_ != null &&
          txInterval_ != br.com.lantavex.LantavexSigfox.SigfoxTxInterval.getDefaultInstance()) {
        txInterval_ =
          br.com.lantavex.LantavexSigfox.SigfoxTxInterval.newBuilder(txInterval_).mergeFrom(value).buildPartial();
      } else {
        txInterval_ = value;
      }
      // The bit is set on both branches, so after any merge hasTxInterval is true, even when the
      // merged value is empty.
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
     */
    private void clearTxInterval() {  txInterval_ = null;
      // Drops the reference and the bit together; getTxInterval then falls back to the default
      // instance.
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Field number 3; downlinkRequest is length-delimited with tag (3 << 3) | 2 = 26.
     */
    public static final int DOWNLINKREQUEST_FIELD_NUMBER = 3;
    /**
     * Null until set, merged or parsed; the getter below replaces null with the default instance.
     */
    private br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest downlinkRequest_;
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    public boolean hasDownlinkRequest() {
      // Presence comes from bit 0x4, kept in step with the field by every setter, merge and clear.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    public br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest getDownlinkRequest() {
      // Never null for callers: an unset field reads as the default instance, whose always flag is
      // false.
      return downlinkRequest_ == null ? br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.getDefaultInstance() : downlinkRequest_;
    }
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    private void setDownlinkRequest(br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest value) {
      // Refuses null before touching state, so a rejected call leaves the previous request in
      // place.
      if (value == null) {
        throw new NullPointerException();
      }
// Holds the given message by reference, without a copy.
downlinkRequest_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    private void setDownlinkRequest(
        br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.Builder builderForValue) {
      // Takes build() of the given builder; a null builder throws NullPointerException before the
      // presence bit changes.
      downlinkRequest_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    private void mergeDownlinkRequest(br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest value) {
      // Same rule as the other merges: with nothing or only the default stored, the argument
      // replaces it; otherwise the argument's set fields override those of the current request.
      if (downlinkRequest_ != null &&
          downlinkRequest_ != br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.getDefaultInstance()) {
        downlinkRequest_ =
          br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.newBuilder(downlinkRequest_).mergeFrom(value).buildPartial();
      } else {
        downlinkRequest_ = value;
      }
      // Presence is set whichever branch ran, so a merge always marks the field present.
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
     */
    private void clearDownlinkRequest() {  downlinkRequest_ = null;
      // Clearing both field and bit makes hasDownlinkRequest false and getDownlinkRequest return
      // the default.
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Emits only fields whose presence bit is set, in field-number order 1, 2, 3, then the unknown
     * fields kept from parsing, so an unrecognised mode number read earlier is written back after
     * field 3.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes the stored number unchanged; setMode and the parser set the bit only for numbers
        // forNumber knows.
        output.writeEnum(1, mode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Goes through the getter, which returns the stored message because the bit, and so the
        // field, is set here.
        output.writeMessage(2, getTxInterval());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getDownlinkRequest());
      }
      // Unknown fields are written last, so any data this type did not recognise is kept, not
      // lost.
      unknownFields.writeTo(output);
    }

    /**
     * The size is summed once and stored in memoizedSerializedSize; the sum must match the bytes
     * writeTo emits, because an enclosing message writes it as this message's length prefix.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A stored value other than -1 is returned at once; -1 means not computed yet.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeEnumSize counts the one-byte tag 8 plus the varint of the number: mode 2 costs 2
        // bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, mode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Counts tag, length varint and nested size: an interval with only moving=300 is 3 bytes
        // inside, so this adds 1 + 1 + 3 = 5.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getTxInterval());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Counts the downlink request the same way; a request with always=true is 2 bytes inside,
        // so this adds 1 + 1 + 2 = 4.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getDownlinkRequest());
      }
      // Unknown fields count too, matching the last step of writeTo.
      size += unknownFields.getSerializedSize();
      // The cached total is reused by later calls, so the checks above run once per instance.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse entry point hands DEFAULT_INSTANCE to the runtime, which creates a new instance,
     * fills it through the MERGE_FROM_STREAM branch of dynamicMethod and checks it; the overloads
     * differ only in the kind of input and in whether an extension registry is given.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a whole byte array as a single message; trailing bytes belong to it, so the array
     * must hold exactly one encoded SigfoxConfig.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * sit back to back in one stream; the runtime returns null when the stream is already at its
     * end.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream, which lets a caller share one decoder across
     * several messages.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the frozen default, so every field begins unset.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's set fields are merged onto a fresh builder, so the builder starts as a copy
     * of the prototype's set fields.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexSigfox.SigfoxConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.SigfoxConfig}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexSigfox.SigfoxConfig, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:lantavex.SigfoxConfig)
        br.com.lantavex.LantavexSigfox.SigfoxConfigOrBuilder {
      // Construct using br.com.lantavex.LantavexSigfox.SigfoxConfig.newBuilder()
      private Builder() {
        // Passing DEFAULT_INSTANCE lets the runtime take the builder's working instance from the
        // NEW_MUTABLE_INSTANCE branch of dynamicMethod.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
       */
      public boolean hasMode() {
        // Reads go straight to the working instance; only changes need copyOnWrite.
        return instance.hasMode();
      }
      /**
       * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
       */
      public br.com.lantavex.LantavexSigfox.SigfoxMode getMode() {
        // Returns SFM_NONE when mode is unset or holds an unknown number, just as on a built
        // message.
        return instance.getMode();
      }
      /**
       * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
       */
      public Builder setMode(br.com.lantavex.LantavexSigfox.SigfoxMode value) {
        // copyOnWrite runs before every change, so a message already returned by build() keeps its
        // values while this builder edits its own copy.
        copyOnWrite();
        // The private setter does the null check and sets the presence bit on the builder's
        // instance.
        instance.setMode(value);
        // Returning the builder lets calls be chained, for example
        // setMode(...).setTxInterval(...).
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxMode mode = 1 [default = SFM_NONE];</code>
       */
      public Builder clearMode() {
        // The copy comes first so that clearing here cannot reset the mode of a message built
        // earlier.
        copyOnWrite();
        instance.clearMode();
        return this;
      }

      /**
       * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
       */
      public boolean hasTxInterval() {
        return instance.hasTxInterval();
      }
      /**
       * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
       */
      public br.com.lantavex.LantavexSigfox.SigfoxTxInterval getTxInterval() {
        // Never null; an unset interval reads as the default instance.
        return instance.getTxInterval();
      }
      /**
       * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
       */
      public Builder setTxInterval(br.com.lantavex.LantavexSigfox.SigfoxTxInterval value) {
        // The copy-then-set order shields earlier built messages; a null value still throws from
        // the private setter.
        copyOnWrite();
        instance.setTxInterval(value);
        return this;
        }
      /**
       * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
       */
      public Builder setTxInterval(
          br.com.lantavex.LantavexSigfox.SigfoxTxInterval.Builder builderForValue) {
        // The given builder is built at this moment, so later edits to it do not appear in this
        // field.
        copyOnWrite();
        instance.setTxInterval(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
       */
      public Builder mergeTxInterval(br.com.lantavex.LantavexSigfox.SigfoxTxInterval value) {
        // Merges into the current interval field by field; see the private mergeTxInterval for how
        // an empty or default value is replaced.
        copyOnWrite();
        instance.mergeTxInterval(value);
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxTxInterval txInterval = 2;</code>
       */
      public Builder clearTxInterval() {  copyOnWrite();
        // Clears both the stored interval and its presence bit on the builder's private copy.
        instance.clearTxInterval();
        return this;
      }

      /**
       * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
       */
      public boolean hasDownlinkRequest() {
        return instance.hasDownlinkRequest();
      }
      /**
       * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
       */
      public br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest getDownlinkRequest() {
        // Returns the default request, with always false, when none is set.
        return instance.getDownlinkRequest();
      }
      /**
       * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
       */
      public Builder setDownlinkRequest(br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest value) {
        // Sets the request on the builder's own copy; null is rejected by the private setter.
        copyOnWrite();
        instance.setDownlinkRequest(value);
        return this;
        }
      /**
       * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
       */
      public Builder setDownlinkRequest(
          br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.Builder builderForValue) {
        // Builds the supplied builder once, at this call.
        copyOnWrite();
        instance.setDownlinkRequest(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
       */
      public Builder mergeDownlinkRequest(br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest value) {
        // Fields set in the argument override the current request's fields; unset ones keep their
        // current values.
        copyOnWrite();
        instance.mergeDownlinkRequest(value);
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxDownlinkRequest downlinkRequest = 3;</code>
       */
      public Builder clearDownlinkRequest() {  copyOnWrite();
        // Afterwards hasDownlinkRequest is false and writeTo omits field 3.
        instance.clearDownlinkRequest();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.SigfoxConfig)
    }
    /**
     * The single dispatch point the protobuf lite runtime calls for every generic operation on
     * this type, chosen by method; arg0 and arg1 carry the inputs of that operation, such as a
     * visitor and another message, or a stream and a registry.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Creates a new mutable instance with default values; builders and parsing start from
          // it.
          return new br.com.lantavex.LantavexSigfox.SigfoxConfig();
        }
        case IS_INITIALIZED: {
          // No field here is required, so the check always passes; a non-null result means
          // initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated fields to freeze, so nothing needs doing.
          return null;
        }
        case NEW_BUILDER: {
          // Supplies a builder for toBuilder and newBuilder.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor that decides how each field pair combines and arg1 is the message
          // on the other side.
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexSigfox.SigfoxConfig other = (br.com.lantavex.LantavexSigfox.SigfoxConfig) arg1;
          // visitInt gets both presence flags; the merge visitor takes other's number only when
          // other has mode set.
          mode_ = visitor.visitInt(hasMode(), mode_,
              other.hasMode(), other.mode_);
          // With the merge visitor, when both sides hold an interval they are merged field by
          // field; otherwise whichever side has one is kept.
          txInterval_ = visitor.visitMessage(txInterval_, other.txInterval_);
          downlinkRequest_ = visitor.visitMessage(downlinkRequest_, other.downlinkRequest_);
          // Only a merge combines presence bits; the other visitors leave this instance's bits as
          // they are.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Example: this has 0x1 (mode), other has 0x6 (interval and request); after the merge
            // the bits are 0x7.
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
            // Parsing runs until readTag returns 0, which marks the end of input, or until an
            // unknown tag ends the message.
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means no more input.
                case 0:
                  done = true;
                  break;
                // Tags not listed below, including known field numbers arriving with an unexpected
                // wire type, are kept by parseUnknownField so writeTo can put them back; a false
                // return, as for an end-group tag, stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is (1 << 3) | 0: field 1, mode, as a varint.
                case 8: {
                  int rawValue = input.readEnum();
                    // A number the enum does not know is not put in mode_: it goes to the unknown
                    // fields under number 1, hasMode keeps its previous answer, and writeTo still
                    // emits it. For raw value 9 on a fresh instance, hasMode() is false and
                    // getMode() returns SFM_NONE.
                    if (br.com.lantavex.LantavexSigfox.SigfoxMode.forNumber(rawValue) == null) {
                      super.mergeVarintField(1, rawValue);
                    } else {
                      // Known numbers set presence and store the raw number, which getMode will
                      // convert.
                      bitField0_ |= 0x00000001;
                      mode_ = rawValue;
                    }
                  break;
                }
                // Tag 18 is (2 << 3) | 2: field 2, the interval, length-delimited.
                case 18: {
                  br.com.lantavex.LantavexSigfox.SigfoxTxInterval.Builder subBuilder = null;
                  // A second occurrence of this field in one stream is merged into the first
                  // rather than replacing it, as the wire format requires for a singular message
                  // field.
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = txInterval_.toBuilder();
                  }
                  // The nested bytes are parsed with the interval type's own parser and registry.
                  txInterval_ = input.readMessage(br.com.lantavex.LantavexSigfox.SigfoxTxInterval.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    // The earlier value was taken into subBuilder first, so the fields just read
                    // override it field by field.
                    subBuilder.mergeFrom(txInterval_);
                    txInterval_ = subBuilder.buildPartial();
                  }
                  // Presence is set after the read, so a read that throws leaves the bit unset.
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26 is (3 << 3) | 2: field 3, the downlink request, length-delimited.
                case 26: {
                  br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.Builder subBuilder = null;
                  // As with the interval, an earlier request from the same stream is kept and
                  // merged with the new one.
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = downlinkRequest_.toBuilder();
                  }
                  downlinkRequest_ = input.readMessage(br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(downlinkRequest_);
                    downlinkRequest_ = subBuilder.buildPartial();
                  }
                  // The bit is set only once the nested request has been read completely.
                  bitField0_ |= 0x00000004;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so a parse error is wrapped in
            // RuntimeException; setUnfinishedMessage attaches this partly filled instance so a
            // caller can see what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException with the
            // same message text, so every parse failure arrives in the same wrapped form.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // A finished MERGE_FROM_STREAM has no return of its own and falls through into this case,
        // also returning DEFAULT_INSTANCE; the parsed data lives in the instance that was parsed
        // into.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the unlocked read costs little once PARSER exists, the lock
          // on the class makes only one thread build it, and the volatile field lets other threads
          // see it fully built.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexSigfox.SigfoxConfig.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<br.com.lantavex.LantavexSigfox.SigfoxConfig>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          // All callers share this one parser, created from DEFAULT_INSTANCE.
          return PARSER;
        }
        default: {
          // Any operation not handled above is refused with UnsupportedOperationException.
          throw new UnsupportedOperationException();
        }
      }
    }


    // @@protoc_insertion_point(class_scope:lantavex.SigfoxConfig)
    private static final br.com.lantavex.LantavexSigfox.SigfoxConfig DEFAULT_INSTANCE;
    static {
      // Built once when the class loads; it backs unset getters, new builders and the parser.
      DEFAULT_INSTANCE = new SigfoxConfig();
      // Freezing the default means no code can change it, so every unset getter sees the same
      // values.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Always the same frozen instance; its fields are all unset.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the GET_PARSER branch first runs; volatile because that branch checks it
     * without holding a lock.
     */
    private static volatile com.google.protobuf.Parser<SigfoxConfig> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER branch, so every caller shares
     * the one lazily built parser.
     */
    public static com.google.protobuf.Parser<SigfoxConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by SigfoxDownlinkRequest and its Builder.
   */
  public interface SigfoxDownlinkRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.SigfoxDownlinkRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional bool always = 1;</code>
     */
    boolean hasAlways();
    /**
     * <code>optional bool always = 1;</code>
     */
    boolean getAlways();
  }
  /**
   * Protobuf type {@code lantavex.SigfoxDownlinkRequest}
   */
  public  static final class SigfoxDownlinkRequest extends
      com.google.protobuf.GeneratedMessageLite<
          SigfoxDownlinkRequest, SigfoxDownlinkRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.SigfoxDownlinkRequest)
      SigfoxDownlinkRequestOrBuilder {
    /**
     * always_ starts false with no presence bit, so a fresh request reads as unset and false.
     */
    private SigfoxDownlinkRequest() {
      always_ = false;
    }
    /**
     * Holds one presence bit, 0x1, for the always field.
     */
    private int bitField0_;
    /**
     * Field number 1; the flag is a varint with tag (1 << 3) | 0 = 8.
     */
    public static final int ALWAYS_FIELD_NUMBER = 1;
    /**
     * Value of the flag; it reads false whether unset or set to false, so hasAlways is the only
     * way to tell those apart.
     */
    private boolean always_;
    /**
     * <code>optional bool always = 1;</code>
     */
    public boolean hasAlways() {
      // True only after setAlways or parsing field 1; clearAlways makes it false again.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bool always = 1;</code>
     */
    public boolean getAlways() {
      // Returns false for an unset field, the same as an explicit false.
      return always_;
    }
    /**
     * <code>optional bool always = 1;</code>
     */
    private void setAlways(boolean value) {
      // A boolean cannot be null, so unlike the message setters there is no check before the bit
      // is set.
      bitField0_ |= 0x00000001;
      always_ = value;
    }
    /**
     * <code>optional bool always = 1;</code>
     */
    private void clearAlways() {
      // Clears presence and puts back false, the unset value.
      bitField0_ = (bitField0_ & ~0x00000001);
      always_ = false;
    }

    /**
     * Writes field 1 only when present, then the unknown fields; an unset request with nothing
     * unknown writes no bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A present flag is written even when false, so hasAlways survives a round trip.
        output.writeBool(1, always_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSerializedSize after the first call; -1 marks not computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // One tag byte plus one value byte: a present flag always costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, always_);
      }
      // Unknown fields are included, as writeTo emits them too.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the runtime, which creates the result and
     * fills it through MERGE_FROM_STREAM below.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message; returns null when the stream is already
     * at its end.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default, so the flag begins unset.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set flag into the new builder through a merge.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.SigfoxDownlinkRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:lantavex.SigfoxDownlinkRequest)
        br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequestOrBuilder {
      // Construct using br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.newBuilder()
      private Builder() {
        // The working instance comes from NEW_MUTABLE_INSTANCE, starting from the default values.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional bool always = 1;</code>
       */
      public boolean hasAlways() {
        return instance.hasAlways();
      }
      /**
       * <code>optional bool always = 1;</code>
       */
      public boolean getAlways() {
        // Reads the builder's current instance; false when unset.
        return instance.getAlways();
      }
      /**
       * <code>optional bool always = 1;</code>
       */
      public Builder setAlways(boolean value) {
        // copyOnWrite first, so a request built before this call keeps its old flag.
        copyOnWrite();
        instance.setAlways(value);
        return this;
      }
      /**
       * <code>optional bool always = 1;</code>
       */
      public Builder clearAlways() {
        // Clears on the builder's own copy; earlier built requests keep their value.
        copyOnWrite();
        instance.clearAlways();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.SigfoxDownlinkRequest)
    }
    /**
     * Dispatch for the runtime's generic operations on this type, chosen by method.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest();
        }
        // No required field exists, so the check always passes; a non-null result means
        // initialized.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists exist to freeze, so making it immutable does nothing here.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest other = (br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest) arg1;
          // The merge visitor takes other's flag only when other has it set, so merging an unset
          // flag keeps this one.
          always_ = visitor.visitBoolean(hasAlways(), always_,
              other.hasAlways(), other.always_);
          // Presence bits are joined only for merges; other visitors leave them alone.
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
              // Tags are read until 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unrecognised tags are stored as unknown fields; a false return ends parsing, as
                // for an end-group tag.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, field 1 as a varint; if the flag appears twice, the last value read wins.
                case 8: {
                  bitField0_ |= 0x00000001;
                  // readBool treats any non-zero varint as true.
                  always_ = input.readBool();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are wrapped in RuntimeException with the partly read request attached,
            // because this method declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors are turned into InvalidProtocolBufferException first, so both paths
            // look the same to the caller.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also reached by falling through from a finished MERGE_FROM_STREAM, which thus returns
        // the default as well.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation of the single shared parser; the class lock stops two threads
          // from each building one.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest>(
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
    }


    // @@protoc_insertion_point(class_scope:lantavex.SigfoxDownlinkRequest)
    private static final br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest DEFAULT_INSTANCE;
    static {
      // Created and frozen when the class loads; never changed afterwards.
      DEFAULT_INSTANCE = new SigfoxDownlinkRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexSigfox.SigfoxDownlinkRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SigfoxDownlinkRequest> PARSER;

    /**
     * Returns the shared parser from GET_PARSER, creating it on first use.
     */
    public static com.google.protobuf.Parser<SigfoxDownlinkRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the four interval fields, shared by the message and its Builder.
   */
  public interface SigfoxTxIntervalOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.SigfoxTxInterval)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 moving = 1;</code>
     */
    boolean hasMoving();
    /**
     * <code>optional uint32 moving = 1;</code>
     */
    int getMoving();

    /**
     * <code>optional uint32 stopped = 2;</code>
     */
    boolean hasStopped();
    /**
     * <code>optional uint32 stopped = 2;</code>
     */
    int getStopped();

    /**
     * <code>optional uint32 movingEmergency = 3;</code>
     */
    boolean hasMovingEmergency();
    /**
     * <code>optional uint32 movingEmergency = 3;</code>
     */
    int getMovingEmergency();

    /**
     * <code>optional uint32 stoppedEmergency = 4;</code>
     */
    boolean hasStoppedEmergency();
    /**
     * <code>optional uint32 stoppedEmergency = 4;</code>
     */
    int getStoppedEmergency();
  }
  /**
   * Protobuf type {@code lantavex.SigfoxTxInterval}
   */
  public  static final class SigfoxTxInterval extends
      com.google.protobuf.GeneratedMessageLite<
          SigfoxTxInterval, SigfoxTxInterval.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.SigfoxTxInterval)
      SigfoxTxIntervalOrBuilder {
    /**
     * Nothing to set: the four int fields start at 0 and no presence bit is set.
     */
    private SigfoxTxInterval() {
    }
    /**
     * Presence bits in declaration order: 0x1 moving, 0x2 stopped, 0x4 movingEmergency, 0x8
     * stoppedEmergency.
     */
    private int bitField0_;
    /**
     * Field 1 as a varint, tag (1 << 3) | 0 = 8.
     */
    public static final int MOVING_FIELD_NUMBER = 1;
    /**
     * Unsigned 32-bit value held in a Java int; values above 2147483647 read back negative, for
     * example 3000000000 shows as -1294967296, and Integer.toUnsignedLong gives the unsigned value
     * back.
     */
    private int moving_;
    /**
     * <code>optional uint32 moving = 1;</code>
     */
    public boolean hasMoving() {
      // The bit, not the value, decides presence, so a set value of 0 still counts as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 moving = 1;</code>
     */
    public int getMoving() {
      // Returns 0 when unset, the same as an explicit 0; hasMoving tells them apart.
      return moving_;
    }
    /**
     * <code>optional uint32 moving = 1;</code>
     */
    private void setMoving(int value) {
      // Any int is accepted, negative ones included; they are encoded as their unsigned 32-bit
      // value.
      bitField0_ |= 0x00000001;
      moving_ = value;
    }
    /**
     * <code>optional uint32 moving = 1;</code>
     */
    private void clearMoving() {
      // Resets presence and value together so the field reads as unset.
      bitField0_ = (bitField0_ & ~0x00000001);
      moving_ = 0;
    }

    /**
     * Field 2, tag (2 << 3) | 0 = 16.
     */
    public static final int STOPPED_FIELD_NUMBER = 2;
    /**
     * Unsigned 32-bit value in an int, with the same sign behaviour as moving_.
     */
    private int stopped_;
    /**
     * <code>optional uint32 stopped = 2;</code>
     */
    public boolean hasStopped() {
      // Presence from bit 0x2.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 stopped = 2;</code>
     */
    public int getStopped() {
      // 0 when unset; check hasStopped to tell unset from 0.
      return stopped_;
    }
    /**
     * <code>optional uint32 stopped = 2;</code>
     */
    private void setStopped(int value) {
      // Sets bit 0x2 and stores the value as given.
      bitField0_ |= 0x00000002;
      stopped_ = value;
    }
    /**
     * <code>optional uint32 stopped = 2;</code>
     */
    private void clearStopped() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Resets to 0 after clearing bit 0x2.
      stopped_ = 0;
    }

    /**
     * Field 3, tag (3 << 3) | 0 = 24.
     */
    public static final int MOVINGEMERGENCY_FIELD_NUMBER = 3;
    /**
     * Unsigned 32-bit value in an int; large values read back negative.
     */
    private int movingEmergency_;
    /**
     * <code>optional uint32 movingEmergency = 3;</code>
     */
    public boolean hasMovingEmergency() {
      // Presence from bit 0x4.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 movingEmergency = 3;</code>
     */
    public int getMovingEmergency() {
      // 0 when unset.
      return movingEmergency_;
    }
    /**
     * <code>optional uint32 movingEmergency = 3;</code>
     */
    private void setMovingEmergency(int value) {
      // Sets bit 0x4 and stores the value.
      bitField0_ |= 0x00000004;
      movingEmergency_ = value;
    }
    /**
     * <code>optional uint32 movingEmergency = 3;</code>
     */
    private void clearMovingEmergency() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Resets to 0 after clearing bit 0x4.
      movingEmergency_ = 0;
    }

    /**
     * Field 4, tag (4 << 3) | 0 = 32.
     */
    public static final int STOPPEDEMERGENCY_FIELD_NUMBER = 4;
    /**
     * Unsigned 32-bit value in an int, as with the other three intervals.
     */
    private int stoppedEmergency_;
    /**
     * <code>optional uint32 stoppedEmergency = 4;</code>
     */
    public boolean hasStoppedEmergency() {
      // Presence from bit 0x8.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional uint32 stoppedEmergency = 4;</code>
     */
    public int getStoppedEmergency() {
      // 0 when unset.
      return stoppedEmergency_;
    }
    /**
     * <code>optional uint32 stoppedEmergency = 4;</code>
     */
    private void setStoppedEmergency(int value) {
      // Sets bit 0x8 and stores the value.
      bitField0_ |= 0x00000008;
      stoppedEmergency_ = value;
    }
    /**
     * <code>optional uint32 stoppedEmergency = 4;</code>
     */
    private void clearStoppedEmergency() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Resets to 0 after clearing bit 0x8.
      stoppedEmergency_ = 0;
    }

    /**
     * Writes present fields in order 1 to 4, then the unknown fields; only set intervals take
     * space.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeUInt32 encodes the int as unsigned, so a negative Java value takes the full 5
        // varint bytes.
        output.writeUInt32(1, moving_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, stopped_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, movingEmergency_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, stoppedEmergency_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums the present fields once and caches the result in memoizedSerializedSize; -1 means not
     * yet computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // One tag byte plus the varint: moving=60 costs 2 bytes, moving=300 costs 3 because 300
        // needs two varint bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, moving_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, stopped_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, movingEmergency_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, stoppedEmergency_);
      }
      // Unknown fields are added last, as in writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the runtime, which fills a new instance
     * through MERGE_FROM_STREAM.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then the message; null when the stream is already at its
     * end.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A new builder starts from the frozen default, with all four intervals unset.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set intervals into the new builder through a merge.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexSigfox.SigfoxTxInterval prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.SigfoxTxInterval}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexSigfox.SigfoxTxInterval, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:lantavex.SigfoxTxInterval)
        br.com.lantavex.LantavexSigfox.SigfoxTxIntervalOrBuilder {
      // Construct using br.com.lantavex.LantavexSigfox.SigfoxTxInterval.newBuilder()
      private Builder() {
        // The working instance comes from NEW_MUTABLE_INSTANCE, starting with every field unset.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 moving = 1;</code>
       */
      public boolean hasMoving() {
        return instance.hasMoving();
      }
      /**
       * <code>optional uint32 moving = 1;</code>
       */
      public int getMoving() {
        // Reads from the builder's instance; 0 when unset.
        return instance.getMoving();
      }
      /**
       * <code>optional uint32 moving = 1;</code>
       */
      public Builder setMoving(int value) {
        // copyOnWrite first keeps intervals of earlier built messages as they were.
        copyOnWrite();
        instance.setMoving(value);
        return this;
      }
      /**
       * <code>optional uint32 moving = 1;</code>
       */
      public Builder clearMoving() {
        copyOnWrite();
        // Clearing acts on the builder's own copy only.
        instance.clearMoving();
        return this;
      }

      /**
       * <code>optional uint32 stopped = 2;</code>
       */
      public boolean hasStopped() {
        return instance.hasStopped();
      }
      /**
       * <code>optional uint32 stopped = 2;</code>
       */
      public int getStopped() {
        return instance.getStopped();
      }
      /**
       * <code>optional uint32 stopped = 2;</code>
       */
      public Builder setStopped(int value) {
        // Copy first, then set stopped and its presence bit.
        copyOnWrite();
        instance.setStopped(value);
        return this;
      }
      /**
       * <code>optional uint32 stopped = 2;</code>
       */
      public Builder clearStopped() {
        copyOnWrite();
        instance.clearStopped();
        return this;
      }

      /**
       * <code>optional uint32 movingEmergency = 3;</code>
       */
      public boolean hasMovingEmergency() {
        return instance.hasMovingEmergency();
      }
      /**
       * <code>optional uint32 movingEmergency = 3;</code>
       */
      public int getMovingEmergency() {
        return instance.getMovingEmergency();
      }
      /**
       * <code>optional uint32 movingEmergency = 3;</code>
       */
      public Builder setMovingEmergency(int value) {
        // Copy first, then set movingEmergency and bit 0x4.
        copyOnWrite();
        instance.setMovingEmergency(value);
        return this;
      }
      /**
       * <code>optional uint32 movingEmergency = 3;</code>
       */
      public Builder clearMovingEmergency() {
        copyOnWrite();
        instance.clearMovingEmergency();
        return this;
      }

      /**
       * <code>optional uint32 stoppedEmergency = 4;</code>
       */
      public boolean hasStoppedEmergency() {
        return instance.hasStoppedEmergency();
      }
      /**
       * <code>optional uint32 stoppedEmergency = 4;</code>
       */
      public int getStoppedEmergency() {
        return instance.getStoppedEmergency();
      }
      /**
       * <code>optional uint32 stoppedEmergency = 4;</code>
       */
      public Builder setStoppedEmergency(int value) {
        // Copy first, then set stoppedEmergency and bit 0x8.
        copyOnWrite();
        instance.setStoppedEmergency(value);
        return this;
      }
      /**
       * <code>optional uint32 stoppedEmergency = 4;</code>
       */
      public Builder clearStoppedEmergency() {
        copyOnWrite();
        // Clears only the builder's copy; bit 0x8 is removed there.
        instance.clearStoppedEmergency();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.SigfoxTxInterval)
    }
    /**
     * Dispatch for the runtime's generic operations on this type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexSigfox.SigfoxTxInterval();
        }
        // All four fields are optional, so the check always passes.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // No lists exist, so freezing has nothing to do.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexSigfox.SigfoxTxInterval other = (br.com.lantavex.LantavexSigfox.SigfoxTxInterval) arg1;
          // For each field the merge visitor takes other's value only when other has it set;
          // example: this moving=60, other moving=30 and stopped=600 gives moving=30, stopped=600.
          moving_ = visitor.visitInt(hasMoving(), moving_,
              other.hasMoving(), other.moving_);
          stopped_ = visitor.visitInt(hasStopped(), stopped_,
              other.hasStopped(), other.stopped_);
          movingEmergency_ = visitor.visitInt(hasMovingEmergency(), movingEmergency_,
              other.hasMovingEmergency(), other.movingEmergency_);
          stoppedEmergency_ = visitor.visitInt(hasStoppedEmergency(), stoppedEmergency_,
              other.hasStoppedEmergency(), other.stoppedEmergency_);
          // Presence bits are joined only for a merge.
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
              // Reads tags until 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept for writeTo; a false return ends the message.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, field 1 varint: moving.
                case 8: {
                  bitField0_ |= 0x00000001;
                  // readUInt32 returns the raw 32 bits as an int, so large values turn negative as
                  // described for the field.
                  moving_ = input.readUInt32();
                  break;
                }
                // Tag 16, field 2 varint: stopped; a repeated occurrence overwrites the earlier
                // value.
                case 16: {
                  bitField0_ |= 0x00000002;
                  stopped_ = input.readUInt32();
                  break;
                }
                // Tag 24, field 3 varint: movingEmergency.
                case 24: {
                  bitField0_ |= 0x00000004;
                  movingEmergency_ = input.readUInt32();
                  break;
                }
                // Tag 32, field 4 varint: stoppedEmergency.
                case 32: {
                  bitField0_ |= 0x00000008;
                  stoppedEmergency_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps parse errors in RuntimeException with the partial interval attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Converts plain I/O errors to InvalidProtocolBufferException before wrapping, so
            // callers see one form.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also the landing point when a finished MERGE_FROM_STREAM falls through.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked, class-locked creation of the one shared parser.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexSigfox.SigfoxTxInterval.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<br.com.lantavex.LantavexSigfox.SigfoxTxInterval>(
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
    }


    // @@protoc_insertion_point(class_scope:lantavex.SigfoxTxInterval)
    private static final br.com.lantavex.LantavexSigfox.SigfoxTxInterval DEFAULT_INSTANCE;
    static {
      // Created when the class loads and frozen straight after, so it never changes.
      DEFAULT_INSTANCE = new SigfoxTxInterval();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexSigfox.SigfoxTxInterval getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SigfoxTxInterval> PARSER;

    /**
     * Returns the shared parser from the GET_PARSER branch.
     */
    public static com.google.protobuf.Parser<SigfoxTxInterval> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of every report field, shared by SigfoxData and its Builder; on a built message
   * the list getters return lists that reject changes.
   */
  public interface SigfoxDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.SigfoxData)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * sigfox data common
     * </pre>
     *
     * <code>required uint32 sigfoxID = 1;</code>
     */
    boolean hasSigfoxID();
    /**
     * <pre>
     * sigfox data common
     * </pre>
     *
     * <code>required uint32 sigfoxID = 1;</code>
     */
    int getSigfoxID();

    /**
     * <code>required uint32 sequenceNumber = 2;</code>
     */
    boolean hasSequenceNumber();
    /**
     * <code>required uint32 sequenceNumber = 2;</code>
     */
    int getSequenceNumber();

    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    boolean hasIdentificationPack();
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    br.com.lantavex.LantavexReport.IDPack getIdentificationPack();

    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    boolean hasSigfoxRadio();
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    br.com.lantavex.LantavexSigfox.SigfoxRadioInfo getSigfoxRadio();

    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    java.util.List<br.com.lantavex.LantavexReport.PositionInfo> 
        getPositionList();
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    br.com.lantavex.LantavexReport.PositionInfo getPosition(int index);
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    int getPositionCount();

    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    boolean hasIos();
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    br.com.lantavex.LantavexGpio.IOsInfo getIos();

    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    boolean hasFlags();
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    br.com.lantavex.LantavexReport.FlagsInfo getFlags();

    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    boolean hasTelemetry();
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    br.com.lantavex.LantavexTelemetry.TelemetryInfo getTelemetry();

    /**
     * <pre>
     * gateway data
     * </pre>
     *
     * <code>optional uint64 gatewayDateTime = 9;</code>
     */
    boolean hasGatewayDateTime();
    /**
     * <pre>
     * gateway data
     * </pre>
     *
     * <code>optional uint64 gatewayDateTime = 9;</code>
     */
    long getGatewayDateTime();

    /**
     * <code>optional uint64 gatewayDeviceId = 10;</code>
     */
    boolean hasGatewayDeviceId();
    /**
     * <code>optional uint64 gatewayDeviceId = 10;</code>
     */
    long getGatewayDeviceId();

    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    java.util.List<br.com.lantavex.LantavexReport.PositionInfo> 
        getGatewayPositionList();
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    br.com.lantavex.LantavexReport.PositionInfo getGatewayPosition(int index);
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    int getGatewayPositionCount();

    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    boolean hasGps();
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    br.com.lantavex.LantavexGps.GpsInfo getGps();

    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    boolean hasGatewayGps();
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    br.com.lantavex.LantavexGps.GpsInfo getGatewayGps();

    /**
     * <pre>
     * device date and time
     * </pre>
     *
     * <code>optional uint64 deviceDateTime = 15;</code>
     */
    boolean hasDeviceDateTime();
    /**
     * <pre>
     * device date and time
     * </pre>
     *
     * <code>optional uint64 deviceDateTime = 15;</code>
     */
    long getDeviceDateTime();

    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    boolean hasEvents();
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    br.com.lantavex.LantavexReport.Events getEvents();

    /**
     * <pre>
     * open data
     * </pre>
     *
     * <code>optional bytes openData = 17;</code>
     */
    boolean hasOpenData();
    /**
     * <pre>
     * open data
     * </pre>
     *
     * <code>optional bytes openData = 17;</code>
     */
    com.google.protobuf.ByteString getOpenData();

    /**
     * <code>optional bool isAck = 18;</code>
     */
    boolean hasIsAck();
    /**
     * <code>optional bool isAck = 18;</code>
     */
    boolean getIsAck();

    /**
     * <code>optional uint32 port = 19;</code>
     */
    boolean hasPort();
    /**
     * <code>optional uint32 port = 19;</code>
     */
    int getPort();

    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    java.util.List<br.com.lantavex.LantavexReport.AccessoryStatus> 
        getAccessoriesList();
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    br.com.lantavex.LantavexReport.AccessoryStatus getAccessories(int index);
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    int getAccessoriesCount();

    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    boolean hasCustomerData();
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    br.com.lantavex.LantavexCustomerData.CustomerData getCustomerData();

    /**
     * <pre>
     * network delay
     * </pre>
     *
     * <code>optional uint64 networkDelay = 129;</code>
     */
    boolean hasNetworkDelay();
    /**
     * <pre>
     * network delay
     * </pre>
     *
     * <code>optional uint64 networkDelay = 129;</code>
     */
    long getNetworkDelay();
  }
  /**
   * Protobuf type {@code lantavex.SigfoxData}
   */
  public  static final class SigfoxData extends
      com.google.protobuf.GeneratedMessageLite<
          SigfoxData, SigfoxData.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.SigfoxData)
      SigfoxDataOrBuilder {
    /**
     * The three lists start as the shared empty protobuf list and openData as ByteString.EMPTY, so
     * list and byte getters never return null; the scalar fields stay 0 and false.
     */
    private SigfoxData() {
      position_ = emptyProtobufList();
      gatewayPosition_ = emptyProtobufList();
      openData_ = com.google.protobuf.ByteString.EMPTY;
      accessories_ = emptyProtobufList();
    }
    /**
     * Presence bits for the 18 singular fields in declaration order: 0x1 sigfoxID, 0x2
     * sequenceNumber, 0x4 identificationPack, 0x8 sigfoxRadio, 0x10 ios, 0x20 flags, 0x40
     * telemetry, 0x80 gatewayDateTime, 0x100 gatewayDeviceId, 0x200 gps, 0x400 gatewayGps, 0x800
     * deviceDateTime, 0x1000 events, 0x2000 openData, 0x4000 isAck, 0x8000 port, 0x10000
     * customerData, 0x20000 networkDelay. Repeated fields have no bit, so a bit's position does
     * not follow its field number.
     */
    private int bitField0_;
    /**
     * Field 1, tag (1 << 3) | 0 = 8; a required field, checked in IS_INITIALIZED.
     */
    public static final int SIGFOXID_FIELD_NUMBER = 1;
    /**
     * Unsigned 32-bit value in an int; values above 2147483647 read back negative.
     */
    private int sigfoxID_;
    /**
     * <pre>
     * sigfox data common
     * </pre>
     *
     * <code>required uint32 sigfoxID = 1;</code>
     */
    public boolean hasSigfoxID() {
      // Bit 0x1; this and hasSequenceNumber must both be true for the message to count as
      // initialized.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * sigfox data common
     * </pre>
     *
     * <code>required uint32 sigfoxID = 1;</code>
     */
    public int getSigfoxID() {
      // Returns 0 when unset; only hasSigfoxID shows whether 0 was actually set.
      return sigfoxID_;
    }
    /**
     * <pre>
     * sigfox data common
     * </pre>
     *
     * <code>required uint32 sigfoxID = 1;</code>
     */
    private void setSigfoxID(int value) {
      // Setting this field is one of the two steps needed before Builder.build() accepts the
      // message.
      bitField0_ |= 0x00000001;
      sigfoxID_ = value;
    }
    /**
     * <pre>
     * sigfox data common
     * </pre>
     *
     * <code>required uint32 sigfoxID = 1;</code>
     */
    private void clearSigfoxID() {
      // Clearing a required field makes the message uninitialized again, so build() would fail
      // until it is set.
      bitField0_ = (bitField0_ & ~0x00000001);
      sigfoxID_ = 0;
    }

    /**
     * Field 2, tag (2 << 3) | 0 = 16; required, like sigfoxID.
     */
    public static final int SEQUENCENUMBER_FIELD_NUMBER = 2;
    /**
     * Unsigned 32-bit value in an int.
     */
    private int sequenceNumber_;
    /**
     * <code>required uint32 sequenceNumber = 2;</code>
     */
    public boolean hasSequenceNumber() {
      // Bit 0x2; checked in IS_INITIALIZED right after sigfoxID.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint32 sequenceNumber = 2;</code>
     */
    public int getSequenceNumber() {
      // 0 when unset.
      return sequenceNumber_;
    }
    /**
     * <code>required uint32 sequenceNumber = 2;</code>
     */
    private void setSequenceNumber(int value) {
      // Sets bit 0x2, meeting the second required-field condition.
      bitField0_ |= 0x00000002;
      sequenceNumber_ = value;
    }
    /**
     * <code>required uint32 sequenceNumber = 2;</code>
     */
    private void clearSequenceNumber() {
      // Clearing makes the message uninitialized again.
      bitField0_ = (bitField0_ & ~0x00000002);
      sequenceNumber_ = 0;
    }

    /**
     * Field 3, length-delimited, tag (3 << 3) | 2 = 26.
     */
    public static final int IDENTIFICATIONPACK_FIELD_NUMBER = 3;
    /**
     * Null until set, merged or parsed; the getter hides the null behind the default instance.
     */
    private br.com.lantavex.LantavexReport.IDPack identificationPack_;
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    public boolean hasIdentificationPack() {
      // Bit 0x4 stands for this field's presence; setters, merges and clear keep it in step with
      // the reference.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    public br.com.lantavex.LantavexReport.IDPack getIdentificationPack() {
      // Never null: an unset pack reads as the default IDPack instance.
      return identificationPack_ == null ? br.com.lantavex.LantavexReport.IDPack.getDefaultInstance() : identificationPack_;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    private void setIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
      // Null is refused before the field or bit changes.
      if (value == null) {
        throw new NullPointerException();
      }
identificationPack_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    private void setIdentificationPack(
        br.com.lantavex.LantavexReport.IDPack.Builder builderForValue) {
      // Takes build() of the given builder at this moment.
      identificationPack_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    private void mergeIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
      // With nothing or only the default stored, the argument replaces it; otherwise the
      // argument's set fields override the current pack and buildPartial builds the result without
      // a required-field check.
      if (identificationPack_ != null &&
          identificationPack_ != br.com.lantavex.LantavexReport.IDPack.getDefaultInstance()) {
        identificationPack_ =
          br.com.lantavex.LantavexReport.IDPack.newBuilder(identificationPack_).mergeFrom(value).buildPartial();
      } else {
        identificationPack_ = value;
      }
      // The bit is set on both branches, so a merge always marks the pack present.
      bitField0_ |= 0x00000004;
    }
    /**
     * <code>optional .lantavex.IDPack identificationPack = 3;</code>
     */
    private void clearIdentificationPack() {  identificationPack_ = null;
      // Drops the reference and bit 0x4 together.
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Field 4, tag (4 << 3) | 2 = 34; holds a SigfoxRadioInfo from this same class.
     */
    public static final int SIGFOXRADIO_FIELD_NUMBER = 4;
    /**
     * Null until set; read through getSigfoxRadio, which substitutes the default.
     */
    private br.com.lantavex.LantavexSigfox.SigfoxRadioInfo sigfoxRadio_;
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    public boolean hasSigfoxRadio() {
      // Bit 0x8 marks the radio info present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    public br.com.lantavex.LantavexSigfox.SigfoxRadioInfo getSigfoxRadio() {
      // Never null: unset radio info reads as the default with all fields 0.
      return sigfoxRadio_ == null ? br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.getDefaultInstance() : sigfoxRadio_;
    }
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    private void setSigfoxRadio(br.com.lantavex.LantavexSigfox.SigfoxRadioInfo value) {
      // Rejects null before changing anything.
      if (value == null) {
        throw new NullPointerException();
      }
sigfoxRadio_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    private void setSigfoxRadio(
        br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.Builder builderForValue) {
      // Builds the given builder now and marks the field present.
      sigfoxRadio_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    private void mergeSigfoxRadio(br.com.lantavex.LantavexSigfox.SigfoxRadioInfo value) {
      // A held radio info that is neither null nor the default is combined with the argument field
      // by field, for example stored RSSI=-120 merged with SNR=7 keeps both.
      if (sigfoxRadio_ != null &&
          sigfoxRadio_ != br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.getDefaultInstance()) {
        sigfoxRadio_ =
          br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.newBuilder(sigfoxRadio_).mergeFrom(value).buildPartial();
      } else {
        sigfoxRadio_ = value;
      }
      // Presence is set regardless of which branch ran.
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
     */
    private void clearSigfoxRadio() {  sigfoxRadio_ = null;
      // Clears the reference and bit 0x8 together.
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Field 5, repeated, each element length-delimited with tag (5 << 3) | 2 = 42.
     */
    public static final int POSITION_FIELD_NUMBER = 5;
    /**
     * Starts as the shared empty list; it is swapped for a modifiable copy before the first change
     * and frozen by MAKE_IMMUTABLE when the message is finished.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexReport.PositionInfo> position_;
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    public java.util.List<br.com.lantavex.LantavexReport.PositionInfo> getPositionList() {
      // Returns the internal list itself; once the message is frozen it refuses changes, so
      // readers cannot alter a built message.
      return position_;
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexReport.PositionInfoOrBuilder> 
        getPositionOrBuilderList() {
      // Same list object as getPositionList, typed for read-only use.
      return position_;
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    public int getPositionCount() {
      // Zero for a new message, since the list starts empty.
      return position_.size();
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    public br.com.lantavex.LantavexReport.PositionInfo getPosition(int index) {
      // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
      return position_.get(index);
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    public br.com.lantavex.LantavexReport.PositionInfoOrBuilder getPositionOrBuilder(
        int index) {
      return position_.get(index);
    }
    /**
     * The list may be the shared empty list or one frozen in an earlier built message; before any
     * change it is replaced by a modifiable copy, leaving the frozen one untouched.
     */
    private void ensurePositionIsMutable() {
      if (!position_.isModifiable()) {
        position_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(position_);
       }
    }

    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void setPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo value) {
      // The null check runs before the copy, so a rejected value does not trigger a needless list
      // copy.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePositionIsMutable();
      // Replaces the element at index, which must already exist; it does not insert.
      position_.set(index, value);
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void setPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
      // Builds the supplied builder and puts the result at index.
      ensurePositionIsMutable();
      position_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void addPosition(br.com.lantavex.LantavexReport.PositionInfo value) {
      // A null element is rejected before the list is copied or changed.
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePositionIsMutable();
      // Appends at the end; the order of this list is the order writeTo emits.
      position_.add(value);
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void addPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePositionIsMutable();
      // Inserts at index and shifts later elements; index may equal the count, which appends.
      position_.add(index, value);
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void addPosition(
        br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
      ensurePositionIsMutable();
      // Appends build() of the supplied builder.
      position_.add(builderForValue.build());
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void addPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
      ensurePositionIsMutable();
      // Inserts build() of the supplied builder at index, shifting later elements.
      position_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void addAllPosition(
        java.lang.Iterable<? extends br.com.lantavex.LantavexReport.PositionInfo> values) {
      // Makes the list modifiable first, then adds every element of values in iteration order
      // through the runtime helper.
      ensurePositionIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, position_);
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void clearPosition() {
      // Swaps in the shared empty list instead of emptying in place, so a list still held by an
      // earlier built message keeps its contents.
      position_ = emptyProtobufList();
    }
    /**
     * <code>repeated .lantavex.PositionInfo position = 5;</code>
     */
    private void removePosition(int index) {
      // The list is copied if frozen, then the element at index is removed and later ones shift
      // down.
      ensurePositionIsMutable();
      position_.remove(index);
    }

    /**
     * Field 6, tag (6 << 3) | 2 = 50; presence bit 0x10.
     */
    public static final int IOS_FIELD_NUMBER = 6;
    /**
     * Null until set; read through getIos.
     */
    private br.com.lantavex.LantavexGpio.IOsInfo ios_;
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    public boolean hasIos() {
      // Bit 0x10 marks the I/O state present.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    public br.com.lantavex.LantavexGpio.IOsInfo getIos() {
      // Never null: falls back to the default IOsInfo.
      return ios_ == null ? br.com.lantavex.LantavexGpio.IOsInfo.getDefaultInstance() : ios_;
    }
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    private void setIos(br.com.lantavex.LantavexGpio.IOsInfo value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
ios_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    private void setIos(
        br.com.lantavex.LantavexGpio.IOsInfo.Builder builderForValue) {
      // Stores build() of the supplied builder and sets bit 0x10.
      ios_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    private void mergeIos(br.com.lantavex.LantavexGpio.IOsInfo value) {
      // With nothing or the default stored, the argument replaces it; otherwise its set fields
      // override the current value field by field.
      if (ios_ != null &&
          ios_ != br.com.lantavex.LantavexGpio.IOsInfo.getDefaultInstance()) {
        ios_ =
          br.com.lantavex.LantavexGpio.IOsInfo.newBuilder(ios_).mergeFrom(value).buildPartial();
      } else {
        ios_ = value;
      }
      // Presence is set on both branches.
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     * digital state
     * </pre>
     *
     * <code>optional .lantavex.IOsInfo ios = 6;</code>
     */
    private void clearIos() {  ios_ = null;
      // Clears the reference and bit 0x10 together.
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    /**
     * Field 7, tag (7 << 3) | 2 = 58; presence bit 0x20.
     */
    public static final int FLAGS_FIELD_NUMBER = 7;
    /**
     * Null until set; read through getFlags.
     */
    private br.com.lantavex.LantavexReport.FlagsInfo flags_;
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    public boolean hasFlags() {
      // Bit 0x20 marks the flags present.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    public br.com.lantavex.LantavexReport.FlagsInfo getFlags() {
      // Never null: falls back to the default FlagsInfo.
      return flags_ == null ? br.com.lantavex.LantavexReport.FlagsInfo.getDefaultInstance() : flags_;
    }
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    private void setFlags(br.com.lantavex.LantavexReport.FlagsInfo value) {
      // Null is refused before the field or bit changes.
      if (value == null) {
        throw new NullPointerException();
      }
flags_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    private void setFlags(
        br.com.lantavex.LantavexReport.FlagsInfo.Builder builderForValue) {
      flags_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    private void mergeFlags(br.com.lantavex.LantavexReport.FlagsInfo value) {
      // Merges field by field only when a real value is stored; otherwise the argument replaces
      // it.
      if (flags_ != null &&
          flags_ != br.com.lantavex.LantavexReport.FlagsInfo.getDefaultInstance()) {
        flags_ =
          br.com.lantavex.LantavexReport.FlagsInfo.newBuilder(flags_).mergeFrom(value).buildPartial();
      } else {
        flags_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <code>optional .lantavex.FlagsInfo flags = 7;</code>
     */
    private void clearFlags() {  flags_ = null;
      // Clears the reference and bit 0x20.
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    /**
     * Field 8, tag (8 << 3) | 2 = 66; presence bit 0x40. Its own initialization is checked in
     * IS_INITIALIZED when present.
     */
    public static final int TELEMETRY_FIELD_NUMBER = 8;
    /**
     * Null until set; read through getTelemetry.
     */
    private br.com.lantavex.LantavexTelemetry.TelemetryInfo telemetry_;
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    public boolean hasTelemetry() {
      // Bit 0x40; when set, IS_INITIALIZED also asks the telemetry itself whether it is
      // initialized.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    public br.com.lantavex.LantavexTelemetry.TelemetryInfo getTelemetry() {
      // Never null: falls back to the default TelemetryInfo.
      return telemetry_ == null ? br.com.lantavex.LantavexTelemetry.TelemetryInfo.getDefaultInstance() : telemetry_;
    }
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    private void setTelemetry(br.com.lantavex.LantavexTelemetry.TelemetryInfo value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
telemetry_ = value;
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    private void setTelemetry(
        br.com.lantavex.LantavexTelemetry.TelemetryInfo.Builder builderForValue) {
      telemetry_ = builderForValue.build();
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    private void mergeTelemetry(br.com.lantavex.LantavexTelemetry.TelemetryInfo value) {
      // Same merge rule: replace when empty or default, otherwise combine field by field with
      // buildPartial, which skips the required-field check of the telemetry.
      if (telemetry_ != null &&
          telemetry_ != br.com.lantavex.LantavexTelemetry.TelemetryInfo.getDefaultInstance()) {
        telemetry_ =
          br.com.lantavex.LantavexTelemetry.TelemetryInfo.newBuilder(telemetry_).mergeFrom(value).buildPartial();
      } else {
        telemetry_ = value;
      }
      bitField0_ |= 0x00000040;
    }
    /**
     * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
     */
    private void clearTelemetry() {  telemetry_ = null;
      // Clears reference and bit 0x40; with the bit gone, IS_INITIALIZED no longer checks the
      // telemetry.
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    /**
     * Field 9, tag (9 << 3) | 0 = 72; presence bit 0x80.
     */
    public static final int GATEWAYDATETIME_FIELD_NUMBER = 9;
    /**
     * Unsigned 64-bit value in a long; values above Long.MAX_VALUE read back negative, and
     * Long.toUnsignedString shows them unsigned.
     */
    private long gatewayDateTime_;
    /**
     * <pre>
     * gateway data
     * </pre>
     *
     * <code>optional uint64 gatewayDateTime = 9;</code>
     */
    public boolean hasGatewayDateTime() {
      // Bit 0x80 marks the gateway time present.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <pre>
     * gateway data
     * </pre>
     *
     * <code>optional uint64 gatewayDateTime = 9;</code>
     */
    public long getGatewayDateTime() {
      // 0 when unset; hasGatewayDateTime tells unset from 0.
      return gatewayDateTime_;
    }
    /**
     * <pre>
     * gateway data
     * </pre>
     *
     * <code>optional uint64 gatewayDateTime = 9;</code>
     */
    private void setGatewayDateTime(long value) {
      // Sets bit 0x80 and stores the value as given.
      bitField0_ |= 0x00000080;
      gatewayDateTime_ = value;
    }
    /**
     * <pre>
     * gateway data
     * </pre>
     *
     * <code>optional uint64 gatewayDateTime = 9;</code>
     */
    private void clearGatewayDateTime() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Clears the bit and resets to 0L.
      gatewayDateTime_ = 0L;
    }

    /**
     * Field 10, tag (10 << 3) | 0 = 80; presence bit 0x100.
     */
    public static final int GATEWAYDEVICEID_FIELD_NUMBER = 10;
    /**
     * Unsigned 64-bit value in a long.
     */
    private long gatewayDeviceId_;
    /**
     * <code>optional uint64 gatewayDeviceId = 10;</code>
     */
    public boolean hasGatewayDeviceId() {
      // Bit 0x100 marks the gateway device id present.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional uint64 gatewayDeviceId = 10;</code>
     */
    public long getGatewayDeviceId() {
      // 0 when unset.
      return gatewayDeviceId_;
    }
    /**
     * <code>optional uint64 gatewayDeviceId = 10;</code>
     */
    private void setGatewayDeviceId(long value) {
      bitField0_ |= 0x00000100;
      // Sets bit 0x100 and stores the id.
      gatewayDeviceId_ = value;
    }
    /**
     * <code>optional uint64 gatewayDeviceId = 10;</code>
     */
    private void clearGatewayDeviceId() {
      bitField0_ = (bitField0_ & ~0x00000100);
      // Clears bit 0x100 and resets to 0L.
      gatewayDeviceId_ = 0L;
    }

    /**
     * Field 11, repeated, tag (11 << 3) | 2 = 90 for each element; no presence bit.
     */
    public static final int GATEWAYPOSITION_FIELD_NUMBER = 11;
    /**
     * Same lifecycle as position_: shared empty list, modifiable copy before the first change,
     * frozen when the message is finished.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexReport.PositionInfo> gatewayPosition_;
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    public java.util.List<br.com.lantavex.LantavexReport.PositionInfo> getGatewayPositionList() {
      // The internal list itself; it refuses changes once the message is frozen.
      return gatewayPosition_;
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexReport.PositionInfoOrBuilder> 
        getGatewayPositionOrBuilderList() {
      // Same object as getGatewayPositionList.
      return gatewayPosition_;
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    public int getGatewayPositionCount() {
      // 0 until an element is added or parsed.
      return gatewayPosition_.size();
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    public br.com.lantavex.LantavexReport.PositionInfo getGatewayPosition(int index) {
      // Throws IndexOutOfBoundsException for an index outside the list.
      return gatewayPosition_.get(index);
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    public br.com.lantavex.LantavexReport.PositionInfoOrBuilder getGatewayPositionOrBuilder(
        int index) {
      return gatewayPosition_.get(index);
    }
    /**
     * Copies a frozen or shared list before any change so earlier built messages keep theirs.
     */
    private void ensureGatewayPositionIsMutable() {
      if (!gatewayPosition_.isModifiable()) {
        gatewayPosition_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(gatewayPosition_);
       }
    }

    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void setGatewayPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo value) {
      // Null is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGatewayPositionIsMutable();
      // Overwrites an existing element; the index must be below the count.
      gatewayPosition_.set(index, value);
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void setGatewayPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
      ensureGatewayPositionIsMutable();
      // Overwrites at index with build() of the supplied builder.
      gatewayPosition_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void addGatewayPosition(br.com.lantavex.LantavexReport.PositionInfo value) {
      // Null is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGatewayPositionIsMutable();
      // Appends; writeTo emits elements in list order.
      gatewayPosition_.add(value);
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void addGatewayPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureGatewayPositionIsMutable();
      // Inserts at index, shifting later elements.
      gatewayPosition_.add(index, value);
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void addGatewayPosition(
        br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
      ensureGatewayPositionIsMutable();
      // Appends build() of the supplied builder.
      gatewayPosition_.add(builderForValue.build());
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void addGatewayPosition(
        int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
      ensureGatewayPositionIsMutable();
      // Inserts build() of the supplied builder at index.
      gatewayPosition_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void addAllGatewayPosition(
        java.lang.Iterable<? extends br.com.lantavex.LantavexReport.PositionInfo> values) {
      ensureGatewayPositionIsMutable();
      // Adds all values, in iteration order, after making the list modifiable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, gatewayPosition_);
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void clearGatewayPosition() {
      // Assigns the shared empty list, leaving lists held by earlier built messages unchanged.
      gatewayPosition_ = emptyProtobufList();
    }
    /**
     * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
     */
    private void removeGatewayPosition(int index) {
      ensureGatewayPositionIsMutable();
      // Removes the element at index after copying a frozen list; later elements move down.
      gatewayPosition_.remove(index);
    }

    /**
     * Field 13, tag (13 << 3) | 2 = 106; its presence bit is 0x200, the tenth bit, not bit 13,
     * because bits follow declaration order of singular fields.
     */
    public static final int GPS_FIELD_NUMBER = 13;
    /**
     * Null until set; read through getGps.
     */
    private br.com.lantavex.LantavexGps.GpsInfo gps_;
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    public boolean hasGps() {
      // Bit 0x200; when set, IS_INITIALIZED also checks the GPS message itself.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    public br.com.lantavex.LantavexGps.GpsInfo getGps() {
      // Never null: falls back to the default GpsInfo.
      return gps_ == null ? br.com.lantavex.LantavexGps.GpsInfo.getDefaultInstance() : gps_;
    }
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    private void setGps(br.com.lantavex.LantavexGps.GpsInfo value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
gps_ = value;
      bitField0_ |= 0x00000200;
    }
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    private void setGps(
        br.com.lantavex.LantavexGps.GpsInfo.Builder builderForValue) {
      // Stores build() of the supplied builder and sets bit 0x200.
      gps_ = builderForValue.build();
      bitField0_ |= 0x00000200;
    }
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    private void mergeGps(br.com.lantavex.LantavexGps.GpsInfo value) {
      // Merges only into a real stored value; otherwise the argument replaces it.
      if (gps_ != null &&
          gps_ != br.com.lantavex.LantavexGps.GpsInfo.getDefaultInstance()) {
        gps_ =
          br.com.lantavex.LantavexGps.GpsInfo.newBuilder(gps_).mergeFrom(value).buildPartial();
      } else {
        gps_ = value;
      }
      bitField0_ |= 0x00000200;
    }
    /**
     * <code>optional .lantavex.GpsInfo gps = 13;</code>
     */
    private void clearGps() {  gps_ = null;
      // Clears the reference and bit 0x200.
      bitField0_ = (bitField0_ & ~0x00000200);
    }

    /**
     * Field 14, tag (14 << 3) | 2 = 114; presence bit 0x400. Same type as gps but kept apart.
     */
    public static final int GATEWAYGPS_FIELD_NUMBER = 14;
    /**
     * Null until set; read through getGatewayGps.
     */
    private br.com.lantavex.LantavexGps.GpsInfo gatewayGps_;
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    public boolean hasGatewayGps() {
      // Bit 0x400; when set, its own initialization is also checked.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    public br.com.lantavex.LantavexGps.GpsInfo getGatewayGps() {
      // Never null: falls back to the default GpsInfo.
      return gatewayGps_ == null ? br.com.lantavex.LantavexGps.GpsInfo.getDefaultInstance() : gatewayGps_;
    }
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    private void setGatewayGps(br.com.lantavex.LantavexGps.GpsInfo value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
gatewayGps_ = value;
      bitField0_ |= 0x00000400;
    }
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    private void setGatewayGps(
        br.com.lantavex.LantavexGps.GpsInfo.Builder builderForValue) {
      gatewayGps_ = builderForValue.build();
      bitField0_ |= 0x00000400;
    }
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    private void mergeGatewayGps(br.com.lantavex.LantavexGps.GpsInfo value) {
      // Same merge rule as gps, acting only on this field.
      if (gatewayGps_ != null &&
          gatewayGps_ != br.com.lantavex.LantavexGps.GpsInfo.getDefaultInstance()) {
        gatewayGps_ =
          br.com.lantavex.LantavexGps.GpsInfo.newBuilder(gatewayGps_).mergeFrom(value).buildPartial();
      } else {
        gatewayGps_ = value;
      }
      bitField0_ |= 0x00000400;
    }
    /**
     * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
     */
    private void clearGatewayGps() {  gatewayGps_ = null;
      // Clears reference and bit 0x400.
      bitField0_ = (bitField0_ & ~0x00000400);
    }

    /**
     * Field 15, tag (15 << 3) | 0 = 120, the last tag that fits in one byte; presence bit 0x800.
     */
    public static final int DEVICEDATETIME_FIELD_NUMBER = 15;
    /**
     * Unsigned 64-bit value in a long.
     */
    private long deviceDateTime_;
    /**
     * <pre>
     * device date and time
     * </pre>
     *
     * <code>optional uint64 deviceDateTime = 15;</code>
     */
    public boolean hasDeviceDateTime() {
      // Bit 0x800 marks the device time present.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <pre>
     * device date and time
     * </pre>
     *
     * <code>optional uint64 deviceDateTime = 15;</code>
     */
    public long getDeviceDateTime() {
      // 0 when unset.
      return deviceDateTime_;
    }
    /**
     * <pre>
     * device date and time
     * </pre>
     *
     * <code>optional uint64 deviceDateTime = 15;</code>
     */
    private void setDeviceDateTime(long value) {
      bitField0_ |= 0x00000800;
      // Stored as given once bit 0x800 is set.
      deviceDateTime_ = value;
    }
    /**
     * <pre>
     * device date and time
     * </pre>
     *
     * <code>optional uint64 deviceDateTime = 15;</code>
     */
    private void clearDeviceDateTime() {
      bitField0_ = (bitField0_ & ~0x00000800);
      // Clears bit 0x800 and resets to 0L.
      deviceDateTime_ = 0L;
    }

    /**
     * Field 16, tag (16 << 3) | 2 = 130, which needs two varint bytes; presence bit 0x1000.
     */
    public static final int EVENTS_FIELD_NUMBER = 16;
    /**
     * Null until set; read through getEvents.
     */
    private br.com.lantavex.LantavexReport.Events events_;
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    public boolean hasEvents() {
      // Bit 0x1000; when set, IS_INITIALIZED checks the events message too.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    public br.com.lantavex.LantavexReport.Events getEvents() {
      // Never null: falls back to the default Events.
      return events_ == null ? br.com.lantavex.LantavexReport.Events.getDefaultInstance() : events_;
    }
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    private void setEvents(br.com.lantavex.LantavexReport.Events value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
events_ = value;
      bitField0_ |= 0x00001000;
    }
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    private void setEvents(
        br.com.lantavex.LantavexReport.Events.Builder builderForValue) {
      events_ = builderForValue.build();
      bitField0_ |= 0x00001000;
    }
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    private void mergeEvents(br.com.lantavex.LantavexReport.Events value) {
      // Replaces when empty or default, otherwise merges field by field with buildPartial.
      if (events_ != null &&
          events_ != br.com.lantavex.LantavexReport.Events.getDefaultInstance()) {
        events_ =
          br.com.lantavex.LantavexReport.Events.newBuilder(events_).mergeFrom(value).buildPartial();
      } else {
        events_ = value;
      }
      bitField0_ |= 0x00001000;
    }
    /**
     * <pre>
     * events
     * </pre>
     *
     * <code>optional .lantavex.Events events = 16;</code>
     */
    private void clearEvents() {  events_ = null;
      // Clears reference and bit 0x1000.
      bitField0_ = (bitField0_ & ~0x00001000);
    }

    /**
     * Field 17, tag (17 << 3) | 2 = 138; presence bit 0x2000.
     */
    public static final int OPENDATA_FIELD_NUMBER = 17;
    /**
     * Starts as ByteString.EMPTY rather than null, so getOpenData always returns an object.
     */
    private com.google.protobuf.ByteString openData_;
    /**
     * <pre>
     * open data
     * </pre>
     *
     * <code>optional bytes openData = 17;</code>
     */
    public boolean hasOpenData() {
      // Bit 0x2000; a present but empty byte string still reports true and is still written.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <pre>
     * open data
     * </pre>
     *
     * <code>optional bytes openData = 17;</code>
     */
    public com.google.protobuf.ByteString getOpenData() {
      // Returns the stored bytes directly; ByteString cannot be changed, so callers cannot alter
      // the message through it.
      return openData_;
    }
    /**
     * <pre>
     * open data
     * </pre>
     *
     * <code>optional bytes openData = 17;</code>
     */
    private void setOpenData(com.google.protobuf.ByteString value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
      // Presence is set before the value is stored; the null check has already passed.
      bitField0_ |= 0x00002000;
      openData_ = value;
    }
    /**
     * <pre>
     * open data
     * </pre>
     *
     * <code>optional bytes openData = 17;</code>
     */
    private void clearOpenData() {
      bitField0_ = (bitField0_ & ~0x00002000);
      // Restores the value the default instance holds, the EMPTY set by its constructor.
      openData_ = getDefaultInstance().getOpenData();
    }

    /**
     * Field 18, tag (18 << 3) | 0 = 144; presence bit 0x4000.
     */
    public static final int ISACK_FIELD_NUMBER = 18;
    /**
     * Reads false both when unset and when set to false.
     */
    private boolean isAck_;
    /**
     * <code>optional bool isAck = 18;</code>
     */
    public boolean hasIsAck() {
      // Bit 0x4000 tells unset from an explicit false.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional bool isAck = 18;</code>
     */
    public boolean getIsAck() {
      // False when unset.
      return isAck_;
    }
    /**
     * <code>optional bool isAck = 18;</code>
     */
    private void setIsAck(boolean value) {
      bitField0_ |= 0x00004000;
      // Sets bit 0x4000 and stores the flag.
      isAck_ = value;
    }
    /**
     * <code>optional bool isAck = 18;</code>
     */
    private void clearIsAck() {
      bitField0_ = (bitField0_ & ~0x00004000);
      // Clears bit 0x4000 and resets to false.
      isAck_ = false;
    }

    /**
     * Field 19, tag (19 << 3) | 0 = 152; presence bit 0x8000.
     */
    public static final int PORT_FIELD_NUMBER = 19;
    /**
     * Unsigned 32-bit value in an int.
     */
    private int port_;
    /**
     * <code>optional uint32 port = 19;</code>
     */
    public boolean hasPort() {
      // Bit 0x8000 marks the port present.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional uint32 port = 19;</code>
     */
    public int getPort() {
      // 0 when unset.
      return port_;
    }
    /**
     * <code>optional uint32 port = 19;</code>
     */
    private void setPort(int value) {
      bitField0_ |= 0x00008000;
      // Stored as given after setting bit 0x8000.
      port_ = value;
    }
    /**
     * <code>optional uint32 port = 19;</code>
     */
    private void clearPort() {
      bitField0_ = (bitField0_ & ~0x00008000);
      // Clears bit 0x8000 and resets to 0.
      port_ = 0;
    }

    /**
     * Field 20, repeated, tag (20 << 3) | 2 = 162 for each element; no presence bit.
     */
    public static final int ACCESSORIES_FIELD_NUMBER = 20;
    /**
     * Starts as the shared empty list, is copied before the first change and is frozen by
     * MAKE_IMMUTABLE.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexReport.AccessoryStatus> accessories_;
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    public java.util.List<br.com.lantavex.LantavexReport.AccessoryStatus> getAccessoriesList() {
      // The internal list itself, read-only once the message is frozen.
      return accessories_;
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexReport.AccessoryStatusOrBuilder> 
        getAccessoriesOrBuilderList() {
      // Same object as getAccessoriesList.
      return accessories_;
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    public int getAccessoriesCount() {
      // 0 until elements are added or parsed.
      return accessories_.size();
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    public br.com.lantavex.LantavexReport.AccessoryStatus getAccessories(int index) {
      // Throws IndexOutOfBoundsException for an index outside the list.
      return accessories_.get(index);
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    public br.com.lantavex.LantavexReport.AccessoryStatusOrBuilder getAccessoriesOrBuilder(
        int index) {
      return accessories_.get(index);
    }
    /**
     * Replaces a frozen or shared list with a modifiable copy before any change.
     */
    private void ensureAccessoriesIsMutable() {
      if (!accessories_.isModifiable()) {
        accessories_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(accessories_);
       }
    }

    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void setAccessories(
        int index, br.com.lantavex.LantavexReport.AccessoryStatus value) {
      // Null is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAccessoriesIsMutable();
      // Overwrites an existing element at index.
      accessories_.set(index, value);
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void setAccessories(
        int index, br.com.lantavex.LantavexReport.AccessoryStatus.Builder builderForValue) {
      ensureAccessoriesIsMutable();
      // Overwrites at index with build() of the supplied builder.
      accessories_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void addAccessories(br.com.lantavex.LantavexReport.AccessoryStatus value) {
      // Null is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAccessoriesIsMutable();
      // Appends; writeTo keeps list order.
      accessories_.add(value);
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void addAccessories(
        int index, br.com.lantavex.LantavexReport.AccessoryStatus value) {
      // Null is rejected before the list is copied.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAccessoriesIsMutable();
      // Inserts at index, shifting later elements.
      accessories_.add(index, value);
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void addAccessories(
        br.com.lantavex.LantavexReport.AccessoryStatus.Builder builderForValue) {
      ensureAccessoriesIsMutable();
      // Appends build() of the supplied builder.
      accessories_.add(builderForValue.build());
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void addAccessories(
        int index, br.com.lantavex.LantavexReport.AccessoryStatus.Builder builderForValue) {
      ensureAccessoriesIsMutable();
      // Inserts build() of the supplied builder at index.
      accessories_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void addAllAccessories(
        java.lang.Iterable<? extends br.com.lantavex.LantavexReport.AccessoryStatus> values) {
      ensureAccessoriesIsMutable();
      // Adds every value in iteration order after making the list modifiable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, accessories_);
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void clearAccessories() {
      // Assigns the shared empty list rather than clearing in place.
      accessories_ = emptyProtobufList();
    }
    /**
     * <pre>
     * accessories status
     * </pre>
     *
     * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
     */
    private void removeAccessories(int index) {
      ensureAccessoriesIsMutable();
      // Removes the element at index; later elements move down by one.
      accessories_.remove(index);
    }

    /**
     * Field 128, tag (128 << 3) | 2 = 1026, a two-byte varint tag; presence bit 0x10000.
     */
    public static final int CUSTOMERDATA_FIELD_NUMBER = 128;
    /**
     * Null until set; read through getCustomerData.
     */
    private br.com.lantavex.LantavexCustomerData.CustomerData customerData_;
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    public boolean hasCustomerData() {
      // Bit 0x10000 marks the customer data present.
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    public br.com.lantavex.LantavexCustomerData.CustomerData getCustomerData() {
      // Never null: falls back to the default CustomerData.
      return customerData_ == null ? br.com.lantavex.LantavexCustomerData.CustomerData.getDefaultInstance() : customerData_;
    }
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    private void setCustomerData(br.com.lantavex.LantavexCustomerData.CustomerData value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
customerData_ = value;
      bitField0_ |= 0x00010000;
    }
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    private void setCustomerData(
        br.com.lantavex.LantavexCustomerData.CustomerData.Builder builderForValue) {
      // Stores build() of the supplied builder and sets bit 0x10000.
      customerData_ = builderForValue.build();
      bitField0_ |= 0x00010000;
    }
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    private void mergeCustomerData(br.com.lantavex.LantavexCustomerData.CustomerData value) {
      // Replaces when empty or default, otherwise merges field by field.
      if (customerData_ != null &&
          customerData_ != br.com.lantavex.LantavexCustomerData.CustomerData.getDefaultInstance()) {
        customerData_ =
          br.com.lantavex.LantavexCustomerData.CustomerData.newBuilder(customerData_).mergeFrom(value).buildPartial();
      } else {
        customerData_ = value;
      }
      bitField0_ |= 0x00010000;
    }
    /**
     * <pre>
     * customer data
     * </pre>
     *
     * <code>optional .lantavex.CustomerData customerData = 128;</code>
     */
    private void clearCustomerData() {  customerData_ = null;
      // Clears reference and bit 0x10000.
      bitField0_ = (bitField0_ & ~0x00010000);
    }

    /**
     * Field 129, tag (129 << 3) | 0 = 1032, two bytes as a varint; presence bit 0x20000, the
     * highest bit used.
     */
    public static final int NETWORKDELAY_FIELD_NUMBER = 129;
    /**
     * Unsigned 64-bit value in a long.
     */
    private long networkDelay_;
    /**
     * <pre>
     * network delay
     * </pre>
     *
     * <code>optional uint64 networkDelay = 129;</code>
     */
    public boolean hasNetworkDelay() {
      // Bit 0x20000 marks the network delay present.
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <pre>
     * network delay
     * </pre>
     *
     * <code>optional uint64 networkDelay = 129;</code>
     */
    public long getNetworkDelay() {
      // 0 when unset.
      return networkDelay_;
    }
    /**
     * <pre>
     * network delay
     * </pre>
     *
     * <code>optional uint64 networkDelay = 129;</code>
     */
    private void setNetworkDelay(long value) {
      bitField0_ |= 0x00020000;
      // Stored as given after setting bit 0x20000.
      networkDelay_ = value;
    }
    /**
     * <pre>
     * network delay
     * </pre>
     *
     * <code>optional uint64 networkDelay = 129;</code>
     */
    private void clearNetworkDelay() {
      bitField0_ = (bitField0_ & ~0x00020000);
      // Clears bit 0x20000 and resets to 0L.
      networkDelay_ = 0L;
    }

    /**
     * Emits fields in ascending field-number order, repeated ones element by element at their own
     * position, then the unknown fields; a singular field is written only when its presence bit is
     * set.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Both required fields come first; writeTo itself does not check they are set, so only an
        // initialized message is sure to carry them.
        output.writeUInt32(1, sigfoxID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, sequenceNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Uses the getter, which returns the stored message since the bit is set.
        output.writeMessage(3, getIdentificationPack());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, getSigfoxRadio());
      }
      // One tag and one length-delimited element per entry; an empty list writes nothing.
      for (int i = 0; i < position_.size(); i++) {
        output.writeMessage(5, position_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(6, getIos());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(7, getFlags());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(8, getTelemetry());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // writeUInt64 encodes the long as unsigned, so a negative Java value takes the full 10
        // varint bytes.
        output.writeUInt64(9, gatewayDateTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeUInt64(10, gatewayDeviceId_);
      }
      // Gateway positions follow the two gateway scalars, keeping field-number order.
      for (int i = 0; i < gatewayPosition_.size(); i++) {
        output.writeMessage(11, gatewayPosition_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // Field 12 is not written here; field 13 follows field 11 directly.
        output.writeMessage(13, getGps());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(14, getGatewayGps());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeUInt64(15, deviceDateTime_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(16, getEvents());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Written whenever the bit is set, even for empty bytes, so presence survives a round
        // trip.
        output.writeBytes(17, openData_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // A present false is still written, so hasIsAck stays true after parsing.
        output.writeBool(18, isAck_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeUInt32(19, port_);
      }
      // Each accessory becomes its own field-20 entry.
      for (int i = 0; i < accessories_.size(); i++) {
        output.writeMessage(20, accessories_.get(i));
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        // Field 128 goes after field 20, keeping ascending order.
        output.writeMessage(128, getCustomerData());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        // The highest field number is written last, just before unknown fields.
        output.writeUInt64(129, networkDelay_);
      }
      // Unknown fields kept from parsing are written back unchanged.
      unknownFields.writeTo(output);
    }

    /**
     * Sums the size of each present field and each list element, then caches it; must stay in step
     * with writeTo, since an enclosing message uses it as the length prefix.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached value other than -1 is returned without recounting.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag 8 plus varint: sigfoxID 1000 costs 1 + 2 = 3 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, sigfoxID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, sequenceNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Tag byte, length varint and nested size; an empty pack still costs 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getIdentificationPack());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getSigfoxRadio());
      }
      // Each element pays its own tag and length prefix, so three positions of 10 bytes each add 3
      // * (1 + 1 + 10) = 36.
      for (int i = 0; i < position_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, position_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getIos());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getFlags());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, getTelemetry());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Tag 72 plus a varint of up to 10 bytes for the 64-bit value.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(9, gatewayDateTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(10, gatewayDeviceId_);
      }
      for (int i = 0; i < gatewayPosition_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, gatewayPosition_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, getGps());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, getGatewayGps());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(15, deviceDateTime_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, getEvents());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Tag 138 needs 2 bytes, then the length varint and the bytes: 5 bytes of data cost 2 + 1
        // + 5 = 8.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, openData_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // Tag 144 needs 2 bytes plus 1 value byte: 3 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(18, isAck_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Tag 152 needs 2 bytes; port 80 adds 1 more, for 3.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(19, port_);
      }
      for (int i = 0; i < accessories_.size(); i++) {
        // Accessories are counted per element, like positions.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(20, accessories_.get(i));
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        // The two-byte tag 1026 is included by computeMessageSize.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(128, getCustomerData());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        // Tag 1032 takes 2 bytes; a delay of 250 adds a 2-byte varint, for 4 in total.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(129, networkDelay_);
      }
      // Unknown fields count too, matching writeTo.
      size += unknownFields.getSerializedSize();
      // Cached for later calls; the message does not change once built.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the runtime, which fills a new report
     * through MERGE_FROM_STREAM and then checks that sigfoxID and sequenceNumber are present,
     * failing with InvalidProtocolBufferException otherwise.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The array must hold exactly one encoded report.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one report.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the report, so reports can follow each other in one
     * stream; null when the stream is already at its end.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an existing decoder, which may be shared across several messages.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default, with every field unset and the lists empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields and list entries into the new builder through a merge.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexSigfox.SigfoxData prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.SigfoxData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexSigfox.SigfoxData, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:lantavex.SigfoxData)
        br.com.lantavex.LantavexSigfox.SigfoxDataOrBuilder {
      // Construct using br.com.lantavex.LantavexSigfox.SigfoxData.newBuilder()
      private Builder() {
        // The working instance comes from NEW_MUTABLE_INSTANCE, with empty lists and unset fields.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * sigfox data common
       * </pre>
       *
       * <code>required uint32 sigfoxID = 1;</code>
       */
      public boolean hasSigfoxID() {
        // Reads from the builder's instance; build() succeeds only once this and hasSequenceNumber
        // are true.
        return instance.hasSigfoxID();
      }
      /**
       * <pre>
       * sigfox data common
       * </pre>
       *
       * <code>required uint32 sigfoxID = 1;</code>
       */
      public int getSigfoxID() {
        // 0 when unset, even on a builder.
        return instance.getSigfoxID();
      }
      /**
       * <pre>
       * sigfox data common
       * </pre>
       *
       * <code>required uint32 sigfoxID = 1;</code>
       */
      public Builder setSigfoxID(int value) {
        // copyOnWrite keeps earlier built reports unchanged; this covers one of the two required
        // fields.
        copyOnWrite();
        instance.setSigfoxID(value);
        return this;
      }
      /**
       * <pre>
       * sigfox data common
       * </pre>
       *
       * <code>required uint32 sigfoxID = 1;</code>
       */
      public Builder clearSigfoxID() {
        // Clearing here leaves the builder unable to build() until sigfoxID is set again.
        copyOnWrite();
        instance.clearSigfoxID();
        return this;
      }

      /**
       * <code>required uint32 sequenceNumber = 2;</code>
       */
      public boolean hasSequenceNumber() {
        return instance.hasSequenceNumber();
      }
      /**
       * <code>required uint32 sequenceNumber = 2;</code>
       */
      public int getSequenceNumber() {
        // 0 when unset.
        return instance.getSequenceNumber();
      }
      /**
       * <code>required uint32 sequenceNumber = 2;</code>
       */
      public Builder setSequenceNumber(int value) {
        // Sets the second required field on the builder's own copy.
        copyOnWrite();
        instance.setSequenceNumber(value);
        return this;
      }
      /**
       * <code>required uint32 sequenceNumber = 2;</code>
       */
      public Builder clearSequenceNumber() {
        // Makes the builder's message uninitialized again.
        copyOnWrite();
        instance.clearSequenceNumber();
        return this;
      }

      /**
       * <code>optional .lantavex.IDPack identificationPack = 3;</code>
       */
      public boolean hasIdentificationPack() {
        return instance.hasIdentificationPack();
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 3;</code>
       */
      public br.com.lantavex.LantavexReport.IDPack getIdentificationPack() {
        // Never null; the default pack when unset.
        return instance.getIdentificationPack();
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 3;</code>
       */
      public Builder setIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
        // Copy first, then the private setter rejects null and sets bit 0x4.
        copyOnWrite();
        instance.setIdentificationPack(value);
        return this;
        }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 3;</code>
       */
      public Builder setIdentificationPack(
          br.com.lantavex.LantavexReport.IDPack.Builder builderForValue) {
        // The supplied builder is built now; later edits to it are not seen here.
        copyOnWrite();
        instance.setIdentificationPack(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 3;</code>
       */
      public Builder mergeIdentificationPack(br.com.lantavex.LantavexReport.IDPack value) {
        // Merges field by field into the current pack on the builder's copy.
        copyOnWrite();
        instance.mergeIdentificationPack(value);
        return this;
      }
      /**
       * <code>optional .lantavex.IDPack identificationPack = 3;</code>
       */
      public Builder clearIdentificationPack() {  copyOnWrite();
        // Clears only the builder's copy; earlier built reports keep their pack.
        instance.clearIdentificationPack();
        return this;
      }

      /**
       * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
       */
      public boolean hasSigfoxRadio() {
        return instance.hasSigfoxRadio();
      }
      /**
       * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
       */
      public br.com.lantavex.LantavexSigfox.SigfoxRadioInfo getSigfoxRadio() {
        // Never null; default radio info when unset.
        return instance.getSigfoxRadio();
      }
      /**
       * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
       */
      public Builder setSigfoxRadio(br.com.lantavex.LantavexSigfox.SigfoxRadioInfo value) {
        // Copy first, then set the radio info and bit 0x8.
        copyOnWrite();
        instance.setSigfoxRadio(value);
        return this;
        }
      /**
       * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
       */
      public Builder setSigfoxRadio(
          br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied radio builder at this call.
        instance.setSigfoxRadio(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
       */
      public Builder mergeSigfoxRadio(br.com.lantavex.LantavexSigfox.SigfoxRadioInfo value) {
        // Combines with the current radio info, so values set earlier survive where the argument
        // leaves fields unset.
        copyOnWrite();
        instance.mergeSigfoxRadio(value);
        return this;
      }
      /**
       * <code>optional .lantavex.SigfoxRadioInfo sigfoxRadio = 4;</code>
       */
      public Builder clearSigfoxRadio() {  copyOnWrite();
        // Clears the radio info on the builder's copy.
        instance.clearSigfoxRadio();
        return this;
      }

      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public java.util.List<br.com.lantavex.LantavexReport.PositionInfo> getPositionList() {
        // Wraps the list in an unmodifiable view, so changes must go through the add, set and
        // remove methods, which call copyOnWrite first.
        return java.util.Collections.unmodifiableList(
            instance.getPositionList());
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public int getPositionCount() {
        // Number of positions on the builder's current instance.
        return instance.getPositionCount();
      }/**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public br.com.lantavex.LantavexReport.PositionInfo getPosition(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return instance.getPosition(index);
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder setPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo value) {
        // Copy first; the index must already exist, as this replaces rather than inserts.
        copyOnWrite();
        instance.setPosition(index, value);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder setPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
        // Replaces at index with build() of the supplied builder.
        copyOnWrite();
        instance.setPosition(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder addPosition(br.com.lantavex.LantavexReport.PositionInfo value) {
        // Copy, then append; elements are written in the order they are added.
        copyOnWrite();
        instance.addPosition(value);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder addPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo value) {
        // Inserts at index; an index equal to the count appends.
        copyOnWrite();
        instance.addPosition(index, value);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder addPosition(
          br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
        // Appends build() of the supplied builder.
        copyOnWrite();
        instance.addPosition(builderForValue);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder addPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
        // Inserts build() of the supplied builder at index.
        copyOnWrite();
        instance.addPosition(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder addAllPosition(
          java.lang.Iterable<? extends br.com.lantavex.LantavexReport.PositionInfo> values) {
        // Appends every value in iteration order after the copy.
        copyOnWrite();
        instance.addAllPosition(values);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder clearPosition() {
        // Leaves the builder with the shared empty list; earlier built reports keep their
        // positions.
        copyOnWrite();
        instance.clearPosition();
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo position = 5;</code>
       */
      public Builder removePosition(int index) {
        // Removes one element; later ones shift down by one index.
        copyOnWrite();
        instance.removePosition(index);
        return this;
      }

      /**
       * <pre>
       * digital state
       * </pre>
       *
       * <code>optional .lantavex.IOsInfo ios = 6;</code>
       */
      public boolean hasIos() {
        return instance.hasIos();
      }
      /**
       * <pre>
       * digital state
       * </pre>
       *
       * <code>optional .lantavex.IOsInfo ios = 6;</code>
       */
      public br.com.lantavex.LantavexGpio.IOsInfo getIos() {
        // Never null; default IOsInfo when unset.
        return instance.getIos();
      }
      /**
       * <pre>
       * digital state
       * </pre>
       *
       * <code>optional .lantavex.IOsInfo ios = 6;</code>
       */
      public Builder setIos(br.com.lantavex.LantavexGpio.IOsInfo value) {
        copyOnWrite();
        // Copy first, then store the value and set bit 0x10.
        instance.setIos(value);
        return this;
        }
      /**
       * <pre>
       * digital state
       * </pre>
       *
       * <code>optional .lantavex.IOsInfo ios = 6;</code>
       */
      public Builder setIos(
          br.com.lantavex.LantavexGpio.IOsInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied builder at this call.
        instance.setIos(builderForValue);
        return this;
      }
      /**
       * <pre>
       * digital state
       * </pre>
       *
       * <code>optional .lantavex.IOsInfo ios = 6;</code>
       */
      public Builder mergeIos(br.com.lantavex.LantavexGpio.IOsInfo value) {
        copyOnWrite();
        // Combines with the current I/O state field by field.
        instance.mergeIos(value);
        return this;
      }
      /**
       * <pre>
       * digital state
       * </pre>
       *
       * <code>optional .lantavex.IOsInfo ios = 6;</code>
       */
      public Builder clearIos() {  copyOnWrite();
        // Clears the I/O state on the builder's copy.
        instance.clearIos();
        return this;
      }

      /**
       * <code>optional .lantavex.FlagsInfo flags = 7;</code>
       */
      public boolean hasFlags() {
        return instance.hasFlags();
      }
      /**
       * <code>optional .lantavex.FlagsInfo flags = 7;</code>
       */
      public br.com.lantavex.LantavexReport.FlagsInfo getFlags() {
        // Never null; default FlagsInfo when unset.
        return instance.getFlags();
      }
      /**
       * <code>optional .lantavex.FlagsInfo flags = 7;</code>
       */
      public Builder setFlags(br.com.lantavex.LantavexReport.FlagsInfo value) {
        copyOnWrite();
        // Copy first, then store the flags and set bit 0x20.
        instance.setFlags(value);
        return this;
        }
      /**
       * <code>optional .lantavex.FlagsInfo flags = 7;</code>
       */
      public Builder setFlags(
          br.com.lantavex.LantavexReport.FlagsInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied builder at this call.
        instance.setFlags(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.FlagsInfo flags = 7;</code>
       */
      public Builder mergeFlags(br.com.lantavex.LantavexReport.FlagsInfo value) {
        copyOnWrite();
        // Combines with the current flags field by field.
        instance.mergeFlags(value);
        return this;
      }
      /**
       * <code>optional .lantavex.FlagsInfo flags = 7;</code>
       */
      public Builder clearFlags() {  copyOnWrite();
        // Clears the flags on the builder's copy.
        instance.clearFlags();
        return this;
      }

      /**
       * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
       */
      public boolean hasTelemetry() {
        return instance.hasTelemetry();
      }
      /**
       * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
       */
      public br.com.lantavex.LantavexTelemetry.TelemetryInfo getTelemetry() {
        // Never null; default TelemetryInfo when unset.
        return instance.getTelemetry();
      }
      /**
       * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
       */
      public Builder setTelemetry(br.com.lantavex.LantavexTelemetry.TelemetryInfo value) {
        copyOnWrite();
        // Copy first; an uninitialized telemetry stored here will make build() of the report fail.
        instance.setTelemetry(value);
        return this;
        }
      /**
       * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
       */
      public Builder setTelemetry(
          br.com.lantavex.LantavexTelemetry.TelemetryInfo.Builder builderForValue) {
        copyOnWrite();
        // Calls build() on the telemetry builder, which itself throws if that telemetry is not
        // initialized.
        instance.setTelemetry(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
       */
      public Builder mergeTelemetry(br.com.lantavex.LantavexTelemetry.TelemetryInfo value) {
        copyOnWrite();
        // buildPartial inside the merge does not check the result; the report's own initialization
        // check does.
        instance.mergeTelemetry(value);
        return this;
      }
      /**
       * <code>optional .lantavex.TelemetryInfo telemetry = 8;</code>
       */
      public Builder clearTelemetry() {  copyOnWrite();
        // Clears the telemetry on the builder's copy and removes it from the initialization check.
        instance.clearTelemetry();
        return this;
      }

      /**
       * <pre>
       * gateway data
       * </pre>
       *
       * <code>optional uint64 gatewayDateTime = 9;</code>
       */
      public boolean hasGatewayDateTime() {
        return instance.hasGatewayDateTime();
      }
      /**
       * <pre>
       * gateway data
       * </pre>
       *
       * <code>optional uint64 gatewayDateTime = 9;</code>
       */
      public long getGatewayDateTime() {
        // 0 when unset.
        return instance.getGatewayDateTime();
      }
      /**
       * <pre>
       * gateway data
       * </pre>
       *
       * <code>optional uint64 gatewayDateTime = 9;</code>
       */
      public Builder setGatewayDateTime(long value) {
        // Copy first, then store the gateway time and set bit 0x80.
        copyOnWrite();
        instance.setGatewayDateTime(value);
        return this;
      }
      /**
       * <pre>
       * gateway data
       * </pre>
       *
       * <code>optional uint64 gatewayDateTime = 9;</code>
       */
      public Builder clearGatewayDateTime() {
        copyOnWrite();
        // Clears the gateway time on the builder's copy.
        instance.clearGatewayDateTime();
        return this;
      }

      /**
       * <code>optional uint64 gatewayDeviceId = 10;</code>
       */
      public boolean hasGatewayDeviceId() {
        return instance.hasGatewayDeviceId();
      }
      /**
       * <code>optional uint64 gatewayDeviceId = 10;</code>
       */
      public long getGatewayDeviceId() {
        // 0 when unset.
        return instance.getGatewayDeviceId();
      }
      /**
       * <code>optional uint64 gatewayDeviceId = 10;</code>
       */
      public Builder setGatewayDeviceId(long value) {
        copyOnWrite();
        // Copy first, then store the gateway device id.
        instance.setGatewayDeviceId(value);
        return this;
      }
      /**
       * <code>optional uint64 gatewayDeviceId = 10;</code>
       */
      public Builder clearGatewayDeviceId() {
        copyOnWrite();
        // Clears the gateway device id on the builder's copy.
        instance.clearGatewayDeviceId();
        return this;
      }

      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public java.util.List<br.com.lantavex.LantavexReport.PositionInfo> getGatewayPositionList() {
        // Unmodifiable view; changes go through the methods below.
        return java.util.Collections.unmodifiableList(
            instance.getGatewayPositionList());
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public int getGatewayPositionCount() {
        // Number of gateway positions on the builder's instance.
        return instance.getGatewayPositionCount();
      }/**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public br.com.lantavex.LantavexReport.PositionInfo getGatewayPosition(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return instance.getGatewayPosition(index);
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder setGatewayPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo value) {
        copyOnWrite();
        // Replaces an existing element after the copy.
        instance.setGatewayPosition(index, value);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder setGatewayPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
        copyOnWrite();
        // Replaces at index with build() of the supplied builder.
        instance.setGatewayPosition(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder addGatewayPosition(br.com.lantavex.LantavexReport.PositionInfo value) {
        copyOnWrite();
        // Appends after the copy.
        instance.addGatewayPosition(value);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder addGatewayPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo value) {
        copyOnWrite();
        // Inserts at index, shifting later elements.
        instance.addGatewayPosition(index, value);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder addGatewayPosition(
          br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
        copyOnWrite();
        // Appends build() of the supplied builder.
        instance.addGatewayPosition(builderForValue);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder addGatewayPosition(
          int index, br.com.lantavex.LantavexReport.PositionInfo.Builder builderForValue) {
        copyOnWrite();
        // Inserts build() of the supplied builder at index.
        instance.addGatewayPosition(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder addAllGatewayPosition(
          java.lang.Iterable<? extends br.com.lantavex.LantavexReport.PositionInfo> values) {
        copyOnWrite();
        // Appends all values in iteration order.
        instance.addAllGatewayPosition(values);
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder clearGatewayPosition() {
        copyOnWrite();
        // Leaves the builder with the shared empty list.
        instance.clearGatewayPosition();
        return this;
      }
      /**
       * <code>repeated .lantavex.PositionInfo gatewayPosition = 11;</code>
       */
      public Builder removeGatewayPosition(int index) {
        copyOnWrite();
        // Removes one element and shifts the rest down.
        instance.removeGatewayPosition(index);
        return this;
      }

      /**
       * <code>optional .lantavex.GpsInfo gps = 13;</code>
       */
      public boolean hasGps() {
        return instance.hasGps();
      }
      /**
       * <code>optional .lantavex.GpsInfo gps = 13;</code>
       */
      public br.com.lantavex.LantavexGps.GpsInfo getGps() {
        // Never null; default GpsInfo when unset.
        return instance.getGps();
      }
      /**
       * <code>optional .lantavex.GpsInfo gps = 13;</code>
       */
      public Builder setGps(br.com.lantavex.LantavexGps.GpsInfo value) {
        copyOnWrite();
        // Copy first; an uninitialized GPS value will make build() fail.
        instance.setGps(value);
        return this;
        }
      /**
       * <code>optional .lantavex.GpsInfo gps = 13;</code>
       */
      public Builder setGps(
          br.com.lantavex.LantavexGps.GpsInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied GPS builder at this call.
        instance.setGps(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.GpsInfo gps = 13;</code>
       */
      public Builder mergeGps(br.com.lantavex.LantavexGps.GpsInfo value) {
        copyOnWrite();
        // Combines with the current GPS value field by field.
        instance.mergeGps(value);
        return this;
      }
      /**
       * <code>optional .lantavex.GpsInfo gps = 13;</code>
       */
      public Builder clearGps() {  copyOnWrite();
        // Clears the GPS value on the builder's copy.
        instance.clearGps();
        return this;
      }

      /**
       * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
       */
      public boolean hasGatewayGps() {
        return instance.hasGatewayGps();
      }
      /**
       * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
       */
      public br.com.lantavex.LantavexGps.GpsInfo getGatewayGps() {
        // Never null; default GpsInfo when unset.
        return instance.getGatewayGps();
      }
      /**
       * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
       */
      public Builder setGatewayGps(br.com.lantavex.LantavexGps.GpsInfo value) {
        copyOnWrite();
        // Copy first, then store the gateway GPS and set bit 0x400.
        instance.setGatewayGps(value);
        return this;
        }
      /**
       * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
       */
      public Builder setGatewayGps(
          br.com.lantavex.LantavexGps.GpsInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied builder at this call.
        instance.setGatewayGps(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
       */
      public Builder mergeGatewayGps(br.com.lantavex.LantavexGps.GpsInfo value) {
        copyOnWrite();
        // Combines with the current gateway GPS field by field.
        instance.mergeGatewayGps(value);
        return this;
      }
      /**
       * <code>optional .lantavex.GpsInfo gatewayGps = 14;</code>
       */
      public Builder clearGatewayGps() {  copyOnWrite();
        // Clears the gateway GPS on the builder's copy.
        instance.clearGatewayGps();
        return this;
      }

      /**
       * <pre>
       * device date and time
       * </pre>
       *
       * <code>optional uint64 deviceDateTime = 15;</code>
       */
      public boolean hasDeviceDateTime() {
        return instance.hasDeviceDateTime();
      }
      /**
       * <pre>
       * device date and time
       * </pre>
       *
       * <code>optional uint64 deviceDateTime = 15;</code>
       */
      public long getDeviceDateTime() {
        // 0 when unset.
        return instance.getDeviceDateTime();
      }
      /**
       * <pre>
       * device date and time
       * </pre>
       *
       * <code>optional uint64 deviceDateTime = 15;</code>
       */
      public Builder setDeviceDateTime(long value) {
        copyOnWrite();
        // Copy first, then store the device time and set bit 0x800.
        instance.setDeviceDateTime(value);
        return this;
      }
      /**
       * <pre>
       * device date and time
       * </pre>
       *
       * <code>optional uint64 deviceDateTime = 15;</code>
       */
      public Builder clearDeviceDateTime() {
        copyOnWrite();
        // Clears the device time on the builder's copy.
        instance.clearDeviceDateTime();
        return this;
      }

      /**
       * <pre>
       * events
       * </pre>
       *
       * <code>optional .lantavex.Events events = 16;</code>
       */
      public boolean hasEvents() {
        return instance.hasEvents();
      }
      /**
       * <pre>
       * events
       * </pre>
       *
       * <code>optional .lantavex.Events events = 16;</code>
       */
      public br.com.lantavex.LantavexReport.Events getEvents() {
        // Never null; default Events when unset.
        return instance.getEvents();
      }
      /**
       * <pre>
       * events
       * </pre>
       *
       * <code>optional .lantavex.Events events = 16;</code>
       */
      public Builder setEvents(br.com.lantavex.LantavexReport.Events value) {
        copyOnWrite();
        // Copy first; an uninitialized events value will make build() fail.
        instance.setEvents(value);
        return this;
        }
      /**
       * <pre>
       * events
       * </pre>
       *
       * <code>optional .lantavex.Events events = 16;</code>
       */
      public Builder setEvents(
          br.com.lantavex.LantavexReport.Events.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied events builder at this call.
        instance.setEvents(builderForValue);
        return this;
      }
      /**
       * <pre>
       * events
       * </pre>
       *
       * <code>optional .lantavex.Events events = 16;</code>
       */
      public Builder mergeEvents(br.com.lantavex.LantavexReport.Events value) {
        copyOnWrite();
        // Combines with the current events field by field.
        instance.mergeEvents(value);
        return this;
      }
      /**
       * <pre>
       * events
       * </pre>
       *
       * <code>optional .lantavex.Events events = 16;</code>
       */
      public Builder clearEvents() {  copyOnWrite();
        // Clears the events on the builder's copy.
        instance.clearEvents();
        return this;
      }

      /**
       * <pre>
       * open data
       * </pre>
       *
       * <code>optional bytes openData = 17;</code>
       */
      public boolean hasOpenData() {
        return instance.hasOpenData();
      }
      /**
       * <pre>
       * open data
       * </pre>
       *
       * <code>optional bytes openData = 17;</code>
       */
      public com.google.protobuf.ByteString getOpenData() {
        // Never null; empty bytes when unset.
        return instance.getOpenData();
      }
      /**
       * <pre>
       * open data
       * </pre>
       *
       * <code>optional bytes openData = 17;</code>
       */
      public Builder setOpenData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copy first; null is rejected by the private setter.
        instance.setOpenData(value);
        return this;
      }
      /**
       * <pre>
       * open data
       * </pre>
       *
       * <code>optional bytes openData = 17;</code>
       */
      public Builder clearOpenData() {
        copyOnWrite();
        // Restores the default bytes and removes bit 0x2000.
        instance.clearOpenData();
        return this;
      }

      /**
       * <code>optional bool isAck = 18;</code>
       */
      public boolean hasIsAck() {
        return instance.hasIsAck();
      }
      /**
       * <code>optional bool isAck = 18;</code>
       */
      public boolean getIsAck() {
        // False when unset.
        return instance.getIsAck();
      }
      /**
       * <code>optional bool isAck = 18;</code>
       */
      public Builder setIsAck(boolean value) {
        copyOnWrite();
        // Copy first, then store the flag and set bit 0x4000.
        instance.setIsAck(value);
        return this;
      }
      /**
       * <code>optional bool isAck = 18;</code>
       */
      public Builder clearIsAck() {
        copyOnWrite();
        // Clears the flag on the builder's copy.
        instance.clearIsAck();
        return this;
      }

      /**
       * <code>optional uint32 port = 19;</code>
       */
      public boolean hasPort() {
        return instance.hasPort();
      }
      /**
       * <code>optional uint32 port = 19;</code>
       */
      public int getPort() {
        // 0 when unset.
        return instance.getPort();
      }
      /**
       * <code>optional uint32 port = 19;</code>
       */
      public Builder setPort(int value) {
        copyOnWrite();
        // Copy first, then store the port and set bit 0x8000.
        instance.setPort(value);
        return this;
      }
      /**
       * <code>optional uint32 port = 19;</code>
       */
      public Builder clearPort() {
        copyOnWrite();
        // Clears the port on the builder's copy.
        instance.clearPort();
        return this;
      }

      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public java.util.List<br.com.lantavex.LantavexReport.AccessoryStatus> getAccessoriesList() {
        // Unmodifiable view of the accessories; changes go through the methods below.
        return java.util.Collections.unmodifiableList(
            instance.getAccessoriesList());
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public int getAccessoriesCount() {
        // Number of accessories on the builder's instance.
        return instance.getAccessoriesCount();
      }/**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public br.com.lantavex.LantavexReport.AccessoryStatus getAccessories(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return instance.getAccessories(index);
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder setAccessories(
          int index, br.com.lantavex.LantavexReport.AccessoryStatus value) {
        copyOnWrite();
        // Replaces an existing element after the copy.
        instance.setAccessories(index, value);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder setAccessories(
          int index, br.com.lantavex.LantavexReport.AccessoryStatus.Builder builderForValue) {
        copyOnWrite();
        // Replaces at index with build() of the supplied builder.
        instance.setAccessories(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder addAccessories(br.com.lantavex.LantavexReport.AccessoryStatus value) {
        copyOnWrite();
        // Appends after the copy.
        instance.addAccessories(value);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder addAccessories(
          int index, br.com.lantavex.LantavexReport.AccessoryStatus value) {
        copyOnWrite();
        // Inserts at index, shifting later elements.
        instance.addAccessories(index, value);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder addAccessories(
          br.com.lantavex.LantavexReport.AccessoryStatus.Builder builderForValue) {
        copyOnWrite();
        // Appends build() of the supplied builder.
        instance.addAccessories(builderForValue);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder addAccessories(
          int index, br.com.lantavex.LantavexReport.AccessoryStatus.Builder builderForValue) {
        copyOnWrite();
        // Inserts build() of the supplied builder at index.
        instance.addAccessories(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder addAllAccessories(
          java.lang.Iterable<? extends br.com.lantavex.LantavexReport.AccessoryStatus> values) {
        copyOnWrite();
        // Appends every value in iteration order.
        instance.addAllAccessories(values);
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder clearAccessories() {
        copyOnWrite();
        // Leaves the builder with the shared empty list.
        instance.clearAccessories();
        return this;
      }
      /**
       * <pre>
       * accessories status
       * </pre>
       *
       * <code>repeated .lantavex.AccessoryStatus accessories = 20;</code>
       */
      public Builder removeAccessories(int index) {
        copyOnWrite();
        // Removes one element and shifts the rest down.
        instance.removeAccessories(index);
        return this;
      }

      /**
       * <pre>
       * customer data
       * </pre>
       *
       * <code>optional .lantavex.CustomerData customerData = 128;</code>
       */
      public boolean hasCustomerData() {
        return instance.hasCustomerData();
      }
      /**
       * <pre>
       * customer data
       * </pre>
       *
       * <code>optional .lantavex.CustomerData customerData = 128;</code>
       */
      public br.com.lantavex.LantavexCustomerData.CustomerData getCustomerData() {
        // Never null; default CustomerData when unset.
        return instance.getCustomerData();
      }
      /**
       * <pre>
       * customer data
       * </pre>
       *
       * <code>optional .lantavex.CustomerData customerData = 128;</code>
       */
      public Builder setCustomerData(br.com.lantavex.LantavexCustomerData.CustomerData value) {
        copyOnWrite();
        // Copy first, then store the value and set bit 0x10000.
        instance.setCustomerData(value);
        return this;
        }
      /**
       * <pre>
       * customer data
       * </pre>
       *
       * <code>optional .lantavex.CustomerData customerData = 128;</code>
       */
      public Builder setCustomerData(
          br.com.lantavex.LantavexCustomerData.CustomerData.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied builder at this call.
        instance.setCustomerData(builderForValue);
        return this;
      }
      /**
       * <pre>
       * customer data
       * </pre>
       *
       * <code>optional .lantavex.CustomerData customerData = 128;</code>
       */
      public Builder mergeCustomerData(br.com.lantavex.LantavexCustomerData.CustomerData value) {
        copyOnWrite();
        // Combines with the current customer data field by field.
        instance.mergeCustomerData(value);
        return this;
      }
      /**
       * <pre>
       * customer data
       * </pre>
       *
       * <code>optional .lantavex.CustomerData customerData = 128;</code>
       */
      public Builder clearCustomerData() {  copyOnWrite();
        // Clears the customer data on the builder's copy.
        instance.clearCustomerData();
        return this;
      }

      /**
       * <pre>
       * network delay
       * </pre>
       *
       * <code>optional uint64 networkDelay = 129;</code>
       */
      public boolean hasNetworkDelay() {
        return instance.hasNetworkDelay();
      }
      /**
       * <pre>
       * network delay
       * </pre>
       *
       * <code>optional uint64 networkDelay = 129;</code>
       */
      public long getNetworkDelay() {
        // 0 when unset.
        return instance.getNetworkDelay();
      }
      /**
       * <pre>
       * network delay
       * </pre>
       *
       * <code>optional uint64 networkDelay = 129;</code>
       */
      public Builder setNetworkDelay(long value) {
        copyOnWrite();
        // Copy first, then store the delay and set bit 0x20000.
        instance.setNetworkDelay(value);
        return this;
      }
      /**
       * <pre>
       * network delay
       * </pre>
       *
       * <code>optional uint64 networkDelay = 129;</code>
       */
      public Builder clearNetworkDelay() {
        copyOnWrite();
        // Clears the delay on the builder's copy.
        instance.clearNetworkDelay();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.SigfoxData)
    }
    /**
     * Cached result of the initialization check: -1 not yet known, 0 not initialized, 1
     * initialized. Only set when the caller asks for memoizing.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Dispatch for the runtime's generic operations on the report, chosen by method.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new mutable report with empty lists and unset fields, used by builders and parsing.
          return new br.com.lantavex.LantavexSigfox.SigfoxData();
        }
        case IS_INITIALIZED: {
          // A cached answer, when there is one, saves walking the nested messages again.
          byte isInitialized = memoizedIsInitialized;
          // Returning DEFAULT_INSTANCE, a non-null object, signals initialized.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          // Returning null signals not initialized.
          if (isInitialized == 0) return null;

          // arg0 tells whether the result may be cached; only the true case writes
          // memoizedIsInitialized.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // The first required field: without sigfoxID, Builder.build() and the parse methods
          // fail, while buildPartial still returns the message.
          if (!hasSigfoxID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // The second required field, checked only once sigfoxID has passed.
          if (!hasSequenceNumber()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Every position must itself be initialized; the first one that is not ends the check.
          // An empty list passes.
          for (int i = 0; i < getPositionCount(); i++) {
            if (!getPosition(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          // Telemetry is checked only when present; an unset telemetry does not count against the
          // report.
          if (hasTelemetry() && !getTelemetry().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Each gateway position is checked like the positions above.
          for (int i = 0; i < getGatewayPositionCount(); i++) {
            if (!getGatewayPosition(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          // GPS is checked only when present.
          if (hasGps() && !getGps().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Gateway GPS is checked only when present.
          if (hasGatewayGps() && !getGatewayGps().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Events are checked only when present.
          if (hasEvents() && !getEvents().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Each accessory must be initialized too.
          for (int i = 0; i < getAccessoriesCount(); i++) {
            if (!getAccessories(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          // Reaching here means all checks passed; the positive result is cached when allowed.
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the three lists, so lists of a built report refuse changes and builders must
          // copy them before editing.
          position_.makeImmutable();
          gatewayPosition_.makeImmutable();
          accessories_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies a builder for toBuilder and newBuilder.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor that decides how each field pair combines; arg1 is the other
          // report.
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexSigfox.SigfoxData other = (br.com.lantavex.LantavexSigfox.SigfoxData) arg1;
          // The merge visitor takes other's value only when other has it set; this applies to
          // every scalar call below.
          sigfoxID_ = visitor.visitInt(hasSigfoxID(), sigfoxID_,
              other.hasSigfoxID(), other.sigfoxID_);
          sequenceNumber_ = visitor.visitInt(hasSequenceNumber(), sequenceNumber_,
              other.hasSequenceNumber(), other.sequenceNumber_);
          // With the merge visitor, two present messages are merged field by field; otherwise
          // whichever side has one is kept.
          identificationPack_ = visitor.visitMessage(identificationPack_, other.identificationPack_);
          sigfoxRadio_ = visitor.visitMessage(sigfoxRadio_, other.sigfoxRadio_);
          // For a merge, other's elements are appended after this report's own elements, so no
          // positions are lost.
          position_= visitor.visitList(position_, other.position_);
          ios_ = visitor.visitMessage(ios_, other.ios_);
          flags_ = visitor.visitMessage(flags_, other.flags_);
          telemetry_ = visitor.visitMessage(telemetry_, other.telemetry_);
          // 64-bit fields use visitLong with the same presence rule.
          gatewayDateTime_ = visitor.visitLong(hasGatewayDateTime(), gatewayDateTime_,
              other.hasGatewayDateTime(), other.gatewayDateTime_);
          gatewayDeviceId_ = visitor.visitLong(hasGatewayDeviceId(), gatewayDeviceId_,
              other.hasGatewayDeviceId(), other.gatewayDeviceId_);
          gatewayPosition_= visitor.visitList(gatewayPosition_, other.gatewayPosition_);
          gps_ = visitor.visitMessage(gps_, other.gps_);
          gatewayGps_ = visitor.visitMessage(gatewayGps_, other.gatewayGps_);
          deviceDateTime_ = visitor.visitLong(hasDeviceDateTime(), deviceDateTime_,
              other.hasDeviceDateTime(), other.deviceDateTime_);
          events_ = visitor.visitMessage(events_, other.events_);
          // Bytes follow the presence rule too; other's bytes replace these only when other has
          // openData set.
          openData_ = visitor.visitByteString(hasOpenData(), openData_,
              other.hasOpenData(), other.openData_);
          isAck_ = visitor.visitBoolean(hasIsAck(), isAck_,
              other.hasIsAck(), other.isAck_);
          port_ = visitor.visitInt(hasPort(), port_,
              other.hasPort(), other.port_);
          accessories_= visitor.visitList(accessories_, other.accessories_);
          customerData_ = visitor.visitMessage(customerData_, other.customerData_);
          networkDelay_ = visitor.visitLong(hasNetworkDelay(), networkDelay_,
              other.hasNetworkDelay(), other.networkDelay_);
          // Presence bits are combined only for a merge; other visitors leave them as they are.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // Example: this has 0x3 (both required fields), other has 0x200 (gps); after merging
            // the bits are 0x203.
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
            // The loop ends when readTag returns 0 at end of input or when an unknown tag ends the
            // message.
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means no more input.
                case 0:
                  done = true;
                  break;
                // Unlisted tags, and listed field numbers with an unexpected wire type, are kept
                // as unknown fields for writeTo; a false return, as for an end-group tag, stops
                // parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, field 1 varint: sigfoxID. A repeated occurrence overwrites the earlier
                // value.
                case 8: {
                  bitField0_ |= 0x00000001;
                  sigfoxID_ = input.readUInt32();
                  break;
                }
                // Tag 16, field 2 varint: sequenceNumber.
                case 16: {
                  bitField0_ |= 0x00000002;
                  sequenceNumber_ = input.readUInt32();
                  break;
                }
                // Tag 26, field 3 length-delimited: identificationPack.
                case 26: {
                  br.com.lantavex.LantavexReport.IDPack.Builder subBuilder = null;
                  // A second occurrence of the pack in one stream is merged into the first rather
                  // than replacing it.
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = identificationPack_.toBuilder();
                  }
                  identificationPack_ = input.readMessage(br.com.lantavex.LantavexReport.IDPack.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(identificationPack_);
                    identificationPack_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Tag 34, field 4 length-delimited: sigfoxRadio, merged with any earlier
                // occurrence in the same way.
                case 34: {
                  br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = sigfoxRadio_.toBuilder();
                  }
                  sigfoxRadio_ = input.readMessage(br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(sigfoxRadio_);
                    sigfoxRadio_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                // Tag 42, field 5: one position per occurrence, appended in stream order.
                case 42: {
                  // The list may still be the shared or a frozen one, so it is copied before the
                  // first append.
                  if (!position_.isModifiable()) {
                    position_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(position_);
                  }
                  // Each element is parsed by the position type's own parser and registry, then
                  // appended.
                  position_.add(
                      input.readMessage(br.com.lantavex.LantavexReport.PositionInfo.parser(), extensionRegistry));
                  break;
                }
                // Tag 50, field 6: ios, merged with any earlier occurrence.
                case 50: {
                  br.com.lantavex.LantavexGpio.IOsInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = ios_.toBuilder();
                  }
                  ios_ = input.readMessage(br.com.lantavex.LantavexGpio.IOsInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(ios_);
                    ios_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                // Tag 58, field 7: flags, merged with any earlier occurrence.
                case 58: {
                  br.com.lantavex.LantavexReport.FlagsInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = flags_.toBuilder();
                  }
                  flags_ = input.readMessage(br.com.lantavex.LantavexReport.FlagsInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(flags_);
                    flags_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000020;
                  break;
                }
                // Tag 66, field 8: telemetry, merged with any earlier occurrence.
                case 66: {
                  br.com.lantavex.LantavexTelemetry.TelemetryInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = telemetry_.toBuilder();
                  }
                  telemetry_ = input.readMessage(br.com.lantavex.LantavexTelemetry.TelemetryInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(telemetry_);
                    telemetry_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
                  break;
                }
                // Tag 72, field 9 varint: gatewayDateTime as an unsigned 64-bit value.
                case 72: {
                  bitField0_ |= 0x00000080;
                  gatewayDateTime_ = input.readUInt64();
                  break;
                }
                // Tag 80, field 10 varint: gatewayDeviceId.
                case 80: {
                  bitField0_ |= 0x00000100;
                  gatewayDeviceId_ = input.readUInt64();
                  break;
                }
                // Tag 90, field 11: one gateway position per occurrence, appended after copying
                // the list when needed.
                case 90: {
                  if (!gatewayPosition_.isModifiable()) {
                    gatewayPosition_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(gatewayPosition_);
                  }
                  gatewayPosition_.add(
                      input.readMessage(br.com.lantavex.LantavexReport.PositionInfo.parser(), extensionRegistry));
                  break;
                }
                // Tag 106, field 13: gps, merged with any earlier occurrence.
                case 106: {
                  br.com.lantavex.LantavexGps.GpsInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000200) == 0x00000200)) {
                    subBuilder = gps_.toBuilder();
                  }
                  gps_ = input.readMessage(br.com.lantavex.LantavexGps.GpsInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gps_);
                    gps_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000200;
                  break;
                }
                // Tag 114, field 14: gatewayGps, merged with any earlier occurrence.
                case 114: {
                  br.com.lantavex.LantavexGps.GpsInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000400) == 0x00000400)) {
                    subBuilder = gatewayGps_.toBuilder();
                  }
                  gatewayGps_ = input.readMessage(br.com.lantavex.LantavexGps.GpsInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(gatewayGps_);
                    gatewayGps_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000400;
                  break;
                }
                // Tag 120, field 15 varint: deviceDateTime.
                case 120: {
                  bitField0_ |= 0x00000800;
                  deviceDateTime_ = input.readUInt64();
                  break;
                }
                // Tag 130, field 16: events, merged with any earlier occurrence.
                case 130: {
                  br.com.lantavex.LantavexReport.Events.Builder subBuilder = null;
                  if (((bitField0_ & 0x00001000) == 0x00001000)) {
                    subBuilder = events_.toBuilder();
                  }
                  events_ = input.readMessage(br.com.lantavex.LantavexReport.Events.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(events_);
                    events_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00001000;
                  break;
                }
                // Tag 138, field 17: openData; a later occurrence replaces the earlier bytes.
                case 138: {
                  bitField0_ |= 0x00002000;
                  // readBytes returns a ByteString of the length given by the prefix.
                  openData_ = input.readBytes();
                  break;
                }
                // Tag 144, field 18: isAck; any non-zero varint reads as true.
                case 144: {
                  bitField0_ |= 0x00004000;
                  isAck_ = input.readBool();
                  break;
                }
                // Tag 152, field 19 varint: port.
                case 152: {
                  bitField0_ |= 0x00008000;
                  port_ = input.readUInt32();
                  break;
                }
                // Tag 162, field 20: one accessory per occurrence, appended after copying the list
                // when needed.
                case 162: {
                  if (!accessories_.isModifiable()) {
                    accessories_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(accessories_);
                  }
                  accessories_.add(
                      input.readMessage(br.com.lantavex.LantavexReport.AccessoryStatus.parser(), extensionRegistry));
                  break;
                }
                // Tag 1026, field 128: customerData, merged with any earlier occurrence.
                case 1026: {
                  br.com.lantavex.LantavexCustomerData.CustomerData.Builder subBuilder = null;
                  if (((bitField0_ & 0x00010000) == 0x00010000)) {
                    subBuilder = customerData_.toBuilder();
                  }
                  customerData_ = input.readMessage(br.com.lantavex.LantavexCustomerData.CustomerData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(customerData_);
                    customerData_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00010000;
                  break;
                }
                // Tag 1032, field 129 varint: networkDelay.
                case 1032: {
                  bitField0_ |= 0x00020000;
                  networkDelay_ = input.readUInt64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are wrapped in RuntimeException with the partly read report attached,
            // since this method declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors become InvalidProtocolBufferException first, so callers see one
            // form.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also where a finished MERGE_FROM_STREAM falls through, returning the default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked, class-locked creation of the one shared report parser.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexSigfox.SigfoxData.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<br.com.lantavex.LantavexSigfox.SigfoxData>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          // All callers get this same parser.
          return PARSER;
        }
        default: {
          // Unhandled operations are refused.
          throw new UnsupportedOperationException();
        }
      }
    }


    // @@protoc_insertion_point(class_scope:lantavex.SigfoxData)
    private static final br.com.lantavex.LantavexSigfox.SigfoxData DEFAULT_INSTANCE;
    static {
      // Created once when the class loads.
      DEFAULT_INSTANCE = new SigfoxData();
      // Freezing also freezes its three empty lists through MAKE_IMMUTABLE.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The shared frozen default, with empty lists and unset fields.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile because GET_PARSER reads it without a lock.
     */
    private static volatile com.google.protobuf.Parser<SigfoxData> PARSER;

    /**
     * Returns the shared parser, creating it on first use.
     */
    public static com.google.protobuf.Parser<SigfoxData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the two frame counters, shared by frameInfo and its Builder.
   */
  public interface frameInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.frameInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 quantity = 1;</code>
     */
    boolean hasQuantity();
    /**
     * <code>optional uint32 quantity = 1;</code>
     */
    int getQuantity();

    /**
     * <code>optional uint32 total = 2;</code>
     */
    boolean hasTotal();
    /**
     * <code>optional uint32 total = 2;</code>
     */
    int getTotal();
  }
  /**
   * Protobuf type {@code lantavex.frameInfo}
   */
  public  static final class frameInfo extends
      com.google.protobuf.GeneratedMessageLite<
          frameInfo, frameInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.frameInfo)
      frameInfoOrBuilder {
    /**
     * Both counters start at 0 and no presence bit is set.
     */
    private frameInfo() {
    }
    /**
     * Presence bits: 0x1 quantity, 0x2 total.
     */
    private int bitField0_;
    /**
     * Field 1, tag 8, varint.
     */
    public static final int QUANTITY_FIELD_NUMBER = 1;
    /**
     * Unsigned 32-bit value in an int; large values read back negative.
     */
    private int quantity_;
    /**
     * <code>optional uint32 quantity = 1;</code>
     */
    public boolean hasQuantity() {
      // Bit 0x1 tells an explicit 0 from unset.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 quantity = 1;</code>
     */
    public int getQuantity() {
      // 0 when unset.
      return quantity_;
    }
    /**
     * <code>optional uint32 quantity = 1;</code>
     */
    private void setQuantity(int value) {
      // Sets bit 0x1 and stores the count.
      bitField0_ |= 0x00000001;
      quantity_ = value;
    }
    /**
     * <code>optional uint32 quantity = 1;</code>
     */
    private void clearQuantity() {
      // Clears bit 0x1 and resets to 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      quantity_ = 0;
    }

    /**
     * Field 2, tag 16, varint.
     */
    public static final int TOTAL_FIELD_NUMBER = 2;
    /**
     * Unsigned 32-bit value in an int.
     */
    private int total_;
    /**
     * <code>optional uint32 total = 2;</code>
     */
    public boolean hasTotal() {
      // Bit 0x2 marks the total present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 total = 2;</code>
     */
    public int getTotal() {
      // 0 when unset.
      return total_;
    }
    /**
     * <code>optional uint32 total = 2;</code>
     */
    private void setTotal(int value) {
      // Sets bit 0x2 and stores the total.
      bitField0_ |= 0x00000002;
      total_ = value;
    }
    /**
     * <code>optional uint32 total = 2;</code>
     */
    private void clearTotal() {
      // Clears bit 0x2 and resets to 0.
      bitField0_ = (bitField0_ & ~0x00000002);
      total_ = 0;
    }

    /**
     * Writes quantity then total when present, then unknown fields; an empty instance writes
     * nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Encoded as unsigned; a negative Java value takes 5 varint bytes.
        output.writeUInt32(1, quantity_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, total_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached after the first call; -1 marks not computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag byte plus varint: quantity 3 costs 2 bytes, so quantity 3 and total 5 give 4.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, quantity_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, total_);
      }
      // Unknown fields count, as writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the runtime, which fills a new instance
     * through MERGE_FROM_STREAM.
     */
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message; null when the stream is already at its
     * end.
     */
    public static br.com.lantavex.LantavexSigfox.frameInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.frameInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default with both counters unset.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set counters into the new builder.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexSigfox.frameInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.frameInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexSigfox.frameInfo, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:lantavex.frameInfo)
        br.com.lantavex.LantavexSigfox.frameInfoOrBuilder {
      // Construct using br.com.lantavex.LantavexSigfox.frameInfo.newBuilder()
      private Builder() {
        // Working instance from NEW_MUTABLE_INSTANCE, with both counters unset.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 quantity = 1;</code>
       */
      public boolean hasQuantity() {
        return instance.hasQuantity();
      }
      /**
       * <code>optional uint32 quantity = 1;</code>
       */
      public int getQuantity() {
        // 0 when unset.
        return instance.getQuantity();
      }
      /**
       * <code>optional uint32 quantity = 1;</code>
       */
      public Builder setQuantity(int value) {
        // copyOnWrite first keeps earlier built instances unchanged.
        copyOnWrite();
        instance.setQuantity(value);
        return this;
      }
      /**
       * <code>optional uint32 quantity = 1;</code>
       */
      public Builder clearQuantity() {
        copyOnWrite();
        // Clears quantity on the builder's copy only.
        instance.clearQuantity();
        return this;
      }

      /**
       * <code>optional uint32 total = 2;</code>
       */
      public boolean hasTotal() {
        return instance.hasTotal();
      }
      /**
       * <code>optional uint32 total = 2;</code>
       */
      public int getTotal() {
        return instance.getTotal();
      }
      /**
       * <code>optional uint32 total = 2;</code>
       */
      public Builder setTotal(int value) {
        // Copy first, then store the total and set bit 0x2.
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      /**
       * <code>optional uint32 total = 2;</code>
       */
      public Builder clearTotal() {
        copyOnWrite();
        // Clears total on the builder's copy only.
        instance.clearTotal();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.frameInfo)
    }
    /**
     * Dispatch for the runtime's generic operations on frameInfo.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexSigfox.frameInfo();
        }
        case IS_INITIALIZED: {
          // No required fields, so the check always passes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists exist to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexSigfox.frameInfo other = (br.com.lantavex.LantavexSigfox.frameInfo) arg1;
          // Merge takes other's quantity only when other has it set.
          quantity_ = visitor.visitInt(hasQuantity(), quantity_,
              other.hasQuantity(), other.quantity_);
          total_ = visitor.visitInt(hasTotal(), total_,
              other.hasTotal(), other.total_);
          // Presence bits are combined only for a merge.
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
              // Reads tags until 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept as unknown fields; a false return stops parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, field 1 varint: quantity; the last occurrence wins.
                case 8: {
                  bitField0_ |= 0x00000001;
                  quantity_ = input.readUInt32();
                  break;
                }
                // Tag 16, field 2 varint: total.
                case 16: {
                  bitField0_ |= 0x00000002;
                  total_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps parse errors with the partial message attached, as this method declares no
            // checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Converts plain I/O errors to InvalidProtocolBufferException before wrapping.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also reached by falling through from a finished MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked, class-locked creation of the shared parser.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexSigfox.frameInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<br.com.lantavex.LantavexSigfox.frameInfo>(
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
    }


    // @@protoc_insertion_point(class_scope:lantavex.frameInfo)
    private static final br.com.lantavex.LantavexSigfox.frameInfo DEFAULT_INSTANCE;
    static {
      // Created and frozen when the class loads.
      DEFAULT_INSTANCE = new frameInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexSigfox.frameInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<frameInfo> PARSER;

    /**
     * Returns the shared parser from GET_PARSER.
     */
    public static com.google.protobuf.Parser<frameInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the radio fields, shared by SigfoxRadioInfo and its Builder.
   */
  public interface SigfoxRadioInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:lantavex.SigfoxRadioInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional sint32 RSSI = 1;</code>
     */
    boolean hasRSSI();
    /**
     * <code>optional sint32 RSSI = 1;</code>
     */
    int getRSSI();

    /**
     * <code>optional sint32 SNR = 2;</code>
     */
    boolean hasSNR();
    /**
     * <code>optional sint32 SNR = 2;</code>
     */
    int getSNR();

    /**
     * <code>optional uint32 frequency = 3;</code>
     */
    boolean hasFrequency();
    /**
     * <code>optional uint32 frequency = 3;</code>
     */
    int getFrequency();

    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    boolean hasFrames();
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    br.com.lantavex.LantavexSigfox.frameInfo getFrames();
  }
  /**
   * Protobuf type {@code lantavex.SigfoxRadioInfo}
   */
  public  static final class SigfoxRadioInfo extends
      com.google.protobuf.GeneratedMessageLite<
          SigfoxRadioInfo, SigfoxRadioInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:lantavex.SigfoxRadioInfo)
      SigfoxRadioInfoOrBuilder {
    /**
     * All scalars start at 0, frames_ stays null and no presence bit is set.
     */
    private SigfoxRadioInfo() {
    }
    /**
     * Presence bits: 0x1 RSSI, 0x2 SNR, 0x4 frequency, 0x8 frames.
     */
    private int bitField0_;
    /**
     * Field 1, tag 8, a ZigZag varint because the type is sint32.
     */
    public static final int RSSI_FIELD_NUMBER = 1;
    /**
     * Signed value; ZigZag keeps small negatives short, -120 becoming 239, a 2-byte varint.
     */
    private int rSSI_;
    /**
     * <code>optional sint32 RSSI = 1;</code>
     */
    public boolean hasRSSI() {
      // Bit 0x1 tells an explicit 0 from unset.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional sint32 RSSI = 1;</code>
     */
    public int getRSSI() {
      // 0 when unset.
      return rSSI_;
    }
    /**
     * <code>optional sint32 RSSI = 1;</code>
     */
    private void setRSSI(int value) {
      // Sets bit 0x1 and stores the signed value.
      bitField0_ |= 0x00000001;
      rSSI_ = value;
    }
    /**
     * <code>optional sint32 RSSI = 1;</code>
     */
    private void clearRSSI() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Clears bit 0x1 and resets to 0.
      rSSI_ = 0;
    }

    /**
     * Field 2, tag 16, ZigZag varint.
     */
    public static final int SNR_FIELD_NUMBER = 2;
    /**
     * Signed value; 7 becomes 14 under ZigZag, -7 becomes 13, both one byte.
     */
    private int sNR_;
    /**
     * <code>optional sint32 SNR = 2;</code>
     */
    public boolean hasSNR() {
      // Bit 0x2 marks SNR present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional sint32 SNR = 2;</code>
     */
    public int getSNR() {
      // 0 when unset.
      return sNR_;
    }
    /**
     * <code>optional sint32 SNR = 2;</code>
     */
    private void setSNR(int value) {
      bitField0_ |= 0x00000002;
      // Stored as given after setting bit 0x2.
      sNR_ = value;
    }
    /**
     * <code>optional sint32 SNR = 2;</code>
     */
    private void clearSNR() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clears bit 0x2 and resets to 0.
      sNR_ = 0;
    }

    /**
     * Field 3, tag 24, plain unsigned varint.
     */
    public static final int FREQUENCY_FIELD_NUMBER = 3;
    /**
     * Unsigned 32-bit value in an int; values above 2147483647 read back negative, and
     * Integer.toUnsignedLong restores them.
     */
    private int frequency_;
    /**
     * <code>optional uint32 frequency = 3;</code>
     */
    public boolean hasFrequency() {
      // Bit 0x4 marks frequency present.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 frequency = 3;</code>
     */
    public int getFrequency() {
      // 0 when unset.
      return frequency_;
    }
    /**
     * <code>optional uint32 frequency = 3;</code>
     */
    private void setFrequency(int value) {
      bitField0_ |= 0x00000004;
      // Stored as given after setting bit 0x4.
      frequency_ = value;
    }
    /**
     * <code>optional uint32 frequency = 3;</code>
     */
    private void clearFrequency() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Clears bit 0x4 and resets to 0.
      frequency_ = 0;
    }

    /**
     * Field 4, tag (4 << 3) | 2 = 34, a nested frameInfo.
     */
    public static final int FRAMES_FIELD_NUMBER = 4;
    /**
     * Null until set; read through getFrames.
     */
    private br.com.lantavex.LantavexSigfox.frameInfo frames_;
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    public boolean hasFrames() {
      // Bit 0x8 marks frames present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    public br.com.lantavex.LantavexSigfox.frameInfo getFrames() {
      // Never null: falls back to the default frameInfo with both counters 0.
      return frames_ == null ? br.com.lantavex.LantavexSigfox.frameInfo.getDefaultInstance() : frames_;
    }
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    private void setFrames(br.com.lantavex.LantavexSigfox.frameInfo value) {
      // Null is refused before state changes.
      if (value == null) {
        throw new NullPointerException();
      }
frames_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    private void setFrames(
        br.com.lantavex.LantavexSigfox.frameInfo.Builder builderForValue) {
      // Stores build() of the supplied builder and sets bit 0x8.
      frames_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    private void mergeFrames(br.com.lantavex.LantavexSigfox.frameInfo value) {
      // Replaces when empty or default, otherwise merges: stored quantity=2 merged with total=5
      // gives quantity=2, total=5.
      if (frames_ != null &&
          frames_ != br.com.lantavex.LantavexSigfox.frameInfo.getDefaultInstance()) {
        frames_ =
          br.com.lantavex.LantavexSigfox.frameInfo.newBuilder(frames_).mergeFrom(value).buildPartial();
      } else {
        frames_ = value;
      }
      // The bit is set on both branches.
      bitField0_ |= 0x00000008;
    }
    /**
     * <code>optional .lantavex.frameInfo frames = 4;</code>
     */
    private void clearFrames() {  frames_ = null;
      // Clears reference and bit 0x8 together.
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    /**
     * Writes present fields in order 1 to 4, then unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeSInt32 applies ZigZag, so -120 goes out as 239.
        output.writeSInt32(1, rSSI_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Same ZigZag encoding for SNR.
        output.writeSInt32(2, sNR_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Frequency uses plain unsigned encoding, not ZigZag.
        output.writeUInt32(3, frequency_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Written through the getter, which returns the stored frames while the bit is set.
        output.writeMessage(4, getFrames());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached after the first call; -1 marks not computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag plus ZigZag varint: RSSI -120 costs 1 + 2 = 3 bytes, where a plain negative int32
        // would need a 10-byte varint.
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(1, rSSI_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeSInt32Size(2, sNR_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Tag plus unsigned varint; 3000000 needs 4 varint bytes, so 5 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, frequency_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Tag, length and nested size: frames with quantity 1 and total 3 costs 1 + 1 + 4 = 6.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getFrames());
      }
      // Unknown fields count, as writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE to the runtime, which fills a new instance
     * through MERGE_FROM_STREAM.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message; null when the stream is already at its
     * end.
     */
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen default with every field unset.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields into the new builder through a merge.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexSigfox.SigfoxRadioInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code lantavex.SigfoxRadioInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexSigfox.SigfoxRadioInfo, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:lantavex.SigfoxRadioInfo)
        br.com.lantavex.LantavexSigfox.SigfoxRadioInfoOrBuilder {
      // Construct using br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.newBuilder()
      private Builder() {
        // Working instance from NEW_MUTABLE_INSTANCE, with every field unset.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional sint32 RSSI = 1;</code>
       */
      public boolean hasRSSI() {
        return instance.hasRSSI();
      }
      /**
       * <code>optional sint32 RSSI = 1;</code>
       */
      public int getRSSI() {
        // 0 when unset.
        return instance.getRSSI();
      }
      /**
       * <code>optional sint32 RSSI = 1;</code>
       */
      public Builder setRSSI(int value) {
        // copyOnWrite first keeps earlier built instances unchanged.
        copyOnWrite();
        instance.setRSSI(value);
        return this;
      }
      /**
       * <code>optional sint32 RSSI = 1;</code>
       */
      public Builder clearRSSI() {
        copyOnWrite();
        // Clears RSSI on the builder's copy only.
        instance.clearRSSI();
        return this;
      }

      /**
       * <code>optional sint32 SNR = 2;</code>
       */
      public boolean hasSNR() {
        return instance.hasSNR();
      }
      /**
       * <code>optional sint32 SNR = 2;</code>
       */
      public int getSNR() {
        return instance.getSNR();
      }
      /**
       * <code>optional sint32 SNR = 2;</code>
       */
      public Builder setSNR(int value) {
        // Copy first, then store SNR and set bit 0x2.
        copyOnWrite();
        instance.setSNR(value);
        return this;
      }
      /**
       * <code>optional sint32 SNR = 2;</code>
       */
      public Builder clearSNR() {
        copyOnWrite();
        // Clears SNR on the builder's copy only.
        instance.clearSNR();
        return this;
      }

      /**
       * <code>optional uint32 frequency = 3;</code>
       */
      public boolean hasFrequency() {
        return instance.hasFrequency();
      }
      /**
       * <code>optional uint32 frequency = 3;</code>
       */
      public int getFrequency() {
        return instance.getFrequency();
      }
      /**
       * <code>optional uint32 frequency = 3;</code>
       */
      public Builder setFrequency(int value) {
        // Copy first, then store the frequency and set bit 0x4.
        copyOnWrite();
        instance.setFrequency(value);
        return this;
      }
      /**
       * <code>optional uint32 frequency = 3;</code>
       */
      public Builder clearFrequency() {
        copyOnWrite();
        // Clears the frequency on the builder's copy only.
        instance.clearFrequency();
        return this;
      }

      /**
       * <code>optional .lantavex.frameInfo frames = 4;</code>
       */
      public boolean hasFrames() {
        return instance.hasFrames();
      }
      /**
       * <code>optional .lantavex.frameInfo frames = 4;</code>
       */
      public br.com.lantavex.LantavexSigfox.frameInfo getFrames() {
        // Never null; the default frameInfo when unset.
        return instance.getFrames();
      }
      /**
       * <code>optional .lantavex.frameInfo frames = 4;</code>
       */
      public Builder setFrames(br.com.lantavex.LantavexSigfox.frameInfo value) {
        // Copy first; null is rejected by the private setter.
        copyOnWrite();
        instance.setFrames(value);
        return this;
        }
      /**
       * <code>optional .lantavex.frameInfo frames = 4;</code>
       */
      public Builder setFrames(
          br.com.lantavex.LantavexSigfox.frameInfo.Builder builderForValue) {
        copyOnWrite();
        // Builds the supplied frameInfo builder at this call.
        instance.setFrames(builderForValue);
        return this;
      }
      /**
       * <code>optional .lantavex.frameInfo frames = 4;</code>
       */
      public Builder mergeFrames(br.com.lantavex.LantavexSigfox.frameInfo value) {
        copyOnWrite();
        // Combines with the current frames field by field.
        instance.mergeFrames(value);
        return this;
      }
      /**
       * <code>optional .lantavex.frameInfo frames = 4;</code>
       */
      public Builder clearFrames() {  copyOnWrite();
        // Clears the frames on the builder's copy.
        instance.clearFrames();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:lantavex.SigfoxRadioInfo)
    }
    /**
     * Dispatch for the runtime's generic operations on radio info.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexSigfox.SigfoxRadioInfo();
        }
        case IS_INITIALIZED: {
          // No required fields, so the check always passes.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists exist to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexSigfox.SigfoxRadioInfo other = (br.com.lantavex.LantavexSigfox.SigfoxRadioInfo) arg1;
          // Merge takes other's RSSI only when other has it set; the same rule holds for SNR and
          // frequency.
          rSSI_ = visitor.visitInt(hasRSSI(), rSSI_,
              other.hasRSSI(), other.rSSI_);
          sNR_ = visitor.visitInt(hasSNR(), sNR_,
              other.hasSNR(), other.sNR_);
          frequency_ = visitor.visitInt(hasFrequency(), frequency_,
              other.hasFrequency(), other.frequency_);
          // Present frames on both sides are merged field by field; otherwise the one that exists
          // is kept.
          frames_ = visitor.visitMessage(frames_, other.frames_);
          // Presence bits are combined only for a merge.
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
              // Reads tags until 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are kept as unknown fields; a false return stops parsing.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, field 1: RSSI.
                case 8: {
                  bitField0_ |= 0x00000001;
                  // readSInt32 undoes ZigZag, turning 239 back into -120.
                  rSSI_ = input.readSInt32();
                  break;
                }
                // Tag 16, field 2: SNR, also ZigZag-decoded.
                case 16: {
                  bitField0_ |= 0x00000002;
                  sNR_ = input.readSInt32();
                  break;
                }
                // Tag 24, field 3: frequency, read as an unsigned 32-bit value.
                case 24: {
                  bitField0_ |= 0x00000004;
                  frequency_ = input.readUInt32();
                  break;
                }
                // Tag 34, field 4: frames, length-delimited.
                case 34: {
                  br.com.lantavex.LantavexSigfox.frameInfo.Builder subBuilder = null;
                  // A second frames occurrence in one stream is merged into the first rather than
                  // replacing it.
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = frames_.toBuilder();
                  }
                  // Parsed with frameInfo's own parser and the given registry.
                  frames_ = input.readMessage(br.com.lantavex.LantavexSigfox.frameInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(frames_);
                    frames_ = subBuilder.buildPartial();
                  }
                  // Presence is set only after the nested read succeeds.
                  bitField0_ |= 0x00000008;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps parse errors with the partial message attached, as this method declares no
            // checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Converts plain I/O errors to InvalidProtocolBufferException before wrapping.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also reached by falling through from a finished MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked, class-locked creation of the shared parser.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexSigfox.SigfoxRadioInfo.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<br.com.lantavex.LantavexSigfox.SigfoxRadioInfo>(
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
    }


    // @@protoc_insertion_point(class_scope:lantavex.SigfoxRadioInfo)
    private static final br.com.lantavex.LantavexSigfox.SigfoxRadioInfo DEFAULT_INSTANCE;
    static {
      // Created and frozen when the class loads, then never changed.
      DEFAULT_INSTANCE = new SigfoxRadioInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexSigfox.SigfoxRadioInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SigfoxRadioInfo> PARSER;

    /**
     * Returns the shared parser from GET_PARSER, creating it on first use.
     */
    public static com.google.protobuf.Parser<SigfoxRadioInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
