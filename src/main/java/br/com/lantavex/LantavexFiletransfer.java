package br.com.lantavex;

/**
 * Holder for the file-transfer enums and message types. The private constructor keeps it from
 * being instantiated.
 */
public final class LantavexFiletransfer {
  private LantavexFiletransfer() {}
  /**
   * The registry is left unchanged because these types declare no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf enum {@code FileType}
   */
  public enum FileType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>FT_COMBINED = 0;</code>
     */
    FT_COMBINED(0),
    /**
     * <code>FT_FIRMWARE_APP = 1;</code>
     */
    FT_FIRMWARE_APP(1),
    /**
     * <code>FT_FIRMWARE_MODEM = 2;</code>
     */
    FT_FIRMWARE_MODEM(2),
    /**
     * <code>FT_BOOTLOADER = 3;</code>
     */
    FT_BOOTLOADER(3),
    /**
     * <code>FT_PROFILE = 4;</code>
     */
    FT_PROFILE(4),
    /**
     * <code>FT_DEFAULT_PROFILE = 5;</code>
     */
    FT_DEFAULT_PROFILE(5),
    /**
     * <code>FT_GEO_LIBRARY = 6;</code>
     */
    FT_GEO_LIBRARY(6),
    /**
     * <code>FT_AGPS = 7;</code>
     */
    FT_AGPS(7),
    /**
     * <code>FT_CAN_LIBRARY = 8;</code>
     */
    FT_CAN_LIBRARY(8),
    /**
     * <code>FT_ACTIONS2 = 14;</code>
     */
    FT_ACTIONS2(14),
    /**
     * <code>FT_USERS = 16;</code>
     */
    FT_USERS(16),
    /**
     * <code>FT_FENCES = 20;</code>
     */
    FT_FENCES(20),
    /**
     * <code>FT_LORA_COORDINATOR_CONFIG = 32;</code>
     */
    FT_LORA_COORDINATOR_CONFIG(32),
    /**
     * <code>FT_MAXIO_CONFIG = 33;</code>
     */
    FT_MAXIO_CONFIG(33),
    /**
     * <code>FT_LORA_ACTIONS = 34;</code>
     */
    FT_LORA_ACTIONS(34),
    /**
     * <code>FT_LORA_WAN_NETWORK = 35;</code>
     */
    FT_LORA_WAN_NETWORK(35),
    /**
     * <code>FT_LORA_COORDINATOR_CONFIG_MERGE = 36;</code>
     */
    FT_LORA_COORDINATOR_CONFIG_MERGE(36),
    /**
     * <code>FT_CUSTOM_REPORT_DATA = 37;</code>
     */
    FT_CUSTOM_REPORT_DATA(37),
    /**
     * <code>FT_RFU_01 = 38;</code>
     */
    FT_RFU_01(38),
    /**
     * <code>FT_RFU_02 = 39;</code>
     */
    FT_RFU_02(39),
    /**
     * <code>FT_RFU_03 = 40;</code>
     */
    FT_RFU_03(40),
    /**
     * <code>FT_RFU_04 = 41;</code>
     */
    FT_RFU_04(41),
    /**
     * <code>FT_RFU_05 = 42;</code>
     */
    FT_RFU_05(42),
    /**
     * <code>FT_A40A_FW = 60;</code>
     */
    FT_A40A_FW(60),
    /**
     * <code>FT_A40B_FW = 61;</code>
     */
    FT_A40B_FW(61),
    /**
     * <code>FT_MAXIO_FW = 62;</code>
     */
    FT_MAXIO_FW(62),
    /**
     * <code>FT_FINDER_FW = 63;</code>
     */
    FT_FINDER_FW(63),
    /**
     * <code>FT_ALL = 255;</code>
     */
    FT_ALL(255),
    /**
     * A constant added above also needs its case in forNumber and a matching _VALUE field. Without
     * the case, the parser treats its number as unknown.
     */
    ;

    /**
     * <code>FT_COMBINED = 0;</code>
     */
    public static final int FT_COMBINED_VALUE = 0;
    /**
     * <code>FT_FIRMWARE_APP = 1;</code>
     */
    public static final int FT_FIRMWARE_APP_VALUE = 1;
    /**
     * <code>FT_FIRMWARE_MODEM = 2;</code>
     */
    public static final int FT_FIRMWARE_MODEM_VALUE = 2;
    /**
     * <code>FT_BOOTLOADER = 3;</code>
     */
    public static final int FT_BOOTLOADER_VALUE = 3;
    /**
     * <code>FT_PROFILE = 4;</code>
     */
    public static final int FT_PROFILE_VALUE = 4;
    /**
     * <code>FT_DEFAULT_PROFILE = 5;</code>
     */
    public static final int FT_DEFAULT_PROFILE_VALUE = 5;
    /**
     * <code>FT_GEO_LIBRARY = 6;</code>
     */
    public static final int FT_GEO_LIBRARY_VALUE = 6;
    /**
     * <code>FT_AGPS = 7;</code>
     */
    public static final int FT_AGPS_VALUE = 7;
    /**
     * <code>FT_CAN_LIBRARY = 8;</code>
     */
    public static final int FT_CAN_LIBRARY_VALUE = 8;
    /**
     * <code>FT_ACTIONS2 = 14;</code>
     */
    public static final int FT_ACTIONS2_VALUE = 14;
    /**
     * <code>FT_USERS = 16;</code>
     */
    public static final int FT_USERS_VALUE = 16;
    /**
     * <code>FT_FENCES = 20;</code>
     */
    public static final int FT_FENCES_VALUE = 20;
    /**
     * <code>FT_LORA_COORDINATOR_CONFIG = 32;</code>
     */
    public static final int FT_LORA_COORDINATOR_CONFIG_VALUE = 32;
    /**
     * <code>FT_MAXIO_CONFIG = 33;</code>
     */
    public static final int FT_MAXIO_CONFIG_VALUE = 33;
    /**
     * <code>FT_LORA_ACTIONS = 34;</code>
     */
    public static final int FT_LORA_ACTIONS_VALUE = 34;
    /**
     * <code>FT_LORA_WAN_NETWORK = 35;</code>
     */
    public static final int FT_LORA_WAN_NETWORK_VALUE = 35;
    /**
     * <code>FT_LORA_COORDINATOR_CONFIG_MERGE = 36;</code>
     */
    public static final int FT_LORA_COORDINATOR_CONFIG_MERGE_VALUE = 36;
    /**
     * <code>FT_CUSTOM_REPORT_DATA = 37;</code>
     */
    public static final int FT_CUSTOM_REPORT_DATA_VALUE = 37;
    /**
     * <code>FT_RFU_01 = 38;</code>
     */
    public static final int FT_RFU_01_VALUE = 38;
    /**
     * <code>FT_RFU_02 = 39;</code>
     */
    public static final int FT_RFU_02_VALUE = 39;
    /**
     * <code>FT_RFU_03 = 40;</code>
     */
    public static final int FT_RFU_03_VALUE = 40;
    /**
     * <code>FT_RFU_04 = 41;</code>
     */
    public static final int FT_RFU_04_VALUE = 41;
    /**
     * <code>FT_RFU_05 = 42;</code>
     */
    public static final int FT_RFU_05_VALUE = 42;
    /**
     * <code>FT_A40A_FW = 60;</code>
     */
    public static final int FT_A40A_FW_VALUE = 60;
    /**
     * <code>FT_A40B_FW = 61;</code>
     */
    public static final int FT_A40B_FW_VALUE = 61;
    /**
     * <code>FT_MAXIO_FW = 62;</code>
     */
    public static final int FT_MAXIO_FW_VALUE = 62;
    /**
     * <code>FT_FINDER_FW = 63;</code>
     */
    public static final int FT_FINDER_FW_VALUE = 63;
    /**
     * <code>FT_ALL = 255;</code>
     */
    public static final int FT_ALL_VALUE = 255;


    /**
     * Returns the wire number, not ordinal(). FT_ACTIONS2 has ordinal 9 but number 14, so ordinals
     * must never be stored or sent.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static FileType valueOf(int value) {
      // Same result as forNumber, including null for an unlisted number.
      return forNumber(value);
    }

    /**
     * Numbers are sparse. 9–13, 15, 17–19, 21–31, 43–59, 64–254 and anything outside 0–255 have no
     * constant, and for those this returns null rather than throwing.
     */
    public static FileType forNumber(int value) {
      switch (value) {
        case 0: return FT_COMBINED;
        case 1: return FT_FIRMWARE_APP;
        case 2: return FT_FIRMWARE_MODEM;
        case 3: return FT_BOOTLOADER;
        case 4: return FT_PROFILE;
        case 5: return FT_DEFAULT_PROFILE;
        case 6: return FT_GEO_LIBRARY;
        case 7: return FT_AGPS;
        case 8: return FT_CAN_LIBRARY;
        case 14: return FT_ACTIONS2;
        case 16: return FT_USERS;
        case 20: return FT_FENCES;
        case 32: return FT_LORA_COORDINATOR_CONFIG;
        case 33: return FT_MAXIO_CONFIG;
        case 34: return FT_LORA_ACTIONS;
        case 35: return FT_LORA_WAN_NETWORK;
        case 36: return FT_LORA_COORDINATOR_CONFIG_MERGE;
        case 37: return FT_CUSTOM_REPORT_DATA;
        case 38: return FT_RFU_01;
        case 39: return FT_RFU_02;
        case 40: return FT_RFU_03;
        case 41: return FT_RFU_04;
        case 42: return FT_RFU_05;
        case 60: return FT_A40A_FW;
        case 61: return FT_A40B_FW;
        case 62: return FT_MAXIO_FW;
        case 63: return FT_FINDER_FW;
        case 255: return FT_ALL;
        default: return null;
      }
    }

    /**
     * Lets library code map wire numbers to constants, with the same null result as forNumber for
     * unlisted numbers.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<FileType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FileType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FileType>() {
            public FileType findValueByNumber(int number) {
              return FileType.forNumber(number);
            }
          };


    /**
     * The fixed wire number of each constant, given in its declaration.
     */
    private final int value;

