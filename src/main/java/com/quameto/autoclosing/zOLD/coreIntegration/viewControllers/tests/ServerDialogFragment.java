/*
 * Shows a dialog that lets the user pick the server the app talks to, add and edit server entries,
 * delete entries that are not production, and switch mock mode on or off. An int argument decides
 * which of two server registries the screen works on: 1 uses the csoIntegration URLs class and 2
 * uses the coreIntegration URLs class. Each list adapter wraps that registry's live server list,
 * so every add, edit and delete callback changes the list in place, saves it with
 * setServersInPrefs and then calls notifyDataSetChanged. Choosing, editing or deleting a server
 * first goes through a yes/no dialog or ServerEditDialogFragment. One static AlertDialog is shared
 * by all instances, so only one confirmation is open at a time.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.tests;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import br.com.calbetor.utils.android.androidtools.AnimUtils;
import br.com.calbetor.utils.android.androidtools.ColorUtils;
import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.AbsListViewAdapter;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ListUtils;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MockUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.model.domain.WorkOrderSource;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseActivity;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles its own button clicks and list taps; rows are bound by one of two adapters, picked from
 * workOrderSource in configListView.
 */
public class ServerDialogFragment extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {


    /**
     * Also returned by getThisTag, so it works as the fragment tag.
     */
    public static final String TAG = ServerDialogFragment.class.getName();
    private transient ListView listView;
    private transient Button btAddServer;
    private transient Button btMethodsVersion;
    private transient TextView tvServer;
    private transient SwitchCompat swMock;
    /**
     * Shown while mock mode is on and gone otherwise; updateToolbar and onViewCreated both keep
     * its visibility in line with the mock switch.
     */
    private transient View vBlock;
    /**
     * Read from the arguments in onCreate. Only 1 and 2 have branches; any other value, including
     * the 0 left when there are no arguments, sets no adapter and no server label.
     */
    private transient int workOrderSource;


