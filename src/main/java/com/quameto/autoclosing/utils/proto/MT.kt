/*
 * Defines the MAXPB command codes as named integer properties of one singleton object. By value
 * range they fall into the basic codes, the internal codes from 0x1000 and the adapter codes from
 * 0x1C00. A caller reads a code by name, so MT.LANTAVEX_CMD_ACK gives 2, and then compares or
 * sends that integer. Keep-alive is a val. Every other code is a var with a private setter, so
 * only MT itself could reassign it, and no code inside MT does, so each keeps its initial value.
 */
package com.quameto.autoclosing.utils.proto

/**
 * MAXPB命令码定义
 */

object MT {
    // 基础命令码
    val LANTAVEX_CMD_KEEP_ALIVE = 0
    /**
     * Codes 1 to 14 run without gaps, and the next code in this group is 16, so no name here maps
     * to 15.
     */
    var LANTAVEX_CMD_POSITION = 1
        private set
    var LANTAVEX_CMD_ACK = 2
        private set
    var LANTAVEX_CMD_NACK = 3
        private set
    var LANTAVEX_CMD_GENERATE_POSITION = 4
        private set
    var LANTAVEX_CMD_REQUEST_POSITION_LOG = 5
        private set
    var LANTAVEX_CMD_FILE_CHANGE = 6
        private set
    var LANTAVEX_CMD_FILE_REQUEST_DATA = 7
        private set
    var LANTAVEX_CMD_FILE_DATA = 8
        private set
    var LANTAVEX_CMD_FILE_ERASE = 9
        private set
    var LANTAVEX_CMD_FILE_CANCEL = 10
        private set
    var LANTAVEX_CMD_FILE_UPLOAD_INIT = 11
        private set
    var LANTAVEX_CMD_FILE_UPLOAD_REQUEST_DATA = 12
        private set
    var LANTAVEX_CMD_FILE_UPLOAD_DATA = 13
        private set
    var LANTAVEX_CMD_FILE_CHANGE_BY_DIFF = 14
        private set
    var LANTAVEX_CMD_REQUEST_STATUS = 16
        private set
    var LANTAVEX_CMD_STATUS = 17
        private set
    var LANTAVEX_CMD_MULTIPLE_REPORT_LORA = 18
        private set
    var LANTAVEX_CMD_REQUEST_SETUP = 19
        private set
    var LANTAVEX_CMD_SETUP_DATA = 20
        private set
    var LANTAVEX_CMD_REPORT_BLACKBOX = 21
        private set
    var LANTAVEX_CMD_REQUEST_POSITION_IN_RAM = 22
        private set
    var LANTAVEX_CMD_WRITE_RS232 = 23
        private set
    var LANTAVEX_CMD_OPEN_DATA_ADD = 24
        private set
    var LANTAVEX_CMD_ROUTER = 25
        private set
    var LANTAVEX_CMD_USER = 26
        private set
    var LANTAVEX_CMD_ACCELEROMETER_EVENT_DETAIL = 27
        private set
    var LANTAVEX_CMD_SCAN_OTHER_OPERATOR_CELLS = 28
        private set
    var LANTAVEX_CMD_SET_INPUT_COUNTER = 29
        private set
    var LANTAVEX_CMD_REQUEST_LORA_SETUP = 30
        private set
    var LANTAVEX_CMD_LORA_SETUP_DATA = 31
        private set
    var LANTAVEX_CMD_SETUP_DEFAULT = 32
        private set
    var LANTAVEX_CMD_PASSWORD = 33
        private set
    var LANTAVEX_CMD_PASSWORD_STORE = 34
        private set
    var LANTAVEX_CMD_SET_VARIABLES = 35
        private set
    var LANTAVEX_CMD_REQUEST_VARIABLES = 36
        private set
    var LANTAVEX_CMD_VARIABLES_DATA = 37
        private set
    var LANTAVEX_CMD_FORMAT_POSITION_LOG = 38
        private set
    var LANTAVEX_CMD_CLEAR_POSITION_LOG = 39
        private set
    var LANTAVEX_CMD_EXECUTE_EMBEDDED_ACTION = 40
        private set
    var LANTAVEX_CMD_ACQUIRE_VEHICLE_SIGNATURE = 41
        private set

