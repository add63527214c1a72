/*
 * Shows the main screen. On create it installs the toolbar as the action bar and puts the work
 * order list fragment into the content container. It also starts a one-off Firestore read of
 * alternative installation locations and stores them in preferences as a JSON string. The options
 * menu opens dialog fragments for the about, defect, installation location and phone number items,
 * or asks to confirm logout. A confirmed logout deletes the stored user, stops the trip service
 * and, if the delete succeeded, clears the Crashlytics identity and returns to login. The toolbar
 * field is set in configView during onCreate, which the lifecycle always runs before onResume
 * reads it.
 */
package com.quameto.autoclosing.ui.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import br.com.calbetor.utils.android.androidtools.PrefsUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import br.com.calbetor.viewcontroller.ProjectDialogFragment
import br.com.calbetor.viewcontroller.ProjectFragment
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.installationLocations.alternativeInstallationLocations.AlternativeInstallationLocation
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseActivity
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderListFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianPhoneNumberDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.activities.LoginActivity
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.AboutDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.DecodeInstallationLocationDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.InformDefectLocationDialogFragment
import com.crashlytics.android.Crashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.GsonBuilder

import java.text.MessageFormat

class MainActivity : BaseActivity() {
    companion object {
        /**
         * With a null activity the safe call skips the start, so nothing happens.
         */
        fun start(activity: ProjectActivity?) {
            activity?.startAct(MainActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        configView()
        // The read is asynchronous, so the list fragment is shown without waiting for it.
        searchAlternativeInstallationLocations()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar(toolbar)
    }

    private fun searchAlternativeInstallationLocations() {
        val firebaseFirestore = FirebaseFirestore.getInstance()
        // The collection is read once with get, so later changes to it are not picked up by this
        // screen.
        firebaseFirestore.collection("locais-instalacao-alternativos").get().addOnCompleteListener { task ->
            if (task?.isSuccessful == true) {
                val list = ArrayList<AlternativeInstallationLocation>()
                // A null result still leaves an empty list, which Gson saves as "[]".
                task.result?.let { result ->
                    for (snapshot in result) {
                        val alternativeInstallationLocation = AlternativeInstallationLocation(
                            imagem = snapshot.getString("imagemBase64"),
                            mensagem = snapshot.getString("mensagem"),
                            modelo = snapshot.getString("modelo"),
                            anoModelo = snapshot.getDouble("anoModelo")?.toInt(),
                            anoFabricacao = snapshot.getDouble("anoFabricacao")?.toInt(),
                            modeloDispositivo = snapshot.getString("modeloDispositivo")
                        )
                        list.add(alternativeInstallationLocation)
                    }
                }
                // Gson leaves null fields out by default, so a document without "mensagem" is
                // saved without that key.
                val json = GsonBuilder().create().toJson(list)
                PrefsUtils.setString(this, "locaisInstalacaoAlternativos", json)
            }
        }
    }

    private fun configView() {
        toolbar = findViewById(R.id.toolbarMain)
        setSupportActionBar(toolbar)
        startFragTransaction(R.id.content, WorkOrderListFragment.newInstance(), WorkOrderListFragment.TAG)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled id returns true to mark the event consumed; any other id goes to the base
        // class.
        when (item.itemId) {
            R.id.action_menu_about -> {
                startFragDialogTransaction(AboutDialogFragment.newInstance(), AboutDialogFragment.TAG)
                return true
            }
            R.id.action_menu_inform_defect -> {
                startFragDialogTransaction(InformDefectLocationDialogFragment.newInstance(), InformDefectLocationDialogFragment.TAG)
                return true
            }
            R.id.action_menu_installation_location -> {
                startFragDialogTransaction(DecodeInstallationLocationDialogFragment.newInstance(), DecodeInstallationLocationDialogFragment.TAG)
                return true
            }
            R.id.action_menu_logout -> {
                // MessageFormat puts the technician name into the resource's placeholder. The
                // callback below runs only after the technician answers.
                createDialogWithMsgYesNoButtonNoTitle(MessageFormat.format(getStringFromId(R.string.main_menu_logout_msg), QuametoApplication.getInstance().user_2.technicianName),
                        object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                            override fun onButtonClick(positive: Boolean) {
                                if (positive) {
                                    val quametoApplication = QuametoApplication.getInstance()
                                    val result = quametoApplication.user_2.delete()
                                    // The service is stopped before the delete result is checked,
                                    // so it stops whether or not the delete succeeded.
                                    TechnicianTripService.stop(activity)

                                    // When delete returns false, the dialog just closes and the
                                    // user, Crashlytics identity and this screen stay as they
                                    // were.
                                    if (result) {
                                        Crashlytics.setUserIdentifier("")
                                        Crashlytics.setUserName("")
                                        quametoApplication.setUser(null)
                                        LoginActivity.start(this@MainActivity)
                                        // Finishing removes this screen from the stack, so Back
                                        // from login does not return to it.
                                        finish()
                                    }
                                }
                            }
                        }
                )
                return true
            }
            R.id.action_menu_phone_number -> {
                startFragDialogTransaction(TechnicianPhoneNumberDialogFragment.newInstance(null), TechnicianPhoneNumberDialogFragment.TAG)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back goes to the base class's onClickBack instead of the default Back behaviour.
        onClickBack()
    }
}
