/*
 * This is the last guide step, where the user can type a short signature capped at
 * MAX_SIGNATURE_LENGTH characters. Confirm starts dimmed and disabled. It is enabled by a stored
 * signature found in initView, or by non-empty typed text. On confirm, blank or unchanged text
 * skips the server and posts NewerGuideFinishedEvent(true), which closes the guide in
 * NewerGuideActivity. Other text goes through updateSignature, which posts the same event only
 * after a successful save.
 */
package com.fennedex.main.ui.guide;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.R;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.exception.ApiException;

/**
 * @Desc 添加内心对白
 */
public class InitSignatureFragment extends Fragment {
    /**
     * The limit is checked against Editable.length(), which counts UTF-16 chars.
     */
    private static final int MAX_SIGNATURE_LENGTH = 30;
    private TextView mConfirm;
    private EditText mEditContent;
    /**
     * This holds the stored signature, used to skip a request when the text is unchanged.
     */
    private String mBeforeSignature;

    public static InitSignatureFragment newInstance() {
        return new InitSignatureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_signature, container, false);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        mConfirm = view.findViewById(R.id.tv_confirm);
        mConfirm.getBackground().setAlpha(128);
        mConfirm.setEnabled(false);
        mEditContent = view.findViewById(R.id.edit_content);

        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSignature())) {
            mBeforeSignature = userInfo.getSignature();
            mEditContent.setText(userInfo.getSignature());
            mConfirm.getBackground().setAlpha(255);
            mConfirm.setEnabled(true);
        }
    }

    private void initListener() {
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing inside afterTextChanged triggers the watcher again. After truncation the
                // length equals the limit, so this branch does not run twice. For example, pasting
                // 35 chars deletes 30..35 and leaves 30.
                if (editable.length() > MAX_SIGNATURE_LENGTH) {
                    AppUtils.showToast(getContext(), "不能再输入了哦", MToastConfig.MToastGravity.CENTRE);
                    editable.delete(MAX_SIGNATURE_LENGTH, editable.length());
                    // setText moves the cursor back, so setSelection then places it at the end of
                    // the cut text.
                    mEditContent.setText(editable);
                    mEditContent.setSelection(editable.length());
                }
                // Once enabled, the button stays enabled even if the text is cleared later; the
                // click handler then treats blank text as a skip.
                if (!TextUtils.isEmpty(editable)) {
                    mConfirm.getBackground().setAlpha(255);
                    mConfirm.setEnabled(true);
                }
            }
        });
        // Focus lands on the editor at setup so the user can type right away.
        mEditContent.requestFocus();

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only text count as blank and drops spaces at the edges
                // before comparing or saving.
                String signature = mEditContent.getText().toString().trim();
                if (TextUtils.isEmpty(signature) || TextUtils.equals(mBeforeSignature, signature)) {
                    new NewerGuideFinishedEvent(true).post();
                } else {
                    updateSignature(mEditContent.getText().toString().trim());
                }
            }
        });
    }

    private void updateSignature(String signature) {
        AppClient.getService(UserService.class)
                .updateSignature(signature)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure no event is posted, so the user stays on this page and can
                        // confirm again.
                        AppUtils.showStatusDialog(getContext(), false, "内心独白保存失败");
                    }

                    @Override
                    public void onSuccess(UpdateBean result, int what) {
                        new NewerGuideFinishedEvent(true).post();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is cleared with the view; initView sets it again only if the user info has a
        // signature.
        mBeforeSignature = null;
    }
}
