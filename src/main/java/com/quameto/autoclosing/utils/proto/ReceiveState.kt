package com.quameto.autoclosing.utils.proto

/**
 * Stages of receiving one package; declaration order fixes each ordinal value.
 */
enum class ReceiveState {
    CHECK_HEADER_MASK, //检查协议头掩码
    GET_HEADER, //获取协议头
    GET_FULL_PACKAGE, //获取接收完整包
}
