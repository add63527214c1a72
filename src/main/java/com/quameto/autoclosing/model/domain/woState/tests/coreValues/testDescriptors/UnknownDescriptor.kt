/*
 * Concrete descriptor that passes all three values unchanged to TestDescriptor.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors

class UnknownDescriptor(
    value: Long,
    subValue: Long?,
    onOffValue: Boolean?
):TestDescriptor(value, subValue, onOffValue)
