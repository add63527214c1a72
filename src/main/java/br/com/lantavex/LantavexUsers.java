/*
 * Declares protocol buffer lite types for user identification. Three enums map login types, user
 * types and login events to wire numbers, and six messages are built from them; UserLibrary and
 * UserLibrayEdit hold lists of UserEntry. Callers change a message through its Builder, whose
 * setters copy the backing instance when needed and then call the message's private setters;
 * singular fields record presence in a bit mask. Decoding runs through dynamicMethod, which reads
 * tags into fields, and IS_INITIALIZED then checks required fields. writeTo and getSerializedSize
 * emit present fields in field-number order, followed by unknown fields kept from parsing.
 */
package br.com.lantavex;

public final class LantavexUsers {
  /**
   * LantavexUsers only holds the nested types and is never instantiated.
   */
  private LantavexUsers() {}
  /**
   * LantavexUsers declares no extensions, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code maxpbusers.LoginType}
   */
  public enum LoginType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>LT_NONE = 0;</code>
     */
    LT_NONE(0),
    /**
     * <code>LT_ZIGBEE = 1;</code>
     */
    LT_ZIGBEE(1),
    /**
     * <code>LT_RFID = 2;</code>
     */
    LT_RFID(2),
    /**
     * <code>LT_IBUTTON = 3;</code>
     */
    LT_IBUTTON(3),
    /**
     * <code>LT_BLUETOOTH = 4;</code>
     */
    LT_BLUETOOTH(4),
    /**
     * <code>LT_DATA_TERMINAL = 5;</code>
     */
    LT_DATA_TERMINAL(5),
    /**
     * <code>LT_RFU_01 = 6;</code>
     */
    LT_RFU_01(6),
    /**
     * <code>LT_RFU_02 = 7;</code>
     */
    LT_RFU_02(7),
    /**
     * <code>LT_RFU_03 = 8;</code>
     */
    LT_RFU_03(8),
    /**
     * <code>LT_RFU_04 = 9;</code>
     */
    LT_RFU_04(9),
    /**
     * <code>LT_RFU_05 = 10;</code>
     */
    LT_RFU_05(10),
    ;

    /**
     * <code>LT_NONE = 0;</code>
     */
    public static final int LT_NONE_VALUE = 0;
    /**
     * <code>LT_ZIGBEE = 1;</code>
     */
    public static final int LT_ZIGBEE_VALUE = 1;
    /**
     * <code>LT_RFID = 2;</code>
     */
    public static final int LT_RFID_VALUE = 2;
    /**
     * <code>LT_IBUTTON = 3;</code>
     */
    public static final int LT_IBUTTON_VALUE = 3;
    /**
     * <code>LT_BLUETOOTH = 4;</code>
     */
    public static final int LT_BLUETOOTH_VALUE = 4;
    /**
     * <code>LT_DATA_TERMINAL = 5;</code>
     */
    public static final int LT_DATA_TERMINAL_VALUE = 5;
    /**
     * <code>LT_RFU_01 = 6;</code>
     */
    public static final int LT_RFU_01_VALUE = 6;
    /**
     * <code>LT_RFU_02 = 7;</code>
     */
    public static final int LT_RFU_02_VALUE = 7;
    /**
     * <code>LT_RFU_03 = 8;</code>
     */
    public static final int LT_RFU_03_VALUE = 8;
    /**
     * <code>LT_RFU_04 = 9;</code>
     */
    public static final int LT_RFU_04_VALUE = 9;
    /**
     * <code>LT_RFU_05 = 10;</code>
     */
    public static final int LT_RFU_05_VALUE = 10;


    /**
     * Returns the number fixed by the constructor. Messages store this int in their fields and
     * write it to the wire, so LT_RFID, for example, is stored and sent as 2.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LoginType valueOf(int value) {
      // Only forwards to forNumber, so it returns null for numbers outside the defined set instead
      // of throwing, unlike the name-based Enum.valueOf(String).
      return forNumber(value);
    }

    /**
     * Resolves a wire number with a switch over the eleven numbers 0 to 10. An unknown number is
     * reported as null, never as an exception, and each caller in this file decides what that
     * means: message getters fall back to LT_NONE, and the stream parsers keep the raw number as
     * an unknown field. Example: forNumber(2) returns LT_RFID, while forNumber(11) and
     * forNumber(-1) both reach the default branch and return null.
     */
    public static LoginType forNumber(int value) {
      switch (value) {
        case 0: return LT_NONE;
        case 1: return LT_ZIGBEE;
        case 2: return LT_RFID;
        case 3: return LT_IBUTTON;
        case 4: return LT_BLUETOOTH;
        case 5: return LT_DATA_TERMINAL;
        case 6: return LT_RFU_01;
        case 7: return LT_RFU_02;
        case 8: return LT_RFU_03;
        case 9: return LT_RFU_04;
        case 10: return LT_RFU_05;
        // Any number not listed, including every negative value, lands here.
        default: return null;
      }
    }

    /**
     * Exposes the shared lookup object the protobuf runtime can use to turn numbers into
     * constants; it answers exactly as forNumber does, null included.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<LoginType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Created once during class initialization and holding no state, so one instance serves every
     * thread. It only forwards to forNumber, which keeps the number-to-constant mapping in a
     * single switch.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LoginType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LoginType>() {
            public LoginType findValueByNumber(int number) {
              return LoginType.forNumber(number);
            }
          };


    /**
     * Wire number of this constant; final, so the mapping cannot change after class loading.
     */
    private final int value;

