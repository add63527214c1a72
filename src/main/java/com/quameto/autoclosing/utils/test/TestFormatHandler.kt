/*
 * Runs the comparison chosen by a TestFormat id between two values, with a third value for ranges,
 * and inverts the outcome when the format's deny flag is set. Each comparison catches its own
 * exceptions and returns false. The numeric comparisons parse the values' string forms as doubles.
 */
package com.quameto.autoclosing.utils.test

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.TestFormat

object TestFormatHandler {

    fun <T> validate(testFormat: TestFormat?, arg1: T, arg2: T, value: T? = null): Boolean {

        val result = when (testFormat?.id) {
            1, 7 -> equals(arg1, arg2)
            2 -> notEquals(arg1, arg2)
            3 -> contains(arg1, arg2)
            4 -> biggerThan(arg1, arg2)
            5 -> lessThan(arg1, arg2)
            6 -> if (value != null) range(arg1, arg2, value) else false
            // id 0 always passes, unknown ids always fail; neither is affected by deny
            0 -> return true
            else -> return false
        }

        // The !! cannot fail here: a null testFormat gives a null id, which falls to else and
        // returns early.
        return if (testFormat!!.deny) !result else result
    }

    @Suppress("RedundantSamConstructor")
    private fun <T> equals(arg1: T, arg2: T) = try {

        arg1 == arg2
    } catch (e: Exception) {
        false
    }

    private fun <T> notEquals(arg1: T, arg2: T) = try {

        !equals(arg1, arg2)
    } catch (e: Exception) {
        false
    }

    private fun <T> contains(arg1: T, arg2: T) = try {

        "$arg1".contains(other = "$arg2")
    } catch (e: Exception) {
        false
    }

    private fun <T> biggerThan(arg1: T, arg2: T) = try {

        "$arg1".toDouble() > "$arg2".toDouble()
    } catch (e: Exception) {
        false
    }

    private fun <T> lessThan(arg1: T, arg2: T) = try {

        "$arg1".toDouble() < "$arg2".toDouble()
    } catch (e: Exception) {
        false
    }

    private fun <T> range(arg1: T, arg2: T, value: T) = try {

        val a = "$arg1".toDouble()
        val b = "$arg2".toDouble()
        val c = "$value".toDouble()

        // Both bounds are inclusive: with arg1=10 and arg2=20, a value of 20 passes and 20.5
        // fails. If arg1 is greater than arg2, no value passes.
        c >= a && c <= b
    } catch (e: Exception) {
        false
    }
}
