package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases;

import br.com.calbetor.infra.designpatterns.ProjectBaseRepository;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingErrorType;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases.exceptions.AutoClosingException;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.Locale;

import retrofit2.Response;

/**
 * Classe base para os repositories, com tratamento das respostas HTTP e conversão
 * dos erros em {@link AutoClosingException}.
 *
 */
public abstract class BaseRepository<Body,Payload> extends ProjectBaseRepository<Body,Payload> {

	protected final int rscErrorMessage;

	public BaseRepository(ProjectActivity projectActivity,int rscErrorMessage, ITaskResult<Payload> result) {
		super(projectActivity, result);
		this.rscErrorMessage = rscErrorMessage;
	}

	protected Payload mockParse(Class<? extends Payload> payloadType) throws Exception {
	    return super.mockParse(payloadType,"mocks/payloads_old/");
	}

	@Override
	protected Payload fromWS(final Body body) throws Exception {
		return super.fromWS(body);
	}

	/**
	 * Converte o código HTTP da resposta em AutoClosingException.
	 *
	 * @return a exceção correspondente
	 */
	protected <T> AutoClosingException responseHandle(Response<T> response){

		AutoClosingException autoClosingException = null;

		// 404 gets the caller's message, or the generic one. 410, 403, 401, 408 and 504 keep their
		// error type and a resource message with no int code. Only 500 and the default case pass through
		// handleAutoClosingException, which replaces the type with an int code. Callers must
		// therefore check both getErrorType() and getmError().
		switch (response.code()) {
			case HttpURLConnection.HTTP_NOT_FOUND:
				return new AutoClosingException(AutoClosingErrorType.ERROR_HAVE_NO_BODY_RESPONSE,
						activity.getStringFromId(rscErrorMessage != 0 ? rscErrorMessage : R.string.msg_error_io));
			case 410 :
				autoClosingException = new AutoClosingException(
						AutoClosingErrorType.ERROR_VERSION_AUTHORIZATION,activity.getString(R.string.errors_update_app_messege));
				break;
			case HttpURLConnection.HTTP_FORBIDDEN :
				autoClosingException = new AutoClosingException(AutoClosingErrorType.ERROR_DEVICE_AUTHORIZATION,activity.getString(R.string.errors_unauthorized_device));
				break;
			case HttpURLConnection.HTTP_UNAUTHORIZED :
				autoClosingException = new AutoClosingException(AutoClosingErrorType.ERROR_USER_AUTHORIZATION,activity.getString(R.string.errors_unauthorized_user));
				break;
			case HttpURLConnection.HTTP_CLIENT_TIMEOUT :
			case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
				autoClosingException = new AutoClosingException(AutoClosingErrorType.ERROR_TIMEOUT,activity.getString(R.string.errors_timeout));
				break;
			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// The message is the response content and the code comes from the Warning header.
				// obtainContent throws rather than returns when the content cannot be read, and
				// that exception leaves this method.
				autoClosingException = handleAutoClosingException(
						new AutoClosingException(
								AutoClosingErrorType.ERROR_REMOTE_SERVER,obtainContent(response),
								obtainErrorCode(response)));
				break;
			default:
				// ERROR_UNKNOWN has no case in the mapping, so this becomes ERROR_UNKNOWN_INTERNAL
				// and the Warning value is not carried into the result.
				autoClosingException = handleAutoClosingException(
						new AutoClosingException(
								AutoClosingErrorType.ERROR_UNKNOWN,activity.getString(R.string.errors_unknown),
								obtainErrorCode(response)));
				break;
		}
		return autoClosingException;
	}

	/**
	 * Obtém o conteúdo da resposta, do body ou, se vazio, do error body.
	 *
	 * @throws AutoClosingException se não for possível ler o conteúdo
	 */
	private <T> String obtainContent (Response<T> response) throws AutoClosingException
	{
		String content;
		// Gson writes a null body as the text "null", hence the check for it. errorBody() may be
		// null and its stream can be read only once. Any failure in this block becomes
		// ERROR_INTERNAL_SERIALIZATION.
		try {
			// sempre tento obter do body
			content =  new Gson().toJson(response.body());

			// se NAO consegui obter algo válido
			if (
					StringUtils.isEmpty(content) ||
							StringUtils.equalsIgnoreCase(content,"null")
					)
			{
				// tento usar o error body
				content =  response.errorBody().string();
			}

			// Output the body to the log
			LogsDroid.INSTANCE.info("Body: "+content,true);
			return content;

		}catch (Exception e) {
			throw new AutoClosingException(
					AutoClosingErrorType.ERROR_INTERNAL_SERIALIZATION,e.getMessage());
		}
	}

