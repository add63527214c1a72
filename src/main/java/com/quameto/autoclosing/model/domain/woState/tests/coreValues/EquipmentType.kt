/*
 * Maps numeric equipment codes to named kinds, with UNKNOWN as the fallback.
 */
package com.quameto.autoclosing.model.domain.woState.tests.coreValues

enum class EquipmentType(val type: Int) {
    UNKNOWN(-1),
    MAIN_DEVICE(1),
    ACCESSORY(2);

    companion object {
        /**
         * For example, 2 gives ACCESSORY, while 5 or null gives UNKNOWN.
         */
        fun getBy(type: Int?): EquipmentType {
           return if(type != null) {
               values().find { it.type == type } ?: UNKNOWN
           }else{
               UNKNOWN
           }
        }
    }
}
