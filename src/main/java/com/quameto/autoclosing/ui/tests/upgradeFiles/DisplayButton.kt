/*
 * Enumerates four fixed button choices, NONE among them, as constants.
 */
package com.quameto.autoclosing.ui.tests.upgradeFiles

enum class DisplayButton{
    NONE,
    TRANSFER_FILE,
    DOWNLOAD,
    CANCEL
}
