/*
 * Hosts one work order's screen. The companion start puts a WorkOrderItem in a Bundle under the
 * class's qualified name, and configView reads it back under the same key to show
 * WorkOrderInfoFragment, or finishes when it is missing. The toolbar is bound in configView during
 * onCreate and refreshed on each resume. The options menu opens dialogs or runs a confirmed
 * logout. A local broadcast receiver finishes the screen on a cancel action, but only between
 * calls to registerWorkOrderCanceled and unregisterWorkOrderCanceled, which must share its one
 * instance.
 */
package com.quameto.autoclosing.ui.executeWorkOrder

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import br.com.calbetor.viewcontroller.ProjectActivity
import br.com.calbetor.viewcontroller.ProjectViewHelper

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseActivity
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.WorkOrderInfoFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianPhoneNumberDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.activities.LoginActivity
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.AboutDialogFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.fragments.dialog.DecodeInstallationLocationDialogFragment
import com.crashlytics.android.Crashlytics

import java.text.MessageFormat

import kotlin.jvm.Transient

class ExecuteWorkOrderActivity : BaseActivity() {

    @SuppressLint("NewApi")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_execute_work_order)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // ViewModelProviders.of(this) returns the same instance for this activity across
            // configuration changes, so every request made with this activity as owner gets one
            // shared object.
            sharedViewModel = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        }

        configView()
    }

    /**
     * Assigned only when the SDK check in onCreate passes; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: SharedViewModel

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // The toolbar field is set in configView during onCreate, so it is already bound when
        // onResume runs.
        this.updateToolbar(toolbar)
    }

    private fun configView() {
        this.toolbar = findViewById(R.id.toolbarExecuteWorkOrder)
        setSupportActionBar(this.toolbar)

        //get workOrder
        val bundle: Bundle? = arguments
        // The key matches the one written by start; the safe cast yields null when the entry is
        // absent or of another type.
        val workOrderItem = bundle?.getSerializable(WorkOrderItem::class.qualifiedName) as? WorkOrderItem

        // Without a work order there is nothing to show, so the activity closes instead of loading
        // the fragment.
        if(workOrderItem != null)
            this.startFragTransaction(R.id.content, WorkOrderInfoFragment.newInstance(workOrderItem), WorkOrderInfoFragment.TAG)
        else
            finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_menu_about -> {
                this.startFragDialogTransaction(AboutDialogFragment.newInstance(), AboutDialogFragment.TAG)
                return true
            }
            R.id.action_menu_installation_location -> {
                this.startFragDialogTransaction(DecodeInstallationLocationDialogFragment.newInstance(), DecodeInstallationLocationDialogFragment.TAG)
                return true
            }
            R.id.action_menu_logout -> {
                // The technician name is passed as the format argument of the logout message; both
                // getInstance() and user_2 are force-unwrapped, so either being null throws.
                this.createDialogWithMsgYesNoButtonNoTitle(MessageFormat.format(getStringFromId(R.string.main_menu_logout_msg), QuametoApplication.getInstance()!!.user_2!!.technicianName), object: ProjectViewHelper.AlertDialogYesNoButtonResult {
                    override fun onButtonClick(answer: Boolean) {
                        //is user really want to log out?
                        if (answer) {
                            //delete user
                            val deleted = QuametoApplication.getInstance()!!.user_2!!.delete()
                            //stop service to update gps
                            TechnicianTripService.stop(getActivity())
                            // The trip service is already stopped at this point whatever the
                            // result; only a successful delete clears the crash-report identity
                            // and the app's user, opens login and closes this screen, otherwise
                            // the user stays here.
                            if(deleted){
                                //resetCrashListLogin
                                Crashlytics.setUserIdentifier("")
                                Crashlytics.setUserName("")

                                //reset user in application
                                QuametoApplication.getInstance()!!.setUser(null)
                                //redirect
                                LoginActivity.start(this@ExecuteWorkOrderActivity)
                                this@ExecuteWorkOrderActivity.finish()
                            }
                        }
                    }
                })
                return true
            }
            R.id.action_menu_phone_number -> {
                // Opened with null, unlike the other dialogs, which take no argument.
                this.startFragDialogTransaction(TechnicianPhoneNumberDialogFragment.newInstance(null), TechnicianPhoneNumberDialogFragment.TAG)
                return true
            }
            else ->{
                // Ids not handled above fall through to the base class handling.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is routed through onClickBack with 0 instead of the default back
        // behavior.
        onClickBack(0)
    }

    /**
     * Kept in a field so register and unregister pass the same receiver object, which
     * LocalBroadcastManager uses to match registrations.
     */
    @Transient
    private val workOrderCanceledReceiver = WorkOrderCanceledReceiver()
    inner class WorkOrderCanceledReceiver : BroadcastReceiver(), java.io.Serializable {

        // A null intent or any other action is ignored; only the cancel action closes this
        // activity.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (intent.action) {
                    "com.quameto.autoclosing@ACTION_WORK_ORDER_CANCELED" -> {
                        this@ExecuteWorkOrderActivity.finish()
                    }
                }
            }
        }

    }

    fun registerWorkOrderCanceled() {
        // Registers on the application context's manager; if getActivity() or its application
        // context is null nothing is registered.
        this.getActivity()?.let{ activity ->
            activity.applicationContext?.let{ appCtx ->
                LocalBroadcastManager.getInstance(appCtx).registerReceiver(
                    workOrderCanceledReceiver, IntentFilter("com.quameto.autoclosing@ACTION_WORK_ORDER_CANCELED")
                )
            }
        }
    }

    /**
     * Must be given the same instance that was registered, which the shared field guarantees.
     */
    fun unregisterWorkOrderCanceled() {
        this.getActivity()?.let{ activity ->
            activity.applicationContext?.let{ appCtx ->
                LocalBroadcastManager.getInstance(appCtx).unregisterReceiver(workOrderCanceledReceiver)
            }
        }
    }

    companion object {

        /**
         * A null activity makes this a no-op; the bundle key is the one configView reads.
         */
        fun start(activity: ProjectActivity?, workOrderItem: WorkOrderItem) {
            activity?.let{
                val bundle = Bundle()
                bundle.putSerializable(WorkOrderItem::class.qualifiedName, workOrderItem)
                activity.startAct(ExecuteWorkOrderActivity::class.java, bundle)
            }
        }

    }

}
