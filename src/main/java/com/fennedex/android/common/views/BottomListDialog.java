/*
 * Shows a list of strings in a dialog pinned to the bottom of the screen, with a cancel button
 * that only closes it. The constructor builds the layout, window size, divider and adapter. The
 * setters then fill or edit the rows and return the dialog so calls can be chained. Tapping a row
 * closes the dialog first and then passes the row's position and text to the listener. The
 * listener is read at tap time, so it can be set before or after the dialog is shown.
 */
package com.fennedex.android.common.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomListDialog extends Dialog {

    /**
     * Owns the rows shown in the list. Every setter below edits this adapter, so changes show
     * while the dialog is open too.
     */
    private final BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private OnItemClickListener mListener;

    public BottomListDialog(Context context) {
        super(context, R.style.common_bottom_dialog);
        setContentView(R.layout.common_dialog_bottom_list);

        // The full-width, content-height, bottom-gravity window is applied only for an Activity
        // that is not finishing. Any other context keeps the window layout from the dialog style.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        // Tapping outside the dialog or pressing back both cancel it, so the item listener is not
        // called in those cases.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RecyclerView list = findViewById(R.id.list);
        // Dividers between rows take their colour from a resource resolved through the given
        // context.
        list.addItemDecoration(new RecyclerItemDecoration(AppUtils.getColor(context, R.color.common_dialog_divider), 1));
        list.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_dialog_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView itemText = helper.getView(R.id.dialog_item_text);
                itemText.setText(item);
            }
        };
        list.setAdapter(mAdapter);

        // The dialog is dismissed before the listener runs, so a listener that opens another
        // dialog does not stack it on this one. The position is 0-based in adapter order, so for
        // rows "A","B" a tap on "B" gives (1, "B").
        mAdapter.setOnItemClickListener((quickAdapter, quickAdapterView, manyTypePos) -> {
            dismiss();
            if (mListener != null)
                mListener.onItemClick(manyTypePos, mAdapter.getItem(manyTypePos));
        });
    }

    /**
     * 设置数据
     * @param data 列表数据
     */
    public BottomListDialog setData(List<String> data) {
        // A null list is ignored and the current rows stay. A non-null list, even an empty one,
        // replaces them.
        if (data != null) mAdapter.setNewData(data);
        return this;
    }

    /**
     * 设置数据
     * @param arrayId 列表数据id
     */
    public BottomListDialog setData(int arrayId) {
        // The string array resource is copied into a growable list, and it replaces the current
        // rows.
        List<String> data = new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(arrayId)));
        mAdapter.setNewData(data);
        return this;
    }

    /**
     * 添加一行
     * @param item 数据
     */
    public BottomListDialog addItem(String item) {
        // Null or empty strings are skipped, so addItem("") leaves the list unchanged.
        if (!TextUtils.isEmpty(item)) mAdapter.addData(item);
        return this;
    }

    /**
     * 设置一行
     * @param position 行数，从 0 开始
     * @param item 数据
     */
    public BottomListDialog setItem(int position, String item) {
        // An empty or null item leaves the row at that position unchanged rather than blanking it.
        if (!TextUtils.isEmpty(item)) {
            mAdapter.setData(position, item);
        }
        return this;
    }

    /**
     * item 点击监听
     * @param listener 监听
     */
    public BottomListDialog setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 点击 item 监听
     */
    public interface OnItemClickListener {
        /**
         * item 监听回调
         * @param position 第几个 item，从 0 开始
         * @param data item 对应的数据
         */
        void onItemClick(int position, String data);
    }
}
