/*
 * Asks the user to rate the app, with a button that opens the app market, one that opens the
 * feedback page, and a close icon. The layout is inflated in the constructor and set with a width
 * of the screen minus a margin dimension, and views are found there too, so the text setters can
 * be chained right after creation. Each of the three controls closes the dialog.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;

/**
 * 好评评价弹窗
 */
public class MarketRatingDialog extends Dialog {

    private static final int THEME_RES_ID = R.style.common_custom_dialog;

    // 弹窗对象和View对象
    private Activity mActivity;
    private View mView;

    private TextView mTitle;
    private TextView mPositive;
    private TextView mNegative;
    private ImageView mClose;
    private ImageView mIcon;

    public MarketRatingDialog(Activity activity) {
        super(activity, THEME_RES_ID);
        // 初始化参数
        mActivity = activity;
        // Inflated without a parent, so the LayoutParams given to setContentView decide its size.
        mView = LayoutInflater.from(activity).inflate(R.layout.common_dialog_market_rating, null);

        // 设置dialog的缺省大小
        init();
    }

    private void init() {
        setContentView(mView, new ViewGroup.LayoutParams(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        setCanceledOnTouchOutside(false);

        mTitle = findViewById(R.id.tv_title);
        mPositive = findViewById(R.id.tv_positive);
        mNegative = findViewById(R.id.tv_negative);
        mClose = findViewById(R.id.iv_close);
        mIcon = findViewById(R.id.iv_icon);
        mPositive.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Opens the market before dismissing; the negative button below dismisses first and then
        // opens feedback.
        mPositive.setOnClickListener(view -> {

            // 跳转应用市场
            AppUtils.goToMarket(mActivity);

            dismiss();
        });

        mNegative.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mNegative.setOnClickListener(view -> {

            dismiss();

            // 跳转吐槽页面
            RouterUtils.startPageFeedback(mActivity);
        });

        mClose.setOnClickListener(view -> {

            // 退出弹窗
            dismiss();
        });
    }

    /**
     * 获取对话框的宽度
     */
    private int getDialogWidth() {

        // Screen width minus a fixed margin dimension, giving equal room for the dialog to sit
        // inside the screen edges.
        return AppUtils.getScreenWidth(mActivity) - AppUtils.getDimens(getContext(), R.dimen.comm_margin_size_80);
    }

    /**
     * Empty or null text is ignored, keeping whatever the layout supplies; the two button setters
     * follow the same rule.
     */
    public MarketRatingDialog setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        return this;
    }

    public MarketRatingDialog setPositiveButton(String text) {
        if (!StringUtils.isEmpty(text)) {
            mPositive.setText(text);
        }
        return this;
    }

    public MarketRatingDialog setNegativeButton(String text) {
        if (!StringUtils.isEmpty(text)) {
            mNegative.setText(text);
        }
        return this;
    }

}
