/*
 * Fetches the messaging token asynchronously and, once the OnToken callback delivers it, passes it
 * to the fragment's executeStartTripCommand.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.interfaces.SerializeRunnable

import com.quameto.autoclosing.zOLD.coreIntegration.services.ACFirebaseMessagingService

class OnFirebaseTokenRunnable (
    private val fragment: WorkOrderInfoFragment
) : SerializeRunnable ()
{
    override fun run ()
    {
        ACFirebaseMessagingService.getToken (
            object : ACFirebaseMessagingService.OnToken
            {
                override fun onToken (token: String)
                {
                    // This runs only when getToken invokes the callback, so if no token arrives
                    // the trip is never started.
                    fragment.executeStartTripCommand (token)
                }
            }
        )
    }
}
