/*
 * Defines three protobuf-lite messages (GpsConfig, GpsInfo and Satellite) and the enums their
 * fields use, so GPS settings and GPS status readings can be turned into bytes and back. Each
 * message keeps its values in private fields and marks each set scalar with one has-bit in
 * bitField0_. A Builder changes fields by copying on write, and dynamicMethod handles creation,
 * the completeness check, freezing, merging, stream parsing and parser lookup. Bytes enter through
 * the static parseFrom overloads, which pass DEFAULT_INSTANCE to the library so it can fill a
 * fresh instance through MERGE_FROM_STREAM. Output runs through getSerializedSize, which caches
 * its result, and then writeTo, which emits the set scalars, every satellite entry and any unknown
 * fields kept from input.
 */
package br.com.lantavex;

/**
 * Outer holder only: the private constructor blocks instances, and every message, builder
 * interface and enum below is nested as a static type.
 */
public final class LantavexGps {
  private LantavexGps() {}
  /**
   * The body is empty, so a registry passed in comes back unchanged and gains no entries from
   * these types.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Configuration message with eleven optional scalar fields (two booleans, eight unsigned
   * integers and one GPSPower enum). Each field's presence is tracked by its own bit in
   * bitField0_, from 0x1 for field 1 up to 0x400 for field 11. It has no repeated or nested
   * fields, so nothing inside it needs freezing and no field is required.
   */
  public  static final class GpsConfig extends
      com.google.protobuf.GeneratedMessageLite<
          GpsConfig, GpsConfig.Builder> implements
      GpsConfigOrBuilder {
    /**
     * Private so instances come only from newBuilder, the parse methods or the library's
     * NEW_MUTABLE_INSTANCE call; every field starts at its Java default (false or 0) with all
     * has-bits clear.
     */
    private GpsConfig() {
    }
    /**
     * Field numbers feed the wire tag as number << 3 | wire type; for this boolean varint field, 1
     * << 3 | 0 gives tag 8, the case that MERGE_FROM_STREAM matches.
     */
    public static final int SENDUNFILTEREDPOSITIONS_FIELD_NUMBER = 1;
    /**
     * Holds the value only; whether it was set is tracked separately by bit 0x1 of bitField0_, so
     * false from the getter is ambiguous without hasSendUnfilteredPositions.
     */
    private boolean sendUnfilteredPositions_;
    public boolean hasSendUnfilteredPositions() {
      // Presence is read from the bit alone, so a field set explicitly to false still reports true
      // here and is still written by writeTo.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getSendUnfilteredPositions() {
      return sendUnfilteredPositions_;
    }
    /**
     * Private: outside code reaches it only through the Builder, which calls copyOnWrite first.
     * The bit is set before the value, and both must change together for writeTo and
     * getSerializedSize to agree.
     */
    private void setSendUnfilteredPositions(boolean value) {
      bitField0_ |= 0x00000001;
      sendUnfilteredPositions_ = value;
    }
    private void clearSendUnfilteredPositions() {
      // Clearing both the bit and the value makes writeTo skip the field and the getter return
      // false, matching an instance that never had it set.
      bitField0_ = (bitField0_ & ~0x00000001);
      sendUnfilteredPositions_ = false;
    }

    public static final int SIGNALSTRENGHTFILTER_FIELD_NUMBER = 2;
    private boolean signalStrenghtFilter_;
    public boolean hasSignalStrenghtFilter() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getSignalStrenghtFilter() {
      return signalStrenghtFilter_;
    }
    private void setSignalStrenghtFilter(boolean value) {
      bitField0_ |= 0x00000002;
      signalStrenghtFilter_ = value;
    }
    private void clearSignalStrenghtFilter() {
      bitField0_ = (bitField0_ & ~0x00000002);
      signalStrenghtFilter_ = false;
    }

    /**
     * Written with writeUInt32 as tag 24; an int such as 300 takes a two-byte varint, and a
     * negative Java int is sent as its unsigned 32-bit pattern in five bytes and read back as the
     * same negative int.
     */
    public static final int INTERVALFIXTRANSMISSIONMOVING_FIELD_NUMBER = 3;
    private int intervalFixTransmissionMoving_;
    public boolean hasIntervalFixTransmissionMoving() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getIntervalFixTransmissionMoving() {
      return intervalFixTransmissionMoving_;
    }
    /**
     * No range check: any int is accepted, including zero and negative values, and the bit is set
     * even for 0 so a present zero differs from an absent field.
     */
    private void setIntervalFixTransmissionMoving(int value) {
      bitField0_ |= 0x00000004;
      intervalFixTransmissionMoving_ = value;
    }
    private void clearIntervalFixTransmissionMoving() {
      bitField0_ = (bitField0_ & ~0x00000004);
      intervalFixTransmissionMoving_ = 0;
    }

    public static final int INTERVALFIXTRANSMISSIONSTOP_FIELD_NUMBER = 4;
    private int intervalFixTransmissionStop_;
    public boolean hasIntervalFixTransmissionStop() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getIntervalFixTransmissionStop() {
      return intervalFixTransmissionStop_;
    }
    private void setIntervalFixTransmissionStop(int value) {
      bitField0_ |= 0x00000008;
      intervalFixTransmissionStop_ = value;
    }
    private void clearIntervalFixTransmissionStop() {
      bitField0_ = (bitField0_ & ~0x00000008);
      intervalFixTransmissionStop_ = 0;
    }

    public static final int INTERVALFIXSAMPLEMOVING_FIELD_NUMBER = 5;
    private int intervalFixSampleMoving_;
    public boolean hasIntervalFixSampleMoving() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getIntervalFixSampleMoving() {
      return intervalFixSampleMoving_;
    }
    private void setIntervalFixSampleMoving(int value) {
      bitField0_ |= 0x00000010;
      intervalFixSampleMoving_ = value;
    }
    private void clearIntervalFixSampleMoving() {
      bitField0_ = (bitField0_ & ~0x00000010);
      intervalFixSampleMoving_ = 0;
    }

    public static final int INTERVALFIXSAMPLESTOP_FIELD_NUMBER = 6;
    private int intervalFixSampleStop_;
    public boolean hasIntervalFixSampleStop() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getIntervalFixSampleStop() {
      return intervalFixSampleStop_;
    }
    private void setIntervalFixSampleStop(int value) {
      bitField0_ |= 0x00000020;
      intervalFixSampleStop_ = value;
    }
    private void clearIntervalFixSampleStop() {
      bitField0_ = (bitField0_ & ~0x00000020);
      intervalFixSampleStop_ = 0;
    }

    public static final int INTERVALFIXEMERGENCYMOVING_FIELD_NUMBER = 7;
    private int intervalFixEmergencyMoving_;
    public boolean hasIntervalFixEmergencyMoving() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getIntervalFixEmergencyMoving() {
      return intervalFixEmergencyMoving_;
    }
    private void setIntervalFixEmergencyMoving(int value) {
      bitField0_ |= 0x00000040;
      intervalFixEmergencyMoving_ = value;
    }
    private void clearIntervalFixEmergencyMoving() {
      bitField0_ = (bitField0_ & ~0x00000040);
      intervalFixEmergencyMoving_ = 0;
    }

    public static final int INTERVALFIXEMERGENCYSTOP_FIELD_NUMBER = 8;
    private int intervalFixEmergencyStop_;
    public boolean hasIntervalFixEmergencyStop() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getIntervalFixEmergencyStop() {
      return intervalFixEmergencyStop_;
    }
    private void setIntervalFixEmergencyStop(int value) {
      bitField0_ |= 0x00000080;
      intervalFixEmergencyStop_ = value;
    }
    private void clearIntervalFixEmergencyStop() {
      bitField0_ = (bitField0_ & ~0x00000080);
      intervalFixEmergencyStop_ = 0;
    }

    /**
     * Like the other unsigned fields, this count is stored as a plain int and no limit is enforced
     * here; set and absent cases are told apart only through bit 0x100.
     */
    public static final int NUMSAMPLESTOVALIDATEINSTANTDISTANCE_FIELD_NUMBER = 9;
    private int numSamplesToValidateInstantDistance_;
    public boolean hasNumSamplesToValidateInstantDistance() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getNumSamplesToValidateInstantDistance() {
      return numSamplesToValidateInstantDistance_;
    }
    private void setNumSamplesToValidateInstantDistance(int value) {
      bitField0_ |= 0x00000100;
      numSamplesToValidateInstantDistance_ = value;
    }
    private void clearNumSamplesToValidateInstantDistance() {
      bitField0_ = (bitField0_ & ~0x00000100);
      numSamplesToValidateInstantDistance_ = 0;
    }

    /**
     * Field 10 gives tag 80, still one byte, so maxSpeed 120 costs two bytes on the wire: one for
     * the tag and one for the varint.
     */
    public static final int MAXSPEED_FIELD_NUMBER = 10;
    private int maxSpeed_;
    public boolean hasMaxSpeed() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getMaxSpeed() {
      return maxSpeed_;
    }
    private void setMaxSpeed(int value) {
      bitField0_ |= 0x00000200;
      maxSpeed_ = value;
    }
    private void clearMaxSpeed() {
      bitField0_ = (bitField0_ & ~0x00000200);
      maxSpeed_ = 0;
    }

    public static final int POWER_FIELD_NUMBER = 11;
    /**
     * The enum is kept as its raw number rather than as a GPSPower reference, so writeTo and the
     * visitor can treat it as an int.
     */
    private int power_;
    public boolean hasPower() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * Converts the stored number back through forNumber; if that yields null the getter falls back
     * to GPW_AUTO, which is also what an unset field (number 0) maps to.
     */
    public br.com.lantavex.LantavexGps.GPSPower getPower() {
      br.com.lantavex.LantavexGps.GPSPower result = br.com.lantavex.LantavexGps.GPSPower.forNumber(power_);
      return result == null ? br.com.lantavex.LantavexGps.GPSPower.GPW_AUTO : result;
    }
    /**
     * Rejects null explicitly because getNumber on a null value would otherwise fail later; the
     * check runs before the has-bit is touched, so a failed call leaves the message unchanged.
     */
    private void setPower(br.com.lantavex.LantavexGps.GPSPower value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      power_ = value.getNumber();
    }
    /**
     * Resets the number to 0, which getPower reports as GPW_AUTO, and clears bit 0x400 so the
     * field is no longer written.
     */
    private void clearPower() {
      bitField0_ = (bitField0_ & ~0x00000400);
      power_ = 0;
    }

    /**
     * Emits fields in ascending field number, each guarded by its has-bit, so an unset field costs
     * no bytes; callers size buffers with getSerializedSize first, which must test the same bits
     * to stay consistent.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag 8 followed by one byte; with only this field set to true the whole message is two
        // bytes.
        output.writeBool(1, sendUnfilteredPositions_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, signalStrenghtFilter_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Must use the same encoding as readUInt32 in MERGE_FROM_STREAM; mixing it with an int32
        // write would change the byte length of negative values between writing and sizing.
        output.writeUInt32(3, intervalFixTransmissionMoving_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, intervalFixTransmissionStop_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeUInt32(5, intervalFixSampleMoving_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(6, intervalFixSampleStop_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeUInt32(7, intervalFixEmergencyMoving_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(8, intervalFixEmergencyStop_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeUInt32(9, numSamplesToValidateInstantDistance_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeUInt32(10, maxSpeed_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Enums go out as varints of their number; all GPSPower numbers are 0 to 7, so this field
        // takes two bytes including its tag.
        output.writeEnum(11, power_);
      }
      // Writes the bytes that parsing could not map to a field, including GPSPower numbers outside
      // the enum, so they survive a read and rewrite unchanged.
      unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field; a field added to one but not the other would make the
     * declared length disagree with the bytes written.
     */
    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first call; after that the cached total is
      // returned without rescanning the fields.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A boolean field with a one-byte tag always adds 2: one tag byte plus one value byte.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, sendUnfilteredPositions_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, signalStrenghtFilter_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Adds tag plus varint length; for intervalFixTransmissionMoving 300 that is 1 + 2 = 3
        // bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, intervalFixTransmissionMoving_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, intervalFixTransmissionStop_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, intervalFixSampleMoving_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, intervalFixSampleStop_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, intervalFixEmergencyMoving_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, intervalFixEmergencyStop_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, numSamplesToValidateInstantDistance_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, maxSpeed_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Example: sendUnfilteredPositions true, maxSpeed 120 and power GPW_ALWAYS_ON give 2 + 2 +
        // 2 = 6 bytes plus any unknown fields.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(11, power_);
      }
      // Unknown fields are counted here because writeTo emits them after the known ones.
      size += unknownFields.getSerializedSize();
      // Caching assumes the fields no longer change once the size is computed; the Builder's
      // copyOnWrite keeps a built instance from being edited afterwards.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to the library as a template; the library creates
     * a new instance through dynamicMethod and fills it from the bytes, and malformed input
     * surfaces as InvalidProtocolBufferException.
     */
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static br.com.lantavex.LantavexGps.GpsConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from the stream's current position and consumes until a zero tag ends the message, so
     * a caller sharing the stream must bound it when more data follows.
     */
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.GpsConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance; the Builder copies it before the first change, so
     * DEFAULT_INSTANCE itself stays empty.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every set field of prototype into a fresh builder by merging it onto the default
     * instance, so the result carries the same has-bits as the prototype.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexGps.GpsConfig prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for GpsConfig: reads forward to the wrapped instance and each write calls
     * copyOnWrite first, so a message already returned by build() is not changed by later edits to
     * the builder.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexGps.GpsConfig, Builder> implements
        br.com.lantavex.LantavexGps.GpsConfigOrBuilder {
      // Construct using br.com.lantavex.LantavexGps.GpsConfig.newBuilder()
      private Builder() {
        // The builder begins wrapping the shared default; copyOnWrite swaps in a private copy
        // before the first mutation.
        super(DEFAULT_INSTANCE);
      }


      public boolean hasSendUnfilteredPositions() {
        return instance.hasSendUnfilteredPositions();
      }
      public boolean getSendUnfilteredPositions() {
        return instance.getSendUnfilteredPositions();
      }
      public Builder setSendUnfilteredPositions(boolean value) {
        // Must come before the mutation; without it the call could alter an instance that has
        // already been built or the shared default.
        copyOnWrite();
        instance.setSendUnfilteredPositions(value);
        return this;
      }
      public Builder clearSendUnfilteredPositions() {
        copyOnWrite();
        instance.clearSendUnfilteredPositions();
        return this;
      }

      public boolean hasSignalStrenghtFilter() {
        return instance.hasSignalStrenghtFilter();
      }
      public boolean getSignalStrenghtFilter() {
        return instance.getSignalStrenghtFilter();
      }
      public Builder setSignalStrenghtFilter(boolean value) {
        copyOnWrite();
        instance.setSignalStrenghtFilter(value);
        return this;
      }
      public Builder clearSignalStrenghtFilter() {
        copyOnWrite();
        instance.clearSignalStrenghtFilter();
        return this;
      }

      public boolean hasIntervalFixTransmissionMoving() {
        return instance.hasIntervalFixTransmissionMoving();
      }
      public int getIntervalFixTransmissionMoving() {
        return instance.getIntervalFixTransmissionMoving();
      }
      public Builder setIntervalFixTransmissionMoving(int value) {
        copyOnWrite();
        instance.setIntervalFixTransmissionMoving(value);
        return this;
      }
      public Builder clearIntervalFixTransmissionMoving() {
        copyOnWrite();
        instance.clearIntervalFixTransmissionMoving();
        return this;
      }

      public boolean hasIntervalFixTransmissionStop() {
        return instance.hasIntervalFixTransmissionStop();
      }
      public int getIntervalFixTransmissionStop() {
        return instance.getIntervalFixTransmissionStop();
      }
      public Builder setIntervalFixTransmissionStop(int value) {
        copyOnWrite();
        instance.setIntervalFixTransmissionStop(value);
        return this;
      }
      public Builder clearIntervalFixTransmissionStop() {
        copyOnWrite();
        instance.clearIntervalFixTransmissionStop();
        return this;
      }

      public boolean hasIntervalFixSampleMoving() {
        return instance.hasIntervalFixSampleMoving();
      }
      public int getIntervalFixSampleMoving() {
        return instance.getIntervalFixSampleMoving();
      }
      public Builder setIntervalFixSampleMoving(int value) {
        copyOnWrite();
        instance.setIntervalFixSampleMoving(value);
        return this;
      }
      public Builder clearIntervalFixSampleMoving() {
        copyOnWrite();
        instance.clearIntervalFixSampleMoving();
        return this;
      }

      public boolean hasIntervalFixSampleStop() {
        return instance.hasIntervalFixSampleStop();
      }
      public int getIntervalFixSampleStop() {
        return instance.getIntervalFixSampleStop();
      }
      public Builder setIntervalFixSampleStop(int value) {
        copyOnWrite();
        instance.setIntervalFixSampleStop(value);
        return this;
      }
      public Builder clearIntervalFixSampleStop() {
        copyOnWrite();
        instance.clearIntervalFixSampleStop();
        return this;
      }

      public boolean hasIntervalFixEmergencyMoving() {
        return instance.hasIntervalFixEmergencyMoving();
      }
      public int getIntervalFixEmergencyMoving() {
        return instance.getIntervalFixEmergencyMoving();
      }
      public Builder setIntervalFixEmergencyMoving(int value) {
        copyOnWrite();
        instance.setIntervalFixEmergencyMoving(value);
        return this;
      }
      public Builder clearIntervalFixEmergencyMoving() {
        copyOnWrite();
        instance.clearIntervalFixEmergencyMoving();
        return this;
      }

      public boolean hasIntervalFixEmergencyStop() {
        return instance.hasIntervalFixEmergencyStop();
      }
      public int getIntervalFixEmergencyStop() {
        return instance.getIntervalFixEmergencyStop();
      }
      public Builder setIntervalFixEmergencyStop(int value) {
        copyOnWrite();
        instance.setIntervalFixEmergencyStop(value);
        return this;
      }
      public Builder clearIntervalFixEmergencyStop() {
        copyOnWrite();
        instance.clearIntervalFixEmergencyStop();
        return this;
      }

      public boolean hasNumSamplesToValidateInstantDistance() {
        return instance.hasNumSamplesToValidateInstantDistance();
      }
      public int getNumSamplesToValidateInstantDistance() {
        return instance.getNumSamplesToValidateInstantDistance();
      }
      public Builder setNumSamplesToValidateInstantDistance(int value) {
        copyOnWrite();
        instance.setNumSamplesToValidateInstantDistance(value);
        return this;
      }
      public Builder clearNumSamplesToValidateInstantDistance() {
        copyOnWrite();
        instance.clearNumSamplesToValidateInstantDistance();
        return this;
      }

      public boolean hasMaxSpeed() {
        return instance.hasMaxSpeed();
      }
      public int getMaxSpeed() {
        return instance.getMaxSpeed();
      }
      public Builder setMaxSpeed(int value) {
        copyOnWrite();
        instance.setMaxSpeed(value);
        return this;
      }
      public Builder clearMaxSpeed() {
        copyOnWrite();
        instance.clearMaxSpeed();
        return this;
      }

      public boolean hasPower() {
        return instance.hasPower();
      }
      public br.com.lantavex.LantavexGps.GPSPower getPower() {
        return instance.getPower();
      }
      /**
       * A null value reaches the message's setPower, which throws NullPointerException after
       * copyOnWrite has already run; the field and its bit stay unchanged.
       */
      public Builder setPower(br.com.lantavex.LantavexGps.GPSPower value) {
        copyOnWrite();
        instance.setPower(value);
        return this;
      }
      public Builder clearPower() {
        copyOnWrite();
        instance.clearPower();
        return this;
      }
    }
    /**
     * Single entry point the protobuf-lite base class uses for operations it cannot perform
     * generically; the method value picks the case and arg0 and arg1 carry that case's inputs.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexGps.GpsConfig();
        }
        // A non-null result means complete; GpsConfig has no required or nested fields, so every
        // instance passes and no memoization is needed.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze because the message holds only primitives; lists are the only parts
        // that need makeImmutable.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this instance with other field by field through the visitor; under merge,
        // visitInt and visitBoolean take other's value when other has the field set and keep this
        // one otherwise.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexGps.GpsConfig other = (br.com.lantavex.LantavexGps.GpsConfig) arg1;
          sendUnfilteredPositions_ = visitor.visitBoolean(
              hasSendUnfilteredPositions(), sendUnfilteredPositions_,
              other.hasSendUnfilteredPositions(), other.sendUnfilteredPositions_);
          signalStrenghtFilter_ = visitor.visitBoolean(
              hasSignalStrenghtFilter(), signalStrenghtFilter_,
              other.hasSignalStrenghtFilter(), other.signalStrenghtFilter_);
          intervalFixTransmissionMoving_ = visitor.visitInt(
              hasIntervalFixTransmissionMoving(), intervalFixTransmissionMoving_,
              other.hasIntervalFixTransmissionMoving(), other.intervalFixTransmissionMoving_);
          intervalFixTransmissionStop_ = visitor.visitInt(
              hasIntervalFixTransmissionStop(), intervalFixTransmissionStop_,
              other.hasIntervalFixTransmissionStop(), other.intervalFixTransmissionStop_);
          intervalFixSampleMoving_ = visitor.visitInt(
              hasIntervalFixSampleMoving(), intervalFixSampleMoving_,
              other.hasIntervalFixSampleMoving(), other.intervalFixSampleMoving_);
          intervalFixSampleStop_ = visitor.visitInt(
              hasIntervalFixSampleStop(), intervalFixSampleStop_,
              other.hasIntervalFixSampleStop(), other.intervalFixSampleStop_);
          intervalFixEmergencyMoving_ = visitor.visitInt(
              hasIntervalFixEmergencyMoving(), intervalFixEmergencyMoving_,
              other.hasIntervalFixEmergencyMoving(), other.intervalFixEmergencyMoving_);
          intervalFixEmergencyStop_ = visitor.visitInt(
              hasIntervalFixEmergencyStop(), intervalFixEmergencyStop_,
              other.hasIntervalFixEmergencyStop(), other.intervalFixEmergencyStop_);
          numSamplesToValidateInstantDistance_ = visitor.visitInt(
              hasNumSamplesToValidateInstantDistance(), numSamplesToValidateInstantDistance_,
              other.hasNumSamplesToValidateInstantDistance(), other.numSamplesToValidateInstantDistance_);
          maxSpeed_ = visitor.visitInt(
              hasMaxSpeed(), maxSpeed_,
              other.hasMaxSpeed(), other.maxSpeed_);
          // The power field is visited as an int, so the raw enum number is copied without passing
          // through forNumber.
          power_ = visitor.visitInt(
              hasPower(), power_,
              other.hasPower(), other.power_);
          // Only a merge changes which fields count as present; OR-ing the bits marks every field
          // other had set, while other visitors leave presence as it was.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tag after tag into this instance; values already present are kept unless the
        // stream sets the same field again, in which case the later value wins.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each tag packs field number and wire type; readTag returns 0 at end of input.
              int tag = input.readTag();
              switch (tag) {
                // A zero tag means the input is exhausted, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                // Tags not listed below, such as a field number this message does not define, are
                // stored as unknown fields; parseUnknownField returns false when the tag closes a
                // group, which also stops the loop.
                default: {
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); the bit is set as the value is
                // read so a later writeTo includes it.
                case 8: {
                  bitField0_ |= 0x00000001;
                  sendUnfilteredPositions_ = input.readBool();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  signalStrenghtFilter_ = input.readBool();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // Tag 24 is field 3; repeated occurrences simply overwrite the previous value.
                  intervalFixTransmissionMoving_ = input.readUInt32();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000008;
                  intervalFixTransmissionStop_ = input.readUInt32();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000010;
                  intervalFixSampleMoving_ = input.readUInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  intervalFixSampleStop_ = input.readUInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000040;
                  intervalFixEmergencyMoving_ = input.readUInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  intervalFixEmergencyStop_ = input.readUInt32();
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000100;
                  numSamplesToValidateInstantDistance_ = input.readUInt32();
                  break;
                }
                case 80: {
                  bitField0_ |= 0x00000200;
                  maxSpeed_ = input.readUInt32();
                  break;
                }
                // Tag 88 is field 11 with varint type (11 << 3 = 88), which carries the GPSPower
                // number.
                case 88: {
                  int rawValue = input.readEnum();
                  // A number with no GPSPower constant is kept as an unknown varint under field 11
                  // instead; hasPower stays false, yet writeTo still re-emits the original number
                  // through the unknown fields.
                  if (br.com.lantavex.LantavexGps.GPSPower.forNumber(rawValue) == null) {
                    super.mergeVarintField(11, rawValue);
                  } else {
                    bitField0_ |= 0x00000400;
                    power_ = rawValue;
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped;
            // setUnfinishedMessage attaches the partly filled instance for callers who want what
            // was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Plain I/O errors are first turned into InvalidProtocolBufferException carrying the
            // same message, so callers see one exception type with the partial message attached.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no break, so after a clean read control falls into this case and
        // returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily creates one parser per message type; the volatile field plus a second check
        // inside the lock ensures concurrent first calls end up sharing a single instance.
        case GET_PARSER: {
          com.google.protobuf.Parser<br.com.lantavex.LantavexGps.GpsConfig> parser = PARSER;
          if (parser == null) {
            // Locks on the class object so only one thread constructs the parser; the re-read of
            // PARSER inside sees any parser another thread stored meanwhile.
            synchronized (br.com.lantavex.LantavexGps.GpsConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexGps.GpsConfig>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Reached only for a method kind not handled above.
      throw new UnsupportedOperationException();
    }


    /**
     * Presence bits for the eleven fields, bit 0x1 for field 1 through 0x400 for field 11; every
     * setter, clearer, writeTo branch and parse case must use the same mask for a given field.
     */
    private int bitField0_;
    /**
     * Shared empty instance used as the parse template, builder starting point and
     * getDefaultInstance result.
     */
    private static final br.com.lantavex.LantavexGps.GpsConfig DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GpsConfig();
      // Freezing it before any use keeps the shared default from being changed through a builder
      // or a merge.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexGps.GpsConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled on first GET_PARSER; volatile makes the stored parser visible to
     * other threads without holding the lock.
     */
    private static volatile com.google.protobuf.Parser<GpsConfig> PARSER;

