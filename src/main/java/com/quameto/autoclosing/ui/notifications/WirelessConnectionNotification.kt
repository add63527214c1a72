/*
 * Manages one ongoing notification about wireless connection status under a fixed id.
 * getNotification registers the channel and returns a scanning notification without posting it.
 * updateNotification posts a new title, optionally with an indeterminate progress bar, and
 * finishNotification cancels the id. Each update replaces the previous notification because the id
 * is fixed.
 */
package com.quameto.autoclosing.ui.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.quameto.autoclosing.R

import java.util.Calendar

object WirelessConnectionNotification {

    // Id derived from the qualified class name length
    val BLUETOOTH_CONNECTION_ID = this::class.qualifiedName?.length?:2114

    fun getNotification(context: Context): Notification {

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        WirelessConnectionNotification::class.java.simpleName,
                        context.getString(R.string.notification_wireless_connection),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }

        return NotificationCompat.Builder(
            context,
            WirelessConnectionNotification::class.java.simpleName
        ).setOngoing(true)
            .setContentTitle(context.getString(R.string.notification_wireless_connection_scanning_title))
            .setSmallIcon(R.drawable.ic_logo_quameto).build()
    }

    /**
     * displayProgress defaults to false, so callers that pass only a title get no progress bar.
     */
    fun updateNotification(context: Context, title: String, displayProgress: Boolean = false) {
        val builder = NotificationCompat.Builder(
            context,
            WirelessConnectionNotification::class.java.simpleName
        )
        builder.setOngoing(true)
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        val calendar = Calendar.getInstance()
        builder.setWhen(calendar.timeInMillis)
        builder.setSmallIcon(R.drawable.ic_logo_quameto)
        builder.setContentTitle(title)
        if (displayProgress) {
            // Indeterminate mode shows an animated bar, and the max and progress values of 100 and
            // 0 are not displayed.
            builder.setProgress(100, 0, true)
        }
        // as? yields null when the service is missing or of another type, and in either case
        // nothing is posted.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        WirelessConnectionNotification::class.java.simpleName,
                        context.getString(R.string.notification_wireless_connection),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }

            notificationManager.notify(
               BLUETOOTH_CONNECTION_ID,
                builder.build()
            )
        }
    }
    /**
     * Removes the notification posted under BLUETOOTH_CONNECTION_ID; nothing happens if none is
     * showing or the manager is null.
     */
    fun finishNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancel(BLUETOOTH_CONNECTION_ID)
    }
}
