/*
 * Repository base that routes broadcast ProtoValue results to per-command handlers. A subclass
 * stores a ProtoSendResult under a command identifier id, and while any is stored, a local
 * receiver listens for the subclass's actions. For each match it looks up the handler by the
 * value's command id and calls onResult with a lambda that removes that entry. Removing the last
 * entry unregisters the receiver, and the next put registers it again.
 */
package com.quameto.autoclosing.model.wireless.bases

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.quameto.autoclosing.model.bases.SuperRepository
import com.quameto.autoclosing.model.wireless.utils.ProtoSendResult
import com.quameto.autoclosing.model.wireless.utils.ProtoValue

abstract class WirelessRepository : SuperRepository() {

    private val wirelessSendResults: LinkedHashMap<Long, ProtoSendResult> by lazy { LinkedHashMap<Long, ProtoSendResult>() }

    private fun enableReceiver() {
        // With no actions, no receiver is registered, but the result is still stored.
        this.getActions().takeIf { it.isNotEmpty() }?.also {
            disableReceiver() // one registration however many results are put, or each result arrives once per put
            LocalBroadcastManager.getInstance(context).registerReceiver(wirelessReceiver, IntentFilter().also { intentFilter -> it.forEach { action -> intentFilter.addAction(action) } })
        }
    }

    private fun disableReceiver() {
        // LocalBroadcastManager ignores a receiver that is not registered, so enableReceiver can
        // call this before any registration.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wirelessReceiver)
    }

    abstract fun getActions(): ArrayList<String>

    protected fun putWirelessSendResult(commandIdentifierId: Long, protoSendResult: ProtoSendResult) {
        this.enableReceiver()
        this.wirelessSendResults[commandIdentifierId] = protoSendResult
    }

    protected fun removeWirelessSendResult(commandIdentifierId: Long) {
        this.wirelessSendResults.remove(commandIdentifierId)
        if (this.wirelessSendResults.isEmpty()) this.disableReceiver()
    }

    private val wirelessReceiver = WirelessReceiver()

    private inner class WirelessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            getActions().forEach {
                // Only the first matching action is handled, and return ends the loop, so one
                // broadcast reaches the handler at most once.
                if (it == intent?.action) {
                    (intent?.getSerializableExtra(ProtoValue::class.qualifiedName) as? ProtoValue)?.also { value ->
                        wirelessSendResults[value.commandIdentifier.id]?.onResult(value) {
                            removeWirelessSendResult(value.commandIdentifier.id)
                        }
                    }
                    return
                }
            }
        }
    }
}
