package br.com.lantavex;

/**
 * Holder for the device configuration message. It carries no state of its own, only the nested
 * MaxConfig type.
 */
public final class LantavexConfig {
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
     * Single shared empty message. Every parseFrom overload passes it to the library as the
     * prototype to parse into.
     */
    private static final MaxConfig DEFAULT_INSTANCE = new MaxConfig();
    /**
     * Presence bits, one per message field, kept apart from the wire tag. 0x1 is tag 1, 0x2 tag 2,
     * 0x4 tag 3, 0x8 tag 4, 0x10 tag 5, 0x20 tag 6, 0x40 tag 7, 0x80 tag 9, 0x100 tag 10, 0x200
     * tag 11, 0x400 tag 12, 0x800 tag 14, 0x1000 tag 15 and 0x2000 tag 16. Tags 8 and 13 have no
     * bit, so bit order and tag numbers drift apart after 0x40. A field's bit must be the same in
     * its has, set, merge and clear methods and in writeTo and getSerializedSize.
     */
    private int bitField0_;
    /**
     * Null means never set. The getter hides this by returning the default instance, so only
     * hasGprsConnectivity tells an unset field from one set to an empty message.
     */
    private br.com.lantavex.LantavexTransmission.GprsConnectivityConfig gprsConnectivity_;
    

    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    @Override
    public boolean hasGprsConnectivity() {
      // Presence comes from the bit alone, never from whether the reference is null.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.GprsConnectivityConfig getGprsConnectivity() {
      // Never returns null. An unset field reads as the shared default instance.
      return gprsConnectivity_ == null ? br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.getDefaultInstance() : gprsConnectivity_;
    }
    private void setGprsConnectivity(br.com.lantavex.LantavexTransmission.GprsConnectivityConfig value) {
      if (value == null) {
    // Throwing null raises NullPointerException, so a null value is rejected before the field or
    // the bit changes.
    throw null;
  }
  gprsConnectivity_ = value;
  // The bit has to be set together with the field. writeTo and getSerializedSize test the bit, not
  // the reference, so a value stored without its bit never reaches the output.
  bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    private void setGprsConnectivity(
        br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.Builder builderForValue) {
      // build() runs the builder's initialization check before the value is stored. A null builder
      // fails here with NullPointerException.
      gprsConnectivity_ = builderForValue.build();
    bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    private void mergeGprsConnectivity(br.com.lantavex.LantavexTransmission.GprsConnectivityConfig value) {
      // This is a reference comparison with the shared default instance. An unset or default field
      // is simply replaced by value. Otherwise the two are merged into a new message: scalars set
      // in value overwrite, repeated fields are appended and nested messages merge recursively.
      if (gprsConnectivity_ != null &&
        gprsConnectivity_ != br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.getDefaultInstance()) {
      // buildPartial skips the initialization check, so a merge does not fail on an incomplete
      // result.
      gprsConnectivity_ =
        br.com.lantavex.LantavexTransmission.GprsConnectivityConfig.newBuilder(gprsConnectivity_).mergeFrom(value).buildPartial();
    } else {
      gprsConnectivity_ = value;
    }
    // Both branches set the bit, so a merge always marks the field present, even when value is an
    // empty message.
    bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo GPRS
     * </pre>
     */
    private void clearGprsConnectivity() {  gprsConnectivity_ = null;
      // Clearing needs both steps. The null makes the getter fall back to the default instance,
      // and dropping the bit keeps the field out of writeTo. For example, 0x24 becomes 0x20.
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    /**
     * Same presence pattern as gprsConnectivity_, using bit 0x8 and tag 4.
     */
    private br.com.lantavex.LantavexTransmission.SmsConfig sms_;
    

    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    @Override
    public boolean hasSms() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * Dados de conectividade do Módulo SMS
     * </pre>
     */
    @Override
    public br.com.lantavex.LantavexTransmission.SmsConfig getSms() {
      return sms_ == null ? br.com.lantavex.LantavexTransmission.SmsConfig.getDefaultInstance() : sms_;
    }
    private void setSms(br.com.lantavex.LantavexTransmission.SmsConfig value) {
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
     * Same pattern, using bit 0x10 and tag 5.
     */
    private br.com.lantavex.LantavexTransmission.BluetoothConfig bluetooth_;
    

    /**
     * <pre>
     * Dados de conectividade do Módulo Bluetooth
     * </pre>
     */
    @Override
    public boolean hasBluetooth() {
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
     * Same pattern, using bit 0x20 and tag 6.
     */
    private SystemConfig system_;
    

    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    @Override
    public boolean hasSystem() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Dados do sistema
     * </pre>
     */
    @Override
    public SystemConfig getSystem() {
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
     * Same pattern, using bit 0x40 and tag 7.
     */
    private br.com.lantavex.LantavexGpio.IOsConfig ios_;
    

    /**
     * <pre>
     * Dados de configuração das IOs
     * </pre>
     */
    @Override
    public boolean hasIos() {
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
     * Same pattern, using bit 0x80 and tag 9. This is the first bit whose tag skips a number.
     */
    private br.com.lantavex.LantavexTelemetry.TelemetryConfig telemetry_;
    

    /**
     * <pre>
     * Dados da configuração de Telemetria
     * </pre>
     */
    @Override
    public boolean hasTelemetry() {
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
     * Same pattern, using bit 0x100 and tag 10.
     */
    private br.com.lantavex.LantavexGps.GpsConfig gps_;
    

    /**
     * <pre>
     * Dados de configuração do Módulo GPS
     * </pre>
     */
    @Override
    public boolean hasGps() {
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
     * Same pattern, using bit 0x200 and tag 11.
     */
    private br.com.lantavex.LantavexLora.LoraConfig lora_;
    

    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    @Override
    public boolean hasLora() {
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
      lora_ = builderForValue.build();
    bitField0_ |= 0x00000200;
    }
    /**
     * <pre>
     * Dados de configuração do Módulo LORA
     * </pre>
     */
    private void mergeLora(br.com.lantavex.LantavexLora.LoraConfig value) {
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
     * Same pattern, using bit 0x400 and tag 12.
     */
    private UserConfig user_;
    

    /**
     * <pre>
     * Configurações do Usuário
     * </pre>
     */
    @Override
    public boolean hasUser() {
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
     * Same pattern, using bit 0x800 and tag 14, which skips tag 13.
     */
    private br.com.lantavex.LantavexSigfox.SigfoxConfig sigfox_;
    

    /**
     * <pre>
     * Configurações do módulo Sigfox
     * </pre>
     */
    @Override
    public boolean hasSigfox() {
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
     * Same pattern, using bit 0x1000 and tag 15.
     */
    private br.com.lantavex.LantavexTransmission.WiFiTransmissionConfig wifi_;
    

    /**
     * <pre>
     * Dados das transmissões do Módulo WiFi
     * </pre>
     */
    @Override
    public boolean hasWifi() {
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
     * Same pattern, using bit 0x2000 and tag 16, the highest bit in use.
     */
    private br.com.lantavex.LantavexTransmission.WiFiConnectivityConfig wifiConnectivity_;
    

    /**
     * <pre>
     * Dados da conectividade do Módulo WiFi
     * </pre>
     */
    @Override
    public boolean hasWifiConnectivity() {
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
     * Fields are written in ascending tag order and only when their bit is set, so absent fields
     * cost no bytes. For example, with bitField0_ at 0x24 only tag 3 and then tag 6 are written.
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
        // Bit 0x80 goes out as tag 9. No field here is ever written with tag 8.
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
        // Bit 0x800 goes out as tag 14. No field here is ever written with tag 13.
        output.writeMessage(14, getSigfox());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(15, getWifi());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeMessage(16, getWifiConnectivity());
      }
      // Fields kept from parsing that this schema does not know are written last. This lets them
      // survive a parse and re-serialize round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. After the first full pass, the
      // result is cached and returned directly.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each term must match writeTo exactly, with the same bit and the same tag. When this
      // message is nested, the length prefix is taken from this size, so any mismatch corrupts the
      // enclosing stream. computeMessageSize counts the tag, the length varint and the body.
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
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, getWifiConnectivity());
      }
      // Unknown fields are counted here because writeTo emits them after the known fields.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing into a fresh message uses DEFAULT_INSTANCE as the prototype. Malformed bytes raise
     * InvalidProtocolBufferException. Zero-length input gives a message with every has method
     * false.
     */
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the plain overload, except extensions are resolved through the given registry.
     */
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Same as the ByteString overload, reading from a byte array.
     */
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
    /**
     * Reads the stream to its end, so it cannot take one message out of a stream that carries
     * several. A read failure surfaces as IOException.
     */
    public static br.com.lantavex.LantavexConfig.MaxConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

  }
}
