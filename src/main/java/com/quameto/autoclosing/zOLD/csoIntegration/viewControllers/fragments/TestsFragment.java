/*
 * Shows the master devices of a work order that need a closing test, fetches their test info from
 * the server, and lets the user finish the work order only once each listed device is marked
 * tested. newInstance stores the WOConfig in the arguments and onCreate reads it back.
 * onViewCreated wires the views, and onActivityCreated schedules executeInfoTestCommand after 400
 * ms. A successful response attaches matching payloads to the masters and builds the adapter over
 * the filtered list. Tapping a row opens TestEventCommandDialogFragment, whose callback refreshes
 * that row, and canFinishWorkOrder reports isAllTested.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.TimerUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestsBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestsPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog.TestEventCommandDialogFragment;

import java.util.ArrayList;

public class TestsFragment extends BaseFinishWorkOrderFragment implements View.OnClickListener {

    /**
     * Returned by getThisTag to identify this fragment.
     */
    public static final String TAG = TestsFragment.class.getName();

    private transient RecyclerView recyclerView;
    private transient View tvHaveNoTests;
    private transient Button btTryAgain;

    /**
     * Holds only masters with doClosingTest set. It stays null until the first non-empty response
     * builds the adapter, and isAllTested and cannotFinishWorkOrderFailedMessage both read it.
     */
    private ArrayList<WOConfig.MasterDevice> mastersWithTest;
    /**
     * Assigned only in onComplete, so the dialog's update callback must check it for null.
     */
    private TestsAdapter testsAdapter;

    /**
     * The WOConfig is stored under its class name as the key, which is the same key onCreate reads
     * it back with.
     */
    public static TestsFragment newInstance(WOConfig woConfig) {
        TestsFragment f = new TestsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(WOConfig.class.getName(), woConfig);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, woConfig keeps whatever the base class holds, yet onViewCreated
            // dereferences it right away.
            woConfig = (WOConfig) args.getSerializable(WOConfig.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.z_old_fragment_tests, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setActionBarTitle(R.string.tests_title);
        toolbarCreateBackArrow();

        tvHaveNoTests = findViewById(view, R.id.tvHaveNoTests);
        btTryAgain = findViewById(view, R.id.btTryAgain);

        recyclerView = findViewById(view, R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProjectActivity(), RecyclerView.VERTICAL, false));

        btFinishWorkOrder = findViewById(view, R.id.btFinishWorkOrder);
        // The label follows the same pictures check as onClick: with pictures the button leads to
        // the picture screen, otherwise it finishes the work order.
        setText(btFinishWorkOrder, (ListUtils.isNotEmpty(woConfig.getPictures()) ? R.string.tests_take_picture : R.string.tests_finish_work_order));

        setOnClickListener(btTryAgain, this);
        setOnClickListener(btFinishWorkOrder, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request runs after a 400 ms delay. If the fragment is not resumed when the timer
        // fires, executeInfoTestCommand returns without sending anything.
        TimerUtils.putTimer(new TimerUtils.TimerListener() {
            @Override
            public void onTimeIsUp() {
                executeInfoTestCommand();
            }
        }, 400);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_TESTS");
    }

    /**
     * Returns false when the list is null or empty, so no testable masters never counts as all
     * tested. For example, three masters with two tested gives false, and it turns true only when
     * the third is tested.
     */
    private boolean isAllTested() {
        if (ListUtils.isEmpty(mastersWithTest)) {
            return false;
        }

        for (WOConfig.MasterDevice masterDevice : this.mastersWithTest) {
            if (masterDevice.isTested() == false) {
                return false;
            }
        }

        return true;
    }

    private TestsAdapter getAdapter() {
        //this list holds the same device objects as woConfig.masters, so any change on them will show here...
        this.mastersWithTest = new ArrayList<>();
        for (WOConfig.MasterDevice master : this.woConfig.getMasters()) {
            if (master.isDoClosingTest()) {
                this.mastersWithTest.add(master);
            }
        }

        TestsAdapter adapter = new TestsAdapter(getProjectActivity(), this.mastersWithTest, new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WOConfig.MasterDevice, TestsViewHolder>() {
            @Override
            public void onBindViewHolder(TestsViewHolder holder, int position, ArrayList<WOConfig.MasterDevice> updatedList) throws Exception {
                WOConfig.MasterDevice masterDevice = (WOConfig.MasterDevice) updatedList.get(position);

                String eqDescription = (masterDevice.getType() + " " + masterDevice.getModel() + " - " + masterDevice.getSerialNumber());
                setText(holder.tvEquipmentDescription, eqDescription);

                int testLabelId;
                int drawableId;
                int colorId;
                // Tested devices get the disabled selector and the primary text color. Untested
                // ones get the enabled selector and red text, signalling they still need action.
                if (masterDevice.isTested()) {
                    testLabelId = R.string.tests_tested_label;
                    drawableId = R.drawable.selector_disable;
                    colorId = R.color.textColorPrimary;
                } else {
                    testLabelId = R.string.tests_testable_label;
                    drawableId = R.drawable.selector_enable;
                    colorId = R.color.redDarkLib;
                }
                setText(holder.tvTest, testLabelId);
                holder.tvTest.setBackgroundResource(drawableId);
                ViewUtils.setTextColor(ColorUtils.getColor(getProjectActivity(), colorId), holder.tvTest);
            }

            @Override
            public TestsViewHolder getViewHolder(View itemView, final LibRecyclerViewAdapter.OnGetUpdatedList<WOConfig.MasterDevice> onGetUpdatedList, int viewType) {
                return new TestsViewHolder(getProjectActivity(), itemView, new OnItemClickListener() {
                    @Override
                    public void onItemClicked(View view, int position) {
                        // The position is resolved against the adapter's current list, not against
                        // mastersWithTest directly.
                        WOConfig.MasterDevice masterDevice = onGetUpdatedList.getList().get(position);

                        // The dialog gets the row position together with the callback, so only
                        // that row is redrawn when the test result changes.
                        TestEventCommandDialogFragment df = TestEventCommandDialogFragment.newInstance(woConfig, masterDevice, position, getIUpdateTestList());
                        startFragDialogTransaction(df, TestEventCommandDialogFragment.TAG);
                    }
                });
            }

            private TestEventCommandDialogFragment.IUpdateTestList getIUpdateTestList() {
                return new TestEventCommandDialogFragment.IUpdateTestList() {
                    @Override
                    public void updateList(int position) {
                        // Guards against a callback arriving before any adapter has been built.
                        if (testsAdapter != null) {
                            testsAdapter.notifyItemChanged(position);
                        }
                    }
                };
            }

            @Override
            public int getAdapterLayoutId(int viewType) {
                return TestsAdapter.LAYOUT_ID;
            }
        });

        return adapter;
    }

    private void executeInfoTestCommand() {
        // Both the delayed timer and the retry button call this method, and the guard keeps the
        // request from running while the fragment is not in the foreground.
        if (this.isResumed() == false) {
            return;
        }

        // Adds one body per master with doClosingTest. Maintenance work orders use
        // createMaintence, while others also send all equipments of the work order.
        InfoTestsBody body = new InfoTestsBody();
        for (WOConfig.MasterDevice master : this.woConfig.getMasters()) {
            if (master.isDoClosingTest()) {
                InfoTestBody testBody = this.woConfig.isMaintenance()
                        ? InfoTestBody.createMaintence(this.woConfig.getWoNumber(), master.getId())
                        : InfoTestBody.create(this.woConfig.getWoNumber(), master.getId(), this.woConfig.getAllEquipments());
                body.add(testBody);
            }
        }

        // With no testable masters no request is sent: the list is hidden, the no-tests message
        // shows, and the finish button is enabled.
        if (ListUtils.isEmpty(body)) {
            goneViews(this.recyclerView);
            goneProgress();
            setEnabled(true, this.btFinishWorkOrder);
            showView(this.tvHaveNoTests);
            return;
        }

        InfoTestCommand wsInfoTestCommand = new InfoTestCommand(getProjectActivity(), body, R.string.wo_info_error_available_equipments, new ITaskResult<InfoTestsPayload>() {

            @Override
            public void onPreExecute() throws Exception {
                // Hides every result view and disables the finish button, so nothing can be
                // finished while the request is in flight.
                goneViews(recyclerView, tvHaveNoTests, btTryAgain);
                showProgress();
                setEnabled(false, btFinishWorkOrder);
            }

            @Override
            public void onComplete(InfoTestsPayload payload) throws Exception {
                // Each testable master takes the valid payload whose device id matches its id. If
                // several valid payloads share an id, the last one wins. For example, with masters
                // 7 and 9, a valid payload for 9 and an invalid one for 7, only master 9 gets a
                // payload.
                if (ListUtils.isNotEmpty(payload)) {
                    for (WOConfig.MasterDevice masterDevice : woConfig.getMasters()) {
                        if (masterDevice.isDoClosingTest()) {
                            for (InfoTestPayload infoTestPayload : payload) {
                                if (infoTestPayload.isValid() && NumberUtils.equals(infoTestPayload.getDeviceId(), masterDevice.getId())) {
                                    masterDevice.setInfoTestPayload(infoTestPayload);
                                }
                            }
                        }
                    }

                    // An empty payload skips this step, so the list is shown with whatever adapter
                    // it already had, or none.
                    testsAdapter = getAdapter();
                    recyclerView.setAdapter(testsAdapter);
                }
                // The list is shown and the finish button re-enabled whether or not the payload
                // had entries.
                showView(recyclerView);
                goneViews(tvHaveNoTests);
                goneProgress();
                setEnabled(true, btFinishWorkOrder);
            }

            @Override
            public boolean onError(InfoTestsPayload errorPayload) {
                // On failure the list is hidden and the retry button shown, while the finish
                // button stays enabled.
                goneViews(recyclerView);
                goneProgress();
                setEnabled(true, btFinishWorkOrder);
                showView(btTryAgain);

                // Returns true only after showing a UserMessageException's message as a toast. Any
                // other exception returns false.
                if (errorPayload.exception instanceof UserMessageException) {
                    toast(errorPayload.exception.getMessage());
                    return true;
                }

                return false;
            }
        });
        wsInfoTestCommand.execute();
    }

    @Override
    public void onBackPressed() {
        // Clears every master's tested flag before leaving, so test progress is not carried back
        // to the previous screen.
        if (this.woConfig != null && ListUtils.isNotEmpty(this.woConfig.getMasters())) {
            for (WOConfig.MasterDevice masterDevice : this.woConfig.getMasters()) {
                masterDevice.setTested(false);
            }
        }

        super.onBackPressed();
    }

    @Override
    public String getThisTag() {
        return TAG;
    }

    @Override
    protected boolean canFinishWorkOrder() {
        return isAllTested();
    }

    @Override
    protected int cannotFinishWorkOrderFailedMessage() {
        // An empty or missing list yields the try-again message, since the info request failed or
        // found nothing. Otherwise the message says not all devices are tested.
        return ListUtils.isEmpty(this.mastersWithTest) ? R.string.test_try_again : R.string.tests_is_not_all_tested_label;
    }

    @Override
    protected void showProgress() {
        showProgressBlocker(R.id.progressBar);
    }

    @Override
    protected void goneProgress() {
        goneProgressBlocker(R.id.progressBar);
    }

    @Override
    public void onClick(View view) {
        if (view == this.btFinishWorkOrder) {
            // Clicks on the view are blocked before navigating.
            ViewUtils.blockClickView(view);

            if (ListUtils.isNotEmpty(this.woConfig.getPictures())) {
                // With pictures pending, the next step is the picture screen. Otherwise the base
                // class handles the finish click.
                startFragTransaction(R.id.content, TakePictureFragment.newInstance(this.woConfig), TakePictureFragment.TAG);
            } else {
                super.onClick(view);
            }

        } else if (view == this.btTryAgain) {
            // A retry sends the request again and is subject to the same resumed check.
            executeInfoTestCommand();
        }
    }

    /**
     * Binds the description and test labels in initViews. The click listener goes to the base
     * holder, which reports the clicked position.
     */
    private static class TestsViewHolder extends LibRecyclerViewHolder {

        public transient TextView tvEquipmentDescription;
        public transient TextView tvTest;

        public TestsViewHolder(ProjectActivity activity, View itemView, OnItemClickListener onItemClick) {
            super(activity, itemView, onItemClick);
        }

        @Override
        protected void initViews(View itemView) {
            tvEquipmentDescription = ViewUtils.findViewById(itemView, R.id.tvEquipmentDescription);
            tvTest = ViewUtils.findViewById(itemView, R.id.tvTest);
        }
    }

    private static class TestsAdapter extends LibRecyclerViewAdapter<WOConfig.MasterDevice, TestsViewHolder> {

        /**
         * Returned from getAdapterLayoutId as the row layout for every view type.
         */
        public static int LAYOUT_ID = R.layout.z_old_adapter_tests;

        public TestsAdapter(ProjectActivity activity, ArrayList<WOConfig.MasterDevice> list, ViewGetterRecyclerViewAdapter<WOConfig.MasterDevice, TestsViewHolder> onGetView) {
            super(activity, list, onGetView);
        }

    }

}
