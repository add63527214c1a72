/*
 * Shows a dialog for entering a server entry (production flag, name, address) and returns it
 * through an IReturnServer callback passed in the arguments. workOrderSource picks one of two
 * ACServer types: 1 uses the csoIntegration type, reported through serverOld, and 2 uses the
 * coreIntegration type, reported through server. onCreate restores the callback, the source and
 * any passed server, configView fills the fields, and onStart places the window below the action
 * bar and sizes it. OK validates the name and address, rejects servers already in the matching
 * URLs.getServers() list, then calls back and dismisses.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.tests;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.java.StringUtils;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.zOLD.coreIntegration.model.domain.WorkOrderSource;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseActivity;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.Iterator;
import java.util.regex.Pattern;

public class ServerEditDialogFragment extends BaseDialogFragment {

    public static final String TAG = ServerEditDialogFragment.class.getName();

    private transient Button btServerOk;
    private transient EditText etServerName;
    private transient EditText etServerValue;
    private transient TextInputLayout tilServerName;
    private transient TextInputLayout tilServerValue;
    private transient SwitchCompat swProduction;

    /**
     * A value of 1 selects the csoIntegration server type and 2 the coreIntegration one. Any other
     * value shows empty fields and returns nothing.
     */
    private int workOrderSource;

    /**
     * This is kept in the arguments as a Serializable, which is why IReturnServer extends
     * Serializable.
     */
    private IReturnServer iReturnServer;
    private com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer serverOld;
    private URLs.ACServer server;

    /**
     * Cria uma instância de ServerEditDialogFragment.
     *
     * @return <strong>ServerEditDialogFragment</strong> ServerEditDialogFragment.
     */
    public static ServerEditDialogFragment newInstance(int workOrderSource, IReturnServer iReturnServer) {
        // The callback is mandatory: a null one fails here with IllegalArgumentException rather
        // than later, when OK is tapped.
        if (iReturnServer == null) {
            throw new IllegalArgumentException("Can not be null :D");
        }
        ServerEditDialogFragment fragment = new ServerEditDialogFragment();
        Bundle args = new Bundle();
        // No server is stored, so onCreate reads null for both server fields and the form starts
        // empty.
        args.putInt(WorkOrderSource.class.getName(), workOrderSource);
        args.putSerializable(IReturnServer.class.getSimpleName(), iReturnServer);
        fragment.setArguments(args);
        return fragment;
    }

    public static ServerEditDialogFragment newInstanceCSO(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer, int workOrderSource, IReturnServer iReturnServer) {
        if (iReturnServer == null) {
            throw new IllegalArgumentException("Can not be null :D");
        }
        ServerEditDialogFragment fragment = new ServerEditDialogFragment();
        Bundle args = new Bundle();
        // The argument keys are class names, so each value is found by the matching
        // getSerializable call in onCreate.
        args.putSerializable(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer.class.getName(), acServer);
        args.putInt(WorkOrderSource.class.getName(), workOrderSource);
        args.putSerializable(IReturnServer.class.getSimpleName(), iReturnServer);
        fragment.setArguments(args);
        return fragment;
    }

    public static ServerEditDialogFragment newInstanceCore(URLs.ACServer acServer, int workOrderSource, IReturnServer iReturnServer) {
        if (iReturnServer == null) {
            throw new IllegalArgumentException("Can not be null :D");
        }
        ServerEditDialogFragment fragment = new ServerEditDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(URLs.ACServer.class.getName(), acServer);
        args.putInt(WorkOrderSource.class.getName(), workOrderSource);
        args.putSerializable(IReturnServer.class.getSimpleName(), iReturnServer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This switch runs before the arguments below are read. The arguments then replace
        // serverOld and server, giving null for a type that has no entry in the bundle.
        switch (workOrderSource) {
            case 1: {
                if (serverOld == null) {
                    serverOld = new com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer();
                }
                break;
            }
            case 2:{
                if (server == null){
                    server = new URLs.ACServer();
                }
                break;
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            iReturnServer = (IReturnServer) bundle.getSerializable(IReturnServer.class.getSimpleName());
            // getInt gives 0 when the key is absent, which matches neither case in configView or
            // in the click handler.
            workOrderSource = bundle.getInt(WorkOrderSource.class.getName());
            serverOld = (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer) bundle.getSerializable(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer.class.getName());
            server = (URLs.ACServer) bundle.getSerializable(URLs.ACServer.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        removeTitleBar();
        View rootView = inflater.inflate(R.layout.test_fragment_server_edit, container, false);
        configView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {

        super.onStart();

        // Only a BaseActivity exposes the support action bar used for the vertical offset, so
        // other hosts get no offset from here.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = ((BaseActivity) getActivity());
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // With TOP gravity, the window's y counts from the top edge, so the dialog starts
                // just under the action bar.
                setMargin(0, actionBar.getHeight());
            }
        }
        setGravity(Gravity.TOP);

        // On xlarge screens the width is two thirds of the display, with integer division first:
        // 1280 px gives (1280 / 3) * 2 = 852. Elsewhere the dialog fills the width, and its height
        // always wraps the content.
        setLayoutParams(isTablet10() ? (getWidthPixels(getContext()) / 3) * 2 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void configView(View rootView) {

        swProduction = rootView.findViewById(R.id.swProduction);
        tilServerName = rootView.findViewById(R.id.tilServerNameEdit);
        tilServerValue = rootView.findViewById(R.id.tilServerValueEdit);
        // Text is read from these fields, while validation errors are shown on the enclosing
        // TextInputLayouts.
        etServerName = tilServerName.getEditText();
        etServerValue = tilServerValue.getEditText();



        // For source 1 the case 2 block also runs, so a non-null server overrides the values just
        // copied from serverOld.
        switch (workOrderSource) {
            case 1: {
                if (serverOld != null) {
                    swProduction.setChecked(serverOld.isProduction());
                    etServerName.setText(serverOld.getServerName());
                    etServerValue.setText(serverOld.getServerValue());
                }
                // falls through
            }
            case 2:{
                if(server != null){
                    swProduction.setChecked(server.isProduction());
                    etServerName.setText(server.getServerName());
                    etServerValue.setText(server.getServerValue());
                }
                break;
            }
        }

        try {
            // Puts the cursor at the end of the prefilled name, and a failure is only logged so
            // the dialog still opens.
            etServerName.setSelection(etServerName.getText().toString().length());
        }catch (Exception e){
            e.printStackTrace();
        }
        btServerOk = rootView.findViewById(R.id.btServerEditOk);

        btServerOk.setOnClickListener(getOnClickBtOk());

    }

    private View.OnClickListener getOnClickBtOk() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = etServerName.getText().toString();
                String value = etServerValue.getText().toString();

                // Old errors are cleared first so that only the current failure shows. The name is
                // checked before the address, so at most one error appears per tap.
                ServerEditDialogFragment.this.tilServerName.setError(null);
                ServerEditDialogFragment.this.tilServerValue.setError(null);
                try {
                        if (StringUtils.isEmpty(name)) {
                            ServerEditDialogFragment.this.tilServerName.setError(getString(R.string.server_edit_url_name_error_msg));
                            return;
                        }else if (!isValidServerAddress(value)){
                            ServerEditDialogFragment.this.tilServerValue.setError(getString(R.string.server_edit_url_pattern_error_msg));
                            return;
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                switch (workOrderSource) {
                    case 1: {

                        com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer =
                                new com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer(swProduction.isChecked(), name, value);

                            // verifica se o server já existe, se já existir não adiciona mais.
                            for (com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer server : com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.getServers()) {
                                if (acServer.equals(server)) {
                                    Toast.makeText(getActivity(), getString(R.string.server_edit_custom_already_exist), Toast.LENGTH_LONG).show();
                                    dismiss();
                                    return;
                                }
                            }

                        serverOld = acServer;

                        if (iReturnServer != null) {
                            iReturnServer.serverOld(serverOld);
                        }
                        break;
                    }
                    case 2:{

                        URLs.ACServer acServer =
                                new URLs.ACServer(swProduction.isChecked(), name, value);

                        // verifica se o server já existe, se já existir não adiciona mais.
                        for (URLs.ACServer server : URLs.getServers()) {
                            if (acServer.equals(server)) {
                                Toast.makeText(getActivity(), getString(R.string.server_edit_custom_already_exist), Toast.LENGTH_LONG).show();
                                dismiss();
                                return;
                            }
                        }

                        server = acServer;

                        // Only the callback method matching the source is called, once per
                        // accepted entry.
                        if (iReturnServer != null) {
                            iReturnServer.server(server);
                        }
                        break;
                    }
                }
                // The keyboard is hidden only on this path, because the duplicate paths return
                // before reaching it.
                AndroidUtils.hideVirtualKeyboard(ServerEditDialogFragment.this);
                dismiss();
            }
        };
    }


    /**
     * Accepts only an http or https URL that ends with a slash: either a dotted four-group numeric
     * host with an optional port, or a host and path whose last character before the slash is a
     * letter, digit or hyphen.
     */
    private boolean isValidServerAddress(String url) {

        if (StringUtils.isEmpty(url)){
            return false;
        }

        String ipRegex =
                "(http|https)://" +
                        "\\d{1,3}(?:\\.\\d{1,3}){3}" +
                        "(?::\\d{1,5})?/";

        String addressRegex =
                "(http|https)://" +
                        "[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9]/";

        String regex = ipRegex + "|" + addressRegex;

        Pattern p = Pattern.compile(regex);
        // matches() requires the whole string to fit one of the two alternatives, not just a
        // prefix of it.
        return p.matcher(url).matches();
    }

    @Override
    public String getThisTag() {
        return TAG;
    }

    @Override
    protected void setMargin(int left, int top) {
        Dialog dialog = getDialog();
        // getDialog and its window can both be null when the dialog is not showing, so each step
        // is checked before the position is written.
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                if (wmlp != null) {
                    wmlp.y = top;
                    wmlp.x = left;
                    dialog.getWindow().setAttributes(wmlp);
                }
            }
        }
    }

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

    public boolean isTablet10() {
        // Returns true only for the xlarge screen-size class. It calls getActivity without a
        // check, so the fragment must be attached.
        return (getActivity().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static int getWidthPixels(Context context) {
        // Returns 0 when there is no context, no resources or no display metrics.
        if (context != null) {
            return (context.getResources() != null) &&
                    (context.getResources().getDisplayMetrics() != null) ?
                    context.getResources().getDisplayMetrics().widthPixels :
                    0;
        }
        return 0;
    }

    public static int getHeightPixels(Context context) {
        // Uses the same lookup as getWidthPixels, but for the display height.
        if (context != null) {
            return (context.getResources() != null) &&
                    (context.getResources().getDisplayMetrics() != null) ?
                    context.getResources().getDisplayMetrics().heightPixels :
                    0;
        }
        return 0;
    }

    @Override
    protected void setLayoutParams(int width, int height) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A failure while resizing is only logged, so onStart carries on.
                try {
                    window.setLayout(width, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Has one method per server type, and the OK handler calls only the one matching
     * workOrderSource.
     */
    public interface IReturnServer extends Serializable {
        void serverOld(com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs.ACServer acServer);
        void server(URLs.ACServer acServer);
    }

}
