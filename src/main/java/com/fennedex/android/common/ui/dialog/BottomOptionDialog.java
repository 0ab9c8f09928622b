/*
 * Shows a bottom-anchored sheet with a list of text options and a cancel row, filled through
 * chained builder calls before or after show. The adapter exists from construction, so addItem,
 * setItem and setData can run before onCreate, and initView later attaches that same adapter to
 * the list. Tapping an option dismisses the sheet, then calls that item's own listener, then the
 * dialog-wide listener. Window size, gravity and animation are only applied when the context is an
 * Activity that is not finishing.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonUiDialogBottomOptionBinding;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;

import java.util.List;

import lombok.Data;

public class BottomOptionDialog extends Dialog {

    /**
     * Created with the dialog so items can be added before the view exists; convert binds only the
     * item text into each row.
     */
    private final BaseQuickAdapter<OptionItem, BaseViewHolder> mOptionAdapter = new BaseQuickAdapter<OptionItem, BaseViewHolder>(R.layout.common_ui_dialog_bottom_option_item) {
        @Override
        protected void convert(BaseViewHolder holder, OptionItem item) {
            TextView textView = holder.getView(R.id.tv_option_item_text);
            textView.setText(item.getText());
        }
    };
    private final Context mContext;
    private final CommonUiDialogBottomOptionBinding mBinding;

    /**
     * Dialog-wide listener called after any per-item listener; it may be null, in which case only
     * item listeners run.
     */
    private OnOptionClickListener mOnOptionClickListener;

    public BottomOptionDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mBinding = CommonUiDialogBottomOptionBinding.inflate(LayoutInflater.from(context));
    }

    public BottomOptionDialog(Context context) {
        this(context, R.style.common_bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Runs from onCreate, so it runs once when the dialog is first shown, not in the constructor.
     */
    private void initView() {
        setContentView(mBinding.getRoot());

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBinding.rvOptions.addItemDecoration(new RecyclerItemDecoration(AppUtils.getColor(mContext, R.color.common_dialog_divider), 1));

        mBinding.rvOptions.setLayoutManager(new LinearLayoutManager(mContext));

        mBinding.rvOptions.setAdapter(mOptionAdapter);

        // Order matters: the sheet is dismissed before any callback runs, so a listener that opens
        // another dialog does not stack on top of this one. getItem may return null, and the
        // dialog-wide listener still receives that null item.
        mOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();

            OptionItem optionItem = (OptionItem) adapter.getItem(position);

            if (optionItem != null && optionItem.getOnOptionClickListener() != null) {
                optionItem.getOnOptionClickListener().onOptionClick(view, position, optionItem);
            }

            if (mOnOptionClickListener != null) {
                mOnOptionClickListener.onOptionClick(view, position, optionItem);
            }

        });

        // Layout params are touched only for a live Activity context; for any other context the
        // theme's defaults for size and position stay in effect.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            Window window = getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            lp.gravity = Gravity.BOTTOM;

            lp.windowAnimations = R.style.common_bottom_dialog;

            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * A null list is ignored and keeps the current items; a non-null list replaces them entirely.
     */
    public BottomOptionDialog setData(List<OptionItem> optionItems) {
        if (optionItems != null) {
            mOptionAdapter.setNewInstance(optionItems);
        }
        return this;
    }

    public BottomOptionDialog addItem(OptionItem optionItem) {
        if (optionItem != null) {
            mOptionAdapter.addData(optionItem);
        }
        return this;
    }

    public BottomOptionDialog addItem(int id, String text) {
        return addItem(id, text, null);
    }

    /**
     * Does not check for an existing item with the same id, so repeated calls create duplicate ids
     * that setItem will then update together.
     */
    public BottomOptionDialog addItem(int id, String text, OnOptionClickListener listener) {
        OptionItem optionItem = new OptionItem();

        optionItem.setId(id);
        optionItem.setText(text);
        optionItem.setOnOptionClickListener(listener);

        mOptionAdapter.addData(optionItem);

        return this;
    }

    public BottomOptionDialog setItem(int id, String text) {
        return setItem(id, text, null);
    }

    /**
     * Updates every item whose id matches, not just the first, and replaces its listener even when
     * the new one is null. An id with no match changes nothing.
     */
    public BottomOptionDialog setItem(int id, String text, OnOptionClickListener listener) {
        List<OptionItem> optionItems = mOptionAdapter.getData();

        for (int i = 0; i < optionItems.size(); i++) {
            OptionItem optionItem = optionItems.get(i);
            if (optionItem.getId() == id) {
                optionItem.setText(text);
                optionItem.setOnOptionClickListener(listener);
                mOptionAdapter.setData(i, optionItem);
            }
        }

        return this;
    }

    public BottomOptionDialog setOnOptionClickListener(OnOptionClickListener listener) {
        mOnOptionClickListener = listener;
        return this;
    }

    public interface OnOptionClickListener {
        void onOptionClick(View view, int position, OptionItem optionItem);
    }

    @Data
    public static class OptionItem {

        private int id;
        private String text;
        private OnOptionClickListener onOptionClickListener;
    }
}
