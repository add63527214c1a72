/*
 * Posts a dismissible alert notification with a title and a message that expands as big text. Each
 * call builds a fresh notification, registers its channel on Android O and later, and posts it.
 */
package com.quameto.autoclosing.ui.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.SystemClock

import androidx.core.app.NotificationCompat

import com.quameto.autoclosing.R

import java.util.Calendar

object AutoClosingNotification {
    fun updateNotification(context: Context, title: String?, message: String?) {
        // The channel id is the class's simple name, which matches the channel created below so
        // the notification lands in it.
        val builder = NotificationCompat.Builder(
            context,
            AutoClosingNotification::class.java.simpleName
        )
        builder.setOngoing(false)
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        val calendar = Calendar.getInstance()
        builder.setWhen(calendar.timeInMillis)
        builder.setSmallIcon(R.drawable.ic_logo_quameto)
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setStyle(
            NotificationCompat.BigTextStyle().bigText(message)
        )

        // Nothing is posted if the service lookup yields null.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not reset its importance, so
                // repeating this on every call keeps the first setting.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        AutoClosingNotification::class.java.simpleName,
                        context.getString(R.string.notification_alerts_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }

            // Each alert gets its own id so earlier ones are not replaced
            notificationManager.notify(
                SystemClock.elapsedRealtime().toInt(),
                builder.build()
            )
        }
    }
}
