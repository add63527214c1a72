/*
 * Acts on the combined validation result. When everything is valid, it opens the notes dialog with
 * a listener that leads on to finishing the visit. Otherwise it shows an untitled alert naming the
 * field that failed.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitFieldImage
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.NotesTextDialogFragment

import java.text.MessageFormat

internal class UnproductiveVisitFragmentOnClickBlock(val fragment: UnproductiveVisitFragment): (Boolean, UnproductiveVisitField?) -> Unit {
    override fun invoke(isAllValid: Boolean, field: UnproductiveVisitField?) {
        if (isAllValid) {
            fragment.startFragDialogTransaction(NotesTextDialogFragment.newInstance(false, UnproductiveVisitFragmentOnClickNotesListener(this)), NotesTextDialogFragment.TAG)
        } else {
            // Image fields get the picture message; any other field, including a null one, gets
            // the text message.
            val resId = if (field is UnproductiveVisitFieldImage) R.string.unproductive_visit_mandatory_picture else R.string.unproductive_visit_mandatory_text
            fragment.alertDialogInstanceNoTitle(MessageFormat.format(fragment.getStringFromId(resId), field?.label))
        }
    }
}
