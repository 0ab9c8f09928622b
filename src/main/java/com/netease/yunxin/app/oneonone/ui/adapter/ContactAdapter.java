/*
 * Renders contact rows whose badges depend on the list type fixed at construction. For each
 * ContactBean, convert fills the avatar, nickname, gender and age, and VIP styling, then toggles
 * the follow button, intimacy value and friend tag by comparing mContactType with INTIMACY or
 * FRIENDS. Tapping follow calls the user service and hides the button only once the server reports
 * an update; tapping the row opens the user-info page.
 */
package com.netease.yunxin.app.oneonone.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.views.AdapterView;
import com.netease.yunxin.app.oneonone.ui.R;
import com.zhouyou.http.exception.ApiException;

/**
 * 联系人的数据管理
 */
public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    /**
     * Fixed per adapter instance; decides which of the follow, intimacy and friend views each row
     * shows.
     */
    private final EContactType mContactType;

    public ContactAdapter(EContactType contactType) {
        super(R.layout.oneonone_contact_item);
        this.mContactType = contactType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        // A null item returns before touching any view, so the row keeps whatever its previous
        // bind set.
        if (item == null) {
            return;
        }
        // 头像
        ImageLoaderKit.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());

        // 昵称
        helper.setText(R.id.tv_nickname, item.getNickname());

        // 性别与年龄
        AdapterView avGender = helper.getView(R.id.av_gender);
        // Selected marks female only when the gender code equals FEMALE's code; a null gender
        // leaves it unselected.
        avGender.setSelected(EUserGender.FEMALE.getCode().equals(item.getGender()));
        if (item.getAge() != null) {
            avGender.setIconDescription(item.getAge().toString());
        }

        //是否是VIP用户
        if (!TextUtils.isEmpty(item.getVipName())) {
            // Both branches set visibility and colour because rows are recycled; without the else
            // a non-VIP row could keep a red nickname.
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_nickname, getContext().getColor(R.color.red));
        } else {
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_nickname, getContext().getColor(R.color.common_font_black));
        }

        /*
         * 关注按钮显示与否
         * 1. 密友列表不显示关注按钮
         * 2. 已关注的情况不显示关注按钮
         * 3. 其它情况显示关注按钮
         */
        TextView tvFollow = helper.getView(R.id.tv_follow);
        // Follow is offered only outside the intimacy list and only when the contact is not
        // already followed; for example, a followed contact in the friends list gets the button
        // hidden.
        if (mContactType != EContactType.INTIMACY && !item.isFollow()) {
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 关注用户
                    AppClient.getService(UserService.class).follow(item.getUid())
                            .execute(new ApiCallBack<UpdateBean>() {

                                @Override
                                public void onError(ApiException e) {
                                    AppUtils.showToast(ContactAdapter.this.getContext(), "请求错误，请重试");
                                }

                                @Override
                                public void onSuccess(UpdateBean data, int count) {
                                    // No data, or an updated count of zero or less, is treated as
                                    // failure and the button stays visible for another try.
                                    if (data == null || data.getUpdated() <= 0) {
                                        AppUtils.showToast(ContactAdapter.this.getContext(), "请求错误，请重试");
                                        return;
                                    }

                                    AppUtils.showToast(ContactAdapter.this.getContext(), "关注成功");

                                    // Hides the button in place without rebinding the row.
                                    tvFollow.setVisibility(View.GONE);
                                }

                                @Override
                                protected void onCompleted(UpdateBean data) {
                                }
                            });
                }
            });
            // 控件按压效果
            tvFollow.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        } else {
            tvFollow.setVisibility(View.GONE);
        }

        /*
        * 密友度显示与否
        * 如果是密友关系列表，则显示密友度
        */
        TextView tvIntimacy = helper.getView(R.id.tv_intimacy);
        if (mContactType == EContactType.INTIMACY) {
            tvIntimacy.setVisibility(View.VISIBLE);
            // Two decimals with a degree-Celsius suffix, e.g. 36.5 becomes "36.50°C"; the default
            // locale picks the decimal separator.
            tvIntimacy.setText(String.format("%.2f°C", item.getIntimacy()));
        } else {
            tvIntimacy.setVisibility(View.GONE);
        }

        /*
        * 是否为好友
        * 不在好友关系列表中，且是好友，则显示“好友”标签
        */
        TextView tvFriend = helper.getView(R.id.tv_friend);
        // The friend tag would repeat itself in the friends list, so it appears only in other
        // lists for contacts flagged as friends.
        if (mContactType != EContactType.FRIENDS && item.isFriend()) {
            tvFriend.setVisibility(View.VISIBLE);
        } else {
            tvFriend.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page type is 1 when the row is the signed-in user's own uid and 2 for anyone
                // else; TextUtils.equals counts two nulls as equal.
                int startPageType = TextUtils.equals(AppKit.getUid(), item.getUid()) ? 1 : 2;
                RouterUtils.startPageUserInfo(getContext(), item.getUid(), startPageType);
            }
        });
    }
}
