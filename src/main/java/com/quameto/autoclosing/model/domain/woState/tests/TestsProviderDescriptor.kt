/*
 * Maps numeric provider codes to provider kinds and their string resource labels.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.R

enum class TestsProviderDescriptor(val code: Int, val label: Int) {
    SERVER(1, R.string.tests_provider_label_server),
    CLASSIC_BLUETOOTH(2, R.string.tests_provider_label_classic_bluetooth),
    LOW_ENERGY_BLUETOOTH(3, R.string.tests_provider_label_classic_low_energy);

    companion object {
        /**
         * Null or unknown codes fall back to SERVER; e.g. getFor(7) returns SERVER.
         */
        fun getFor(code: Int?) = values().firstOrNull { it.code == code } ?: SERVER
    }
}
