/*
 * A test descriptor that is also an ICommandDescriptor. Its constructor always passes a non-null
 * subValue and leaves onOffValue null.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command.ICommandDescriptor

class RpmSensorDescriptor(
    value: Long,
    subValue: Long,
): TestDescriptor(value,subValue),
    ICommandDescriptor
