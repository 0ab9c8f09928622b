/*
 * Binds daily quest rows and groups consecutive quests of the same type under one header label.
 * For each row, convert first points the shared view fields at that holder's views. It then asks
 * getHeaderInfo whether this row starts a new run of a type, and fills the icon, title, optional
 * content, reward text and a styled button whose tap routes to the quest's link. The header check
 * compares each item with the one before it in the data list, so quests of one type share a header
 * only when they sit next to each other.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.api.enums.EDailyQuestBtnStyle;
import com.fennedex.android.common.api.enums.EDailyQuestType;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;

public class DailyQuestAdapter extends BaseQuickAdapter<DailyQuestBean, BaseViewHolder> {
    private Activity mActivity;

    /**
     * initView overwrites these fields on every bind, so they refer only to the holder currently
     * being bound and are meaningful only inside convert.
     */
    private LinearLayout llHeader;
    private TextView header;
    private ImageView icon;
    private TextView title;
    private TextView content;
    private TextView rewardDesc;
    private TextView button;

    public DailyQuestAdapter(Activity activity) {
        super(R.layout.user_item_daily_quest);
        this.mActivity = activity;
    }

    private void initView(BaseViewHolder helper) {
        llHeader = helper.findView(R.id.ll_header);
        header = helper.findView(R.id.tv_header);
        icon = helper.findView(R.id.iv_icon);
        title = helper.findView(R.id.tv_title);
        content = helper.findView(R.id.tv_content);
        rewardDesc = helper.findView(R.id.tv_reward_desc);
        button = helper.findView(R.id.tv_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyQuestBean item) {
        initView(helper);

        // The position comes from indexOf on the data list, which uses equals and returns the
        // first match.
        Pair<Boolean, String> p = getHeaderInfo(getData().indexOf(item));
        // Both cases are set here so a recycled holder does not keep a previous header.
        if (p.first != null && p.first) {
            llHeader.setVisibility(View.VISIBLE);
            header.setText(p.second);
        } else {
            llHeader.setVisibility(View.GONE);
        }

        ImageLoaderKit.loadImage(icon, item.getIcon());
        title.setText(item.getTitle());

        if (!StringUtils.isNullOrEmpty(item.getContent())) {
            content.setText(item.getContent());
            content.setVisibility(View.VISIBLE);
        } else {
            // Hidden here and made visible again above when a reused row has content.
            content.setVisibility(View.GONE);
        }
        rewardDesc.setText(item.getRewardDesc());

        button.setText(item.getBtnText());
        // A style matching neither NEW nor COMPLETED leaves the background and selected state from
        // the holder's previous bind.
        if (EDailyQuestBtnStyle.NEW.getCode().equals(item.getBtnStyle())) {
            button.setBackground(mActivity.getDrawable(R.drawable.common_bg_pink_button));
            button.setSelected(true);
        } else if (EDailyQuestBtnStyle.COMPLETED.getCode().equals(item.getBtnStyle())) {
            button.setBackground(mActivity.getDrawable(R.drawable.bg_text_signed));
            button.setSelected(false);
        }
        // Each bind installs a new touch listener that replaces the previous one and gives the
        // button its press effect.
        button.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        button.setOnClickListener(v -> {
            // The lambda captures this item, not the shared fields, so a tap always routes with
            // this row's own link. A null link does nothing.
            if (item.getBtnLink() != null) {
                AppLinkUtils.route(mActivity, item.getBtnLink());
            }
        });

    }

    /**
     * Returns true with the header text when the row is first in the list or its type differs from
     * the previous row's type. For example, types [A, A, B] give headers at positions 0 and 2
     * only. The text wraps the type's remark as "- remark -".
     */
    private Pair<Boolean, String> getHeaderInfo(int position) {
        if (position == 0 || !getData().get(position - 1).getType().equals(getData().get(position).getType())) {
            return new Pair<>(true, String.format("- %s -", EDailyQuestType.fromCode(getData().get(position).getType()).getRemark()));
        }
        return new Pair<>(false, null);
    }
}