    /**
     * Stores the source under the WorkOrderSource class name. onCreate reads it back with the same
     * key, and because it lives in the arguments Bundle it is still there when the fragment is
     * recreated.
     */
    public static ServerDialogFragment newInstance(int workOrderSource) {
        ServerDialogFragment serverDF = new ServerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(WorkOrderSource.class.getName(), workOrderSource);
        serverDF.setArguments(args);
        return serverDF;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps its default 0, which matches neither switch branch
        // below.
        if (getArguments() != null) {
            workOrderSource = getArguments().getInt(WorkOrderSource.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        removeTitleBar();
        return inflater.inflate(R.layout.test_fragment_server, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        tvServer = (TextView) findViewById(view, R.id.tvServer);
        listView = (ListView) findViewById(view, R.id.listviewLog);
        vBlock = findViewById(view, R.id.vBlock);
        swMock = (SwitchCompat) findViewById(view, R.id.swMock);
        btAddServer = (Button) findViewById(view, R.id.btAddServer);
        setOnClickListener(btAddServer, this);
        btMethodsVersion = (Button) findViewById(view, R.id.btMethodsVersion);

        // The adapter has to be set before the mock and source logic, because later callbacks cast
        // listView.getAdapter() to BaseAdapter.
        configListView();

        // Starts the switch and the block view from the stored mock flag, so the screen opens
        // showing the current state.
        boolean mockEnable = MockUtils.INSTANCE.isMockEnable(getProjectActivity());
        swMock.setChecked(mockEnable);
        if (mockEnable) {
            showView(vBlock);
        } else {
            goneView(vBlock);
        }
        // The listener is attached after setChecked. Otherwise the first setChecked would run the
        // listener, which would save the flag again and show a toast before the user has done
        // anything.
        swMock.setOnCheckedChangeListener(getOnChangeCheckedListener());

        // Source 1 turns on the methods-version button and shows the csoIntegration current
        // server. Source 2 hides that button and shows the coreIntegration current server.
        switch (workOrderSource) {
            case 1: {
                setOnClickListener(btMethodsVersion, this);
                setServerTextView(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getAcServer());
            }
            break;
            case 2: {
                hideView(btMethodsVersion);
                setServerTextView(URLs.getAcServer());
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is static, so it can outlive this fragment. It is dismissed here and cleared
        // so the next createDialogWithMsgYesNoButton call starts fresh. Any exception from dismiss
        // is swallowed so teardown still reaches super.onDestroy.
        if (dialogWithButtons != null) {
            try {
                dialogWithButtons.dismiss();
            } catch (Exception e) {
            }
            dialogWithButtons = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pushes the window down by the host action bar's height. With the TOP gravity set below,
        // params.y counts from the top edge, so the dialog starts just under the toolbar.
        if (getActivity() instanceof BaseActivity) {
            ActionBar toolbar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (toolbar != null) {
                setMargin(0, toolbar.getHeight());
            }
        }
        setGravity(Gravity.TOP);

        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;

        // On extra-large screens the window is two thirds of the display each way. The division
        // runs first, so for 1000x1600 the result is (333*2)x(533*2) = 666x1066 rather than
        // 667x1067. Every other screen gets MATCH_PARENT for both.
        if (isTablet10()) {
            width = (ServerDialogFragment.getWidthPixels(getContext()) / 3) * 2;
            height = (ServerDialogFragment.getHeightPixels(getContext()) / 3) * 2;
        }

        setLayoutParams(width, height);
    }


    /**
     * A null server leaves the label as it is. Otherwise the label reads the formatted
     * current-server text with the server name, then a newline, then the address.
     */
    private void setServerTextView(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acserver) {
        if (acserver == null) {
            return;
        }
        tvServer.setText(MessageFormat.format(getString(R.string.server_current_server_label),
                acserver.getServerName()) + "\n" + acserver.getServerValue());
    }

    /**
     * Same formatting as the csoIntegration overload, for the coreIntegration server type.
     */
    private void setServerTextView(URLs.ACServer acserver) {
        if (acserver == null) {
            return;
        }
        tvServer.setText(MessageFormat.format(getString(R.string.server_current_server_label),
                acserver.getServerName()) + "\n" + acserver.getServerValue());
    }


    /**
     * Each toggle saves the new mock flag first, then recolours the toolbar (which reads that flag
     * back), then toasts a message filled with the enabled or disabled label.
     */
    private CompoundButton.OnCheckedChangeListener getOnChangeCheckedListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
                MockUtils.INSTANCE.setMockEnable(getProjectActivity(), enabled);
                updateToolbar();

                toast(MessageFormat.format(getStringFromId(R.string.server_mock_enable_msg),
                        getStringFromId((enabled ? R.string.server_mock_enable_label : R.string.server_mock_disable_label))));
            }
        };
    }

    /**
     * Both adapters are built on the registry's own server list, not a copy. Code that changes
     * URLs.getServers() only needs notifyDataSetChanged to refresh the rows.
     */
    private void configListView() {
        switch (workOrderSource) {
            case 1: {
                listView.setAdapter(getAdapterOld());
            }
            break;
            case 2: {
                listView.setAdapter(getAdapter());
            }
            break;
        }

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    /**
     * The label is updated before validation, so an address that fails validation still shows on
     * screen even though it is not applied. An exception from the check counts as invalid. A valid
     * choice becomes the active server, the toolbar is recoloured, production servers get a
     * warning toast, and the dialog closes.
     */
    private void chooseServerOld(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer selectedServer) {
        if (selectedServer == null) {
            return;
        }

        setServerTextView(selectedServer);//set server in text view

        //TEST IF SERVER ADDRESS IS VALID
        boolean isValid = false;//flag

        try {
            isValid = isValidServerAddress(selectedServer.getServerValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //SET NEW SERVER ADDRESS
        if (isValid) {
            com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setAcServer(selectedServer);
            updateToolbar();//update toolbar

            //give warning that url is production
            if (selectedServer.isProduction()) {
                Toast.makeText(getActivity(), getString(R.string.server_production_warning), Toast.LENGTH_SHORT).show();
            }
            dismiss();//close fragment
        } else {
            Toast.makeText(getActivity(), getString(R.string.server_edit_url_pattern_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as chooseServerOld, against the coreIntegration registry.
     */
    private void chooseServer(URLs.ACServer selectedServer) {
        if (selectedServer == null) {
            return;
        }

        setServerTextView(selectedServer);//set server in text view

        //TEST IF SERVER ADDRESS IS VALID
        boolean isValid = false;//flag

        try {
            isValid = isValidServerAddress(selectedServer.getServerValue());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //SET NEW SERVER ADDRESS
        if (isValid) {
            URLs.setAcServer(selectedServer);
            updateToolbar();//update toolbar

            //give warning that url is production
            if (selectedServer.isProduction()) {
                Toast.makeText(getActivity(), getString(R.string.server_production_warning), Toast.LENGTH_SHORT).show();
            }
            dismiss();//close fragment
        } else {
            Toast.makeText(getActivity(), getString(R.string.server_edit_url_pattern_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets one of three colour states for the status bar and toolbar. Mock on gives a darkened
     * golden status bar, a golden toolbar and the block view faded in. With mock off the block
     * view is hidden and the colour depends on the check below.
     */
    private void updateToolbar() {
        if (MockUtils.INSTANCE.isMockEnable(getContext())) {
            setStatusBarColorInt(ColorUtils.applyDarkenColor(ColorUtils.getColor(getProjectActivity(), R.color.goldenLib)));
            findViewById(getView(), R.id.toolbarServer).setBackgroundColor(ColorUtils.getColor(getProjectActivity(), R.color.goldenLib));
            showView(vBlock);
            AnimUtils.INSTANCE.animTargetFadeIn(vBlock);
        } else {
            // This check reads both registries whatever workOrderSource is. Primary dark is used
            // only when the csoIntegration server is production and the coreIntegration one is
            // not; every other combination gives red dark.
            if (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getAcServer().isProduction() && !URLs.getAcServer().isProduction()) {
                setStatusBarColorRes(R.color.colorPrimaryDark);
                findViewById(getView(), R.id.toolbarServer).setBackgroundColor(ColorUtils.getColor(getProjectActivity(), R.color.colorPrimaryDark));
                goneView(vBlock);
            } else {
                setStatusBarColorInt(ColorUtils.applyDarkenColor(ColorUtils.getColor(getProjectActivity(), R.color.redDarkLib)));
                findViewById(getView(), R.id.toolbarServer).setBackgroundColor(ColorUtils.getColor(getProjectActivity(), R.color.redDarkLib));
                goneView(vBlock);
            }
        }
    }

    @Override
    public void onClick(final View v) {

        // Opens the edit dialog in add mode. Whichever callback matches the source adds the new
        // server to the end of its list, saves the list, refreshes the rows and scrolls to the new
        // entry.
        if (v == btAddServer) {
            ViewUtils.blockClickView(v);
            ServerEditDialogFragment.IReturnServer iReturnServer = new ServerEditDialogFragment.IReturnServer() {
                @Override
                public void serverOld(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer) {
                    try {
                        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().add(acServer);
                        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setServersInPrefs(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers());
                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                        // After the add, count - 1 is the index of the server that was just added,
                        // e.g. 5 rows gives position 4.
                        listView.smoothScrollToPosition(listView.getAdapter().getCount() - 1);
                    } catch (Exception e) {

                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
                @Override
                public void server(URLs.ACServer acServer) {
                    try{
                        URLs.getServers().add(acServer);
                        URLs.setServersInPrefs(URLs.getServers());
                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                        listView.smoothScrollToPosition(listView.getAdapter().getCount() - 1);
                    }catch (Exception e) {

                        LogsDroid.INSTANCE.error(e, true);
                    }
                }
            };

            ServerEditDialogFragment serverEditDF = ServerEditDialogFragment.newInstance(workOrderSource, iReturnServer);
            serverEditDF.show(getActivity().getSupportFragmentManager(), ServerEditDialogFragment.TAG);
        } else {
            // The methods-version button only has a listener for source 1. For source 2 it is
            // hidden and never gets one.
            if (workOrderSource == 1) {
                if (v == btMethodsVersion) {
                    ViewUtils.blockClickView(v);
                    MethodsVersionDialogFragment mvDF = MethodsVersionDialogFragment.newInstance();
                    startFragDialogTransaction(mvDF, MethodsVersionDialogFragment.TAG);
                }
            }
        }

    }

    /**
     * Asks for confirmation before changing the active server. The row position is captured and
     * used as the index into the source's server list only after the user presses yes.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        ViewUtils.blockClickView(view);

        String msg = getString(R.string.server_select_new_server);

        AlertDialogYesNoButtonResult yesNoResult = new AlertDialogYesNoButtonResult() {

            @Override
            public void onButtonClick(boolean confirm) {
                if (confirm) {
                    switch (workOrderSource) {
                        case 1: {
                            chooseServerOld(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().get(position));//define server
                        }
                        break;
                        case 2: {
                            chooseServer(URLs.getServers().get(position));//define server
                        }
                        break;
                    }

                }
            }
        };

        //mostra um dialogo, retorna sim ou nao,
        createDialogWithMsgYesNoButton(getActivity(), msg, yesNoResult);
    }

    /**
     * Opens the editor for the pressed row unless that server is production, in which case only a
     * toast appears. The callback replaces the entry at the same index, saves the list, calls
     * save() on the entry and refreshes the rows.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        ViewUtils.blockClickView(view);

        ServerEditDialogFragment.IReturnServer iReturnServer = new ServerEditDialogFragment.IReturnServer() {
            @Override
            public void serverOld(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer) {
                try {
                    com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().set(position, acServer);
                    com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setServersInPrefs(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers());
                    com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer updatedServer = com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().get(position);
                    updatedServer.save();
                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                    // If the edited entry equals the active server, the label and toolbar are
                    // refreshed so the screen shows the edited values.
                    if (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getAcServer().equals(updatedServer)) {
                        setServerTextView(updatedServer);
                        updateToolbar();//update toolbar
                    }
                } catch (Exception e) {

                    LogsDroid.INSTANCE.error(e, true);
                }
            }
            @Override
            public void server(URLs.ACServer acServer) {
                try {
                    URLs.getServers().set(position, acServer);
                    URLs.setServersInPrefs(URLs.getServers());
                    URLs.ACServer updatedServer = URLs.getServers().get(position);
                    updatedServer.save();
                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                    if (URLs.getAcServer().equals(updatedServer)) {
                        setServerTextView(updatedServer);
                        updateToolbar();//update toolbar
                    }
                } catch (Exception e) {

                    LogsDroid.INSTANCE.error(e, true);
                }
            }
        };

        // Each branch reads the server from its own registry and opens the editor with the factory
        // for that registry type, so the matching callback method is the one that gets called.
        switch (workOrderSource) {
            case 1: {
                com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer currentServer = com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().get(position);
                if (!currentServer.isProduction()) {
                    ServerEditDialogFragment serverEditDF = ServerEditDialogFragment.newInstanceCSO(currentServer, workOrderSource, iReturnServer);
                    serverEditDF.show(getActivity().getSupportFragmentManager(), ServerEditDialogFragment.TAG);
                } else {
                    toast(R.string.server_production_edit);
                }
            }
            break;
            case 2: {
                URLs.ACServer currentServer = URLs.getServers().get(position);
                if (!currentServer.isProduction()) {
                    ServerEditDialogFragment serverEditDF = ServerEditDialogFragment.newInstanceCore(currentServer, workOrderSource, iReturnServer);
                    serverEditDF.show(getActivity().getSupportFragmentManager(), ServerEditDialogFragment.TAG);
                } else {
                    toast(R.string.server_production_edit);
                }
            }
            break;
        }

        // Returning true reports the long press as consumed.
        return true;
    }


    /**
     * Builds a listener that opens the editor in add mode and passes its result straight to
     * chooseServer or chooseServerOld. This applies a one-off server without adding it to the
     * saved list.
     */
    private View.OnClickListener getOnChooseServerCustom() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.blockClickView(v);

                ServerEditDialogFragment.IReturnServer returnServer = new ServerEditDialogFragment.IReturnServer() {

                    @Override
                    public void serverOld(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer) {
                        chooseServerOld(acServer);

                    }

                    @Override
                    public void server(URLs.ACServer acServer) {
                        chooseServer(acServer);
                    }
                };

                ServerEditDialogFragment serverEditDF = ServerEditDialogFragment.newInstance(workOrderSource, returnServer);
                serverEditDF.show(getActivity().getSupportFragmentManager(), ServerEditDialogFragment.TAG);
            }
        };
    }

    /**
     * Binds rows of the csoIntegration server list. Row views are reused when possible, and each
     * row shows the name and address plus a delete icon for servers that are not production.
     */
    private AbsListViewAdapter<com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer> getAdapterOld() {
        return new AbsListViewAdapter<>(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers(), new AbsListViewAdapter.ViewGetterAbsListViewAdapter() {
            @Override
            public View getView(int position, View view, ViewGroup viewGroup, Object o) {
                // The position is copied into a final local so the delete listener can capture it.
                final int pos = position;

                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    view = inflater.inflate(R.layout.test_adapter_server_item, viewGroup, false);
                }

                com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer = (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer) o;

                TextView tvItemName = view.findViewById(R.id.tv_item_name);
                TextView tvItemValue = view.findViewById(R.id.tv_item_value);
                tvItemName.setText(acServer.getServerName());
                tvItemValue.setText(acServer.getServerValue());

                ImageView ivDelete = view.findViewById(R.id.ivServerDelete);

                // Visibility is set on every bind because a reused row may still carry the icon
                // state of the server it showed before. Production rows can never be deleted from
                // here.
                if (acServer.isProduction()) {
                    goneView(ivDelete);
                } else {
                    showView(ivDelete);
                    setOnClickListener(ivDelete, getOnClickDeleteServer(pos));
                }
                return view;
            }

            // After confirmation the entry at pos is removed, the list is saved and the rows are
            // refreshed. If the deleted entry was the active server, the first non-production
            // server left in list order gets save() and is shown; if there is none, nothing
            // further changes.
            private View.OnClickListener getOnClickDeleteServer(final int pos) {

                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.blockClickView(v);

                        String msg = getStringFromId(R.string.server_delete_server);

                        AlertDialogYesNoButtonResult yesNoResult = new AlertDialogYesNoButtonResult() {
                            @Override
                            public void onButtonClick(boolean confirm) {
                                if (confirm) {
                                    try {
                                        // The entry is read before removal so it can still be
                                        // compared with the active server afterwards.
                                        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer deletedServer = com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().get(pos);
                                        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers().remove(pos);
                                        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.setServersInPrefs(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers());
                                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                                        if (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getAcServer().equals(deletedServer) && ListUtils.isNotEmpty(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers())) {
                                            for (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acserver : com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers()) {
                                                if (!acserver.isProduction()) {

                                                    acserver.save();
                                                    setServerTextView(acserver);
                                                    updateToolbar();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                        LogsDroid.INSTANCE.error(e, true);
                                    }
                                }
                            }
                        };

                        //mostra um dialogo, retorna sim ou nao,
                        createDialogWithMsgYesNoButton(getProjectActivity(), msg, yesNoResult);
                    }
                };
            }


        });
    }

    /**
     * Same row binding and delete flow as getAdapterOld, against the coreIntegration server list.
     */
    private AbsListViewAdapter<URLs.ACServer> getAdapter() {
        return new AbsListViewAdapter<>(URLs.getServers(), new AbsListViewAdapter.ViewGetterAbsListViewAdapter() {
            @Override
            public View getView(int position, View view, ViewGroup viewGroup, Object o) {
                final int pos = position;

                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    view = inflater.inflate(R.layout.test_adapter_server_item, viewGroup, false);
                }

                URLs.ACServer acServer = (URLs.ACServer) o;

                TextView tvItemName = view.findViewById(R.id.tv_item_name);
                TextView tvItemValue = view.findViewById(R.id.tv_item_value);
                tvItemName.setText(acServer.getServerName());
                tvItemValue.setText(acServer.getServerValue());

                ImageView ivDelete = view.findViewById(R.id.ivServerDelete);

                if (acServer.isProduction()) {
                    goneView(ivDelete);
                } else {
                    showView(ivDelete);
                    setOnClickListener(ivDelete, getOnClickDeleteServer(pos));
                }
                return view;
            }

            private View.OnClickListener getOnClickDeleteServer(final int pos) {

                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.blockClickView(v);

                        String msg = getStringFromId(R.string.server_delete_server);

                        AlertDialogYesNoButtonResult yesNoResult = new AlertDialogYesNoButtonResult() {
                            @Override
                            public void onButtonClick(boolean confirm) {
                                if (confirm) {
                                    try {
                                        URLs.ACServer deletedServer = URLs.getServers().get(pos);
                                        URLs.getServers().remove(pos);
                                        URLs.setServersInPrefs(URLs.getServers());
                                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                                        if (URLs.getAcServer().equals(deletedServer) && ListUtils.isNotEmpty(URLs.getServers())) {
                                            for (final URLs.ACServer acserver : URLs.getServers()) {
                                                if (!acserver.isProduction()) {

                                                    acserver.save();
                                                    setServerTextView(acserver);
                                                    updateToolbar();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                        LogsDroid.INSTANCE.error(e, true);
                                    }
                                }
                            }
                        };

                        //mostra um dialogo, retorna sim ou nao,
                        createDialogWithMsgYesNoButton(getProjectActivity(), msg, yesNoResult);
                    }
                };
            }


        });
    }


    public boolean isValidServerAddress(String ServerAddress) throws Exception {
        if (ServerAddress == null || ServerAddress.isEmpty()) {
            return false;
        }

        final String protocol = "(http|https)://";//protocol
        final String ip = "\\d{1,3}(?:\\.\\d{1,3}){3}(?::\\d{1,5})?/";
        final String url = "[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9]/";

        // The alternation covers the whole string, and matches() anchors it at both ends, so a
        // valid prefix followed by extra text is rejected.
        String pattern = protocol + ip + "|" + protocol + url;
        Pattern patt = Pattern.compile(pattern);
        Matcher matcher = patt.matcher(ServerAddress);
        return matcher.matches();
    }

    @Override
    public String getThisTag() {
        return TAG;
    }

    /**
     * Writes the offsets into the dialog window's attributes. Each step checks for null, so the
     * call does nothing before the dialog or its window exists.
     */
    @Override
    protected void setMargin(int x, int y) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.y = y;
                    params.x = x;
                    dialog.getWindow().setAttributes(params);
                }
            }
        }
    }

    /**
     * Applied to the dialog window only when both the dialog and the window exist.
     */
    @Override
    protected void setGravity(int gravity) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
            }
        }
    }

    /**
     * Masks screenLayout down to its size bits; 4 is Configuration.SCREENLAYOUT_SIZE_XLARGE. Needs
     * an attached activity, which onStart has.
     */
    public boolean isTablet10() {
        return (getActivity().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == 4;// 4 --> TABLET 10"
    }

    /**
     * Returns 0 when the context, resources or metrics are missing, rather than throwing.
     */
    public static int getWidthPixels(Context context) {
        if (context != null) {
            Resources rs = context.getResources();
            if (rs != null) {
                DisplayMetrics dm = rs.getDisplayMetrics();
                if (dm != null) {

                    return dm.widthPixels;
                }
            }
        }
        return 0;
    }

    /**
     * Same null handling as getWidthPixels, giving the height instead.
     */
    public static int getHeightPixels(Context context) {
        if (context != null) {
            Resources rs = context.getResources();
            if (rs != null) {
                DisplayMetrics dm = rs.getDisplayMetrics();
                if (dm != null) {

                    return dm.heightPixels;
                }
            }
        }
        return 0;
    }

    /**
     * Resizes the dialog window when it exists. Any exception from setLayout is printed, not
     * thrown.
     */
    @Override
    protected void setLayoutParams(int width, int height) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                try {

                    window.setLayout(width, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by every instance and by the static helper, so opening a new confirmation always
     * dismisses the one before it.
     */
    private static AlertDialog dialogWithButtons = null;


    /**
     * Receives true for the yes button and false for the no button.
     */
    public interface AlertDialogYesNoButtonResult extends Serializable {
        void onButtonClick(boolean confirm);
    }

    /**
     * Does nothing for a null activity. Otherwise the dialog is built and shown on the UI thread,
     * so callers on other threads can use it too. Any Throwable during the build is printed and
     * swallowed, which means no dialog appears and the callback is never called.
     */
    public static void createDialogWithMsgYesNoButton(final Activity activity, final String msg, final AlertDialogYesNoButtonResult result) {

        if (null == activity) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    try {
                        if (dialogWithButtons != null) {
                            dialogWithButtons.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    dialogWithButtons = initDialogWithButtons(activity);
                    Window window;
                    if ((window = dialogWithButtons.getWindow()) != null) {
                        // The feature is requested before setMessage and show, because window
                        // features have to be requested before the content is installed.
                        window.requestFeature(0x00000001);// no title bar
                    }

                    dialogWithButtons.setMessage(msg);
                    dialogWithButtons.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.yes), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.onButtonClick(true);
                        }
                    });
                    dialogWithButtons.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.no), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.onButtonClick(false);
                        }
                    });
                    // Back presses and outside touches cannot close it, so the dialog only ends
                    // through yes or no, and each of those calls the callback.
                    dialogWithButtons.setCancelable(false);
                    dialogWithButtons.show();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null for a null activity. On API 22 and above the dialog uses the device-default
     * alert theme, and below that the Holo dialog theme. Each branch tries once more if creation
     * throws; on API 22 and above the retry uses the same device-default theme, and below API 22
     * its condition is false, so it uses the Holo theme again.
     */
    private static AlertDialog initDialogWithButtons(Activity activity) {
        if (null == activity) {
            return null;
        }

        int dialogTheme = android.R.style.Theme_Holo_Dialog;

        AlertDialog ad = null;
        if (android.os.Build.VERSION.SDK_INT >= 22) {// Android 5.1
            dialogTheme = android.R.style.Theme_DeviceDefault_Dialog_Alert;
            try {
                ad = new AlertDialog.Builder(new ContextThemeWrapper(activity, dialogTheme)).create();
            } catch (Exception e) {
                ad = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert)).create();
            }
        } else {
            try {
                ad = new AlertDialog.Builder(new ContextThemeWrapper(activity, dialogTheme)).create();
            } catch (Exception e) {
                ad = new AlertDialog.Builder(new ContextThemeWrapper(activity, (android.os.Build.VERSION.SDK_INT >= 22 ? android.R.style.Theme_DeviceDefault_Dialog_Alert : dialogTheme))).create();
            }
        }

        return ad;
    }
}
