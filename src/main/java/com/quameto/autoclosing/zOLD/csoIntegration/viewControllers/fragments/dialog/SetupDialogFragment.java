/*
 * Base for the setup dialogs: a non-cancelable dialog whose view is inflated from the
 * constructor's layout id and handed to the subclass's configView before it is returned. onStart
 * then stretches the window to full screen, and each resume logs the screen name. It also supplies
 * a spinner adapter that labels rows through a Label callback, and the lookup of a serial among
 * the available devices.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter;
import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.FirebaseUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment;
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.availableEquipments.AvailableEquipmentsPayload;

import java.util.List;

/**
 * What the CSO setup dialogs (DeviceSetupDialogFragment, DeviceAccessorySetupDialogFragment) share: a full-screen
 * dialog without a title bar built from its layout, the screen's analytics name on resume, their spinners' adapter and
 * the lookup of a typed serial among the order's available devices.
 */
abstract class SetupDialogFragment extends BaseDialogFragment {

    /** A spinner row's text for an item. */
    interface Label<T> {
        String of(T item);
    }

    /**
     * Both are fixed by the subclass's constructor: the layout is inflated in onCreateView and the
     * screen name is logged in onResume.
     */
    private final int layoutId;
    private final String screenName;

    SetupDialogFragment(int layoutId, String screenName) {
        this.layoutId = layoutId;
        this.screenName = screenName;
    }

    protected abstract void configView(View view);

    /** The subclass's TAG, its class name. */
    @Override
    public String getThisTag() {
        return getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close these dialogs; subclasses close them from
        // their own buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before inflating, so the layout fills the whole dialog.
        removeTitleBar();
        View view = inflater.inflate(layoutId, container, false);
        // configView runs before the view is returned, so the subclass's widgets are bound and
        // filled before onStart.
        configView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the dialog's window exists, to MATCH_PARENT in both
        // directions.
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back to an open dialog logs the screen again.
        FirebaseUtils.INSTANCE.logEventOpenScreen(screenName);
    }

    protected <T> AbsListViewArrayAdapter<T> getSpinnerAdapter(List<T> list, final Label<T> label) {
        return new AbsListViewArrayAdapter<>(getContext(), list, R.layout.z_old_simple_spinner_item,
                new AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<T>() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent, T object, int layout_item) {
                        // A recycled row is reused; a new one is inflated from the layout the
                        // adapter passes in only when none is given.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getContext()).inflate(layout_item, parent, false);
                        }
                        setText((TextView) convertView.findViewById(R.id.text), label.of(object));
                        return convertView;
                    }
                }, R.layout.z_old_simple_dropdown_spinner_item);
    }

    /** The available device with this serial (spaces and case aside), or null. */
    static AvailableEquipmentsPayload.Device findAvailableDevice(AvailableEquipmentsPayload available, String serial) {
        // A null payload or an empty device list gives null; when serials repeat, the first match
        // in list order wins.
        if (available != null && ListUtils.isNotEmpty(available.getDevices())) {
            for (AvailableEquipmentsPayload.Device device : available.getDevices()) {
                if (StringUtils.equalsIgnoreCase(StringUtils.removeSpaces(device.getSerialNumber()), StringUtils.removeSpaces(serial))) {
                    return device;
                }
            }
        }
        return null;
    }
}
