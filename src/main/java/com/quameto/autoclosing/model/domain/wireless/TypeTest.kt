/*
 * Kinds of test list entries, each carrying an integer typeLayout.
 */
package com.quameto.autoclosing.model.domain.wireless

import java.io.Serializable

enum class TypeTest(val typeLayout: Int) : Serializable {
    TEST_ITEM(3), HEADER(4)
}
