/*
 * Runs commands from an Android Service instead of an activity, starting each task on a
 * ProjectThreadWrapper bound to that service. Both start methods do the same thing apart from the
 * parameter type, and the INetworkTask is cast to ITask. Any exception while creating or starting
 * the thread is only printed, and the task is not told about it.
 */
package com.quameto.autoclosing.model.online.bases

import android.app.Service

import br.com.calbetor.infra.designpatterns.ProjectBaseServiceCommand
import br.com.calbetor.utils.android.background.threads.ProjectThreadWrapper
import br.com.calbetor.utils.interfaces.INetworkTask
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult

abstract class BaseServiceCommand<Body, Payload>(service: Service?, body: Body?, protected val rscErrorMessage: Int, iTaskResult: ITaskResult<Payload>?) : ProjectBaseServiceCommand<Body, Payload>(service, body, iTaskResult) {

    protected fun startAsyncThread(iNetworkTask: INetworkTask?) {
        try {
            val thread = ProjectThreadWrapper(service, iNetworkTask as ITask?, false)
            thread.start()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun startAsyncThreadOffline(iTask: ITask?) {
        try {
            val thread = ProjectThreadWrapper(service, iTask, false)
            thread.start()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
