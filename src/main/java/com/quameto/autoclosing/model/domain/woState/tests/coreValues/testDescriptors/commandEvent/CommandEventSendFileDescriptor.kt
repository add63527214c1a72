/*
 * Command-plus-event descriptor that also implements SendFileDescriptor; unlike
 * CommandSendFileDescriptor it has no sendFile flag, and every argument, including the
 * EventDescriptor, goes straight to CommandEventDescriptor.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.commandEvent

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.SendFileDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event.EventDescriptor

class CommandEventSendFileDescriptor(value: Long, subValue: Long, onOffValue: Boolean? = null,
                                     eventDescriptor : EventDescriptor) :
    CommandEventDescriptor(value, subValue, onOffValue, eventDescriptor), SendFileDescriptor
