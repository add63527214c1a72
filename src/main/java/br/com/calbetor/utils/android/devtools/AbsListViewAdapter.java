/*
 * Adapts a caller-supplied list for Android list widgets, handing each row to a
 * ViewGetterAbsListViewAdapter callback along with its item. The list is kept by reference, not
 * copied, so changes made to it elsewhere appear after the next notifyDataSetChanged. addItem and
 * removeItem change it under its own lock and then notify, and every read treats a null or empty
 * list as having no rows.
 */
package br.com.calbetor.utils.android.devtools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.calbetor.utils.java.ListUtils;
import br.com.calbetor.utils.java.StringUtils;

import java.io.Serializable;
import java.util.List;

public class AbsListViewAdapter<T> extends BaseAdapter implements Serializable {

    		private static final long serialVersionUID = 5986662614736135506L;

    		protected List<T> list;
            protected ViewGetterAbsListViewAdapter viewGetter;

    		public interface ViewGetterAbsListViewAdapter extends Serializable
    		{
    			public View getView(int position, View convertView, ViewGroup parent, Object item);
    		}

            public AbsListViewAdapter(List<T> list, ViewGetterAbsListViewAdapter viewGetter)
           {
                this.list = list;
                this.viewGetter = viewGetter;
            }

            @Override
            public int getCount() {
                return ListUtils.isNotEmpty(list) ? list.size() : 0;
            }

            @Override
            public T getItem(int position) {
                return ListUtils.isNotEmpty(list) ? list.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                // Ids are positions, so after removeItem each later item's id drops by one.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
           {
                // Returns null instead of a view when no getter was given or the list is null or
                // empty.
                return viewGetter != null && ListUtils.isNotEmpty(list) ? viewGetter.getView(position, convertView, parent, getItem(position)) : null;
    		 }

           public void addItem(T item)
           {
               if(this.list != null)
               {
                   // Adding and notifying under the list's lock keeps other code that synchronizes
                   // on the same list from changing it between the two steps.
                   synchronized (this.list) {
                       this.list.add(item);
                       notifyDataSetChanged();
                   }
               }
           }

           public void removeItem(int position)
           {
               if(this.list != null)
               {
                   synchronized (this.list) {
                       this.list.remove(position);
                       notifyDataSetChanged();
                   }
               }
           }

            /**
             * A null TextView is skipped, and text that StringUtils.isNotEmpty rejects is shown as
             * an empty string.
             */
            public static void setText(TextView textV, String text) {
                if (textV != null)
                    textV.setText(!StringUtils.isNotEmpty(text) ? "" : text);
            }
}
