/*
 * Shows a full-screen dialog that collects free-text notes and, for installation work orders only,
 * a required client choice from a spinner, then passes both to a serializable callback.
 * newInstance stores the callback and the installation flag in the fragment arguments. onCreate
 * reads them back before onCreateView builds the views, so configureClientSpinner sees the right
 * flag. The spinner listener writes customerFollowInstallation and the apply click reads it.
 * onStart makes the dialog fill the screen and opens the keyboard on the notes field after 400 ms.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter;
import br.com.calbetor.utils.java.TimerUtils;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotesTextDialogFragment extends BaseDialogFragment {
    public static final String TAG = NotesTextDialogFragment.class.getName();

    //  Input
    private boolean isInstallationWorkOrder;
    /**
     * Read back from the arguments; when it is null, apply just closes the dialog without
     * reporting anything.
     */
    private INotesText iNotesText;

    //  Output
    private Boolean customerFollowInstallation;   //  null while no client option is selected

    //  UI
    private transient Toolbar toolbar;
    private transient EditText etNotesText;
    private transient RelativeLayout rlClient;
    private transient Spinner spClient;
    private transient Button btNotesTextApply;

    //  Override
    @Override
    public String getThisTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        super.onStart();

        setDialogLayoutParams();

        // Waits 400 ms before showing the keyboard for etNotesText, which is assigned in
        // configView during onCreateView.
        TimerUtils.putTimer(new TimerUtils.TimerListener() {
            @Override
            public void onTimeIsUp() {
                AndroidUtils.showVirtualKeyboard(getProjectActivity(), etNotesText);
            }
        }, 400L);
    }

    public static NotesTextDialogFragment newInstance(boolean isInstallationWorkOrder, INotesText iNotesText) {
        NotesTextDialogFragment fragment = new NotesTextDialogFragment();

        Bundle args = new Bundle();
        // The key is the interface's class name, and onCreate must read it with the same key.
        args.putSerializable(INotesText.class.getName(), iNotesText);
        args.putBoolean("isInstallationWorkOrder", isInstallationWorkOrder);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            iNotesText = (INotesText) args.getSerializable(INotesText.class.getName());
            // Defaults to false, so if the argument is missing the client row is hidden and no
            // choice is required.
            isInstallationWorkOrder = args.getBoolean("isInstallationWorkOrder",false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        removeTitleBar();
        View view = inflater.inflate(R.layout.z_old_dialog_fragment_notes_text, container, false);
        configView(view);
        return view;
    }

    private void configView(View view) {
        toolbar = (Toolbar) ViewUtils.findViewById(view, R.id.toolbar);

        toolbarCreateBackArrow(toolbar, onClickBtCancel());

        etNotesText = (EditText) findViewById(view, R.id.etNotesText);
        rlClient = (RelativeLayout) findViewById(view, R.id.rlClient);
        spClient = (Spinner) findViewById(view, R.id.spClient);
        // Must run after rlClient and spClient are assigned, since it shows or hides one and fills
        // the other.
        configureClientSpinner();
        btNotesTextApply = (Button) findViewById(view, R.id.btNotesTextApply);
        setOnClickListener(btNotesTextApply, onClickApply());
    }

    private void configureClientSpinner() {
        // For orders that are not installations, the row is gone and customerFollowInstallation
        // stays null, which apply accepts.
        if (!isInstallationWorkOrder) {
            goneView(rlClient);
            return;
        }

        showView(rlClient);

        String[] arrayArray = getResources().getStringArray(R.array.notes_text_customer_follow_service_items);
        List<String> objects = new ArrayList<>(Arrays.asList(arrayArray));

        // Uses one layout for the closed spinner and another for the dropdown rows. getView
        // inflates a row only when no recycled convertView is given, then writes the item text
        // into R.id.text.
        AbsListViewArrayAdapter<String> adapter = new AbsListViewArrayAdapter<>(getContext(), objects, R.layout.z_old_simple_spinner_item, new AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent, String object, int layout_item) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(layout_item, parent, false);
                }

                String comm = object;
                TextView tvReason = convertView.findViewById(R.id.text);
                setText(tvReason, comm);

                return convertView;
            }
        }, R.layout.z_old_simple_dropdown_spinner_item);

        spClient.setAdapter(adapter);

        spClient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 counts as no choice. Position 1 gives true and any later position
                // gives false: picking item 2 stores false, and going back to item 0 resets it to
                // null.
                if (position > 0) {
                    customerFollowInstallation = position == 1;
                } else {
                    customerFollowInstallation = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseUtils.INSTANCE.logEventOpenScreen("SCREEN_NOTES_TEXT");
    }

    //  Click listeners
    private View.OnClickListener onClickApply() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.blockClickView(v);

                if (iNotesText != null) {
                    // For installations with no choice made, a toast is shown and the method
                    // returns before dismiss, so the dialog stays open.
                    if (isInstallationWorkOrder && customerFollowInstallation == null) {
                        toast(R.string.notes_text_customer_follow_service_error);
                        return;
                    }
                    // For orders that are not installations, customerFollowInstallation is still
                    // null when it is passed here.
                    iNotesText.onNotesText(getText(etNotesText), customerFollowInstallation);
                }
                // Also reached when iNotesText is null, so the dialog closes either way.
                dismiss();
            }
        };
    }

    private void setDialogLayoutParams() {
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //  INotesText
    public interface INotesText extends Serializable {
        /**
         * The interface extends Serializable so newInstance can put the callback into the Bundle
         * with putSerializable.
         */
        void onNotesText(String notesText, Boolean customerFollowInstallation);
    }
}
