/*
 * Shows the outcome of sending a notification on the unproductive visit screen. When sendWhatsapp
 * is true, it shows a toast and hides the contact panel. Any other result, including a null one,
 * shows the panel with the returned message. In that message, runs of digits, parentheses and
 * hyphens become links that open the phone dialer. Errors unblock the screen and restore the form
 * through unproductiveVisitReasonSelected.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult

import com.quameto.autoclosing.R
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.sendNotification.SendNotificationResponse

internal class WhatsappNotificationResult(
        private val fragment: UnproductiveVisitFragment
) : ITaskResult<SendNotificationResponse> {

    override fun onPreExecute() {
        fragment.progressBlockerUnproductiveVisit?.visibility = View.VISIBLE
    }

    override fun onComplete(result: SendNotificationResponse?) {
        fragment.progressBlockerUnproductiveVisit?.visibility = View.GONE
        if (result?.sendWhatsapp == true) {
            fragment.toast("Notificação enviada")
            val vUnproductiveVisitContact =
                    fragment
                            .requireView()
                            .findViewById<ConstraintLayout>(R.id.vUnproductiveVisitContact)
            vUnproductiveVisitContact.visibility = View.GONE
        } else {
            // A null message gives empty text with no links, and the contact panel is still shown.
            val text = result?.acPayloadResult?.message
            val spannableString = SpannableString(text ?: "")
            // Spaces are not in the character class, so "(12) 3456-7890" yields two links, "(12)"
            // and "3456-7890", and each dials only its own part.
            val phoneRegex = "[0-9()-]+"
            val matchResults = phoneRegex.toRegex().findAll(spannableString)

            for (matchResult in matchResults) {
                // Each link dials its matched text as typed. The span end is range.last + 1
                // because the regex range is inclusive and setSpan expects an exclusive end.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:${matchResult.value}")
                        fragment
                                .startActivity(callIntent)
                    }
                }, matchResult.range.first, matchResult.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val tvUnproductiveVisitContact =
                    fragment
                            .requireView()
                            .findViewById<TextView>(R.id.tvUnproductiveVisitContact)

            tvUnproductiveVisitContact.text = spannableString
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
            // links.
            tvUnproductiveVisitContact.movementMethod = LinkMovementMethod.getInstance()

            val vUnproductiveVisitContact =
                    fragment
                            .requireView()
                            .findViewById<ConstraintLayout>(R.id.vUnproductiveVisitContact)
            vUnproductiveVisitContact.visibility = View.VISIBLE
        }
    }

    override fun onError(result: SendNotificationResponse?): Boolean {
        fragment.progressBlockerUnproductiveVisit?.visibility = View.GONE
        // A failed send leaves the form as the reason selection sets it.
        fragment.unproductiveVisitReasonSelected(fragment.unproductiveVisitReason != null)
        // Only a UserMessageException is toasted and reported as handled with true.
        val error = result?.exception
        if (error is UserMessageException) {
            fragment.toast(error.message)
            return true
        }
        return false
    }
}
