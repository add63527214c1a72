/*
 * A callback that folds several (valid, field) reports into two shared refs, so the caller can
 * read the combined result after all reports are in.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField

import kotlin.jvm.internal.Ref

class IsAllValidBlock(isValid: Ref.BooleanRef, field: Ref.ObjectRef<UnproductiveVisitField?>): (Boolean, UnproductiveVisitField?) -> Unit{
    private val isValid = isValid
    private val field = field
    override fun invoke(valid: Boolean, field: UnproductiveVisitField?) {
        // Once any report is false, the result stays false.
        isValid.element = isValid.element && valid
        // Keeps the first non-null field received, whatever its validity. For example, (true, A)
        // followed by (false, B) leaves the field as A.
        this.field.element = this.field.element ?: field
    }
}
