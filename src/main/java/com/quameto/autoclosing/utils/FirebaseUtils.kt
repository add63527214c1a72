/*
 * Sends Firebase Analytics events and Crashlytics non-fatal reports. Most analytics methods fill a
 * Bundle with a CONTENT_TYPE label and an ITEM_NAME text. That text is built from a device ID, the
 * technician line from getUserBasicInfo and, for server errors, an error code; each extra part is
 * added only while the text stays within ANALYTICS_EVENT_MAX_LENGTH. Every event passes through
 * the private logEvent, which swallows failures. The Crashlytics methods set custom keys for the
 * web request and work order, log the exception, and then clear the request key.
 */
package com.quameto.autoclosing.utils

import android.os.Bundle
import android.provider.Settings

import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.model.online.bases.BaseBody
import com.quameto.autoclosing.utils.functions.ifLet
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.io.IOException
import java.io.Serializable

import okhttp3.Request

import okio.Buffer

object FirebaseUtils {

    /**
     * Each value repeats its own constant name; changing a value changes the text sent to
     * analytics wherever the constant is used.
     */
    object EventScreen : Serializable {
        const val SCREEN_LOGIN = "SCREEN_LOGIN"
        const val SCREEN_SPLASH = "SCREEN_SPLASH"
        const val SCREEN_WO_LIST = "SCREEN_WO_LIST"
        const val SCREEN_NEW_PASSWORD = "SCREEN_NEW_PASSWORD"
        const val SCREEN_ABOUT = "SCREEN_ABOUT"
        const val SCREEN_TAKE_PICTURE = "SCREEN_TAKE_PICTURE"
        const val SCREEN_FORGOT_PASSWORD = "SCREEN_FORGOT_PASSWORD"
        const val SCREEN_EQUIPMENTS = "SCREEN_EQUIPMENTS"
        const val SCREEN_EQUIPMENTS_REMOVAL = "SCREEN_EQUIPMENTS_REMOVAL"
        const val SCREEN_INFORM_DEFECT_DIALOG = "SCREEN_INFORM_DEFECT_DIALOG"
        const val SCREEN_DECODE_INSTALLATION_LOCATION = "SCREEN_DECODE_INSTALLATION_LOCATION"
        const val SCREEN_INFORM_DEFECT_LOCATION_DIALOG = "SCREEN_INFORM_DEFECT_LOCATION_DIALOG"
        const val SCREEN_NOTES_TEXT = "SCREEN_NOTES_TEXT"

        const val SCREEN_WO_INFO = "SCREEN_WO_INFO"
        const val SCREEN_TESTS = "SCREEN_TESTS"
        const val SCREEN_TEST_EVENT_COMMAND = "SCREEN_TEST_EVENT_COMMAND"

        const val SCREEN_HYBRID_TESTS = "SCREEN_HYBRID_TESTS"
        const val SCREEN_DEVICE_SETUP = "SCREEN_DEVICE_SETUP"
        const val SCREEN_DEVICE_ACCESSORY_SETUP = "SCREEN_DEVICE_ACCESSORY_SETUP"
    }

    object WorkOrderEvent : Serializable {
        const val INSTALLATION = "INSTALLATION"
        const val REMOVAL = "REMOVAL"
        const val MAINTENANCE = "MAINTENANCE"
        const val UNPRODUCTIVE = "UNPRODUCTIVE"
    }

    object AutoClosingEvent : Serializable {
        const val DEVICE_SETUP = "DEVICE_SETUP"
        const val DEVICE_ACCESSORY_SETUP = "DEVICE_ACCESSORY_SETUP"
    }

    object ServerMessagesUtils {
        /**
         * Used as the code in server-exception events when the exception is null, or its code is 0
         * or is rejected by NumberUtils.isValid.
         */
        const val EXCEPTION = -1
    }

    private object LogLabels {
        const val WEBSERVICE = "Webservice"
        const val WORK_ORDER_INFO = "Work Order Info"
    }

    /**
     * Cap on the ITEM_NAME text. Later parts are appended only if the total stays at or under it,
     * but the first part is never trimmed, so a long device ID or code can pass 40 on its own.
     */
    private const val ANALYTICS_EVENT_MAX_LENGTH = 40

