/*
 * Runs an INetworkTask or ITask through the command's activity, either on a thread or as an async
 * task depending on the thread flag. The network path wraps the task so that a
 * UserMessageException is logged to Firebase, tagged with the body's work order number and
 * sequence, before it reaches the wrapped task's onAnyError. Without an activity, the network path
 * reports an I/O error to the task, while the offline path does nothing.
 */
package com.quameto.autoclosing.model.online.bases

import br.com.calbetor.infra.designpatterns.ProjectBaseCommand
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.FirebaseUtils

abstract class BaseCommand<Body: BaseBody?, Payload>(context: ProjectActivity?, body: Body?, protected val rscErrorMessage: Int?, iTaskResult: ITaskResult<Payload>?): ProjectBaseCommand<Body?, Payload>(context, body, iTaskResult) {

    private val thread = true

    protected fun startAsyncThread(iNetworkTask: INetworkTask?) {

        val activity = this.activity

        // Wraps the given task so that user-facing errors are also logged
        val intercept = object : INetworkTask {

            override fun onPreExecute() {
                iNetworkTask?.onPreExecute()
            }

            override fun onExecute() {
                iNetworkTask?.onExecute()
            }

            override fun onComplete() {
                iNetworkTask?.onComplete()
            }

            override fun onAnyError(exception: Exception): Boolean {

                if (exception is UserMessageException) {

                    FirebaseUtils.logException(body?.woNumber, body?.woSequenceNumber, exception)

                }

                // The wrapped task decides whether the error was handled; with no task the answer
                // is false.
                return iNetworkTask?.onAnyError(exception) ?: false
            }

            override fun onBadNetworkMessage(badNetworkMessage: String) {
                iNetworkTask?.onBadNetworkMessage(badNetworkMessage)
            }

        }

        if (activity != null) {

            if (thread) {
                activity.startThreadOffline(intercept)
            }
            else {
                activity.startAsyncOffline(intercept)
            }

        }
        else {

            // Nothing can run without an activity, so the task gets the failure directly and its
            // onPreExecute and onExecute are not called.
            iNetworkTask?.onAnyError(UserMessageException(QuametoApplication.getInstance().getString(R.string.msg_error_io)))

        }

    }

    protected fun startAsyncThreadOffline(iTask: ITask?) {

        val activity = this.activity

        if (activity != null) {

            if (thread) {
                activity.startThreadOffline(iTask)
            }
            else {
                activity.startAsyncOffline(iTask)
            }

        }

    }

}
