/*
 * Fetches a Payload from the web service and logs to Firebase any exception the payload carries or
 * the fetch throws. It also turns failed Retrofit responses into AutoClosingException values.
 * responseHandle picks an error type and message by HTTP status. For 404, 500 and other codes it
 * reads the response content as the message and the Warning header as an error code, then passes
 * the result through handleAutoClosingException, which maps the type to a numeric code. Resource
 * messages are null when there is no activity.
 */
package com.quameto.autoclosing.model.online.bases

import br.com.calbetor.infra.designpatterns.ProjectBaseRepository
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.google.gson.Gson

import java.util.Locale

import retrofit2.Response

abstract class BaseRepository<Body: BaseBody?, Payload: BaseResponse?>(activity: ProjectActivity?, protected val rscErrorMessage: Int?, iTaskResult: ITaskResult<Payload>?): ProjectBaseRepository<Body?, Payload>(activity, iTaskResult) {

    /**
     * Loads a canned payload of the given class from the mocks/payloads/ folder through the base
     * class; the cast to Payload is unchecked.
     */
    protected fun mockParse(clazz: Class<out Payload>): Payload {

        return super.mockParse(clazz, "mocks/payloads/") as Payload

    }

    /**
     * Logs without swallowing anything: a payload that carries an exception is still returned, and
     * a thrown exception is logged and then rethrown unchanged.
     */
    override fun fromWS(body: Body?): Payload? {

        try {

            val payload = super.fromWS(body) as Payload?

            if (payload != null) {

                val exception = payload.exception

                if (exception != null) {

                    FirebaseUtils.logException(body?.woNumber, body?.woSequenceNumber, exception)

                }

            }

            return payload

        }
        catch (e: Exception) {

            FirebaseUtils.logException(body?.woNumber, body?.woSequenceNumber, e)

            throw e

        }

    }

    /**
     * Builds the exception for a failed response but does not throw it. 401, 403, 410, 408 and 504
     * keep their specific type and resource message and skip handleAutoClosingException. 404 and
     * 500 use the response content as the message. Any other code, for example 502, gets
     * ERROR_UNKNOWN with the unknown-error message.
     */
    protected fun <T> responseHandle(response: Response<T>): AutoClosingException {

        var autoClosingException: AutoClosingException

        var message: String? = ""

        when (response.code()) {

            401 -> {

                message = activity?.getString(R.string.errors_unauthorized_user)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_USER_AUTHORIZATION, message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

            }

            403 -> {

                message = activity?.getString(R.string.errors_unauthorized_device)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_DEVICE_AUTHORIZATION, message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

            }

            410 -> {

                message = activity?.getString(R.string.errors_update_app_messege)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_VERSION_AUTHORIZATION, message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

            }

            504 -> {

                message = activity?.getString(R.string.errors_timeout)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_TIMEOUT, message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

            }

            // 408 is handled the same way as 504, with the same type and the same timeout message.
            408 -> {

                message = activity?.getString(R.string.errors_timeout)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_TIMEOUT, message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

            }

            500 -> {

                message = obtainContent(response)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_REMOTE_SERVER, message, obtainErrorCode(response), FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

                // Replaces the exception with one that carries a numeric code; for
                // ERROR_REMOTE_SERVER that code is errorServerExtra when it is not null, otherwise
                // ERROR_BASE_SERVER_REMOTE.
                autoClosingException = handleAutoClosingException(autoClosingException)

            }

            404 -> {

                message = obtainContent(response)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_GENERIC, message, obtainErrorCode(response), FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

                // handleAutoClosingException has no case for ERROR_GENERIC, so a 404 ends up with
                // ERROR_UNKNOWN_INTERNAL.
                autoClosingException = handleAutoClosingException(autoClosingException)

            }

            else -> {

                message = activity?.getString(R.string.errors_unknown)

                autoClosingException = AutoClosingException(AutoClosingErrorType.ERROR_UNKNOWN, message, obtainErrorCode(response), FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

                // ERROR_UNKNOWN likewise has no case of its own and becomes
                // ERROR_UNKNOWN_INTERNAL.
                autoClosingException = handleAutoClosingException(autoClosingException)

            }

        }

        return autoClosingException

    }

    /**
     * Serializes the parsed body back to JSON. Gson renders a null body as the text "null", and in
     * that case the raw error body is read instead. Any failure here, including a missing error
     * body, is rethrown as an ERROR_INTERNAL_SERIALIZATION exception.
     */
    private fun <T> obtainContent(response: Response<T>): String? {

        var content: String? = null

        try {

            val gson = Gson()

            content = gson.toJson(response.body())

            if (StringUtils.isEmpty(content) || StringUtils.equalsIgnoreCase(content, "null")) {

                content = response.errorBody()!!.string()

            }

            LogsDroid.info("Body: $content", true)

        }
        catch (e: Exception) {

            throw AutoClosingException(AutoClosingErrorType.ERROR_INTERNAL_SERIALIZATION, e.message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request()))

        }

        return content

    }