    private FileType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code DownloadState}
   */
  public enum DownloadState
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DS_NONE = 0;</code>
     */
    DS_NONE(0),
    /**
     * <code>DS_QUEUED = 1;</code>
     */
    DS_QUEUED(1),
    /**
     * <code>DS_DOWNLOADING = 2;</code>
     */
    DS_DOWNLOADING(2),
    /**
     * <code>DS_CANCELED = 3;</code>
     */
    DS_CANCELED(3),
    /**
     * <code>DS_FINISHING = 4;</code>
     */
    DS_FINISHING(4),
    /**
     * <code>DS_FAILED_RETRIES = 5;</code>
     */
    DS_FAILED_RETRIES(5),
    /**
     * <code>DS_FAILED_SIZE = 6;</code>
     */
    DS_FAILED_SIZE(6),
    /**
     * <code>DS_FAILED_CRC = 7;</code>
     */
    DS_FAILED_CRC(7),
    /**
     * <code>DS_FAILED_VERSION = 8;</code>
     */
    DS_FAILED_VERSION(8),
    /**
     * <code>DS_APPLIED = 9;</code>
     */
    DS_APPLIED(9),
    /**
     * <code>DS_CANCELED_MULTIPLE_SOURCES = 10;</code>
     */
    DS_CANCELED_MULTIPLE_SOURCES(10),
    /**
     * <code>DS_FAILED_STORAGE_ERROR = 11;</code>
     */
    DS_FAILED_STORAGE_ERROR(11),
    /**
     * <code>DS_RFU_01 = 12;</code>
     */
    DS_RFU_01(12),
    /**
     * <code>DS_RFU_02 = 13;</code>
     */
    DS_RFU_02(13),
    /**
     * <code>DS_RFU_03 = 14;</code>
     */
    DS_RFU_03(14),
    /**
     * <code>DS_RFU_04 = 15;</code>
     */
    DS_RFU_04(15),
    /**
     * <code>DS_RFU_05 = 16;</code>
     */
    DS_RFU_05(16),
    /**
     * A constant added above also needs a case in forNumber, or the parser keeps its number as an
     * unknown field.
     */
    ;

    /**
     * <code>DS_NONE = 0;</code>
     */
    public static final int DS_NONE_VALUE = 0;
    /**
     * <code>DS_QUEUED = 1;</code>
     */
    public static final int DS_QUEUED_VALUE = 1;
    /**
     * <code>DS_DOWNLOADING = 2;</code>
     */
    public static final int DS_DOWNLOADING_VALUE = 2;
    /**
     * <code>DS_CANCELED = 3;</code>
     */
    public static final int DS_CANCELED_VALUE = 3;
    /**
     * <code>DS_FINISHING = 4;</code>
     */
    public static final int DS_FINISHING_VALUE = 4;
    /**
     * <code>DS_FAILED_RETRIES = 5;</code>
     */
    public static final int DS_FAILED_RETRIES_VALUE = 5;
    /**
     * <code>DS_FAILED_SIZE = 6;</code>
     */
    public static final int DS_FAILED_SIZE_VALUE = 6;
    /**
     * <code>DS_FAILED_CRC = 7;</code>
     */
    public static final int DS_FAILED_CRC_VALUE = 7;
    /**
     * <code>DS_FAILED_VERSION = 8;</code>
     */
    public static final int DS_FAILED_VERSION_VALUE = 8;
    /**
     * <code>DS_APPLIED = 9;</code>
     */
    public static final int DS_APPLIED_VALUE = 9;
    /**
     * <code>DS_CANCELED_MULTIPLE_SOURCES = 10;</code>
     */
    public static final int DS_CANCELED_MULTIPLE_SOURCES_VALUE = 10;
    /**
     * <code>DS_FAILED_STORAGE_ERROR = 11;</code>
     */
    public static final int DS_FAILED_STORAGE_ERROR_VALUE = 11;
    /**
     * <code>DS_RFU_01 = 12;</code>
     */
    public static final int DS_RFU_01_VALUE = 12;
    /**
     * <code>DS_RFU_02 = 13;</code>
     */
    public static final int DS_RFU_02_VALUE = 13;
    /**
     * <code>DS_RFU_03 = 14;</code>
     */
    public static final int DS_RFU_03_VALUE = 14;
    /**
     * <code>DS_RFU_04 = 15;</code>
     */
    public static final int DS_RFU_04_VALUE = 15;
    /**
     * <code>DS_RFU_05 = 16;</code>
     */
    public static final int DS_RFU_05_VALUE = 16;


    /**
     * Returns the wire number. Here ordinals happen to equal numbers, but only this value is used
     * for storage and writing.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DownloadState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 to 16 are contiguous. Any other number, negative ones included, returns null.
     */
    public static DownloadState forNumber(int value) {
      switch (value) {
        case 0: return DS_NONE;
        case 1: return DS_QUEUED;
        case 2: return DS_DOWNLOADING;
        case 3: return DS_CANCELED;
        case 4: return DS_FINISHING;
        case 5: return DS_FAILED_RETRIES;
        case 6: return DS_FAILED_SIZE;
        case 7: return DS_FAILED_CRC;
        case 8: return DS_FAILED_VERSION;
        case 9: return DS_APPLIED;
        case 10: return DS_CANCELED_MULTIPLE_SOURCES;
        case 11: return DS_FAILED_STORAGE_ERROR;
        case 12: return DS_RFU_01;
        case 13: return DS_RFU_02;
        case 14: return DS_RFU_03;
        case 15: return DS_RFU_04;
        case 16: return DS_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DownloadState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DownloadState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DownloadState>() {
            public DownloadState findValueByNumber(int number) {
              return DownloadState.forNumber(number);
            }
          };


    private final int value;

    private DownloadState(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf type {@code FileInfo}
   */
  public static final class FileInfo extends
      com.google.protobuf.GeneratedMessageLite<
          FileInfo, FileInfo.Builder> implements
      FileInfoOrBuilder {
    /**
     * Every field starts at its zero value with bitField0_ clear, so a new FileInfo has nothing
     * set and is incomplete until fileType is set.
     */
    private FileInfo() {
      fileType_ = 0;
      major_ = 0;
      minor_ = 0;
      patch_ = 0;
      build_ = 0L;
      fileID_ = 0L;
      fileCrc32_ = 0;
      fileSize_ = 0;
      downloadProgress_ = 0;
      downloadState_ = 0;
      isDiff_ = false;
      appliedDate_ = 0L;
      fileName_ = "";
    }
    /**
     * One presence bit per field, bit n-1 for field n. fileType is 0x1, and fileName, field 13, is
     * 1 << 12 = 0x1000.
     */
    private int bitField0_;
    public static final int FILETYPE_FIELD_NUMBER = 1;
    private int fileType_;
    /**
     * <code>required .FileType fileType = 1;</code>
     * @return Whether the fileType field is set.
     */
    @java.lang.Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .FileType fileType = 1;</code>
     * @return The fileType.
     */
    @java.lang.Override
    public br.com.lantavex.LantavexFiletransfer.FileType getFileType() {
      br.com.lantavex.LantavexFiletransfer.FileType result = br.com.lantavex.LantavexFiletransfer.FileType.forNumber(fileType_);
      // An unset fileType reads as FT_COMBINED, the same as an explicit 0. Only hasFileType tells
      // them apart.
      return result == null ? br.com.lantavex.LantavexFiletransfer.FileType.FT_COMBINED : result;
    }
    /**
     * <code>required .FileType fileType = 1;</code>
     * @param value The fileType to set.
     */
    private void setFileType(br.com.lantavex.LantavexFiletransfer.FileType value) {
      // null is rejected. clearFileType is the only way to unset the field.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // The constant's number is stored, not the constant, so parsing and writing deal only in
      // ints.
      fileType_ = value.getNumber();
    }
    /**
     * <code>required .FileType fileType = 1;</code>
     */
    private void clearFileType() {
      // Dropping the bit makes writeTo and getSerializedSize skip field 1. The value returns to 0
      // so the stored number stays a listed one.
      bitField0_ = (bitField0_ & ~0x00000001);
      fileType_ = 0;
    }

    public static final int MAJOR_FIELD_NUMBER = 2;
    private int major_;
    /**
     * <code>optional uint32 major = 2;</code>
     * @return Whether the major field is set.
     */
    @java.lang.Override
    public boolean hasMajor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional uint32 major = 2;</code>
     * @return The major.
     */
    @java.lang.Override
    public int getMajor() {
      return major_;
    }
    /**
     * <code>optional uint32 major = 2;</code>
     * @param value The major to set.
     */
    private void setMajor(int value) {
      bitField0_ |= 0x00000002;
      major_ = value;
    }
    /**
     * <code>optional uint32 major = 2;</code>
     */
    private void clearMajor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      major_ = 0;
    }

    public static final int MINOR_FIELD_NUMBER = 3;
    private int minor_;
    /**
     * <code>optional uint32 minor = 3;</code>
     * @return Whether the minor field is set.
     */
    @java.lang.Override
    public boolean hasMinor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 minor = 3;</code>
     * @return The minor.
     */
    @java.lang.Override
    public int getMinor() {
      return minor_;
    }
    /**
     * <code>optional uint32 minor = 3;</code>
     * @param value The minor to set.
     */
    private void setMinor(int value) {
      bitField0_ |= 0x00000004;
      minor_ = value;
    }
    /**
     * <code>optional uint32 minor = 3;</code>
     */
    private void clearMinor() {
      bitField0_ = (bitField0_ & ~0x00000004);
      minor_ = 0;
    }

    public static final int PATCH_FIELD_NUMBER = 4;
    private int patch_;
    /**
     * <code>optional uint32 patch = 4;</code>
     * @return Whether the patch field is set.
     */
    @java.lang.Override
    public boolean hasPatch() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional uint32 patch = 4;</code>
     * @return The patch.
     */
    @java.lang.Override
    public int getPatch() {
      return patch_;
    }
    /**
     * <code>optional uint32 patch = 4;</code>
     * @param value The patch to set.
     */
    private void setPatch(int value) {
      bitField0_ |= 0x00000008;
      patch_ = value;
    }
    /**
     * <code>optional uint32 patch = 4;</code>
     */
    private void clearPatch() {
      bitField0_ = (bitField0_ & ~0x00000008);
      patch_ = 0;
    }

    public static final int BUILD_FIELD_NUMBER = 5;
    private long build_;
    /**
     * <code>optional uint64 build = 5;</code>
     * @return Whether the build field is set.
     */
    @java.lang.Override
    public boolean hasBuild() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional uint64 build = 5;</code>
     * @return The build.
     */
    @java.lang.Override
    public long getBuild() {
      // uint64 is held in a Java long. Values of 2^63 and above read as negative;
      // Long.toUnsignedString shows the unsigned value.
      return build_;
    }
    /**
     * <code>optional uint64 build = 5;</code>
     * @param value The build to set.
     */
    private void setBuild(long value) {
      bitField0_ |= 0x00000010;
      build_ = value;
    }
    /**
     * <code>optional uint64 build = 5;</code>
     */
    private void clearBuild() {
      bitField0_ = (bitField0_ & ~0x00000010);
      build_ = 0L;
    }

    public static final int FILEID_FIELD_NUMBER = 6;
    private long fileID_;
    /**
     * <code>optional uint64 fileID = 6;</code>
     * @return Whether the fileID field is set.
     */
    @java.lang.Override
    public boolean hasFileID() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint64 fileID = 6;</code>
     * @return The fileID.
     */
    @java.lang.Override
    public long getFileID() {
      return fileID_;
    }
    /**
     * <code>optional uint64 fileID = 6;</code>
     * @param value The fileID to set.
     */
    private void setFileID(long value) {
      bitField0_ |= 0x00000020;
      fileID_ = value;
    }
    /**
     * <code>optional uint64 fileID = 6;</code>
     */
    private void clearFileID() {
      bitField0_ = (bitField0_ & ~0x00000020);
      fileID_ = 0L;
    }

    public static final int FILECRC32_FIELD_NUMBER = 7;
    private int fileCrc32_;
    /**
     * <code>optional uint32 fileCrc32 = 7;</code>
     * @return Whether the fileCrc32 field is set.
     */
    @java.lang.Override
    public boolean hasFileCrc32() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional uint32 fileCrc32 = 7;</code>
     * @return The fileCrc32.
     */
    @java.lang.Override
    public int getFileCrc32() {
      // uint32 is held in a Java int. Values of 2^31 and above read as negative; for example,
      // 0xFFFFFFFF reads as -1. Integer.toUnsignedLong gives back the unsigned value.
      return fileCrc32_;
    }
    /**
     * <code>optional uint32 fileCrc32 = 7;</code>
     * @param value The fileCrc32 to set.
     */
    private void setFileCrc32(int value) {
      bitField0_ |= 0x00000040;
      fileCrc32_ = value;
    }
    /**
     * <code>optional uint32 fileCrc32 = 7;</code>
     */
    private void clearFileCrc32() {
      bitField0_ = (bitField0_ & ~0x00000040);
      fileCrc32_ = 0;
    }

    public static final int FILESIZE_FIELD_NUMBER = 8;
    private int fileSize_;
    /**
     * <code>optional uint32 fileSize = 8;</code>
     * @return Whether the fileSize field is set.
     */
    @java.lang.Override
    public boolean hasFileSize() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 fileSize = 8;</code>
     * @return The fileSize.
     */
    @java.lang.Override
    public int getFileSize() {
      // uint32 in an int: a size of 3000000000 reads as -1294967296. Use Integer.toUnsignedLong
      // before any arithmetic or comparison.
      return fileSize_;
    }
    /**
     * <code>optional uint32 fileSize = 8;</code>
     * @param value The fileSize to set.
     */
    private void setFileSize(int value) {
      bitField0_ |= 0x00000080;
      fileSize_ = value;
    }
    /**
     * <code>optional uint32 fileSize = 8;</code>
     */
    private void clearFileSize() {
      bitField0_ = (bitField0_ & ~0x00000080);
      fileSize_ = 0;
    }

    public static final int DOWNLOADPROGRESS_FIELD_NUMBER = 9;
    private int downloadProgress_;
    /**
     * <code>optional uint32 downloadProgress = 9;</code>
     * @return Whether the downloadProgress field is set.
     */
    @java.lang.Override
    public boolean hasDownloadProgress() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional uint32 downloadProgress = 9;</code>
     * @return The downloadProgress.
     */
    @java.lang.Override
    public int getDownloadProgress() {
      return downloadProgress_;
    }
    /**
     * <code>optional uint32 downloadProgress = 9;</code>
     * @param value The downloadProgress to set.
     */
    private void setDownloadProgress(int value) {
      bitField0_ |= 0x00000100;
      downloadProgress_ = value;
    }
    /**
     * <code>optional uint32 downloadProgress = 9;</code>
     */
    private void clearDownloadProgress() {
      bitField0_ = (bitField0_ & ~0x00000100);
      downloadProgress_ = 0;
    }

    public static final int DOWNLOADSTATE_FIELD_NUMBER = 10;
    private int downloadState_;
    /**
     * <code>optional .DownloadState downloadState = 10;</code>
     * @return Whether the downloadState field is set.
     */
    @java.lang.Override
    public boolean hasDownloadState() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional .DownloadState downloadState = 10;</code>
     * @return The downloadState.
     */
    @java.lang.Override
    public br.com.lantavex.LantavexFiletransfer.DownloadState getDownloadState() {
      br.com.lantavex.LantavexFiletransfer.DownloadState result = br.com.lantavex.LantavexFiletransfer.DownloadState.forNumber(downloadState_);
      // An unset downloadState reads as DS_NONE, the same as an explicit 0. Check hasDownloadState
      // to tell them apart.
      return result == null ? br.com.lantavex.LantavexFiletransfer.DownloadState.DS_NONE : result;
    }
    /**
     * <code>optional .DownloadState downloadState = 10;</code>
     * @param value The downloadState to set.
     */
    private void setDownloadState(br.com.lantavex.LantavexFiletransfer.DownloadState value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      downloadState_ = value.getNumber();
    }
    /**
     * <code>optional .DownloadState downloadState = 10;</code>
     */
    private void clearDownloadState() {
      bitField0_ = (bitField0_ & ~0x00000200);
      downloadState_ = 0;
    }

    public static final int ISDIFF_FIELD_NUMBER = 11;
    private boolean isDiff_;
    /**
     * <code>optional bool isDiff = 11;</code>
     * @return Whether the isDiff field is set.
     */
    @java.lang.Override
    public boolean hasIsDiff() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional bool isDiff = 11;</code>
     * @return The isDiff.
     */
    @java.lang.Override
    public boolean getIsDiff() {
      return isDiff_;
    }
    /**
     * <code>optional bool isDiff = 11;</code>
     * @param value The isDiff to set.
     */
    private void setIsDiff(boolean value) {
      bitField0_ |= 0x00000400;
      isDiff_ = value;
    }
    /**
     * <code>optional bool isDiff = 11;</code>
     */
    private void clearIsDiff() {
      bitField0_ = (bitField0_ & ~0x00000400);
      isDiff_ = false;
    }

    public static final int APPLIEDDATE_FIELD_NUMBER = 12;
    private long appliedDate_;
    /**
     * <code>optional uint64 appliedDate = 12;</code>
     * @return Whether the appliedDate field is set.
     */
    @java.lang.Override
    public boolean hasAppliedDate() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional uint64 appliedDate = 12;</code>
     * @return The appliedDate.
     */
    @java.lang.Override
    public long getAppliedDate() {
      return appliedDate_;
    }
    /**
     * <code>optional uint64 appliedDate = 12;</code>
     * @param value The appliedDate to set.
     */
    private void setAppliedDate(long value) {
      bitField0_ |= 0x00000800;
      appliedDate_ = value;
    }
    /**
     * <code>optional uint64 appliedDate = 12;</code>
     */
    private void clearAppliedDate() {
      bitField0_ = (bitField0_ & ~0x00000800);
      appliedDate_ = 0L;
    }

    public static final int FILENAME_FIELD_NUMBER = 13;
    private java.lang.String fileName_;
    /**
     * <code>optional string fileName = 13;</code>
     * @return Whether the fileName field is set.
     */
    @java.lang.Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string fileName = 13;</code>
     * @return The fileName.
     */
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <code>optional string fileName = 13;</code>
     * @return The bytes for fileName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      // A new ByteString is encoded from the stored String on every call. Callers that need the
      // bytes repeatedly should keep the result.
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <code>optional string fileName = 13;</code>
     * @param value The fileName to set.
     */
    private void setFileName(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00001000;
      fileName_ = value;
    }
    /**
     * <code>optional string fileName = 13;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00001000);
      // Resets to the default instance's value, which the constructor sets to the empty string.
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <code>optional string fileName = 13;</code>
     * @param value The bytes for fileName to set.
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00001000;
      // The bytes are decoded to a String on the way in. The String is what gets stored and later
      // written.
      fileName_ = value.toStringUtf8();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, fileType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, major_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, minor_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, patch_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeUInt64(5, build_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt64(6, fileID_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // writeUInt32 keeps the 32-bit pattern, so a negative int goes out as its unsigned value.
        output.writeUInt32(7, fileCrc32_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(8, fileSize_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeUInt32(9, downloadProgress_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeEnum(10, downloadState_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBool(11, isDiff_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeUInt64(12, appliedDate_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(13, getFileName());
      }
      // Unknown fields are written last, after the known fields, which go out in field-number
      // order.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means the size has not yet been computed. Once computed it is reused, so this method
      // and writeTo must test the same bits and count the same fields in the same way.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, fileType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, major_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, minor_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, patch_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(5, build_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(6, fileID_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, fileCrc32_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, fileSize_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, downloadProgress_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(10, downloadState_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, isDiff_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(12, appliedDate_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(13, getFileName());
      }
      // Unknown fields, including unlisted enum numbers kept by the parser, are counted so the
      // total matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // These parse methods also run the required-field check, so input without fileType is
      // rejected with InvalidProtocolBufferException.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix before the message, so several FileInfo messages can follow
      // one another in one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Every builder starts from the frozen default instance. copyOnWrite gives it a private copy
      // before the first change.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexFiletransfer.FileInfo prototype) {
      // The prototype's set fields are merged over the empty default, giving a builder with the
      // same values and presence bits.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FileInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexFiletransfer.FileInfo, Builder>
        implements
        br.com.lantavex.LantavexFiletransfer.FileInfoOrBuilder {
      // Construct using br.com.lantavex.LantavexFiletransfer.FileInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required .FileType fileType = 1;</code>
       * @return Whether the fileType field is set.
       */
      @java.lang.Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <code>required .FileType fileType = 1;</code>
       * @return The fileType.
       */
      @java.lang.Override
      public br.com.lantavex.LantavexFiletransfer.FileType getFileType() {
        return instance.getFileType();
      }
      /**
       * <code>required .FileType fileType = 1;</code>
       * @param value The fileType to set.
       * @return This builder for chaining.
       */
      public Builder setFileType(br.com.lantavex.LantavexFiletransfer.FileType value) {
        // copyOnWrite comes first so that the shared default or an already built message is never
        // changed. Only then is the field set.
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <code>required .FileType fileType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <code>optional uint32 major = 2;</code>
       * @return Whether the major field is set.
       */
      @java.lang.Override
      public boolean hasMajor() {
        return instance.hasMajor();
      }
      /**
       * <code>optional uint32 major = 2;</code>
       * @return The major.
       */
      @java.lang.Override
      public int getMajor() {
        return instance.getMajor();
      }
      /**
       * <code>optional uint32 major = 2;</code>
       * @param value The major to set.
       * @return This builder for chaining.
       */
      public Builder setMajor(int value) {
        copyOnWrite();
        instance.setMajor(value);
        return this;
      }
      /**
       * <code>optional uint32 major = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMajor() {
        copyOnWrite();
        instance.clearMajor();
        return this;
      }

      /**
       * <code>optional uint32 minor = 3;</code>
       * @return Whether the minor field is set.
       */
      @java.lang.Override
      public boolean hasMinor() {
        return instance.hasMinor();
      }
      /**
       * <code>optional uint32 minor = 3;</code>
       * @return The minor.
       */
      @java.lang.Override
      public int getMinor() {
        return instance.getMinor();
      }
      /**
       * <code>optional uint32 minor = 3;</code>
       * @param value The minor to set.
       * @return This builder for chaining.
       */
      public Builder setMinor(int value) {
        copyOnWrite();
        instance.setMinor(value);
        return this;
      }
      /**
       * <code>optional uint32 minor = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinor() {
        copyOnWrite();
        instance.clearMinor();
        return this;
      }

      /**
       * <code>optional uint32 patch = 4;</code>
       * @return Whether the patch field is set.
       */
      @java.lang.Override
      public boolean hasPatch() {
        return instance.hasPatch();
      }
      /**
       * <code>optional uint32 patch = 4;</code>
       * @return The patch.
       */
      @java.lang.Override
      public int getPatch() {
        return instance.getPatch();
      }
      /**
       * <code>optional uint32 patch = 4;</code>
       * @param value The patch to set.
       * @return This builder for chaining.
       */
      public Builder setPatch(int value) {
        copyOnWrite();
        instance.setPatch(value);
        return this;
      }
      /**
       * <code>optional uint32 patch = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPatch() {
        copyOnWrite();
        instance.clearPatch();
        return this;
      }

      /**
       * <code>optional uint64 build = 5;</code>
       * @return Whether the build field is set.
       */
      @java.lang.Override
      public boolean hasBuild() {
        return instance.hasBuild();
      }
      /**
       * <code>optional uint64 build = 5;</code>
       * @return The build.
       */
      @java.lang.Override
      public long getBuild() {
        return instance.getBuild();
      }
      /**
       * <code>optional uint64 build = 5;</code>
       * @param value The build to set.
       * @return This builder for chaining.
       */
      public Builder setBuild(long value) {
        copyOnWrite();
        instance.setBuild(value);
        return this;
      }
      /**
       * <code>optional uint64 build = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearBuild() {
        copyOnWrite();
        instance.clearBuild();
        return this;
      }

      /**
       * <code>optional uint64 fileID = 6;</code>
       * @return Whether the fileID field is set.
       */
      @java.lang.Override
      public boolean hasFileID() {
        return instance.hasFileID();
      }
      /**
       * <code>optional uint64 fileID = 6;</code>
       * @return The fileID.
       */
      @java.lang.Override
      public long getFileID() {
        return instance.getFileID();
      }
      /**
       * <code>optional uint64 fileID = 6;</code>
       * @param value The fileID to set.
       * @return This builder for chaining.
       */
      public Builder setFileID(long value) {
        copyOnWrite();
        instance.setFileID(value);
        return this;
      }
      /**
       * <code>optional uint64 fileID = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileID() {
        copyOnWrite();
        instance.clearFileID();
        return this;
      }

      /**
       * <code>optional uint32 fileCrc32 = 7;</code>
       * @return Whether the fileCrc32 field is set.
       */
      @java.lang.Override
      public boolean hasFileCrc32() {
        return instance.hasFileCrc32();
      }
      /**
       * <code>optional uint32 fileCrc32 = 7;</code>
       * @return The fileCrc32.
       */
      @java.lang.Override
      public int getFileCrc32() {
        return instance.getFileCrc32();
      }
      /**
       * <code>optional uint32 fileCrc32 = 7;</code>
       * @param value The fileCrc32 to set.
       * @return This builder for chaining.
       */
      public Builder setFileCrc32(int value) {
        copyOnWrite();
        instance.setFileCrc32(value);
        return this;
      }
      /**
       * <code>optional uint32 fileCrc32 = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileCrc32() {
        copyOnWrite();
        instance.clearFileCrc32();
        return this;
      }

      /**
       * <code>optional uint32 fileSize = 8;</code>
       * @return Whether the fileSize field is set.
       */
      @java.lang.Override
      public boolean hasFileSize() {
        return instance.hasFileSize();
      }
      /**
       * <code>optional uint32 fileSize = 8;</code>
       * @return The fileSize.
       */
      @java.lang.Override
      public int getFileSize() {
        return instance.getFileSize();
      }
      /**
       * <code>optional uint32 fileSize = 8;</code>
       * @param value The fileSize to set.
       * @return This builder for chaining.
       */
      public Builder setFileSize(int value) {
        copyOnWrite();
        instance.setFileSize(value);
        return this;
      }
      /**
       * <code>optional uint32 fileSize = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileSize() {
        copyOnWrite();
        instance.clearFileSize();
        return this;
      }

      /**
       * <code>optional uint32 downloadProgress = 9;</code>
       * @return Whether the downloadProgress field is set.
       */
      @java.lang.Override
      public boolean hasDownloadProgress() {
        return instance.hasDownloadProgress();
      }
      /**
       * <code>optional uint32 downloadProgress = 9;</code>
       * @return The downloadProgress.
       */
      @java.lang.Override
      public int getDownloadProgress() {
        return instance.getDownloadProgress();
      }
      /**
       * <code>optional uint32 downloadProgress = 9;</code>
       * @param value The downloadProgress to set.
       * @return This builder for chaining.
       */
      public Builder setDownloadProgress(int value) {
        copyOnWrite();
        instance.setDownloadProgress(value);
        return this;
      }
      /**
       * <code>optional uint32 downloadProgress = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearDownloadProgress() {
        copyOnWrite();
        instance.clearDownloadProgress();
        return this;
      }

      /**
       * <code>optional .DownloadState downloadState = 10;</code>
       * @return Whether the downloadState field is set.
       */
      @java.lang.Override
      public boolean hasDownloadState() {
        return instance.hasDownloadState();
      }
      /**
       * <code>optional .DownloadState downloadState = 10;</code>
       * @return The downloadState.
       */
      @java.lang.Override
      public br.com.lantavex.LantavexFiletransfer.DownloadState getDownloadState() {
        return instance.getDownloadState();
      }
      /**
       * <code>optional .DownloadState downloadState = 10;</code>
       * @param value The downloadState to set.
       * @return This builder for chaining.
       */
      public Builder setDownloadState(br.com.lantavex.LantavexFiletransfer.DownloadState value) {
        copyOnWrite();
        instance.setDownloadState(value);
        return this;
      }
      /**
       * <code>optional .DownloadState downloadState = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearDownloadState() {
        copyOnWrite();
        instance.clearDownloadState();
        return this;
      }

      /**
       * <code>optional bool isDiff = 11;</code>
       * @return Whether the isDiff field is set.
       */
      @java.lang.Override
      public boolean hasIsDiff() {
        return instance.hasIsDiff();
      }
      /**
       * <code>optional bool isDiff = 11;</code>
       * @return The isDiff.
       */
      @java.lang.Override
      public boolean getIsDiff() {
        return instance.getIsDiff();
      }
      /**
       * <code>optional bool isDiff = 11;</code>
       * @param value The isDiff to set.
       * @return This builder for chaining.
       */
      public Builder setIsDiff(boolean value) {
        copyOnWrite();
        instance.setIsDiff(value);
        return this;
      }
      /**
       * <code>optional bool isDiff = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsDiff() {
        copyOnWrite();
        instance.clearIsDiff();
        return this;
      }

      /**
       * <code>optional uint64 appliedDate = 12;</code>
       * @return Whether the appliedDate field is set.
       */
      @java.lang.Override
      public boolean hasAppliedDate() {
        return instance.hasAppliedDate();
      }
      /**
       * <code>optional uint64 appliedDate = 12;</code>
       * @return The appliedDate.
       */
      @java.lang.Override
      public long getAppliedDate() {
        return instance.getAppliedDate();
      }
      /**
       * <code>optional uint64 appliedDate = 12;</code>
       * @param value The appliedDate to set.
       * @return This builder for chaining.
       */
      public Builder setAppliedDate(long value) {
        copyOnWrite();
        instance.setAppliedDate(value);
        return this;
      }
      /**
       * <code>optional uint64 appliedDate = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppliedDate() {
        copyOnWrite();
        instance.clearAppliedDate();
        return this;
      }

      /**
       * <code>optional string fileName = 13;</code>
       * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <code>optional string fileName = 13;</code>
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <code>optional string fileName = 13;</code>
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <code>optional string fileName = 13;</code>
       * @param value The fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <code>optional string fileName = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <code>optional string fileName = 13;</code>
       * @param value The bytes for fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }
    }
    /**
     * Cache for the required-field check: -1 not yet checked, 0 a required field is missing, 1 all
     * present.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        // Supplies the blank instance that copyOnWrite and parsing fill in.
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexFiletransfer.FileInfo();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          // Cached answer: 1 means passed and 0 means failed, so the fields are not rechecked.
          // Success is returned as the non-null DEFAULT_INSTANCE and failure as null.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 says whether the result may be cached. When it is false, the check runs again on
          // every call.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // fileType is FileInfo's only required field. The other twelve may all be absent.
          if (!hasFileType()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: every field is a primitive, a String or an enum stored as an int.
        case MAKE_IMMUTABLE: {
          return null;
        }
        // Each request gets a new Builder over the default instance.
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          br.com.lantavex.LantavexFiletransfer.FileInfo other = (br.com.lantavex.LantavexFiletransfer.FileInfo) arg1;
          // Each visit call receives both presence flags. On a merge, other's value is taken only
          // where other has the field set; otherwise this message keeps its own value.
          fileType_ = visitor.visitInt(hasFileType(), fileType_,
              other.hasFileType(), other.fileType_);
          major_ = visitor.visitInt(
              hasMajor(), major_,
              other.hasMajor(), other.major_);
          minor_ = visitor.visitInt(
              hasMinor(), minor_,
              other.hasMinor(), other.minor_);
          patch_ = visitor.visitInt(
              hasPatch(), patch_,
              other.hasPatch(), other.patch_);
          build_ = visitor.visitLong(
              hasBuild(), build_,
              other.hasBuild(), other.build_);
          fileID_ = visitor.visitLong(
              hasFileID(), fileID_,
              other.hasFileID(), other.fileID_);
          fileCrc32_ = visitor.visitInt(
              hasFileCrc32(), fileCrc32_,
              other.hasFileCrc32(), other.fileCrc32_);
          fileSize_ = visitor.visitInt(
              hasFileSize(), fileSize_,
              other.hasFileSize(), other.fileSize_);
          downloadProgress_ = visitor.visitInt(
              hasDownloadProgress(), downloadProgress_,
              other.hasDownloadProgress(), other.downloadProgress_);
          downloadState_ = visitor.visitInt(hasDownloadState(), downloadState_,
              other.hasDownloadState(), other.downloadState_);
          isDiff_ = visitor.visitBoolean(
              hasIsDiff(), isDiff_,
              other.hasIsDiff(), other.isDiff_);
          appliedDate_ = visitor.visitLong(
              hasAppliedDate(), appliedDate_,
              other.hasAppliedDate(), other.appliedDate_);
          fileName_ = visitor.visitString(
              hasFileName(), fileName_,
              other.hasFileName(), other.fileName_);
          // Presence bits are ORed in only when merging, so a field set in either message counts
          // as set afterwards. Any other visitor leaves this message's bits as they were.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 once the input is exhausted, which ends the loop.
                case 0:
                  done = true;
                  break;
                default: {
                  // Fields this message does not know are kept for writeTo. A false result marks
                  // an end-group tag, which also ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint. The enum
                // number is read raw and mapped below.
                case 8: {
                  int rawValue = input.readEnum();
                  br.com.lantavex.LantavexFiletransfer.FileType value = br.com.lantavex.LantavexFiletransfer.FileType.forNumber(rawValue);
                  if (value == null) {
                    // A number that FileType does not list is not dropped. It is stored as an
                    // unknown varint under field 1, so writeTo emits it again unchanged. The
                    // presence bit stays clear, so hasFileType is false and the required-field
                    // check below fails for this message.
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    // Only numbers that map to a FileType constant are stored here. The setter,
                    // clear, constructor and merge paths also store only listed numbers, so
                    // fileType_ always holds one of them.
                    fileType_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  major_ = input.readUInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  minor_ = input.readUInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  patch_ = input.readUInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  build_ = input.readUInt64();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  fileID_ = input.readUInt64();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  fileCrc32_ = input.readUInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  fileSize_ = input.readUInt32();
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000100;
                  downloadProgress_ = input.readUInt32();
                  break;
                }
                case 80: {
                  int rawValue = input.readEnum();
                  br.com.lantavex.LantavexFiletransfer.DownloadState value = br.com.lantavex.LantavexFiletransfer.DownloadState.forNumber(rawValue);
                  if (value == null) {
                    // An unlisted DownloadState number is kept as an unknown varint under field 10
                    // and written back by writeTo. hasDownloadState stays false, and
                    // getDownloadState reads DS_NONE for it.
                    super.mergeVarintField(10, rawValue);
                  } else {
                    bitField0_ |= 0x00000200;
                    downloadState_ = rawValue;
                  }
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000400;
                  isDiff_ = input.readBool();
                  break;
                }
                case 96: {
                  bitField0_ |= 0x00000800;
                  appliedDate_ = input.readUInt64();
                  break;
                }
                // 106 = (13 << 3) | 2: field 13, length-delimited string.
                case 106: {
                  // The string is read in full before the bit is set, so a failing read leaves
                  // hasFileName unchanged.
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00001000;
                  fileName_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // A parse error leaves as a RuntimeException wrapping the
            // InvalidProtocolBufferException. That exception carries this partly filled message,
            // so fields read before the bad byte stay reachable.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is rewrapped as an InvalidProtocolBufferException with the
            // same text, so callers see one exception type for both cases.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A parse that finishes without an exception falls through to here. The values read
          // above stay in this object; the object returned is DEFAULT_INSTANCE, not this one.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // PARSER is volatile and created at most once. The second read inside the lock stops two
          // threads that both saw null from creating two parsers.
          com.google.protobuf.Parser<br.com.lantavex.LantavexFiletransfer.FileInfo> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexFiletransfer.FileInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexFiletransfer.FileInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      // Any operation not handled by a case above is refused here.
      throw new UnsupportedOperationException();
    }


    private static final br.com.lantavex.LantavexFiletransfer.FileInfo DEFAULT_INSTANCE;
    static {
      // Built and frozen in the static initializer, before newBuilder, parser() or
      // getDefaultInstance can hand it out.
      DEFAULT_INSTANCE = new br.com.lantavex.LantavexFiletransfer.FileInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexFiletransfer.FileInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Set once by GET_PARSER and read without locking after that, hence volatile.
     */
    private static volatile com.google.protobuf.Parser<FileInfo> PARSER;

    /**
     * Goes through getParserForType, so it returns the same cached parser as GET_PARSER.
     */
    public static com.google.protobuf.Parser<FileInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FileInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required .FileType fileType = 1;</code>
     * @return Whether the fileType field is set.
     */
    boolean hasFileType();
    /**
     * <code>required .FileType fileType = 1;</code>
     * @return The fileType.
     */
    br.com.lantavex.LantavexFiletransfer.FileType getFileType();

    /**
     * <code>optional uint32 major = 2;</code>
     * @return Whether the major field is set.
     */
    boolean hasMajor();
    /**
     * <code>optional uint32 major = 2;</code>
     * @return The major.
     */
    int getMajor();

    /**
     * <code>optional uint32 minor = 3;</code>
     * @return Whether the minor field is set.
     */
    boolean hasMinor();
    /**
     * <code>optional uint32 minor = 3;</code>
     * @return The minor.
     */
    int getMinor();

    /**
     * <code>optional uint32 patch = 4;</code>
     * @return Whether the patch field is set.
     */
    boolean hasPatch();
    /**
     * <code>optional uint32 patch = 4;</code>
     * @return The patch.
     */
    int getPatch();

    /**
     * <code>optional uint64 build = 5;</code>
     * @return Whether the build field is set.
     */
    boolean hasBuild();
    /**
     * <code>optional uint64 build = 5;</code>
     * @return The build.
     */
    long getBuild();

    /**
     * <code>optional uint64 fileID = 6;</code>
     * @return Whether the fileID field is set.
     */
    boolean hasFileID();
    /**
     * <code>optional uint64 fileID = 6;</code>
     * @return The fileID.
     */
    long getFileID();

    /**
     * <code>optional uint32 fileCrc32 = 7;</code>
     * @return Whether the fileCrc32 field is set.
     */
    boolean hasFileCrc32();
    /**
     * <code>optional uint32 fileCrc32 = 7;</code>
     * @return The fileCrc32.
     */
    int getFileCrc32();

    /**
     * <code>optional uint32 fileSize = 8;</code>
     * @return Whether the fileSize field is set.
     */
    boolean hasFileSize();
    /**
     * <code>optional uint32 fileSize = 8;</code>
     * @return The fileSize.
     */
    int getFileSize();

    /**
     * <code>optional uint32 downloadProgress = 9;</code>
     * @return Whether the downloadProgress field is set.
     */
    boolean hasDownloadProgress();
    /**
     * <code>optional uint32 downloadProgress = 9;</code>
     * @return The downloadProgress.
     */
    int getDownloadProgress();

    /**
     * <code>optional .DownloadState downloadState = 10;</code>
     * @return Whether the downloadState field is set.
     */
    boolean hasDownloadState();
    /**
     * <code>optional .DownloadState downloadState = 10;</code>
     * @return The downloadState.
     */
    br.com.lantavex.LantavexFiletransfer.DownloadState getDownloadState();

    /**
     * <code>optional bool isDiff = 11;</code>
     * @return Whether the isDiff field is set.
     */
    boolean hasIsDiff();
    /**
     * <code>optional bool isDiff = 11;</code>
     * @return The isDiff.
     */
    boolean getIsDiff();

    /**
     * <code>optional uint64 appliedDate = 12;</code>
     * @return Whether the appliedDate field is set.
     */
    boolean hasAppliedDate();
    /**
     * <code>optional uint64 appliedDate = 12;</code>
     * @return The appliedDate.
     */
    long getAppliedDate();

    /**
     * <code>optional string fileName = 13;</code>
     * @return Whether the fileName field is set.
     */
    boolean hasFileName();
    /**
     * <code>optional string fileName = 13;</code>
     * @return The fileName.
     */
    java.lang.String getFileName();
    /**
     * <code>optional string fileName = 13;</code>
     * @return The bytes for fileName.
     */
    com.google.protobuf.ByteString
        getFileNameBytes();
  }
  /**
   * Protobuf type {@code FileCommand}
   */
  public static final class FileCommand extends
      com.google.protobuf.GeneratedMessageLite<
          FileCommand, FileCommand.Builder> implements
      FileCommandOrBuilder {
    /**
     * Starts with the shared immutable empty list. The first change replaces it with a private
     * copy.
     */
    private FileCommand() {
      fileInfo_ = emptyProtobufList();
      maxTries_ = 0;
    }
    private int bitField0_;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    @java.lang.Override
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return The deviceID.
     */
    @java.lang.Override
    public long getDeviceID() {
      return deviceID_;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @param value The deviceID to set.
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
     * @return Whether the commandID field is set.
     */
    @java.lang.Override
    public boolean hasCommandID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     * @return The commandID.
     */
    @java.lang.Override
    public long getCommandID() {
      return commandID_;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     * @param value The commandID to set.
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

    public static final int FILEINFO_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexFiletransfer.FileInfo> fileInfo_;
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    @java.lang.Override
    public java.util.List<br.com.lantavex.LantavexFiletransfer.FileInfo> getFileInfoList() {
      // Returns the stored list itself, not a copy.
      return fileInfo_;
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    public java.util.List<? extends br.com.lantavex.LantavexFiletransfer.FileInfoOrBuilder>
        getFileInfoOrBuilderList() {
      return fileInfo_;
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    @java.lang.Override
    public int getFileInfoCount() {
      return fileInfo_.size();
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    @java.lang.Override
    public br.com.lantavex.LantavexFiletransfer.FileInfo getFileInfo(int index) {
      return fileInfo_.get(index);
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    public br.com.lantavex.LantavexFiletransfer.FileInfoOrBuilder getFileInfoOrBuilder(
        int index) {
      return fileInfo_.get(index);
    }
    private void ensureFileInfoIsMutable() {
      // A shared empty list or one frozen by MAKE_IMMUTABLE cannot be changed in place. Every
      // mutator calls this first so that it works on a private copy.
      com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexFiletransfer.FileInfo> tmp = fileInfo_;
      if (!tmp.isModifiable()) {
        fileInfo_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void setFileInfo(
        int index, br.com.lantavex.LantavexFiletransfer.FileInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFileInfoIsMutable();
      fileInfo_.set(index, value);
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void setFileInfo(
        int index, br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
      // build() runs the required-field check, so a builder whose FileInfo lacks fileType is
      // rejected here instead of being stored.
      ensureFileInfoIsMutable();
      fileInfo_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void addFileInfo(br.com.lantavex.LantavexFiletransfer.FileInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFileInfoIsMutable();
      fileInfo_.add(value);
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void addFileInfo(
        int index, br.com.lantavex.LantavexFiletransfer.FileInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureFileInfoIsMutable();
      fileInfo_.add(index, value);
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void addFileInfo(
        br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
      ensureFileInfoIsMutable();
      fileInfo_.add(builderForValue.build());
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void addFileInfo(
        int index, br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
      ensureFileInfoIsMutable();
      fileInfo_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void addAllFileInfo(
        java.lang.Iterable<? extends br.com.lantavex.LantavexFiletransfer.FileInfo> values) {
      ensureFileInfoIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, fileInfo_);
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void clearFileInfo() {
      // Clearing swaps in the shared empty list instead of emptying the current one, which may be
      // frozen.
      fileInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    private void removeFileInfo(int index) {
      ensureFileInfoIsMutable();
      fileInfo_.remove(index);
    }

    public static final int MAXTRIES_FIELD_NUMBER = 4;
    private int maxTries_;
    /**
     * <code>optional uint32 maxTries = 4;</code>
     * @return Whether the maxTries field is set.
     */
    @java.lang.Override
    public boolean hasMaxTries() {
      // Bit 0x4 belongs to maxTries, field 4. The repeated field 3 takes no presence bit, so in
      // this message bits and field numbers do not line up.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint32 maxTries = 4;</code>
     * @return The maxTries.
     */
    @java.lang.Override
    public int getMaxTries() {
      return maxTries_;
    }
    /**
     * <code>optional uint32 maxTries = 4;</code>
     * @param value The maxTries to set.
     */
    private void setMaxTries(int value) {
      bitField0_ |= 0x00000004;
      maxTries_ = value;
    }
    /**
     * <code>optional uint32 maxTries = 4;</code>
     */
    private void clearMaxTries() {
      bitField0_ = (bitField0_ & ~0x00000004);
      maxTries_ = 0;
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
      // Every entry is written under field number 3 in list order. An empty list writes nothing.
      for (int i = 0; i < fileInfo_.size(); i++) {
        output.writeMessage(3, fileInfo_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(4, maxTries_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. Once stored, the total is reused, so it must keep matching
      // exactly what writeTo emits.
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
      // Each entry adds its tag, its length prefix and its body. An empty list adds nothing.
      for (int i = 0; i < fileInfo_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, fileInfo_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, maxTries_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileCommand parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexFiletransfer.FileCommand prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FileCommand}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexFiletransfer.FileCommand, Builder>
        implements
        br.com.lantavex.LantavexFiletransfer.FileCommandOrBuilder {
      // Construct using br.com.lantavex.LantavexFiletransfer.FileCommand.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return Whether the deviceID field is set.
       */
      @java.lang.Override
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return The deviceID.
       */
      @java.lang.Override
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @param value The deviceID to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceID(long value) {
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <code>required uint64 commandID = 2;</code>
       * @return Whether the commandID field is set.
       */
      @java.lang.Override
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       * @return The commandID.
       */
      @java.lang.Override
      public long getCommandID() {
        return instance.getCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       * @param value The commandID to set.
       * @return This builder for chaining.
       */
      public Builder setCommandID(long value) {
        copyOnWrite();
        instance.setCommandID(value);
        return this;
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommandID() {
        copyOnWrite();
        instance.clearCommandID();
        return this;
      }

      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      @java.lang.Override
      public java.util.List<br.com.lantavex.LantavexFiletransfer.FileInfo> getFileInfoList() {
        // Hands out a read-only view, so entries can only be changed through the builder's own
        // methods.
        return java.util.Collections.unmodifiableList(
            instance.getFileInfoList());
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      @java.lang.Override
      public int getFileInfoCount() {
        return instance.getFileInfoCount();
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      @java.lang.Override
      public br.com.lantavex.LantavexFiletransfer.FileInfo getFileInfo(int index) {
        return instance.getFileInfo(index);
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder setFileInfo(
          int index, br.com.lantavex.LantavexFiletransfer.FileInfo value) {
        // copyOnWrite first, then the index-checked replacement. A bad index throws from the list.
        copyOnWrite();
        instance.setFileInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder setFileInfo(
          int index, br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setFileInfo(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder addFileInfo(br.com.lantavex.LantavexFiletransfer.FileInfo value) {
        copyOnWrite();
        instance.addFileInfo(value);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder addFileInfo(
          int index, br.com.lantavex.LantavexFiletransfer.FileInfo value) {
        copyOnWrite();
        instance.addFileInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder addFileInfo(
          br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addFileInfo(builderForValue);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder addFileInfo(
          int index, br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addFileInfo(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder addAllFileInfo(
          java.lang.Iterable<? extends br.com.lantavex.LantavexFiletransfer.FileInfo> values) {
        copyOnWrite();
        instance.addAllFileInfo(values);
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder clearFileInfo() {
        copyOnWrite();
        instance.clearFileInfo();
        return this;
      }
      /**
       * <code>repeated .FileInfo fileInfo = 3;</code>
       */
      public Builder removeFileInfo(int index) {
        copyOnWrite();
        instance.removeFileInfo(index);
        return this;
      }

      /**
       * <code>optional uint32 maxTries = 4;</code>
       * @return Whether the maxTries field is set.
       */
      @java.lang.Override
      public boolean hasMaxTries() {
        return instance.hasMaxTries();
      }
      /**
       * <code>optional uint32 maxTries = 4;</code>
       * @return The maxTries.
       */
      @java.lang.Override
      public int getMaxTries() {
        return instance.getMaxTries();
      }
      /**
       * <code>optional uint32 maxTries = 4;</code>
       * @param value The maxTries to set.
       * @return This builder for chaining.
       */
      public Builder setMaxTries(int value) {
        copyOnWrite();
        instance.setMaxTries(value);
        return this;
      }
      /**
       * <code>optional uint32 maxTries = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxTries() {
        copyOnWrite();
        instance.clearMaxTries();
        return this;
      }
    }
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexFiletransfer.FileCommand();
        }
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
          // commandID is required alongside deviceID. Either one missing fails the check before
          // the list is examined.
          if (!hasCommandID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Every listed FileInfo must have its fileType set. An empty list passes, so deviceID
          // and commandID alone make a complete FileCommand.
          for (int i = 0; i < getFileInfoCount(); i++) {
            if (!getFileInfo(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list, the only mutable member here, so any later change has to copy it
          // first through ensureFileInfoIsMutable.
          fileInfo_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          br.com.lantavex.LantavexFiletransfer.FileCommand other = (br.com.lantavex.LantavexFiletransfer.FileCommand) arg1;
          deviceID_ = visitor.visitLong(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(
              hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          // On a merge, other's entries are added to this message's list. A repeated field has no
          // presence bit, so bitField0_ plays no part in it.
          fileInfo_ = visitor.visitList(fileInfo_, other.fileInfo_);
          maxTries_ = visitor.visitInt(
              hasMaxTries(), maxTries_,
              other.hasMaxTries(), other.maxTries_);
          // Only a merge ORs in other's bits, so deviceID, commandID and maxTries set in either
          // message count as set afterwards. The repeated fileInfo field has no bit to carry.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          // The registry is passed on to each nested FileInfo read below.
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
                // 8 = (1 << 3) | 0: deviceID as a varint.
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
                  // The list may be the shared empty list from the constructor or a list frozen by
                  // MAKE_IMMUTABLE. Neither can be changed in place, so a modifiable copy replaces
                  // it before the first add.
                  if (!fileInfo_.isModifiable()) {
                    fileInfo_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(fileInfo_);
                  }
                  // Each occurrence of tag 26 = (3 << 3) | 2 appends one FileInfo. The list keeps
                  // wire order and keeps duplicates.
                  fileInfo_.add(
                      input.readMessage(br.com.lantavex.LantavexFiletransfer.FileInfo.parser(), extensionRegistry));
                  break;
                }
                // 32 = (4 << 3) | 0: maxTries as a varint. It takes bit 0x4 because field 3 has no
                // bit.
                case 32: {
                  bitField0_ |= 0x00000004;
                  maxTries_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // A parse error leaves as a RuntimeException wrapping the original exception, with
            // this partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A completed parse falls through to here. The entries read stay in this object's list;
          // DEFAULT_INSTANCE is what is returned.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created, shared parser. The second read under the class lock keeps it to a
          // single instance.
          com.google.protobuf.Parser<br.com.lantavex.LantavexFiletransfer.FileCommand> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexFiletransfer.FileCommand.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexFiletransfer.FileCommand>(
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


    private static final br.com.lantavex.LantavexFiletransfer.FileCommand DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new br.com.lantavex.LantavexFiletransfer.FileCommand();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexFiletransfer.FileCommand getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FileCommand> PARSER;

    public static com.google.protobuf.Parser<FileCommand> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FileCommandOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    boolean hasDeviceID();
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return The deviceID.
     */
    long getDeviceID();

    /**
     * <code>required uint64 commandID = 2;</code>
     * @return Whether the commandID field is set.
     */
    boolean hasCommandID();
    /**
     * <code>required uint64 commandID = 2;</code>
     * @return The commandID.
     */
    long getCommandID();

    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    java.util.List<br.com.lantavex.LantavexFiletransfer.FileInfo> 
        getFileInfoList();
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    br.com.lantavex.LantavexFiletransfer.FileInfo getFileInfo(int index);
    /**
     * <code>repeated .FileInfo fileInfo = 3;</code>
     */
    int getFileInfoCount();

    /**
     * <code>optional uint32 maxTries = 4;</code>
     * @return Whether the maxTries field is set.
     */
    boolean hasMaxTries();
    /**
     * <code>optional uint32 maxTries = 4;</code>
     * @return The maxTries.
     */
    int getMaxTries();
  }
  /**
   * Protobuf type {@code FileTransfer}
   */
  public static final class FileTransfer extends
      com.google.protobuf.GeneratedMessageLite<
          FileTransfer, FileTransfer.Builder> implements
      FileTransferOrBuilder {
    /**
     * data starts as ByteString.EMPTY. fileInfo_ stays null, and getFileInfo maps that to
     * FileInfo's default instance.
     */
    private FileTransfer() {
      data_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    @java.lang.Override
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return The deviceID.
     */
    @java.lang.Override
    public long getDeviceID() {
      return deviceID_;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @param value The deviceID to set.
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

    public static final int FILEINFO_FIELD_NUMBER = 2;
    private br.com.lantavex.LantavexFiletransfer.FileInfo fileInfo_;
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     * @return Whether the fileInfo field is set.
     */
    @java.lang.Override
    public boolean hasFileInfo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     * @return The fileInfo.
     */
    @java.lang.Override
    public br.com.lantavex.LantavexFiletransfer.FileInfo getFileInfo() {
      // Never returns null. An absent fileInfo reads as FileInfo's default instance, whose
      // fileType reads FT_COMBINED; only hasFileInfo tells absent from empty.
      return fileInfo_ == null ? br.com.lantavex.LantavexFiletransfer.FileInfo.getDefaultInstance() : fileInfo_;
    }
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     * @param value The fileInfo to set.
     */
    private void setFileInfo(br.com.lantavex.LantavexFiletransfer.FileInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      fileInfo_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     */
    private void setFileInfo(
        br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
      // build() runs the required-field check first, so an incomplete FileInfo builder throws and
      // neither fileInfo_ nor the bit changes.
      fileInfo_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     */
    private void mergeFileInfo(br.com.lantavex.LantavexFiletransfer.FileInfo value) {
      // A current value that is null or the shared default instance holds nothing to keep, so
      // value is taken as it is. Otherwise the fields set in value override the current ones in a
      // new copy.
      if (fileInfo_ != null &&
          fileInfo_ != br.com.lantavex.LantavexFiletransfer.FileInfo.getDefaultInstance()) {
        fileInfo_ =
          br.com.lantavex.LantavexFiletransfer.FileInfo.newBuilder(fileInfo_).mergeFrom(value).buildPartial();
      } else {
        fileInfo_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     */
    private void clearFileInfo() {
      // fileInfo_ goes back to null, not to the default instance. getFileInfo maps null to the
      // default instance, so readers never see null.
      fileInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int OFFSET_FIELD_NUMBER = 3;
    private int offset_;
    /**
     * <code>required uint32 offset = 3;</code>
     * @return Whether the offset field is set.
     */
    @java.lang.Override
    public boolean hasOffset() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required uint32 offset = 3;</code>
     * @return The offset.
     */
    @java.lang.Override
    public int getOffset() {
      // uint32 in an int: offsets of 2^31 and above read as negative. Convert with
      // Integer.toUnsignedLong before using one as a position.
      return offset_;
    }
    /**
     * <code>required uint32 offset = 3;</code>
     * @param value The offset to set.
     */
    private void setOffset(int value) {
      bitField0_ |= 0x00000004;
      offset_ = value;
    }
    /**
     * <code>required uint32 offset = 3;</code>
     */
    private void clearOffset() {
      bitField0_ = (bitField0_ & ~0x00000004);
      offset_ = 0;
    }

    public static final int SIZE_FIELD_NUMBER = 4;
    private int size_;
    /**
     * <code>required uint32 size = 4;</code>
     * @return Whether the size field is set.
     */
    @java.lang.Override
    public boolean hasSize() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required uint32 size = 4;</code>
     * @return The size.
     */
    @java.lang.Override
    public int getSize() {
      return size_;
    }
    /**
     * <code>required uint32 size = 4;</code>
     * @param value The size to set.
     */
    private void setSize(int value) {
      bitField0_ |= 0x00000008;
      size_ = value;
    }
    /**
     * <code>required uint32 size = 4;</code>
     */
    private void clearSize() {
      bitField0_ = (bitField0_ & ~0x00000008);
      size_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 5;
    /**
     * Holds the bytes of this transfer. offset and size travel beside it as separate required
     * fields.
     */
    private com.google.protobuf.ByteString data_;
    /**
     * <code>optional bytes data = 5;</code>
     * @return Whether the data field is set.
     */
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bytes data = 5;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      // Never null: absent data reads as ByteString.EMPTY. Only hasData tells absent from empty.
      return data_;
    }
    /**
     * <code>optional bytes data = 5;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      data_ = value;
    }
    /**
     * <code>optional bytes data = 5;</code>
     */
    private void clearData() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Resets to the default instance's data, which the constructor sets to ByteString.EMPTY.
      data_ = getDefaultInstance().getData();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Written through getFileInfo, which never yields null. The length prefix comes from the
        // nested message's own getSerializedSize.
        output.writeMessage(2, getFileInfo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, offset_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, size_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, data_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. Once stored, the total is reused and must keep matching writeTo
      // byte for byte.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, deviceID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getFileInfo());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, offset_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, size_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, data_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileTransfer parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexFiletransfer.FileTransfer prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FileTransfer}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexFiletransfer.FileTransfer, Builder>
        implements
        br.com.lantavex.LantavexFiletransfer.FileTransferOrBuilder {
      // Construct using br.com.lantavex.LantavexFiletransfer.FileTransfer.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return Whether the deviceID field is set.
       */
      @java.lang.Override
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return The deviceID.
       */
      @java.lang.Override
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @param value The deviceID to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceID(long value) {
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <code>required .FileInfo fileInfo = 2;</code>
       * @return Whether the fileInfo field is set.
       */
      @java.lang.Override
      public boolean hasFileInfo() {
        return instance.hasFileInfo();
      }
      /**
       * <code>required .FileInfo fileInfo = 2;</code>
       * @return The fileInfo.
       */
      @java.lang.Override
      public br.com.lantavex.LantavexFiletransfer.FileInfo getFileInfo() {
        return instance.getFileInfo();
      }
      /**
       * <code>required .FileInfo fileInfo = 2;</code>
       * @param value The fileInfo to set.
       * @return This builder for chaining.
       */
      public Builder setFileInfo(br.com.lantavex.LantavexFiletransfer.FileInfo value) {
        copyOnWrite();
        instance.setFileInfo(value);
        return this;
      }
      /**
       * <code>required .FileInfo fileInfo = 2;</code>
       */
      public Builder setFileInfo(
          br.com.lantavex.LantavexFiletransfer.FileInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setFileInfo(builderForValue);
        return this;
      }
      /**
       * <code>required .FileInfo fileInfo = 2;</code>
       */
      public Builder mergeFileInfo(br.com.lantavex.LantavexFiletransfer.FileInfo value) {
        // copyOnWrite first, then a field-by-field merge into the current fileInfo, or a plain
        // assignment when none is set.
        copyOnWrite();
        instance.mergeFileInfo(value);
        return this;
      }
      /**
       * <code>required .FileInfo fileInfo = 2;</code>
       */
      public Builder clearFileInfo() {
        copyOnWrite();
        instance.clearFileInfo();
        return this;
      }

      /**
       * <code>required uint32 offset = 3;</code>
       * @return Whether the offset field is set.
       */
      @java.lang.Override
      public boolean hasOffset() {
        return instance.hasOffset();
      }
      /**
       * <code>required uint32 offset = 3;</code>
       * @return The offset.
       */
      @java.lang.Override
      public int getOffset() {
        return instance.getOffset();
      }
      /**
       * <code>required uint32 offset = 3;</code>
       * @param value The offset to set.
       * @return This builder for chaining.
       */
      public Builder setOffset(int value) {
        copyOnWrite();
        instance.setOffset(value);
        return this;
      }
      /**
       * <code>required uint32 offset = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearOffset() {
        copyOnWrite();
        instance.clearOffset();
        return this;
      }

      /**
       * <code>required uint32 size = 4;</code>
       * @return Whether the size field is set.
       */
      @java.lang.Override
      public boolean hasSize() {
        return instance.hasSize();
      }
      /**
       * <code>required uint32 size = 4;</code>
       * @return The size.
       */
      @java.lang.Override
      public int getSize() {
        return instance.getSize();
      }
      /**
       * <code>required uint32 size = 4;</code>
       * @param value The size to set.
       * @return This builder for chaining.
       */
      public Builder setSize(int value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      /**
       * <code>required uint32 size = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }

      /**
       * <code>optional bytes data = 5;</code>
       * @return Whether the data field is set.
       */
      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      /**
       * <code>optional bytes data = 5;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>optional bytes data = 5;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>optional bytes data = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
    }
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexFiletransfer.FileTransfer();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // deviceID, fileInfo, offset and size are required. data is optional, so a FileTransfer
          // carrying no bytes is still complete.
          if (!hasDeviceID()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasFileInfo()) {
            // A missing fileInfo fails here before its own fields are looked at. getFileInfo would
            // otherwise return the default instance.
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasOffset()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasSize()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // The nested FileInfo must pass its own check. A FileTransfer whose fileInfo lacks
          // fileType is incomplete even with all four of its own required fields set.
          if (!getFileInfo().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze here. The nested fileInfo is replaced, never edited in place, by the
        // setters and merge.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          br.com.lantavex.LantavexFiletransfer.FileTransfer other = (br.com.lantavex.LantavexFiletransfer.FileTransfer) arg1;
          deviceID_ = visitor.visitLong(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          // On a merge, a fileInfo present in both messages is merged field by field rather than
          // replaced.
          fileInfo_ = visitor.visitMessage(fileInfo_, other.fileInfo_);
          offset_ = visitor.visitInt(
              hasOffset(), offset_,
              other.hasOffset(), other.offset_);
          size_ = visitor.visitInt(
              hasSize(), size_,
              other.hasSize(), other.size_);
          data_ = visitor.visitByteString(
              hasData(), data_,
              other.hasData(), other.data_);
          // Only a merge ORs in other's bits, so every field set in either message counts as set
          // afterwards, including fileInfo at bit 0x2.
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
                // 18 = (2 << 3) | 2: field 2, length-delimited, holding the nested FileInfo bytes.
                case 18: {
                  br.com.lantavex.LantavexFiletransfer.FileInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    // When a fileInfo was already read, it is captured before the next one
                    // overwrites fileInfo_. The new one is then merged into it, so a singular
                    // nested message that appears twice on the wire is combined field by field,
                    // not replaced.
                    subBuilder = fileInfo_.toBuilder();
                  }
                  fileInfo_ = input.readMessage(br.com.lantavex.LantavexFiletransfer.FileInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(fileInfo_);
                    // buildPartial skips the required-field check. The merged FileInfo may still
                    // lack fileType, and IS_INITIALIZED reports that later.
                    fileInfo_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  offset_ = input.readUInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  size_ = input.readUInt32();
                  break;
                }
                case 42: {
                  bitField0_ |= 0x00000010;
                  // 42 = (5 << 3) | 2. The bytes are stored as read; nothing here compares their
                  // length with size_.
                  data_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // A parse error leaves as a RuntimeException wrapping the original exception, with
            // this partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A completed parse falls through to here. The fields read stay in this object;
          // DEFAULT_INSTANCE is what is returned.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<br.com.lantavex.LantavexFiletransfer.FileTransfer> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexFiletransfer.FileTransfer.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexFiletransfer.FileTransfer>(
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


    private static final br.com.lantavex.LantavexFiletransfer.FileTransfer DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new br.com.lantavex.LantavexFiletransfer.FileTransfer();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexFiletransfer.FileTransfer getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FileTransfer> PARSER;

    public static com.google.protobuf.Parser<FileTransfer> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FileTransferOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    boolean hasDeviceID();
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return The deviceID.
     */
    long getDeviceID();

    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     * @return Whether the fileInfo field is set.
     */
    boolean hasFileInfo();
    /**
     * <code>required .FileInfo fileInfo = 2;</code>
     * @return The fileInfo.
     */
    br.com.lantavex.LantavexFiletransfer.FileInfo getFileInfo();

    /**
     * <code>required uint32 offset = 3;</code>
     * @return Whether the offset field is set.
     */
    boolean hasOffset();
    /**
     * <code>required uint32 offset = 3;</code>
     * @return The offset.
     */
    int getOffset();

    /**
     * <code>required uint32 size = 4;</code>
     * @return Whether the size field is set.
     */
    boolean hasSize();
    /**
     * <code>required uint32 size = 4;</code>
     * @return The size.
     */
    int getSize();

    /**
     * <code>optional bytes data = 5;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>optional bytes data = 5;</code>
     * @return The data.
     */
    com.google.protobuf.ByteString getData();
  }
  /**
   * Protobuf type {@code FileErase}
   */
  public static final class FileErase extends
      com.google.protobuf.GeneratedMessageLite<
          FileErase, FileErase.Builder> implements
      FileEraseOrBuilder {
    /**
     * fileType starts at 0 with its bit clear, so an unset fileType is neither written nor
     * counted.
     */
    private FileErase() {
      fileType_ = 0;
    }
    private int bitField0_;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private long deviceID_;
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    @java.lang.Override
    public boolean hasDeviceID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return The deviceID.
     */
    @java.lang.Override
    public long getDeviceID() {
      return deviceID_;
    }
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @param value The deviceID to set.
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
     * @return Whether the commandID field is set.
     */
    @java.lang.Override
    public boolean hasCommandID() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     * @return The commandID.
     */
    @java.lang.Override
    public long getCommandID() {
      return commandID_;
    }
    /**
     * <code>required uint64 commandID = 2;</code>
     * @param value The commandID to set.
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
    private int fileType_;
    /**
     * <code>optional .FileType fileType = 3;</code>
     * @return Whether the fileType field is set.
     */
    @java.lang.Override
    public boolean hasFileType() {
      // Here fileType is field 3 and optional, with bit 0x4. Unlike in FileInfo, a FileErase
      // without it is still complete.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .FileType fileType = 3;</code>
     * @return The fileType.
     */
    @java.lang.Override
    public br.com.lantavex.LantavexFiletransfer.FileType getFileType() {
      br.com.lantavex.LantavexFiletransfer.FileType result = br.com.lantavex.LantavexFiletransfer.FileType.forNumber(fileType_);
      // An unset fileType reads as FT_COMBINED, so FileErase code that needs to know whether a
      // type was given must ask hasFileType.
      return result == null ? br.com.lantavex.LantavexFiletransfer.FileType.FT_COMBINED : result;
    }
    /**
     * <code>optional .FileType fileType = 3;</code>
     * @param value The fileType to set.
     */
    private void setFileType(br.com.lantavex.LantavexFiletransfer.FileType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      fileType_ = value.getNumber();
    }
    /**
     * <code>optional .FileType fileType = 3;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileType_ = 0;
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
        output.writeEnum(3, fileType_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. Once stored, the total is reused and must match what writeTo
      // emits.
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
          .computeEnumSize(3, fileType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexFiletransfer.FileErase parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexFiletransfer.FileErase prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FileErase}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexFiletransfer.FileErase, Builder>
        implements
        br.com.lantavex.LantavexFiletransfer.FileEraseOrBuilder {
      // Construct using br.com.lantavex.LantavexFiletransfer.FileErase.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return Whether the deviceID field is set.
       */
      @java.lang.Override
      public boolean hasDeviceID() {
        return instance.hasDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return The deviceID.
       */
      @java.lang.Override
      public long getDeviceID() {
        return instance.getDeviceID();
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @param value The deviceID to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceID(long value) {
        copyOnWrite();
        instance.setDeviceID(value);
        return this;
      }
      /**
       * <code>required uint64 deviceID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceID() {
        copyOnWrite();
        instance.clearDeviceID();
        return this;
      }

      /**
       * <code>required uint64 commandID = 2;</code>
       * @return Whether the commandID field is set.
       */
      @java.lang.Override
      public boolean hasCommandID() {
        return instance.hasCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       * @return The commandID.
       */
      @java.lang.Override
      public long getCommandID() {
        return instance.getCommandID();
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       * @param value The commandID to set.
       * @return This builder for chaining.
       */
      public Builder setCommandID(long value) {
        copyOnWrite();
        instance.setCommandID(value);
        return this;
      }
      /**
       * <code>required uint64 commandID = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommandID() {
        copyOnWrite();
        instance.clearCommandID();
        return this;
      }

      /**
       * <code>optional .FileType fileType = 3;</code>
       * @return Whether the fileType field is set.
       */
      @java.lang.Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <code>optional .FileType fileType = 3;</code>
       * @return The fileType.
       */
      @java.lang.Override
      public br.com.lantavex.LantavexFiletransfer.FileType getFileType() {
        return instance.getFileType();
      }
      /**
       * <code>optional .FileType fileType = 3;</code>
       * @param value The fileType to set.
       * @return This builder for chaining.
       */
      public Builder setFileType(br.com.lantavex.LantavexFiletransfer.FileType value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <code>optional .FileType fileType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }
    }
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexFiletransfer.FileErase();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Only deviceID and commandID are required here. fileType may be absent.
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
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          br.com.lantavex.LantavexFiletransfer.FileErase other = (br.com.lantavex.LantavexFiletransfer.FileErase) arg1;
          deviceID_ = visitor.visitLong(
              hasDeviceID(), deviceID_,
              other.hasDeviceID(), other.deviceID_);
          commandID_ = visitor.visitLong(
              hasCommandID(), commandID_,
              other.hasCommandID(), other.commandID_);
          fileType_ = visitor.visitInt(hasFileType(), fileType_,
              other.hasFileType(), other.fileType_);
          // Only a merge ORs in other's bits, so a fileType set only in other counts as set here
          // afterwards.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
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
                // 24 = (3 << 3) | 0: field 3 as a varint enum.
                case 24: {
                  int rawValue = input.readEnum();
                  br.com.lantavex.LantavexFiletransfer.FileType value = br.com.lantavex.LantavexFiletransfer.FileType.forNumber(rawValue);
                  if (value == null) {
                    // An unlisted FileType number is kept as an unknown varint under field 3 and
                    // is not stored in fileType_. hasFileType stays false, which is allowed
                    // because this field is optional in FileErase.
                    super.mergeVarintField(3, rawValue);
                  } else {
                    bitField0_ |= 0x00000004;
                    fileType_ = rawValue;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // A parse error leaves as a RuntimeException wrapping the original exception, with
            // this partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // A completed parse falls through to here. The fields read stay in this object;
          // DEFAULT_INSTANCE is what is returned.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<br.com.lantavex.LantavexFiletransfer.FileErase> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexFiletransfer.FileErase.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexFiletransfer.FileErase>(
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


    private static final br.com.lantavex.LantavexFiletransfer.FileErase DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new br.com.lantavex.LantavexFiletransfer.FileErase();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexFiletransfer.FileErase getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FileErase> PARSER;

    public static com.google.protobuf.Parser<FileErase> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface FileEraseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return Whether the deviceID field is set.
     */
    boolean hasDeviceID();
    /**
     * <code>required uint64 deviceID = 1;</code>
     * @return The deviceID.
     */
    long getDeviceID();

    /**
     * <code>required uint64 commandID = 2;</code>
     * @return Whether the commandID field is set.
     */
    boolean hasCommandID();
    /**
     * <code>required uint64 commandID = 2;</code>
     * @return The commandID.
     */
    long getCommandID();

    /**
     * <code>optional .FileType fileType = 3;</code>
     * @return Whether the fileType field is set.
     */
    boolean hasFileType();
    /**
     * <code>optional .FileType fileType = 3;</code>
     * @return The fileType.
     */
    br.com.lantavex.LantavexFiletransfer.FileType getFileType();
  }
}
