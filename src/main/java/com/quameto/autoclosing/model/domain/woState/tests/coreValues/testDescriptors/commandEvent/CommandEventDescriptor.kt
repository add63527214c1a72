/*
 * Command descriptor that pairs its own value, subValue and on/off flag with a linked
 * EventDescriptor, kept as a read-only property.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.commandEvent

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command.CommandDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command.ICommandDescriptor
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event.EventDescriptor

/**
 * eventDescriptor is required and non-null; only the command values go up to CommandDescriptor,
 * and the event is stored on this class.
 */
open class CommandEventDescriptor(value: Long, subValue: Long, onOffValue: Boolean? = null,
                                  val eventDescriptor : EventDescriptor) :
    CommandDescriptor(value, subValue, onOffValue), ICommandDescriptor
