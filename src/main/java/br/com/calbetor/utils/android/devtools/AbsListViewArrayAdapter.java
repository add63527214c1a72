package br.com.calbetor.utils.android.devtools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The same list is passed to ArrayAdapter and kept in this.list. Filtering, addItem and removeItem
 * therefore change the list the base adapter reads.
 */
public class AbsListViewArrayAdapter<T> extends ArrayAdapter<T> implements Serializable {

	private static final long serialVersionUID = 3613791292281216545L;

	protected List<T> list;
    protected int resId;
    protected int resIdDropDown;
	protected boolean withDropdownView = false;
    protected DropDownViewGetterAbsListViewArrayAdapter dropDownViewGetter;
    protected ViewGetterAbsListViewArrayAdapter viewGetter;

	/**
	 * Builds row views. isMatch decides which items survive filtering, and it accepts every item
	 * unless overridden.
	 */
	public abstract static class ViewGetterAbsListViewArrayAdapter<T> implements Serializable
	{
        /**
         * @param item item da lista
         * @param query string para ser usada no filtro
         * @return true caso encontrado algum parametro em um item
         */
        public boolean isMatch(final T item, final CharSequence query) {
            return true;
        }

		public abstract View getView(int position, View convertView, ViewGroup parent, T item, int resId);
	}

    /**
     * Builds drop-down rows only when the row view getter does not handle them.
     */
    public abstract static class DropDownViewGetterAbsListViewArrayAdapter<T> implements Serializable
    {
        /**
         * @param item item da lista
         * @param query string para ser usada no filtro
         * @return true caso encontrado algum parametro em um item
         */
        public boolean isMatch(final T item, final CharSequence query) {
            return true;
        }
        public abstract View getDropDownView(int position, View convertView, ViewGroup parent, T item, int resId);
    }
    private LibFilter<T> filter;

    /**
	 * Classe customizada de {@link Filter}. <br>Muito util quando ha objetos na lista
	 * e seus valores sao bagunçados em que causa o filtrar da lista
	 */
	public static class LibFilter<T> extends Filter
	{
        /**
         * originalList is a private copy taken at construction, which addItem and removeItem keep
         * in step. Each filter pass therefore starts from the full set, even after the adapter
         * list holds an earlier result.
         */
        private List<T> originalList;
        private List<T> filteredList;

        void setOriginalList(List<T> list)
        {
            // A null list becomes an empty copy, so filtering never iterates over null.
            originalList = list != null ? new ArrayList<>(list) : new ArrayList<T>();
            filteredList = new ArrayList<>();
        }

	    public LibFilter(AbsListViewArrayAdapter<T> r, List<T> list) {
	    	adapter = r;
            setOriginalList(list);
        }

	    AbsListViewArrayAdapter<T> adapter;

