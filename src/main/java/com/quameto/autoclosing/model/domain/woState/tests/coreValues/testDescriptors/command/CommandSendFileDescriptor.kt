/*
 * Command descriptor that also implements SendFileDescriptor and holds a mutable sendFile flag,
 * which is true unless the caller passes false.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command

import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.SendFileDescriptor

class CommandSendFileDescriptor(value: Long, subValue: Long, onOffValue: Boolean? = null,
                                var sendFile: Boolean = true) :
    CommandDescriptor(value, subValue, onOffValue), SendFileDescriptor