    /**
     * Goes through getParserForType, which reaches GET_PARSER in dynamicMethod and so shares the
     * same lazily created parser.
     */
    public static com.google.protobuf.Parser<GpsConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by GpsConfig and its Builder, so code that only inspects settings can
   * accept either; each has/get pair matches one field and its presence bit.
   */
  public interface GpsConfigOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSendUnfilteredPositions();
    boolean getSendUnfilteredPositions();

    boolean hasSignalStrenghtFilter();
    boolean getSignalStrenghtFilter();

    boolean hasIntervalFixTransmissionMoving();
    int getIntervalFixTransmissionMoving();

    boolean hasIntervalFixTransmissionStop();
    int getIntervalFixTransmissionStop();

    boolean hasIntervalFixSampleMoving();
    int getIntervalFixSampleMoving();

    boolean hasIntervalFixSampleStop();
    int getIntervalFixSampleStop();

    boolean hasIntervalFixEmergencyMoving();
    int getIntervalFixEmergencyMoving();

    boolean hasIntervalFixEmergencyStop();
    int getIntervalFixEmergencyStop();

    boolean hasNumSamplesToValidateInstantDistance();
    int getNumSamplesToValidateInstantDistance();

    boolean hasMaxSpeed();
    int getMaxSpeed();

