/*
 * Keeps only the procedure id and description of a test entry. A null entry leaves both null.
 */
package com.quameto.autoclosing.model.domain.woState.tests

import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse

class Event(test: CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test?) : TestItem() {

    init {
        this.id = test?.activationProcedureId
        this.description = test?.description
    }
}