    // The server sends its own error code in the "Warning" header
    private fun <T> obtainErrorCode(response: Response<T>): Int? {

        // Only a header that is a plain integer, such as "42", yields a code; a value such as "199
        // Misc" makes Integer.valueOf throw, so it is logged at debug level and null is returned.
        var errorCode: Int? = null

        val warning = response.headers().get("Warning")

        if (warning != null && warning.isNotEmpty()) {

            try {

                errorCode = Integer.valueOf(warning)

            }
            catch (e: Exception) {

                // The resource string serves as the format for the header value; with no activity
                // the format is empty and the log line is blank.
                LogsDroid.debug(String.format(Locale.US, activity?.getString(R.string.errors_header_warning_received) ?: "", warning), true)

            }

        }

        return errorCode

    }

    /**
     * Creates a new exception that keeps only the message and request data and replaces the type
     * with a numeric code; any type without a case maps to ERROR_UNKNOWN_INTERNAL.
     */
    private fun handleAutoClosingException(autoClosingException: AutoClosingException): AutoClosingException {

        val errorCode = when {

            autoClosingException.errorType == AutoClosingErrorType.ERROR_VERSION_AUTHORIZATION -> AutoClosingException.ERROR_DEVICE_AUTHORIZATION

            autoClosingException.errorType == AutoClosingErrorType.ERROR_USER_AUTHORIZATION -> AutoClosingException.ERROR_USER_AUTHORIZATION
            autoClosingException.errorType == AutoClosingErrorType.ERROR_DEVICE_AUTHORIZATION -> AutoClosingException.ERROR_CLIENT_VERSION_NOT_UPDATED
            autoClosingException.errorType == AutoClosingErrorType.ERROR_INTERNAL_COMMUNICATION -> AutoClosingException.ERROR_COMMUNICATION
            autoClosingException.errorType == AutoClosingErrorType.ERROR_INTERNAL_SERIALIZATION -> AutoClosingException.ERROR_SERIALIZATION
            autoClosingException.errorType == AutoClosingErrorType.ERROR_HAVE_NO_INTERNET -> AutoClosingException.ERROR_NO_NETWORK_AVAILABLE
            autoClosingException.errorType == AutoClosingErrorType.ERROR_INVALID_REQUEST -> AutoClosingException.ERROR_INVALID_REQUEST
            autoClosingException.errorType == AutoClosingErrorType.ERROR_CHANGE_PASSWORD -> AutoClosingException.ERROR_CHANGE_PASSWORD
            autoClosingException.errorType == AutoClosingErrorType.ERROR_TIMEOUT -> AutoClosingException.ERROR_TIMEOUT

            autoClosingException.errorType == AutoClosingErrorType.ERROR_REMOTE_SERVER -> autoClosingException.errorServerExtra ?: AutoClosingException.ERROR_BASE_SERVER_REMOTE

            autoClosingException.errorType == AutoClosingErrorType.ERROR_OUT_OF_RADIUS -> AutoClosingException.ERROR_OUT_OF_RADIUS
            autoClosingException.errorType == AutoClosingErrorType.ERROR_TRACKER_HAVE_NO_EVENTS -> AutoClosingException.ERROR_TRACKER_HAVE_NO_EVENTS
            autoClosingException.errorType == AutoClosingErrorType.ERROR_TRACKER_NOT_PREPARED -> AutoClosingException.ERROR_TRACKER_NOT_PREPARED
            autoClosingException.errorType == AutoClosingErrorType.HAVE_NO_EVENT_TRACKER_LONG_LIFE -> AutoClosingException.HAVE_NO_EVENT_TRACKER_LONG_LIFE
            autoClosingException.errorType == AutoClosingErrorType.HAVE_NO_EVENT_TRACKER_ERB_MOVEL -> AutoClosingException.HAVE_NO_EVENT_TRACKER_ERB_MOVEL
            autoClosingException.errorType == AutoClosingErrorType.LOW_EXTERNAL_BATTERY_TENSION -> AutoClosingException.LOW_EXTERNAL_BATTERY_TENSION

            else -> AutoClosingException.ERROR_UNKNOWN_INTERNAL

        }

        // A null or empty message is replaced by a fixed fallback text, so the returned exception
        // always carries some message.
        val errorMessage = if (StringUtils.isNotEmptyOrNull(autoClosingException.message)) autoClosingException.message else "Erro desconhecido."

        return AutoClosingException(errorCode, errorMessage, autoClosingException.requestData)

    }
}
