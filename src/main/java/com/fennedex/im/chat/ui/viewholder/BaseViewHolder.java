/*
 * Base for list row holders that bind one item of type T at a position; subclasses implement
 * onBindData and read clickListener, which stays null until setClickListener is called.
 */
package com.fennedex.im.chat.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    protected IViewHolderClickListener clickListener;

    public BaseViewHolder(ViewBinding binding) {
        this(binding.getRoot());
    }

    public abstract void onBindData(T data, int pos);

    public void setClickListener(IViewHolderClickListener listener) {
        clickListener = listener;
    }
}
