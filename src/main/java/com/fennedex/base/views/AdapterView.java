/*
 * Builds a compound view that inflates a data-bound layout with an optional icon and a text label,
 * and styles both from XML attributes once, in the constructor. It also acts as a checkable item.
 * Checked state lives in one boolean. Changing it marks every direct child selected or unselected,
 * refreshes drawable state and notifies a registered listener. Clicks toggle the state only after
 * setOnCheckedChangeListener has installed the click handler, and the static setDescription
 * forwards to setIconDescription.
 */
package com.fennedex.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fennedex.android.base.R;
import com.fennedex.android.base.databinding.AdapterViewLayoutBinding;

@Deprecated
public class AdapterView extends ConstraintLayout implements Checkable {

    /**
     * Holds the inflated icon and content views; it is assigned in init before any other member
     * uses it.
     */
    private AdapterViewLayoutBinding mBinding;

    /**
     * Current checked state, false at construction and changed only through setChecked.
     */
    private boolean mChecked;
    /**
     * Receives change notifications; the button argument passed to it is always null.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public AdapterView(Context context) {
        this(context, null);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this view during inflation means the binding's views exist before the
        // attributes below are applied to them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_view_layout, this, true);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdapterView);

        String iconDescription = a.getString(R.styleable.AdapterView_icon_description);
        // A missing width or height falls back to WRAP_CONTENT (-2), which the int cast keeps
        // unchanged, so the icon wraps its drawable; given dimensions arrive already converted to
        // pixels.
        int iconWidth = (int) a.getDimension(R.styleable.AdapterView_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int iconHeight = (int) a.getDimension(R.styleable.AdapterView_icon_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The default of 10 is in pixels, not sp, because the size is later applied with
        // COMPLEX_UNIT_PX.
        int iconTextSize = (int) a.getDimension(R.styleable.AdapterView_icon_text_size, 10);
        int iconMarginStart = (int) a.getDimension(R.styleable.AdapterView_icon_margin_end, 0);
        int iconTextColor = a.getColor(R.styleable.AdapterView_icon_text_color, getResources().getColor(R.color.white));
        Drawable drawable = a.getDrawable(R.styleable.AdapterView_icon_drawable);

        // Every attribute is read into locals first because the TypedArray must not be used after
        // recycle.
        a.recycle();

        // Icon visibility and size change only when a drawable is given; otherwise the icon keeps
        // the state defined in the layout.
        if (null != drawable) {
            mBinding.icon.setVisibility(View.VISIBLE);

            LayoutParams layoutParams = (LayoutParams) mBinding.icon.getLayoutParams();
            layoutParams.height = iconHeight;
            layoutParams.width = iconWidth;
            mBinding.icon.setLayoutParams(layoutParams);

            mBinding.icon.setImageDrawable(drawable);
        }

        // A zero or negative value leaves the content's layout margin untouched.
        if (iconMarginStart > 0) {
            LayoutParams layoutParams = (LayoutParams) mBinding.content.getLayoutParams();
            layoutParams.setMarginStart(iconMarginStart);
            mBinding.content.setLayoutParams(layoutParams);
        }

        mBinding.content.setText(iconDescription);
        mBinding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize);
        mBinding.content.setTextColor(iconTextColor);
    }

    public void setIconDescription(String iconDescription) {
        mBinding.content.setText(iconDescription);
    }

    public CharSequence getIconDescription() {
        return mBinding.content.getText();
    }

    public static void setDescription(AdapterView adapterView, String description) {
        adapterView.setIconDescription(description);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing, so the listener fires only on real changes.
        if (mChecked != checked) {
            mChecked = checked;

            // Selection is mirrored onto direct children so their selector drawables can reflect
            // the checked state.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                view.setSelected(checked);
            }

            refreshDrawableState();


            if (mOnCheckedChangeListener != null)
                mOnCheckedChangeListener.onCheckedChanged(null, mChecked);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
        // Click-to-toggle is wired only here, so without a registered listener clicks never
        // toggle; each call replaces the previous click handler.
        mBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterView.this.toggle();
            }
        });
    }


}
