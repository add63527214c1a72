package com.quameto.autoclosing.zOLD.coreIntegration.model.domain;

/**
 * Tipo de equipamento
 */
public @interface EquipmentType
{
    /**
     * Fields in an annotation type are implicitly public static final constants.
     */
    long MAIN = 1L; // Principal
    long DEVICE_ACCESSORY = 2L; // Acessório do Dispositivo
    long ACCESSORY = 3L; // Acessório
}
