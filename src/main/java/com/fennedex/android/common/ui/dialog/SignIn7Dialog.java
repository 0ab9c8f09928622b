/*
 * Shows a seven-day sign-in dialog that loads the sign-in config on creation, flattens it into one
 * card per day and keeps only the first seven. The nested SignInItemAdapter draws each card and
 * marks days up to mKeepDays as signed, while its span lookup lets a four-column grid give day 7 a
 * double-width cell. The button either signs in or, once mSigned is true, dismisses the dialog. A
 * sign-in reply updates the labels and kept-day count on the existing cards and posts a sticky
 * UserSignInEvent.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.SignInBean;
import com.fennedex.android.common.api.bean.user.SignInConfigBean;
import com.fennedex.android.common.api.bean.user.mine.SignInItemBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.databinding.CommonLayoutDialogSignIn7Binding;
import com.fennedex.android.common.event.user.UserSignInEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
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
public class SignIn7Dialog extends Dialog {

    private final CommonLayoutDialogSignIn7Binding mBinding;

    private SignInItemAdapter mAdapter;

    /**
     * Taken from each server reply; while it is false, the button sends a sign-in request.
     */
    private boolean mSigned;

    public SignIn7Dialog(@NonNull Context context) {
        this(context, R.style.common_custom_dialog);
    }

    public SignIn7Dialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mBinding = CommonLayoutDialogSignIn7Binding.inflate(LayoutInflater.from(context));
        // initView also starts the config request, so loading begins as soon as the dialog is
        // constructed.
        initView();
    }

    private void initView() {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);

        int screenWidth = AppUtils.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = screenWidth - AppUtils.getDimens(getContext(), R.dimen.comm_margin_size_30);
        getWindow().setAttributes(layoutParams);

        // Must be set before the adapter is attached, because onAttachedToRecyclerView only
        // installs the span lookup when it finds a GridLayoutManager.
        mBinding.rvSignConfig.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Starts with zero kept days, so no card is marked until a reply supplies the count.
        mAdapter = new SignInItemAdapter(0);
        mBinding.rvSignConfig.setAdapter(mAdapter);
        mBinding.tvSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSigned) {
                    dismiss();
                    return;
                }
                signIn();
            }
        });
        mBinding.tvSignBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        getSignInConfig();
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
                        // Only the labels and keepDays change here; the cards from the config load
                        // stay in place.
                        updateView(bean);
                        new UserSignInEvent().postSticky();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure nothing in the dialog changes, so the button still offers
                        // sign-in.
                        AppUtils.showToast(getContext(), "网络繁忙，请重试~");

                    }
                });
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
                        AppUtils.showToast(getContext(), "网络繁忙，请重试~");
                    }
                });
    }

    private void updateView(SignInBean bean) {
        mSigned = bean.isSigned();
        mBinding.tvTitle.setText(bean.getTitle());
        mBinding.tvSubtitle.setText(bean.getSubtitle());
        mBinding.tvSignBtn.setText(bean.getBtn());

        mAdapter.setKeepDays(bean.getKeepDays());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the card list from the config and sets mSigned, which decides what the button does.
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
     * Lists days 1..period, using the server item for a day when present and otherwise a default
     * card with defaultIc and a desc of "+" plus defaultReward, e.g. "+10". Day values must be
     * unique, because Collectors.toMap throws IllegalStateException on a repeated key.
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
        // Only days 1 to 7 are shown; the period must be at least 7, or subList throws
        // IndexOutOfBoundsException. The returned list is a view backed by result.
        return result.subList(0, 7);
    }


    /**
     * Binds one sign-in day per cell with the common_layout_dialog_sign_in_7_item layout;
     * mKeepDays is the count of signed days and decides which cells show the signed mark.
     */
    public static class SignInItemAdapter extends BaseQuickAdapter<SignInItemBean, BaseViewHolder> {

        private int mKeepDays;

        public SignInItemAdapter(int keepDays) {
            super(R.layout.common_layout_dialog_sign_in_7_item);
            this.mKeepDays = keepDays;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SignInItemBean item) {
            if (item == null) {
                return;
            }
            // The label reads "第N天", with N the item's day number.
            holder.setText(R.id.tv_days, String.format("第%s天", item.getDay()));
            holder.setText(R.id.tv_reward, item.getDesc());
            ImageLoaderKit.loadImage((ImageView) holder.getView(R.id.iv_icon), item.getIc());
            // A day is marked when it is at or below the kept-day count, e.g. mKeepDays 3 marks
            // days 1 to 3 and leaves 4 to 7 unmarked.
            if (item.getDay() <= mKeepDays) {
                holder.setVisible(R.id.iv_signed, true);
            } else {
                holder.setVisible(R.id.iv_signed, false);
            }
        }


        /**
         * Redraws every card, since each cell's mark depends on this count.
         */
        public void setKeepDays(int keepDays) {
            this.mKeepDays = keepDays;
            super.notifyDataSetChanged();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Other layout managers keep their default span of one per item.
            if (manager instanceof GridLayoutManager) {
                ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        SignInItemBean signInItemBean = getData().get(position);
                        if (signInItemBean.getDay() <= 6) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                });
            }
        }
    }
}
