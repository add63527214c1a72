package br.com.lantavex;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class LantavexConfig {
  /**
   * Protobuf type {@code MaxConfig}
   */
  public  static final class MaxConfig extends
      com.google.protobuf.GeneratedMessageLite<
          MaxConfig, MaxConfig.Builder> implements
      MaxConfigOrBuilder {

              /**
               * Shared, never-modified instance. It serves as the parse prototype, as the builder
               * starting point and as the initialized sentinel returned from IS_INITIALIZED.
               */
              private static final  MaxConfig DEFAULT_INSTANCE;
              static {
                DEFAULT_INSTANCE = new  MaxConfig();
              }
        // One presence bit per message field, in field order
        private int bitField0_;
        /**
         * Each field is meaningful only while its bit in bitField0_ is set; a reference here alone
         * does not mark the field present.
         */
        private LantavexTransmission.BluetoothConfig bluetooth_;
        private LantavexTransmission.GprsConnectivityConfig gprsConnectivity_;
        private LantavexTransmission.GprsTransmissionConfig gprs_;
        private LantavexGps.GpsConfig gps_;
        private LantavexGpio.IOsConfig ios_;
        private LantavexLora.LoraConfig lora_;
        private LantavexTransmission.PositionInterval positionInterval_;
        private LantavexSigfox.SigfoxConfig sigfox_;
        private LantavexTransmission.SmsConfig sms_;
        private SystemConfig system_;
        private LantavexTelemetry.TelemetryConfig telemetry_;
        private UserConfig user_;
        private LantavexTransmission.WiFiConnectivityConfig wifiConnectivity_;
        private LantavexTransmission.WiFiTransmissionConfig wifi_;
        // -1 unknown, 0 not initialized, 1 initialized
        private byte memoizedIsInitialized = -1;

        /**
         * All static parse helpers delegate to the runtime with DEFAULT_INSTANCE as the type
         * prototype; malformed input surfaces as an IOException.
         */
        public static MaxConfig parseFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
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
        public static Builder newBuilder() {
          return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MaxConfig prototype) {
          // Starts from the empty default and merges prototype in, so only fields present in
          // prototype carry over.
          return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

      /**
       * Single dispatch point the protobuf-lite runtime calls for every generic operation on this
       * message. The "fallthrough" suppression is needed because MERGE_FROM_STREAM has no return
       * and runs on into GET_DEFAULT_INSTANCE.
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
          // Result is a sentinel: a non-null DEFAULT_INSTANCE means initialized, null means not.
          // Only lora is checked, so an absent lora counts as initialized.
          case IS_INITIALIZED: {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return DEFAULT_INSTANCE;
            if (isInitialized == 0) return null;

            // The outcome is cached only when the caller asks for it, so a check without memoizing
            // can be repeated and will re-inspect lora each time.
            boolean shouldMemoize = ((Boolean) arg0).booleanValue();
            if (hasLora() && !getLora().isInitialized()) {
              if (shouldMemoize) memoizedIsInitialized = 0;
              return null;
            }
            if (shouldMemoize) memoizedIsInitialized = 1;
            return DEFAULT_INSTANCE;
          }
          // No field here has state that must be frozen, so nothing is done.
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          // Every message field is passed to the visitor. The order of these calls differs from
          // the declaration order above.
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
            // Presence bits are combined only when merging; any other visitor leaves bitField0_
            // unchanged. After a merge a field counts as present if it was present on either side.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          // Reads tags until end of input (tag 0) or an end-group tag. Each tag is field_number <<
          // 3 | 2 (length-delimited), e.g. 10 = 1 << 3 | 2 for field 1.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            boolean done = false;
            try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  LantavexTransmission.PositionInterval.Builder subBuilder = null;
                  // A repeated occurrence of an already present field is merged into the earlier
                  // value rather than replacing it. The bit test, not a null check, decides this.
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = (LantavexTransmission.PositionInterval.Builder) positionInterval_.toBuilder();
                  }
                  positionInterval_ = input.readMessage(LantavexTransmission.PositionInterval.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(positionInterval_);
                    // buildPartial keeps a nested message that lacks required fields instead of
                    // throwing, so completeness is left to IS_INITIALIZED.
                    positionInterval_ = subBuilder.buildPartial();
                  }
                  // The bit is set only after the field is stored. If readMessage throws first,
                  // the field is still reported absent.
                  bitField0_ |= 0x00000001;
                  break;
                }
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
                // 74 is field 9 (9 << 3 | 2). No field 8 is handled here, so tag 66 goes to
                // parseUnknownField. Presence bits follow this tag order, not the field numbers:
                // field 9 uses 0x80.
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
                // 114 is field 14 (14 << 3 | 2); field 13 is skipped in the numbering.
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
                // 130 is field 16 (16 << 3 | 2), the first tag here that needs a two-byte varint
                // on the wire.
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
                // Unrecognised tags are kept or skipped by the runtime. A false return, as for an
                // end-group tag, stops the loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
              }
            }
            } catch (InvalidProtocolBufferException e) {
              // The partially filled message is attached, so a caller can recover the fields read
              // before the failure. The checked exception is wrapped because dynamicMethod cannot
              // throw it.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // A plain I/O failure is converted to the protobuf exception type first, so both
              // failure paths reach the caller in the same form.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Also reached by falling through from MERGE_FROM_STREAM, so a finished stream merge
          // returns DEFAULT_INSTANCE, not this; the parsed data lives in this.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking. PARSER is volatile, so a thread outside the lock never sees
            // a half-built parser, and at most one parser is kept.
            if (PARSER == null) {    synchronized (MaxConfig.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<MaxConfig>(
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

        public static MaxConfig getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MaxConfig> PARSER;
        /**
         * Goes through getParserForType, which ends in GET_PARSER, so every caller shares the same
         * lazily created parser.
         */
        public static com.google.protobuf.Parser<MaxConfig> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
