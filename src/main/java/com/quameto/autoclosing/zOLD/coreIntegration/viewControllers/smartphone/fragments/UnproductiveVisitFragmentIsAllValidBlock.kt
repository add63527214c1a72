/*
 * Folds repeated validation callbacks into two refs that the caller creates and reads afterwards,
 * so the results of many calls combine into one flag and one field.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.fields.UnproductiveVisitField

import kotlin.jvm.internal.Ref

internal class UnproductiveVisitFragmentIsAllValidBlock(private val isValid: Ref.BooleanRef, private val field: Ref.ObjectRef<UnproductiveVisitField>): (Boolean, UnproductiveVisitField?) -> Unit {
    override fun invoke(isValid: Boolean, field: UnproductiveVisitField?) {
        // Once any call passes false, the flag stays false for all later calls.
        this.isValid.element = this.isValid.element && isValid
        // Keeps the first field that was reported
        this.field.element = this.field.element ?: field ?: this.field.element
    }
}
