/*
 * Defines the wire types for a peripherals configuration message on the protobuf lite runtime. It
 * has three enums that tie symbolic settings to fixed wire numbers, and one message,
 * PeripheralsConfig, that holds two UART baud rates and two UART modes. Each enum's forNumber
 * turns a wire number back into a constant or null. The message uses that null in its getters, to
 * fall back to a default, and in its stream parser, to route numbers it does not recognize into
 * unknown fields. Outside the class the message can only be read; changes go through its Builder,
 * which copies the wrapped instance before each write and forwards to the private setters.
 * Parsing, merging and parser creation all meet in dynamicMethod, and one immutable default
 * instance seeds builders and parsers.
 */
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

/**
 * Serves only as a namespace: the enums, the message, its builder and its read interface are all
 * nested static members.
 */
public final class LantavexInterfaces {
  /**
   * The private constructor keeps the holder from being instantiated, so everything is reached
   * statically.
   */
  private LantavexInterfaces() {}
  /**
   * Protobuf enum {@code LantavexInterfaces.CanBitRate}
   */
  public enum CanBitRate
      implements Internal.EnumLite {
    /**
     * <code>CBR_NONE = 0;</code>
     */
    CBR_NONE(0),
    /**
     * <code>CBR_10000 = 1;</code>
     */
    CBR_10000(1),
    /**
     * <code>CBR_20000 = 2;</code>
     */
    CBR_20000(2),
    /**
     * <code>CBR_50000 = 3;</code>
     */
    CBR_50000(3),
    /**
     * <code>CBR_83333 = 4;</code>
     */
    CBR_83333(4),
    /**
     * <code>CBR_100000 = 5;</code>
     */
    CBR_100000(5),
    /**
     * <code>CBR_125000 = 6;</code>
     */
    CBR_125000(6),
    /**
     * <code>CBR_250000 = 7;</code>
     */
    CBR_250000(7),
    /**
     * <code>CBR_500000 = 8;</code>
     */
    CBR_500000(8),
    /**
     * <code>CBR_800000 = 9;</code>
     */
    CBR_800000(9),
    /**
     * <code>CBR_1000000 = 10;</code>
     */
    CBR_1000000(10),
    ;

    /**
     * <code>CBR_NONE = 0;</code>
     */
    public static final int CBR_NONE_VALUE = 0;
    /**
     * <code>CBR_10000 = 1;</code>
     */
    public static final int CBR_10000_VALUE = 1;
    /**
     * <code>CBR_20000 = 2;</code>
     */
    public static final int CBR_20000_VALUE = 2;
    /**
     * <code>CBR_50000 = 3;</code>
     */
    public static final int CBR_50000_VALUE = 3;
    /**
     * <code>CBR_83333 = 4;</code>
     */
    public static final int CBR_83333_VALUE = 4;
    /**
     * <code>CBR_100000 = 5;</code>
     */
    public static final int CBR_100000_VALUE = 5;
    /**
     * <code>CBR_125000 = 6;</code>
     */
    public static final int CBR_125000_VALUE = 6;
    /**
     * <code>CBR_250000 = 7;</code>
     */
    public static final int CBR_250000_VALUE = 7;
    /**
     * <code>CBR_500000 = 8;</code>
     */
    public static final int CBR_500000_VALUE = 8;
    /**
     * <code>CBR_800000 = 9;</code>
     */
    public static final int CBR_800000_VALUE = 9;
    /**
     * <code>CBR_1000000 = 10;</code>
     */
    public static final int CBR_1000000_VALUE = 10;


    /**
     * Returns the wire number given to the constant, which for this enum also equals its
     * declaration position; encode with this value rather than ordinal() so the two cannot drift
     * apart.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CanBitRate valueOf(int value) {
      // Kept as an alias only; it returns exactly what forNumber returns, null included.
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant; any number outside 0 to 10, negative ones included,
     * yields null rather than an exception, so callers must check the result.
     */
    public static CanBitRate forNumber(int value) {
      switch (value) {
        case 0: return CBR_NONE;
        case 1: return CBR_10000;
        case 2: return CBR_20000;
        case 3: return CBR_50000;
        case 4: return CBR_83333;
        case 5: return CBR_100000;
        case 6: return CBR_125000;
        case 7: return CBR_250000;
        case 8: return CBR_500000;
        case 9: return CBR_800000;
        case 10: return CBR_1000000;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup through the runtime's EnumLiteMap interface, for code
     * that resolves enum fields generically.
     */
    public static Internal.EnumLiteMap<CanBitRate>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One stateless shared instance that only delegates to forNumber, so it adds no mapping of its
     * own.
     */
    private static final Internal.EnumLiteMap<
        CanBitRate> internalValueMap =
          new Internal.EnumLiteMap<CanBitRate>() {
            public CanBitRate findValueByNumber(int number) {
              return CanBitRate.forNumber(number);
            }
          };

    /**
     * The wire number passed to the constructor; final, so a constant's number cannot change at
     * run time.
     */
    private final int value;

    private CanBitRate(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code LantavexInterfaces.UartBaudrate}
   */
  public enum UartBaudrate
      implements Internal.EnumLite {
    /**
     * <code>BAUD_9600 = 0;</code>
     */
    BAUD_9600(0),
    /**
     * <code>BAUD_19200 = 1;</code>
     */
    BAUD_19200(1),
    /**
     * <code>BAUD_38400 = 2;</code>
     */
    BAUD_38400(2),
    /**
     * <code>BAUD_57600 = 3;</code>
     */
    BAUD_57600(3),
    /**
     * <code>BAUD_115200 = 4;</code>
     */
    BAUD_115200(4),
    /**
     * <code>BAUD_230400 = 5;</code>
     */
    BAUD_230400(5),
    /**
     * <code>BAUD_460800 = 6;</code>
     */
    BAUD_460800(6),
    /**
     * <code>BAUD_921600 = 7;</code>
     */
    BAUD_921600(7),
    ;

    /**
     * <code>BAUD_9600 = 0;</code>
     */
    public static final int BAUD_9600_VALUE = 0;
    /**
     * <code>BAUD_19200 = 1;</code>
     */
    public static final int BAUD_19200_VALUE = 1;
    /**
     * <code>BAUD_38400 = 2;</code>
     */
    public static final int BAUD_38400_VALUE = 2;
    /**
     * <code>BAUD_57600 = 3;</code>
     */
    public static final int BAUD_57600_VALUE = 3;
    /**
     * <code>BAUD_115200 = 4;</code>
     */
    public static final int BAUD_115200_VALUE = 4;
    /**
     * <code>BAUD_230400 = 5;</code>
     */
    public static final int BAUD_230400_VALUE = 5;
    /**
     * <code>BAUD_460800 = 6;</code>
     */
    public static final int BAUD_460800_VALUE = 6;
    /**
     * <code>BAUD_921600 = 7;</code>
     */
    public static final int BAUD_921600_VALUE = 7;


    /**
     * Here too the wire number matches declaration order; for example, BAUD_115200 is 4.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UartBaudrate valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Valid numbers are 0 through 7; forNumber(8) or forNumber(-1) returns null. PeripheralsConfig
     * relies on that null to send unrecognized baud values into unknown fields while parsing.
     */
    public static UartBaudrate forNumber(int value) {
      switch (value) {
        case 0: return BAUD_9600;
        case 1: return BAUD_19200;
        case 2: return BAUD_38400;
        case 3: return BAUD_57600;
        case 4: return BAUD_115200;
        case 5: return BAUD_230400;
        case 6: return BAUD_460800;
        case 7: return BAUD_921600;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<UartBaudrate>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Shared delegating lookup, built the same way as the one in CanBitRate.
     */
    private static final Internal.EnumLiteMap<
        UartBaudrate> internalValueMap =
          new Internal.EnumLiteMap<UartBaudrate>() {
            public UartBaudrate findValueByNumber(int number) {
              return UartBaudrate.forNumber(number);
            }
          };

    private final int value;

    private UartBaudrate(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code LantavexInterfaces.UartMode}
   */
  public enum UartMode
      implements Internal.EnumLite {
    /**
     * <code>UM_LANTAVEX_CONSOLE = 0;</code>
     */
    UM_LANTAVEX_CONSOLE(0),
    /**
     * <code>UM_RAW_DATA = 1;</code>
     */
    UM_RAW_DATA(1),
    /**
     * <code>UM_RFID = 2;</code>
     */
    UM_RFID(2),
    /**
     * <code>UM_0104_CHECKSUM = 4;</code>
     */
    UM_0104_CHECKSUM(4),
    /**
     * <code>UM_DISABLED = 5;</code>
     */
    UM_DISABLED(5),
    /**
     * <code>UM_RFU_01 = 6;</code>
     */
    UM_RFU_01(6),
    /**
     * <code>UM_RFU_02 = 7;</code>
     */
    UM_RFU_02(7),
    /**
     * <code>UM_RFU_03 = 8;</code>
     */
    UM_RFU_03(8),
    /**
     * <code>UM_RFU_04 = 9;</code>
     */
    UM_RFU_04(9),
    /**
     * <code>UM_RFU_05 = 10;</code>
     */
    UM_RFU_05(10),
    ;

    /**
     * <code>UM_LANTAVEX_CONSOLE = 0;</code>
     */
    public static final int UM_LANTAVEX_CONSOLE_VALUE = 0;
    /**
     * <code>UM_RAW_DATA = 1;</code>
     */
    public static final int UM_RAW_DATA_VALUE = 1;
    /**
     * <code>UM_RFID = 2;</code>
     */
    public static final int UM_RFID_VALUE = 2;
    /**
     * <code>UM_0104_CHECKSUM = 4;</code>
     */
    public static final int UM_0104_CHECKSUM_VALUE = 4;
    /**
     * <code>UM_DISABLED = 5;</code>
     */
    public static final int UM_DISABLED_VALUE = 5;
    /**
     * <code>UM_RFU_01 = 6;</code>
     */
    public static final int UM_RFU_01_VALUE = 6;
    /**
     * <code>UM_RFU_02 = 7;</code>
     */
    public static final int UM_RFU_02_VALUE = 7;
    /**
     * <code>UM_RFU_03 = 8;</code>
     */
    public static final int UM_RFU_03_VALUE = 8;
    /**
     * <code>UM_RFU_04 = 9;</code>
     */
    public static final int UM_RFU_04_VALUE = 9;
    /**
     * <code>UM_RFU_05 = 10;</code>
     */
    public static final int UM_RFU_05_VALUE = 10;


    /**
     * Number and ordinal differ in this enum. No constant takes 3, so UM_0104_CHECKSUM has ordinal
     * 3 but number 4, and every later constant is shifted by one. Encode only with this method.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UartMode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * The switch has no case 3, so forNumber(3) returns null just like an out-of-range number such
     * as 11. A parsed mode of 3 therefore ends up among the unknown fields instead of in a mode
     * field.
     */
    public static UartMode forNumber(int value) {
      switch (value) {
        case 0: return UM_LANTAVEX_CONSOLE;
        case 1: return UM_RAW_DATA;
        case 2: return UM_RFID;
        case 4: return UM_0104_CHECKSUM;
        case 5: return UM_DISABLED;
        case 6: return UM_RFU_01;
        case 7: return UM_RFU_02;
        case 8: return UM_RFU_03;
        case 9: return UM_RFU_04;
        case 10: return UM_RFU_05;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<UartMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        UartMode> internalValueMap =
          new Internal.EnumLiteMap<UartMode>() {
            public UartMode findValueByNumber(int number) {
              return UartMode.forNumber(number);
            }
          };

    private final int value;

    private UartMode(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code LantavexInterfaces.PeripheralsConfig}
   */
  public  static final class PeripheralsConfig extends
      GeneratedMessageLite<
          PeripheralsConfig, PeripheralsConfig.Builder> implements
      PeripheralsConfigOrBuilder {
    /**
     * Private, so instances come only from the default instance, from NEW_MUTABLE_INSTANCE in
     * dynamicMethod, or from parsing. All four fields start at 0 with no presence bits set.
     */
    private PeripheralsConfig() {
    }
    /**
     * Presence bits, one per optional field: 0x1 for field 1, 0x2 for field 2, 0x4 for field 3 and
     * 0x8 for field 4. A setter or a recognized parsed value sets a bit, and the matching clear
     * method removes it. writeTo and getSerializedSize emit a field only when its bit is set.
     */
    private int bitField0_;
    /**
     * Varint fields carry the tag (number << 3) | 0, so field 1's tag is 8, the case label the
     * stream parser matches.
     */
    public static final int PRIMARYSERIALCHANNELBAUD_FIELD_NUMBER = 1;
    /**
     * Holds the raw wire number rather than the enum constant, so writing and merging can treat it
     * as a plain int; 0 doubles as the unset state.
     */
    private int primarySerialChannelBaud_;
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
     */
    @Override
    public boolean hasPrimarySerialChannelBaud() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
     */
    @Override
    public UartBaudrate getPrimarySerialChannelBaud() {
      // An unset field holds 0, which forNumber maps to BAUD_9600, and a number with no constant
      // falls back to the same value. The getter alone therefore cannot tell an explicit BAUD_9600
      // from an absent field; use the has method for that.
      UartBaudrate result = UartBaudrate.forNumber(primarySerialChannelBaud_);
      return result == null ? UartBaudrate.BAUD_9600 : result;
    }
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
     */
    private void setPrimarySerialChannelBaud(UartBaudrate value) {
      // Rejects null before touching any state, so a failed call leaves both the presence bit and
      // the value unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      // The bit is what makes writeTo include the field. Setting BAUD_9600 stores 0 yet still
      // serializes as the two bytes 0x08 0x00.
      bitField0_ |= 0x00000001;
      primarySerialChannelBaud_ = value.getNumber();
    }
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
     */
    private void clearPrimarySerialChannelBaud() {
      // Dropping the bit stops the field from being written. Resetting the value to 0 makes the
      // getter report BAUD_9600, the declared default.
      bitField0_ = (bitField0_ & ~0x00000001);
      primarySerialChannelBaud_ = 0;
    }

    /**
     * Tag for field 2 is (2 << 3) | 0 = 16.
     */
    public static final int SECONDARYSERIALCHANNELBAUD_FIELD_NUMBER = 2;
    private int secondarySerialChannelBaud_;
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
     */
    @Override
    public boolean hasSecondarySerialChannelBaud() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
     */
    @Override
    public UartBaudrate getSecondarySerialChannelBaud() {
      // Same fallback as the primary baud getter: 0 or any number without a constant reads as
      // BAUD_9600.
      UartBaudrate result = UartBaudrate.forNumber(secondarySerialChannelBaud_);
      return result == null ? UartBaudrate.BAUD_9600 : result;
    }
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
     */
    private void setSecondarySerialChannelBaud(UartBaudrate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bit 0x2 marks field 2 present independently of the other three fields.
      bitField0_ |= 0x00000002;
      secondarySerialChannelBaud_ = value.getNumber();
    }
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
     */
    private void clearSecondarySerialChannelBaud() {
      // Clears only bit 0x2; the value goes back to 0, which reads as BAUD_9600.
      bitField0_ = (bitField0_ & ~0x00000002);
      secondarySerialChannelBaud_ = 0;
    }

    /**
     * Tag for field 3 is (3 << 3) | 0 = 24.
     */
    public static final int PRIMARYSERIALMODE_FIELD_NUMBER = 3;
    private int primarySerialMode_;
    /**
     * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    @Override
    public boolean hasPrimarySerialMode() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    @Override
    public UartMode getPrimarySerialMode() {
      // Stored values come from a setter, a recognized parsed value or a merge from another
      // instance, so forNumber resolves them. The fallback covers the unset 0 and any number
      // without a constant.
      UartMode result = UartMode.forNumber(primarySerialMode_);
      return result == null ? UartMode.UM_LANTAVEX_CONSOLE : result;
    }
    /**
     * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    private void setPrimarySerialMode(UartMode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bit 0x4 marks field 3 present; the stored number is getNumber(), so UM_0104_CHECKSUM
      // stores 4, not its ordinal 3.
      bitField0_ |= 0x00000004;
      primarySerialMode_ = value.getNumber();
    }
    /**
     * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    private void clearPrimarySerialMode() {
      // 0 is also the number of UM_LANTAVEX_CONSOLE, so the getter reports the declared default after
      // clearing.
      bitField0_ = (bitField0_ & ~0x00000004);
      primarySerialMode_ = 0;
    }

    /**
     * Tag for field 4 is (4 << 3) | 0 = 32.
     */
    public static final int SECONDARYSERIALMODE_FIELD_NUMBER = 4;
    private int secondarySerialMode_;
    /**
     * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    @Override
    public boolean hasSecondarySerialMode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    @Override
    public UartMode getSecondarySerialMode() {
      // Unset, or set to a number with no constant, this reads as UM_LANTAVEX_CONSOLE.
      UartMode result = UartMode.forNumber(secondarySerialMode_);
      return result == null ? UartMode.UM_LANTAVEX_CONSOLE : result;
    }
    /**
     * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    private void setSecondarySerialMode(UartMode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bit 0x8 marks field 4 present.
      bitField0_ |= 0x00000008;
      secondarySerialMode_ = value.getNumber();
    }
    /**
     * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    private void clearSecondarySerialMode() {
      // As with field 3, 0 is UM_LANTAVEX_CONSOLE's number, so the cleared field reads as its
      // declared default.
      bitField0_ = (bitField0_ & ~0x00000008);
      secondarySerialMode_ = 0;
    }

    /**
     * Writes the present fields in ascending field number, then replays the stored unknown fields,
     * including enum numbers the parser did not recognize. A message parsed with an unknown mode
     * therefore re-encodes that value, but after the known fields rather than in its input
     * position.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, primarySerialChannelBaud_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, secondarySerialChannelBaud_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, primarySerialMode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, secondarySerialMode_);
      }
      // Unknown fields go last; without this call, values kept by mergeVarintField during parsing
      // would be lost on re-encoding.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A memoizedSerializedSize of -1 means the size is not yet computed. After that the cached
      // total is reused, which is correct only while the fields stay unchanged.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Every enum number here is below 128, so each present field costs one tag byte plus one
        // value byte. With all four fields set, the size is 4 × 2 = 8 bytes plus any unknown
        // fields.
        size += CodedOutputStream
          .computeEnumSize(1, primarySerialChannelBaud_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeEnumSize(2, secondarySerialChannelBaud_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeEnumSize(3, primarySerialMode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeEnumSize(4, secondarySerialMode_);
      }
      size += unknownFields.getSerializedSize();
      // Caches the total before returning, so later calls skip the recomputation.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands the default instance to the runtime as the template for a
     * fresh message, which MERGE_FROM_STREAM fills. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static PeripheralsConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PeripheralsConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PeripheralsConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PeripheralsConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream, so the stream must hold exactly one message; use
     * parseDelimitedFrom for several messages written back to back.
     */
    public static PeripheralsConfig parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PeripheralsConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes and reads only that many; returns
     * null if the stream is already at its end.
     */
    public static PeripheralsConfig parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PeripheralsConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an already wrapped input and goes through the same template-based path as the
     * other overloads.
     */
    public static PeripheralsConfig parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PeripheralsConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so a new builder has no fields present.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PeripheralsConfig prototype) {
      // Copies each field present in prototype onto the fresh builder through the merge path in
      // dynamicMethod; fields absent there stay absent.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code LantavexInterfaces.PeripheralsConfig}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PeripheralsConfig, Builder> implements
        PeripheralsConfigOrBuilder {
      // Construct using LantavexInterfaces.PeripheralsConfig.newBuilder()
      private Builder() {
        // The base class derives the builder's working instance, reached as instance, from the
        // default instance passed here.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
       */
      @Override
      public boolean hasPrimarySerialChannelBaud() {
        // Reads go straight to the wrapped instance without copying, since they change nothing.
        return instance.hasPrimarySerialChannelBaud();
      }
      /**
       * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
       */
      @Override
      public UartBaudrate getPrimarySerialChannelBaud() {
        return instance.getPrimarySerialChannelBaud();
      }
      /**
       * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
       */
      public Builder setPrimarySerialChannelBaud(UartBaudrate value) {
        // copyOnWrite must run before the write. Once build() has handed the wrapped instance out,
        // copyOnWrite gives the builder a fresh copy, so the built message keeps its values.
        // Without it, a message already returned to a caller would change.
        copyOnWrite();
        // A null value throws NullPointerException from the message setter, after the copy but
        // before any field changes.
        instance.setPrimarySerialChannelBaud(value);
        return this;
      }
      /**
       * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
       */
      public Builder clearPrimarySerialChannelBaud() {
        // Clearing is a write too, so it also copies first.
        copyOnWrite();
        instance.clearPrimarySerialChannelBaud();
        return this;
      }

      /**
       * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
       */
      @Override
      public boolean hasSecondarySerialChannelBaud() {
        return instance.hasSecondarySerialChannelBaud();
      }
      /**
       * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
       */
      @Override
      public UartBaudrate getSecondarySerialChannelBaud() {
        return instance.getSecondarySerialChannelBaud();
      }
      /**
       * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
       */
      public Builder setSecondarySerialChannelBaud(UartBaudrate value) {
        // Same copy-then-write order as the primary baud setter; null is rejected by the message
        // setter.
        copyOnWrite();
        instance.setSecondarySerialChannelBaud(value);
        return this;
      }
      /**
       * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
       */
      public Builder clearSecondarySerialChannelBaud() {
        copyOnWrite();
        instance.clearSecondarySerialChannelBaud();
        return this;
      }

      /**
       * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      @Override
      public boolean hasPrimarySerialMode() {
        return instance.hasPrimarySerialMode();
      }
      /**
       * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      @Override
      public UartMode getPrimarySerialMode() {
        return instance.getPrimarySerialMode();
      }
      /**
       * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      public Builder setPrimarySerialMode(UartMode value) {
        // Copy first, then store the mode's wire number and set bit 0x4.
        copyOnWrite();
        instance.setPrimarySerialMode(value);
        return this;
      }
      /**
       * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      public Builder clearPrimarySerialMode() {
        copyOnWrite();
        instance.clearPrimarySerialMode();
        return this;
      }

      /**
       * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      @Override
      public boolean hasSecondarySerialMode() {
        return instance.hasSecondarySerialMode();
      }
      /**
       * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      @Override
      public UartMode getSecondarySerialMode() {
        return instance.getSecondarySerialMode();
      }
      /**
       * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      public Builder setSecondarySerialMode(UartMode value) {
        // Copy first, then store the mode's wire number and set bit 0x8.
        copyOnWrite();
        instance.setSecondarySerialMode(value);
        return this;
      }
      /**
       * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
       */
      public Builder clearSecondarySerialMode() {
        // Copies first, then resets field 4 to 0 and drops its bit.
        copyOnWrite();
        instance.clearSecondarySerialMode();
        return this;
      }
    }
    /**
     * The lite runtime calls this single dispatch point for every structural operation, keyed by
     * MethodToInvoke; arg0 and arg1 carry that operation's inputs.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a blank message with no presence bits, which the builder and the parsers then
          // fill.
          return new PeripheralsConfig();
        }
        case IS_INITIALIZED: {
          // The runtime reads any non-null result as initialized; with only optional fields there
          // is nothing to check.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // All fields are ints, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PeripheralsConfig other = (PeripheralsConfig) arg1;
          // visitInt receives presence and value from both sides. For a merge it takes other's
          // value when other has the field and keeps this one otherwise.
          primarySerialChannelBaud_ = visitor.visitInt(hasPrimarySerialChannelBaud(),
              primarySerialChannelBaud_, other.hasPrimarySerialChannelBaud(), other.primarySerialChannelBaud_);
          secondarySerialChannelBaud_ = visitor.visitInt(hasSecondarySerialChannelBaud(),
              secondarySerialChannelBaud_, other.hasSecondarySerialChannelBaud(), other.secondarySerialChannelBaud_);
          primarySerialMode_ = visitor.visitInt(hasPrimarySerialMode(),
              primarySerialMode_, other.hasPrimarySerialMode(), other.primarySerialMode_);
          secondarySerialMode_ = visitor.visitInt(hasSecondarySerialMode(),
              secondarySerialMode_, other.hasSecondarySerialMode(), other.secondarySerialMode_);
          // Only the merge visitor updates presence, ORing the bits so a field present on either
          // side stays present. For example, this with 0x1 merged with other holding 0x6 ends with
          // 0x7.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          // Reads tag by tag until the input ends or parseUnknownField reports an end-group tag.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at end of input, which ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognized tags are kept as unknown fields; a false result means an
                  // end-group tag was reached, which also ends the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint. A number with a UartBaudrate constant sets the
                // value and the bit; a later known value overwrites an earlier one. Any other
                // number, for example 12, is kept as an unknown varint for field 1: the has method
                // stays false, the getter yields BAUD_9600 or the earlier known value, and writeTo
                // re-emits the 12.
                case 8: {
                  int rawValue = input.readEnum();
                  UartBaudrate value = UartBaudrate.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    primarySerialChannelBaud_ = rawValue;
                  }
                  break;
                }
                // Same rule for field 2 under tag 16.
                case 16: {
                  int rawValue = input.readEnum();
                  UartBaudrate value = UartBaudrate.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    secondarySerialChannelBaud_ = rawValue;
                  }
                  break;
                }
                // Tag 24 carries field 3. Because UartMode has no number 3, a mode of 3 is
                // diverted to unknown fields here.
                case 24: {
                  int rawValue = input.readEnum();
                  UartMode value = UartMode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    primarySerialMode_ = rawValue;
                  }
                  break;
                }
                // Tag 32 carries field 4, with the same unknown-value rule.
                case 32: {
                  int rawValue = input.readEnum();
                  UartMode value = UartMode.forNumber(rawValue);
                  if (value == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    secondarySerialMode_ = rawValue;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wrapped unchecked because dynamicMethod declares no checked exceptions; the
              // partially filled message goes along with the exception.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors become InvalidProtocolBufferException, keeping the original
              // message text and attaching the partial message.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // When the parse loop ends, control falls through to this case, so MERGE_FROM_STREAM
        // returns the default instance. The parsed values live in this, not in the return value.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the outer check skips the lock once a parser exists. The inner
          // check stops two threads that both saw null from each building a parser.
          if (PARSER == null) {    synchronized (PeripheralsConfig.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PeripheralsConfig>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        // Any operation this message does not handle is rejected outright.
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    private static final PeripheralsConfig DEFAULT_INSTANCE;
    static {
      // Created once at class load and frozen by makeImmutable. It serves as the template for
      // builders, parsers and getDefaultInstance, so it must never be mutated.
      DEFAULT_INSTANCE = new PeripheralsConfig();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PeripheralsConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, so the parser built lazily under GET_PARSER is published to other threads.
     */
    private static volatile com.google.protobuf.Parser<PeripheralsConfig> PARSER;

    public static com.google.protobuf.Parser<PeripheralsConfig> parser() {
      // Routes through getParserForType, which reaches GET_PARSER, so parser() and the instance
      // method share one parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read side shared by the message and its Builder, so code that only reads can accept either.
   */
  public interface PeripheralsConfigOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
     */
    boolean hasPrimarySerialChannelBaud();
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate PrimarySerialChannelBaud = 1 [default = BAUD_9600];</code>
     */
    UartBaudrate getPrimarySerialChannelBaud();

    /**
     * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
     */
    boolean hasSecondarySerialChannelBaud();
    /**
     * <code>optional .LantavexInterfaces.UartBaudrate SecondarySerialChannelBaud = 2 [default = BAUD_9600];</code>
     */
    UartBaudrate getSecondarySerialChannelBaud();

    /**
     * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    boolean hasPrimarySerialMode();
    /**
     * <code>optional .LantavexInterfaces.UartMode PrimarySerialMode = 3 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    UartMode getPrimarySerialMode();

    /**
     * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    boolean hasSecondarySerialMode();
    /**
     * <code>optional .LantavexInterfaces.UartMode SecondarySerialMode = 4 [default = UM_LANTAVEX_CONSOLE];</code>
     */
    UartMode getSecondarySerialMode();
  }

  /**
   * No extensions are declared in this file, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

}
