/*
 * Serializable base for test descriptors. value cannot change after construction, while subValue
 * and onOffValue default to null and stay mutable.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors

import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class TestDescriptor(
   @SerializedName("value") val value: Long,
   @SerializedName("subValue") var subValue: Long? = null,
   @SerializedName("onOffValue") var onOffValue: Boolean? = null
):Serializable
