/*
 * Holds the work order number and its sequence, serialized by Gson under the JSON keys "os" and
 * "sequence"; BaseCommand and BaseRepository read both fields to tag the exceptions they log.
 */
package com.quameto.autoclosing.model.online.bases

import br.com.calbetor.infra.designpatterns.base.ProjectBodyVO

import com.google.gson.annotations.SerializedName

open class BaseBody : ProjectBodyVO {

    @SerializedName("os") var woNumber: Int? = null

    @SerializedName("sequence") var woSequenceNumber: Int? = null

    constructor(woNumber: Int?, woSequenceNumber: Int?) {

        this.woNumber = woNumber

        this.woSequenceNumber = woSequenceNumber

    }

}
