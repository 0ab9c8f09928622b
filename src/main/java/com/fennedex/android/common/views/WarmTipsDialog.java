/*
 * Shows a two-button confirmation dialog built from the common_layout_dialog_wram_tips layout with
 * the given theme. The yes button calls the registered OnYesClickListener, if any, and then closes
 * the dialog. The no button only closes it. Touching outside the dialog does not close it.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennedex.android.common.R;

public class WarmTipsDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private TextView mTvYes;
    private TextView mTvNo;
    private TextView mTvOk;
    private OnYesClickListener onYesClickListener;

    public WarmTipsDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;

        init();


    }

    private void init() {
        setContentView(R.layout.common_layout_dialog_wram_tips);

        setCanceledOnTouchOutside(false); // 外部点击不取消

        mTvYes = findViewById(R.id.tv_yes);
        mTvNo = findViewById(R.id.tv_no);

        mTvYes.setOnClickListener(this);
        mTvNo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        if (id == R.id.tv_yes) {
            if (onYesClickListener != null)
                onYesClickListener.onYesClick(v);
            dismiss();
        }
        if (id == R.id.tv_no) {
            dismiss();
        }

    }

    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public interface OnYesClickListener {
        void onYesClick(View view);
    }
}
