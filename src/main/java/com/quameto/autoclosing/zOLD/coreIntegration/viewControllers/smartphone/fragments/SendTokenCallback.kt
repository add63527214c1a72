/*
 * Sends a freshly received messaging token to the server as an update-notification-token command
 * tied to the logged-in technician's id. The command runs against the fragment's projectActivity
 * and reports through an ITaskResult. Of its hooks, only onError has a body; it toasts user-facing
 * messages.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.online.updateNotificationToken.UpdateNotificationTokenBody
import com.quameto.autoclosing.model.online.updateNotificationToken.UpdateNotificationTokenCommand
import com.quameto.autoclosing.zOLD.coreIntegration.services.ACFirebaseMessagingService

class SendTokenCallback (
    private val fragment: WorkOrderInfoFragment
) : ACFirebaseMessagingService.OnToken
{
    override fun onToken (token: String)
    {
        // Without a project activity the token is dropped, and nothing here retries the send.
        val projectActivity = fragment.projectActivity ?: return

        // The !! assertion throws if no user is loaded, so this callback must only run after
        // login.
        val user = QuametoApplication.getInstance().user_2!!
        val notificationData = UpdateNotificationTokenBody (user.technicianId, token)

        val iTaskResult =
            object : ITaskResult<BaseResponse>
            {
                override fun onPreExecute ()
                {

                }

                override fun onComplete (result: BaseResponse?)
                {

                }

                // A UserMessageException is toasted and reported as handled with true. Any other
                // error, or a null result, returns false and leaves handling to the caller.
                override fun onError (result: BaseResponse?): Boolean
                {
                    if (result?.exception is UserMessageException)
                    {
                        fragment.toast (result.exception?.message)
                        return true
                    }

                    return false
                }
            }

        val updateNotificationTokenCommand =
            UpdateNotificationTokenCommand (projectActivity, notificationData, iTaskResult)

        updateNotificationTokenCommand.execute ()
    }
}
