/*
 * List adapter that binds each CommonCard to a data-bound card layout and wires two taps. Tapping
 * the action button posts the card's uid to the break-the-ice endpoint; tapping the row calls the
 * empty onItemClicked hook. Each binding is created once per holder and fetched again in convert.
 */
package com.fennedex.home.common.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.home.common.bean.CommonCard;
import com.fennedex.home.databinding.HomeCommonItemCardViewBinding;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    //初始化布局
    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches the data binding to the item view so convert can get it from the holder;
        // convert returns early when the holder has none.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        HomeCommonItemCardViewBinding binding = (HomeCommonItemCardViewBinding) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }

        // Items must be CommonCard instances, because any other BaseCustomViewModel subtype fails
        // this cast.
        final CommonCard card = (CommonCard) baseCustomViewModel;

        // Selection is set on every bind because recycled holders would otherwise keep the
        // previous card's state.
        if (card.isGift() == true) {
            binding.btnAction.setSelected(true);
        } else {
            binding.btnAction.setSelected(false);
        }

        // 搭讪
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is installed on every bind, so the request always uses the uid of
                // the card now shown in the row.
                EasyHttp.post("/im/msg/sendBreakTheIce")
                        .params("uid", card.getUid())
                        .cacheKey(this.getClass().getSimpleName())
                        .execute(new SimpleCallBack<String>() {

                            @Override
                            public void onError(ApiException e) {
                                // A failed request only shows a toast and leaves both the button
                                // and the gift flag unchanged.
                                ToastUtil.show(CommonAdapter.this.getContext(), "搭讪失败");
                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject retObject = new JSONObject(response);
                                    // A missing code or msg falls back to an empty string, so a
                                    // reply without a code never marks the card.
                                    String code = retObject.optString("code", "");
                                    String message = retObject.optString("msg", "");

                                    ToastUtil.show(CommonAdapter.this.getContext(), message);
                                    // Only a successful reply marks the card; the message shows either way.
                                    if ("0000".equals(code)) {
                                        binding.btnAction.setSelected(true);
                                        card.setGift(true);
                                    }

                                } catch (JSONException e) {
                                    // Malformed JSON is only logged; no toast appears and the card
                                    // stays unmarked.
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(card);
            }
        });
        binding.ivRealperson.setVisibility(card.isAuthentication() ? View.VISIBLE : View.GONE);
        // The VIP badge is hidden only for the exact string "0"; any other value shows it.
        binding.ivVip.setVisibility("0".equals(card.getVip()) ? View.GONE : View.VISIBLE);
        // Setting the card fills the avatar, nickname, signature and description.
        // executePendingBindings applies them at once, so a recycled row does not show stale text.
        binding.setViewModel(card);
        binding.executePendingBindings();
    }

    protected void onItemClicked(CommonCard card) {
    }

    protected boolean shouldHideFollow() {
        return false;
    }
}
