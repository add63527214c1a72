/*
 * Offers two connection targets: an Android device or another device.
 */
package com.quameto.autoclosing.model.wireless.utils

enum class ConnectTo {
    ANDROID_DEVICE, OTHER_DEVICE
}
