/*
 * Turns incoming push messages into an optional notification update and, for work-order
 * cancellations, a stop of the trip service plus an in-process broadcast. onMessageReceived parses
 * the message's Body entry into NotificationDataPayload and compares its action type with
 * ActionType. It then uses BroadcastSender to notify listeners. The companion getToken fetches the
 * messaging token asynchronously and hands it to an OnToken callback.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.services

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quameto.autoclosing.ui.notifications.AutoClosingNotification
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ACFirebaseMessagingService : FirebaseMessagingService(){

    object ActionType{
        const val WORK_ORDER_CANCELLATION: Int = 1
    }

    object BroadcastSender {

        /**
         * Both action strings go through LocalBroadcastManager, so only receivers registered with
         * it in this process get them.
         */
        const val ACTION_WORK_ORDER_CANCELED = "com.quameto.autoclosing@ACTION_WORK_ORDER_CANCELED"
        const val ACTION_STOP_TECHNICIAN_TRIP_SERVICE = "com.quameto.autoclosing@ACTION_STOP_TECHNICIAN_TRIP_SERVICE"

        /**
         * A null context sends nothing and raises no error.
         */
        fun sendBroadcastWorkOrderCanceled(context: Context?) {
            if (context != null) {
                val intent = Intent(ACTION_WORK_ORDER_CANCELED)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }

        fun sendBroadcastStopTechnicianTripService(context: Context?) {
            if (context != null) {
                val intent = Intent(ACTION_STOP_TECHNICIAN_TRIP_SERVICE)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }

    }
    interface OnToken : Serializable {
        fun onToken(token: String)
    }

    /**
     * Gson fills these fields from the JSON keys named in SerializedName, and any key absent from
     * the JSON leaves its field null.
     */
    class NotificationDataPayload : Serializable {
        @SerializedName("message")
        var message: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("action_type")
        var actionType: Int? = null
    }

    companion object{

        /**
         * The callback runs only when the request succeeds. A failed task returns silently, and a
         * successful one with a null result or token delivers an empty string.
         */
        fun getToken(onToken: OnToken) {
            val instance: FirebaseInstanceId = FirebaseInstanceId.getInstance()
            instance.instanceId.addOnCompleteListener(object :
                OnCompleteListener<InstanceIdResult?> {
                override fun onComplete(task: Task<InstanceIdResult?>) {
                    if (!task.isSuccessful) {
                        return
                    }
                    val instanceIdResult = task.result
                    onToken.onToken(instanceIdResult?.token ?: "")
                }
            })
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {

            val messageBody = remoteMessage.data["Body"]

            // When Body is missing, Gson returns null and the next field access throws. That case
            // and malformed JSON both land in the catch below, which prints the trace and skips
            // both steps.
            val notificationDataPayload = Gson().fromJson(messageBody, NotificationDataPayload::class.java)


            // Both title and message must be non-empty. If either is missing, the notification is
            // not updated, but the action check below still runs.
            if(notificationDataPayload.title != null && notificationDataPayload.title?.isNotEmpty() == true && (notificationDataPayload.message != null && notificationDataPayload.message?.isNotEmpty() == true)){
                AutoClosingNotification.updateNotification(
                    this,
                    notificationDataPayload.title!!,
                    notificationDataPayload.message!!
                )
            }

            if(notificationDataPayload.actionType != null && notificationDataPayload.actionType == ActionType.WORK_ORDER_CANCELLATION){
                // The stop call comes before the broadcast, so receivers of
                // ACTION_WORK_ORDER_CANCELED are notified after the stop was requested.
                TechnicianTripService.stop(context = this@ACFirebaseMessagingService)
                BroadcastSender.sendBroadcastWorkOrderCanceled(context = this@ACFirebaseMessagingService)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
