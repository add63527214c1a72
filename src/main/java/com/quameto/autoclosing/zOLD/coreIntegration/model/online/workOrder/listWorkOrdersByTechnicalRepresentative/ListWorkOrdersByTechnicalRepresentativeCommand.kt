/*
 * Runs the technical-representative work-order request as an INetworkTask and reports the outcome
 * to the ITaskResult callback. In the task, onExecute gets the response through the repository and
 * stores it in payload, and onComplete checks payload before passing it on. onAnyError wraps an
 * exception in a new response and gives it to iTaskResult.onError. Which starter runs the task
 * depends on MockUtils.isMockEnable.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative

import android.text.TextUtils

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.online.bases.BaseCommand
import com.quameto.autoclosing.model.online.bases.exceptions.AutoClosingException
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils

class ListWorkOrdersByTechnicalRepresentativeCommand(
	context: ProjectActivity,
	request: ListWorkOrdersByTechnicalRepresentativeBody,
	iTaskResult: ITaskResult<ListWorkOrdersByTechnicalRepresentativeResponse>
): BaseCommand<ListWorkOrdersByTechnicalRepresentativeBody, ListWorkOrdersByTechnicalRepresentativeResponse>(
	context,
	request,
	R.string.wo_list_error_work_orders,
	iTaskResult) {

	companion object {
		val TAG : String = ListWorkOrdersByTechnicalRepresentativeCommand::class.java.simpleName
	}

	override fun execute() {
		val task = object : INetworkTask {
			var payload : ListWorkOrdersByTechnicalRepresentativeResponse? = null

			override fun onPreExecute() {
				iTaskResult.onPreExecute()
			}

			@Throws(Exception::class)
			override fun onExecute() {
				// A new repository is built on every run; if no error string resource was given,
				// msg_error_io is used here and in the later failure message.
				this.payload = ListWorkOrdersByTechnicalRepresentativeRepository(activity, rscErrorMessage ?: R.string.msg_error_io, iTaskResult).executeStrategy(body)
			}

			@Throws(UserMessageException::class)
			override fun onComplete() {
				// A null payload or a null result also counts as failure. The server message
				// becomes the exception text when it is not empty; for example, success=false with
				// message "" falls back to the rscErrorMessage string.
				if (this.payload?.acPayloadResult?.success != true) {
					val message = if (!TextUtils.isEmpty(this.payload?.acPayloadResult?.message))
						this.payload?.acPayloadResult?.message
					else
						activity.getString(rscErrorMessage ?: R.string.msg_error_io)

					throw UserMessageException(message)
				}
				if (this.payload?.acPayloadResult == null) {
					throw UserMessageException(activity.getString(R.string.msg_error_io))
				}

				iTaskResult.onComplete(this.payload)
			}

			override fun onAnyError(exception: Exception): Boolean {
				val response = ListWorkOrdersByTechnicalRepresentativeResponse()
				response.exception = exception

				val handled: Boolean

				// Only AutoClosingException is logged to Firebase. If onError itself throws, the
				// stack trace is printed and false is returned, so the error is reported as
				// unhandled.
				try {
					if (exception is AutoClosingException) {
						FirebaseUtils.logEventServerException(TAG, exception)
					}

					handled = iTaskResult.onError(response)
				} catch (e: Exception) {
					e.printStackTrace()

					return false
				}

				return handled
			}

			override fun onBadNetworkMessage(badNetworkMessage: String) {
				activity?.toast(badNetworkMessage, true)
				FirebaseUtils.logEventBadNetwork()
			}
		}

		// When activity is null, no task is started.
		activity?.let {
			if (MockUtils.isMockEnable(it)) {
				startAsyncThreadOffline(task)
			} else {
				startAsyncThread(task)
			}
		}
	}
}
