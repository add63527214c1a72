/*
 * Maps a numeric port code to its port kind.
 */
package com.quameto.autoclosing.model.domain.woState.setup.availableEquipments

enum class PortType(val type: Int) {

    UNKNOWN(-1),
    INPUT(0),
    OUTPUT(1),
    COMMUNICATION(2),
    RS485(3);

    companion object {
        /**
         * Scans the values one by one. A null code, or a code that is not listed such as 7,
         * returns UNKNOWN.
         */
        fun getBy(type: Int?): PortType {
            type?.let {
                for (currentType in values()) {
                    if (type == currentType.type) {
                        return currentType
                    }
                }
                return UNKNOWN
            } ?: let {
                return UNKNOWN
            }
        }
    }


}
