/*
 * A title bar, built on ConstraintLayout, that inflates its own layout through data binding. It
 * exposes setters for the message text, the button text and the button's click listener. All three
 * constructors chain into the three-argument one, so initView runs exactly once whichever one the
 * layout inflater picks.
 */
package com.fennedex.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonPersonAuthenticationTitleBinding;

public class PersonAuthenticationTitle extends ConstraintLayout {
    private CommonPersonAuthenticationTitleBinding mBinding;

    public PersonAuthenticationTitle(Context context) {
        this(context, null);
    }

    public PersonAuthenticationTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonAuthenticationTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // With attachToParent set to true, the inflated layout root is added as a child of this
        // view. The binding is ready before any setter can be called.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_person_authentication_title, this, true);
    }

    public void setButtonText(String text) {
        mBinding.settings.setText(text);
    }

    public void setMessageText(String text) {
        mBinding.content.setText(text);
    }

    public void setPersonAuthenticationButtonClickListener(View.OnClickListener listener) {
        mBinding.settings.setOnClickListener(listener);
    }

    /**
     * This callback type receives a View visibility constant such as VISIBLE or GONE.
     */
    public interface OnTitleVisibilityChangedListener {
        void onTitleVisibilityChanged(int visibility);
    }
}
