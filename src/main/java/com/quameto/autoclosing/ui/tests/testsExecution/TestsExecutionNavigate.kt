/*
 * Three navigation targets, each holding a settable Command that starts null.
 */
package com.quameto.autoclosing.ui.tests.testsExecution

import com.quameto.autoclosing.model.domain.woState.tests.Command

/**
 * Each constant is a singleton, so any assigned command is shared everywhere.
 */
enum class TestsExecutionNavigate(var command: Command?) {
    HYBRID_TESTS(null),
    UPGRADE_FILE(null),
    RPM_SENSOR(null)
}
