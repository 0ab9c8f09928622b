/*
 * Shows a daily sign-in dialog whose grid of day cards is built from a sign-in config request
 * started in the constructor. When the config arrives on the main thread, updateView fills in the
 * title, subtitle, button text and kept-day count, and getFlatItems expands the sparse per-day
 * items into one card per day of the period. The button either dismisses the dialog, once mSigned
 * is true, or calls signIn. That reply refreshes the labels and kept-day count on the cards
 * already loaded and posts a sticky UserSignInEvent.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.adapter.SignInAdapter;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.SignInBean;
import com.fennedex.android.common.api.bean.user.SignInConfigBean;
import com.fennedex.android.common.api.bean.user.mine.SignInItemBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.databinding.CommonLayoutDialogSignIn30Binding;
import com.fennedex.android.common.event.user.UserSignInEvent;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 签到
 */
public class SignIn30Dialog extends Dialog {

    private Activity mActivity;
    private final CommonLayoutDialogSignIn30Binding mBinding;

    private SignInAdapter mAdapter;

    /**
     * Set only from server replies; it stays false until the config arrives, so an early tap on
     * the button starts a sign-in request.
     */
    private boolean mSigned;

    public SignIn30Dialog(@NonNull Activity activity) {
        this(activity, R.style.common_custom_dialog);
        this.mActivity = activity;
    }

    public SignIn30Dialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.mActivity = context;
        // The binding must exist before initView, which makes it the content view; the constructor
        // also starts the config request, so loading begins when the dialog is created, not when
        // it is shown.
        mBinding = CommonLayoutDialogSignIn30Binding.inflate(LayoutInflater.from(context));
        initView();
        initData();
    }

    private void initView() {
        setContentView(mBinding.getRoot());
        // Tapping outside does not close the dialog; the close icon does, and so does the button
        // once the day is signed.
        setCanceledOnTouchOutside(false);

        int screenWidth = AppUtils.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is the screen width less the comm_margin_size_30 dimension, e.g. a 1080 px screen
        // and a 90 px dimension give 990 px.
        layoutParams.width = screenWidth - AppUtils.getDimens(getContext(), R.dimen.comm_margin_size_30);
        getWindow().setAttributes(layoutParams);

        // Six columns, so a 30-day period lays out as five full rows.
        mBinding.rvSignConfig.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false));
        mAdapter = new SignInAdapter(mActivity)
                .setHintHidden(true)
                .setItemClickable(false)
        ;
        mBinding.rvSignConfig.setAdapter(mAdapter);

        mBinding.tvSignBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.tvSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the day is signed, the same button closes the dialog instead of sending
                // another request.
                if (mSigned) {
                    dismiss();
                    return;
                }
                signIn();
            }
        });
        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {
        getSignInConfig();
    }

    /**
     * Replaces the whole card list, unlike the SignInBean overload, which keeps the current cards.
     */
    private void updateView(SignInConfigBean signInConfigBean) {
        mSigned = signInConfigBean.isSigned();
        mBinding.tvTitle.setText(signInConfigBean.getTitle());
        mBinding.tvSubtitle.setText(signInConfigBean.getSubtitle());
        mBinding.tvSignBtn.setText(signInConfigBean.getBtn());

        mAdapter.setKeepDays(signInConfigBean.getKeepDays());
        mAdapter.setNewInstance(getFlatItems(signInConfigBean));
    }

    /**
     * Walks days 1..period and takes the server item for each day or builds a default card. For
     * example, period 30 with items only for days 7 and 30 yields 28 default cards whose desc is
     * "+" followed by defaultReward, such as "+5". Day values must be unique, since
     * Collectors.toMap throws IllegalStateException on a repeated key.
     */
    private List<SignInItemBean> getFlatItems(SignInConfigBean bean) {
        Map<Integer, SignInItemBean> signInItemMap = bean.getItems().stream()
                .collect(Collectors.toMap(SignInItemBean::getDay, Function.identity()));

        List<SignInItemBean> result = new ArrayList<>();

        for (int i = 1; i <= bean.getPeriod(); i++) {
            if (signInItemMap.containsKey(i)) {
                result.add(signInItemMap.get(i));
            } else {
                SignInItemBean dft = new SignInItemBean();
                dft.setDay(i);
                dft.setIc(bean.getDefaultIc());
                dft.setDesc(String.format("+%s", bean.getDefaultReward()));
                result.add(dft);
            }
        }
        return result;
    }

    /**
     * Used after signing in; it updates the text and kept-day count but keeps the loaded cards and
     * only redraws them.
     */
    private void updateView(SignInBean bean) {
        mSigned = bean.isSigned();
        mBinding.tvTitle.setText(bean.getTitle());
        mBinding.tvSubtitle.setText(bean.getSubtitle());
        mBinding.tvSignBtn.setText(bean.getBtn());

        mAdapter.setKeepDays(bean.getKeepDays());
        mAdapter.notifyDataSetChanged();
    }


    private void getSignInConfig() {
        AppClient.getService(UserService.class)
                .getSignInConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<SignInConfigBean>() {
                    @Override
                    protected void onCompleted(SignInConfigBean bean) {

                    }

                    @Override
                    protected void onSuccess(SignInConfigBean response, int httpCode) {
                        updateView(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Leaves the dialog as it was, so the user may close it or tap again.
                        AppUtils.showToast(getContext(), "网络繁忙，请重试~");
                    }
                });
    }

    private void signIn() {
        AppClient.getService(UserService.class)
                .signIn()
                .execute(new ApiCallBack<SignInBean>() {
                    @Override
                    protected void onSuccess(SignInBean response, int httpCode) {
                    }

                    @Override
                    protected void onCompleted(SignInBean bean) {
                        updateView(bean);
                        new UserSignInEvent().postSticky();
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showToast(getContext(), "网络繁忙，请重试~");

                    }
                });
    }

}
