/*
 * Marker interface with no members, so every implementer is Serializable.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors

import java.io.Serializable

interface SendFileDescriptor: Serializable