    /**
     * Throws IllegalArgumentException before anything is logged if any argument is empty;
     * otherwise the value is the bundle's only entry, stored under key as a Serializable.
     */
    @Throws(Throwable::class)
    fun logEvent(event: String, key: String, value: String) {

        if (StringUtils.isEmpty(event) || StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
            throw IllegalArgumentException("Params can not be empty or null")
        }

        val bundle = Bundle().apply {
            putSerializable(key, value)
        }
        logEvent(event, bundle)
    }

    /**
     * Common sink for every event in this object; any exception from the analytics instance is
     * printed and dropped, so callers never see logging failures.
     */
    private fun logEvent(event: String, bundle: Bundle) {
        try {
            QuametoApplication.getInstance().firebaseAnalyticsInstance.logEvent(event, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws IllegalArgumentException on an empty event name, then records OPEN_SCREEN with that
     * name as CONTENT_TYPE.
     */
    fun logEventOpenScreen(event: String) {
        if (StringUtils.isEmpty(event)) {
            throw IllegalArgumentException("Params can not be empty or null")
        }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event)

        var userInfo = ""
        var deviceId = ""
        try {
            // User info is read before the device ID in the same try, so if getUserBasicInfo
            // throws, the device ID stays empty as well.
            userInfo = getUserBasicInfo(userInfo)

            deviceId = StringUtils.valueOf(Settings.Secure.getString(QuametoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val prefixDeviceId = "id "
        // Worked example: a 16-character device ID gives "id " + 16 = 19 chars. If the user info
        // is 15 chars, ", " + 15 = 17 and 19 + 17 = 36 ≤ 40, so both parts are kept. With no
        // device ID the text starts with ", ", and with neither value it is just ", ".
        var result = if (StringUtils.isNotEmptyOrNull(deviceId)) prefixDeviceId + deviceId else ""

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val userInfoPrefix = ", "
            val defaultUserInfo = if (StringUtils.isNotEmptyOrNull(userInfo)) userInfo else ""
            val finalUserInfo = userInfoPrefix + defaultUserInfo
            result += if ((result.length + finalUserInfo.length) <= ANALYTICS_EVENT_MAX_LENGTH) finalUserInfo else ""
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, result)

        logEvent("OPEN_SCREEN", bundle)
    }


    /**
     * @param eventValue event value
     * @param exception  excecption thrown
     */
    fun logEventServerException(eventValue: String, exception: AutoClosingException?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventValue)

        // The code comes from errorType.code, but falls back to getmError() when there is no
        // errorType or when its code is 0.
        var errorCode: Int? = null
        if (exception != null) {
            if (exception.errorType != null) {
                errorCode = exception.errorType.code
            } else {
                errorCode = exception.getmError()
            }

            if (NumberUtils.equals(errorCode, 0)) {
                errorCode = exception.getmError()
            }
        }

        var userInfo = ""
        var deviceId = ""
        try {
            userInfo = getUserBasicInfo(userInfo)

            deviceId = StringUtils.valueOf(Settings.Secure.getString(QuametoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val exceptionPrefix = "code "
        val value = ServerMessagesUtils.EXCEPTION
        // Worked example: code 500 gives "code 500", which is 8 chars, and a 15-character user
        // info adds 17 for 25. Then ", id " plus a 16-character ID would add 21 for 46 > 40, so
        // the device ID is dropped.
        var result = exceptionPrefix + StringUtils.valueOf(if (NumberUtils.isValid(errorCode) && errorCode != 0) errorCode else value)

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val userInfoPrefix = ", "
            val finalUserInfo = if (StringUtils.isNotEmptyOrNull(userInfo)) userInfo else ""
            result += if ((result.length + (userInfoPrefix + finalUserInfo).length) <= ANALYTICS_EVENT_MAX_LENGTH) userInfoPrefix + finalUserInfo else ""
        }

        // Runs after the user part, so the device ID is the first thing left out when space runs
        // short. Its ", id " prefix is still added when the ID is empty.
        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val deviceIdPrefix = ", id "
            val finalDeviceId = if (StringUtils.isNotEmptyOrNull(deviceId)) deviceId else ""
            result += if ((result.length + (deviceIdPrefix + finalDeviceId).length) <= ANALYTICS_EVENT_MAX_LENGTH) deviceIdPrefix + finalDeviceId else ""
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, result)

        logEvent("SERVER_EXCEPTION", bundle)
    }

    /**
     * @param eventValue event value
     * @param exception  excecption thrown
     */
    fun logEventServerException(eventValue: String, exception: com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException?) {
        // Same text layout as the overload above, for the other AutoClosingException type, whose
        // fallback code comes from errorCode instead of getmError().
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, eventValue)

        var errorCode: Int? = null
        if (exception != null) {
            val errorType = exception.errorType
            errorCode = if (errorType != null) errorType.code else exception.errorCode

            if (NumberUtils.equals(errorCode, 0)) {
                errorCode = exception.errorCode
            }
        }

        var userInfo = ""
        var deviceId = ""
        try {
            userInfo = getUserBasicInfo(userInfo)

            deviceId = StringUtils.valueOf(Settings.Secure.getString(QuametoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val exceptionPrefix = "code "
        val value = ServerMessagesUtils.EXCEPTION
        var result = exceptionPrefix + StringUtils.valueOf(if (NumberUtils.isValid(errorCode) && errorCode != 0) errorCode else value)

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val userInfoPrefix = ", "
            val finalUserInfo = if (StringUtils.isNotEmptyOrNull(userInfo)) userInfo else ""
            result += if ((result.length + (userInfoPrefix + finalUserInfo).length) <= ANALYTICS_EVENT_MAX_LENGTH) userInfoPrefix + finalUserInfo else ""
        }

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val deviceIdPrefix = ", id "
            val finalDeviceId = if (StringUtils.isNotEmptyOrNull(deviceId)) deviceId else ""
            result += if ((result.length + (deviceIdPrefix + finalDeviceId).length) <= ANALYTICS_EVENT_MAX_LENGTH) deviceIdPrefix + finalDeviceId else ""
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, result)

        logEvent("SERVER_EXCEPTION", bundle)
    }

    /**
     * Builds the same device-then-user text as the open-screen event but sets no CONTENT_TYPE, so
     * ITEM_NAME is the bundle's only entry.
     */
    fun logEventBadNetwork() {
        val bundle = Bundle()

        var userInfo = ""
        var deviceId = ""
        try {
            userInfo = getUserBasicInfo(userInfo)

            deviceId = StringUtils.valueOf(Settings.Secure.getString(QuametoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val prefixDeviceId = "id "
        var result = if (StringUtils.isNotEmptyOrNull(deviceId)) prefixDeviceId + deviceId else ""

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val userInfoPrefix = ", "
            val defaultUserInfo = if (StringUtils.isNotEmptyOrNull(userInfo)) userInfo else ""
            val finalUserInfo = userInfoPrefix + defaultUserInfo
            result += if ((result.length + finalUserInfo.length) <= ANALYTICS_EVENT_MAX_LENGTH) finalUserInfo else ""
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, result)

        logEvent("BAD_NETWORK_DETECTED", bundle)
    }

    /**
     * Returns userInfo unchanged unless user.isValid() is true; in that case it returns "CPF "
     * plus technicianCpf. Reading user_2 happens outside the try, so an exception there reaches
     * the caller's catch.
     */
    private fun getUserBasicInfo(userInfo: String): String {
        var result = userInfo

        val user = QuametoApplication.getInstance().user_2

        try {
            if (user.isValid()) {
                result = "CPF ${user.technicianCpf}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Same validation and device-then-user text as logEventOpenScreen, sent as AUTO_CLOSING_EVENT.
     */
    fun logAutoClosingFinishedEvent(event: String) {
        if (StringUtils.isEmpty(event)) {
            throw IllegalArgumentException("Params can not be empty or null")
        }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event)

        var userInfo = ""
        var deviceId = ""
        try {
            userInfo = getUserBasicInfo(userInfo)

            deviceId = StringUtils.valueOf(Settings.Secure.getString(QuametoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val prefixDeviceId = "id "
        var result = if (StringUtils.isNotEmptyOrNull(deviceId)) prefixDeviceId + deviceId else ""

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val userInfoPrefix = ", "
            val defaultUserInfo = if (StringUtils.isNotEmptyOrNull(userInfo)) userInfo else ""
            val finalUserInfo = userInfoPrefix + defaultUserInfo
            result += if ((result.length + finalUserInfo.length) <= ANALYTICS_EVENT_MAX_LENGTH) finalUserInfo else ""
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, result)

        logEvent("AUTO_CLOSING_EVENT", bundle)
    }

    /**
     * Same as logAutoClosingFinishedEvent but sent as WORK_ORDER_CLOSED. Here the device part is
     * set with a plain if, which gives the same text.
     */
    fun logWorkOrderFinishedEvent(event: String) {
        if (StringUtils.isEmpty(event)) {
            throw IllegalArgumentException("Params can not be empty or null")
        }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event)

        var userInfo = ""
        var deviceId = ""
        try {
            userInfo = getUserBasicInfo(userInfo)

            deviceId = StringUtils.valueOf(Settings.Secure.getString(QuametoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var result = ""

        val prefixDeviceId = "id "

        if (StringUtils.isNotEmptyOrNull(deviceId))
            result = prefixDeviceId + deviceId

        if (result.length <= ANALYTICS_EVENT_MAX_LENGTH) {
            val userInfoPrefix = ", "
            val defaultUserInfo = if (StringUtils.isNotEmptyOrNull(userInfo)) userInfo else ""
            val finalUserInfo = userInfoPrefix + defaultUserInfo
            result += if ((result.length + finalUserInfo.length) <= ANALYTICS_EVENT_MAX_LENGTH) finalUserInfo else ""
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, result)

        logEvent("WORK_ORDER_CLOSED", bundle)
    }

    /////////////////////   CRASHLYTICS  //////////////////////////

    @Throws(IOException::class)
    private fun requestToBaseBody(request: Request): BaseBody? {
        // Only POST bodies are read: the body is written into an okio Buffer and decoded as UTF-8.
        // Other methods, and a POST with no body, give an empty string.
        val bodyContent = if (request.method() == "POST") {
            val buffer = Buffer()
            request.body()?.writeTo(buffer)
            buffer.readUtf8()
        } else ""

        // isEmpty holds true when there is content. Empty content becomes null, which Gson turns
        // into a null BaseBody, and malformed JSON is caught and also mapped to null.
        val isEmpty = bodyContent.isNotEmpty()
        return (if (isEmpty) bodyContent else null).let {
            try {
                Gson().fromJson(it, BaseBody::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    @Throws(IOException::class)
    fun logException(request: Request, exception: Exception) {
        Crashlytics.setString(LogLabels.WEBSERVICE, getRequestWebserviceInfo(request))
        try {
            val body = requestToBaseBody(request)
            logException(body?.woNumber, body?.woSequenceNumber, exception)
        } finally {
            // Cleared afterwards, so a later report without a request does not carry this one.
            Crashlytics.setString(LogLabels.WEBSERVICE, "")
        }
    }

    /**
     * Produces text such as "Request { method=GET, url=<request url> }" for the Webservice key.
     */
    fun getRequestWebserviceInfo(request: Request): String {
        return "Request { method=${request.method()}, url=${request.url()} }"
    }

    fun logException(woNumber: Int?, woSequenceNumber: Int?, exception: Exception) {
        // Cleared first, so a previous report's work order does not stay attached when either
        // number is null.
        Crashlytics.setString(LogLabels.WORK_ORDER_INFO, "")
        // When ifLet runs the block, numbers 123 and 2 are stored as "123.2".
        ifLet(woNumber, woSequenceNumber) { num, seqNum ->
            Crashlytics.setString(LogLabels.WORK_ORDER_INFO, "$num.$seqNum")
        }
        // The custom keys must be set before this call to attach to this report; the exception is
        // also passed to LogsDroid.error.
        Crashlytics.logException(exception)
        LogsDroid.error(exception)
    }
}
