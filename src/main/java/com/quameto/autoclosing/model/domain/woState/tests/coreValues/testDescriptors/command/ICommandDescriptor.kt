/*
 * Marker interface for command descriptors; extending Serializable lets implementers be
 * serialized.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.command

import java.io.Serializable

interface ICommandDescriptor : Serializable
