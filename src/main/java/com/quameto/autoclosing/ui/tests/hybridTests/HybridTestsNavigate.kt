/*
 * Names the two destinations the hybrid tests flow can ask to navigate to.
 */
package com.quameto.autoclosing.ui.tests.hybridTests

enum class HybridTestsNavigate {
    NOTES_TEXT,
    WORK_ORDER_LIST
}
