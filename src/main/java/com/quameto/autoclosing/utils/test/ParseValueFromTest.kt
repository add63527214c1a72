/*
 * Lenient parsers that return null, or an empty list, instead of throwing when the text is missing
 * or badly shaped. tryParseVersion reuses tryParseNumber on each dot-separated piece.
 */
package com.quameto.autoclosing.utils.test

object ParseValueFromTest {

    fun tryParseBoolean(value: String?): Boolean? = when (value?.toLowerCase()) {
        "true" -> true
        "false" -> false
        else -> null
    }

    fun tryParseNumber(value: String?): Double? {

        if (value == null) return null

        //<editor-fold desc="Regex">
        val regex = Regex("""[0-9]""")
        //</editor-fold>

        if (!regex.containsMatchIn(value)) return null

        return value.toDoubleOrNull()
    }

    fun tryParseVersion(value: String?): List<Int>? {

        if (value == null || !value.contains(".")) return null

        val values = arrayListOf<Int>()

        // Pieces that fail to parse are dropped, so "1.x.3" gives [1, 3]. A version that has dots
        // but no numeric pieces returns null.
        for (i in value.split(".")) tryParseNumber(i)?.let { values.add(it.toInt()) }

        return if (values.isNotEmpty()) values else null
    }

    /**
     * Text without a semicolon, including a single value, gives an empty list rather than a
     * one-element list.
     */
    fun trySplitDotComma(value: String?) = if (value != null && value.contains(";")) value.split(";")
    else arrayListOf()

}
