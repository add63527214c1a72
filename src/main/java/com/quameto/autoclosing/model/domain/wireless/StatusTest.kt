/*
 * Models a test's status as a sealed hierarchy, where each subtype fixes a numeric code and an OK
 * or NOT_OK value. Executing and Success also record a timestamp, taken when the object is
 * created, for the timeout checks.
 */
package com.quameto.autoclosing.model.domain.wireless

import java.io.Serializable
import java.util.Calendar

sealed class StatusTest(val code: Int, var value: String) : Serializable {

    companion object {
        const val OK = "OK"
        const val NOT_OK = "NOT_OK"

        /**
         * Instantiates each subtype to read its code, then returns a fresh instance. Codes 2 to 5
         * and -1 map to their subtypes, and every other code, including 1, yields Pending. The
         * Success returned here has successTime 0.
         */
        fun getFor(code: Int) = when (code) {
            Executing().code -> Executing()
            Success(0).code -> Success(0)
            Failed().code -> Failed()
            Error().code -> Error()
            Timeout().code -> Timeout()
            else -> Pending()
        }
    }

    open class Pending() : StatusTest(1, NOT_OK)
    open class Executing(private val executingTime: Long = Calendar.getInstance().timeInMillis) : StatusTest(2, NOT_OK) {
        /**
         * Compares elapsed milliseconds strictly. With executingTime 1000, a current time of 6500
         * and expireTime 5000, the elapsed 5500 exceeds 5000, so the result is true.
         */
        fun isTimeout(expireTime: Int): Boolean {
            return Calendar.getInstance().timeInMillis - executingTime > expireTime
        }
    }
    open class Success(val successTime: Long = Calendar.getInstance().timeInMillis) : StatusTest(3, OK) {
        fun isTimeout(expireTime: Int): Boolean {
            return Calendar.getInstance().timeInMillis - successTime > expireTime
        }
    }
    open class Failed() : StatusTest(4, NOT_OK)
    open class Error() : StatusTest(5, NOT_OK)
    open class Timeout() : StatusTest(-1, NOT_OK)
}