    /**
     * After 41 the group resumes at 48, so 42 to 47 have no name in this object; 48 to 60 again
     * run without gaps.
     */
    var LANTAVEX_CMD_SET_POWER = 48
        private set
    var LANTAVEX_CMD_SET_OUTPUT = 49
        private set
    var LANTAVEX_CMD_SET_OPERATIONAL_STATE = 50
        private set
    var LANTAVEX_CMD_IGN_AUTO_CALIB = 51
        private set
    var LANTAVEX_CMD_ACC_RESTART_CALIB = 52
        private set
    var LANTAVEX_CMD_ACC_DEACTIVATE_CALIB = 53
        private set
    var LANTAVEX_CMD_DISCONNECT = 54
        private set
    var LANTAVEX_CMD_LORA_GATEWAY_CONTROL = 55
        private set
    var LANTAVEX_CMD_LORA_COMMAND = 56
        private set
    var LANTAVEX_CMD_SET_BLE_STATIONARY_LAT_LNG = 57
        private set
    var LANTAVEX_CMD_SET_BLE_TX_RSSI = 58
        private set
    var LANTAVEX_CMD_SET_BLE_TX_POWER = 59
        private set
    var LANTAVEX_CMD_SET_BLE_TX_PATH_LOSS_COEF = 60
        private set

    /**
     * These three codes are written in hex: 0x106 is 262, 0x108 is 264 and 0x10B is 267.
     */
    var LANTAVEX_CMD_POS_CONNECT = 0x106
        private set
    var LANTAVEX_CMD_CHANGE_SETUP = 0x108
        private set
    var LANTAVEX_CMD_CHANGE_MAXIO_SETUP = 0x10B
        private set

    /**
     * 0x0201, 0x0202 and 0x0203 are 513, 514 and 515, consecutive codes above the 0x10B group.
     */
    var LANTAVEX_CMD_KEEP_CHANNEL_OPEN = 0x0201
        private set
    var LANTAVEX_CMD_YOU_CAN_CLOSE_CHANNEL = 0x0202
        private set
    var LANTAVEX_CMD_SET_DATETIME = 0x0203
        private set

    // 内部命令码
    var LANTAVEX_CMD_INTERNAL_TEST = 0x1000
        private set
    /**
     * The internal group starts at 0x1000, which is 4096, so this response code is 4097.
     */
    var LANTAVEX_CMD_INTERNAL_TEST_RESPONSE = 0x1001
        private set
    var LANTAVEX_CMD_INTERNAL_SETUP = 0x1002
        private set
    var LANTAVEX_CMD_INTERNAL_GET_SETUP = 0x1003
        private set
    var LANTAVEX_CMD_INTERNAL_SET_CALIBRATION = 0x1004
        private set
    var LANTAVEX_CMD_INTERNAL_PASSWORD_MASTER = 0x1005
        private set
    var LANTAVEX_CMD_INTERNAL_POS_CONNECT = 0x1006
        private set
    var LANTAVEX_CMD_INTERNAL_SMS_INFO_REQ = 0x1007
        private set
    /**
     * 0x1009 follows 0x1007 directly in this list, so no code here equals 0x1008 (4104).
     */
    var LANTAVEX_CMD_INTERNAL_CREATE_RENT_PASSWORD = 0x1009
        private set
    var LANTAVEX_CMD_INTERNAL_WRITE_ID = 0x100A
        private set
    /**
     * 0x100B (4107) and LANTAVEX_CMD_CHANGE_MAXIO_SETUP at 0x10B (267) are different codes, so the
     * two must not be interchanged.
     */
    var LANTAVEX_CMD_INTERNAL_CHANGE_MAXIO_SETUP = 0x100B
        private set
    var LANTAVEX_CMD_INTERNAL_CHANGE_A40_SETUP = 0x100C
        private set
    var LANTAVEX_CMD_INTERNAL_MAXIO_SETUP = 0x100D
        private set
    var LANTAVEX_CMD_INTERNAL_CAN_LIB_TEST = 0x100E
        private set
    /**
     * 0x100F, which is 4111, is the highest internal code; the adapter group then starts at
     * 0x1C00.
     */
    var LANTAVEX_CMD_INTERNAL_REPORT_CAN_DATA = 0x100F
        private set

    // 适配器命令码
    var LANTAVEX_CMD_INTERNAL_CFG_ADAPTER = 0x1C00
        private set
    /**
     * Adapter codes run from 0x1C00 (7168) through 0x1C03 (7171), so this select code is 7169.
     */
    var LANTAVEX_CMD_INTERNAL_SELECT_ADAPTER = 0x1C01
        private set
    var LANTAVEX_CMD_INTERNAL_UPDATE_ADAPTER = 0x1C02
        private set
    /**
     * With the setter private, code outside MT can only read this value, so changing any code here
     * means editing its initializer in this object.
     */
    var LANTAVEX_CMD_INTERNAL_FT_ADAPTER = 0x1C03
        private set
}
