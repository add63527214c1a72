/*
 * Manages one ongoing, minimum-importance notification for a technician trip under a fixed id.
 * getNotification registers the channel and returns a built notification without posting it.
 * updateNotification posts a fresh one under TRIP_HANDLER_NOTIFICATION_ID, and finishNotification
 * cancels that id. Because the id never changes, each update replaces the last notification rather
 * than adding another.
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

object TechnicianTripNotification {

    // Id derived from the qualified class name length
    val TRIP_HANDLER_NOTIFICATION_ID =
        this::class.qualifiedName?.length?:2114

    fun getNotification(context: Context): Notification {

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (notificationManager != null) {
            // Minimum importance makes the channel silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        TechnicianTripNotification::class.java.simpleName,
                        context.getString(R.string.notification_technician_trip_channel_name),
                        NotificationManager.IMPORTANCE_MIN
                    )
                )
            }
        }
        // The returned notification uses the same channel id and title as the one from
        // updateNotification, but it carries no timestamp.
        return NotificationCompat.Builder(
            context,
            TechnicianTripNotification::class.java.simpleName
        ).setOngoing(true)
            .setContentTitle(context.getString(R.string.notification_technician_trip_title))
            .setSmallIcon(R.drawable.ic_logo_quameto).build()
    }

    fun updateNotification(context: Context) {
        val builder = NotificationCompat.Builder(
            context,
            TechnicianTripNotification::class.java.simpleName
        )
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        val calendar = Calendar.getInstance()
        builder.setWhen(calendar.timeInMillis)
        builder.setContentTitle(context.getString(R.string.notification_technician_trip_title))
        builder.setSmallIcon(R.drawable.ic_logo_quameto)
        builder.setOngoing(true)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        TechnicianTripNotification::class.java.simpleName,
                        context.getString(R.string.notification_technician_trip_channel_name),
                        NotificationManager.IMPORTANCE_MIN
                    )
                )
            }
            // Posting under the same id that finishNotification cancels is what lets that method
            // remove this notification.
            notificationManager.notify(TRIP_HANDLER_NOTIFICATION_ID, builder.build())
        }
    }

    /**
     * Cancelling an id that is not showing does nothing, and a null manager skips the call.
     */
    fun finishNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancel(TRIP_HANDLER_NOTIFICATION_ID)
    }
}
