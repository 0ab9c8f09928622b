/*
 * Adapts the shared card adapter to the followed-users feed. Tapping a card opens the post page,
 * and like and report actions go out as EventBus maps tagged with attention event types, which
 * AttentionFragment receives. The follow control is hidden, and choosing any tips menu entry opens
 * the report dialog for the target.
 */
package com.fennedex.discover.attention.adapter;

import android.content.Context;

import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.attention.AttentionFragment;
import com.fennedex.discover.common.adapter.CommonAdapter;
import com.fennedex.discover.common.bean.CommonCard;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AttentionAdapter extends CommonAdapter {

    public AttentionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemClicked(CommonCard commonCard) {
        super.onItemClicked(commonCard);
        RouterUtils.startPagePostInfo(getContext(), commonCard.getId(), null);
    }

    @Override
    protected void onLikeClicked(Map<String, Object> params) {
        // Only "type" is added here; AttentionFragment reads "id" and "like" from the map it
        // receives.
        params.put("type", DiscoverConstants.EVENT_ATTENTION_LIKES);
        EventBus.getDefault().post(params);
    }

    @Override
    protected String getClassName() {
        return AttentionFragment.class.getSimpleName();
    }

    @Override
    protected void onReportMenuClicked(String uid, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", DiscoverConstants.EVENT_ATTENTION_REPORT);
        map.put("uid", uid);
        // Menu index 0 becomes report type 1. The value travels under "t" to CommonModel.report as
        // its reportType.
        map.put("t", index + 1);
        EventBus.getDefault().post(map);
    }

    @Override
    protected boolean shouldHideFollow() {
        return true;
    }

    @Override
    protected int getTipsItemsId() {
        return R.array.discovery_report_items;
    }

    @Override
    protected void onTipsItemClicked(Context context, String targetId, String content, int index) {
        showReportDialog(context, targetId);
    }
}
