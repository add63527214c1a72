package com.quameto.autoclosing.utils.proto

/**
 * Open so subclasses can add handling; this class declares no members.
 */
open class ProtoHandler
