/*
 * Plain mutable holder for six nullable values: imagem, mensagem, modelo and modeloDispositivo as
 * strings, and anoModelo and anoFabricacao as integers.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.alternativeInstallationLocations

class AlternativeInstallationLocation (
    var imagem: String?,
    var mensagem: String?,
    var modelo: String?,
    var anoModelo: Int?,
    var anoFabricacao: Int?,
    var modeloDispositivo: String?
)
