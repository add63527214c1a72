/*
 * Lists the work order's equipment that must pass a finish test, fetches test configurations from
 * a remote command when needed, and lets the user open a tester per equipment or go on to finish
 * the order. onCreate reads the WOState from the arguments and onViewCreated binds the views.
 * onActivityCreated waits 400 ms before loading. getAdapter takes a snapshot of the testable
 * devices into devicesForTest, which the finish checks read, and TesterFragment reports changes
 * back through a callback that refreshes one row. Pressing back clears every attached
 * configuration and tested flag, and asks for confirmation when any configuration was attached.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import br.com.calbetor.viewcontroller.ProjectViewHelper
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.checkTestByConfiguration.CheckTestsByConfigurationBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.checkTestByConfiguration.CheckTestsByConfigurationCommand
import java.text.MessageFormat

/**
 * Both buttons send their clicks to onClick through View.OnClickListener, which tells them apart
 * by comparing the view.
 */
class TestsFragment : BaseFinishWorkOrderFragment(), View.OnClickListener {

    companion object {
        val TAG = TestsFragment::class.qualifiedName!!

        /**
         * woConfig is stored under the WOState qualified class name, the same key onCreate reads.
         * A null woConfig is allowed: the work order number view is then hidden and no request is
         * made.
         */
        fun newInstance(woConfig: WOState?): TestsFragment {
            return TestsFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(WOState::class.qualifiedName!!, woConfig)
                arguments = bundle
            }
        }
    }

    @Transient
    private var recyclerViewTests: RecyclerView? = null

    @Transient
    private var tvHaveNoTests: TextView? = null

    @Transient
    private var progressBlockerTests: View? = null

    @Transient
    private var btTryAgain: Button? = null

    /**
     * Stays null until getAdapter first runs. While it is null or empty, isAllTested returns false
     * and the finish message asks the user to try again.
     */
    private var devicesForTest: ArrayList<IDeviceEquipment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The safe call and nullable cast give null when there are no arguments or no stored
        // state.
        woState = bundle?.getSerializable(WOState::class.qualifiedName!!) as WOState?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle(R.string.tests_title)
        toolbarCreateBackArrow()

        recyclerViewTests = view.findViewById(R.id.recyclerViewTests)
        recyclerViewTests?.apply {
            layoutManager = LinearLayoutManager(projectActivity, RecyclerView.VERTICAL, false)
        }

        tvHaveNoTests = view.findViewById(R.id.tvHaveNoTests)
        btTryAgain = view.findViewById(R.id.btTryAgain)

        btFinishWorkOrder = view.findViewById(R.id.btFinishWorkOrder)
        progressBlockerTests = view.findViewById(R.id.progressBlocker)
        // The label matches what onClick does: when finish pictures exist, the button leads to the
        // picture step instead of finishing directly.
        setText(
            btFinishWorkOrder,
            when {
                ListUtils.isNotEmpty(woState?.finishWorkOrderPictures) -> R.string.tests_take_picture
                else -> R.string.tests_finish_work_order
            }
        )
        setOnClickListener(btTryAgain, this)
        setOnClickListener(btFinishWorkOrder, this)

        // Shows the number joined to the sequence, so woNumber 123 and sequence 2 become "123.2"
        // inside the formatted string. The view is removed from layout when woState is null.
        view.findViewById<TextView>(R.id.tvWorkOrderNumberAndSequence)?.let { tvWorkOrder ->
            woState?.let {
                tvWorkOrder.text = MessageFormat.format(
                    getString(R.string.wo_info_work_order_number_sequence),
                    "${it.woNumber}.${it.woSequenceNumber}"
                )
            } ?: goneView(tvWorkOrder)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading starts 400 ms after the activity is created and is moved onto the UI thread
        // because it changes views. If the fragment is not resumed by then, the guard in
        // executeInfoTestCommand skips loading until Try Again is pressed.
        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                runOnUiThread { executeInfoTestCommand() }
            }
        }, 400)
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_TESTS")
    }

    private fun executeInfoTestCommand() {
        // Loading is skipped entirely while the fragment is not resumed.
        if (!isResumed) return

        // Test configurations are only requested while some testable equipment still lacks one
        val hasConfiguredEquipment = woState?.allDeviceEquipments?.any {
            it.executeFinishTest && it.testsByConfiguration == null
        } ?: false

        // When woState or its equipment list is null, the check gives false, and the else branch
        // builds an empty list without a request.
        if (hasConfiguredEquipment) {
            // Only testable devices with a non-null id are sent, so a testable device without an
            // id can never receive a configuration.
            val deviceIds = ArrayList<Long>()
            woState?.allDeviceEquipments?.forEach {
                if (it.executeFinishTest && it.id != null) {
                    deviceIds.add(it.id!!)
                }
            }

            // The list is empty when no testable device has an id; then no request is made and
            // only Try Again is offered.
            if (ListUtils.isNotEmpty(deviceIds)) {
                try {
                    CheckTestsByConfigurationCommand(
                        projectActivity, CheckTestsByConfigurationBody(woState?.woNumber, woState?.woSequenceNumber, deviceIds),
                        object : ITaskResult<CheckTestsByConfigurationResponse> {
                            // Disabling the finish button here prevents finishing while the
                            // request is running. onComplete and onError both enable it again.
                            override fun onPreExecute() {
                                goneViews(recyclerViewTests, tvHaveNoTests, btTryAgain)
                                showView(progressBlockerTests)
                                setEnabled(false, btFinishWorkOrder)
                            }

                            override fun onComplete(result: CheckTestsByConfigurationResponse) {
                                var hasTestConfigured = false
                                val allDevices = woState?.allDeviceEquipments
                                // Each testable device is matched against every valid response
                                // entry with the same deviceId; if several entries match, the last
                                // one wins. For example, with devices 5 and 7 and entries only for
                                // 7, only device 7 gets a configuration, yet hasTestConfigured is
                                // true and the list shows both.
                                if (result.isValid() && allDevices != null) {
                                    for (device in allDevices) {
                                        if (device.executeFinishTest &&
                                            result.testsByConfiguration != null
                                        ) {
                                            for (testCommand in result.testsByConfiguration!!) {
                                                if (testCommand.isValid() &&
                                                    NumberUtils.equals(
                                                        device.id,
                                                        testCommand.deviceId
                                                    )
                                                ) {
                                                    device.testsByConfiguration =
                                                        TestsByConfiguration(testCommand)
                                                    hasTestConfigured = true
                                                }
                                            }
                                        }
                                    }
                                }
                                // When nothing matched, the list is hidden and Try Again is shown,
                                // and devicesForTest keeps whatever value it had before.
                                if (hasTestConfigured) {
                                    testsAdapter = getAdapter()
                                    recyclerViewTests?.apply {
                                        adapter = testsAdapter
                                    }
                                    showView(recyclerViewTests)
                                    goneViews(btTryAgain, tvHaveNoTests)
                                } else {
                                    showViews(btTryAgain)
                                    goneView(recyclerViewTests)
                                }
                                goneView(progressBlockerTests)
                                setEnabled(true, btFinishWorkOrder)
                            }

                            // The return value reports whether the error was shown to the user
                            // here. That is only the case for a UserMessageException, which is
                            // shown as a toast.
                            override fun onError(response: CheckTestsByConfigurationResponse?): Boolean {
                                goneViews(recyclerViewTests)
                                // Hides the blocker by the same layout id that
                                // progressBlockerTests was bound from.
                                goneProgressBlocker(R.id.progressBlocker)
                                setEnabled(true, btFinishWorkOrder)
                                showView(btTryAgain)
                                response?.exception?.apply {
                                    if (this is UserMessageException) {
                                        toast(this.message ?: null)
                                        return true
                                    }
                                }
                                return false
                            }
                        }
                    ).apply { execute() }
                } catch (e: Exception) {
                    toast(R.string.error_info_tests)
                }

            } else {
                setEnabled(true, btFinishWorkOrder)
                goneViews(recyclerViewTests)
                goneView(progressBlockerTests)
                showView(btTryAgain)
            }
        } else {
            // No testable equipment lacks a configuration, for example when returning from
            // TesterFragment, so the list is rebuilt from the current state without a request.
            testsAdapter = getAdapter()
            recyclerViewTests?.apply {
                adapter = testsAdapter
            }
            showView(recyclerViewTests)
            goneViews(btTryAgain, tvHaveNoTests)
        }
    }

    /**
     * Returns true only when the snapshot is non-empty and every device in it that still has
     * executeFinishTest set is marked tested.
     */
    private fun isAllTested(): Boolean {
        if (ListUtils.isEmpty(devicesForTest)) {
            return false
        }

        devicesForTest?.forEach {
            if (it.executeFinishTest && !(it.tested)) {
                return false
            }
        }

        return true
    }

    override fun canFinishWorkOrder(): Boolean {
        return isAllTested()
    }

    /**
     * An empty snapshot means nothing was loaded, so the user is asked to retry. Otherwise, some
     * device is still untested.
     */
    override fun cannotFinishWorkOrderFailedMessage(): Int {
        return if (ListUtils.isEmpty(devicesForTest)) {
            R.string.test_try_again
        } else R.string.tests_is_not_all_tested_label
    }

    /**
     * Both progress overrides show or hide the same blocker view used during the request.
     */
    override fun showProgress() {
        showView(progressBlockerTests)
    }

    override fun goneProgress() {
        goneView(progressBlockerTests)
    }

    override fun onClick(v: View) {
        // The keyboard is hidden and the tapped view is blocked before handling, to guard against
        // repeated taps.
        AndroidUtils.hideVirtualKeyboard(this)
        ViewUtils.blockClickView(v)
        if (v == btFinishWorkOrder) {
            // A null picture list counts as having no pictures.
            val hasPictures = woState?.finishWorkOrderPictures?.let {
                ListUtils.isNotEmpty(it)
            } ?: false
            if (hasPictures) {
                startFragTransaction(
                    R.id.content,
                    TakePictureFragment.newInstance(woState),
                    TakePictureFragment.TAG
                )
            } else {
                // Without pictures, finishing is left to the base class.
                super.onClick(v)
            }
        } else if (v == btTryAgain) {
            // A retry runs the same loading path, including the isResumed guard.
            executeInfoTestCommand()
        }
    }

    /**
     * Replaced each time the list is rebuilt. The row-update callback reads this field, so it
     * always notifies the current adapter.
     */
    private var testsAdapter: TestsAdapter? = null

    private fun getAdapter(): TestsAdapter {

        // filter returns a new list holding the same device objects as woState. Later changes to
        // their fields, such as tested, are therefore visible here and in isAllTested.
        devicesForTest = if (woState?.allDeviceEquipments != null) {
            ArrayList(woState!!.allDeviceEquipments!!.filter { it.executeFinishTest })
        } else ArrayList()

        return TestsAdapter(
            projectActivity, devicesForTest,
            object :
                LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<IDeviceEquipment, TestsViewHolder>() {
                override fun onBindViewHolder(
                    holder: TestsViewHolder,
                    position: Int,
                    list: ArrayList<IDeviceEquipment>
                ) {
                    val equipment = list[position]
                    // Shows the description followed by the serial number, preferring
                    // newSerialNumber when it is not empty or null. For example, "Router - X1"
                    // uses serialNumber X1 when newSerialNumber is empty.
                    setText(
                        holder.tvEquipmentDescription,
                        "${equipment.productServiceDescription} - " +
                                (if (StringUtils.isNotEmptyOrNull(equipment.newSerialNumber))
                                    equipment.newSerialNumber
                                else
                                    equipment.serialNumber)
                    )

                    val tvTestText: Int
                    val tvTestBackground: Int
                    val tvTestTextColor: Int
                    // Tested devices get the tested label, the disabled-style background and the
                    // primary text colour. Untested devices get the testable label, the enabled
                    // background and dark red text.
                    if (equipment.tested) {
                        tvTestText = R.string.tests_tested_label
                        tvTestBackground = R.drawable.selector_disable
                        tvTestTextColor = R.color.textColorPrimary
                    } else {
                        tvTestText = R.string.tests_testable_label
                        tvTestBackground = R.drawable.selector_enable
                        tvTestTextColor = R.color.redDarkLib
                    }
                    setText(holder.tvTest, tvTestText)
                    holder.tvTest?.setBackgroundResource(tvTestBackground)
                    ViewUtils.setTextColor(
                        ColorUtils.getColor(projectActivity, tvTestTextColor),
                        holder.tvTest
                    )
                }

                override fun getViewHolder(
                    convertView: View,
                    onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<IDeviceEquipment>,
                    viewType: Int
                ): TestsViewHolder {
                    return TestsViewHolder(projectActivity, convertView,
                        object : OnItemClickListener {
                            override fun onItemClicked(view: View, position: Int) {
                                // The device is read from the adapter's current list when the
                                // click happens, and its position is passed on so TesterFragment
                                // can report which row changed.
                                val equipment = onGetUpdatedList.list[position]
                                startFragTransaction(
                                    R.id.content,
                                    TesterFragment.newInstance(
                                        woState, equipment,
                                        position, onIUpdateTestList()
                                    ),
                                    TesterFragment.TAG
                                )
                            }
                        })
                }

                // onUpdate rebinds only the given row, which recomputes its tested label and
                // colours.
                private fun onIUpdateTestList(): TesterFragment.OnUpdateTestList {
                    return object : TesterFragment.OnUpdateTestList {
                        override fun onUpdate(position: Int) {
                            testsAdapter?.notifyItemChanged(position)
                        }
                    }
                }

                override fun getAdapterLayoutId(viewType: Int): Int {
                    return TestsAdapter.LAYOUT_ID
                }

            })

    }


    private class TestsAdapter(
        context: ProjectActivity,
        list: ArrayList<IDeviceEquipment>?,
        viewGetter: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<IDeviceEquipment, TestsViewHolder>
    ) : LibRecyclerViewAdapter<IDeviceEquipment, TestsViewHolder>(context, list, viewGetter) {
        companion object {
            /**
             * Declared in the companion object, so the same layout id applies to every
             * TestsAdapter instance.
             */
            var LAYOUT_ID: Int = R.layout.adapter_tests
        }
    }

    private class TestsViewHolder(
        context: ProjectActivity, convertView: View?, onItemClickListener: OnItemClickListener
    ) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {
        @Transient
        var tvEquipmentDescription: TextView? = null

        @Transient
        var tvTest: TextView? = null

        /**
         * With a null convertView, both fields stay null; the bind code reaches tvTest only
         * through safe calls.
         */
        override fun initViews(convertView: View?) {
            tvEquipmentDescription = convertView?.findViewById(R.id.tvEquipmentDescription)
            tvTest = convertView?.findViewById(R.id.tvTest)
        }
    }

    override fun onBackPressed() {

        // Every device's configuration and tested flag is reset before going back. On the next
        // visit, any testable device lacking a configuration triggers a new request.
        fun executeBackButton() {
            woState?.allDeviceEquipments?.forEach {
                it.testsByConfiguration = null
                it.tested = false
            }
            super.onBackPressed()
        }
        // Confirmation is asked only when at least one device has a configuration. Declining the
        // dialog keeps all configurations and test results.
        val config = woState?.allDeviceEquipments?.firstOrNull { it.testsByConfiguration != null }
        if(config != null){
            createDialogWithMsgYesNoButtonNoTitle(
                R.string.hybrid_tests_work_order_cancel_tests,
                object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                    override fun onButtonClick(confirmed: Boolean) {
                        if (confirmed) {
                            executeBackButton()
                        }
                    }
                }
            )
        }else{
            executeBackButton()
        }
    }

    /**
     * Returns the qualified class name, the same tag callers can use for this fragment.
     */
    override fun getThisTag(): String {
        return TAG
    }

}