    private LoginType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:maxpbusers.LoginType)
  }

  /**
   * Protobuf enum {@code maxpbusers.UserType}
   */
  public enum UserType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UT_DRIVER = 0;</code>
     */
    UT_DRIVER(0),
    /**
     * <code>UT_2ND_DRIVER = 1;</code>
     */
    UT_2ND_DRIVER(1),
    /**
     * <code>UT_PASSENGER = 2;</code>
     */
    UT_PASSENGER(2),
    /**
     * <code>UT_MANAGER = 3;</code>
     */
    UT_MANAGER(3),
    /**
     * <code>UT_MANEUVER = 4;</code>
     */
    UT_MANEUVER(4),
    /**
     * <code>UT_COERCION = 5;</code>
     */
    UT_COERCION(5),
    /**
     * The constants numbered 6 to 10 are listed in forNumber like the others, so values in that
     * range parse as known values and set the presence bit rather than being kept among the
     * unknown fields.
     */
    UT_RFU_01(6),
    UT_RFU_02(7),
    UT_RFU_03(8),
    UT_RFU_04(9),
    UT_RFU_05(10),
    ;

    /**
     * <code>UT_DRIVER = 0;</code>
     */
    public static final int UT_DRIVER_VALUE = 0;
    /**
     * <code>UT_2ND_DRIVER = 1;</code>
     */
    public static final int UT_2ND_DRIVER_VALUE = 1;
    /**
     * <code>UT_PASSENGER = 2;</code>
     */
    public static final int UT_PASSENGER_VALUE = 2;
    /**
     * <code>UT_MANAGER = 3;</code>
     */
    public static final int UT_MANAGER_VALUE = 3;
    /**
     * <code>UT_MANEUVER = 4;</code>
     */
    public static final int UT_MANEUVER_VALUE = 4;
    /**
     * <code>UT_COERCION = 5;</code>
     */
    public static final int UT_COERCION_VALUE = 5;
    /**
     * These match the constructor arguments above one for one, so UT_RFU_01_VALUE equals
     * UT_RFU_01.getNumber() and can be used where only a raw int is at hand.
     */
    public static final int UT_RFU_01_VALUE = 6;
    public static final int UT_RFU_02_VALUE = 7;
    public static final int UT_RFU_03_VALUE = 8;
    public static final int UT_RFU_04_VALUE = 9;
    public static final int UT_RFU_05_VALUE = 10;


    /**
     * Returns the number given at construction; UT_MANAGER yields 3, and setUserType stores
     * exactly that int in the message.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UserType valueOf(int value) {
      // Shares forNumber's null-on-unknown result, since it only delegates.
      return forNumber(value);
    }

    /**
     * Switch over 0 to 10; numbers outside that range return null. Getters in this file map null
     * to UT_DRIVER, which is also what they return when the field is unset because 0 maps to
     * UT_DRIVER, so hasUserType is the only way to tell an explicit UT_DRIVER from a missing type.
     */
    public static UserType forNumber(int value) {
      switch (value) {
        case 0: return UT_DRIVER;
        case 1: return UT_2ND_DRIVER;
        case 2: return UT_PASSENGER;
        case 3: return UT_MANAGER;
        case 4: return UT_MANEUVER;
        case 5: return UT_COERCION;
        case 6: return UT_RFU_01;
        case 7: return UT_RFU_02;
        case 8: return UT_RFU_03;
        case 9: return UT_RFU_04;
        case 10: return UT_RFU_05;
        // Reached for any number other than 0 to 10.
        default: return null;
      }
    }

    /**
     * Returns the shared lookup object; its findValueByNumber forwards to forNumber, so null again
     * marks an unknown number.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<UserType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Built once as a stateless anonymous class and shared by every caller.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UserType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UserType>() {
            public UserType findValueByNumber(int number) {
              return UserType.forNumber(number);
            }
          };


    /**
     * Wire number of the constant; final and set exactly once per constant.
     */
    private final int value;

    private UserType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:maxpbusers.UserType)
  }

  /**
   * Protobuf enum {@code maxpbusers.LoginEvent}
   */
  public enum LoginEvent
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>LE_LOGIN = 0;</code>
     */
    LE_LOGIN(0),
    /**
     * <code>LE_LOGOFF = 1;</code>
     */
    LE_LOGOFF(1),
    /**
     * <code>LE_LOGOFF_IGNITION = 2;</code>
     */
    LE_LOGOFF_IGNITION(2),
    /**
     * <pre>
     * Comando para receber resposta de ausência de login no servidor WEB
     * </pre>
     *
     * <code>LE_NOT_FOUND = 4;</code>
     */
    LE_NOT_FOUND(4),
    /**
     * <code>LE_LOGOFF_EMBEDDED_ACTION = 5;</code>
     */
    LE_LOGOFF_EMBEDDED_ACTION(5),
    /**
     * <code>LE_LOGOFF_OTHER_USER = 6;</code>
     */
    LE_LOGOFF_OTHER_USER(6),
    /**
     * <pre>
     * Evento que indica logoff seguido de login do mesmo motorista
     * </pre>
     *
     * <code>LE_RELOGIN = 7;</code>
     */
    LE_RELOGIN(7),
    /**
     * <code>LE_LOGIN_TIMEOUT = 8;</code>
     */
    LE_LOGIN_TIMEOUT(8),
    /**
     * Numbering continues at 9 because LE_LOGIN_TIMEOUT holds 8. With number 3 assigned to no
     * member, the thirteen constants cover 0 to 13 minus 3, so LE_RFU_05 ends at 13.
     */
    LE_RFU_01(9),
    LE_RFU_02(10),
    LE_RFU_03(11),
    LE_RFU_04(12),
    LE_RFU_05(13),
    ;

    /**
     * <code>LE_LOGIN = 0;</code>
     */
    public static final int LE_LOGIN_VALUE = 0;
    /**
     * <code>LE_LOGOFF = 1;</code>
     */
    public static final int LE_LOGOFF_VALUE = 1;
    /**
     * <code>LE_LOGOFF_IGNITION = 2;</code>
     */
    public static final int LE_LOGOFF_IGNITION_VALUE = 2;
    /**
     * <pre>
     * Comando para receber resposta de ausência de login no servidor WEB
     * </pre>
     *
     * <code>LE_NOT_FOUND = 4;</code>
     */
    public static final int LE_NOT_FOUND_VALUE = 4;
    /**
     * <code>LE_LOGOFF_EMBEDDED_ACTION = 5;</code>
     */
    public static final int LE_LOGOFF_EMBEDDED_ACTION_VALUE = 5;
    /**
     * <code>LE_LOGOFF_OTHER_USER = 6;</code>
     */
    public static final int LE_LOGOFF_OTHER_USER_VALUE = 6;
    /**
     * <pre>
     * Evento que indica logoff seguido de login do mesmo motorista
     * </pre>
     *
     * <code>LE_RELOGIN = 7;</code>
     */
    public static final int LE_RELOGIN_VALUE = 7;
    /**
     * <code>LE_LOGIN_TIMEOUT = 8;</code>
     */
    public static final int LE_LOGIN_TIMEOUT_VALUE = 8;
    /**
     * Value constants for the reserved members; LE_RFU_01_VALUE is 9, one above
     * LE_LOGIN_TIMEOUT_VALUE.
     */
    public static final int LE_RFU_01_VALUE = 9;
    public static final int LE_RFU_02_VALUE = 10;
    public static final int LE_RFU_03_VALUE = 11;
    public static final int LE_RFU_04_VALUE = 12;
    public static final int LE_RFU_05_VALUE = 13;


    /**
     * Returns the constructor number. LE_NOT_FOUND yields 4, not 3, because no member takes 3.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LoginEvent valueOf(int value) {
      // Delegates, so it returns null for 3 and for anything outside 0 to 13, exactly as forNumber
      // does.
      return forNumber(value);
    }

    /**
     * Maps 0 to 13 except 3. Example: a message whose event carries number 3 reaches the default
     * branch and gets null, so the parsers treat it like any other unknown number and leave the
     * event field absent.
     */
    public static LoginEvent forNumber(int value) {
      switch (value) {
        case 0: return LE_LOGIN;
        case 1: return LE_LOGOFF;
        case 2: return LE_LOGOFF_IGNITION;
        // There is no case 3, so that number falls through to the default branch.
        case 4: return LE_NOT_FOUND;
        case 5: return LE_LOGOFF_EMBEDDED_ACTION;
        case 6: return LE_LOGOFF_OTHER_USER;
        case 7: return LE_RELOGIN;
        case 8: return LE_LOGIN_TIMEOUT;
        case 9: return LE_RFU_01;
        case 10: return LE_RFU_02;
        case 11: return LE_RFU_03;
        case 12: return LE_RFU_04;
        case 13: return LE_RFU_05;
        // Covers 3, every negative number and anything above 13.
        default: return null;
      }
    }

    /**
     * Shared lookup object; like forNumber it answers null for 3 and for numbers beyond 13.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<LoginEvent>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Stateless and built once during class initialization, so it can be handed to any thread.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        LoginEvent> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<LoginEvent>() {
            public LoginEvent findValueByNumber(int number) {
              return LoginEvent.forNumber(number);
            }
          };


    /**
     * Because of the gap at 3, ordinal() cannot stand in for getNumber(): LE_NOT_FOUND has ordinal
     * 3 but wire number 4, and every later constant is off by one the same way.
     */
    private final int value;

    private LoginEvent(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:maxpbusers.LoginEvent)
  }

  /**
   * Protobuf type {@code maxpbusers.UserEntry}
   */
  public static final class UserEntry extends
      com.google.protobuf.GeneratedMessageLite<
          UserEntry, UserEntry.Builder> implements
      // @@protoc_insertion_point(message_implements:maxpbusers.UserEntry)
      UserEntryOrBuilder {
    /**
     * Only the two bytes fields need an explicit start value. Starting them at ByteString.EMPTY
     * means getUserCode and getPassword return an empty value, not null, while the field is unset;
     * the number fields start at zero by Java default.
     */
    private UserEntry() {
      userCode_ = com.google.protobuf.ByteString.EMPTY;
      password_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Cache for IS_INITIALIZED: -1 means not yet checked, 0 means the required userID was missing,
     * and 1 means it was present.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence mask for the five singular fields: 0x01 userID, 0x02 userType, 0x04 userCode, 0x08
     * password, 0x10 loginType. A set bit means the field was assigned, merged or parsed; the has
     * methods, writeTo, getSerializedSize and the merge visitor all read it, so a field whose bit
     * is clear is treated as absent whatever its stored value.
     */
    private int bitField0_;
    /**
     * Field 1 shifted left three bits with varint wire type 0 forms tag 8, the case the stream
     * parser handles for userID.
     */
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Holds an unsigned 64-bit wire value in a signed long: numbers above Long.MAX_VALUE read back
     * as negative longs, and Long.toUnsignedString shows the unsigned value.
     */
    private long userID_;
    /**
     * <code>required uint64 userID = 1;</code>
     */
    public boolean hasUserID() {
      // Tests bit 0x01 only. A userID explicitly set to 0 still reports true, which is how a zero
      // ID is told apart from an unset one.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 userID = 1;</code>
     */
    public long getUserID() {
      // Returns 0 when the field is unset, the same as for an explicit zero.
      return userID_;
    }
    /**
     * <code>required uint64 userID = 1;</code>
     */
    private void setUserID(long value) {
      // Sets the presence bit together with the value, so even a zero ID is written by writeTo and
      // satisfies the required check in IS_INITIALIZED.
      bitField0_ |= 0x00000001;
      userID_ = value;
    }
    /**
     * <code>required uint64 userID = 1;</code>
     */
    private void clearUserID() {
      // Clearing the bit alone would already stop writeTo from emitting the field; resetting the
      // value to 0 also makes getUserID agree with a fresh message.
      bitField0_ = (bitField0_ & ~0x00000001);
      userID_ = 0L;
    }

    /**
     * Field 2 with varint wire type gives tag 16 in the stream parser.
     */
    public static final int USERTYPE_FIELD_NUMBER = 2;
    /**
     * Stores the enum's wire number rather than the constant, so writeEnum can emit it directly; 0
     * while unset.
     */
    private int userType_;
    /**
     * <code>optional .maxpbusers.UserType userType = 2;</code>
     */
    public boolean hasUserType() {
      // Bit 0x02; only setUserType, a merge, or a parsed tag 16 carrying a number UserType defines
      // sets it.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 2;</code>
     */
    public br.com.lantavex.LantavexUsers.UserType getUserType() {
      // Looks the stored number up on every call instead of caching the constant.
      br.com.lantavex.LantavexUsers.UserType result = br.com.lantavex.LantavexUsers.UserType.forNumber(userType_);
      // Falls back to UT_DRIVER when the lookup fails. The unset value 0 also maps to UT_DRIVER,
      // so hasUserType is needed to learn whether a type was actually given.
      return result == null ? br.com.lantavex.LantavexUsers.UserType.UT_DRIVER : result;
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 2;</code>
     */
    private void setUserType(br.com.lantavex.LantavexUsers.UserType value) {
      // Rejects null before touching any state, so a failed call leaves both the mask and the
      // stored number unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      // Keeps only the number; getUserType rebuilds the constant from it.
      userType_ = value.getNumber();
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 2;</code>
     */
    private void clearUserType() {
      // Resets to 0, which getUserType reports as UT_DRIVER, matching a fresh message.
      bitField0_ = (bitField0_ & ~0x00000002);
      userType_ = 0;
    }

    /**
     * Field 3 shifted three bits plus wire type 2, the length-delimited type used for bytes, gives
     * tag 26.
     */
    public static final int USERCODE_FIELD_NUMBER = 3;
    /**
     * Never null: it starts as ByteString.EMPTY, and the setter and the parser only store non-null
     * values.
     */
    private com.google.protobuf.ByteString userCode_;
    /**
     * <code>optional bytes userCode = 3;</code>
     */
    public boolean hasUserCode() {
      // Bit 0x04. It is true even for an empty value set explicitly, which writeTo then emits as a
      // zero-length field.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional bytes userCode = 3;</code>
     */
    public com.google.protobuf.ByteString getUserCode() {
      // Returns the stored ByteString directly; ByteString is immutable, so the caller cannot
      // alter the message through it.
      return userCode_;
    }
    /**
     * <code>optional bytes userCode = 3;</code>
     */
    private void setUserCode(com.google.protobuf.ByteString value) {
      // Null is refused before the mask changes; an empty ByteString is accepted and marks the
      // field present.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      // Keeps a reference to the caller's ByteString without copying it, which is sound because a
      // ByteString cannot change.
      userCode_ = value;
    }
    /**
     * <code>optional bytes userCode = 3;</code>
     */
    private void clearUserCode() {
      // Clears bit 0x04, then restores the value held by the immutable default instance, which is
      // ByteString.EMPTY from the constructor.
      bitField0_ = (bitField0_ & ~0x00000004);
      userCode_ = getDefaultInstance().getUserCode();
    }

    /**
     * Same handling as userCode, under bit 0x08 and tag 34 (field 4 shifted three bits plus wire
     * type 2).
     */
    public static final int PASSWORD_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString password_;
    /**
     * <code>optional bytes password = 4;</code>
     */
    public boolean hasPassword() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes password = 4;</code>
     */
    public com.google.protobuf.ByteString getPassword() {
      return password_;
    }
    /**
     * <code>optional bytes password = 4;</code>
     */
    private void setPassword(com.google.protobuf.ByteString value) {
      // Refuses null like setUserCode; the stored value is the caller's ByteString reference.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      password_ = value;
    }
    /**
     * <code>optional bytes password = 4;</code>
     */
    private void clearPassword() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Restores the default instance's value, ByteString.EMPTY, with bit 0x08 already cleared so
      // writeTo skips the field.
      password_ = getDefaultInstance().getPassword();
    }

    /**
     * Field 5 with varint wire type gives tag 40 in the stream parser.
     */
    public static final int LOGINTYPE_FIELD_NUMBER = 5;
    private int loginType_;
    /**
     * <code>optional .maxpbusers.LoginType loginType = 5;</code>
     */
    public boolean hasLoginType() {
      // Bit 0x10; during parsing only a number LoginType defines sets it.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 5;</code>
     */
    public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
      // Unset or unknown numbers come back as LT_NONE on the next line, so hasLoginType is what
      // tells "not given" from an explicit LT_NONE.
      br.com.lantavex.LantavexUsers.LoginType result = br.com.lantavex.LantavexUsers.LoginType.forNumber(loginType_);
      return result == null ? br.com.lantavex.LantavexUsers.LoginType.LT_NONE : result;
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 5;</code>
     */
    private void setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      // Stores getNumber(), for example 4 for LT_BLUETOOTH.
      loginType_ = value.getNumber();
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 5;</code>
     */
    private void clearLoginType() {
      // Number 0 is LT_NONE, so the getter's result matches a new message.
      bitField0_ = (bitField0_ & ~0x00000010);
      loginType_ = 0;
    }

    /**
     * Writes each present field in ascending field-number order, skipping those whose mask bit is
     * clear, then appends unknown fields kept from parsing, so numbers the enums do not define
     * survive a parse and re-encode. A missing required userID is simply not written here; only
     * IS_INITIALIZED enforces it.
     */
    public void writeTo(
        com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeUInt64 encodes the long's raw 64 bits as a varint, so a negative long costs ten
        // bytes.
        output.writeUInt64(1, userID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // writeEnum encodes the stored number as a varint; 5 for UT_COERCION takes one byte after
        // tag 16.
        output.writeEnum(2, userType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Length-prefixed: tag 26, the byte count as a varint, then the bytes themselves.
        output.writeBytes(3, userCode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, password_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, loginType_);
      }
      // Unknown fields always go last, after all known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not
     * yet computed. Example: an entry with only userID 300 costs one tag byte plus the varint 0xAC
     * 0x02, so 3 bytes. The private setters do not reset this cache; it stays correct because
     * changes go through a builder's own copy rather than a built message.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached size is returned at once; an empty message caches 0, which differs from -1 and is
      // therefore reused too.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Negative longs take ten varint bytes, so computeUInt64Size(1, -1L) is 1 + 10 = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, userID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, userType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Tag, length varint and payload: a 4-byte userCode costs 1 + 1 + 4 = 6.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, userCode_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, password_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, loginType_);
      }
      // Unknown fields retained from parsing count toward the size, matching what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload decodes through DEFAULT_INSTANCE and then checks required fields,
     * so input lacking userID fails with InvalidProtocolBufferException instead of returning a
     * partial entry.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Same as above with an extension registry passed through; UserEntry declares no extensions of
     * its own.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Byte-array variant: the whole array must hold exactly one entry with no length prefix.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one entry; parseDelimitedFrom is the variant for several
     * messages sharing one stream.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the entry and reads only that many bytes, so consecutive
     * length-prefixed entries can be read one at a time; at a clean end of stream it returns null
     * instead of an entry.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserEntry parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads fields from a CodedInputStream the caller already holds until readTag reports the end.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserEntry parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Goes through dynamicMethod's NEW_BUILDER case and merges the default instance in; since the
     * default has no fields set, the result is an empty builder.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexUsers.UserEntry prototype) {
      // Copies every present field of prototype into a new builder through the merge visitor, so
      // fields unset in prototype stay unset in the builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code maxpbusers.UserEntry}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexUsers.UserEntry, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:maxpbusers.UserEntry)
        br.com.lantavex.LantavexUsers.UserEntryOrBuilder {
      // Construct using br.com.lantavex.LantavexUsers.UserEntry.newBuilder()
      private Builder() {
        // Builders are created only through newBuilder or toBuilder; the superclass keeps
        // DEFAULT_INSTANCE as the template for the instance it edits.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 userID = 1;</code>
       */
      public boolean hasUserID() {
        // Reads straight from the builder's current instance, so it reflects every setter called
        // so far.
        return instance.hasUserID();
      }
      /**
       * <code>required uint64 userID = 1;</code>
       */
      public long getUserID() {
        return instance.getUserID();
      }
      /**
       * <code>required uint64 userID = 1;</code>
       */
      public Builder setUserID(long value) {
        // copyOnWrite gives the builder its own instance when the current one was already handed
        // out by build, so a message built earlier keeps its values.
        copyOnWrite();
        // The message's private setter does the actual work, including setting the presence bit.
        instance.setUserID(value);
        return this;
      }
      /**
       * <code>required uint64 userID = 1;</code>
       */
      public Builder clearUserID() {
        // Clearing follows the same copy-then-change order as setting.
        copyOnWrite();
        instance.clearUserID();
        return this;
      }

      /**
       * <code>optional .maxpbusers.UserType userType = 2;</code>
       */
      public boolean hasUserType() {
        return instance.hasUserType();
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 2;</code>
       */
      public br.com.lantavex.LantavexUsers.UserType getUserType() {
        return instance.getUserType();
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 2;</code>
       */
      public Builder setUserType(br.com.lantavex.LantavexUsers.UserType value) {
        // Copies first, then calls the private setter, which throws NullPointerException for a
        // null type; the builder's field values are unchanged in that case.
        copyOnWrite();
        instance.setUserType(value);
        return this;
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 2;</code>
       */
      public Builder clearUserType() {
        copyOnWrite();
        instance.clearUserType();
        return this;
      }

      /**
       * <code>optional bytes userCode = 3;</code>
       */
      public boolean hasUserCode() {
        return instance.hasUserCode();
      }
      /**
       * <code>optional bytes userCode = 3;</code>
       */
      public com.google.protobuf.ByteString getUserCode() {
        return instance.getUserCode();
      }
      /**
       * <code>optional bytes userCode = 3;</code>
       */
      public Builder setUserCode(com.google.protobuf.ByteString value) {
        // A null value is rejected by the private setter after the copy; an empty ByteString is
        // accepted and marks the field present.
        copyOnWrite();
        instance.setUserCode(value);
        return this;
      }
      /**
       * <code>optional bytes userCode = 3;</code>
       */
      public Builder clearUserCode() {
        copyOnWrite();
        instance.clearUserCode();
        return this;
      }

      /**
       * <code>optional bytes password = 4;</code>
       */
      public boolean hasPassword() {
        return instance.hasPassword();
      }
      /**
       * <code>optional bytes password = 4;</code>
       */
      public com.google.protobuf.ByteString getPassword() {
        return instance.getPassword();
      }
      /**
       * <code>optional bytes password = 4;</code>
       */
      public Builder setPassword(com.google.protobuf.ByteString value) {
        // Stores the given ByteString as is; null and empty values behave as in setUserCode.
        copyOnWrite();
        instance.setPassword(value);
        return this;
      }
      /**
       * <code>optional bytes password = 4;</code>
       */
      public Builder clearPassword() {
        copyOnWrite();
        instance.clearPassword();
        return this;
      }

      /**
       * <code>optional .maxpbusers.LoginType loginType = 5;</code>
       */
      public boolean hasLoginType() {
        return instance.hasLoginType();
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 5;</code>
       */
      public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
        return instance.getLoginType();
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 5;</code>
       */
      public Builder setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
        // LT_NONE is a valid argument and sets bit 0x10 like any other constant.
        copyOnWrite();
        instance.setLoginType(value);
        return this;
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 5;</code>
       */
      public Builder clearLoginType() {
        copyOnWrite();
        instance.clearLoginType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:maxpbusers.UserEntry)
    }
    /**
     * Single entry point the lite runtime calls for per-type operations; each case answers one
     * MethodToInvoke value, and any value not handled reaches the exception at the end.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh mutable instance with no fields set, the starting point for builders and for
          // parsing.
          return new br.com.lantavex.LantavexUsers.UserEntry();
        }
        case IS_INITIALIZED: {
          // Reuses a cached verdict: DEFAULT_INSTANCE stands for valid and null for invalid, and
          // -1 falls through to a fresh check.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 is a Boolean telling whether the verdict may be stored in memoizedIsInitialized.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // userID is the only required field of UserEntry, so its presence bit alone decides the
          // result; the four optional fields are not examined.
          if (!hasUserID()) {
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
        // Nothing to freeze: UserEntry has no list fields, and its ByteStrings are already
        // immutable.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Walks the five fields with a visitor that decides per field which value to keep. For a
        // merge, a field present in other replaces this one's: merging other with userID 5 into an
        // entry with userID 3 gives 5, while a field absent from other keeps its old value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexUsers.UserEntry other = (br.com.lantavex.LantavexUsers.UserEntry) arg1;
          userID_ = visitor.visitLong(hasUserID(), userID_,
              other.hasUserID(), other.userID_);
          userType_ = visitor.visitInt(hasUserType(), userType_,
              other.hasUserType(), other.userType_);
          userCode_ = visitor.visitByteString(hasUserCode(), userCode_,
              other.hasUserCode(), other.userCode_);
          password_ = visitor.visitByteString(hasPassword(), password_,
              other.hasPassword(), other.password_);
          loginType_ = visitor.visitInt(hasLoginType(), loginType_,
              other.hasLoginType(), other.loginType_);
          // Only a merge adds other's presence bits to this mask; for any other visitor the mask
          // is left as it was.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Decodes wire data into this instance. Each tag is the field number shifted left three
        // bits plus the wire type, so 8, 16 and 40 are varint fields 1, 2 and 5, while 26 and 34
        // are length-delimited fields 3 and 4. A field that appears twice keeps the later value.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which the first case turns into the end of
              // the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  bitField0_ |= 0x00000001;
                  userID_ = input.readUInt64();
                  break;
                }
                case 16: {
                  // Enum numbers are checked before use: a number UserType lacks, such as 11, is
                  // stored among the unknown fields under field 2 and the presence bit stays
                  // clear, so getUserType keeps its earlier result while writeTo still re-emits
                  // the raw number.
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexUsers.UserType.forNumber(rawValue) == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    userType_ = rawValue;
                  }
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  // readBytes reads the length prefix and then that many bytes into a ByteString.
                  userCode_ = input.readBytes();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  password_ = input.readBytes();
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();
                  // Same check for LoginType: numbers it lacks go to the unknown fields under
                  // field 5.
                  if (br.com.lantavex.LantavexUsers.LoginType.forNumber(rawValue) == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    loginType_ = rawValue;
                  }
                  break;
                }
                default: {
                  // Tags for fields this message does not know are kept so writeTo can reproduce
                  // them; a false result, as for an end-group tag, stops the loop.
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as RuntimeException carrying this partly filled
            // instance as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first converted to InvalidProtocolBufferException, so callers
            // see one exception type after unwrapping.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // A stream merge that finishes without an exception has no return of its own and continues
        // into this case, so it also returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser lazily with double-checked locking: the volatile read outside the
          // lock is cheap, and the second check inside the lock keeps two threads from each
          // building one.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexUsers.UserEntry.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke value none of the cases handle.
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:maxpbusers.UserEntry)
    private static final br.com.lantavex.LantavexUsers.UserEntry DEFAULT_INSTANCE;
    static {
      // The shared default is created and frozen during class initialization, before any caller
      // can reach it through getDefaultInstance, parser or newBuilder.
      DEFAULT_INSTANCE = new UserEntry();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared frozen instance with every field unset; its getters return 0, UT_DRIVER,
     * LT_NONE or empty bytes.
     */
    public static br.com.lantavex.LantavexUsers.UserEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request; volatile so a parser published by one thread is
     * fully visible to others.
     */
    private static volatile com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserEntry> PARSER;

    public static com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserEntry> parser() {
      // getParserForType routes through dynamicMethod's GET_PARSER case, so all callers share the
      // one lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by UserEntry and its Builder, so code that only reads can accept either.
   */
  public interface UserEntryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:maxpbusers.UserEntry)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 userID = 1;</code>
     */
    boolean hasUserID();
    /**
     * <code>required uint64 userID = 1;</code>
     */
    long getUserID();

    /**
     * <code>optional .maxpbusers.UserType userType = 2;</code>
     */
    boolean hasUserType();
    /**
     * <code>optional .maxpbusers.UserType userType = 2;</code>
     */
    br.com.lantavex.LantavexUsers.UserType getUserType();

    /**
     * <code>optional bytes userCode = 3;</code>
     */
    boolean hasUserCode();
    /**
     * <code>optional bytes userCode = 3;</code>
     */
    com.google.protobuf.ByteString getUserCode();

    /**
     * <code>optional bytes password = 4;</code>
     */
    boolean hasPassword();
    /**
     * <code>optional bytes password = 4;</code>
     */
    com.google.protobuf.ByteString getPassword();

    /**
     * <code>optional .maxpbusers.LoginType loginType = 5;</code>
     */
    boolean hasLoginType();
    /**
     * <code>optional .maxpbusers.LoginType loginType = 5;</code>
     */
    br.com.lantavex.LantavexUsers.LoginType getLoginType();
  }

  /**
   * Protobuf type {@code maxpbusers.UserLibrary}
   */
  public static final class UserLibrary extends
      com.google.protobuf.GeneratedMessageLite<
          UserLibrary, UserLibrary.Builder> implements
      // @@protoc_insertion_point(message_implements:maxpbusers.UserLibrary)
      UserLibraryOrBuilder {
    /**
     * Starts with the runtime's shared empty list, which cannot be modified; the first change
     * replaces it through ensureUserIsMutable.
     */
    private UserLibrary() {
      user_ = emptyProtobufList();
    }
    /**
     * Same tri-state cache as in UserEntry; here validity depends on the nested entries.
     */
    private byte memoizedIsInitialized = -1;
    public static final int USER_FIELD_NUMBER = 1;
    /**
     * No presence bit: a repeated field is simply its list, and an empty list writes nothing.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexUsers.UserEntry> user_;
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserList() {
      // Returns the internal list itself, not a copy; once MAKE_IMMUTABLE has frozen it, the list
      // rejects changes, which keeps built messages unchanged.
      return user_;
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexUsers.UserEntryOrBuilder>
        getUserOrBuilderList() {
      // Same list as getUserList, typed as the read-only interface.
      return user_;
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    public int getUserCount() {
      return user_.size();
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntry getUser(int index) {
      // Plain List.get: an index outside 0 to getUserCount() - 1 throws IndexOutOfBoundsException.
      return user_.get(index);
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntryOrBuilder getUserOrBuilder(
        int index) {
      return user_.get(index);
    }
    /**
     * Replaces an unmodifiable list, either the shared empty one or one frozen by MAKE_IMMUTABLE,
     * with a modifiable copy of the same entries before any change; without it, add or set on a
     * frozen list would throw.
     */
    private void ensureUserIsMutable() {
      if (!user_.isModifiable()) {
        user_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(user_);
       }
    }

    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void setUser(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      // The null check comes first, so a rejected call does not even copy the list.
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserIsMutable();
      // Replaces an existing position and cannot grow the list, so index must already be in range.
      user_.set(index, value);
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void setUser(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserIsMutable();
      // build() runs here, so an entry builder without userID throws instead of placing an
      // incomplete entry in the list.
      user_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void addUser(br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserIsMutable();
      // Appends at the end after the null check; list order is kept on the wire.
      user_.add(value);
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void addUser(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserIsMutable();
      // Inserts at index and shifts later entries up; index may equal getUserCount() to append.
      user_.add(index, value);
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void addUser(
        br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserIsMutable();
      // Builds the entry first and stores the result, not the builder, so later changes to
      // builderForValue do not reach this list.
      user_.add(builderForValue.build());
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void addUser(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserIsMutable();
      user_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void addAllUser(
        java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
      // Appends every element of values in iteration order after making the list modifiable.
      ensureUserIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, user_);
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void clearUser() {
      // Swaps in the shared empty list instead of clearing in place, so a list previously returned
      // by getUserList keeps its entries.
      user_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    private void removeUser(int index) {
      // Removes one entry and shifts later ones down; an index out of range throws.
      ensureUserIsMutable();
      user_.remove(index);
    }

    /**
     * Each list element is written as its own field-1 record, tag 10 followed by the entry's
     * length and bytes, in list order; an empty list writes only unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < user_.size(); i++) {
        output.writeMessage(1, user_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < user_.size(); i++) {
        // computeMessageSize adds tag, length varint and the entry's own size: an entry holding
        // only userID 300 has size 3, so it costs 1 + 1 + 3 = 5, and two such entries give 10.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, user_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Decoding also runs the required-field check, so a single nested entry without userID makes
     * the whole parse fail.
     */
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed variant: reads a varint size, then exactly that many bytes as one
     * UserLibrary.
     */
    public static br.com.lantavex.LantavexUsers.UserLibrary parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrary parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder obtained from the default instance through NEW_BUILDER.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexUsers.UserLibrary prototype) {
      // Merging a prototype appends its entries to the builder's empty list, giving the same
      // entries in the same order.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code maxpbusers.UserLibrary}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexUsers.UserLibrary, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:maxpbusers.UserLibrary)
        br.com.lantavex.LantavexUsers.UserLibraryOrBuilder {
      // Construct using br.com.lantavex.LantavexUsers.UserLibrary.newBuilder()
      private Builder() {
        // Created only through newBuilder or toBuilder; DEFAULT_INSTANCE serves as the template.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserList() {
        // Wraps the instance's list read-only so callers cannot change it without going through
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getUserList());
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public int getUserCount() {
        // Reads the count from the current instance without copying it.
        return instance.getUserCount();
      }/**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public br.com.lantavex.LantavexUsers.UserEntry getUser(int index) {
        return instance.getUser(index);
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder setUser(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        // Copies first, then replaces position index; a null value or an out-of-range index throws
        // after the copy.
        copyOnWrite();
        instance.setUser(index, value);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder setUser(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        // Builds the entry from builderForValue, which throws if that entry has no userID.
        copyOnWrite();
        instance.setUser(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder addUser(br.com.lantavex.LantavexUsers.UserEntry value) {
        // Appends one entry; repeated calls keep call order, which is the order writeTo emits.
        copyOnWrite();
        instance.addUser(value);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder addUser(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        instance.addUser(index, value);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder addUser(
          br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUser(builderForValue);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder addUser(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUser(index, builderForValue);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder addAllUser(
          java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
        // Appends all values to the entries already present rather than replacing them; clearUser
        // first gives a replacement.
        copyOnWrite();
        instance.addAllUser(values);
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder clearUser() {
        // Afterwards the builder's list is the shared empty one again.
        copyOnWrite();
        instance.clearUser();
        return this;
      }
      /**
       * <pre>
       * Lista de usuário
       * </pre>
       *
       * <code>repeated .maxpbusers.UserEntry user = 1;</code>
       */
      public Builder removeUser(int index) {
        // Removes by position; entries after index move down by one.
        copyOnWrite();
        instance.removeUser(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:maxpbusers.UserLibrary)
    }
    /**
     * Per-type operations for UserLibrary, structured as in UserEntry but handling a list instead
     * of presence bits.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexUsers.UserLibrary();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // UserLibrary has no required field of its own but is valid only if every entry is; the
          // first entry missing userID ends the scan with null, and an empty list is valid.
          for (int i = 0; i < getUserCount(); i++) {
            if (!getUser(i).isInitialized()) {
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
          // Freezes the list so a built or default UserLibrary cannot gain or lose entries; later
          // changes need ensureUserIsMutable's copy.
          user_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexUsers.UserLibrary other = (br.com.lantavex.LantavexUsers.UserLibrary) arg1;
          // For a merge, other's entries are appended after this one's, so merging a library of 2
          // entries into one of 3 gives 5.
          user_= visitor.visitList(user_, other.user_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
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
                // Tag 10 is field 1 with wire type 2; each occurrence adds one entry, so a library
                // of n entries arrives as n such records.
                case 10: {
                  // The list may still be the frozen empty default, so a modifiable copy is made
                  // before the first add.
                  if (!user_.isModifiable()) {
                    user_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(user_);
                  }
                  // readMessage reads the length prefix and decodes the entry with UserEntry's
                  // parser; the entry's userID is checked later by this message's IS_INITIALIZED.
                  user_.add(
                      input.readMessage(br.com.lantavex.LantavexUsers.UserEntry.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Errors carry this partly filled library as the unfinished message.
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
        case GET_PARSER: {
          // Lazy, double-checked creation of the shared parser, locked on the UserLibrary class.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexUsers.UserLibrary.class) {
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


    // @@protoc_insertion_point(class_scope:maxpbusers.UserLibrary)
    private static final br.com.lantavex.LantavexUsers.UserLibrary DEFAULT_INSTANCE;
    static {
      // Frozen during class initialization, empty list included.
      DEFAULT_INSTANCE = new UserLibrary();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexUsers.UserLibrary getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserLibrary> PARSER;

    /**
     * All UserLibrary parsing through parser() shares the single lazily created instance.
     */
    public static com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserLibrary> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view common to UserLibrary and its Builder.
   */
  public interface UserLibraryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:maxpbusers.UserLibrary)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    java.util.List<br.com.lantavex.LantavexUsers.UserEntry>
        getUserList();
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    br.com.lantavex.LantavexUsers.UserEntry getUser(int index);
    /**
     * <pre>
     * Lista de usuário
     * </pre>
     *
     * <code>repeated .maxpbusers.UserEntry user = 1;</code>
     */
    int getUserCount();
  }
  /**
   * <pre>
   * Comando do servidor para obter dados de identificação de usuários
   * </pre>
   *
   * Protobuf type {@code maxpbusers.UserCommand}
   */
  public static final class UserCommand extends
      com.google.protobuf.GeneratedMessageLite<
          UserCommand, UserCommand.Builder> implements
      // @@protoc_insertion_point(message_implements:maxpbusers.UserCommand)
      UserCommandOrBuilder {
    /**
     * Bytes fields start empty rather than null; numbers and enum numbers start at 0, which read
     * back as LE_LOGIN and LT_NONE.
     */
    private UserCommand() {
      userCode_ = com.google.protobuf.ByteString.EMPTY;
      password_ = com.google.protobuf.ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits: 0x01 deviceID, 0x02 commandID, 0x04 event, 0x08 loginType, 0x10 userCode,
     * 0x20 password, 0x40 rfidDevice, 0x80 timeout.
     */
    private int bitField0_;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    /**
     * Unsigned 64-bit wire value held in a signed long; values above Long.MAX_VALUE appear
     * negative.
     */
    private long deviceID_;
    /**
     * <pre>
     * Device para o qual a mensagem foi gerada / destinada
     * </pre>
     *
     * <code>required uint64 deviceID = 1;</code>
     */
    public boolean hasDeviceID() {
      // Bit 0x01; deviceID is required, so IS_INITIALIZED fails while this bit is clear.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * Device para o qual a mensagem foi gerada / destinada
     * </pre>
     *
     * <code>required uint64 deviceID = 1;</code>
     */
    public long getDeviceID() {
      return deviceID_;
    }
    /**
     * <pre>
     * Device para o qual a mensagem foi gerada / destinada
     * </pre>
     *
     * <code>required uint64 deviceID = 1;</code>
     */
    private void setDeviceID(long value) {
      // Any long is accepted, 0 and negatives included; the bit makes even 0 count as present.
      bitField0_ |= 0x00000001;
      deviceID_ = value;
    }
    /**
     * <pre>
     * Device para o qual a mensagem foi gerada / destinada
     * </pre>
     *
     * <code>required uint64 deviceID = 1;</code>
     */
    private void clearDeviceID() {
      bitField0_ = (bitField0_ & ~0x00000001);
      deviceID_ = 0L;
    }

    public static final int COMMANDID_FIELD_NUMBER = 2;
    /**
     * Same unsigned-in-signed storage as deviceID.
     */
    private long commandID_;
    /**
     * <pre>
     * Identificação do comando
     * </pre>
     *
     * <code>required uint64 commandID = 2;</code>
     */
    public boolean hasCommandID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * Identificação do comando
     * </pre>
     *
     * <code>required uint64 commandID = 2;</code>
     */
    public long getCommandID() {
      return commandID_;
    }
    /**
     * <pre>
     * Identificação do comando
     * </pre>
     *
     * <code>required uint64 commandID = 2;</code>
     */
    private void setCommandID(long value) {
      // Bit 0x02 marks the second of the five required fields.
      bitField0_ |= 0x00000002;
      commandID_ = value;
    }
    /**
     * <pre>
     * Identificação do comando
     * </pre>
     *
     * <code>required uint64 commandID = 2;</code>
     */
    private void clearCommandID() {
      bitField0_ = (bitField0_ & ~0x00000002);
      commandID_ = 0L;
    }

    public static final int EVENT_FIELD_NUMBER = 3;
    /**
     * Holds a LoginEvent number; 3 is never stored here, because the setter takes only constants
     * and the parser rejects unknown numbers before storage.
     */
    private int event_;
    /**
     * <code>required .maxpbusers.LoginEvent event = 3;</code>
     */
    public boolean hasEvent() {
      // Bit 0x04; a parsed event number LoginEvent lacks leaves it clear, which makes the command
      // fail its required check.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required .maxpbusers.LoginEvent event = 3;</code>
     */
    public br.com.lantavex.LantavexUsers.LoginEvent getEvent() {
      br.com.lantavex.LantavexUsers.LoginEvent result = br.com.lantavex.LantavexUsers.LoginEvent.forNumber(event_);
      // Unset or unknown comes back as LE_LOGIN, the number-0 constant; hasEvent tells an explicit
      // LE_LOGIN from a missing event.
      return result == null ? br.com.lantavex.LantavexUsers.LoginEvent.LE_LOGIN : result;
    }
    /**
     * <code>required .maxpbusers.LoginEvent event = 3;</code>
     */
    private void setEvent(br.com.lantavex.LantavexUsers.LoginEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      // Stores getNumber(), for example 8 for LE_LOGIN_TIMEOUT.
      event_ = value.getNumber();
    }
    /**
     * <code>required .maxpbusers.LoginEvent event = 3;</code>
     */
    private void clearEvent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // 0 reads back as LE_LOGIN, matching a new command.
      event_ = 0;
    }

    public static final int LOGINTYPE_FIELD_NUMBER = 4;
    /**
     * Unlike in UserEntry, UserInfo and UserEvents, where loginType is optional, here it is one of
     * the required fields, and it is field 4.
     */
    private int loginType_;
    /**
     * <code>required .maxpbusers.LoginType loginType = 4;</code>
     */
    public boolean hasLoginType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required .maxpbusers.LoginType loginType = 4;</code>
     */
    public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
      br.com.lantavex.LantavexUsers.LoginType result = br.com.lantavex.LantavexUsers.LoginType.forNumber(loginType_);
      // Falls back to LT_NONE; since LT_NONE is also number 0, only hasLoginType shows whether a
      // type was sent.
      return result == null ? br.com.lantavex.LantavexUsers.LoginType.LT_NONE : result;
    }
    /**
     * <code>required .maxpbusers.LoginType loginType = 4;</code>
     */
    private void setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      // Sets bit 0x08, which satisfies the required check even for LT_NONE.
      loginType_ = value.getNumber();
    }
    /**
     * <code>required .maxpbusers.LoginType loginType = 4;</code>
     */
    private void clearLoginType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      loginType_ = 0;
    }

    public static final int USERCODE_FIELD_NUMBER = 5;
    /**
     * Required bytes: presence is bit 0x10, not the length, so an empty ByteString set explicitly
     * satisfies IS_INITIALIZED.
     */
    private com.google.protobuf.ByteString userCode_;
    /**
     * <code>required bytes userCode = 5;</code>
     */
    public boolean hasUserCode() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required bytes userCode = 5;</code>
     */
    public com.google.protobuf.ByteString getUserCode() {
      // Never null; ByteString.EMPTY while unset.
      return userCode_;
    }
    /**
     * <code>required bytes userCode = 5;</code>
     */
    private void setUserCode(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      userCode_ = value;
    }
    /**
     * <code>required bytes userCode = 5;</code>
     */
    private void clearUserCode() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Restores ByteString.EMPTY from the default instance and clears the required bit, so
      // IS_INITIALIZED fails until userCode is set again.
      userCode_ = getDefaultInstance().getUserCode();
    }

    public static final int PASSWORD_FIELD_NUMBER = 6;
    /**
     * Optional bytes under bit 0x20; not part of the required check.
     */
    private com.google.protobuf.ByteString password_;
    /**
     * <pre>
     * Senha usada para logar o motorista
     * </pre>
     *
     * <code>optional bytes password = 6;</code>
     */
    public boolean hasPassword() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Senha usada para logar o motorista
     * </pre>
     *
     * <code>optional bytes password = 6;</code>
     */
    public com.google.protobuf.ByteString getPassword() {
      return password_;
    }
    /**
     * <pre>
     * Senha usada para logar o motorista
     * </pre>
     *
     * <code>optional bytes password = 6;</code>
     */
    private void setPassword(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      // Holds the caller's ByteString reference; ByteString's immutability makes a copy
      // unnecessary.
      password_ = value;
    }
    /**
     * <pre>
     * Senha usada para logar o motorista
     * </pre>
     *
     * <code>optional bytes password = 6;</code>
     */
    private void clearPassword() {
      bitField0_ = (bitField0_ & ~0x00000020);
      // Back to ByteString.EMPTY with bit 0x20 clear, so writeTo leaves field 6 out.
      password_ = getDefaultInstance().getPassword();
    }

    public static final int RFIDDEVICE_FIELD_NUMBER = 7;
    /**
     * uint32 held in a Java int: numbers from 2^31 to 2^32 - 1 read back negative.
     */
    private int rfidDevice_;
    /**
     * <pre>
     * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
     * </pre>
     *
     * <code>optional uint32 rfidDevice = 7;</code>
     */
    public boolean hasRfidDevice() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
     * </pre>
     *
     * <code>optional uint32 rfidDevice = 7;</code>
     */
    public int getRfidDevice() {
      // 0 when unset; hasRfidDevice tells that apart from an explicit 0.
      return rfidDevice_;
    }
    /**
     * <pre>
     * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
     * </pre>
     *
     * <code>optional uint32 rfidDevice = 7;</code>
     */
    private void setRfidDevice(int value) {
      bitField0_ |= 0x00000040;
      // Stores any int; writeUInt32 later treats it as an unsigned 32-bit value.
      rfidDevice_ = value;
    }
    /**
     * <pre>
     * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
     * </pre>
     *
     * <code>optional uint32 rfidDevice = 7;</code>
     */
    private void clearRfidDevice() {
      bitField0_ = (bitField0_ & ~0x00000040);
      rfidDevice_ = 0;
    }

    public static final int TIMEOUT_FIELD_NUMBER = 8;
    /**
     * uint32 in an int under bit 0x80; like rfidDevice, large values read back negative.
     */
    private int timeout_;
    /**
     * <pre>
     * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
     * </pre>
     *
     * <code>optional uint32 timeout = 8;</code>
     */
    public boolean hasTimeout() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <pre>
     * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
     * </pre>
     *
     * <code>optional uint32 timeout = 8;</code>
     */
    public int getTimeout() {
      return timeout_;
    }
    /**
     * <pre>
     * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
     * </pre>
     *
     * <code>optional uint32 timeout = 8;</code>
     */
    private void setTimeout(int value) {
      bitField0_ |= 0x00000080;
      // Bit 0x80 is set with the value, so a timeout of 0 is also sent.
      timeout_ = value;
    }
    /**
     * <pre>
     * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
     * </pre>
     *
     * <code>optional uint32 timeout = 8;</code>
     */
    private void clearTimeout() {
      bitField0_ = (bitField0_ & ~0x00000080);
      timeout_ = 0;
    }

    /**
     * Emits the eight fields in number order 1 to 8, each only when its bit is set, then unknown
     * fields; missing required fields are not detected here.
     */
    public void writeTo(
        com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Field 1 uses tag 8; a deviceID of 1 costs 2 bytes in total.
        output.writeUInt64(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, commandID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Enum fields are written as their stored numbers, for example LE_RELOGIN as 7.
        output.writeEnum(3, event_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, loginType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, userCode_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, password_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // writeUInt32 encodes the int's 32 bits as unsigned, so -1 becomes a 5-byte varint after
        // the tag.
        output.writeUInt32(7, rfidDevice_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(8, timeout_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums each present field's encoded length and caches the total. Example: deviceID 1,
     * commandID 7, event LE_LOGOFF (1), loginType LT_RFID (2) and a 4-byte userCode give 2 + 2 + 2
     * + 2 + 6 = 14 bytes.
     */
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
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, event_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, loginType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, userCode_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, password_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, rfidDevice_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // A timeout of 600 needs the 2-byte varint 0xD8 0x04 plus tag 64, so 3 bytes in all.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, timeout_);
      }
      // Unknown fields kept by the parser, such as an event number LoginEvent lacks, are counted
      // here too.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fails with InvalidProtocolBufferException when any of deviceID, commandID, event, loginType
     * or userCode is missing, including when the event number is one LoginEvent lacks.
     */
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length first, then exactly that many bytes as one command.
     */
    public static br.com.lantavex.LantavexUsers.UserCommand parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserCommand parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder from the default instance; all five required fields must be set before build
     * succeeds.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexUsers.UserCommand prototype) {
      // Starts from an empty builder and merges prototype's present fields, so the result matches
      // prototype field for field.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Comando do servidor para obter dados de identificação de usuários
     * </pre>
     *
     * Protobuf type {@code maxpbusers.UserCommand}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexUsers.UserCommand, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:maxpbusers.UserCommand)
        br.com.lantavex.LantavexUsers.UserCommandOrBuilder {
      // Construct using br.com.lantavex.LantavexUsers.UserCommand.newBuilder()
      private Builder() {
        // Constructed only through newBuilder or toBuilder.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Device para o qual a mensagem foi gerada / destinada
       * </pre>
       *
       * <code>required uint64 deviceID = 1;</code>
       */
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      /**
       * <pre>
       * Device para o qual a mensagem foi gerada / destinada
       * </pre>
       *
       * <code>required uint64 deviceID = 1;</code>
       */
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <pre>
       * Device para o qual a mensagem foi gerada / destinada
       * </pre>
       *
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder setDeviceID(long value) {
        // Copies first so a command already built keeps its deviceID, then sets the value and its
        // bit.
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <pre>
       * Device para o qual a mensagem foi gerada / destinada
       * </pre>
       *
       * <code>required uint64 deviceID = 1;</code>
       */
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <pre>
       * Identificação do comando
       * </pre>
       *
       * <code>required uint64 commandID = 2;</code>
       */
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      /**
       * <pre>
       * Identificação do comando
       * </pre>
       *
       * <code>required uint64 commandID = 2;</code>
       */
      public long getCommandID() {
        return instance.getCommandID();
      }
      /**
       * <pre>
       * Identificação do comando
       * </pre>
       *
       * <code>required uint64 commandID = 2;</code>
       */
      public Builder setCommandID(long value) {
        copyOnWrite();
        // Same copy-then-set order; commandID is required, so build needs this call or a merged
        // value.
        instance.setCommandID(value);
        return this;
      }
      /**
       * <pre>
       * Identificação do comando
       * </pre>
       *
       * <code>required uint64 commandID = 2;</code>
       */
      public Builder clearCommandID() {
        copyOnWrite();
        instance.clearCommandID();
        return this;
      }

      /**
       * <code>required .maxpbusers.LoginEvent event = 3;</code>
       */
      public boolean hasEvent() {
        return instance.hasEvent();
      }
      /**
       * <code>required .maxpbusers.LoginEvent event = 3;</code>
       */
      public br.com.lantavex.LantavexUsers.LoginEvent getEvent() {
        return instance.getEvent();
      }
      /**
       * <code>required .maxpbusers.LoginEvent event = 3;</code>
       */
      public Builder setEvent(br.com.lantavex.LantavexUsers.LoginEvent value) {
        copyOnWrite();
        // A null event throws from the private setter after the copy; the builder's field values
        // stay as they were.
        instance.setEvent(value);
        return this;
      }
      /**
       * <code>required .maxpbusers.LoginEvent event = 3;</code>
       */
      public Builder clearEvent() {
        copyOnWrite();
        instance.clearEvent();
        return this;
      }

      /**
       * <code>required .maxpbusers.LoginType loginType = 4;</code>
       */
      public boolean hasLoginType() {
        return instance.hasLoginType();
      }
      /**
       * <code>required .maxpbusers.LoginType loginType = 4;</code>
       */
      public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
        return instance.getLoginType();
      }
      /**
       * <code>required .maxpbusers.LoginType loginType = 4;</code>
       */
      public Builder setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
        copyOnWrite();
        // Any LoginType constant, LT_NONE included, satisfies this required field.
        instance.setLoginType(value);
        return this;
      }
      /**
       * <code>required .maxpbusers.LoginType loginType = 4;</code>
       */
      public Builder clearLoginType() {
        copyOnWrite();
        instance.clearLoginType();
        return this;
      }

      /**
       * <code>required bytes userCode = 5;</code>
       */
      public boolean hasUserCode() {
        return instance.hasUserCode();
      }
      /**
       * <code>required bytes userCode = 5;</code>
       */
      public com.google.protobuf.ByteString getUserCode() {
        return instance.getUserCode();
      }
      /**
       * <code>required bytes userCode = 5;</code>
       */
      public Builder setUserCode(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // An empty ByteString counts as set for the required check; null throws.
        instance.setUserCode(value);
        return this;
      }
      /**
       * <code>required bytes userCode = 5;</code>
       */
      public Builder clearUserCode() {
        copyOnWrite();
        instance.clearUserCode();
        return this;
      }

      /**
       * <pre>
       * Senha usada para logar o motorista
       * </pre>
       *
       * <code>optional bytes password = 6;</code>
       */
      public boolean hasPassword() {
        return instance.hasPassword();
      }
      /**
       * <pre>
       * Senha usada para logar o motorista
       * </pre>
       *
       * <code>optional bytes password = 6;</code>
       */
      public com.google.protobuf.ByteString getPassword() {
        return instance.getPassword();
      }
      /**
       * <pre>
       * Senha usada para logar o motorista
       * </pre>
       *
       * <code>optional bytes password = 6;</code>
       */
      public Builder setPassword(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Optional; leaving it unset keeps field 6 out of the encoded command.
        instance.setPassword(value);
        return this;
      }
      /**
       * <pre>
       * Senha usada para logar o motorista
       * </pre>
       *
       * <code>optional bytes password = 6;</code>
       */
      public Builder clearPassword() {
        copyOnWrite();
        instance.clearPassword();
        return this;
      }

      /**
       * <pre>
       * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
       * </pre>
       *
       * <code>optional uint32 rfidDevice = 7;</code>
       */
      public boolean hasRfidDevice() {
        return instance.hasRfidDevice();
      }
      /**
       * <pre>
       * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
       * </pre>
       *
       * <code>optional uint32 rfidDevice = 7;</code>
       */
      public int getRfidDevice() {
        return instance.getRfidDevice();
      }
      /**
       * <pre>
       * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
       * </pre>
       *
       * <code>optional uint32 rfidDevice = 7;</code>
       */
      public Builder setRfidDevice(int value) {
        copyOnWrite();
        // Passes the int through unchanged; it is encoded as unsigned.
        instance.setRfidDevice(value);
        return this;
      }
      /**
       * <pre>
       * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
       * </pre>
       *
       * <code>optional uint32 rfidDevice = 7;</code>
       */
      public Builder clearRfidDevice() {
        copyOnWrite();
        instance.clearRfidDevice();
        return this;
      }

      /**
       * <pre>
       * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
       * </pre>
       *
       * <code>optional uint32 timeout = 8;</code>
       */
      public boolean hasTimeout() {
        return instance.hasTimeout();
      }
      /**
       * <pre>
       * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
       * </pre>
       *
       * <code>optional uint32 timeout = 8;</code>
       */
      public int getTimeout() {
        return instance.getTimeout();
      }
      /**
       * <pre>
       * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
       * </pre>
       *
       * <code>optional uint32 timeout = 8;</code>
       */
      public Builder setTimeout(int value) {
        copyOnWrite();
        // Sets the optional timeout together with bit 0x80.
        instance.setTimeout(value);
        return this;
      }
      /**
       * <pre>
       * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
       * </pre>
       *
       * <code>optional uint32 timeout = 8;</code>
       */
      public Builder clearTimeout() {
        copyOnWrite();
        instance.clearTimeout();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:maxpbusers.UserCommand)
    }
    /**
     * Per-type operations for UserCommand, with five required fields checked in IS_INITIALIZED.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexUsers.UserCommand();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Required fields are checked in the order deviceID, commandID, event, loginType,
          // userCode; the first missing one decides the result and later ones are not examined.
          // password, rfidDevice and timeout are optional and never checked.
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
          if (!hasEvent()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasLoginType()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasUserCode()) {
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
          // No lists to freeze; the scalar fields and ByteStrings need no further work.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexUsers.UserCommand other = (br.com.lantavex.LantavexUsers.UserCommand) arg1;
          // For a merge, every field present in other overwrites this one's and absent ones are
          // left alone: merging a command holding only timeout 30 into a full command changes just
          // the timeout.
          deviceID_ = visitor.visitLong(hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          event_ = visitor.visitInt(hasEvent(), event_,
              other.hasEvent(), other.event_);
          loginType_ = visitor.visitInt(hasLoginType(), loginType_,
              other.hasLoginType(), other.loginType_);
          userCode_ = visitor.visitByteString(hasUserCode(), userCode_,
              other.hasUserCode(), other.userCode_);
          password_ = visitor.visitByteString(hasPassword(), password_,
              other.hasPassword(), other.password_);
          rfidDevice_ = visitor.visitInt(hasRfidDevice(), rfidDevice_,
              other.hasRfidDevice(), other.rfidDevice_);
          timeout_ = visitor.visitInt(hasTimeout(), timeout_,
              other.hasTimeout(), other.timeout_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            // A merged message gains other's presence bits, so a field present in either side is
            // present afterward.
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags are the field number times eight plus the wire type: 8, 16, 24, 32, 56 and 64 are
        // varints for fields 1, 2, 3, 4, 7 and 8, while 42 and 50 are length-delimited fields 5
        // and 6.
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
                  // An event number without a LoginEvent constant, 3 for instance, is kept as
                  // unknown field 3 and leaves bit 0x04 clear, so the command then fails its
                  // required-field check.
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexUsers.LoginEvent.forNumber(rawValue) == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    event_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  // LoginType numbers without a constant, such as 11, go to the unknown fields
                  // under field 4, leaving this required field absent.
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexUsers.LoginType.forNumber(rawValue) == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    loginType_ = rawValue;
                  }
                  break;
                }
                case 42: {
                  bitField0_ |= 0x00000010;
                  // Reads a length varint and that many bytes; a zero length still sets the
                  // required bit.
                  userCode_ = input.readBytes();
                  break;
                }
                case 50: {
                  bitField0_ |= 0x00000020;
                  password_ = input.readBytes();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  // readUInt32 returns the 32 bits as an int, negative above 2^31 - 1.
                  rfidDevice_ = input.readUInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  timeout_ = input.readUInt32();
                  break;
                }
                default: {
                  // Unrecognized tags are stored and re-emitted by writeTo; a false return ends
                  // the loop.
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The failure carries this partly parsed command as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Also reached by a stream merge that completes, which has no return of its own.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation under the UserCommand class lock.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexUsers.UserCommand.class) {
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


    // @@protoc_insertion_point(class_scope:maxpbusers.UserCommand)
    private static final br.com.lantavex.LantavexUsers.UserCommand DEFAULT_INSTANCE;
    static {
      // Created and frozen before any other code can see it.
      DEFAULT_INSTANCE = new UserCommand();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexUsers.UserCommand getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserCommand> PARSER;

    public static com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserCommand> parser() {
      // Shares the parser created in the GET_PARSER case.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view implemented by UserCommand and its Builder.
   */
  public interface UserCommandOrBuilder extends
      // @@protoc_insertion_point(interface_extends:maxpbusers.UserCommand)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Device para o qual a mensagem foi gerada / destinada
     * </pre>
     *
     * <code>required uint64 deviceID = 1;</code>
     */
    boolean hasDeviceID();
    /**
     * <pre>
     * Device para o qual a mensagem foi gerada / destinada
     * </pre>
     *
     * <code>required uint64 deviceID = 1;</code>
     */
    long getDeviceID();

    /**
     * <pre>
     * Identificação do comando
     * </pre>
     *
     * <code>required uint64 commandID = 2;</code>
     */
    boolean hasCommandID();
    /**
     * <pre>
     * Identificação do comando
     * </pre>
     *
     * <code>required uint64 commandID = 2;</code>
     */
    long getCommandID();

    /**
     * <code>required .maxpbusers.LoginEvent event = 3;</code>
     */
    boolean hasEvent();
    /**
     * <code>required .maxpbusers.LoginEvent event = 3;</code>
     */
    br.com.lantavex.LantavexUsers.LoginEvent getEvent();

    /**
     * <code>required .maxpbusers.LoginType loginType = 4;</code>
     */
    boolean hasLoginType();
    /**
     * <code>required .maxpbusers.LoginType loginType = 4;</code>
     */
    br.com.lantavex.LantavexUsers.LoginType getLoginType();

    /**
     * <code>required bytes userCode = 5;</code>
     */
    boolean hasUserCode();
    /**
     * <code>required bytes userCode = 5;</code>
     */
    com.google.protobuf.ByteString getUserCode();

    /**
     * <pre>
     * Senha usada para logar o motorista
     * </pre>
     *
     * <code>optional bytes password = 6;</code>
     */
    boolean hasPassword();
    /**
     * <pre>
     * Senha usada para logar o motorista
     * </pre>
     *
     * <code>optional bytes password = 6;</code>
     */
    com.google.protobuf.ByteString getPassword();

    /**
     * <pre>
     * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
     * </pre>
     *
     * <code>optional uint32 rfidDevice = 7;</code>
     */
    boolean hasRfidDevice();
    /**
     * <pre>
     * Leitora de RFID que está sendo utilizada para realizar a identificação do usuário
     * </pre>
     *
     * <code>optional uint32 rfidDevice = 7;</code>
     */
    int getRfidDevice();

    /**
     * <pre>
     * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
     * </pre>
     *
     * <code>optional uint32 timeout = 8;</code>
     */
    boolean hasTimeout();
    /**
     * <pre>
     * Tempo de timeout para evento de LE_LOGIN_TIMEOUT
     * </pre>
     *
     * <code>optional uint32 timeout = 8;</code>
     */
    int getTimeout();
  }
  /**
   * <pre>
   * Comando para editar a lista de usuários cadastrados no dispositivo
   * </pre>
   *
   * Protobuf type {@code maxpbusers.UserLibrayEdit}
   */
  public static final class UserLibrayEdit extends
      com.google.protobuf.GeneratedMessageLite<
          UserLibrayEdit, UserLibrayEdit.Builder> implements
      // @@protoc_insertion_point(message_implements:maxpbusers.UserLibrayEdit)
      UserLibrayEditOrBuilder {
    /**
     * Each of the three lists starts as the shared unmodifiable empty list and is copied on its
     * first change by its own ensure method.
     */
    private UserLibrayEdit() {
      userAdd_ = emptyProtobufList();
      userReplace_ = emptyProtobufList();
      userDelete_ = emptyProtobufList();
    }
    /**
     * Tri-state validity cache; validity depends on every entry in all three lists.
     */
    private byte memoizedIsInitialized = -1;
    public static final int USERADD_FIELD_NUMBER = 1;
    /**
     * Entries for field 1 in the order added; no presence bit is kept, and an empty list writes
     * nothing.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexUsers.UserEntry> userAdd_;
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserAddList() {
      // Returns the internal list itself, which is frozen once the message is made immutable.
      return userAdd_;
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexUsers.UserEntryOrBuilder>
        getUserAddOrBuilderList() {
      return userAdd_;
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    public int getUserAddCount() {
      return userAdd_.size();
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntry getUserAdd(int index) {
      return userAdd_.get(index);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntryOrBuilder getUserAddOrBuilder(
        int index) {
      return userAdd_.get(index);
    }
    /**
     * Swaps a frozen or shared list for a modifiable copy before any change; each list has its own
     * ensure method, so changing userAdd_ never copies the other two.
     */
    private void ensureUserAddIsMutable() {
      if (!userAdd_.isModifiable()) {
        userAdd_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(userAdd_);
       }
    }

    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void setUserAdd(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      // Null is rejected before copying; List.set needs an index already in range.
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserAddIsMutable();
      userAdd_.set(index, value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void setUserAdd(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserAddIsMutable();
      // build() throws if the entry lacks userID, so no incomplete entry reaches the list.
      userAdd_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void addUserAdd(br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserAddIsMutable();
      userAdd_.add(value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void addUserAdd(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserAddIsMutable();
      // Inserts and shifts later entries up; index may equal the current size to append.
      userAdd_.add(index, value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void addUserAdd(
        br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserAddIsMutable();
      userAdd_.add(builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void addUserAdd(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserAddIsMutable();
      userAdd_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void addAllUserAdd(
        java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
      ensureUserAddIsMutable();
      // Appends values in iteration order after the existing entries.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, userAdd_);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void clearUserAdd() {
      // Swaps in the shared empty list, leaving lists handed out earlier intact.
      userAdd_ = emptyProtobufList();
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    private void removeUserAdd(int index) {
      // Index must be in range; later entries shift down by one.
      ensureUserAddIsMutable();
      userAdd_.remove(index);
    }

    public static final int USERREPLACE_FIELD_NUMBER = 2;
    /**
     * Entries for field 2, handled like userAdd_ but in a separate list.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexUsers.UserEntry> userReplace_;
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserReplaceList() {
      return userReplace_;
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexUsers.UserEntryOrBuilder>
        getUserReplaceOrBuilderList() {
      return userReplace_;
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    public int getUserReplaceCount() {
      return userReplace_.size();
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntry getUserReplace(int index) {
      return userReplace_.get(index);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntryOrBuilder getUserReplaceOrBuilder(
        int index) {
      return userReplace_.get(index);
    }
    /**
     * Copies userReplace_ only, and only when it is frozen or the shared empty list.
     */
    private void ensureUserReplaceIsMutable() {
      if (!userReplace_.isModifiable()) {
        userReplace_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(userReplace_);
       }
    }

    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void setUserReplace(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserReplaceIsMutable();
      userReplace_.set(index, value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void setUserReplace(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserReplaceIsMutable();
      userReplace_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void addUserReplace(br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserReplaceIsMutable();
      userReplace_.add(value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void addUserReplace(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserReplaceIsMutable();
      userReplace_.add(index, value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void addUserReplace(
        br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserReplaceIsMutable();
      userReplace_.add(builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void addUserReplace(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserReplaceIsMutable();
      userReplace_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void addAllUserReplace(
        java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
      ensureUserReplaceIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, userReplace_);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void clearUserReplace() {
      // Resets userReplace_ to the shared empty list without touching the other two lists.
      userReplace_ = emptyProtobufList();
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    private void removeUserReplace(int index) {
      ensureUserReplaceIsMutable();
      userReplace_.remove(index);
    }

    public static final int USERDELETE_FIELD_NUMBER = 3;
    /**
     * Entries for field 3; they are whole UserEntry messages, so each must carry userID to pass
     * validation.
     */
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexUsers.UserEntry> userDelete_;
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserDeleteList() {
      return userDelete_;
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexUsers.UserEntryOrBuilder>
        getUserDeleteOrBuilderList() {
      return userDelete_;
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    public int getUserDeleteCount() {
      return userDelete_.size();
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntry getUserDelete(int index) {
      return userDelete_.get(index);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    public br.com.lantavex.LantavexUsers.UserEntryOrBuilder getUserDeleteOrBuilder(
        int index) {
      return userDelete_.get(index);
    }
    /**
     * Copies userDelete_ only when it cannot be modified.
     */
    private void ensureUserDeleteIsMutable() {
      if (!userDelete_.isModifiable()) {
        userDelete_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(userDelete_);
       }
    }

    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void setUserDelete(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserDeleteIsMutable();
      userDelete_.set(index, value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void setUserDelete(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserDeleteIsMutable();
      userDelete_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void addUserDelete(br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserDeleteIsMutable();
      userDelete_.add(value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void addUserDelete(
        int index, br.com.lantavex.LantavexUsers.UserEntry value) {
      if (value == null) {
      throw new NullPointerException();
    }
    ensureUserDeleteIsMutable();
      userDelete_.add(index, value);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void addUserDelete(
        br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserDeleteIsMutable();
      userDelete_.add(builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void addUserDelete(
        int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
      ensureUserDeleteIsMutable();
      userDelete_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void addAllUserDelete(
        java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
      ensureUserDeleteIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, userDelete_);
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void clearUserDelete() {
      // Resets userDelete_ alone to the shared empty list.
      userDelete_ = emptyProtobufList();
    }
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    private void removeUserDelete(int index) {
      ensureUserDeleteIsMutable();
      userDelete_.remove(index);
    }

    /**
     * Writes all userAdd_ entries as field 1, then userReplace_ as field 2, then userDelete_ as
     * field 3, then unknown fields; this grouping is fixed here, whatever order the builder calls
     * came in.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      for (int i = 0; i < userAdd_.size(); i++) {
        output.writeMessage(1, userAdd_.get(i));
      }
      for (int i = 0; i < userReplace_.size(); i++) {
        output.writeMessage(2, userReplace_.get(i));
      }
      for (int i = 0; i < userDelete_.size(); i++) {
        output.writeMessage(3, userDelete_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each entry costs tag, length varint and entry size: one add and one delete, each holding
      // only userID 300, give 5 + 5 = 10 bytes.
      for (int i = 0; i < userAdd_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, userAdd_.get(i));
      }
      for (int i = 0; i < userReplace_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, userReplace_.get(i));
      }
      for (int i = 0; i < userDelete_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, userDelete_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing fails if any entry in any of the three lists lacks userID.
     */
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length, then one UserLibrayEdit of exactly that size.
     */
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserLibrayEdit parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder; all three lists start empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexUsers.UserLibrayEdit prototype) {
      // Merging a prototype appends its entries to each of the three matching lists.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * Comando para editar a lista de usuários cadastrados no dispositivo
     * </pre>
     *
     * Protobuf type {@code maxpbusers.UserLibrayEdit}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexUsers.UserLibrayEdit, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:maxpbusers.UserLibrayEdit)
        br.com.lantavex.LantavexUsers.UserLibrayEditOrBuilder {
      // Construct using br.com.lantavex.LantavexUsers.UserLibrayEdit.newBuilder()
      private Builder() {
        // Created only through newBuilder or toBuilder.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserAddList() {
        // Read-only view, so edits must go through the builder methods and copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getUserAddList());
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public int getUserAddCount() {
        return instance.getUserAddCount();
      }/**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public br.com.lantavex.LantavexUsers.UserEntry getUserAdd(int index) {
        return instance.getUserAdd(index);
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder setUserAdd(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        // Copies first, then replaces; null or a bad index throws after the copy.
        copyOnWrite();
        instance.setUserAdd(index, value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder setUserAdd(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        // The entry builder is built here and must have userID.
        instance.setUserAdd(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder addUserAdd(br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        // Appends to userAdd_; call order becomes wire order within field 1.
        instance.addUserAdd(value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder addUserAdd(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        instance.addUserAdd(index, value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder addUserAdd(
          br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUserAdd(builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder addUserAdd(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUserAdd(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder addAllUserAdd(
          java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
        copyOnWrite();
        // Adds to, rather than replaces, the existing userAdd_ entries.
        instance.addAllUserAdd(values);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder clearUserAdd() {
        copyOnWrite();
        // Clears userAdd_ only; the replace and delete lists keep their entries.
        instance.clearUserAdd();
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
       */
      public Builder removeUserAdd(int index) {
        copyOnWrite();
        // Removes one userAdd_ entry by position.
        instance.removeUserAdd(index);
        return this;
      }

      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserReplaceList() {
        // Read-only view of userReplace_.
        return java.util.Collections.unmodifiableList(
            instance.getUserReplaceList());
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public int getUserReplaceCount() {
        return instance.getUserReplaceCount();
      }/**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public br.com.lantavex.LantavexUsers.UserEntry getUserReplace(int index) {
        return instance.getUserReplace(index);
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder setUserReplace(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        // Same copy-then-replace as setUserAdd, applied to userReplace_.
        instance.setUserReplace(index, value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder setUserReplace(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.setUserReplace(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder addUserReplace(br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        // Appends to the field-2 list.
        instance.addUserReplace(value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder addUserReplace(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        instance.addUserReplace(index, value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder addUserReplace(
          br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUserReplace(builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder addUserReplace(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUserReplace(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder addAllUserReplace(
          java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
        copyOnWrite();
        // Appends all values to userReplace_.
        instance.addAllUserReplace(values);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder clearUserReplace() {
        copyOnWrite();
        // Empties userReplace_ only.
        instance.clearUserReplace();
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
       */
      public Builder removeUserReplace(int index) {
        copyOnWrite();
        instance.removeUserReplace(index);
        return this;
      }

      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public java.util.List<br.com.lantavex.LantavexUsers.UserEntry> getUserDeleteList() {
        // Read-only view of userDelete_.
        return java.util.Collections.unmodifiableList(
            instance.getUserDeleteList());
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public int getUserDeleteCount() {
        return instance.getUserDeleteCount();
      }/**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public br.com.lantavex.LantavexUsers.UserEntry getUserDelete(int index) {
        return instance.getUserDelete(index);
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder setUserDelete(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        // Copies, then replaces a position in userDelete_.
        instance.setUserDelete(index, value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder setUserDelete(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.setUserDelete(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder addUserDelete(br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        // Appends to userDelete_; written as field 3 after all add and replace entries.
        instance.addUserDelete(value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder addUserDelete(
          int index, br.com.lantavex.LantavexUsers.UserEntry value) {
        copyOnWrite();
        instance.addUserDelete(index, value);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder addUserDelete(
          br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUserDelete(builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder addUserDelete(
          int index, br.com.lantavex.LantavexUsers.UserEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addUserDelete(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder addAllUserDelete(
          java.lang.Iterable<? extends br.com.lantavex.LantavexUsers.UserEntry> values) {
        copyOnWrite();
        // Appends all values to userDelete_.
        instance.addAllUserDelete(values);
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder clearUserDelete() {
        copyOnWrite();
        // Empties userDelete_ only.
        instance.clearUserDelete();
        return this;
      }
      /**
       * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
       */
      public Builder removeUserDelete(int index) {
        copyOnWrite();
        // Removes one userDelete_ entry by position.
        instance.removeUserDelete(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:maxpbusers.UserLibrayEdit)
    }
    /**
     * Per-type operations for UserLibrayEdit: three list fields and no singular ones.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexUsers.UserLibrayEdit();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Scans userAdd_, then userReplace_, then userDelete_; the first entry without userID in
          // any list gives null, and three empty lists are valid.
          for (int i = 0; i < getUserAddCount(); i++) {
            if (!getUserAdd(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          for (int i = 0; i < getUserReplaceCount(); i++) {
            if (!getUserReplace(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          for (int i = 0; i < getUserDeleteCount(); i++) {
            if (!getUserDelete(i).isInitialized()) {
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
          // All three lists are frozen together so a built edit cannot change.
          userAdd_.makeImmutable();
          userReplace_.makeImmutable();
          userDelete_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexUsers.UserLibrayEdit other = (br.com.lantavex.LantavexUsers.UserLibrayEdit) arg1;
          // For a merge each list is extended by other's entries of the same kind: adds join adds,
          // replaces join replaces, deletes join deletes.
          userAdd_= visitor.visitList(userAdd_, other.userAdd_);
          userReplace_= visitor.visitList(userReplace_, other.userReplace_);
          userDelete_= visitor.visitList(userDelete_, other.userDelete_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; every occurrence appends one
        // entry to the matching list, so records of the three kinds may arrive interleaved and
        // still land in the right list.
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
                case 10: {
                  // A frozen list is copied before the first append.
                  if (!userAdd_.isModifiable()) {
                    userAdd_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(userAdd_);
                  }
                  // Decodes one UserEntry with its own parser; its userID is checked later by
                  // IS_INITIALIZED.
                  userAdd_.add(
                      input.readMessage(br.com.lantavex.LantavexUsers.UserEntry.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  if (!userReplace_.isModifiable()) {
                    userReplace_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(userReplace_);
                  }
                  userReplace_.add(
                      input.readMessage(br.com.lantavex.LantavexUsers.UserEntry.parser(), extensionRegistry));
                  break;
                }
                case 26: {
                  if (!userDelete_.isModifiable()) {
                    userDelete_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(userDelete_);
                  }
                  userDelete_.add(
                      input.readMessage(br.com.lantavex.LantavexUsers.UserEntry.parser(), extensionRegistry));
                  break;
                }
                default: {
                  // Unknown tags are kept for writeTo; a false return ends decoding.
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the error with this partly filled edit attached.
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
        case GET_PARSER: {
          // Lazy double-checked parser creation under the class lock.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexUsers.UserLibrayEdit.class) {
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


    // @@protoc_insertion_point(class_scope:maxpbusers.UserLibrayEdit)
    private static final br.com.lantavex.LantavexUsers.UserLibrayEdit DEFAULT_INSTANCE;
    static {
      // Frozen during class initialization with three empty lists.
      DEFAULT_INSTANCE = new UserLibrayEdit();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexUsers.UserLibrayEdit getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserLibrayEdit> PARSER;

    public static com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserLibrayEdit> parser() {
      // Returns the shared lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by UserLibrayEdit and its Builder.
   */
  public interface UserLibrayEditOrBuilder extends
      // @@protoc_insertion_point(interface_extends:maxpbusers.UserLibrayEdit)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    java.util.List<br.com.lantavex.LantavexUsers.UserEntry>
        getUserAddList();
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    br.com.lantavex.LantavexUsers.UserEntry getUserAdd(int index);
    /**
     * <code>repeated .maxpbusers.UserEntry userAdd = 1;</code>
     */
    int getUserAddCount();

    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    java.util.List<br.com.lantavex.LantavexUsers.UserEntry>
        getUserReplaceList();
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    br.com.lantavex.LantavexUsers.UserEntry getUserReplace(int index);
    /**
     * <code>repeated .maxpbusers.UserEntry userReplace = 2;</code>
     */
    int getUserReplaceCount();

    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    java.util.List<br.com.lantavex.LantavexUsers.UserEntry>
        getUserDeleteList();
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    br.com.lantavex.LantavexUsers.UserEntry getUserDelete(int index);
    /**
     * <code>repeated .maxpbusers.UserEntry userDelete = 3;</code>
     */
    int getUserDeleteCount();
  }

  /**
   * Protobuf type {@code maxpbusers.UserInfo}
   */
  public static final class UserInfo extends
      com.google.protobuf.GeneratedMessageLite<
          UserInfo, UserInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:maxpbusers.UserInfo)
      UserInfoOrBuilder {
    /**
     * No bytes fields, so nothing needs a non-null start value; every field starts at 0.
     */
    private UserInfo() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits: 0x01 userID, 0x02 loginType, 0x04 duration, 0x08 userType.
     */
    private int bitField0_;
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Required unsigned 64-bit value held in a signed long.
     */
    private long userID_;
    /**
     * <code>required uint64 userID = 1;</code>
     */
    public boolean hasUserID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 userID = 1;</code>
     */
    public long getUserID() {
      return userID_;
    }
    /**
     * <code>required uint64 userID = 1;</code>
     */
    private void setUserID(long value) {
      bitField0_ |= 0x00000001;
      userID_ = value;
    }
    /**
     * <code>required uint64 userID = 1;</code>
     */
    private void clearUserID() {
      bitField0_ = (bitField0_ & ~0x00000001);
      userID_ = 0L;
    }

    public static final int LOGINTYPE_FIELD_NUMBER = 2;
    /**
     * loginType is field 2 here, not field 5 as in UserEntry, so the two messages encode it under
     * different tags.
     */
    private int loginType_;
    /**
     * <code>optional .maxpbusers.LoginType loginType = 2;</code>
     */
    public boolean hasLoginType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 2;</code>
     */
    public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
      br.com.lantavex.LantavexUsers.LoginType result = br.com.lantavex.LantavexUsers.LoginType.forNumber(loginType_);
      // Unset or unknown falls back to LT_NONE.
      return result == null ? br.com.lantavex.LantavexUsers.LoginType.LT_NONE : result;
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 2;</code>
     */
    private void setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      loginType_ = value.getNumber();
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 2;</code>
     */
    private void clearLoginType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      loginType_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 3;
    /**
     * uint32 held in an int; values above 2^31 - 1 read back negative.
     */
    private int duration_;
    /**
     * <code>optional uint32 duration = 3;</code>
     */
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 duration = 3;</code>
     */
    public int getDuration() {
      // 0 when unset; hasDuration separates that from an explicit 0.
      return duration_;
    }
    /**
     * <code>optional uint32 duration = 3;</code>
     */
    private void setDuration(int value) {
      bitField0_ |= 0x00000004;
      duration_ = value;
    }
    /**
     * <code>optional uint32 duration = 3;</code>
     */
    private void clearDuration() {
      bitField0_ = (bitField0_ & ~0x00000004);
      duration_ = 0;
    }

    public static final int USERTYPE_FIELD_NUMBER = 4;
    /**
     * userType is field 4 here, not field 2 as in UserEntry.
     */
    private int userType_;
    /**
     * <code>optional .maxpbusers.UserType userType = 4;</code>
     */
    public boolean hasUserType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 4;</code>
     */
    public br.com.lantavex.LantavexUsers.UserType getUserType() {
      br.com.lantavex.LantavexUsers.UserType result = br.com.lantavex.LantavexUsers.UserType.forNumber(userType_);
      // The UT_DRIVER fallback also covers the unset case.
      return result == null ? br.com.lantavex.LantavexUsers.UserType.UT_DRIVER : result;
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 4;</code>
     */
    private void setUserType(br.com.lantavex.LantavexUsers.UserType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      userType_ = value.getNumber();
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 4;</code>
     */
    private void clearUserType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      userType_ = 0;
    }

    /**
     * Writes userID, loginType, duration and userType in field order when present, then unknown
     * fields.
     */
    public void writeTo(
        com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, userID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, loginType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, duration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeEnum(4, userType_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the sum of present field sizes; for example userID 1 and duration 3600 give 2 + 3 = 5
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, userID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, loginType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // 3600 exceeds 127 and so needs two varint bytes; with the tag this adds 3.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, duration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, userType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing fails without userID, the only required field.
     */
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder from the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexUsers.UserInfo prototype) {
      // Copies prototype's present fields into a new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code maxpbusers.UserInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexUsers.UserInfo, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:maxpbusers.UserInfo)
        br.com.lantavex.LantavexUsers.UserInfoOrBuilder {
      // Construct using br.com.lantavex.LantavexUsers.UserInfo.newBuilder()
      private Builder() {
        // Created only through newBuilder or toBuilder.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 userID = 1;</code>
       */
      public boolean hasUserID() {
        return instance.hasUserID();
      }
      /**
       * <code>required uint64 userID = 1;</code>
       */
      public long getUserID() {
        return instance.getUserID();
      }
      /**
       * <code>required uint64 userID = 1;</code>
       */
      public Builder setUserID(long value) {
        copyOnWrite();
        // Copies, then sets userID with its bit.
        instance.setUserID(value);
        return this;
      }
      /**
       * <code>required uint64 userID = 1;</code>
       */
      public Builder clearUserID() {
        copyOnWrite();
        instance.clearUserID();
        return this;
      }

      /**
       * <code>optional .maxpbusers.LoginType loginType = 2;</code>
       */
      public boolean hasLoginType() {
        return instance.hasLoginType();
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 2;</code>
       */
      public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
        return instance.getLoginType();
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 2;</code>
       */
      public Builder setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
        copyOnWrite();
        // A null argument throws after the copy.
        instance.setLoginType(value);
        return this;
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 2;</code>
       */
      public Builder clearLoginType() {
        copyOnWrite();
        instance.clearLoginType();
        return this;
      }

      /**
       * <code>optional uint32 duration = 3;</code>
       */
      public boolean hasDuration() {
        return instance.hasDuration();
      }
      /**
       * <code>optional uint32 duration = 3;</code>
       */
      public int getDuration() {
        return instance.getDuration();
      }
      /**
       * <code>optional uint32 duration = 3;</code>
       */
      public Builder setDuration(int value) {
        copyOnWrite();
        // Copies, then stores the int; it is encoded as unsigned later.
        instance.setDuration(value);
        return this;
      }
      /**
       * <code>optional uint32 duration = 3;</code>
       */
      public Builder clearDuration() {
        copyOnWrite();
        instance.clearDuration();
        return this;
      }

      /**
       * <code>optional .maxpbusers.UserType userType = 4;</code>
       */
      public boolean hasUserType() {
        return instance.hasUserType();
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 4;</code>
       */
      public br.com.lantavex.LantavexUsers.UserType getUserType() {
        return instance.getUserType();
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 4;</code>
       */
      public Builder setUserType(br.com.lantavex.LantavexUsers.UserType value) {
        copyOnWrite();
        // Accepts any UserType constant; the builder copies before storing its number.
        instance.setUserType(value);
        return this;
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 4;</code>
       */
      public Builder clearUserType() {
        copyOnWrite();
        instance.clearUserType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:maxpbusers.UserInfo)
    }
    /**
     * Per-type operations for UserInfo.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexUsers.UserInfo();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Only userID is required; loginType, duration and userType may all be absent.
          if (!hasUserID()) {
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
        // Nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexUsers.UserInfo other = (br.com.lantavex.LantavexUsers.UserInfo) arg1;
          // For a merge, fields present in other overwrite this one's, and the presence bits are
          // ORed below.
          userID_ = visitor.visitLong(hasUserID(), userID_,
              other.hasUserID(), other.userID_);
          loginType_ = visitor.visitInt(hasLoginType(), loginType_,
              other.hasLoginType(), other.loginType_);
          duration_ = visitor.visitInt(hasDuration(), duration_,
              other.hasDuration(), other.duration_);
          userType_ = visitor.visitInt(hasUserType(), userType_,
              other.hasUserType(), other.userType_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 8, 16, 24 and 32 are varint fields 1 to 4; the two enum fields check their numbers
        // before storing.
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
                case 8: {
                  bitField0_ |= 0x00000001;
                  userID_ = input.readUInt64();
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  // LoginType numbers without a constant go to unknown field 2.
                  if (br.com.lantavex.LantavexUsers.LoginType.forNumber(rawValue) == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    loginType_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // readUInt32 returns the raw 32 bits as an int.
                  duration_ = input.readUInt32();
                  break;
                }
                case 32: {
                  int rawValue = input.readEnum();
                  // UserType numbers above 10 go to unknown field 4, leaving hasUserType false.
                  if (br.com.lantavex.LantavexUsers.UserType.forNumber(rawValue) == null) {
                    super.mergeVarintField(4, rawValue);
                  } else {
                    bitField0_ |= 0x00000008;
                    userType_ = rawValue;
                  }
                  break;
                }
                default: {
                  // Unknown tags are kept for writeTo; a false return ends the loop.
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse failure with the partly filled UserInfo attached.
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
        case GET_PARSER: {
          // Double-checked lazy creation of the parser.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexUsers.UserInfo.class) {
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


    // @@protoc_insertion_point(class_scope:maxpbusers.UserInfo)
    private static final br.com.lantavex.LantavexUsers.UserInfo DEFAULT_INSTANCE;
    static {
      // Default instance created and frozen at class initialization.
      DEFAULT_INSTANCE = new UserInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexUsers.UserInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserInfo> PARSER;

    public static com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view implemented by UserInfo and its Builder.
   */
  public interface UserInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:maxpbusers.UserInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 userID = 1;</code>
     */
    boolean hasUserID();
    /**
     * <code>required uint64 userID = 1;</code>
     */
    long getUserID();

    /**
     * <code>optional .maxpbusers.LoginType loginType = 2;</code>
     */
    boolean hasLoginType();
    /**
     * <code>optional .maxpbusers.LoginType loginType = 2;</code>
     */
    br.com.lantavex.LantavexUsers.LoginType getLoginType();

    /**
     * <code>optional uint32 duration = 3;</code>
     */
    boolean hasDuration();
    /**
     * <code>optional uint32 duration = 3;</code>
     */
    int getDuration();

    /**
     * <code>optional .maxpbusers.UserType userType = 4;</code>
     */
    boolean hasUserType();
    /**
     * <code>optional .maxpbusers.UserType userType = 4;</code>
     */
    br.com.lantavex.LantavexUsers.UserType getUserType();
  }

  /**
   * Protobuf type {@code maxpbusers.UserEvents}
   */
  public static final class UserEvents extends
      com.google.protobuf.GeneratedMessageLite<
          UserEvents, UserEvents.Builder> implements
      // @@protoc_insertion_point(message_implements:maxpbusers.UserEvents)
      UserEventsOrBuilder {
    /**
     * Only userCode needs a non-null start; eventID starts at 0, which reads back as LE_LOGIN.
     */
    private UserEvents() {
      userCode_ = com.google.protobuf.ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits: 0x01 eventID, 0x02 userID, 0x04 loginType, 0x08 duration, 0x10 userType, 0x20
     * rfidDevice, 0x40 userCode, 0x80 timeout.
     */
    private int bitField0_;
    public static final int EVENTID_FIELD_NUMBER = 1;
    /**
     * Stores a LoginEvent number; 3 is never stored, since forNumber rejects it.
     */
    private int eventID_;
    /**
     * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
     */
    public boolean hasEventID() {
      // Bit 0x01; eventID is required together with userID.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
     */
    public br.com.lantavex.LantavexUsers.LoginEvent getEventID() {
      br.com.lantavex.LantavexUsers.LoginEvent result = br.com.lantavex.LantavexUsers.LoginEvent.forNumber(eventID_);
      // Unset falls back to LE_LOGIN, so hasEventID tells a sent LE_LOGIN from no event.
      return result == null ? br.com.lantavex.LantavexUsers.LoginEvent.LE_LOGIN : result;
    }
    /**
     * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
     */
    private void setEventID(br.com.lantavex.LantavexUsers.LoginEvent value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Stores the constant's number, for example 6 for LE_LOGOFF_OTHER_USER.
      eventID_ = value.getNumber();
    }
    /**
     * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
     */
    private void clearEventID() {
      bitField0_ = (bitField0_ & ~0x00000001);
      eventID_ = 0;
    }

    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * Required, and field 2 here rather than field 1 as in UserEntry and UserInfo; unsigned 64-bit
     * held in a long.
     */
    private long userID_;
    /**
     * <code>required uint64 userID = 2;</code>
     */
    public boolean hasUserID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 userID = 2;</code>
     */
    public long getUserID() {
      return userID_;
    }
    /**
     * <code>required uint64 userID = 2;</code>
     */
    private void setUserID(long value) {
      bitField0_ |= 0x00000002;
      userID_ = value;
    }
    /**
     * <code>required uint64 userID = 2;</code>
     */
    private void clearUserID() {
      bitField0_ = (bitField0_ & ~0x00000002);
      userID_ = 0L;
    }

    public static final int LOGINTYPE_FIELD_NUMBER = 3;
    /**
     * Optional LoginType under bit 0x04.
     */
    private int loginType_;
    /**
     * <code>optional .maxpbusers.LoginType loginType = 3;</code>
     */
    public boolean hasLoginType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 3;</code>
     */
    public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
      br.com.lantavex.LantavexUsers.LoginType result = br.com.lantavex.LantavexUsers.LoginType.forNumber(loginType_);
      return result == null ? br.com.lantavex.LantavexUsers.LoginType.LT_NONE : result;
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 3;</code>
     */
    private void setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      loginType_ = value.getNumber();
    }
    /**
     * <code>optional .maxpbusers.LoginType loginType = 3;</code>
     */
    private void clearLoginType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      loginType_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 4;
    /**
     * Optional uint32 in an int; values above 2^31 - 1 read back negative.
     */
    private int duration_;
    /**
     * <code>optional uint32 duration = 4;</code>
     */
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional uint32 duration = 4;</code>
     */
    public int getDuration() {
      return duration_;
    }
    /**
     * <code>optional uint32 duration = 4;</code>
     */
    private void setDuration(int value) {
      bitField0_ |= 0x00000008;
      duration_ = value;
    }
    /**
     * <code>optional uint32 duration = 4;</code>
     */
    private void clearDuration() {
      bitField0_ = (bitField0_ & ~0x00000008);
      duration_ = 0;
    }

    public static final int USERTYPE_FIELD_NUMBER = 5;
    /**
     * Optional UserType under bit 0x10.
     */
    private int userType_;
    /**
     * <code>optional .maxpbusers.UserType userType = 5;</code>
     */
    public boolean hasUserType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 5;</code>
     */
    public br.com.lantavex.LantavexUsers.UserType getUserType() {
      br.com.lantavex.LantavexUsers.UserType result = br.com.lantavex.LantavexUsers.UserType.forNumber(userType_);
      // Falls back to UT_DRIVER, as when the field is unset.
      return result == null ? br.com.lantavex.LantavexUsers.UserType.UT_DRIVER : result;
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 5;</code>
     */
    private void setUserType(br.com.lantavex.LantavexUsers.UserType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      userType_ = value.getNumber();
    }
    /**
     * <code>optional .maxpbusers.UserType userType = 5;</code>
     */
    private void clearUserType() {
      bitField0_ = (bitField0_ & ~0x00000010);
      userType_ = 0;
    }

    public static final int RFIDDEVICE_FIELD_NUMBER = 6;
    /**
     * Optional uint32 under bit 0x20.
     */
    private int rfidDevice_;
    /**
     * <code>optional uint32 rfidDevice = 6;</code>
     */
    public boolean hasRfidDevice() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint32 rfidDevice = 6;</code>
     */
    public int getRfidDevice() {
      return rfidDevice_;
    }
    /**
     * <code>optional uint32 rfidDevice = 6;</code>
     */
    private void setRfidDevice(int value) {
      bitField0_ |= 0x00000020;
      rfidDevice_ = value;
    }
    /**
     * <code>optional uint32 rfidDevice = 6;</code>
     */
    private void clearRfidDevice() {
      bitField0_ = (bitField0_ & ~0x00000020);
      rfidDevice_ = 0;
    }

    public static final int USERCODE_FIELD_NUMBER = 7;
    /**
     * Optional bytes under bit 0x40; starts as ByteString.EMPTY.
     */
    private com.google.protobuf.ByteString userCode_;
    /**
     * <code>optional bytes userCode = 7;</code>
     */
    public boolean hasUserCode() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional bytes userCode = 7;</code>
     */
    public com.google.protobuf.ByteString getUserCode() {
      return userCode_;
    }
    /**
     * <code>optional bytes userCode = 7;</code>
     */
    private void setUserCode(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      userCode_ = value;
    }
    /**
     * <code>optional bytes userCode = 7;</code>
     */
    private void clearUserCode() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // Restores ByteString.EMPTY from the default instance after clearing the bit.
      userCode_ = getDefaultInstance().getUserCode();
    }

    public static final int TIMEOUT_FIELD_NUMBER = 8;
    /**
     * Optional uint32 under bit 0x80.
     */
    private int timeout_;
    /**
     * <code>optional uint32 timeout = 8;</code>
     */
    public boolean hasTimeout() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 timeout = 8;</code>
     */
    public int getTimeout() {
      return timeout_;
    }
    /**
     * <code>optional uint32 timeout = 8;</code>
     */
    private void setTimeout(int value) {
      bitField0_ |= 0x00000080;
      timeout_ = value;
    }
    /**
     * <code>optional uint32 timeout = 8;</code>
     */
    private void clearTimeout() {
      bitField0_ = (bitField0_ & ~0x00000080);
      timeout_ = 0;
    }

    /**
     * Writes the eight fields in order 1 to 8 when present, eventID first, then unknown fields.
     */
    public void writeTo(
        com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, eventID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, userID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, loginType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, duration_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, userType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(6, rfidDevice_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, userCode_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(8, timeout_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the total; for example eventID LE_RELOGIN (7) and userID 300 give 2 + 3 = 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // An enum field costs tag plus varint: number 7 fits in one byte, so 2 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, eventID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, userID_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, loginType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, duration_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, userType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, rfidDevice_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, userCode_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, timeout_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing fails unless both eventID and userID are present; an event number of 3 leaves
     * eventID absent and so also fails.
     */
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length, then one UserEvents of exactly that size.
     */
    public static br.com.lantavex.LantavexUsers.UserEvents parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexUsers.UserEvents parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Empty builder from the default instance.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexUsers.UserEvents prototype) {
      // Copies prototype's present fields into a new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code maxpbusers.UserEvents}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexUsers.UserEvents, Builder>
        implements
        // @@protoc_insertion_point(builder_implements:maxpbusers.UserEvents)
        br.com.lantavex.LantavexUsers.UserEventsOrBuilder {
      // Construct using br.com.lantavex.LantavexUsers.UserEvents.newBuilder()
      private Builder() {
        // Created only through newBuilder or toBuilder.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
       */
      public boolean hasEventID() {
        return instance.hasEventID();
      }
      /**
       * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
       */
      public br.com.lantavex.LantavexUsers.LoginEvent getEventID() {
        return instance.getEventID();
      }
      /**
       * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
       */
      public Builder setEventID(br.com.lantavex.LantavexUsers.LoginEvent value) {
        copyOnWrite();
        // A null argument throws after the copy; otherwise the number and bit 0x01 are stored.
        instance.setEventID(value);
        return this;
      }
      /**
       * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
       */
      public Builder clearEventID() {
        copyOnWrite();
        instance.clearEventID();
        return this;
      }

      /**
       * <code>required uint64 userID = 2;</code>
       */
      public boolean hasUserID() {
        return instance.hasUserID();
      }
      /**
       * <code>required uint64 userID = 2;</code>
       */
      public long getUserID() {
        return instance.getUserID();
      }
      /**
       * <code>required uint64 userID = 2;</code>
       */
      public Builder setUserID(long value) {
        copyOnWrite();
        // Copies, then sets the required userID.
        instance.setUserID(value);
        return this;
      }
      /**
       * <code>required uint64 userID = 2;</code>
       */
      public Builder clearUserID() {
        copyOnWrite();
        instance.clearUserID();
        return this;
      }

      /**
       * <code>optional .maxpbusers.LoginType loginType = 3;</code>
       */
      public boolean hasLoginType() {
        return instance.hasLoginType();
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 3;</code>
       */
      public br.com.lantavex.LantavexUsers.LoginType getLoginType() {
        return instance.getLoginType();
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 3;</code>
       */
      public Builder setLoginType(br.com.lantavex.LantavexUsers.LoginType value) {
        copyOnWrite();
        // Copies, then stores the LoginType number.
        instance.setLoginType(value);
        return this;
      }
      /**
       * <code>optional .maxpbusers.LoginType loginType = 3;</code>
       */
      public Builder clearLoginType() {
        copyOnWrite();
        instance.clearLoginType();
        return this;
      }

      /**
       * <code>optional uint32 duration = 4;</code>
       */
      public boolean hasDuration() {
        return instance.hasDuration();
      }
      /**
       * <code>optional uint32 duration = 4;</code>
       */
      public int getDuration() {
        return instance.getDuration();
      }
      /**
       * <code>optional uint32 duration = 4;</code>
       */
      public Builder setDuration(int value) {
        copyOnWrite();
        // Stores the int unchanged; it is encoded as unsigned.
        instance.setDuration(value);
        return this;
      }
      /**
       * <code>optional uint32 duration = 4;</code>
       */
      public Builder clearDuration() {
        copyOnWrite();
        instance.clearDuration();
        return this;
      }

      /**
       * <code>optional .maxpbusers.UserType userType = 5;</code>
       */
      public boolean hasUserType() {
        return instance.hasUserType();
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 5;</code>
       */
      public br.com.lantavex.LantavexUsers.UserType getUserType() {
        return instance.getUserType();
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 5;</code>
       */
      public Builder setUserType(br.com.lantavex.LantavexUsers.UserType value) {
        copyOnWrite();
        // Copies, then stores the UserType number.
        instance.setUserType(value);
        return this;
      }
      /**
       * <code>optional .maxpbusers.UserType userType = 5;</code>
       */
      public Builder clearUserType() {
        copyOnWrite();
        instance.clearUserType();
        return this;
      }

      /**
       * <code>optional uint32 rfidDevice = 6;</code>
       */
      public boolean hasRfidDevice() {
        return instance.hasRfidDevice();
      }
      /**
       * <code>optional uint32 rfidDevice = 6;</code>
       */
      public int getRfidDevice() {
        return instance.getRfidDevice();
      }
      /**
       * <code>optional uint32 rfidDevice = 6;</code>
       */
      public Builder setRfidDevice(int value) {
        copyOnWrite();
        // Copies, then stores the int under bit 0x20.
        instance.setRfidDevice(value);
        return this;
      }
      /**
       * <code>optional uint32 rfidDevice = 6;</code>
       */
      public Builder clearRfidDevice() {
        copyOnWrite();
        instance.clearRfidDevice();
        return this;
      }

      /**
       * <code>optional bytes userCode = 7;</code>
       */
      public boolean hasUserCode() {
        return instance.hasUserCode();
      }
      /**
       * <code>optional bytes userCode = 7;</code>
       */
      public com.google.protobuf.ByteString getUserCode() {
        return instance.getUserCode();
      }
      /**
       * <code>optional bytes userCode = 7;</code>
       */
      public Builder setUserCode(com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Null throws; an empty ByteString marks the field present.
        instance.setUserCode(value);
        return this;
      }
      /**
       * <code>optional bytes userCode = 7;</code>
       */
      public Builder clearUserCode() {
        copyOnWrite();
        instance.clearUserCode();
        return this;
      }

      /**
       * <code>optional uint32 timeout = 8;</code>
       */
      public boolean hasTimeout() {
        return instance.hasTimeout();
      }
      /**
       * <code>optional uint32 timeout = 8;</code>
       */
      public int getTimeout() {
        return instance.getTimeout();
      }
      /**
       * <code>optional uint32 timeout = 8;</code>
       */
      public Builder setTimeout(int value) {
        copyOnWrite();
        // Copies, then stores timeout under bit 0x80.
        instance.setTimeout(value);
        return this;
      }
      /**
       * <code>optional uint32 timeout = 8;</code>
       */
      public Builder clearTimeout() {
        copyOnWrite();
        instance.clearTimeout();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:maxpbusers.UserEvents)
    }
    /**
     * Per-type operations for UserEvents.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexUsers.UserEvents();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // eventID is checked first, then userID; the six remaining fields are optional.
          if (!hasEventID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasUserID()) {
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
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexUsers.UserEvents other = (br.com.lantavex.LantavexUsers.UserEvents) arg1;
          // For a merge, fields present in other replace this one's; the presence bits are ORed
          // below.
          eventID_ = visitor.visitInt(hasEventID(), eventID_,
              other.hasEventID(), other.eventID_);
          userID_ = visitor.visitLong(hasUserID(), userID_,
              other.hasUserID(), other.userID_);
          loginType_ = visitor.visitInt(hasLoginType(), loginType_,
              other.hasLoginType(), other.loginType_);
          duration_ = visitor.visitInt(hasDuration(), duration_,
              other.hasDuration(), other.duration_);
          userType_ = visitor.visitInt(hasUserType(), userType_,
              other.hasUserType(), other.userType_);
          rfidDevice_ = visitor.visitInt(hasRfidDevice(), rfidDevice_,
              other.hasRfidDevice(), other.rfidDevice_);
          userCode_ = visitor.visitByteString(hasUserCode(), userCode_,
              other.hasUserCode(), other.userCode_);
          timeout_ = visitor.visitInt(hasTimeout(), timeout_,
              other.hasTimeout(), other.timeout_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Tags 8, 16, 24, 32, 40, 48 and 64 are varint fields 1 to 6 and 8, while 58 is
        // length-delimited field 7.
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
                case 8: {
                  // An event number LoginEvent lacks, 3 for example, becomes unknown field 1 and
                  // leaves the required eventID absent.
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexUsers.LoginEvent.forNumber(rawValue) == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    eventID_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  // readUInt64 keeps all 64 bits, so values above Long.MAX_VALUE read back
                  // negative.
                  userID_ = input.readUInt64();
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();
                  // LoginType numbers without a constant go to unknown field 3.
                  if (br.com.lantavex.LantavexUsers.LoginType.forNumber(rawValue) == null) {
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    loginType_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  duration_ = input.readUInt32();
                  break;
                }
                case 40: {
                  int rawValue = input.readEnum();
                  // UserType numbers without a constant go to unknown field 5.
                  if (br.com.lantavex.LantavexUsers.UserType.forNumber(rawValue) == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    userType_ = rawValue;
                  }
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  rfidDevice_ = input.readUInt32();
                  break;
                }
                case 58: {
                  bitField0_ |= 0x00000040;
                  // Length-prefixed bytes; a zero length still sets bit 0x40.
                  userCode_ = input.readBytes();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  timeout_ = input.readUInt32();
                  break;
                }
                default: {
                  // Unrecognized tags are kept; a false return ends decoding.
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the failure with this partly parsed event attached.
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
        case GET_PARSER: {
          // Lazy double-checked parser creation under the class lock.
          if (PARSER == null) {    synchronized (br.com.lantavex.LantavexUsers.UserEvents.class) {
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


    // @@protoc_insertion_point(class_scope:maxpbusers.UserEvents)
    private static final br.com.lantavex.LantavexUsers.UserEvents DEFAULT_INSTANCE;
    static {
      // Frozen default with eventID and userID unset.
      DEFAULT_INSTANCE = new UserEvents();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexUsers.UserEvents getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserEvents> PARSER;

    public static com.google.protobuf.Parser<br.com.lantavex.LantavexUsers.UserEvents> parser() {
      // Returns the shared parser created in GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by UserEvents and its Builder.
   */
  public interface UserEventsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:maxpbusers.UserEvents)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
     */
    boolean hasEventID();
    /**
     * <code>required .maxpbusers.LoginEvent eventID = 1;</code>
     */
    br.com.lantavex.LantavexUsers.LoginEvent getEventID();

    /**
     * <code>required uint64 userID = 2;</code>
     */
    boolean hasUserID();
    /**
     * <code>required uint64 userID = 2;</code>
     */
    long getUserID();

    /**
     * <code>optional .maxpbusers.LoginType loginType = 3;</code>
     */
    boolean hasLoginType();
    /**
     * <code>optional .maxpbusers.LoginType loginType = 3;</code>
     */
    br.com.lantavex.LantavexUsers.LoginType getLoginType();

    /**
     * <code>optional uint32 duration = 4;</code>
     */
    boolean hasDuration();
    /**
     * <code>optional uint32 duration = 4;</code>
     */
    int getDuration();

    /**
     * <code>optional .maxpbusers.UserType userType = 5;</code>
     */
    boolean hasUserType();
    /**
     * <code>optional .maxpbusers.UserType userType = 5;</code>
     */
    br.com.lantavex.LantavexUsers.UserType getUserType();

    /**
     * <code>optional uint32 rfidDevice = 6;</code>
     */
    boolean hasRfidDevice();
    /**
     * <code>optional uint32 rfidDevice = 6;</code>
     */
    int getRfidDevice();

    /**
     * <code>optional bytes userCode = 7;</code>
     */
    boolean hasUserCode();
    /**
     * <code>optional bytes userCode = 7;</code>
     */
    com.google.protobuf.ByteString getUserCode();

    /**
     * <code>optional uint32 timeout = 8;</code>
     */
    boolean hasTimeout();
    /**
     * <code>optional uint32 timeout = 8;</code>
     */
    int getTimeout();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
