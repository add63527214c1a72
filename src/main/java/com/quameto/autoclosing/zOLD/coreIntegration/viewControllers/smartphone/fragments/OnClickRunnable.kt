/*
 * Wraps an OnFirebaseTokenRunnable as a serializable click action and runs it on demand.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.interfaces.SerializeRunnable

class OnClickRunnable (
    private val onFirebaseTokenRunnable: OnFirebaseTokenRunnable
) : SerializeRunnable ()
{
    override fun run ()
    {
        onFirebaseTokenRunnable.run ()
    }
}
