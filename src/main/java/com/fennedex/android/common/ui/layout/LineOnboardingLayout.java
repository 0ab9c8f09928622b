/*
 * Custom ConstraintLayout that inflates an onboarding card with a title, body text, an action
 * button and a close icon. Its setters return the same instance, so callers can configure it in
 * one chained expression. Clicks on the close icon and the button go to optional listeners held in
 * fields. When no close listener has been set, the card hides itself.
 */
package com.fennedex.android.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennedex.android.common.databinding.CommonLineOnboardingLayoutBinding;

/**
 * 自定义线上引导布局
 */

public class LineOnboardingLayout extends ConstraintLayout {

    /**
     * Created in init by every constructor; every setter writes through it.
     */
    private CommonLineOnboardingLayoutBinding mBinding;

    public LineOnboardingLayout(Context context) {
        super(context);
        init();
    }

    public LineOnboardingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineOnboardingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The click lambdas read the listener fields at click time, so listeners set after
     * construction still take effect.
     */
    private void init() {
        mBinding = CommonLineOnboardingLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.ivClose.setOnClickListener(v -> {
            if (mIvCloseClickListener != null) {
                mIvCloseClickListener.onClick(v);
            } else {
                // Without a caller-supplied close listener, this hides the binding's root view.
                // Once a close listener is set, any hiding is left to that listener.
                mBinding.getRoot().setVisibility(GONE);
            }
        });
        mBinding.tvButton.setOnClickListener(v -> {
            // The button does nothing until a listener is set; setting null again restores the
            // no-op.
            if (mTvBtnClickListener != null) {
                mTvBtnClickListener.onClick(v);
            }
        });
    }

    public LineOnboardingLayout setTitle(String text) {
        mBinding.tvTitle.setText(text);
        return this;
    }

    public LineOnboardingLayout setContent(String content) {
        mBinding.tvContent.setText(content);
        return this;
    }

    public LineOnboardingLayout setBtnText(String text) {
        mBinding.tvButton.setText(text);
        return this;
    }

    private View.OnClickListener mTvBtnClickListener;

    public LineOnboardingLayout setBtnClickListener(View.OnClickListener listener) {
        mTvBtnClickListener = listener;
        return this;
    }

    private View.OnClickListener mIvCloseClickListener;

    public LineOnboardingLayout setCloseListener(View.OnClickListener listener) {
        mIvCloseClickListener = listener;
        return this;
    }
}
