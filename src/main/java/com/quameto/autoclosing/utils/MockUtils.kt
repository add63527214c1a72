/*
 * Stores and reads a mock-mode flag in preferences under the class's simple name; the flag is
 * honoured only for the internal flavor.
 */
package com.quameto.autoclosing.utils

import android.content.Context

import br.com.calbetor.utils.android.androidtools.PrefsUtils

object MockUtils {

    fun setMockEnable(context: Context, enable: Boolean) {
        PrefsUtils.setBoolean(context, MockUtils::class.java.simpleName, FlavorUtils.isInternalFlavor() && enable)
    }

    fun isMockEnable(context: Context?): Boolean {
        return FlavorUtils.isInternalFlavor() && PrefsUtils.getBoolean(context, MockUtils::class.java.simpleName)
    }

}
