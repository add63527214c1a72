/*
 * Serializable test format entry. With no arguments, id is null and deny is false.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TestFormat(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("deny") val deny: Boolean = false
):Serializable
