/*
 * An exception without a message that StatusCommandRepository, finding it as a ProtoValue value,
 * treats as a timeout.
 */
package com.quameto.autoclosing.model.wireless.utils

class WirelessTimeoutException : Exception()
