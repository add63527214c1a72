/*
 * Marker interface for event descriptors, made Serializable so implementers can be serialized.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.event

import java.io.Serializable

interface IEventDescriptor : Serializable
