/*
 * Shows a dialog for editing the avatar. Touching outside the dialog does not close it, and the
 * close icon dismisses it. The caller attaches its own edit action after construction, once the
 * binding exists.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fennedex.android.common.R;
import com.fennedex.android.common.databinding.CommonLayoutDialogEditAvatarBinding;

/**
 * 编辑头像的弹框
 */
public class EditAvatarDialog extends Dialog {
    private Context mContext;

    private CommonLayoutDialogEditAvatarBinding mBinding;

    public EditAvatarDialog(Context context) {
        super(context, R.style.common_custom_dialog);
        mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated with no parent and not attached, so setContentView installs its
        // root. mBinding is set here in the constructor path, so setEditAvatarClickListener is
        // safe to call once the object exists.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.common_layout_dialog_edit_avatar, null, false);
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setEditAvatarClickListener(View.OnClickListener listener) {
        mBinding.editAvatar.setOnClickListener(listener);
    }
}
