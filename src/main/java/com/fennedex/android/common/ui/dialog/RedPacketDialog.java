/*
 * Shows a red-packet dialog that starts closed, with an open button, and reveals the title,
 * amount, unit and hint once opened. initView must be called after construction to fill in the
 * texts. With animation off, initView opens the packet at once; with it on, clicking the open
 * button spins the button and the reveal happens when the spin ends. Touching outside dismisses
 * only after the packet is open, and the close icon refreshes user info before dismissing.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RotateAnimationZ;

public class RedPacketDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout mRlBg;
    private TextView mTvTitle;
    private TextView mTvNum;
    private TextView mTvUnit;
    private TextView mTvHint;
    private ImageView mIvClose;
    private ImageView mBtnOpen;
    /**
     * Set in initView; decides whether the open button spins before the reveal.
     */
    private boolean mAnimation;

    public RedPacketDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RedPacketDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    /**
     * Views are looked up right after setContentView; initView and onClick rely on them being
     * found in this layout.
     */
    private void init() {
        setContentView(R.layout.common_layout_dialog_red_packet);
        // Outside touches are blocked until the packet has been opened.
        setCanceledOnTouchOutside(false);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvUnit = (TextView) findViewById(R.id.tv_unit);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mBtnOpen = (ImageView) findViewById(R.id.btn_open);
        mRlBg = (RelativeLayout) findViewById(R.id.rl_bg);

        mBtnOpen.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    public RedPacketDialog initView(String title, String num, String unit, String hint, boolean animation) {
        mTvTitle.setText(title);
        mTvNum.setText(num);
        mTvUnit.setText(unit);
        mTvHint.setText(hint);
        mAnimation = animation;

        // Without animation the packet is shown already opened, reaching the same end state as the
        // animation end and the non-animated click.
        if (!animation) {
            setCanceledOnTouchOutside(true);
            mRlBg.setBackground(AppUtils.getDrawablebyResource(mContext, R.mipmap.bg_red_packet_open));
            mBtnOpen.setVisibility(View.INVISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvNum.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.VISIBLE);
            mTvHint.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // The refresh runs only from the close icon, not when an outside touch dismisses the
            // dialog.
            AppKit.getUserInfoProvider().getUserInfoAndRefresh();
            dismiss();
        } else if (id == R.id.btn_open) {
            // One-second rotation on the open button with the forward flag and direction 1; the
            // reveal waits for onAnimationEnd.
            RotateAnimationZ animation = new RotateAnimationZ();
            animation.isZhengfangxiang = true;
            animation.direction = 1;
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setCanceledOnTouchOutside(true);
                    mRlBg.setBackground(AppUtils.getDrawablebyResource(mContext, R.mipmap.bg_red_packet_open));
                    mBtnOpen.setVisibility(View.INVISIBLE);
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvUnit.setVisibility(View.VISIBLE);
                    mTvHint.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The spin runs only if initView enabled animation; otherwise the packet opens
            // immediately.
            if (mAnimation) {
                mBtnOpen.startAnimation(animation);
            } else {
                setCanceledOnTouchOutside(true);
                mRlBg.setBackground(AppUtils.getDrawablebyResource(mContext, R.mipmap.bg_red_packet_open));
                mBtnOpen.setVisibility(View.INVISIBLE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvNum.setVisibility(View.VISIBLE);
                mTvUnit.setVisibility(View.VISIBLE);
                mTvHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
