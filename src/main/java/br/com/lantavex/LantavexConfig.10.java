package br.com.lantavex;

public final class LantavexConfig {
    /**
     * Device-wide configuration message. It cannot be changed in place: every change goes through
     * Builder, and build() returns a new message. Each field is optional, so a has*() check tells
     * an unset field apart from one set to its default.
     */
    public static final class SystemConfig extends
            com.google.protobuf.GeneratedMessageLite<
                    SystemConfig, SystemConfig.Builder> implements
            SystemConfigOrBuilder {
        /**
         * Every new Builder starts from this shared empty instance. Because other holders see it,
         * it must never be written to, and each mutating Builder method calls copyOnWrite() first.
         */
        private static final SystemConfig DEFAULT_INSTANCE = new SystemConfig();

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SystemConfig, Builder> implements
                SystemConfigOrBuilder {
            /**
             * The builder begins by pointing at the default instance rather than at a copy. The
             * first mutating call makes the private copy.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * Reads go straight to instance without copying, so they reflect every change made on
             * this builder so far.
             */
            public boolean hasPeripherals() {
                return instance.hasPeripherals();
            }
            public LantavexInterfaces.PeripheralsConfig getPeripherals() {
                return instance.getPeripherals();
            }
            public Builder setPeripherals(LantavexInterfaces.PeripheralsConfig value) {
                // copyOnWrite() must come before any write to instance. Until then, instance may
                // still be DEFAULT_INSTANCE or a message already returned by build(), and writing
                // into either would change values other code holds. Every set, merge, add, remove
                // and clear method below keeps this order.
                copyOnWrite();
                instance.setPeripherals(value);
                return this;
            }
            /**
             * Stores what builderForValue holds at the time of this call. Later changes to
             * builderForValue do not reach this message.
             */
            public Builder setPeripherals(
                LantavexInterfaces.PeripheralsConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setPeripherals(builderForValue);
                return this;
            }
            /**
             * Merging combines value with the peripherals already present. Fields set in value
             * overwrite, and repeated fields are appended. Use setPeripherals to replace the whole
             * sub-message instead.
             */
            public Builder mergePeripherals(LantavexInterfaces.PeripheralsConfig value) {
                copyOnWrite();
                instance.mergePeripherals(value);
                return this;
            }
            /**
             * After clearing, hasPeripherals() is false and getPeripherals() returns the default
             * instance of that type.
             */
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
             * Only a direct ByteString setter exists for the key. The getter returns a value
             * whether or not a key was set, so hasPacketEncryptKey() is the only way to tell the
             * two apart.
             */
            public Builder setPacketEncryptKey(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPacketEncryptKey(value);
                return this;
            }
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
             * Enum fields take the constant itself and have no builder overload.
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
             * The list is wrapped as read-only so callers cannot edit it directly and skip
             * copyOnWrite(). Change it through the add, set, remove and clear methods.
             */
            public java.util.List<LantavexGpio.ButtonAction> getButtonActionsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getButtonActionsList());
            }
            public int getButtonActionsCount() {
                return instance.getButtonActionsCount();
            }
            /**
             * index must lie between 0 and getButtonActionsCount() - 1.
             */
            public LantavexGpio.ButtonAction getButtonActions(int index) {
                return instance.getButtonActions(index);
            }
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
             * Appends values after any actions already present and keeps their iteration order.
             */
            public Builder addAllButtonActions(
                Iterable<? extends LantavexGpio.ButtonAction> values) {
                copyOnWrite();
                instance.addAllButtonActions(values);
                return this;
            }
            public Builder clearButtonActions() {
                copyOnWrite();
                instance.clearButtonActions();
                return this;
            }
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
            /**
             * Returns false both when the flag is unset and when it is explicitly false. Check
             * hasExtendGeoObjectLibraryMaxSize() to tell the two apart.
             */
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
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads the config can
     * accept either one.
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
}
