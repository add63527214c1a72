/*
 * Lists the device equipments of a work order, opens the test screen for a chosen equipment and
 * drives finishing the work order. The work order state arrives serialized in the arguments;
 * onViewCreated copies it into the activity-scoped SharedViewModel, then builds this screen's
 * HybridTestsViewModel from that shared model and the navigateTo lambda. The view model feeds
 * button text, button state, the device list, loading state and errors back through LiveData
 * observed here. Call order matters: sharedViewModel must be assigned before the view model is
 * built and observed, and onResume depends on viewModel having been set in onViewCreated.
 */
package com.quameto.autoclosing.ui.tests.hybridTests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.PermissionsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.interfaces.IRequestPermission
import br.com.calbetor.viewcontroller.ProjectViewHelper
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.ui.notesText.NotesTextDialogFragment
import com.quameto.autoclosing.ui.tests.hybridTests.adapter.TestDevicesAdapter
import com.quameto.autoclosing.ui.tests.testsExecution.TestsExecutionFragment
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.BaseFinishWorkOrderFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TakePictureFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TesterFragment
import java.text.MessageFormat

class HybridTestsFragment : BaseFinishWorkOrderFragment() {

    companion object {
        /**
         * The !! holds because a named class always has a qualified name.
         */
        val TAG = HybridTestsFragment::class.qualifiedName!!
        fun newInstance(woState: WOState): HybridTestsFragment {
            // The key is the WOState class name, the same key onViewCreated reads the state back
            // with.
            return HybridTestsFragment().apply { arguments = Bundle().apply { putSerializable(WOState::class.java.name, woState) } }
        }
    }

    private lateinit var testDevicesAdapter: TestDevicesAdapter
    /**
     * Handles navigation events raised by the view model; any value other than the two named ones
     * is ignored. WORK_ORDER_LIST shows a non-cancelable alert whose button finishes the activity.
     */
    private val navigateTo: (HybridTestsNavigate) -> Unit = {
        when (it) {
            HybridTestsNavigate.NOTES_TEXT -> startFragDialogTransaction(
                    NotesTextDialogFragment.newInstance(), NotesTextDialogFragment.TAG
            )
            HybridTestsNavigate.WORK_ORDER_LIST -> alertDialogInstanceNoTitleNotCancelable(
                    R.string.hybrid_tests_work_order_success
            ) { finishActivity() }
            else -> { }
        }
    }

    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var viewModel: HybridTestsViewModel

    override fun getThisTag(): String
        = TAG


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarCreateBackArrow()
        setActionBarTitle(R.string.tests_title)

        // The callback gets the tapped equipment and its adapter position. Nothing opens unless
        // the view model accepts the equipment's test configuration.
        testDevicesAdapter = TestDevicesAdapter { deviceEq, position ->
            if (viewModel.isTestsByConfigurationValid(deviceEq)) {
                // Only the first selected provider decides: server tests use the tester screen
                val fragment: BaseFragment = if (deviceEq.testsProviders?.firstOrNull { it.selected }?.provider == TestsProviderDescriptor.SERVER.code) {
                    // Only the server tester screen receives the adapter position; the other
                    // screen gets just the state and the equipment.
                    TesterFragment.newInstance(viewModel.sharedViewModel.woState!!, deviceEq, position, null)
                } else {
                    TestsExecutionFragment.newInstance(viewModel.sharedViewModel.woState!!, deviceEq)
                }
                startFragTransaction(R.id.content, fragment, fragment.thisTag)
            }
        }

        view.findViewById<RecyclerView>(R.id.recyclerViewTests)?.apply {
            // Tells RecyclerView that changes to the adapter contents do not change its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = testDevicesAdapter
        }

        view.findViewById<Button>(R.id.btFinishWorkOrder)?.apply {
            setOnClickListener {
                AndroidUtils.hideVirtualKeyboard(this@HybridTestsFragment)
                ViewUtils.blockClickView(it)
                AnimUtils.animTargetSlightlyCompressExpandXY(it)
                // Branch order decides the outcome: while pictures remain to capture, the picture
                // screen opens even if the work order could already be finished. Only after that
                // is canFinishWorkOrder checked.
                when {
                    viewModel.hasPicturesToCapture() -> {
                        startFragTransaction(R.id.content, TakePictureFragment.newInstance(viewModel.sharedViewModel.woState), TakePictureFragment.TAG)
                    }
                    canFinishWorkOrder() -> {
                        PermissionsUtils.requestGPS(projectActivity, object : IRequestPermission {
                            override fun permissionResponse(permissions: PermissionsUtils.PermissionMap) {
                                // Fine and coarse location must both be granted; if either is
                                // missing, the permission alert is shown and no results are sent.
                                if (permissions.isFineLocationAllowed && permissions.isCoarseLocationAllowed) {
                                    viewModel.sendTestsResults()
                                } else {
                                    alertDialogInstanceNoTitle(R.string.permission_gps)
                                }
                            }
                        })
                    } else -> {
                    alertDialogInstanceNoTitle(R.string.hybrid_tests_is_not_all_tested_label)
                }
                }
            }
        }

