/*
 * Reacts to the outcome of the unproductive-visit field check. A valid result opens the notes
 * dialog, and submitting notes there starts the finish request. An invalid result warns the user
 * about the offending field.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitFieldImage

import java.text.MessageFormat

class UnproductiveFieldClickBlock(fragment: TechnicianCallDialogFragment): (Boolean, UnproductiveVisitField?) -> Unit {
    private val fragment = fragment
    override fun invoke(isValid: Boolean, field: UnproductiveVisitField?) {
        if(isValid) {
            fragment.startFragDialogTransaction(
                NotesTextDialogFragment.newInstance(false, object :
                    NotesTextDialogFragment.INotesText {
                    // The notes and the follow-the-service flag go straight to the fragment's
                    // finish routine.
                    override fun onNotesText(notesText: String, customerFollowTheService: Boolean) {
                        fragment.executeFinishUnproductiveVisitWorkOrder(notesText, customerFollowTheService)
                    }
                }), NotesTextDialogFragment.TAG
            )
        } else {
            // An image field gets the mandatory-picture message and any other field the
            // mandatory-text message, with the field's label put into the text. A null field gives
            // a null label.
            fragment.alertDialogInstanceNoTitle(MessageFormat.format(fragment.getStringFromId(if (field is UnproductiveVisitFieldImage) R.string.technician_call_mandatory_picture
            else R.string.technician_call_mandatory_text), field?.label))
        }
    }
}