	    @Override
	    protected FilterResults performFiltering(CharSequence constraint) {
	        // A fresh filteredList is made on every run and handed out as results.values.
	        filteredList = new ArrayList<>();
	        final FilterResults results = new FilterResults();

	        // A null or empty query restores every original item.
	        if (constraint == null || constraint.length() == 0) {
	            filteredList.addAll(originalList);
	        } 
	        else 
	        {
	             // The query is lowercased and trimmed before matching, so "Ab " reaches isMatch
	             // as "ab".
	             final String filterPattern = constraint.toString().toLowerCase().trim();
	             for (final T item : originalList) {
	                 // Matching uses the row view getter's isMatch, or the drop-down getter's when
	                 // there is no row view getter.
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
	    protected void publishResults(CharSequence constraint,
	            FilterResults results) {
	        // Replaces the contents of the adapter list in place; the reference is not swapped.
	        adapter.list.clear();
	        adapter.list.addAll((ArrayList<T>)results.values);
	        adapter.notifyDataSetChanged();
	    }
	 }

    /**
     * Row views come from viewGetter. Drop-down rows use dropDownViewGetter with resIdDropDown,
     * unless resIdDropDown is nonzero, in which case viewGetter builds them.
     */
    public AbsListViewArrayAdapter(Context context, List<T> list, int resId, ViewGetterAbsListViewArrayAdapter viewGetter, int resIdDropDown, DropDownViewGetterAbsListViewArrayAdapter dropDownViewGetter)
    {
        super(context, resId, list);
        this.list = list;
        this.resId = resId;
        this.viewGetter =  viewGetter;
        this.resIdDropDown = resIdDropDown;
        this.dropDownViewGetter = dropDownViewGetter;
        filter = new LibFilter<>(this, this.list);
    }

    /**
     * viewGetter stays null here, so rows fall back to the base ArrayAdapter views built from
     * resId.
     */
    public AbsListViewArrayAdapter (Context context, List<T> list, int resId, DropDownViewGetterAbsListViewArrayAdapter viewGetter)
   {
        super(context, resId, list);
        this.list = list;
        this.resId = resId;
        this.dropDownViewGetter =  viewGetter;
        filter = new LibFilter<>(this, this.list);
    }

    /**
     * With withDropdownView true, viewGetter also builds drop-down rows, using resId because
     * resIdDropDown stays 0.
     */
    public AbsListViewArrayAdapter (Context context, List<T> list, int resId, ViewGetterAbsListViewArrayAdapter viewGetter, boolean withDropdownView)
   {
        super(context, resId, list);
        this.list = list;
        this.resId = resId;
        this.viewGetter = viewGetter;
		this.withDropdownView = withDropdownView;
        filter = new LibFilter<>(this, this.list);
    }

    /**
     * A nonzero resIdDropDown makes viewGetter build drop-down rows with that layout.
     */
    public AbsListViewArrayAdapter (Context context, List<T> list, int resId, ViewGetterAbsListViewArrayAdapter viewGetter, int resIdDropDown)
    {
        super(context, resId, list);
        this.list = list;
        this.resId = resId;
        this.viewGetter = viewGetter;
        this.resIdDropDown = resIdDropDown;
        filter = new LibFilter<>(this, this.list);
    }

    @Override
    public int getCount() {
        return ListUtils.isNotEmpty(list) ? list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        T item = null;
        try {
            // Any exception from the lookup, such as a bad position, yields null instead of
            // propagating.
            if (ListUtils.isNotEmpty(list)) item = list.get(position);
        } catch (Exception e) {
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
   {
        // With no view getter or an empty list, the base ArrayAdapter builds the row from resId.
        return viewGetter != null && ListUtils.isNotEmpty(list) ?
                viewGetter.getView(position, convertView, parent, getItem(position), this.resId)
                : super.getView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
		// Order of choice: first viewGetter, when withDropdownView is set or a drop-down layout
		// exists. Then dropDownViewGetter, and otherwise the base adapter. A resIdDropDown of 0
		// makes viewGetter reuse resId.
		return withDropdownView || (resIdDropDown != 0 && viewGetter != null && ListUtils.isNotEmpty(list)) ?
                viewGetter.getView(position, convertView, parent, getItem(position), resIdDropDown == 0 ? this.resId : resIdDropDown)
                : (dropDownViewGetter != null && ListUtils.isNotEmpty(list) ? 
                		dropDownViewGetter.getDropDownView(position, convertView, parent, getItem(position), resIdDropDown)
                		: super.getDropDownView(position, convertView, parent));
    }

   public void addItem(T item)
   {
       if(this.list != null)
       {
           // Locks on the list itself so the add and the notify happen together. A null list makes
           // this a no-op.
           synchronized (this.list) {
               this.list.add(item);
               List<T> original = new ArrayList<>(filter.originalList);
               original.add(item);
               filter.originalList = original;
               notifyDataSetChanged();
           }
       }
   }

    @Override
    public Filter getFilter () {
        return filter != null ? filter : super.getFilter();
    }

    public void removeItem(int position)
   {
        if(this.list != null)
        {
            synchronized (this.list) {
                T removed = this.list.remove(position);
                List<T> original = new ArrayList<>(filter.originalList);
                original.remove(removed);
                filter.originalList = original;
                notifyDataSetChanged();
            }
        }
    }

    public static void setText(TextView textV, String text)
   {
        if (textV != null)
            textV.setText(!StringUtils.isNotEmpty(text) ? "" : text);
    }

    public List<T> getList () {
        return list;
    }

    /**
     * Called by LibFilter for every item. It delegates to the row view getter, or to the
     * drop-down view getter when the adapter was built with that one alone.
     */
    private boolean isMatch (final T item, final CharSequence query) {
        return viewGetter != null ? viewGetter.isMatch(item ,query) : dropDownViewGetter.isMatch(item, query);
    }
}
