/*
 * Command-kind test descriptor that passes value, subValue and the optional on/off flag unchanged
 * to TestDescriptor.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.TestDescriptor

open class CommandDescriptor(value: Long, subValue: Long, onOffValue: Boolean? = null) :
    TestDescriptor(value, subValue, onOffValue), ICommandDescriptor
