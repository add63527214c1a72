/*
 * Shows an about dialog with the app's version name and code, the device's Android ID and, when
 * they are set, the current user's technician name and CPF. These values are filled into a
 * localized template with MessageFormat and rendered as HTML. The lifecycle hooks split the work:
 * onCreateView inflates the layout without a title bar, and onViewCreated wires the back arrow and
 * builds the text. onStart then sizes the dialog to full width at the top over a transparent
 * background, and onResume logs the screen event and refreshes the toolbar.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment

import java.text.MessageFormat

class AboutDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        removeTitleBar()
        return inflater.inflate(R.layout.dialog_fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Toolbar
        toolbarCreateBackArrow(findViewById(view, R.id.toolbarAbout) as Toolbar?, onClickBtCancel())

        // Config the text view.
        val user = QuametoApplication.getInstance().user_2
        val technicianName = user.technicianName
        val technicianCpf = user.technicianCpf
        val hasTechnicianName = StringUtils.isNotEmpty(technicianName)
        val hasTechnicianCpf = StringUtils.isNotEmpty(technicianCpf)
        // Produces bold "name (code)"; for example, version name 1.2 with code 12 gives "<b>1.2
        // (12)</b>".
        val aboutTextValue = "<b>${AndroidUtils.getAppVersionName(projectActivity)} (${AndroidUtils.getAppVersionCode(projectActivity)})</b>"
        val aboutTextDeviceId = "<b>${Settings.Secure.getString(projectActivity?.contentResolver, Settings.Secure.ANDROID_ID)}</b>"
        // An empty name collapses both its label and its value to "", so the template's name slots
        // render nothing. The CPF pair below works the same way, and each label's trailing space
        // separates it from the bold value.
        val param1 = if (hasTechnicianName) "${getStringFromId(R.string.about_current_user_name)} " else ""
        val param2 = if (hasTechnicianName) "<b>${technicianName}</b>" else ""
        val param3 = if (hasTechnicianCpf) "${getStringFromId(R.string.about_current_user_cpf)} " else ""
        val param4 = if (hasTechnicianCpf) "<b>${technicianCpf}</b>" else ""
        // Positional arguments: {0} version, {1} device ID, {2}/{3} name label and value, {4}/{5}
        // CPF label and value. MessageFormat treats single quotes in the template as quoting
        // characters.
        val rawText: String = MessageFormat.format(getStringFromId(R.string.about_description), aboutTextValue,aboutTextDeviceId,param1,param2,param3,param4)
        val tvAboutText = requireView().findViewById<TextView>(R.id.tvAboutText)
        // Newlines are turned into <br /> because HTML parsing would otherwise collapse them into
        // plain spaces.
        setText(tvAboutText, Html.fromHtml(rawText.replace("\n", "<br />")) )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs the screen again.
        FirebaseUtils.logEventOpenScreen("SCREEN_ABOUT")
        //Toolbar
        updateToolbar(requireView().findViewById(R.id.toolbarAbout))
    }

    override fun onStart() {
        super.onStart()
        setLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setGravity(Gravity.TOP)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * The class is named, so qualifiedName is non-null and !! does not throw.
         */
        val TAG: String = AboutDialogFragment::class.qualifiedName!!
        fun newInstance(): AboutDialogFragment {
            return AboutDialogFragment().apply {
                // An empty arguments bundle; this dialog reads no arguments.
                arguments = Bundle()
            }
        }
    }

    override fun getThisTag(): String {
        return TAG
    }
}
