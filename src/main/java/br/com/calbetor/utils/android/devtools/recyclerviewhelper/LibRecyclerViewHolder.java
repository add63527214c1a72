package br.com.calbetor.utils.android.devtools.recyclerviewhelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.calbetor.utils.interfaces.OnItemClickListener;
import br.com.calbetor.viewcontroller.ProjectActivity;

import java.io.Serializable;

/**
 * Esta classe deve ser usada como {@link RecyclerView.ViewHolder} 
 * <br> para exibir itens em um {@link RecyclerView}.
 * 
 * @see LibRecyclerViewAdapter
 * @see OnItemClickListener
 * */
public abstract class LibRecyclerViewHolder extends RecyclerView.ViewHolder implements Serializable,
		View.OnClickListener
{


	private static final long serialVersionUID = 4049343724709701312L;
	protected transient ProjectActivity activity;

	public View getConvertView() {
		return convertView;
	}

	private transient View convertView;
    private final OnItemClickListener onItemClickListener;

    /**
     * Only this constructor stores activity. The three-argument one leaves the field null.
     */
    public LibRecyclerViewHolder(ProjectActivity activity, View convertView) {
		this(activity, convertView, null);
		this.activity = activity;
	}

    public LibRecyclerViewHolder(ProjectActivity activity, View itemView, OnItemClickListener onItemClickListener)
	{
        super(itemView);
        convertView = itemView;
        this.onItemClickListener = onItemClickListener;
        // Click handling is registered through the activity, so activity must not be null.
        activity.setOnClickListener(itemView, this);
	}

    @Override
	public void onClick(View v) 
	{
        // Without a listener, clicks are ignored.
        if (onItemClickListener == null) return;
        int pos = getAdapterPosition();
        // A negative adapter position means the item is not bound, so the click is ignored.
        if (pos < 0) return;
        onItemClickListener.onItemClicked(convertView, pos);
    }
	
	protected abstract void initViews (View convertView);
}