        // The SharedViewModel is scoped to the activity, so other fragments of that activity see
        // the same instance. A missing activity or model throws.
        activity?.let { activity ->
            ViewModelProviders.of(activity).get(SharedViewModel::class.java)?.let { sharedViewModel ->

                this@HybridTestsFragment.sharedViewModel = sharedViewModel
                // The state from the arguments is stored in the inherited woState and, when
                // present, pushed into the shared model. Without it, the shared model keeps
                // whatever state it already held.
                woState = this.arguments?.getSerializable(WOState::class.java.name) as? WOState
                woState?.let {
                    sharedViewModel.setSharedState(it)
                }

                requireView().findViewById<TextView>(R.id.tvWorkOrderNumber)?.apply {
                    sharedViewModel.woState?.apply {
                        // Shows the number as woNumber.woSequenceNumber inside the format string;
                        // for example, 1234 and 2 give "1234.2". With no shared state the text
                        // view is hidden instead.
                        text = MessageFormat.format(getString(R.string.wo_info_work_order_number_sequence), "${woNumber}.$woSequenceNumber")
                    } ?: kotlin.run { visibility = View.GONE }
                }

                // Scoped to this fragment, so the factory only runs when no model exists yet for
                // it.
                viewModel = ViewModelProviders.of(this, HybridTestsViewModelFactory(sharedViewModel, navigateTo)).get(HybridTestsViewModel::class.java)
                // A model kept through a rotation still holds the first screen's navigation, so this
                // screen hands it its own.
                viewModel.navigate = navigateTo
                configViewModelObservers()
                // Runs each time the view is created, after the observers are attached.
                viewModel.addCheckAndValidData()

            } ?: throw Exception("Invalid Activity")
        } ?: throw Exception("Invalid Activity")
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_HYBRID_TESTS")
        // Refreshes the list whenever the screen returns to the foreground, so it reflects results
        // produced while another screen was on top.
        viewModel.updateTestList()
    }

    private fun configViewModelObservers() {
        sharedViewModel.customerFollowServiceAnswer.observe(viewLifecycleOwner, Observer {
            // Any non-null answer from the shared model asks the view model to finish the work
            // order; null is ignored.
            it?.let { viewModel.requestFinishWorkOrder() }
        })
        viewModel.btnNextStringRes.observe(viewLifecycleOwner, Observer {
            view?.findViewById<Button>(R.id.btFinishWorkOrder)?.setText(it)
        })
        viewModel.btnEnabled.observe(viewLifecycleOwner, Observer {
            view?.findViewById<Button>(R.id.btFinishWorkOrder)?.let { button ->
                button.isEnabled = it
            }
        })
        // A null list is ignored and leaves the adapter unchanged.
        viewModel.devices.observe(viewLifecycleOwner, Observer {
            it?.let { devices -> setListAdapter(devices) }
        })
        viewModel.uiHandler.observe(viewLifecycleOwner, Observer {
            it?.let { uiHandler -> handlePresentationComponents(uiHandler) }
        })
        viewModel.errorStringRes.observe(viewLifecycleOwner, Observer { showMessage(it) })
        viewModel.msgError.observe(viewLifecycleOwner, Observer { alertDialogInstanceNoTitle(it) })
    }

    /**
     * A confirmation is asked only when at least one equipment has a test configuration. Yes
     * clears every equipment's configuration and tested flag, then performs the normal back
     * action; No leaves everything as it was.
     */
    override fun onBackPressed() {
        // Leaving discards any test configuration already made on the equipments
        val executeBackButton = {
            woState?.allDeviceEquipments?.forEach {
                it.testsByConfiguration = null
                it.tested = false
            }
            super.onBackPressed()
        }

        // The chain is nullable, hence the == true: a missing state or equipment list counts as
        // nothing to discard.
        if (woState?.allDeviceEquipments?.any { it.testsByConfiguration != null } == true) {
            createDialogWithMsgYesNoButtonNoTitle(R.string.hybrid_tests_work_order_cancel_tests,
                    object : ProjectViewHelper.AlertDialogYesNoButtonResult {
                        override fun onButtonClick(clickYesButton: Boolean) {
                            if (clickYesButton) executeBackButton()
                        }
                    }
            )
        } else { executeBackButton() }
    }

    private fun setListAdapter(deviceEquipments: ArrayList<IDeviceEquipment>) {
        testDevicesAdapter.setDevices(deviceEquipments)
    }

    private fun handlePresentationComponents(uiHandler: UIHandler) {
        // Only LOADING shows the blocker; every other value hides it.
        when (uiHandler) {
            UIHandler.LOADING -> showProgress()
            UIHandler.LIST ->  goneProgress()
            UIHandler.ERROR -> goneProgress()
            else -> goneProgress()
        }
    }

    private fun showMessage(stringId: Int) {
        alertDialogInstanceNoTitle(stringId)
    }

    /**
     * Chooses the failure message: test_try_again when no equipment has executeFinishTest set,
     * otherwise the not-all-tested label. It returns -1 when there is no shared state.
     */
    override fun cannotFinishWorkOrderFailedMessage(): Int {
        return viewModel.sharedViewModel.woState?.run {
            if (allDeviceEquipments.none { it.executeFinishTest }) R.string.test_try_again
            else R.string.tests_is_not_all_tested_label
        } ?: -1
    }

    /**
     * The finish button's second branch relies on this same check.
     */
    override fun canFinishWorkOrder(): Boolean = viewModel.canFinishWorkOrder()

    override fun showProgress() {
        // Visibility changes are skipped silently once the view no longer exists.
        view?.findViewById<View>(R.id.progressBlockerTests)?.visibility = View.VISIBLE
    }

    override fun goneProgress() {
        view?.findViewById<View>(R.id.progressBlockerTests)?.visibility = View.GONE
    }
}
