/*
 * Bottom-sheet panel for choosing and sending a gift. On view creation it hides the bottom bar and
 * fetches the gift config. On success it shows the balance, preselects the first gift of the first
 * group and the last amount, builds the paged gift grid and the amount popup, and wires the
 * controls. The selection lives in a GiftSelectionViewModel scoped to the activity, which
 * GiftAmountAdapter writes to, and it is cleared in onDestroy. The send button passes the gift and
 * amount to the listener given through setOnSendGiftListener, then closes the panel.
 */
package com.fennedex.android.common.gift.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.gift.AppConfigBean;
import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.common.api.gift.GiftService;
import com.fennedex.android.common.databinding.CommonDialogGiftPanelBinding;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.gift.OnSendGiftListener;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CircleNavigator;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import lombok.NonNull;

public class GiftDialog extends BottomSheetDialogFragment {

    private CommonDialogGiftPanelBinding mBinding;
    private PopupWindow mAmountPopup;
    /**
     * Set in showGiftAmountPopup and cleared by the popup's dismiss listener, so it stays in step
     * even when the popup closes on an outside touch.
     */
    private boolean isAmountPopupShowing = false;
    /**
     * Config from the last successful fetch; null until it arrives and after onDestroy.
     */
    private AppConfigBean mData;
    private GiftSelectionViewModel mViewModel;
    /**
     * Optional; without it the send button still validates, but it neither sends nor closes the
     * panel.
     */
    private OnSendGiftListener mOnSendGiftListener;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, which hides clBottom and shows the progress bar.
        this.mBinding = CommonDialogGiftPanelBinding.inflate(inflater, container, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateDialog builds the dialog, which reads the style.
        setStyle(STYLE_NORMAL, R.style.common_bottom_dialog);
        // Scoped to the activity, so the selection outlives this fragment; onDestroy resets it.
        mViewModel = new ViewModelProvider(requireActivity()).get(GiftSelectionViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Once the dialog is shown, the Material sheet container loses its background, so only the
        // panel layout's own background shows.
        dialog.setOnShowListener(it -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) it).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(null);
            }
        });
        return dialog;
    }

    private void init() {
        // The bottom bar stays hidden until the config arrives; updateView shows it.
        mBinding.clBottom.setVisibility(View.GONE);
        fetchGiftConfig();
    }

    private void fetchGiftConfig() {
        // 获取礼物配置信息
        mBinding.pbAnimation.setVisibility(View.VISIBLE);
        AppClient.getService(GiftService.class)
                .getGiftConfig()
                .observeOnMain(true)
                .execute(new SimpleCallBack<AppConfigBean>() {
                    // On failure the message is shown and the dialog closes, since there is
                    // nothing to pick from. An answer that arrives after the panel closed is
                    // dropped.
                    @Override
                    public void onError(ApiException e) {
                        if (getView() == null) return;
                        mBinding.pbAnimation.setVisibility(View.GONE);
                        AppUtils.showToast(requireContext(), e.getMessage(), MToastConfig.MToastGravity.CENTRE);
                        dismiss();
                    }

                    @Override
                    public void onSuccess(AppConfigBean appConfigBean) {
                        if (getView() == null) return;
                        mBinding.pbAnimation.setVisibility(View.GONE);
                        mData = appConfigBean;
                        updateView();
                    }
                });
    }

    private void updateView() {
        // 更新界面显示
        mBinding.clBottom.setVisibility(View.VISIBLE);
        // Coins are formatted through %s, so a value of 120 shows the balance label followed by
        // 120.
        mBinding.tvBalance.setText(String.format("余额：%s", mData.getCoins()));
        // 选中默认礼物
        mViewModel.selectGift(mData.getGiftConfig().get(0).getGiftConfigItems().get(0));
        // 选中默认礼物数量
        mViewModel.selectAmount(mData.getGiftAmountItems().get(mData.getGiftAmountItems().size() - 1));
        // 设置礼物列表内容
        setupGiftPager();
        // 设置礼物数量弹窗
        setupGiftAmountPopup();
        // 控件事件监听
        mBinding.llAmount.setOnClickListener(v -> {
            // The flag decides here, and the popup's dismiss listener keeps it in step.
            if (isAmountPopupShowing) {
                hideGiftAmountPopup();
            } else {
                showGiftAmountPopup();
            }
        });
        // This observer is tied to the view lifecycle and receives the default amount set above as
        // soon as it starts. Each later pick updates the label and closes the popup, and null
        // values are skipped.
        mViewModel.getAmount().observe(getViewLifecycleOwner(), item -> {
            if (item != null) {
                mBinding.tvAmount.setText(String.valueOf(item.getAmount()));
                hideGiftAmountPopup();
            }
        });
        // A press on the outer container first closes an open popup; only with no popup showing
        // does it close the whole panel. Returning true consumes the ACTION_DOWN.
        mBinding.clContainer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mAmountPopup != null && mAmountPopup.isShowing()) {
                    hideGiftAmountPopup();
                } else {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        // Opens the recharge page tagged with the gift-dialog source and no guide position.
        mBinding.llBalance.setOnClickListener(v -> RouterUtils.startPageRecharge(requireContext(),
                IRechargeEntry.SOURCE.GIFT_DIALOG.getCode(), IRechargeEntry.GUIDE_POSITION.NONE.getCode()));
        mBinding.llBalance.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.tvBtn.setOnClickListener(v -> {
            // Both checks read the view model, so an unset gift or amount shows a toast instead of
            // sending.
            GiftConfigItemBean gift = mViewModel.getGift().getValue();
            if (gift == null) {
                AppUtils.showToast(requireContext(), "请选择礼物", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            GiftAmountItemBean amount = mViewModel.getAmount().getValue();
            if (amount == null) {
                AppUtils.showToast(requireContext(), "请选择礼物数量", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            // The panel is dismissed only after a listener has received the gift.
            if (mOnSendGiftListener != null) {
                mOnSendGiftListener.onSendGift(gift, amount);
                dismiss();
            }
        });
        mBinding.tvBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    private void setupGiftPager() {
        // 礼物内容初始化
        GiftGridFragmentAdapter adapter = new GiftGridFragmentAdapter(getChildFragmentManager(),
                mData.getGiftConfig().get(0).getGiftConfigItems(),
                mData.getPageSize());
        CircleNavigator indicator = new CircleNavigator(requireContext());
        // The circle count follows the adapter's page count. Tapping a circle jumps to its page,
        // and ViewPagerHelper.bind keeps the indicator in step with swipes.
        indicator.setCircleCount(adapter.getCount());
        indicator.setFollowTouch(true);
        indicator.setCircleNormalColor(requireContext().getResources().getColor(R.color.common_gray_1e000000, null));
        indicator.setCircleSelectedColor(requireContext().getResources().getColor(R.color.common_red_ff1f63, null));
        indicator.setCircleClickListener(index -> mBinding.vpPager.setCurrentItem(index));
        mBinding.indicator.setNavigator(indicator);
        mBinding.vpPager.setAdapter(adapter);
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vpPager);
    }

    private void setupGiftAmountPopup() {
        // 设置礼物数量初始化
        View popupView = LayoutInflater.from(requireContext()).inflate(R.layout.common_popup_gift_amount, null);
        RecyclerView rvAmount = popupView.findViewById(R.id.rv_amount);
        rvAmount.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvAmount.setAdapter(new GiftAmountAdapter(mData.getGiftAmountItems(), mViewModel));

        // Focusable and touchable outside, so a touch outside dismisses it. The dismiss listener
        // then resets the flag and the arrow.
        mAmountPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mAmountPopup.setOutsideTouchable(true);
        mAmountPopup.setFocusable(true);
        mAmountPopup.setOnDismissListener(() -> {
            isAmountPopupShowing = false;
            mBinding.ivArrow.setRotation(0);
        });
    }

    private void showGiftAmountPopup() {
        if (mAmountPopup == null || mAmountPopup.isShowing()) return;
        // The content is measured without limits first, because its size is needed to place the
        // popup before it is shown.
        mAmountPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mAmountPopup.getContentView().getMeasuredWidth();
        int height = mAmountPopup.getContentView().getMeasuredHeight();

        int[] location = new int[2];
        mBinding.clBottom.getLocationOnScreen(location);

        // Aligns the popup's right edge with clBottom's right edge and its bottom 46dp above
        // clBottom's top. For example, with clBottom at (0, 1800) and 1080 wide, a 300x400 popup
        // and 46dp = 138px, this gives x = 780 and y = 1262.
        int x = location[0] + mBinding.clBottom.getWidth() - width;
        int y = location[1] - height - AppUtils.dip2px(requireContext(), 46);
        mAmountPopup.showAtLocation(mBinding.clBottom, Gravity.NO_GRAVITY, x, y);
        isAmountPopupShowing = true;
        // The arrow turns 180 degrees while the popup is up and goes back to 0 on dismiss.
        mBinding.ivArrow.setRotation(180f);
    }

    private void hideGiftAmountPopup() {
        if (mAmountPopup != null && mAmountPopup.isShowing()) {
            // dismiss fires the popup's listener, which clears the flag and the arrow.
            mAmountPopup.dismiss();
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GiftDialog setOnSendGiftListener(@NonNull OnSendGiftListener listener) {
        mOnSendGiftListener = listener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mData = null;
        // Clears the activity-scoped selection so that a later panel starts without a gift or
        // amount.
        mViewModel.selectGift(null);
        mViewModel.selectAmount(null);
        hideGiftAmountPopup();
    }
}
