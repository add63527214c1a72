/*
 * Passes the notes dialog's result back to the fragment: the entered text and the customer-follow
 * flag go unchanged into the fragment's batch that finishes the unproductive visit.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.NotesTextDialogFragment

internal class UnproductiveVisitFragmentOnClickNotesListener(private val block: UnproductiveVisitFragmentOnClickBlock): NotesTextDialogFragment.INotesText {
    override fun onNotesText(notesText: String, customerFollowTheService: Boolean) {
        block.fragment.executeFinishUnproductiveVisitWorkOrderBatch(notesText, customerFollowTheService)
    }
}