	/**
	 * Lê o código de erro numérico do header "Warning".
	 *
	 * @return o código, ou null se ausente ou inválido
	 */
	private <T> Integer obtainErrorCode(Response<T> response) {
		// For example, Warning "4098" gives 4098. "abc" is logged at debug level and gives null,
		// as does an absent or empty header.
		String strvalueWarning = response.headers().get("Warning");
		if (strvalueWarning != null && !strvalueWarning.isEmpty()) {
			try	{
				return Integer.parseInt(strvalueWarning);
			}catch (Exception e) {
				LogsDroid.INSTANCE.debug(String.format(Locale.US,activity.getString(R.string.errors_header_warning_received), strvalueWarning),true);
			}
		}
		return null;
	}

	/**
	 * Converte o error type em código numérico de erro.
	 */
	private AutoClosingException handleAutoClosingException(AutoClosingException autoClosingException) {
		int errorCode;

		// The result is a new exception built with the int constructor, so it has no error type
		// and no server extra. Only the code and the message carry over.
		switch (autoClosingException.getErrorType()) {
			case ERROR_USER_AUTHORIZATION : errorCode = AutoClosingException.ERROR_USER_AUTHORIZATION; break;
			case ERROR_DEVICE_AUTHORIZATION : errorCode = AutoClosingException.ERROR_CLIENT_VERSION_NOT_UPDATED; break;
			case ERROR_VERSION_AUTHORIZATION : errorCode = AutoClosingException.ERROR_DEVICE_AUTHORIZATION; break;
			case ERROR_REMOTE_SERVER :
				Integer errorServerExtra = autoClosingException.getErrorServerExtra();
				// The server code wins: Warning 4098 gives 4098, and no usable header gives
				// ERROR_REMOTE_BASE_SERVER, 0x1000, which is 4096.
				errorCode = (errorServerExtra != null)?errorServerExtra:AutoClosingException.ERROR_REMOTE_BASE_SERVER;
				break;
			case ERROR_INTERNAL_COMMUNICATION : errorCode = AutoClosingException.ERROR_COMMUNICATION; break;
			case ERROR_INTERNAL_SERIALIZATION : errorCode = AutoClosingException.ERROR_SERIALIZATION; break;
			case ERROR_HAVE_NO_INTERNET : errorCode = AutoClosingException.ERROR_NO_NETWORK_AVAILABLE; break;
			case ERROR_INVALID_REQUEST : errorCode = AutoClosingException.ERROR_INVALID_REQUEST; break;
			case ERROR_OUT_OF_RADIUS : errorCode = AutoClosingException.ERROR_OUT_OF_RADIUS; break;
			case ERROR_CHANGE_PASSWORD : errorCode = AutoClosingException.ERROR_CHANGE_PASSWORD; break;
			case ERROR_TRACKER_NOT_PREPARED: errorCode = AutoClosingException.ERROR_TRACKER_NOT_PREPARED; break;
			case ERROR_TRACKER_HAVE_NO_EVENTS: errorCode = AutoClosingException.ERROR_TRACKER_HAVE_NO_EVENTS; break;
			case HAVE_NO_EVENT_TRACKER_LONG_LIFE: errorCode = AutoClosingException.HAVE_NO_EVENT_TRACKER_LONG_LIFE; break;
			case HAVE_NO_EVENT_TRACKER_ERB_MOVEL: errorCode = AutoClosingException.HAVE_NO_EVENT_TRACKER_ERB_MOVEL; break;
			case LOW_EXTERNAL_BATTERY_TENSION: errorCode = AutoClosingException.LOW_EXTERNAL_BATTERY_TENSION; break;
			case ERROR_TIMEOUT : errorCode = AutoClosingException.ERROR_TIMEOUT; break;
			default : errorCode = AutoClosingException.ERROR_UNKNOWN_INTERNAL; break;
		}

		// A null or empty message is replaced by the fixed text.
		return new AutoClosingException(
				errorCode,
				(StringUtils.isNotEmptyOrNull(autoClosingException.getMessage()))?
						autoClosingException.getMessage():"Erro desconhecido.");
	}
}
