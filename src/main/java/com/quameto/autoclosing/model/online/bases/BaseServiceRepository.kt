/*
 * Base for web service repositories of a given request body and payload type. fromWS wraps the
 * parent call and reports failures to Firebase with the body's woNumber and woSequenceNumber.
 * responseHandle turns a failed Retrofit response into an AutoClosingException: it picks an error
 * type by HTTP status, uses obtainContent and obtainErrorCode to pull the message and the Warning
 * header code, and for some statuses passes the result through handleAutoClosingException to get a
 * numeric code. String resources come from the parent's service, so it must be non-null when
 * responseHandle runs.
 */
package com.quameto.autoclosing.model.online.bases

import android.app.Service

import br.com.calbetor.infra.designpatterns.ProjectBaseServiceRepository
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingErrorType
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.google.gson.Gson

import java.net.HttpURLConnection
import java.util.Locale

import retrofit2.Response

abstract class BaseServiceRepository<Body : BaseBody, Payload : BaseResponse?>
    constructor(service: Service?, iTaskResult: ITaskResult<Payload>?
) : ProjectBaseServiceRepository<Body, Payload>(service, iTaskResult) {

    @Throws(Exception::class)
    override fun fromWS(body: Body?): Payload? {
        // Both a payload that carries an exception and a thrown exception are reported with the
        // same work order fields. The payload is still returned even when it carries an exception,
        // and a thrown exception is rethrown unchanged so callers still see it.
        return try {
            val response = super.fromWS(body)
            response?.exception?.let { exception ->
                FirebaseUtils.logException(body?.woNumber, body?.woSequenceNumber, exception)
            }
            response
        } catch (e: Exception) {
            FirebaseUtils.logException(body?.woNumber, body?.woSequenceNumber, e)
            throw e
        }
    }

    @Throws(Exception::class)
    protected fun mockParse(clazz: Class<out Payload>?): Payload {
        // Loads a payload from the parent's mock source under the mocks/payloads/ folder. The
        // result is cast to Payload without a check, so clazz should name a Payload type.
        return super.mockParse(clazz, "mocks/payloads/") as Payload
    }

    protected fun <T> responseHandle(response: Response<T>): AutoClosingException {
        // The 401, 403, 410 and both timeout branches return the typed exception directly, so
        // errorType is set and errorCode stays 0. The 500, 404 and any other status go through
        // handleAutoClosingException, which gives an exception with a numeric errorCode and no
        // errorType.
        return when (response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> AutoClosingException(
                AutoClosingErrorType.ERROR_USER_AUTHORIZATION,
                service!!.getString(R.string.errors_unauthorized_user),
                FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
            )
            HttpURLConnection.HTTP_FORBIDDEN -> AutoClosingException(
                AutoClosingErrorType.ERROR_DEVICE_AUTHORIZATION,
                service!!.getString(R.string.errors_unauthorized_device),
                FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
            )
            // 410 (Gone) is treated as an outdated app version and gets the update-the-app
            // message.
            410 ->
                AutoClosingException(
                    AutoClosingErrorType.ERROR_VERSION_AUTHORIZATION, service!!.getString(R.string.errors_update_app_messege),
                    FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
                )
            HttpURLConnection.HTTP_CLIENT_TIMEOUT, HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> return AutoClosingException(
                AutoClosingErrorType.ERROR_TIMEOUT,
                service!!.getString(R.string.errors_timeout),
                FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
            )
            // For 500 the message is the server's response content and the code comes from the
            // Warning header. For example, Warning: 37 ends as errorCode 37, and no header ends as
            // 4096.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> handleAutoClosingException(
                AutoClosingException(AutoClosingErrorType.ERROR_REMOTE_SERVER, obtainContent(response),
                    obtainErrorCode(response), FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
                )
            )
            // For 404 the server content is kept as the message. ERROR_GENERIC has no branch in
            // handleAutoClosingException, so the result gets ERROR_UNKNOWN_INTERNAL (8).
            HttpURLConnection.HTTP_NOT_FOUND -> handleAutoClosingException(
                AutoClosingException(AutoClosingErrorType.ERROR_GENERIC, obtainContent(response),
                    obtainErrorCode(response), FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
                )
            )
            else -> handleAutoClosingException(
                AutoClosingException(AutoClosingErrorType.ERROR_UNKNOWN,
                    service!!.getString(R.string.errors_unknown), obtainErrorCode(response),
                    FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
                )
            )
        }
    }

    /**
     * Gson renders a null body as the text "null", which is what an unsuccessful Retrofit response
     * has in body(), so the raw error body is read instead; an OkHttp body can be read only once.
     * A missing error body or a read failure becomes an ERROR_INTERNAL_SERIALIZATION exception
     * that is thrown out of responseHandle.
     */
    private fun <T> obtainContent(response: Response<T>): String {
        return try {
            var body = Gson().toJson(response.body())
            if (StringUtils.isEmpty(body) || StringUtils.equalsIgnoreCase(body, "null")) {
                body = response.errorBody()!!.string()
            }
            LogsDroid.info("Body: $body", true)
            body
        } catch (e: Exception) {
            throw AutoClosingException(
                AutoClosingErrorType.ERROR_INTERNAL_SERIALIZATION,
                e.message, FirebaseUtils.getRequestWebserviceInfo(response.raw().request())
            )
        }
    }

    /**
     * Returns the Warning header as an Int, or null when the header is absent, empty or not a
     * plain integer. For example, "37" gives 37, while "199 text" gives null and is logged through
     * a formatted string resource.
     */
    private fun <T> obtainErrorCode(response: Response<T>): Int? {
        var errorCode: Int? = null
        val error = response.headers()["Warning"]
        if (error != null && error.isNotEmpty()) {
            try {
                errorCode = error.toInt()
            } catch (e: Exception) {
                LogsDroid.debug(
                    String.format(
                        Locale.US,
                        service!!.getString(R.string.errors_header_warning_received),
                        error
                    ), true
                )
            }
        }
        return errorCode
    }

    /**
     * Converts the error type into a numeric error code, keeping the message and request data.
     */
    private fun handleAutoClosingException(autoClosingException: AutoClosingException): AutoClosingException {
        val remoteCode: Int
        // Every branch assigns remoteCode exactly once, so the val is always set before the return
        // below.
        when(autoClosingException.errorType) {
            AutoClosingErrorType.ERROR_HAVE_NO_INTERNET -> remoteCode = AutoClosingException.ERROR_NO_NETWORK_AVAILABLE
            AutoClosingErrorType.ERROR_INVALID_REQUEST -> remoteCode = AutoClosingException.ERROR_INVALID_REQUEST
            AutoClosingErrorType.ERROR_INTERNAL_COMMUNICATION -> remoteCode = AutoClosingException.ERROR_COMMUNICATION
            AutoClosingErrorType.ERROR_INTERNAL_SERIALIZATION -> remoteCode = AutoClosingException.ERROR_SERIALIZATION
            AutoClosingErrorType.ERROR_USER_AUTHORIZATION -> remoteCode = AutoClosingException.ERROR_USER_AUTHORIZATION
            AutoClosingErrorType.ERROR_DEVICE_AUTHORIZATION -> remoteCode = AutoClosingException.ERROR_CLIENT_VERSION_NOT_UPDATED
            AutoClosingErrorType.ERROR_VERSION_AUTHORIZATION -> remoteCode = AutoClosingException.ERROR_DEVICE_AUTHORIZATION
            // Uses the code that came from the server's Warning header when there is one,
            // otherwise the base remote value 4096.
            AutoClosingErrorType.ERROR_REMOTE_SERVER -> remoteCode = autoClosingException.errorServerExtra
                ?: AutoClosingException.ERROR_BASE_SERVER_REMOTE
            AutoClosingErrorType.ERROR_UNKNOWN -> remoteCode = AutoClosingException.ERROR_UNKNOWN_INTERNAL
            AutoClosingErrorType.ERROR_CHANGE_PASSWORD -> remoteCode = AutoClosingException.ERROR_CHANGE_PASSWORD
            AutoClosingErrorType.ERROR_TIMEOUT -> remoteCode = AutoClosingException.ERROR_TIMEOUT
            AutoClosingErrorType.ERROR_OUT_OF_RADIUS -> remoteCode = AutoClosingException.ERROR_OUT_OF_RADIUS
            AutoClosingErrorType.ERROR_TRACKER_HAVE_NO_EVENTS -> remoteCode = AutoClosingException.ERROR_TRACKER_HAVE_NO_EVENTS
            AutoClosingErrorType.ERROR_TRACKER_NOT_PREPARED -> remoteCode = AutoClosingException.ERROR_TRACKER_NOT_PREPARED
            AutoClosingErrorType.HAVE_NO_EVENT_TRACKER_LONG_LIFE -> remoteCode = AutoClosingException.HAVE_NO_EVENT_TRACKER_LONG_LIFE
            AutoClosingErrorType.HAVE_NO_EVENT_TRACKER_ERB_MOVEL -> remoteCode = AutoClosingException.HAVE_NO_EVENT_TRACKER_ERB_MOVEL
            AutoClosingErrorType.LOW_EXTERNAL_BATTERY_TENSION -> remoteCode = AutoClosingException.LOW_EXTERNAL_BATTERY_TENSION
            else -> {
                // ERROR_GENERIC, the two no-body types and a null errorType all end here.
                remoteCode = AutoClosingException.ERROR_UNKNOWN_INTERNAL
            }
        }
        // Built with the numeric constructor, so errorType and errorServerExtra are null on the
        // result and only errorCode carries the mapped value. A null or empty message is replaced
        // by a fixed fallback text, and requestData is carried over.
        return AutoClosingException(remoteCode,
            if (StringUtils.isNotEmptyOrNull(autoClosingException.message)) autoClosingException.message
            else "Erro desconhecido.",
            autoClosingException.requestData
        )
    }
}
