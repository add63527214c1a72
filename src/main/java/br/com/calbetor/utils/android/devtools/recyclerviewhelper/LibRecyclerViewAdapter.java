/*
 * Drives a RecyclerView from an ArrayList, with a ViewGetterRecyclerViewAdapter supplying layout
 * ids, view types, holders, binding, error handling and item matching. Creating a holder inflates
 * the layout for its view type and hands the holder a callback that reads the adapter's current
 * list, after which initViews runs. Filtering goes through the private LibFilter, which keeps its
 * own copy of the items, and its results overwrite the adapter's list in place. setListAndNotify
 * swaps the list and refreshes that copy, so a later filter pass does not bring back the old
 * items.
 */
package br.com.calbetor.utils.android.devtools.recyclerviewhelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.viewcontroller.ProjectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LibRecyclerViewAdapter<ILT, VH extends LibRecyclerViewHolder>
		extends RecyclerView.Adapter<VH>
		implements Serializable, Filterable {

	private static final long serialVersionUID = 5986662614736135506L;

	private ArrayList<ILT> list;
	private ViewGetterRecyclerViewAdapter<ILT, VH> viewGetter;
	private LibFilter<ILT, VH> filter;

	public interface OnGetUpdatedList <ILT> extends Serializable {
		ArrayList<ILT> getList();
	}

	/**
	 * Transient, so it is not written when the adapter is serialized and is null after
	 * deserialization, yet onCreateViewHolder needs it to inflate layouts.
	 */
	private transient ProjectActivity activity;

	public abstract static class ViewGetterRecyclerViewAdapter<ILT, VH extends LibRecyclerViewHolder>
	   		implements Serializable
	{
		public abstract VH getViewHolder(View convertView, OnGetUpdatedList<ILT> updatedListCallback, int viewType);
		public abstract void onBindViewHolder(VH holder, int position, ArrayList<ILT> list) throws Exception;
		public int getViewType(ArrayList<ILT> list, int position) {
			return 0;
		}
		public abstract int getAdapterLayoutId(int viewType);
		public void onError(Exception exception){}

		public LibFilter getFilter () {
			return null;
		}

		public boolean isMatch (final ILT item, final CharSequence query) {
			return true;
		}
	}

	public LibRecyclerViewAdapter(
			ProjectActivity activity,
			ArrayList<ILT> list,
			ViewGetterRecyclerViewAdapter<ILT, VH> viewGetterRecyclerViewAdapter
	)
	{
		this.activity = activity;
		this.list = list;
		this.viewGetter = viewGetterRecyclerViewAdapter;
		this.filter = new LibFilter<>(this, this.list);
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType)
   	{
		int id = viewGetter.getAdapterLayoutId(viewType);
		// attachToRoot is false because RecyclerView attaches the holder's view itself. The
		// callback reads the list field when it is called, so it sees a list set later by
		// setListAndNotify.
		VH vh = viewGetter.getViewHolder(
				LayoutInflater.from(activity).inflate(id, parent, false),
				new OnGetUpdatedList<ILT>() {
					@Override
					public ArrayList<ILT> getList() {
						return list;
					}
				},
				viewType
		);
		vh.initViews(vh.getConvertView());
		return vh;
	}

	@Override
	public int getItemViewType(int position) {
		return viewGetter.getViewType(list, position);
	}

	@Override
	public void onBindViewHolder(VH holder, int position)
   	{
		try {
			// Any exception from binding goes to onError, which does nothing by default, so a
			// failing row does not crash the list.
			viewGetter.onBindViewHolder(holder, position, list);
		} catch (Exception e) {
			viewGetter.onError(e);
		}
	}

	@Override
	public int getItemCount() {
		return ListUtils.isNotEmpty(list) ? list.size() : 0;
	}

	@Override
	public Filter getFilter () {
		return filter;
	}

	public void setListAndNotify(ArrayList<ILT> list) {
		this.list = list;

		if (getFilter() != null && getFilter() instanceof LibFilter) {
			((LibFilter) getFilter()).setOriginalList(list);
		}
		notifyDataSetChanged();
	}

	public ArrayList<ILT> getList ()
	{
		return list;
	}

	private boolean isMatch (final ILT item, final CharSequence query) {
		return viewGetter.isMatch(item ,query);
	}

	/**
	 * Classe customizada de {@link Filter}. <br>Muito util quando ha objetos na lista
	 * e seus valores sao bagunçados em que causa o filtrar da lista
 	 */
	private static class LibFilter<ILT, VH extends LibRecyclerViewHolder> extends Filter
			implements Serializable
	{
		private List<ILT> originalList;
		private List<ILT> filteredList;
		private final LibRecyclerViewAdapter<ILT, VH> adapter;

		void setOriginalList(List<ILT> list)
		{
			// This is a separate copy, so clearing and refilling the adapter's list in
			// publishResults does not shrink the set that the next pass filters.
			originalList = list != null ? new LinkedList<>(list) : new LinkedList<>();
			filteredList = new ArrayList<>();
		}

		private LibFilter(LibRecyclerViewAdapter<ILT, VH> r, List<ILT> list) {
			adapter = r;
			setOriginalList(list);
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint)
		{
			final List<ILT> filteredList = new ArrayList<>();
			final FilterResults results = new FilterResults();

			if (constraint == null || constraint.length() == 0) {
				filteredList.addAll(originalList);
			}
			else
			{
				// The constraint is lower-cased and trimmed before it reaches isMatch, so "  Ab "
				// arrives as "ab". A null or empty constraint keeps every item.
				final String filterPattern = constraint.toString().toLowerCase().trim();
				for (final ILT item : originalList)
				{
					if (adapter.isMatch(item, filterPattern)) {
						filteredList.add(item);
					}
				}
			}
			results.values = filteredList;
			results.count = filteredList.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
			// Runs on the UI thread after performFiltering finishes on a worker thread. The cast
			// holds because performFiltering stores an ArrayList in both branches.
			adapter.getList().clear();
			adapter.getList().addAll((ArrayList<ILT>)results.values);
			adapter.notifyDataSetChanged();
		}
	}
}
