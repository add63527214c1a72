/*
 * Shows a dialog that lists method-version entries from MethodVersionUtils in a vertical
 * RecyclerView, one row per item with an editable version number and a save button. onCreateView
 * inflates the layout and hands it to configView, which wires the toolbar reset action, builds the
 * adapter around a view-getter callback and attaches it. Each row reads its data from
 * MethodVersionUtils whenever it is bound, so after a reset changes stored versions,
 * notifyDataSetChanged is enough to refresh every row. Saving writes a single version back through
 * MethodVersionUtils.setMethodVersion, passing the row position.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.tests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.android.androidtools.ViewUtils;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter;
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import com.quameto.autoclosing.R;
import com.quameto.autoclosing.utils.MethodVersionUtils;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment;

import java.util.ArrayList;

public class MethodsVersionDialogFragment extends BaseDialogFragment {

    public static final String TAG = MethodsVersionDialogFragment.class.getName();

    private transient MethodsVersionAdapter adapter;
    private transient RecyclerView recyclerViewMethodsVersion;
    private transient Toolbar toolbarMethodsVersion;

    /**
     * Cria uma instância de MethodsVersionDialogFragment.
     *
     * @return <strong>MethodsVersionDialogFragment</strong> MethodsVersionDialogFragment.
     */
    public static MethodsVersionDialogFragment newInstance() {
        MethodsVersionDialogFragment fragment = new MethodsVersionDialogFragment();
        // The arguments Bundle stays empty because everything the dialog shows comes from
        // MethodVersionUtils.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog's own title bar is removed, and the inflated layout carries the toolbar with
        // the menu instead.
        removeTitleBar();
        View rootView = inflater.inflate(R.layout.test_fragment_methods_version, container, false);
        configView(rootView);
        return rootView;
    }

    private void configView(View rootView) {

        toolbarMethodsVersion = ViewUtils.findViewById(rootView, R.id.toolbarMethodsVersion);
        // The toolbar is optional in the layout, and without it the reset action is not available.
        if (toolbarMethodsVersion != null) {
            toolbarMethodsVersion.inflateMenu(R.menu.menu_methods);
            toolbarMethodsVersion.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_menu_reset: {
                            // Reset returns false, leaving the click unconsumed, while the list or
                            // its adapter is not attached, since there would be nothing to
                            // refresh.
                            if (recyclerViewMethodsVersion == null ||
                                    recyclerViewMethodsVersion.getAdapter() == null) {
                                return false;
                            }
                            MethodVersionUtils.initResetMethodVersions(getProjectActivity());
                            // Rebinding every row makes each bind reread MethodVersionUtils, so
                            // the reset values appear without building a new adapter.
                            recyclerViewMethodsVersion.getAdapter().notifyDataSetChanged();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        recyclerViewMethodsVersion = ViewUtils.findViewById(rootView, R.id.recyclerViewMethodsVersion);
        recyclerViewMethodsVersion.setLayoutManager(new LinearLayoutManager(getProjectActivity(), LinearLayoutManager.VERTICAL, false));

        // This list is the adapter's data and sets the row count. The binder below reads items by
        // position from a fresh MethodVersionUtils list rather than from this list or from
        // updatedList.
        final ArrayList<MethodVersionUtils.MethodVersionItem> listItems = MethodVersionUtils.getMethodVersionItems();

        adapter = new MethodsVersionAdapter(
                getProjectActivity(),
                listItems,
                new LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<MethodVersionUtils.MethodVersionItem, MethodsVersionAdapterViewHolder>() {

                    @Override
                    public void onBindViewHolder(final MethodsVersionAdapterViewHolder holder, final int position, ArrayList<MethodVersionUtils.MethodVersionItem> updatedList) throws Exception {
                        // The position indexes straight into a newly fetched list, so that list
                        // must hold at least as many items as listItems did, or get throws
                        // IndexOutOfBoundsException.
                        final MethodVersionUtils.MethodVersionItem methodVersionItem = MethodVersionUtils.getMethodVersionItems().get(position);
                        setText(holder.etMethodVersion, StringUtils.valueOf(methodVersionItem.getVersion()));
                        // Any "{version}" placeholder in the stored method string is removed for
                        // display, so "getOrders{version}" shows as "getOrders".
                        setText(holder.tvMethodName, StringUtils.replace(methodVersionItem.getMethod(), "{version}", ""));
                        setOnClickListener(holder.btSave, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.blockClickView(v);
                                String value = getText(holder.etMethodVersion);
                                // Only a non-empty value whose integer is above zero is saved. For
                                // example, "0" shows the error toast, while "3" stores version 3
                                // for this row's method together with its position.
                                if (StringUtils.isNotEmptyOrNull(value) && NumberUtils.toInteger(value).intValue() > 0) {
                                    MethodVersionUtils.setMethodVersion(getProjectActivity(), methodVersionItem.getMethod(), NumberUtils.toInteger(value), position);
                                }else{
                                    toast(R.string.methods_version_error_message);
                                }
                            }
                        });
                    }

                    @Override
                    public MethodsVersionAdapterViewHolder getViewHolder(View itemView, LibRecyclerViewAdapter.OnGetUpdatedList<MethodVersionUtils.MethodVersionItem> getUpdatedList, int id) {
                        // getUpdatedList and id are ignored, and every holder is built the same
                        // way from the host activity.
                        return new MethodsVersionAdapterViewHolder(getProjectActivity(), itemView);
                    }

                    @Override
                    public int getAdapterLayoutId(int position) {
                        // One layout serves all positions, so the list has a single view type.
                        return MethodsVersionAdapterViewHolder.LAYOUT_ID;
                    }
                });

        recyclerViewMethodsVersion.setAdapter(adapter);

    }

    @Override
    public String getThisTag() {
        return TAG;
    }

    private static class MethodsVersionAdapterViewHolder extends LibRecyclerViewHolder {

        /**
         * Row layout returned by getAdapterLayoutId for every position.
         */
        static int LAYOUT_ID = R.layout.test_adapter_methods_version_item;

        private EditText etMethodVersion;
        private TextView tvMethodName;
        private Button btSave;

        MethodsVersionAdapterViewHolder(ProjectActivity projectActivity, View itemView) {
            super(projectActivity, itemView);
        }

        @Override
        protected void initViews(View itemView) {
            // Resolves the row's three views into fields that onBindViewHolder reads and writes.
            etMethodVersion = ViewUtils.findViewById(itemView, R.id.etMethodVersion);
            tvMethodName = ViewUtils.findViewById(itemView, R.id.tvMethodName);
            btSave = ViewUtils.findViewById(itemView, R.id.btSave);
        }


    }

    private static class MethodsVersionAdapter extends LibRecyclerViewAdapter<MethodVersionUtils.MethodVersionItem, MethodsVersionAdapterViewHolder> {
        /**
         * Adds no behaviour and only fixes the generic types for this item and holder.
         */
        MethodsVersionAdapter(ProjectActivity projectActivity, ArrayList<MethodVersionUtils.MethodVersionItem> dataList, ViewGetterRecyclerViewAdapter<MethodVersionUtils.MethodVersionItem, MethodsVersionAdapterViewHolder> viewGetter) {
            super(projectActivity, dataList, viewGetter);
        }
    }

}
