/*
 * Drives an on-device check of one master device's events and commands inside a full-screen
 * dialog. The dialog turns the device's info-test payload into a list of rows (events, commands
 * and an optional ignition-type picker). It shows them in a RecyclerView and posts an event test
 * whenever the dialog resumes or the test button is pressed. Single commands can also be sent one
 * at a time. When the command outcome, every event and every command come back successful, the
 * device is marked tested, the caller's list is told which position to refresh, and the dialog
 * closes. Otherwise the rows are redrawn with the returned messages.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.exceptions.UserMessageException;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.domain.WOConfig;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test.EventTestBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test.EventTestCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.event_test.EventTestPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.info_test.InfoTestPayload;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command.SendCommandBody;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command.SendCommandCommand;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.tests.send_command.SendCommandPayload;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Dialog fragment that owns the list of test rows and both network calls. It also acts as the
 * click listener for its own test button.
 */
public class TestEventCommandDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = TestEventCommandDialogFragment.class.getName();

    private transient RecyclerView recyclerView;
    private transient Toolbar toolbar;
    private transient Button btTest;

    /**
     * Guide command taken from the info payload through the IGuideCommand callback during the
     * factory run. Its id is sent with every event test, and it receives the overall operation
     * result.
     */
    private EventCommandTest.Command command;
    /**
     * Ignition type whose id is sent with the event test. It is set either automatically when only
     * one valid type exists, or from the spinner row. Choosing the placeholder entry sets it back
     * to null.
     */
    private EventCommandTest.IgnitionTypes.IgnitionType selectedIgnitionType;
    /**
     * Row models shared by the adapter, the click handlers and the result-matching loop. Adapter
     * positions index straight into this list.
     */
    private ArrayList<EventCommandTest> eventCommandTests;

    private WOConfig woConfig;
    private WOConfig.MasterDevice masterDevice;
    /**
     * Receives positionToUpdate once every test has passed. It travels through the arguments
     * Bundle, which is why its interface extends Serializable.
     */
    private IUpdateTestList iUpdateTestList;
    private int positionToUpdate;

    /**
     * Packs every input into the arguments Bundle so that onCreate can read it back. masterDevice
     * must not be null, because configView and the result handlers dereference it without a check.
     */
    public static TestEventCommandDialogFragment newInstance(WOConfig woConfig, WOConfig.MasterDevice masterDevice, int positionToUpdate, IUpdateTestList iUpdateTestList) {
        TestEventCommandDialogFragment fragment = new TestEventCommandDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(WOConfig.class.getName(), woConfig);
        args.putSerializable(WOConfig.MasterDevice.class.getName(), masterDevice);
        args.putInt("positionToUpdate", positionToUpdate);
        args.putSerializable(IUpdateTestList.class.getName(), iUpdateTestList);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments may be absent. In that case every field keeps its default, and
        // positionToUpdate stays 0.
        Bundle args = getArguments();
        if (args != null) {
            woConfig = (WOConfig) args.getSerializable(WOConfig.class.getName());
            masterDevice = (WOConfig.MasterDevice) args.getSerializable(WOConfig.MasterDevice.class.getName());
            iUpdateTestList = (IUpdateTestList) args.getSerializable(IUpdateTestList.class.getName());
            positionToUpdate = args.getInt("positionToUpdate");
        }

        setStyle(STYLE_NORMAL, R.style.AppThemeAutoClosing_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        removeTitleBar();

        View rootView = inflater.inflate(R.layout.z_old_dialog_fragment_test_event_command, container, false);
        configView(rootView);

        return rootView;
    }

    /**
     * Wires the toolbar, list and button, then builds the rows. The factory call has to come
     * before the adapter is created, because the adapter is handed the same list instance. The
     * factory also fills command and selectedIgnitionType synchronously through the two callbacks,
     * and it does this before onResume first calls executeTestCommand.
     */
    private void configView(View rootView) {
        toolbar = ViewUtils.findViewById(rootView, R.id.toolbar);
        toolbarCreateBackArrow(toolbar, onClickBtCancel());

        if (toolbar != null) {
            TextView title = findViewById(toolbar, R.id.tvToolbarTitle);
            // The title pattern receives a single argument built as "model - serial", for example
            // "X1 - 12345".
            setText(title, MessageFormat.format(getStringFromId(R.string.test_event_command_title), masterDevice.getModel()
                    + " - " + masterDevice.getSerialNumber()));
        }

        recyclerView = findViewById(rootView, R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getProjectActivity(), LinearLayoutManager.VERTICAL, false));

        btTest = findViewById(rootView, R.id.btTest);
        setOnClickListener(btTest, this);

        // The callbacks write back into this fragment's fields. When the payload is null, the list
        // comes back empty and command stays null, so executeTestCommand stops at its first check.
        eventCommandTests = EventCommandTest.factory(masterDevice.getInfoTestPayload(), getIGuideCommand(), getISelectedIgnitionType());

        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_TEST_EVENT_COMMAND");

        // The test runs on every resume, not only the first one. Its guard checks make it toast
        // and return while the guide command, the rows or an ignition type are missing.
        executeTestCommand();
    }

    /**
     * Serializable so that implementations can be stored with the fragment's state. The factory
     * uses it to hand back the guide command.
     */
    public interface IGuideCommand extends Serializable {
        void guideCommand(EventCommandTest.Command command);
    }

    /**
     * Serializable callback that reports the ignition type chosen in the factory or in the spinner
     * row.
     */
    public interface ISelectedIgnitionType extends Serializable {
        void selectIgnitionType(EventCommandTest.IgnitionTypes.IgnitionType ignitionType);
    }

    /**
     * Serializable callback that the caller passes through newInstance. It is invoked with
     * positionToUpdate after a fully successful test.
     */
    public interface IUpdateTestList extends Serializable {
        void updateList(int positionToUpdate);
    }

    /**
     * Stores the factory's guide command into the outer field. The qualified this is needed
     * because the parameter has the same name.
     */
    private IGuideCommand getIGuideCommand() {
        return new IGuideCommand() {
            @Override
            public void guideCommand(EventCommandTest.Command command) {
                TestEventCommandDialogFragment.this.command = command;
            }
        };
    }

    /**
     * Creates a fresh callback on each call. Both the factory and every ignition-type view holder
     * use one to update the shared selectedIgnitionType field.
     */
    private ISelectedIgnitionType getISelectedIgnitionType() {
        return new ISelectedIgnitionType() {
            @Override
            public void selectIgnitionType(EventCommandTest.IgnitionTypes.IgnitionType ignitionType) {
                TestEventCommandDialogFragment.this.selectedIgnitionType = ignitionType;
            }
        };
    }

    /**
     * Either created in configView or recreated after a failed test if it was still null. After a
     * failed test it is refreshed through setListAndNotify using the same list.
     */
    private LibRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder> adapter;

    private static class TestEventCommandAdapter extends LibRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder> {
        public TestEventCommandAdapter(ProjectActivity activity, ArrayList<EventCommandTest> list, LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder> viewGetterRecyclerViewAdapter) {
            super(activity, list, viewGetterRecyclerViewAdapter);
        }
    }

    /**
     * Maps each row's testType to a view type, a layout and a view holder. The three switch
     * statements must agree on the ITestType constants.
     */
    private TestEventCommandAdapter getAdapter() {
        return new TestEventCommandAdapter(getProjectActivity(), eventCommandTests, new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder>() {
            @Override
            public void onBindViewHolder(TestEventCommandViewHolder holder, int position, ArrayList<EventCommandTest> list) throws Exception {
                holder.bind(list.get(position), position);
            }

            @Override
            public TestEventCommandViewHolder getViewHolder(View view, LibRecyclerViewAdapter.OnGetUpdatedList<EventCommandTest> list, int viewType) {
                // Send-command holders get the fragment's click handler, and ignition holders get
                // the selection callback. Event holders need neither, because events are only
                // displayed.
                switch (viewType) {
                    case EventCommandTest.ITestType.COMMAND:
                        return new SendCommandViewHolder(getProjectActivity(), view, getSendCommandOnItemClicked());
                    case EventCommandTest.ITestType.EVENT:
                        return new TestEventViewHolder(getProjectActivity(), view);
                    case EventCommandTest.ITestType.IGNITION_TYPE:
                        return new TestIgnitionTypeViewHolder(getProjectActivity(), view, getISelectedIgnitionType());
                }

                // Reached only for a view type outside the three ITestType constants.
                return null;
            }

            @Override
            public int getAdapterLayoutId(int viewType) {
                switch (viewType) {
                    case EventCommandTest.ITestType.COMMAND:
                        return SendCommandViewHolder.LAYOUT_ID;
                    case EventCommandTest.ITestType.EVENT:
                        return TestEventViewHolder.LAYOUT_ID;
                    case EventCommandTest.ITestType.IGNITION_TYPE:
                        return TestIgnitionTypeViewHolder.LAYOUT_ID;
                }

                return 0;
            }

            @Override
            public int getViewType(ArrayList<EventCommandTest> list, int position) {
                // The view type is the row's testType, so COMMAND=0, EVENT=1 and IGNITION_TYPE=2
                // pick the holder and the layout above.
                return list.get(position).getTestType();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied on every start so the dialog is anchored to the top and fills the window, using
        // the layout params below.
        setGravity(Gravity.TOP);
        setDialogLayoutParams();
    }

    @Override
    public void onClick(View v) {
        if (v == btTest) {
            ViewUtils.blockClickView(v);

            // The same guard checks as executeTestCommand still apply. This one only skips the
            // call when there are no rows.
            if (ListUtils.isNotEmpty(eventCommandTests)) {
                executeTestCommand();
            }
        }
    }

    /**
     * Handles the send button of a command row. The position captured at bind time indexes
     * eventCommandTests, so the adapter list and this list must stay the same instance and the
     * same order. Errors are logged rather than shown.
     */
    private OnItemClickListener getSendCommandOnItemClicked() {
        return new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                try {
                    EventCommandTest command = eventCommandTests.get(position);

                    if (command instanceof EventCommandTest.Command) {
                        executeSendCommandCommand((EventCommandTest.Command) command, position);
                    }
                } catch (Exception ex) {
                    LogsDroid.INSTANCE.error(ex, true);
                }
            }
        };
    }

    /**
     * Sends one command row to the device and updates that row's progress, status and message in
     * place. A successful send reruns the full event test if its inputs are ready.
     */
    private void executeSendCommandCommand(EventCommandTest.Command command, int position) {
        // Ignored while the fragment is not resumed, so that no work is started or UI updated for
        // a paused dialog.
        if (!isResumed())
            return;

        try {
            // The body carries the work order number, the master device id, the row's command id
            // and the text typed into the row. That text is copied in by the row's click listener
            // just before this call.
            new SendCommandCommand(getProjectActivity(), SendCommandBody.create(woConfig.getWoNumber(),
                    masterDevice.getId(),
                    command.getId(),
                    command.getEditTextParams()),
                    R.string.test_event_command_error_command,
                    new ITaskResult<SendCommandPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                            // The row's spinner is turned on by setting the model flag and
                            // rebinding only that position.
                            command.setShowProgress(true);
                            recyclerView.getAdapter().notifyItemChanged(position);
                        }

                        @Override
                        public void onComplete(SendCommandPayload payload) throws Exception {
                            command.setShowProgress(false);
                            command.setSuccess(payload.isSuccess());
                            command.setMessage(payload.getMessage());
                            // Status 2 makes the row's button show the sent drawable on rebind.
                            // getStatus reports 1 while the status is still null.
                            command.setStatus(2);
                            recyclerView.getAdapter().notifyItemChanged(position);
                            toast(command.getMessage());

                            // After a sent command, the full test is repeated only when an
                            // ignition type is chosen, the guide command exists and there are
                            // rows. The outer command field is named explicitly because the
                            // parameter shadows it.
                            if (selectedIgnitionType != null && TestEventCommandDialogFragment.this.command != null && ListUtils.isNotEmpty(eventCommandTests)) {
                                executeTestCommand();
                            }
                        }

                        @Override
                        public boolean onError(SendCommandPayload payload) {
                            command.setShowProgress(false);
                            // The previous message is kept when the payload is null or its message
                            // is empty.
                            command.setMessage(payload != null && StringUtils.isNotEmptyOrNull(payload.getMessage()) ? payload.getMessage() : command.getMessage());
                            recyclerView.getAdapter().notifyItemChanged(position);

                            // Only a UserMessageException produces the device-not-ready alert,
                            // filled with the exception message, model and serial. In that case
                            // the method returns true, and it returns false otherwise.
                            if (payload != null && payload.exception instanceof UserMessageException) {
                                alertDialog(MessageFormat.format(getStringFromId(R.string.test_event_command_device_not_ready_msg),
                                        ExceptionUtils.getMessage(payload.exception),
                                        masterDevice.getModel(),
                                        masterDevice.getSerialNumber()));

                                return true;
                            }

                            return false;
                        }
                    }).execute();
        } catch (Exception e) {
            // Failures while building or starting the request end up here as a generic error
            // toast.
            toast(R.string.test_event_command_error_command);
        }
    }

    /**
     * Posts the event test for all rows and applies the results. A full pass marks the device
     * tested, notifies the caller and dismisses the dialog.
     */
    private void executeTestCommand() {
        if (!isResumed())
            return;

        // The three checks run in this order, so only the first missing input is reported. For
        // example, with rows present but no ignition chosen, only the no-ignition toast appears.
        if (command == null) {
            toast(R.string.test_event_command_error_no_command, false);
            return;
        }

        if (ListUtils.isEmpty(eventCommandTests)) {
            toast(R.string.test_event_command_error_no_info, false);
            return;
        }

        if (selectedIgnitionType == null) {
            toast(R.string.test_event_command_error_no_ignition, false);
            return;
        }

        // Ids are collected in list order. Null rows and the ignition-type row are skipped, so for
        // rows [event 5, command 9, ignition, event 7] the result is eventIds [5, 7] and
        // commandIds [9].
        ArrayList<Integer> eventIdsList = new ArrayList<>();
        ArrayList<Integer> commandsIdsList = new ArrayList<>();

        for (EventCommandTest test : eventCommandTests) {
            if (test == null) {
                continue;
            }

            if (test instanceof EventCommandTest.Event) {
                eventIdsList.add(((EventCommandTest.Event) test).getId());
            } else if (test instanceof EventCommandTest.Command) {
                commandsIdsList.add(((EventCommandTest.Command) test).getId());
            }
        }

        final Integer[] eventIds = eventIdsList.toArray(new Integer[0]);
        final Integer[] commandIds = commandsIdsList.toArray(new Integer[0]);

        try {
            // The body carries the work order, device id, guide command id, ignition type id, both
            // id arrays and the work order's equipment list.
            new EventTestCommand(getProjectActivity(),
                    EventTestBody.create(woConfig.getWoNumber(),
                            masterDevice.getId(),
                            command.getId(),
                            selectedIgnitionType.getId(),
                            eventIds,
                            commandIds,
                            woConfig.getAllEquipments()),
                    R.string.test_event_command_error,
                    new ITaskResult<EventTestPayload>() {
                        @Override
                        public void onPreExecute() throws Exception {
                            showProgressBlocker(R.id.progressBlockerTestEventCommand);
                        }

                        @Override
                        public void onComplete(EventTestPayload result) throws Exception {
                            // The payload is applied inside a separate task. The isAllSuccess flag
                            // stays inside that task object and is read in its onComplete.
                            startAsyncOffline(new ITask() {
                                private boolean isAllSuccess;

                                @Override
                                public void onPreExecute() throws Exception { }

                                @Override
                                public void onExecute() throws Exception {
                                    // This command is the fragment's guide command. Its operation
                                    // result seeds isAllSuccess before the events and commands are
                                    // folded in.
                                    command.setSuccess(result.getOperationResult().getSuccess());
                                    command.setMessage(result.getOperationResult().getMessage());
                                    isAllSuccess = command.isSuccess();

                                    ArrayList<EventTestPayload.OperationEventResult> operationEvents = result.getOperationEventResults();
                                    // Copies are taken so that matched results can be removed
                                    // without touching the payload's own lists. A missing list
                                    // becomes an empty one.
                                    ArrayList<EventTestPayload.OperationEventResult> listOperationEvent = ListUtils.isNotEmpty(operationEvents) ? new ArrayList<>(operationEvents)
                                            : new ArrayList<EventTestPayload.OperationEventResult>();
                                    ArrayList<EventTestPayload.OperationCommandResult> OperationCommands = result.getOperationCommandResults();
                                    ArrayList<EventTestPayload.OperationCommandResult> listOperationCommands = ListUtils.isNotEmpty(OperationCommands) ? new ArrayList<>(OperationCommands)
                                            : new ArrayList<EventTestPayload.OperationCommandResult>();

                                    // Each row takes the first unused result with its id, and that
                                    // result is then removed. For example, event rows 5 and 5 with
                                    // results [5 ok, 5 failed] get ok and failed in turn. A row
                                    // with no matching result keeps its old state and does not
                                    // lower isAllSuccess.
                                    for (EventCommandTest test : eventCommandTests) {
                                        if (test instanceof EventCommandTest.Event) {
                                            if (ListUtils.isNotEmpty(listOperationEvent)) {
                                                for (int i = 0; i < listOperationEvent.size(); i++) {
                                                    EventTestPayload.OperationEventResult operation = listOperationEvent.get(i);

                                                    EventCommandTest.Event event = (EventCommandTest.Event) test;

                                                    // The equality check goes through NumberUtils rather
                                                    // than ==, because the ids are boxed Integers.
                                                    if (NumberUtils.equals(event.getId(), operation.getEventId())) {
                                                        event.setMessage(operation.getMessage());
                                                        event.setSuccess(operation.getSuccess());
                                                        isAllSuccess &= event.isSuccess();
                                                        listOperationEvent.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        } else if (test instanceof EventCommandTest.Command) {
                                            if (ListUtils.isNotEmpty(listOperationCommands)) {
                                                for (int i = 0; i < listOperationCommands.size(); i++) {
                                                    EventTestPayload.OperationCommandResult operation = listOperationCommands.get(i);

                                                    // This local variable shadows the fragment's command
                                                    // field inside the loop body only.
                                                    EventCommandTest.Command command = (EventCommandTest.Command) test;

                                                    if (NumberUtils.equals(command.getId(), operation.getCommandId())) {
                                                        command.setMessage(operation.getMessage());
                                                        command.setStatus(operation.getCommandResultStatus());
                                                        command.setEnableCommand(operation.getEnableCommand());
                                                        // A command row counts as successful only when the
                                                        // returned status is 3. A failure of the guide
                                                        // command or of any event or command turns the flag
                                                        // false for good, because it is combined with &=.
                                                        isAllSuccess &= command.isCommandSent();
                                                        listOperationCommands.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() throws Exception {
                                    // On success the row list is not redrawn, because the dialog
                                    // is dismissed. On failure the progress blocker is hidden and
                                    // the rows are refreshed to show the new messages.
                                    if (isAllSuccess) {
                                        toast(MessageFormat.format(getStringFromId(R.string.test_event_command_tests_success),
                                                masterDevice.getModel() + " - " + masterDevice.getSerialNumber()));
                                        // Sets the tested flag on the masterDevice passed into
                                        // newInstance. The onError branch below sets it back to
                                        // false.
                                        masterDevice.setTested(true);

                                        if (iUpdateTestList != null) {
                                            iUpdateTestList.updateList(positionToUpdate);
                                        }

                                        dismiss();
                                    } else {
                                        // Passes the same eventCommandTests instance back to the
                                        // adapter, so row positions stay aligned with the
                                        // send-command click handler.
                                        if (adapter != null) {
                                            adapter.setListAndNotify(eventCommandTests);
                                        } else {
                                            adapter = getAdapter();
                                            recyclerView.setAdapter(adapter);
                                        }

                                        goneProgressBlocker(R.id.progressBlockerTestEventCommand);
                                    }
                                }

                                // Any error while applying the results only hides the blocker and
                                // returns true. The rows keep whatever had already been copied
                                // into them.
                                @Override
                                public boolean onAnyError(final Exception exception) {
                                    goneProgressBlocker(R.id.progressBlockerTestEventCommand);

                                    return true;
                                }
                            });
                        }

                        @Override
                        public boolean onError(EventTestPayload payload) {
                            // The alert appears only for a UserMessageException. For any other
                            // failure, the blocker is still hidden and the device is still marked
                            // untested.
                            if (payload != null && payload.exception instanceof UserMessageException) {
                                alertDialog(MessageFormat.format(getStringFromId(R.string.test_event_command_device_not_ready_msg),
                                        ExceptionUtils.getMessage(payload.exception),
                                        masterDevice.getModel(),
                                        masterDevice.getSerialNumber()));
                            }

                            goneProgressBlocker(R.id.progressBlockerTestEventCommand);

                            masterDevice.setTested(false);
                            return true;
                        }
                    }).execute();
        } catch (Exception e) {
            // A failure while building or starting the request shows a generic test-error toast,
            // and the blocker is not touched.
            toast(R.string.test_event_command_error);
        }
    }

    @NonNull
    @Override
    public String getThisTag() {
        return TAG;
    }

    /**
     * Makes the dialog window fill the screen in both directions.
     */
    private void setDialogLayoutParams() {
        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Base row holder that finds the title, description and bottom-line views shared by all three
     * row layouts. Each subclass binds its own row type, and the cast in each subclass ignores
     * rows of other types.
     */
    private static abstract class TestEventCommandViewHolder extends LibRecyclerViewHolder {
        public transient TextView tvTitle;
        public transient TextView tvDescription;
        public transient View vBottonLine;

        public TestEventCommandViewHolder(ProjectActivity activity, View view) {
            super(activity, view);
        }

        @Override
        protected void initViews(View itemView) {
            tvDescription = ViewUtils.findViewById(itemView, R.id.tvDescription);
            tvTitle = ViewUtils.findViewById(itemView, R.id.tvTitle);
            vBottonLine = ViewUtils.findViewById(itemView, R.id.vBottomLine);
        }

        public abstract void bind(EventCommandTest test, int position);
    }

    /**
     * Display-only event row. Its status label flips between tested and testable according to the
     * row's success flag.
     */
    private static class TestEventViewHolder extends TestEventCommandViewHolder {
        public transient TextView tvTest;

        public static int LAYOUT_ID = R.layout.z_old_adapter_test_event;

        public TestEventViewHolder(ProjectActivity activity, View view) {
            super(activity, view);
        }

        @Override
        protected void initViews(View itemView) {
            super.initViews(itemView);

            tvTest = ViewUtils.findViewById(itemView, R.id.tvTest);
        }

        @Override
        public void bind(EventCommandTest test, int position) {
            if (test instanceof EventCommandTest.Event) {
                EventCommandTest.Event event = (EventCommandTest.Event) test;

                if (StringUtils.isNotEmptyOrNull(event.getTitle())) {
                    activity.showView(tvTitle);
                    activity.setText(tvTitle, event.getTitle());
                } else {
                    activity.goneView(tvTitle);
                }

                // The separator shows when the row asks for it or has no title. For example, the
                // untitled second event of a group gets a line, while a titled first event in a
                // multi-event group does not.
                if (event.isShowBottonLine() || StringUtils.isEmpty(event.getTitle())) {
                    activity.showView(vBottonLine);
                } else {
                    activity.goneView(vBottonLine);
                }

                activity.setText(tvDescription, event.getLabel());

                // Successful events get the tested label on the disabled shape with white text.
                // All others get the testable label on the enabled shape with dark red text.
                if (event.isSuccess()) {
                    activity.setText(tvTest, R.string.test_event_command_tested_label);
                    ViewUtils.setBackgroundResource(R.drawable.shape_disable, tvTest);
                    ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.whiteLib), tvTest);
                } else {
                    activity.setText(tvTest, R.string.test_event_command_testable_label);
                    ViewUtils.setBackgroundResource(R.drawable.shape_enable, tvTest);
                    ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.redDarkLib), tvTest);
                }
            }
        }
    }

    /**
     * Row for a command that can be sent on its own. It has an optional numeric input, a progress
     * indicator, the last message and a send button whose drawable reflects the status.
     */
    private static class SendCommandViewHolder extends TestEventCommandViewHolder {
        private transient TextView tvInfoLabel;
        private transient TextView tvInfo;
        private transient EditText etSend;
        private transient ImageView btSend;
        private transient ProgressBar progress;
        private OnItemClickListener onItemClickListener;

        public static int LAYOUT_ID = R.layout.z_old_adapter_test_send_command;

        public SendCommandViewHolder(ProjectActivity activity, View view, OnItemClickListener onItemClickListener) {
            super(activity, view);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected void initViews(View itemView) {
            super.initViews(itemView);

            tvInfoLabel = ViewUtils.findViewById(itemView, R.id.tvInfoLabel);
            tvInfo = ViewUtils.findViewById(itemView, R.id.tvInfo);
            etSend = ViewUtils.findViewById(itemView, R.id.etSend);
            btSend = ViewUtils.findViewById(itemView, R.id.ivSend);
            progress = ViewUtils.findViewById(itemView, R.id.progressLib);
        }

        @Override
        public void bind(EventCommandTest test, int position) {
            if (test instanceof EventCommandTest.Command) {
                EventCommandTest.Command command = (EventCommandTest.Command) test;

                if (StringUtils.isNotEmptyOrNull(command.getTitle())) {
                    activity.showView(tvTitle);
                    activity.setText(tvTitle, command.getTitle());
                } else {
                    activity.goneView(tvTitle);
                }

                if (command.isShowBottonLine() || StringUtils.isEmpty(command.getTitle())) {
                    activity.showView(vBottonLine);
                } else {
                    activity.goneView(vBottonLine);
                }

                // isEnableCommand treats a missing flag as false, so the input and button are
                // disabled when the payload gave no value.
                activity.setEnabled(command.isEnableCommand(), etSend, btSend);

                // The input is shown only for command types 2 and 5, as decided in the Command
                // constructor. It accepts decimal numbers, and its hint comes from auxCommand2.
                if (command.isShowEditText()) {
                    activity.showView(etSend);
                    etSend.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    etSend.setHint(command.getAuxCommand2());
                }

                else
                    activity.goneView(etSend);

                if (command.isShowProgress()) {
                    activity.showView(progress);
                }

                else
                    activity.goneView(progress);

                activity.setText(tvDescription, command.getDescription());
                activity.setText(tvInfoLabel, MessageFormat.format(activity.getStringFromId(R.string.test_event_command_command_info), command.getDescription()));
                // Shows the last message from a send or test. If there is none, it shows the
                // waiting-for-validation text.
                activity.setText(tvInfo, StringUtils.isNotEmpty(command.getMessage()) ?
                        command.getMessage() :
                        activity.getStringFromId(R.string.test_event_command_command_waiting_validation));

                if (btSend != null) {
                    // Status 2 is set after a completed send and shows the sent drawable. Any
                    // other status, including the default 1, shows the send or disabled drawable
                    // according to isEnableCommand.
                    if (command.getStatus() != 2) {
                        if (command.isEnableCommand())
                            btSend.setImageDrawable(ContextCompat.getDrawable(btSend.getContext(), R.drawable.selector_send_command));

                        else
                            btSend.setImageDrawable(ContextCompat.getDrawable(btSend.getContext(), R.drawable.selector_send_command_disabled));
                    }

                    else
                        btSend.setImageDrawable(ContextCompat.getDrawable(btSend.getContext(), R.drawable.selector_sent_command));
                }

                activity.setOnClickListener(btSend, getOnClickSendCommand(command, position));
            }
        }

        /**
         * Built on every bind so that it captures the current command and position.
         */
        private View.OnClickListener getOnClickSendCommand(final EventCommandTest.Command command, final int position) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.blockClickView(v);

                    if (onItemClickListener != null) {
                        // The typed text is copied into the model before the fragment reads it to
                        // build the SendCommandBody.
                        command.setEditTextParams(activity.getText(etSend));
                        onItemClickListener.onItemClicked(v, position);
                    }
                }
            };
        }
    }

    /**
     * Row with a spinner of ignition types. Every change is pushed both into the row model and to
     * the fragment through ISelectedIgnitionType.
     */
    private static class TestIgnitionTypeViewHolder extends TestEventCommandViewHolder {
        private final ISelectedIgnitionType iSelectedIgnitionType;
        private transient Spinner spnIgnitionTypes;

        public static int LAYOUT_ID = R.layout.z_old_adapter_test_ignition_type;

        public TestIgnitionTypeViewHolder(ProjectActivity activity, View view, ISelectedIgnitionType iSelectedIgnitionType) {
            super(activity, view);
            this.iSelectedIgnitionType = iSelectedIgnitionType;
        }

        @Override
        protected void initViews(View itemView) {
            super.initViews(itemView);

            spnIgnitionTypes = ViewUtils.findViewById(itemView, R.id.spnIgnitionTypes);
        }

        @Override
        public void bind(EventCommandTest test, int position) {
            if (test instanceof EventCommandTest.IgnitionTypes) {
                EventCommandTest.IgnitionTypes ignitionType = (EventCommandTest.IgnitionTypes) test;

                activity.showView(tvTitle);

                // IgnitionTypes rows always set showBottonLine in their constructor, so this
                // branch always shows the separator for them.
                if (ignitionType.isShowBottonLine() || StringUtils.isEmpty(ignitionType.getTitle())) {
                    activity.showView(vBottonLine);
                } else {
                    activity.goneView(vBottonLine);
                }

                configIgnitionTypesSpinner(ignitionType);
            }
        }

        /**
         * The list adapter uses one layout for the closed spinner and another for the dropdown,
         * and both show each type's name in R.id.text. The list is the row's own list, with the
         * placeholder at index 0 when the factory added it.
         */
        private void configIgnitionTypesSpinner(final EventCommandTest.IgnitionTypes ignitionTypes) {
            final AbsListViewArrayAdapter<EventCommandTest.IgnitionTypes.IgnitionType> ignitionTypesAdapter = new AbsListViewArrayAdapter<>(activity,
                    ignitionTypes.getIgnitionTypes(),
                    R.layout.z_old_simple_spinner_item,
                    new AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter() {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent, Object item, int resourceId) {
                            View view = convertView;
                            if (view == null) {
                                view = LayoutInflater.from(activity).inflate(resourceId, parent, false);
                            }

                            EventCommandTest.IgnitionTypes.IgnitionType ignitionType = (EventCommandTest.IgnitionTypes.IgnitionType) item;
                            TextView label = ViewUtils.findViewById(view, R.id.text);
                            activity.setText(label, ignitionType.getName());

                            return view;
                        }
                    }, R.layout.z_old_simple_dropdown_spinner_item);

            spnIgnitionTypes.setAdapter(ignitionTypesAdapter);

            // The previous choice is restored on rebind. Index 0, the placeholder, or -1 when
            // nothing was chosen, leaves the spinner on its first entry.
            int selectedPosition = ignitionTypes.getIgnitionTypes().indexOf(ignitionTypes.getSelectedIgnitionType());
            if (selectedPosition > 0) {
                spnIgnitionTypes.setSelection(selectedPosition);
            }

            spnIgnitionTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 holds the placeholder entry, which means no selection
                    if (position > 0) {
                        ignitionTypes.setSelectedIgnitionType(ignitionTypes.getIgnitionTypes().get(position));
                    } else {
                        ignitionTypes.setSelectedIgnitionType(null);
                    }

                    // The fragment's selectedIgnitionType follows the spinner. Picking the
                    // placeholder clears it, and executeTestCommand then refuses to run.
                    if (iSelectedIgnitionType != null) {
                        iSelectedIgnitionType.selectIgnitionType(ignitionTypes.getSelectedIgnitionType());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Base model for a row. testType selects the view type, title and showBottonLine drive the
     * shared header views, and showProgress is used by command rows while a send is running.
     */
    private static abstract class EventCommandTest implements Serializable {
        private int testType;
        private String title;
        private boolean showBottonLine;
        private boolean showProgress;

        public int getTestType() {
            return testType;
        }

        public void setTestType(int testType) {
            this.testType = testType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isShowBottonLine() {
            return showBottonLine;
        }

        public void setShowBottonLine(boolean showBottonLine) {
            this.showBottonLine = showBottonLine;
        }

        public boolean isShowProgress() {
            return showProgress;
        }

        public void setShowProgress(boolean showProgress) {
            this.showProgress = showProgress;
        }

        /**
         * Builds rows in a fixed order: all valid events by group, then all valid commands by
         * group, then at most one ignition-type row. It also reports the guide command and, when
         * exactly one choice exists, the ignition type, through the callbacks.
         */
        public static ArrayList<EventCommandTest> factory(InfoTestPayload infoTestPayload,
                                                          IGuideCommand iGuideCommand,
                                                          ISelectedIgnitionType iSelectedIgnitionType) {
            ArrayList<EventCommandTest> eventCommandTestUnits = new ArrayList<>();

            // With no payload, neither callback is called, so the fragment's command and ignition
            // fields stay unset.
            if (infoTestPayload == null) {
                return eventCommandTestUnits;
            }

            // The guide command is built from the payload's top-level command with showBottomLine
            // false. It is not added to the row list.
            if (iGuideCommand != null) {
                iGuideCommand.guideCommand(new EventCommandTest.Command(infoTestPayload.getCommand(), false));
            }

            ArrayList<InfoTestPayload.EventGroup> eventGroups = infoTestPayload.getEventGroups();

            if (ListUtils.isNotEmpty(eventGroups)) {
                for (InfoTestPayload.EventGroup eventGroup : eventGroups) {
                    if (ListUtils.isNotEmpty(eventGroup.getEventTests())) {
                        // Only the first event of each group carries the group label as its title.
                        // For a group of three events, the first gets the label and the other two
                        // get a null title.
                        boolean showLabel = false;
                        boolean singleEvent = false;

                        for (InfoTestPayload.EventGroup.EventTest eventTest : eventGroup.getEventTests()) {
                            // Every event in a group gets the same value, which is true only when
                            // the group has exactly one event.
                            singleEvent = ListUtils.haveOneItem(eventGroup.getEventTests());
                            EventCommandTest.Event testEvent = null;

                            if (!showLabel) {
                                showLabel = true;
                                testEvent = new EventCommandTest.Event(eventTest, eventGroup.getLabel(), singleEvent);
                            } else {
                                testEvent = new EventCommandTest.Event(eventTest, singleEvent);
                            }

                            // Rows with a missing label or a missing or non-positive id are
                            // dropped. When the first event is dropped, the group label is lost,
                            // because showLabel was already set.
                            if (testEvent.isValid()) {
                                eventCommandTestUnits.add(testEvent);
                            }
                        }

                    }
                }
            }

            ArrayList<InfoTestPayload.CommandGroup> commandGroups = infoTestPayload.getCommandGroups();

            if (ListUtils.isNotEmpty(commandGroups)) {
                for (InfoTestPayload.CommandGroup commandGroup : commandGroups) {
                    if (ListUtils.isNotEmpty(commandGroup.getCommands())) {
                        boolean showLabel = false;
                        boolean singleCommand = false;

                        for (InfoTestPayload.Command command : commandGroup.getCommands()) {
                            singleCommand = ListUtils.haveOneItem(commandGroup.getCommands());
                            EventCommandTest.Command testCommand = null;

                            if (!showLabel) {
                                showLabel = true;
                                testCommand = new EventCommandTest.Command(command, commandGroup.getLabel(), singleCommand);
                            } else {
                                testCommand = new EventCommandTest.Command(command, singleCommand);
                            }

                            if (testCommand.isValid()) {
                                eventCommandTestUnits.add(testCommand);
                            }
                        }
                    }
                }
            }

            ArrayList<InfoTestPayload.IgnitionType> cso_integration = infoTestPayload.getIgnitionTypes();

            // The local name refers to the payload's ignition types. Each is wrapped, and only
            // entries with a positive id and a non-empty name are kept.
            if (ListUtils.isNotEmpty(cso_integration)) {
                EventCommandTest.IgnitionTypes ignitionTypes = new EventCommandTest.IgnitionTypes();

                for (InfoTestPayload.IgnitionType cso_integrationType : cso_integration) {
                    EventCommandTest.IgnitionTypes.IgnitionType ignitionType = new EventCommandTest.IgnitionTypes.IgnitionType(cso_integrationType);

                    if (ignitionType.isValid()) {
                        ignitionTypes.getIgnitionTypes().add(ignitionType);
                    }
                }

                // The spinner row is added when the payload listed two or more types and at least
                // one is valid. The placeholder with id -1 then goes at index 0. For example, 3
                // raw types with 2 valid give [placeholder, A, B].
                if (ListUtils.hasMoreThenOneItem(cso_integration) && ListUtils.isNotEmpty(ignitionTypes.getIgnitionTypes())) {
                    EventCommandTest.IgnitionTypes.IgnitionType ignitionType = EventCommandTest.IgnitionTypes.IgnitionType.createDummy();
                    // Valid entries always have a positive id, so the first kept entry cannot
                    // match the placeholder's -1.
                    if (NumberUtils.notEquals(ignitionTypes.getIgnitionTypes().get(0).getId(), ignitionType.getId()))
                        ignitionTypes.getIgnitionTypes().add(0, ignitionType);
                    eventCommandTestUnits.add(ignitionTypes);
                } else if (ListUtils.isNotEmpty(ignitionTypes.getIgnitionTypes()) && iSelectedIgnitionType != null) {
                    iSelectedIgnitionType.selectIgnitionType(ignitionTypes.getIgnitionTypes().get(0));
                }
            }

            return eventCommandTestUnits;
        }

        /**
         * Row kinds. The values double as RecyclerView view types in the adapter's switch
         * statements.
         */
        interface ITestType extends Serializable {
            int COMMAND = 0;
            int EVENT = 1;
            int IGNITION_TYPE = 2;
        }

        /**
         * Command row, also used for the guide command. It holds the payload fields, the user's
         * input, the send or test outcome and the numeric status that the row binding reads.
         */
        static class Command extends EventCommandTest {
            private Integer id;

            private boolean success, showEditText;

            private Integer commandType, status;
            private String description, editTextParams, auxCommand1, auxCommand2, message;

            private Boolean enableCommand;

            Command(InfoTestPayload.Command test, boolean showBottomLine) {
                this(test, null, showBottomLine);
            }

            Command(InfoTestPayload.Command test, String title, boolean showBottomLine) {
                if (test == null) {
                    return;
                }

                setTestType(ITestType.COMMAND);
                setTitle(title);
                setId(test.getId());
                setShowBottonLine(showBottomLine);
                setDescription(test.getDescription());
                setCommandType(test.getCommandType());
                setAuxCommand1(test.getAuxCommand1());
                setAuxCommand2(test.getAuxCommand2());
                setEnableCommand(test.getEnableCommand());
                // Only command types 2 and 5 show the numeric input in their row.
                setShowEditText(getCommandType() == 2 || getCommandType() == 5);
            }

            /**
             * A command built from a null payload has no description or id and so is never valid.
             */
            public boolean isValid() {
                return StringUtils.isNotEmpty(getDescription()) && getId() != null && getId() > 0;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Integer getCommandType() {
                return commandType;
            }

            public void setCommandType(Integer commandType) {
                this.commandType = commandType;
            }

            public String getAuxCommand1() {
                return auxCommand1;
            }

            public void setAuxCommand1(String auxCommand1) {
                this.auxCommand1 = auxCommand1;
            }

            public String getAuxCommand2() {
                return auxCommand2;
            }

            public void setAuxCommand2(String auxCommand2) {
                this.auxCommand2 = auxCommand2;
            }

            /**
             * Never returns null. A missing enable flag counts as false.
             */
            public Boolean isEnableCommand() {
                return enableCommand != null && enableCommand;
            }

            public void setEnableCommand(Boolean enableCommand) {
                this.enableCommand = enableCommand;
            }

            public boolean isShowEditText() {
                return showEditText;
            }

            public void setShowEditText(boolean showEditText) {
                this.showEditText = showEditText;
            }

            public String getEditTextParams() {
                return editTextParams;
            }

            public void setEditTextParams(String editTextParams) {
                this.editTextParams = editTextParams;
            }

            public boolean isSuccess() {
                return success;
            }

            /**
             * Checks status 3, which comes from an event test result. The 2 set after a single
             * send does not count.
             */
            public boolean isCommandSent() {
                return status != null && status == 3;
            }

            /**
             * A null outcome is stored as false.
             */
            public void setSuccess(Boolean success) {
                this.success = success != null && success;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            /**
             * An unset status reads as 1, which the row binding treats like any status other than
             * 2.
             */
            public Integer getStatus() {
                return status == null ? 1 : status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }

        /**
         * Event row built from one event test. It carries the outcome and message filled in by the
         * event test result.
         */
        static class Event extends EventCommandTest {
            private Integer id;
            private String label;

            private boolean success;
            private String message;

            Event(InfoTestPayload.EventGroup.EventTest test, boolean showBottomLine) {
                this(test, null, showBottomLine);
            }

            Event(InfoTestPayload.EventGroup.EventTest test, String title, boolean showBottomLine) {
                if (test == null) {
                    return;
                }

                setTestType(ITestType.EVENT);
                setTitle(title);
                // The stored flag is true only for a titled event in a single-event group.
                // Untitled events still get the separator through the rule in
                // TestEventViewHolder.bind.
                setShowBottonLine(showBottomLine && StringUtils.isNotEmpty(title));
                setId(test.getId());
                setLabel(test.getLabel());
            }

            /**
             * An event built from a null payload has no label or id and so is never valid.
             */
            public boolean isValid() {
                return StringUtils.isNotEmpty(getLabel()) && getId() != null && getId() > 0;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isSuccess() {
                return success;
            }

            public void setSuccess(Boolean success) {
                this.success = success != null && success;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Spinner row holding the choosable ignition types and the current choice. Its list starts
         * empty and is filled by the factory.
         */
        static class IgnitionTypes extends EventCommandTest {
            private ArrayList<IgnitionType> ignitionTypes = new ArrayList<>();
            private IgnitionType selectedIgnitionType;

            IgnitionTypes() {
                setTestType(ITestType.IGNITION_TYPE);
                setShowBottonLine(true);
            }

            public ArrayList<IgnitionType> getIgnitionTypes() {
                return ignitionTypes;
            }

            public void setIgnitionTypes(ArrayList<IgnitionType> ignitionTypes) {
                this.ignitionTypes = ignitionTypes;
            }

            public IgnitionType getSelectedIgnitionType() {
                return selectedIgnitionType;
            }

            public void setSelectedIgnitionType(IgnitionType selectedIgnitionType) {
                this.selectedIgnitionType = selectedIgnitionType;
            }

            /**
             * One choosable ignition type, identified by id and name. The spinner matches the
             * current choice with indexOf, which here relies on the default equals, so it only
             * finds the same object.
             */
            static class IgnitionType implements Serializable {
                private Integer id;
                private String name;

                /**
                 * A null source leaves id and name null. createDummy uses this path and then fills
                 * both fields itself.
                 */
                IgnitionType(InfoTestPayload.IgnitionType ignitionType) {
                    if (ignitionType == null) {
                        return;
                    }

                    setId(ignitionType.getId());
                    setName(ignitionType.getName());
                }

                /**
                 * Placeholder entry with id -1, shown as "- - -". It fails isValid, and selecting
                 * it is treated as no selection.
                 */
                static IgnitionTypes.IgnitionType createDummy() {
                    IgnitionTypes.IgnitionType ignitionType = new IgnitionTypes.IgnitionType(null);
                    ignitionType.setName("- - -");
                    ignitionType.setId(-1);

                    return ignitionType;
                }

                /**
                 * Requires a positive id and a non-empty name. This rules out both the placeholder
                 * and entries built from null.
                 */
                public boolean isValid() {
                    return getId() != null && getId() > 0 && StringUtils.isNotEmpty(getName());
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
