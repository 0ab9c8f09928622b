/*
 * Shows a red packet dialog that starts closed and reveals its amount when opened. The
 * constructors run init, which inflates the layout, caches the views and makes this dialog the
 * click listener for the close icon and the open button. A caller then fills the four texts
 * through initView. A tap on open switches the dialog to its opened look, and a tap on close
 * dismisses it.
 */
package com.fennedex.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennedex.base.utils.AppUtils;
import com.fennedex.common.R;

public class RedPacketDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvNum;
    private TextView mTvUnit;
    private TextView mTvHint;
    private ImageView mIvClose;
    private View mBtnOpen;
    private RelativeLayout mRlBg;

    public RedPacketDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RedPacketDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.common_layout_dialog_red_packet);
        // A touch outside the dialog does not dismiss it, so closing needs the close icon or a
        // cancel such as the back key.
        setCanceledOnTouchOutside(false);
        mTvTitle = findViewById(R.id.tv_title);
        mTvNum = findViewById(R.id.tv_num);
        mTvUnit = findViewById(R.id.tv_unit);
        mTvHint = findViewById(R.id.tv_hint);
        mIvClose = findViewById(R.id.iv_close);
        mBtnOpen = findViewById(R.id.btn_open);
        mRlBg = findViewById(R.id.rl_bg);
        // Both clickable views share this one listener, and onClick tells them apart by view id.
        mBtnOpen.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Only the text is set here; these views become visible in onClick when open is tapped.
     * Returning this lets a caller chain show() straight after.
     */
    public RedPacketDialog initView(String title, String num, String unit, String hint) {
        mTvTitle.setText(title);
        mTvNum.setText(num);
        mTvUnit.setText(unit);
        mTvHint.setText(hint);
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.btn_open) {
            // The background image is swapped through AppUtils, and the open button is hidden so
            // the reveal cannot be triggered twice.
            mRlBg.setBackground(AppUtils.getDrawablebyResource(mContext, R.mipmap.bg_red_packet_open));
            mBtnOpen.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvNum.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.VISIBLE);
            mTvHint.setVisibility(View.VISIBLE);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
}