    boolean hasPower();
    br.com.lantavex.LantavexGps.GPSPower getPower();
  }
  /**
   * Status message: sixteen optional scalars, seven of them enums, plus a repeated list of
   * Satellite entries in field 4. The list has no has-bit, so the bits skip field 4: fields 1 to 3
   * use 0x1 to 0x4 and fields 5 to 17 use 0x8 to 0x8000. Completeness depends on every listed
   * Satellite having its snr set.
   */
  public  static final class GpsInfo extends
      com.google.protobuf.GeneratedMessageLite<
          GpsInfo, GpsInfo.Builder> implements
      GpsInfoOrBuilder {
    /**
     * Sets each field to zero or false explicitly and gives the list the shared empty
     * ProtobufList, which is copied before the first add so no two messages share writes.
     */
    private GpsInfo() {
      internalAntenna_ = 0;
      fixState_ = 0;
      svn_ = 0;
      // The empty list is unmodifiable, which is why every list mutation below calls
      // ensureSatellitesInViewIsMutable first.
      satellitesInView_ = emptyProtobufList();
      hdop_ = 0;
      vdop_ = 0;
      pdop_ = 0;
      age_ = 0;
      filter_ = 0;
      fixQuality_ = 0;
      averageSnr_ = 0;
      agpsState_ = 0;
      gpsPowerState_ = 0;
      filterInternalState_ = 0;
      jamming_ = false;
      spoofing_ = false;
    }
    /**
     * Field 1 as an enum varint, tag 8; only numbers with an AntennaState constant are stored here
     * during parsing.
     */
    public static final int INTERNALANTENNA_FIELD_NUMBER = 1;
    private int internalAntenna_;
    public boolean hasInternalAntenna() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Falls back to AS_NONE when forNumber finds no constant; an unset field (number 0) also
     * yields AS_NONE, so hasInternalAntenna is needed to tell the two apart.
     */
    public br.com.lantavex.LantavexGps.AntennaState getInternalAntenna() {
      br.com.lantavex.LantavexGps.AntennaState result = br.com.lantavex.LantavexGps.AntennaState.forNumber(internalAntenna_);
      return result == null ? br.com.lantavex.LantavexGps.AntennaState.AS_NONE : result;
    }
    private void setInternalAntenna(br.com.lantavex.LantavexGps.AntennaState value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      internalAntenna_ = value.getNumber();
    }
    private void clearInternalAntenna() {
      bitField0_ = (bitField0_ & ~0x00000001);
      internalAntenna_ = 0;
    }

    /**
     * Field 2, tag 16, holds a FixState number; it shares that enum with filterInternalState but
     * keeps its own bit 0x2.
     */
    public static final int FIXSTATE_FIELD_NUMBER = 2;
    private int fixState_;
    public boolean hasFixState() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Unmatched or unset numbers read as FS_NONE, the constant for 0.
     */
    public br.com.lantavex.LantavexGps.FixState getFixState() {
      br.com.lantavex.LantavexGps.FixState result = br.com.lantavex.LantavexGps.FixState.forNumber(fixState_);
      return result == null ? br.com.lantavex.LantavexGps.FixState.FS_NONE : result;
    }
    private void setFixState(br.com.lantavex.LantavexGps.FixState value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      fixState_ = value.getNumber();
    }
    private void clearFixState() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fixState_ = 0;
    }

    /**
     * Unlike most counts here this is int32 on the wire, so a negative svn costs ten bytes after
     * the tag instead of five.
     */
    public static final int SVN_FIELD_NUMBER = 3;
    private int svn_;
    public boolean hasSvn() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getSvn() {
      return svn_;
    }
    private void setSvn(int value) {
      bitField0_ |= 0x00000004;
      svn_ = value;
    }
    private void clearSvn() {
      bitField0_ = (bitField0_ & ~0x00000004);
      svn_ = 0;
    }

    /**
     * Repeated field: presence is the list length, not a bit, and each element is written as its
     * own tag-34 record in order.
     */
    public static final int SATELLITESINVIEW_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<br.com.lantavex.LantavexGps.Satellite> satellitesInView_;
    /**
     * Returns the internal list itself; after the message is frozen that list rejects changes, so
     * callers cannot alter a built message through it.
     */
    public java.util.List<br.com.lantavex.LantavexGps.Satellite> getSatellitesInViewList() {
      return satellitesInView_;
    }
    public java.util.List<? extends br.com.lantavex.LantavexGps.SatelliteOrBuilder> 
        getSatellitesInViewOrBuilderList() {
      return satellitesInView_;
    }
    /**
     * Zero for a message that never had satellites or had them cleared.
     */
    public int getSatellitesInViewCount() {
      return satellitesInView_.size();
    }
    /**
     * Index must be within 0 to count - 1; otherwise the list throws IndexOutOfBoundsException.
     */
    public br.com.lantavex.LantavexGps.Satellite getSatellitesInView(int index) {
      return satellitesInView_.get(index);
    }
    public br.com.lantavex.LantavexGps.SatelliteOrBuilder getSatellitesInViewOrBuilder(
        int index) {
      return satellitesInView_.get(index);
    }
    /**
     * Replaces a frozen or shared list with a modifiable copy holding the same elements, so
     * changes never reach another message that refers to the old list.
     */
    private void ensureSatellitesInViewIsMutable() {
      if (!satellitesInView_.isModifiable()) {
        satellitesInView_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(satellitesInView_);
       }
    }
    /**
     * Null is refused before the list is copied, so a rejected call leaves the list untouched.
     */
    private void setSatellitesInView(
        int index, br.com.lantavex.LantavexGps.Satellite value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      ensureSatellitesInViewIsMutable();
      satellitesInView_.set(index, value);
    }
    /**
     * Builds the nested value at call time; later changes to that builder do not affect the entry
     * stored here.
     */
    private void setSatellitesInView(
        int index, br.com.lantavex.LantavexGps.Satellite.Builder builderForValue) {
      ensureSatellitesInViewIsMutable();
      satellitesInView_.set(index, builderForValue.build());
    }
    /**
     * Appends at the end; duplicates are allowed and each copy is written separately.
     */
    private void addSatellitesInView(br.com.lantavex.LantavexGps.Satellite value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      ensureSatellitesInViewIsMutable();
      satellitesInView_.add(value);
    }
    /**
     * Inserts before the entry currently at index, shifting later ones up; index may equal the
     * count to append.
     */
    private void addSatellitesInView(
        int index, br.com.lantavex.LantavexGps.Satellite value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      ensureSatellitesInViewIsMutable();
      satellitesInView_.add(index, value);
    }
    private void addSatellitesInView(
        br.com.lantavex.LantavexGps.Satellite.Builder builderForValue) {
      ensureSatellitesInViewIsMutable();
      satellitesInView_.add(builderForValue.build());
    }
    private void addSatellitesInView(
        int index, br.com.lantavex.LantavexGps.Satellite.Builder builderForValue) {
      ensureSatellitesInViewIsMutable();
      satellitesInView_.add(index, builderForValue.build());
    }
    /**
     * Copies every element of values into the list after making it modifiable; an empty iterable
     * leaves the contents as they were.
     */
    private void addAllSatellitesInView(
        Iterable<? extends br.com.lantavex.LantavexGps.Satellite> values) {
      ensureSatellitesInViewIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, satellitesInView_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place, so no copy is made and another
     * message that shared the old list keeps its entries.
     */
    private void clearSatellitesInView() {
      satellitesInView_ = emptyProtobufList();
    }
    /**
     * Removes one entry and shifts the later ones down by one; the index rules match
     * getSatellitesInView.
     */
    private void removeSatellitesInView(int index) {
      ensureSatellitesInViewIsMutable();
      satellitesInView_.remove(index);
    }

    /**
     * Field 5 uses bit 0x8 because the repeated field 4 consumes no bit; a new optional field
     * would need a mask past 0x8000.
     */
    public static final int HDOP_FIELD_NUMBER = 5;
    private int hdop_;
    public boolean hasHdop() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getHdop() {
      return hdop_;
    }
    private void setHdop(int value) {
      bitField0_ |= 0x00000008;
      hdop_ = value;
    }
    private void clearHdop() {
      bitField0_ = (bitField0_ & ~0x00000008);
      hdop_ = 0;
    }

    public static final int VDOP_FIELD_NUMBER = 6;
    private int vdop_;
    public boolean hasVdop() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getVdop() {
      return vdop_;
    }
    private void setVdop(int value) {
      bitField0_ |= 0x00000010;
      vdop_ = value;
    }
    private void clearVdop() {
      bitField0_ = (bitField0_ & ~0x00000010);
      vdop_ = 0;
    }

    public static final int PDOP_FIELD_NUMBER = 7;
    private int pdop_;
    public boolean hasPdop() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getPdop() {
      return pdop_;
    }
    private void setPdop(int value) {
      bitField0_ |= 0x00000020;
      pdop_ = value;
    }
    private void clearPdop() {
      bitField0_ = (bitField0_ & ~0x00000020);
      pdop_ = 0;
    }

    /**
     * Written as uint32, so a negative int goes out in five bytes and reads back unchanged.
     */
    public static final int AGE_FIELD_NUMBER = 8;
    private int age_;
    public boolean hasAge() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getAge() {
      return age_;
    }
    private void setAge(int value) {
      bitField0_ |= 0x00000040;
      age_ = value;
    }
    private void clearAge() {
      bitField0_ = (bitField0_ & ~0x00000040);
      age_ = 0;
    }

    /**
     * Field 9 holds a GpsFilterState number under bit 0x80.
     */
    public static final int FILTER_FIELD_NUMBER = 9;
    private int filter_;
    public boolean hasFilter() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public br.com.lantavex.LantavexGps.GpsFilterState getFilter() {
      br.com.lantavex.LantavexGps.GpsFilterState result = br.com.lantavex.LantavexGps.GpsFilterState.forNumber(filter_);
      // An unset or unmatched number reads as GFS_ANALYSIS_DISAPPROVED, the constant for 0.
      return result == null ? br.com.lantavex.LantavexGps.GpsFilterState.GFS_ANALYSIS_DISAPPROVED : result;
    }
    private void setFilter(br.com.lantavex.LantavexGps.GpsFilterState value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      filter_ = value.getNumber();
    }
    private void clearFilter() {
      bitField0_ = (bitField0_ & ~0x00000080);
      filter_ = 0;
    }

    public static final int FIXQUALITY_FIELD_NUMBER = 10;
    private int fixQuality_;
    public boolean hasFixQuality() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * Unset or unmatched values read as FQ_INVALID, so a missing field and a reported 0 look the
     * same without hasFixQuality.
     */
    public br.com.lantavex.LantavexGps.FixQuality getFixQuality() {
      br.com.lantavex.LantavexGps.FixQuality result = br.com.lantavex.LantavexGps.FixQuality.forNumber(fixQuality_);
      return result == null ? br.com.lantavex.LantavexGps.FixQuality.FQ_INVALID : result;
    }
    private void setFixQuality(br.com.lantavex.LantavexGps.FixQuality value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      fixQuality_ = value.getNumber();
    }
    private void clearFixQuality() {
      bitField0_ = (bitField0_ & ~0x00000100);
      fixQuality_ = 0;
    }

    public static final int AVERAGESNR_FIELD_NUMBER = 11;
    private int averageSnr_;
    public boolean hasAverageSnr() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getAverageSnr() {
      return averageSnr_;
    }
    private void setAverageSnr(int value) {
      bitField0_ |= 0x00000200;
      averageSnr_ = value;
    }
    private void clearAverageSnr() {
      bitField0_ = (bitField0_ & ~0x00000200);
      averageSnr_ = 0;
    }

    public static final int AGPSSTATE_FIELD_NUMBER = 12;
    private int agpsState_;
    public boolean hasAgpsState() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * Falls back to AGPSST_NONE, the constant for 0.
     */
    public br.com.lantavex.LantavexGps.AGPSState getAgpsState() {
      br.com.lantavex.LantavexGps.AGPSState result = br.com.lantavex.LantavexGps.AGPSState.forNumber(agpsState_);
      return result == null ? br.com.lantavex.LantavexGps.AGPSState.AGPSST_NONE : result;
    }
    private void setAgpsState(br.com.lantavex.LantavexGps.AGPSState value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      agpsState_ = value.getNumber();
    }
    private void clearAgpsState() {
      bitField0_ = (bitField0_ & ~0x00000400);
      agpsState_ = 0;
    }

    public static final int GPSPOWERSTATE_FIELD_NUMBER = 13;
    private int gpsPowerState_;
    public boolean hasGpsPowerState() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * Falls back to GPWS_POWER_OFF, the constant for 0, when the field is unset or the number is
     * unknown.
     */
    public br.com.lantavex.LantavexGps.GPSPowerState getGpsPowerState() {
      br.com.lantavex.LantavexGps.GPSPowerState result = br.com.lantavex.LantavexGps.GPSPowerState.forNumber(gpsPowerState_);
      return result == null ? br.com.lantavex.LantavexGps.GPSPowerState.GPWS_POWER_OFF : result;
    }
    private void setGpsPowerState(br.com.lantavex.LantavexGps.GPSPowerState value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      gpsPowerState_ = value.getNumber();
    }
    private void clearGpsPowerState() {
      bitField0_ = (bitField0_ & ~0x00000800);
      gpsPowerState_ = 0;
    }

    /**
     * Field 14 reuses the FixState enum but is separate from fixState; parsing checks each against
     * FixState on its own.
     */
    public static final int FILTERINTERNALSTATE_FIELD_NUMBER = 14;
    private int filterInternalState_;
    public boolean hasFilterInternalState() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public br.com.lantavex.LantavexGps.FixState getFilterInternalState() {
      br.com.lantavex.LantavexGps.FixState result = br.com.lantavex.LantavexGps.FixState.forNumber(filterInternalState_);
      return result == null ? br.com.lantavex.LantavexGps.FixState.FS_NONE : result;
    }
    private void setFilterInternalState(br.com.lantavex.LantavexGps.FixState value) {
      if (value == null) {
    	    throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      filterInternalState_ = value.getNumber();
    }
    private void clearFilterInternalState() {
      bitField0_ = (bitField0_ & ~0x00001000);
      filterInternalState_ = 0;
    }

    /**
     * Field 15, tag 120, still a one-byte tag, so this boolean costs two bytes when set.
     */
    public static final int JAMMING_FIELD_NUMBER = 15;
    private boolean jamming_;
    public boolean hasJamming() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public boolean getJamming() {
      return jamming_;
    }
    private void setJamming(boolean value) {
      bitField0_ |= 0x00002000;
      jamming_ = value;
    }
    private void clearJamming() {
      bitField0_ = (bitField0_ & ~0x00002000);
      jamming_ = false;
    }

    /**
     * Field 16 gives tag 16 << 3 = 128, which needs a two-byte varint, so this boolean costs three
     * bytes when set.
     */
    public static final int SPOOFING_FIELD_NUMBER = 16;
    private boolean spoofing_;
    public boolean hasSpoofing() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public boolean getSpoofing() {
      return spoofing_;
    }
    private void setSpoofing(boolean value) {
      bitField0_ |= 0x00004000;
      spoofing_ = value;
    }
    private void clearSpoofing() {
      bitField0_ = (bitField0_ & ~0x00004000);
      spoofing_ = false;
    }

    /**
     * Field 17 gives tag 136, also two bytes; a gpsDebug of 5 therefore costs three bytes in
     * total.
     */
    public static final int GPSDEBUG_FIELD_NUMBER = 17;
    private int gpsDebug_;
    public boolean hasGpsDebug() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getGpsDebug() {
      return gpsDebug_;
    }
    private void setGpsDebug(int value) {
      bitField0_ |= 0x00008000;
      gpsDebug_ = value;
    }
    private void clearGpsDebug() {
      bitField0_ = (bitField0_ & ~0x00008000);
      gpsDebug_ = 0;
    }

    /**
     * Cached result of the completeness check: -1 means not yet computed, 0 means incomplete and 1
     * means complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Emits fields in field-number order, placing the satellite list between svn and hdop;
     * getSerializedSize must sum the same records.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, internalAntenna_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, fixState_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // int32 encoding: a value of -1 is sign-extended to ten varint bytes, giving eleven bytes
        // with the tag.
        output.writeInt32(3, svn_);
      }
      // Every entry is written, with no has-bit, one record per satellite.
      for (int i = 0; i < satellitesInView_.size(); i++) {
        // Each entry becomes tag 34 (field 4, length-delimited), a length varint and the
        // Satellite's own bytes, as computed by its getSerializedSize.
        output.writeMessage(4, satellitesInView_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, hdop_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, vdop_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, pdop_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeUInt32(8, age_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeEnum(9, filter_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(10, fixQuality_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeUInt32(11, averageSnr_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeEnum(12, agpsState_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeEnum(13, gpsPowerState_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeEnum(14, filterInternalState_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBool(15, jamming_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBool(16, spoofing_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeUInt32(17, gpsDebug_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums the same field records writeTo emits, then caches the total in memoizedSerializedSize.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached total; the value starts at -1, so the first call falls through and
      // computes it.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, internalAntenna_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, fixState_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Sized as int32 to match writeTo; a negative svn adds eleven bytes here.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, svn_);
      }
      for (int i = 0; i < satellitesInView_.size(); i++) {
        // A satellite with snr 40 and prn 12 has a four-byte body, so it adds 1 tag + 1 length + 4
        // = 6 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, satellitesInView_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, hdop_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, vdop_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, pdop_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, age_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, filter_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(10, fixQuality_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, averageSnr_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(12, agpsState_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(13, gpsPowerState_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // Enum sizes use the enum's number; FixState numbers are at most 8, so this adds two
        // bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(14, filterInternalState_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, jamming_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(16, spoofing_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Two-byte tag plus the value's varint; values up to 127 make three bytes in total.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(17, gpsDebug_);
      }
      // Adds the bytes of unknown fields kept from parsing, such as unmatched enum numbers.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses into a fresh instance; the library rejects the result if any satellite lacks snr,
     * since IS_INITIALIZED then returns null.
     */
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so successive GpsInfo records can share one stream.
     */
    public static br.com.lantavex.LantavexGps.GpsInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.GpsInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Fresh builder over the empty default; the first write copies it.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts with every set field of prototype, and its satellite list is combined through the
     * merge visitor.
     */
    public static Builder newBuilder(br.com.lantavex.LantavexGps.GpsInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for GpsInfo; every write calls copyOnWrite before touching the wrapped instance, and
     * reads go straight through.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexGps.GpsInfo, Builder> implements
        br.com.lantavex.LantavexGps.GpsInfoOrBuilder {
      // Construct using br.com.lantavex.LantavexGps.GpsInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasInternalAntenna() {
        return instance.hasInternalAntenna();
      }
      public br.com.lantavex.LantavexGps.AntennaState getInternalAntenna() {
        return instance.getInternalAntenna();
      }
      public Builder setInternalAntenna(br.com.lantavex.LantavexGps.AntennaState value) {
        copyOnWrite();
        instance.setInternalAntenna(value);
        return this;
      }
      public Builder clearInternalAntenna() {
        copyOnWrite();
        instance.clearInternalAntenna();
        return this;
      }

      public boolean hasFixState() {
        return instance.hasFixState();
      }
      public br.com.lantavex.LantavexGps.FixState getFixState() {
        return instance.getFixState();
      }
      public Builder setFixState(br.com.lantavex.LantavexGps.FixState value) {
        copyOnWrite();
        instance.setFixState(value);
        return this;
      }
      public Builder clearFixState() {
        copyOnWrite();
        instance.clearFixState();
        return this;
      }

      public boolean hasSvn() {
        return instance.hasSvn();
      }
      public int getSvn() {
        return instance.getSvn();
      }
      public Builder setSvn(int value) {
        copyOnWrite();
        instance.setSvn(value);
        return this;
      }
      public Builder clearSvn() {
        copyOnWrite();
        instance.clearSvn();
        return this;
      }

      /**
       * Wraps the list so callers cannot modify the builder's entries without going through
       * copyOnWrite.
       */
      public java.util.List<br.com.lantavex.LantavexGps.Satellite> getSatellitesInViewList() {
        return java.util.Collections.unmodifiableList(
            instance.getSatellitesInViewList());
      }
      public int getSatellitesInViewCount() {
        return instance.getSatellitesInViewCount();
      }
      public br.com.lantavex.LantavexGps.Satellite getSatellitesInView(int index) {
        return instance.getSatellitesInView(index);
      }
      /**
       * Delegates to the message's setter, which refuses null before the list is copied.
       */
      public Builder setSatellitesInView(
          int index, br.com.lantavex.LantavexGps.Satellite value) {
        copyOnWrite();
        instance.setSatellitesInView(index, value);
        return this;
      }
      public Builder setSatellitesInView(
          int index, br.com.lantavex.LantavexGps.Satellite.Builder builderForValue) {
        // copyOnWrite must come before the list change, or the edit could reach a message already
        // built from this builder.
        copyOnWrite();
        instance.setSatellitesInView(index, builderForValue);
        return this;
      }
      public Builder addSatellitesInView(br.com.lantavex.LantavexGps.Satellite value) {
        copyOnWrite();
        instance.addSatellitesInView(value);
        return this;
      }
      public Builder addSatellitesInView(
          int index, br.com.lantavex.LantavexGps.Satellite value) {
        copyOnWrite();
        instance.addSatellitesInView(index, value);
        return this;
      }
      public Builder addSatellitesInView(
          br.com.lantavex.LantavexGps.Satellite.Builder builderForValue) {
        copyOnWrite();
        instance.addSatellitesInView(builderForValue);
        return this;
      }
      public Builder addSatellitesInView(
          int index, br.com.lantavex.LantavexGps.Satellite.Builder builderForValue) {
        copyOnWrite();
        instance.addSatellitesInView(index, builderForValue);
        return this;
      }
      public Builder addAllSatellitesInView(
          Iterable<? extends br.com.lantavex.LantavexGps.Satellite> values) {
        // All values are added in iteration order after a single copyOnWrite.
        copyOnWrite();
        instance.addAllSatellitesInView(values);
        return this;
      }
      /**
       * Leaves the list empty without affecting any message already built.
       */
      public Builder clearSatellitesInView() {
        copyOnWrite();
        instance.clearSatellitesInView();
        return this;
      }
      public Builder removeSatellitesInView(int index) {
        copyOnWrite();
        instance.removeSatellitesInView(index);
        return this;
      }

      public boolean hasHdop() {
        return instance.hasHdop();
      }
      public int getHdop() {
        return instance.getHdop();
      }
      public Builder setHdop(int value) {
        copyOnWrite();
        instance.setHdop(value);
        return this;
      }
      public Builder clearHdop() {
        copyOnWrite();
        instance.clearHdop();
        return this;
      }

      public boolean hasVdop() {
        return instance.hasVdop();
      }
      public int getVdop() {
        return instance.getVdop();
      }
      public Builder setVdop(int value) {
        copyOnWrite();
        instance.setVdop(value);
        return this;
      }
      public Builder clearVdop() {
        copyOnWrite();
        instance.clearVdop();
        return this;
      }

      public boolean hasPdop() {
        return instance.hasPdop();
      }
      public int getPdop() {
        return instance.getPdop();
      }
      public Builder setPdop(int value) {
        copyOnWrite();
        instance.setPdop(value);
        return this;
      }
      public Builder clearPdop() {
        copyOnWrite();
        instance.clearPdop();
        return this;
      }

      public boolean hasAge() {
        return instance.hasAge();
      }
      public int getAge() {
        return instance.getAge();
      }
      public Builder setAge(int value) {
        copyOnWrite();
        instance.setAge(value);
        return this;
      }
      public Builder clearAge() {
        copyOnWrite();
        instance.clearAge();
        return this;
      }

      public boolean hasFilter() {
        return instance.hasFilter();
      }
      public br.com.lantavex.LantavexGps.GpsFilterState getFilter() {
        return instance.getFilter();
      }
      public Builder setFilter(br.com.lantavex.LantavexGps.GpsFilterState value) {
        copyOnWrite();
        instance.setFilter(value);
        return this;
      }
      public Builder clearFilter() {
        copyOnWrite();
        instance.clearFilter();
        return this;
      }

      public boolean hasFixQuality() {
        return instance.hasFixQuality();
      }
      public br.com.lantavex.LantavexGps.FixQuality getFixQuality() {
        return instance.getFixQuality();
      }
      public Builder setFixQuality(br.com.lantavex.LantavexGps.FixQuality value) {
        copyOnWrite();
        instance.setFixQuality(value);
        return this;
      }
      public Builder clearFixQuality() {
        copyOnWrite();
        instance.clearFixQuality();
        return this;
      }

      public boolean hasAverageSnr() {
        return instance.hasAverageSnr();
      }
      public int getAverageSnr() {
        return instance.getAverageSnr();
      }
      public Builder setAverageSnr(int value) {
        copyOnWrite();
        instance.setAverageSnr(value);
        return this;
      }
      public Builder clearAverageSnr() {
        copyOnWrite();
        instance.clearAverageSnr();
        return this;
      }

      public boolean hasAgpsState() {
        return instance.hasAgpsState();
      }
      public br.com.lantavex.LantavexGps.AGPSState getAgpsState() {
        return instance.getAgpsState();
      }
      public Builder setAgpsState(br.com.lantavex.LantavexGps.AGPSState value) {
        copyOnWrite();
        instance.setAgpsState(value);
        return this;
      }
      public Builder clearAgpsState() {
        copyOnWrite();
        instance.clearAgpsState();
        return this;
      }

      public boolean hasGpsPowerState() {
        return instance.hasGpsPowerState();
      }
      public br.com.lantavex.LantavexGps.GPSPowerState getGpsPowerState() {
        return instance.getGpsPowerState();
      }
      public Builder setGpsPowerState(br.com.lantavex.LantavexGps.GPSPowerState value) {
        copyOnWrite();
        instance.setGpsPowerState(value);
        return this;
      }
      public Builder clearGpsPowerState() {
        copyOnWrite();
        instance.clearGpsPowerState();
        return this;
      }

      public boolean hasFilterInternalState() {
        return instance.hasFilterInternalState();
      }
      public br.com.lantavex.LantavexGps.FixState getFilterInternalState() {
        return instance.getFilterInternalState();
      }
      public Builder setFilterInternalState(br.com.lantavex.LantavexGps.FixState value) {
        copyOnWrite();
        instance.setFilterInternalState(value);
        return this;
      }
      public Builder clearFilterInternalState() {
        copyOnWrite();
        instance.clearFilterInternalState();
        return this;
      }

      public boolean hasJamming() {
        return instance.hasJamming();
      }
      public boolean getJamming() {
        return instance.getJamming();
      }
      public Builder setJamming(boolean value) {
        copyOnWrite();
        instance.setJamming(value);
        return this;
      }
      public Builder clearJamming() {
        copyOnWrite();
        instance.clearJamming();
        return this;
      }

      public boolean hasSpoofing() {
        return instance.hasSpoofing();
      }
      public boolean getSpoofing() {
        return instance.getSpoofing();
      }
      public Builder setSpoofing(boolean value) {
        copyOnWrite();
        instance.setSpoofing(value);
        return this;
      }
      public Builder clearSpoofing() {
        copyOnWrite();
        instance.clearSpoofing();
        return this;
      }

      public boolean hasGpsDebug() {
        return instance.hasGpsDebug();
      }
      public int getGpsDebug() {
        return instance.getGpsDebug();
      }
      public Builder setGpsDebug(int value) {
        copyOnWrite();
        instance.setGpsDebug(value);
        return this;
      }
      public Builder clearGpsDebug() {
        copyOnWrite();
        instance.clearGpsDebug();
        return this;
      }
    }
    /**
     * Same dispatch as GpsConfig's, with the addition that the completeness check walks the
     * satellite list and freezing locks that list.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexGps.GpsInfo();
        }
        // A non-null result means complete; a cached 1 or 0 is returned directly without visiting
        // the list again.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 says whether the result may be cached; when false the check runs fresh each time
          // and leaves memoizedIsInitialized alone.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Stops at the first satellite without snr; e.g. with three entries where the second
          // lacks snr, the loop returns null at index 1.
          for (int i = 0; i < getSatellitesInViewCount(); i++) {
            if (!getSatellitesInView(i).isInitialized()) {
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
        // Freezes the list so later adds through a stale reference throw instead of changing a
        // built message.
        case MAKE_IMMUTABLE: {
          satellitesInView_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges or compares other into this instance; scalars follow visitInt and visitBoolean,
        // and the list goes through visitList.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexGps.GpsInfo other = (br.com.lantavex.LantavexGps.GpsInfo) arg1;
          internalAntenna_ = visitor.visitInt(
              hasInternalAntenna(), internalAntenna_,
              other.hasInternalAntenna(), other.internalAntenna_);
          fixState_ = visitor.visitInt(
              hasFixState(), fixState_,
              other.hasFixState(), other.fixState_);
          svn_ = visitor.visitInt(
              hasSvn(), svn_,
              other.hasSvn(), other.svn_);
          // For a merge the visitor combines both lists, so other's satellites are added after
          // this message's entries rather than replacing them.
          satellitesInView_= visitor.visitList(satellitesInView_, other.satellitesInView_);
          hdop_ = visitor.visitInt(
              hasHdop(), hdop_,
              other.hasHdop(), other.hdop_);
          vdop_ = visitor.visitInt(
              hasVdop(), vdop_,
              other.hasVdop(), other.vdop_);
          pdop_ = visitor.visitInt(
              hasPdop(), pdop_,
              other.hasPdop(), other.pdop_);
          age_ = visitor.visitInt(
              hasAge(), age_,
              other.hasAge(), other.age_);
          filter_ = visitor.visitInt(
              hasFilter(), filter_,
              other.hasFilter(), other.filter_);
          fixQuality_ = visitor.visitInt(
              hasFixQuality(), fixQuality_,
              other.hasFixQuality(), other.fixQuality_);
          averageSnr_ = visitor.visitInt(
              hasAverageSnr(), averageSnr_,
              other.hasAverageSnr(), other.averageSnr_);
          agpsState_ = visitor.visitInt(
              hasAgpsState(), agpsState_,
              other.hasAgpsState(), other.agpsState_);
          gpsPowerState_ = visitor.visitInt(
              hasGpsPowerState(), gpsPowerState_,
              other.hasGpsPowerState(), other.gpsPowerState_);
          filterInternalState_ = visitor.visitInt(
              hasFilterInternalState(), filterInternalState_,
              other.hasFilterInternalState(), other.filterInternalState_);
          jamming_ = visitor.visitBoolean(
              hasJamming(), jamming_,
              other.hasJamming(), other.jamming_);
          spoofing_ = visitor.visitBoolean(
              hasSpoofing(), spoofing_,
              other.hasSpoofing(), other.spoofing_);
          gpsDebug_ = visitor.visitInt(
              hasGpsDebug(), gpsDebug_,
              other.hasGpsDebug(), other.gpsDebug_);
          // Marks every field other had set as present, but only during a merge.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads fields into this instance until a zero tag or a group end; satellite entries
        // accumulate while scalars are overwritten.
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
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 carries the AntennaState number; unmatched numbers go to unknown fields
                // under field 1 and leave hasInternalAntenna false.
                case 8: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.AntennaState.forNumber(rawValue) == null) {
                    super.mergeVarintField(1, rawValue);
                  } else {
                    bitField0_ |= 0x00000001;
                    internalAntenna_ = rawValue;
                  }
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.FixState.forNumber(rawValue) == null) {
                    super.mergeVarintField(2, rawValue);
                  } else {
                    bitField0_ |= 0x00000002;
                    fixState_ = rawValue;
                  }
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  // Read as int32 to match writeTo's encoding of svn.
                  svn_ = input.readInt32();
                  break;
                }
                // Tag 34 is field 4 with wire type 2, a length-delimited nested Satellite.
                case 34: {
                  // Copies the list before the first add during parsing, since a fresh instance
                  // still holds the shared empty list.
                  if (!satellitesInView_.isModifiable()) {
                    satellitesInView_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(satellitesInView_);
                  }
                  // Parses one nested Satellite within its length prefix using Satellite's own
                  // parser and appends it; entries keep the order they had on the wire.
                  satellitesInView_.add(
                      input.readMessage(br.com.lantavex.LantavexGps.Satellite.parser(), extensionRegistry));
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000008;
                  hdop_ = input.readInt32();
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000010;
                  vdop_ = input.readInt32();
                  break;
                }
                case 56: {
                  bitField0_ |= 0x00000020;
                  pdop_ = input.readInt32();
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000040;
                  age_ = input.readUInt32();
                  break;
                }
                case 72: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.GpsFilterState.forNumber(rawValue) == null) {
                    super.mergeVarintField(9, rawValue);
                  } else {
                    bitField0_ |= 0x00000080;
                    filter_ = rawValue;
                  }
                  break;
                }
                case 80: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.FixQuality.forNumber(rawValue) == null) {
                    super.mergeVarintField(10, rawValue);
                  } else {
                    bitField0_ |= 0x00000100;
                    fixQuality_ = rawValue;
                  }
                  break;
                }
                case 88: {
                  bitField0_ |= 0x00000200;
                  averageSnr_ = input.readUInt32();
                  break;
                }
                case 96: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.AGPSState.forNumber(rawValue) == null) {
                    super.mergeVarintField(12, rawValue);
                  } else {
                    bitField0_ |= 0x00000400;
                    agpsState_ = rawValue;
                  }
                  break;
                }
                case 104: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.GPSPowerState.forNumber(rawValue) == null) {
                    super.mergeVarintField(13, rawValue);
                  } else {
                    bitField0_ |= 0x00000800;
                    gpsPowerState_ = rawValue;
                  }
                  break;
                }
                // Tag 112 is field 14; the value is validated against FixState just as fixState is
                // in tag 16.
                case 112: {
                  int rawValue = input.readEnum();
                  if (br.com.lantavex.LantavexGps.FixState.forNumber(rawValue) == null) {
                    super.mergeVarintField(14, rawValue);
                  } else {
                    bitField0_ |= 0x00001000;
                    filterInternalState_ = rawValue;
                  }
                  break;
                }
                case 120: {
                  bitField0_ |= 0x00002000;
                  jamming_ = input.readBool();
                  break;
                }
                // Tag 128 is field 16, the first here whose tag needs two varint bytes.
                case 128: {
                  bitField0_ |= 0x00004000;
                  spoofing_ = input.readBool();
                  break;
                }
                // Tag 136 is field 17, the highest field number in this message.
                case 136: {
                  bitField0_ |= 0x00008000;
                  gpsDebug_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps parse errors as unchecked, attaching the partial message, because
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A clean parse falls through into this case, so MERGE_FROM_STREAM ends by returning
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Lazily builds one shared parser, with the same double check under the class lock as in
        // GpsConfig.
        case GET_PARSER: {
          com.google.protobuf.Parser<br.com.lantavex.LantavexGps.GpsInfo> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexGps.GpsInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexGps.GpsInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Only reached for a method kind with no case above.
      throw new UnsupportedOperationException();
    }


    /**
     * Sixteen presence bits, 0x1 through 0x8000, one per scalar field; the satellite list has
     * none.
     */
    private int bitField0_;
    private static final br.com.lantavex.LantavexGps.GpsInfo DEFAULT_INSTANCE;
    static {
      // Built once when the class loads and frozen at once; its list is the shared empty one, now
      // locked.
      DEFAULT_INSTANCE = new GpsInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexGps.GpsInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by GET_PARSER; volatile lets other threads see it once stored.
     */
    private static volatile com.google.protobuf.Parser<GpsInfo> PARSER;

    public static com.google.protobuf.Parser<GpsInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by GpsInfo and its Builder; the list getter on the Builder hands back an
   * unmodifiable wrapper.
   */
  public interface GpsInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasInternalAntenna();
    br.com.lantavex.LantavexGps.AntennaState getInternalAntenna();

    boolean hasFixState();
    br.com.lantavex.LantavexGps.FixState getFixState();

    boolean hasSvn();
    int getSvn();

    /**
     * The returned list reflects entries in wire order; both implementations block direct
     * modification.
     */
    java.util.List<br.com.lantavex.LantavexGps.Satellite> 
        getSatellitesInViewList();
    br.com.lantavex.LantavexGps.Satellite getSatellitesInView(int index);
    int getSatellitesInViewCount();

    boolean hasHdop();
    int getHdop();

    boolean hasVdop();
    int getVdop();

    boolean hasPdop();
    int getPdop();

    boolean hasAge();
    int getAge();

    boolean hasFilter();
    br.com.lantavex.LantavexGps.GpsFilterState getFilter();

    boolean hasFixQuality();
    br.com.lantavex.LantavexGps.FixQuality getFixQuality();

    boolean hasAverageSnr();
    int getAverageSnr();

    boolean hasAgpsState();
    br.com.lantavex.LantavexGps.AGPSState getAgpsState();

    boolean hasGpsPowerState();
    br.com.lantavex.LantavexGps.GPSPowerState getGpsPowerState();

    boolean hasFilterInternalState();
    br.com.lantavex.LantavexGps.FixState getFilterInternalState();

    boolean hasJamming();
    boolean getJamming();

    boolean hasSpoofing();
    boolean getSpoofing();

    boolean hasGpsDebug();
    int getGpsDebug();
  }
  /**
   * One entry in GpsInfo's satellite list, with four unsigned fields under bits 0x1 to 0x8. snr is
   * the only field the completeness check requires, so a Satellite without it makes any GpsInfo
   * holding it incomplete too.
   */
  public  static final class Satellite extends
      com.google.protobuf.GeneratedMessageLite<
          Satellite, Satellite.Builder> implements
      SatelliteOrBuilder {
    /**
     * All four fields start at 0 with their bits clear, so a new instance is incomplete until snr
     * is set.
     */
    private Satellite() {
    }
    /**
     * Field 1, tag 8; it is the only field IS_INITIALIZED looks at.
     */
    public static final int SNR_FIELD_NUMBER = 1;
    private int snr_;
    public boolean hasSnr() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getSnr() {
      return snr_;
    }
    private void setSnr(int value) {
      bitField0_ |= 0x00000001;
      snr_ = value;
    }
    private void clearSnr() {
      bitField0_ = (bitField0_ & ~0x00000001);
      snr_ = 0;
    }

    public static final int PRN_FIELD_NUMBER = 2;
    private int prn_;
    public boolean hasPrn() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getPrn() {
      return prn_;
    }
    private void setPrn(int value) {
      bitField0_ |= 0x00000002;
      prn_ = value;
    }
    private void clearPrn() {
      bitField0_ = (bitField0_ & ~0x00000002);
      prn_ = 0;
    }

    public static final int ELEVATION_FIELD_NUMBER = 3;
    private int elevation_;
    public boolean hasElevation() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getElevation() {
      return elevation_;
    }
    private void setElevation(int value) {
      bitField0_ |= 0x00000004;
      elevation_ = value;
    }
    private void clearElevation() {
      bitField0_ = (bitField0_ & ~0x00000004);
      elevation_ = 0;
    }

    public static final int AZIMUTH_FIELD_NUMBER = 4;
    private int azimuth_;
    public boolean hasAzimuth() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getAzimuth() {
      return azimuth_;
    }
    private void setAzimuth(int value) {
      bitField0_ |= 0x00000008;
      azimuth_ = value;
    }
    private void clearAzimuth() {
      bitField0_ = (bitField0_ & ~0x00000008);
      azimuth_ = 0;
    }

    /**
     * Same -1, 0, 1 cache as GpsInfo's, filled by IS_INITIALIZED only when memoizing is allowed.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Emits the four fields in number order; any of them may be missing, including snr, since
     * writing does not check completeness.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // uint32 encoding: an snr of 40 costs two bytes with its tag.
        output.writeUInt32(1, snr_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, prn_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, elevation_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, azimuth_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Matches writeTo field for field; GpsInfo relies on this size as the length prefix of each
     * satellite record.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, snr_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, prn_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, elevation_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(4, azimuth_);
      }
      // Unknown fields are included, because GpsInfo's writeMessage embeds them as well.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing goes through the same library path as the other messages; input without field 1
     * yields an incomplete message, which the library reports as an error.
     */
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static br.com.lantavex.LantavexGps.Satellite parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A builder starts without snr, so build() fails the completeness check until setSnr is
     * called.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(br.com.lantavex.LantavexGps.Satellite prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for Satellite; writes call copyOnWrite first, so built entries already stored in a
     * GpsInfo list stay unchanged.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          br.com.lantavex.LantavexGps.Satellite, Builder> implements
        br.com.lantavex.LantavexGps.SatelliteOrBuilder {
      // Construct using br.com.lantavex.LantavexGps.Satellite.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasSnr() {
        return instance.hasSnr();
      }
      public int getSnr() {
        return instance.getSnr();
      }
      /**
       * Setting snr, even to 0, sets bit 0x1 and makes the message complete.
       */
      public Builder setSnr(int value) {
        copyOnWrite();
        instance.setSnr(value);
        return this;
      }
      /**
       * Clearing snr makes the message incomplete again, so a later build() would fail.
       */
      public Builder clearSnr() {
        copyOnWrite();
        instance.clearSnr();
        return this;
      }

      public boolean hasPrn() {
        return instance.hasPrn();
      }
      public int getPrn() {
        return instance.getPrn();
      }
      public Builder setPrn(int value) {
        copyOnWrite();
        instance.setPrn(value);
        return this;
      }
      public Builder clearPrn() {
        copyOnWrite();
        instance.clearPrn();
        return this;
      }

      public boolean hasElevation() {
        return instance.hasElevation();
      }
      public int getElevation() {
        return instance.getElevation();
      }
      public Builder setElevation(int value) {
        copyOnWrite();
        instance.setElevation(value);
        return this;
      }
      public Builder clearElevation() {
        copyOnWrite();
        instance.clearElevation();
        return this;
      }

      public boolean hasAzimuth() {
        return instance.hasAzimuth();
      }
      public int getAzimuth() {
        return instance.getAzimuth();
      }
      public Builder setAzimuth(int value) {
        copyOnWrite();
        instance.setAzimuth(value);
        return this;
      }
      public Builder clearAzimuth() {
        copyOnWrite();
        instance.clearAzimuth();
        return this;
      }
    }
    /**
     * Dispatch like the other messages, except the completeness check needs snr.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new br.com.lantavex.LantavexGps.Satellite();
        }
        // Returns a cached verdict when one exists, otherwise checks snr.
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Presence is what matters, not value: an snr of 0 that was set passes, while an unset
          // snr fails.
          if (!hasSnr()) {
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
        // Nothing to freeze: all four fields are primitives.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges or compares field by field; the has-bits are OR-ed only for a merge, as in the
        // other messages.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          br.com.lantavex.LantavexGps.Satellite other = (br.com.lantavex.LantavexGps.Satellite) arg1;
          snr_ = visitor.visitInt(
              hasSnr(), snr_,
              other.hasSnr(), other.snr_);
          prn_ = visitor.visitInt(
              hasPrn(), prn_,
              other.hasPrn(), other.prn_);
          elevation_ = visitor.visitInt(
              hasElevation(), elevation_,
              other.hasElevation(), other.elevation_);
          azimuth_ = visitor.visitInt(
              hasAzimuth(), azimuth_,
              other.hasAzimuth(), other.azimuth_);
          // After a merge, a field set in either message counts as present.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads up to four varint fields; anything else goes to unknown fields.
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
                  if (!super.parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8, field 1; reading it is what later lets the completeness check pass.
                case 8: {
                  bitField0_ |= 0x00000001;
                  snr_ = input.readUInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  prn_ = input.readUInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  elevation_ = input.readUInt32();
                  break;
                }
                // Tag 32 is field 4; a repeated occurrence overwrites the earlier value.
                case 32: {
                  bitField0_ |= 0x00000008;
                  azimuth_ = input.readUInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the error with the partly read Satellite attached; when parsing runs nested
            // inside GpsInfo, the error propagates out of that parse too.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached by fall-through after a successful parse as well as by a direct request.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Same lazy, locked creation of the shared parser as in the other messages.
        case GET_PARSER: {
          com.google.protobuf.Parser<br.com.lantavex.LantavexGps.Satellite> parser = PARSER;
          if (parser == null) {
            synchronized (br.com.lantavex.LantavexGps.Satellite.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<br.com.lantavex.LantavexGps.Satellite>(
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


    /**
     * Four presence bits, 0x1 to 0x8, for snr, prn, elevation and azimuth in that order.
     */
    private int bitField0_;
    /**
     * Shared frozen empty Satellite; it lacks snr and so is itself incomplete.
     */
    private static final br.com.lantavex.LantavexGps.Satellite DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Satellite();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static br.com.lantavex.LantavexGps.Satellite getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on the first GET_PARSER and shared afterwards.
     */
    private static volatile com.google.protobuf.Parser<Satellite> PARSER;

    public static com.google.protobuf.Parser<Satellite> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view of the four fields, implemented by Satellite and its Builder.
   */
  public interface SatelliteOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasSnr();
    int getSnr();

    boolean hasPrn();
    int getPrn();

    boolean hasElevation();
    int getElevation();

    boolean hasAzimuth();
    int getAzimuth();
  }
  /**
   * Values for GpsInfo's agpsState field, numbered 0 to 8; parsing keeps numbers outside that
   * range as unknown fields.
   */
  public enum AGPSState
      implements com.google.protobuf.Internal.EnumLite {
    AGPSST_NONE(0),
    AGPSST_AUTONOMOUS(1),
    AGPSST_AGPS_OFFLINE(2),
    AGPSST_AGPS_ONLINE(3),
    AGPSST_RFU_01(4),
    AGPSST_RFU_02(5),
    AGPSST_RFU_03(6),
    AGPSST_RFU_04(7),
    AGPSST_RFU_05(8),
    ;

    /**
     * Plain int copies of each constant's number, usable where an enum constant cannot appear,
     * such as a switch on raw numbers.
     */
    public static final int AGPSST_NONE_VALUE = 0;
    public static final int AGPSST_AUTONOMOUS_VALUE = 1;
    public static final int AGPSST_AGPS_OFFLINE_VALUE = 2;
    public static final int AGPSST_AGPS_ONLINE_VALUE = 3;
    public static final int AGPSST_RFU_01_VALUE = 4;
    public static final int AGPSST_RFU_02_VALUE = 5;
    public static final int AGPSST_RFU_03_VALUE = 6;
    public static final int AGPSST_RFU_04_VALUE = 7;
    public static final int AGPSST_RFU_05_VALUE = 8;


    /**
     * Returns the number written to the wire, which is what message fields store.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AGPSState valueOf(int value) {
      // Same result as forNumber, null for unknown numbers.
      return forNumber(value);
    }

    /**
     * Maps numbers 0 to 8 to constants; message getters substitute AGPSST_NONE when this returns
     * null.
     */
    public static AGPSState forNumber(int value) {
      switch (value) {
        case 0: return AGPSST_NONE;
        case 1: return AGPSST_AUTONOMOUS;
        case 2: return AGPSST_AGPS_OFFLINE;
        case 3: return AGPSST_AGPS_ONLINE;
        case 4: return AGPSST_RFU_01;
        case 5: return AGPSST_RFU_02;
        case 6: return AGPSST_RFU_03;
        case 7: return AGPSST_RFU_04;
        case 8: return AGPSST_RFU_05;
        // Any number outside 0 to 8, including negatives, has no constant.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup through the library's EnumLiteMap interface.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<AGPSState>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Adapter that simply forwards to forNumber, so both lookups always agree.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AGPSState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AGPSState>() {
            public AGPSState findValueByNumber(int number) {
              return AGPSState.forNumber(number);
            }
          };

    /**
     * Fixed per constant by the constructor and returned by getNumber.
     */
    private final int value;

    private AGPSState(int value) {
      this.value = value;
    }
  }

  /**
   * Numbered 0 to 8, with forNumber returning null for any other number.
   */
  public enum Heading
      implements com.google.protobuf.Internal.EnumLite {
    H_NORTH(0),
    H_NORTHEAST(1),
    H_EAST(2),
    H_SOUTHEAST(3),
    H_SOUTH(4),
    H_SOUTHWEST(5),
    H_WEST(6),
    H_NORTHWEST(7),
    H_ALL(8),
    ;

    public static final int H_NORTH_VALUE = 0;
    public static final int H_NORTHEAST_VALUE = 1;
    public static final int H_EAST_VALUE = 2;
    public static final int H_SOUTHEAST_VALUE = 3;
    public static final int H_SOUTH_VALUE = 4;
    public static final int H_SOUTHWEST_VALUE = 5;
    public static final int H_WEST_VALUE = 6;
    public static final int H_NORTHWEST_VALUE = 7;
    public static final int H_ALL_VALUE = 8;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Heading valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 8 to constants; other numbers give null.
     */
    public static Heading forNumber(int value) {
      switch (value) {
        case 0: return H_NORTH;
        case 1: return H_NORTHEAST;
        case 2: return H_EAST;
        case 3: return H_SOUTHEAST;
        case 4: return H_SOUTH;
        case 5: return H_SOUTHWEST;
        case 6: return H_WEST;
        case 7: return H_NORTHWEST;
        case 8: return H_ALL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Heading>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Heading> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Heading>() {
            public Heading findValueByNumber(int number) {
              return Heading.forNumber(number);
            }
          };

    private final int value;

    private Heading(int value) {
      this.value = value;
    }
  }

  /**
   * Shared by GpsInfo's fixState and filterInternalState fields; numbers 0 to 8, with getters
   * substituting FS_NONE when the lookup fails.
   */
  public enum FixState
      implements com.google.protobuf.Internal.EnumLite {
    FS_NONE(0),
    FS_FIX_NOT_AVAILABLE(1),
    FS_FIX_2D(2),
    FS_FIX_3D(3),
    FS_RFU_01(4),
    FS_RFU_02(5),
    FS_RFU_03(6),
    FS_RFU_04(7),
    FS_RFU_05(8),
    ;

    public static final int FS_NONE_VALUE = 0;
    public static final int FS_FIX_NOT_AVAILABLE_VALUE = 1;
    public static final int FS_FIX_2D_VALUE = 2;
    public static final int FS_FIX_3D_VALUE = 3;
    public static final int FS_RFU_01_VALUE = 4;
    public static final int FS_RFU_02_VALUE = 5;
    public static final int FS_RFU_03_VALUE = 6;
    public static final int FS_RFU_04_VALUE = 7;
    public static final int FS_RFU_05_VALUE = 8;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FixState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Parsing calls this to decide whether a FixState number is stored or kept as an unknown
     * field.
     */
    public static FixState forNumber(int value) {
      switch (value) {
        case 0: return FS_NONE;
        case 1: return FS_FIX_NOT_AVAILABLE;
        case 2: return FS_FIX_2D;
        case 3: return FS_FIX_3D;
        case 4: return FS_RFU_01;
        case 5: return FS_RFU_02;
        case 6: return FS_RFU_03;
        case 7: return FS_RFU_04;
        case 8: return FS_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FixState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FixState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FixState>() {
            public FixState findValueByNumber(int number) {
              return FixState.forNumber(number);
            }
          };

    private final int value;

    private FixState(int value) {
      this.value = value;
    }
  }

  /**
   * Values for GpsInfo's filter field, numbered 0 to 6; the getter substitutes
   * GFS_ANALYSIS_DISAPPROVED for unknown numbers.
   */
  public enum GpsFilterState
      implements com.google.protobuf.Internal.EnumLite {
    GFS_ANALYSIS_DISAPPROVED(0),
    GFS_ANALYSIS_APPROVED(1),
    GFS_RFU_01(2),
    GFS_RFU_02(3),
    GFS_RFU_03(4),
    GFS_RFU_04(5),
    GFS_RFU_05(6),
    ;

    public static final int GFS_ANALYSIS_DISAPPROVED_VALUE = 0;
    public static final int GFS_ANALYSIS_APPROVED_VALUE = 1;
    public static final int GFS_RFU_01_VALUE = 2;
    public static final int GFS_RFU_02_VALUE = 3;
    public static final int GFS_RFU_03_VALUE = 4;
    public static final int GFS_RFU_04_VALUE = 5;
    public static final int GFS_RFU_05_VALUE = 6;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GpsFilterState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 0 to 6 map to constants; the check in MERGE_FROM_STREAM rejects anything else to the
     * unknown fields.
     */
    public static GpsFilterState forNumber(int value) {
      switch (value) {
        case 0: return GFS_ANALYSIS_DISAPPROVED;
        case 1: return GFS_ANALYSIS_APPROVED;
        case 2: return GFS_RFU_01;
        case 3: return GFS_RFU_02;
        case 4: return GFS_RFU_03;
        case 5: return GFS_RFU_04;
        case 6: return GFS_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GpsFilterState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GpsFilterState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GpsFilterState>() {
            public GpsFilterState findValueByNumber(int number) {
              return GpsFilterState.forNumber(number);
            }
          };

    private final int value;

    private GpsFilterState(int value) {
      this.value = value;
    }
  }

  /**
   * Eleven constants numbered 0 to 10, looked up through forNumber like the other enums.
   */
  public enum GpsStatus
      implements com.google.protobuf.Internal.EnumLite {
    GS_NONE(0),
    GS_POWER_ON_NOW_ACTUAL_FIX_STATE(1),
    GS_POWER_ON_NOW_OLD_FIX_STATE(2),
    GS_POWER_OFF_RACING(3),
    GS_POWER_OFF_SAMPLING_INTERVAL_0(4),
    GS_POWER_OFF_RACING_INTERVAL_0(5),
    GS_RFU_01(6),
    GS_RFU_02(7),
    GS_RFU_03(8),
    GS_RFU_04(9),
    GS_RFU_05(10),
    ;

    public static final int GS_NONE_VALUE = 0;
    public static final int GS_POWER_ON_NOW_ACTUAL_FIX_STATE_VALUE = 1;
    public static final int GS_POWER_ON_NOW_OLD_FIX_STATE_VALUE = 2;
    public static final int GS_POWER_OFF_RACING_VALUE = 3;
    public static final int GS_POWER_OFF_SAMPLING_INTERVAL_0_VALUE = 4;
    public static final int GS_POWER_OFF_RACING_INTERVAL_0_VALUE = 5;
    public static final int GS_RFU_01_VALUE = 6;
    public static final int GS_RFU_02_VALUE = 7;
    public static final int GS_RFU_03_VALUE = 8;
    public static final int GS_RFU_04_VALUE = 9;
    public static final int GS_RFU_05_VALUE = 10;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GpsStatus valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 10; other numbers give null.
     */
    public static GpsStatus forNumber(int value) {
      switch (value) {
        case 0: return GS_NONE;
        case 1: return GS_POWER_ON_NOW_ACTUAL_FIX_STATE;
        case 2: return GS_POWER_ON_NOW_OLD_FIX_STATE;
        case 3: return GS_POWER_OFF_RACING;
        case 4: return GS_POWER_OFF_SAMPLING_INTERVAL_0;
        case 5: return GS_POWER_OFF_RACING_INTERVAL_0;
        case 6: return GS_RFU_01;
        case 7: return GS_RFU_02;
        case 8: return GS_RFU_03;
        case 9: return GS_RFU_04;
        case 10: return GS_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GpsStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GpsStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GpsStatus>() {
            public GpsStatus findValueByNumber(int number) {
              return GpsStatus.forNumber(number);
            }
          };

    private final int value;

    private GpsStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Values for GpsInfo's fixQuality field, 0 to 10; an unknown number reads as FQ_INVALID through
   * the getter.
   */
  public enum FixQuality
      implements com.google.protobuf.Internal.EnumLite {
    FQ_INVALID(0),
    FQ_GPS_FIX(1),
    FQ_DGPS_FIX(2),
    FQ_REAL_TIME_KINEMATIC(3),
    FQ_FLOAT_RTK(4),
    FQ_ESTIMATED_DEAD_RECKONING(5),
    FQ_RFU_01(6),
    FQ_RFU_02(7),
    FQ_RFU_03(8),
    FQ_RFU_04(9),
    FQ_RFU_05(10),
    ;

    public static final int FQ_INVALID_VALUE = 0;
    public static final int FQ_GPS_FIX_VALUE = 1;
    public static final int FQ_DGPS_FIX_VALUE = 2;
    public static final int FQ_REAL_TIME_KINEMATIC_VALUE = 3;
    public static final int FQ_FLOAT_RTK_VALUE = 4;
    public static final int FQ_ESTIMATED_DEAD_RECKONING_VALUE = 5;
    public static final int FQ_RFU_01_VALUE = 6;
    public static final int FQ_RFU_02_VALUE = 7;
    public static final int FQ_RFU_03_VALUE = 8;
    public static final int FQ_RFU_04_VALUE = 9;
    public static final int FQ_RFU_05_VALUE = 10;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FixQuality valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Decides during parsing whether a fixQuality number is stored or kept as unknown.
     */
    public static FixQuality forNumber(int value) {
      switch (value) {
        case 0: return FQ_INVALID;
        case 1: return FQ_GPS_FIX;
        case 2: return FQ_DGPS_FIX;
        case 3: return FQ_REAL_TIME_KINEMATIC;
        case 4: return FQ_FLOAT_RTK;
        case 5: return FQ_ESTIMATED_DEAD_RECKONING;
        case 6: return FQ_RFU_01;
        case 7: return FQ_RFU_02;
        case 8: return FQ_RFU_03;
        case 9: return FQ_RFU_04;
        case 10: return FQ_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<FixQuality>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FixQuality> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FixQuality>() {
            public FixQuality findValueByNumber(int number) {
              return FixQuality.forNumber(number);
            }
          };

    private final int value;

    private FixQuality(int value) {
      this.value = value;
    }
  }

  /**
   * Values for GpsInfo's internalAntenna field, numbered 0 to 8, with AS_NONE as the getter's
   * fallback.
   */
  public enum AntennaState
      implements com.google.protobuf.Internal.EnumLite {
    AS_NONE(0),
    AS_OK(1),
    AS_SHORT(2),
    AS_OPEN(3),
    AS_RFU_01(4),
    AS_RFU_02(5),
    AS_RFU_03(6),
    AS_RFU_04(7),
    AS_RFU_05(8),
    ;

    public static final int AS_NONE_VALUE = 0;
    public static final int AS_OK_VALUE = 1;
    public static final int AS_SHORT_VALUE = 2;
    public static final int AS_OPEN_VALUE = 3;
    public static final int AS_RFU_01_VALUE = 4;
    public static final int AS_RFU_02_VALUE = 5;
    public static final int AS_RFU_03_VALUE = 6;
    public static final int AS_RFU_04_VALUE = 7;
    public static final int AS_RFU_05_VALUE = 8;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AntennaState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps 0 to 8; any other number is treated as unknown during parsing.
     */
    public static AntennaState forNumber(int value) {
      switch (value) {
        case 0: return AS_NONE;
        case 1: return AS_OK;
        case 2: return AS_SHORT;
        case 3: return AS_OPEN;
        case 4: return AS_RFU_01;
        case 5: return AS_RFU_02;
        case 6: return AS_RFU_03;
        case 7: return AS_RFU_04;
        case 8: return AS_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AntennaState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AntennaState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AntennaState>() {
            public AntennaState findValueByNumber(int number) {
              return AntennaState.forNumber(number);
            }
          };

    private final int value;

    private AntennaState(int value) {
      this.value = value;
    }
  }

  /**
   * Values for GpsInfo's gpsPowerState field, numbered 0 to 7; the getter falls back to
   * GPWS_POWER_OFF.
   */
  public enum GPSPowerState
      implements com.google.protobuf.Internal.EnumLite {
    GPWS_POWER_OFF(0),
    GPWS_POWER_LOW_POWER(1),
    GPWS_POWER_ON(2),
    GPWS_RFU_01(3),
    GPWS_RFU_02(4),
    GPWS_RFU_03(5),
    GPWS_RFU_04(6),
    GPWS_RFU_05(7),
    ;

    public static final int GPWS_POWER_OFF_VALUE = 0;
    public static final int GPWS_POWER_LOW_POWER_VALUE = 1;
    public static final int GPWS_POWER_ON_VALUE = 2;
    public static final int GPWS_RFU_01_VALUE = 3;
    public static final int GPWS_RFU_02_VALUE = 4;
    public static final int GPWS_RFU_03_VALUE = 5;
    public static final int GPWS_RFU_04_VALUE = 6;
    public static final int GPWS_RFU_05_VALUE = 7;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GPSPowerState valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers 0 to 7 map to constants; others give null and end up in unknown fields when parsed.
     */
    public static GPSPowerState forNumber(int value) {
      switch (value) {
        case 0: return GPWS_POWER_OFF;
        case 1: return GPWS_POWER_LOW_POWER;
        case 2: return GPWS_POWER_ON;
        case 3: return GPWS_RFU_01;
        case 4: return GPWS_RFU_02;
        case 5: return GPWS_RFU_03;
        case 6: return GPWS_RFU_04;
        case 7: return GPWS_RFU_05;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GPSPowerState>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GPSPowerState> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GPSPowerState>() {
            public GPSPowerState findValueByNumber(int number) {
              return GPSPowerState.forNumber(number);
            }
          };

    private final int value;

    private GPSPowerState(int value) {
      this.value = value;
    }
  }

  /**
   * Values for GpsConfig's power field, numbered 0 to 7, with GPW_AUTO as the getter's fallback
   * and the value of an unset field.
   */
  public enum GPSPower
      implements com.google.protobuf.Internal.EnumLite {
    GPW_AUTO(0),
    GPW_ALWAYS_ON(1),
    GPW_RFU_01(2),
    GPW_RFU_02(3),
    GPW_RFU_03(4),
    GPW_RFU_04(5),
    GPW_RFU_05(6),
    GPW_RFU_06(7),
    ;

    public static final int GPW_AUTO_VALUE = 0;
    public static final int GPW_ALWAYS_ON_VALUE = 1;
    public static final int GPW_RFU_01_VALUE = 2;
    public static final int GPW_RFU_02_VALUE = 3;
    public static final int GPW_RFU_03_VALUE = 4;
    public static final int GPW_RFU_04_VALUE = 5;
    public static final int GPW_RFU_05_VALUE = 6;
    public static final int GPW_RFU_06_VALUE = 7;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GPSPower valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Used by both getPower and MERGE_FROM_STREAM, so the numbers accepted here are exactly the
     * ones a parsed GpsConfig can report through hasPower.
     */
    public static GPSPower forNumber(int value) {
      switch (value) {
        case 0: return GPW_AUTO;
        case 1: return GPW_ALWAYS_ON;
        case 2: return GPW_RFU_01;
        case 3: return GPW_RFU_02;
        case 4: return GPW_RFU_03;
        case 5: return GPW_RFU_04;
        case 6: return GPW_RFU_05;
        case 7: return GPW_RFU_06;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GPSPower>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GPSPower> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GPSPower>() {
            public GPSPower findValueByNumber(int number) {
              return GPSPower.forNumber(number);
            }
          };

    private final int value;

    /**
     * Stores the wire number for each constant; the numbers must stay in step with forNumber and
     * the _VALUE constants above.
     */
    private GPSPower(int value) {
      this.value = value;
    }
  }
}
