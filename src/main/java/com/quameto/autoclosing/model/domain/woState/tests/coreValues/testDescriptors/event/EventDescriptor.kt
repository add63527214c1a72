/*
 * Event-kind test descriptor that passes its arguments to TestDescriptor; unlike command
 * descriptors, subValue may be left out and then is null.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.TestDescriptor

open class EventDescriptor(value: Long, subValue: Long? = null, onOffValue: Boolean? = null) :
    TestDescriptor(value, subValue, onOffValue), IEventDescriptor
