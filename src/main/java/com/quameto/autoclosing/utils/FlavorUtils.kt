/*
 * Reports whether BuildConfig.FLAVOR equals "internal" ignoring case, so "Internal" also counts.
 */
package com.quameto.autoclosing.utils

import br.com.calbetor.utils.java.StringUtils
import com.quameto.autoclosing.BuildConfig

object FlavorUtils {

    private const val FLAVOR_INTERNAL = "internal"

    fun isInternalFlavor(): Boolean = StringUtils.equalsIgnoreCase(BuildConfig.FLAVOR, FLAVOR_INTERNAL)
}
