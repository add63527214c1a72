package br.com.lantavex;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Top-level Max configuration message. Each section is optional.
 */
public final class LantavexConfig {

    /**
     * A MaxConfig is not changed in place. Edits go through Builder, and each section is an
     * optional sub-message whose presence is reported by its hasX method.
     */
    public static final class MaxConfig extends GeneratedMessageLite<MaxConfig, MaxConfig.Builder>
            implements MaxConfigOrBuilder {
        /**
         * The one shared default instance. Every Builder starts from it, so it must never be
         * mutated directly.
         */
        private static final MaxConfig DEFAULT_INSTANCE = new MaxConfig();

        /**
         * Builder holds a working MaxConfig in the inherited field "instance" and forwards every
         * call to it. It implements MaxConfigOrBuilder, so the same read methods work on a
         * half-built config.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MaxConfig, Builder>
                implements MaxConfigOrBuilder {
            /**
             * The constructor is private, so only code inside MaxConfig can create a Builder.
             */
            private Builder() {
                // DEFAULT_INSTANCE is passed as the prototype, and the builder works on its own
                // copy of it. This keeps the shared default untouched even though every builder
                // begins from it.
                super(DEFAULT_INSTANCE);
            }

            public boolean hasPositionInterval() {
                // Reads go straight to the current instance without copyOnWrite because they
                // change nothing. They reflect every setter called on this builder so far.
                return instance.hasPositionInterval();
            }

            public LantavexTransmission.PositionInterval getPositionInterval() {
                return instance.getPositionInterval();
            }

            public Builder setPositionInterval(LantavexTransmission.PositionInterval value) {
                // copyOnWrite must come before every mutation. A builder can share its instance
                // with a message already returned by build(), and copying first keeps that message
                // unchanged. Dropping this call from any setter, merge or clear would let later
                // builder calls alter messages that callers already hold. The same rule applies to
                // every mutator below.
                copyOnWrite();
                instance.setPositionInterval(value);
                return this;
            }

            /**
             * This overload accepts a nested builder instead of a finished message. It follows the
             * same copy-before-write rule as the message overload.
             */
            public Builder setPositionInterval(LantavexTransmission.PositionInterval.Builder builderForValue) {
                copyOnWrite();
                instance.setPositionInterval(builderForValue);
                return this;
            }

            /**
             * Unlike setPositionInterval, which replaces the whole section, this hands the value
             * to the message's merge routine. The result can therefore combine with a section
             * already present instead of overwriting it.
             */
            public Builder mergePositionInterval(LantavexTransmission.PositionInterval value) {
                copyOnWrite();
                instance.mergePositionInterval(value);
                return this;
            }

            /**
             * Clears the whole section so that it is no longer present. Like the setters, it
             * returns this so calls can be chained.
             */
            public Builder clearPositionInterval() {
                copyOnWrite();
                instance.clearPositionInterval();
                return this;
            }

            /**
             * The GPRS transmission section is kept apart from the GPRS connectivity section
             * below. Setting, merging or clearing one never touches the other.
             */
            public boolean hasGprs() {
                return instance.hasGprs();
            }

            public LantavexTransmission.GprsTransmissionConfig getGprs() {
                return instance.getGprs();
            }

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

            public Builder setLora(LantavexLora.LoraConfig value) {
                copyOnWrite();
                instance.setLora(value);
                return this;
            }

            public Builder setLora(LantavexLora.LoraConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setLora(builderForValue);
                return this;
            }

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

            /**
             * The Wi-Fi connectivity section is kept apart from the Wi-Fi transmission section
             * above. Clearing one leaves the other present.
             */
            public boolean hasWifiConnectivity() {
                return instance.hasWifiConnectivity();
            }

            public LantavexTransmission.WiFiConnectivityConfig getWifiConnectivity() {
                return instance.getWifiConnectivity();
            }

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
    }

    /**
     * Both MaxConfig and its Builder implement this interface, so code that only reads
     * configuration need not know which one it holds. Each section is a has/get pair, and hasX is
     * the way to tell whether that section was set.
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
         * SystemConfig and UserConfig are nested in MaxConfig. Every other section type comes from
         * a sibling Lantavex* class.
         */
        LantavexConfig.MaxConfig.SystemConfig getSystem();

        boolean hasIos();
        LantavexGpio.IOsConfig getIos();

        boolean hasTelemetry();
        LantavexTelemetry.TelemetryConfig getTelemetry();

        boolean hasGps();
        LantavexGps.GpsConfig getGps();

        boolean hasLora();
        LantavexLora.LoraConfig getLora();

        boolean hasUser();
        LantavexConfig.MaxConfig.UserConfig getUser();

        boolean hasSigfox();
        LantavexSigfox.SigfoxConfig getSigfox();

        boolean hasWifi();
        LantavexTransmission.WiFiTransmissionConfig getWifi();

        boolean hasWifiConnectivity();
        LantavexTransmission.WiFiConnectivityConfig getWifiConnectivity();
    }

}
