/*
 * Binds one coin recharge option to a list row. The description goes into one text view, and the
 * price, prefixed with the money icon string, goes into another. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2 in a dirty mask guarded by the instance lock. A rebind later runs
 * executeBindings, which takes and clears the mask, then rewrites both texts when either bit is
 * set. No observable fields are tracked, so changes inside the bean reach the row only through a
 * new setViewModel or invalidateAll call.
 */
package com.fennedex.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fennedex.user.BR;
import com.fennedex.user.R;

// 我的金币适配器项
public class ItemMyCoinBindingImpl extends ItemMyCoinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Views that have an id but no binding expression are found by id and stored at these
        // slots of the bindings array; the constructor reads slot 0 as the root and slots 1 and 2
        // as the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_coin, 3); //我的金币图标
        sViewsWithIds.put(R.id.tv_extra, 4); //我的金币额外赠送
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0; //整个根布局

    // variables
    private long mDirtyFlags = -1L; //当前适配器项的状态

    public ItemMyCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four child views, indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMyCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4]);

        //对应的关联变量布局
        mboundView0 = (RelativeLayout) bindings[0];
        // The layout tags are only needed while mapBindings walks the tree, so they are cleared
        // once the views are captured.
        mboundView0.setTag(null);
        //金币数量
        tvCoinNum.setTag(null);
        //金币价格
        tvCoinPrice.setTag(null);
        setRootTag(root);
        // Forces a first bind before any view model is set, so a fresh row shows a null
        // description and the icon string followed by 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending 0x1 bit is dropped; this does no harm
            // because 0x2 alone already rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from either the setter or invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true; //是否设置成功
        if (BR.viewModel == variableId) { //设置视图模型（RechargeOptionsBean）
            setViewModel((com.fennedex.base.bean.RechargeOptionsBean) variable);
        } else {
            // Unknown variable ids are reported as not handled and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    //变量设置器
    @Override
    public void setViewModel(@Nullable com.fennedex.base.bean.RechargeOptionsBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ed so that a pending invalidate bit is kept alongside the view model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    //视图绑定器
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a setter that runs during binding
            // sets a fresh bit and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //当前视图模型
        com.fennedex.base.bean.RechargeOptionsBean viewModel = mViewModel;

        int viewModelPrice = 0; //支付价钱
        String viewModelDesc = null; //充值描述
        //格式化值的变量
        java.lang.String viewModelPriceTextViewAndroidStringCommonMoneyIcon = null;
        // Mask 0x3 covers both bits; a price of 30 gives the icon string followed by 30, while a
        // null view model leaves desc null and price 0.
        if ((dirtyFlags & 0x3L) != 0) { //视图模型有变化

            //充值描述
            if (viewModel != null) {
                viewModelDesc = viewModel.getDesc();
            }

            //支付价钱
            if (viewModel != null) {
                viewModelPrice = viewModel.getPrice();
            }

            //金币价钱
            //money icon
            viewModelPriceTextViewAndroidStringCommonMoneyIcon =
                    tvCoinPrice.getResources().getString(R.string.common_money_icon) + viewModelPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            //设置文本
            androidx.databinding.adapters
                    .TextViewBindingAdapter
                    .setText(this.tvCoinNum, viewModelDesc); //金币数量
            androidx.databinding.adapters
                    .TextViewBindingAdapter
                    .setText(this.tvCoinPrice, viewModelPriceTextViewAndroidStringCommonMoneyIcon); //金币价钱
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so this hook never triggers a rebind.
        return false;
    }
}
