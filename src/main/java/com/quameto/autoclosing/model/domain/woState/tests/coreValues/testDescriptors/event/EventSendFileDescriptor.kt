/*
 * Event descriptor that implements SendFileDescriptor; its constructor needs a non-null subValue,
 * although EventDescriptor accepts null.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.SendFileDescriptor

class EventSendFileDescriptor(value: Long, subValue: Long, onOffValue: Boolean? = null) :
    EventDescriptor(value, subValue, onOffValue), SendFileDescriptor
