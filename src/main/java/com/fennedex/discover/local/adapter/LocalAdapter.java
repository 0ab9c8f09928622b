/*
 * Customizes the shared card list adapter for the same-city list. Tapping a card opens the post
 * detail page. Like, follow and report actions are not handled here; each is posted on the default
 * EventBus as a map tagged with a same-city event type.
 */
package com.fennedex.discover.local.adapter;

import android.content.Context;

import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.common.adapter.CommonAdapter;
import com.fennedex.discover.common.bean.CommonCard;
import com.fennedex.discover.local.LocalFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @文件名:LocalAdapter
 * @描述:  同城界面列表数据绑定，数据转换
 */
public class LocalAdapter extends CommonAdapter {

    public LocalAdapter(int type) {
        super(type);
    }

    @Override
    protected void onItemClicked(CommonCard item) {
        super.onItemClicked(item);
        // The base class handles the click first, then the post detail page opens for the card id
        // with no extra argument.
        RouterUtils.startPagePostInfo(getContext(), item.getId(), null);
    }

    @Override
    protected void onLikeClicked(Map<String, Object> body) {
        // The body map comes from the base adapter, and only the event type is added before
        // posting.
        body.put("type", DiscoverConstants.EVENT_LOCAL_LIKES);
        EventBus.getDefault().post(body);
    }

    @Override
    protected void onFollowClicked(Map<String, Object> body) {
        body.put("type", DiscoverConstants.EVENT_LOCAL_FOLLOW);
        EventBus.getDefault().post(body);
    }

    @Override
    protected String getClassName() {
        return LocalFragment.class.getSimpleName();
    }

    @Override
    protected void onReportMenuClicked(String id, int position) {
        Map<String, Object> body = new HashMap<>();
        body.put("type", DiscoverConstants.EVENT_LOCAL_REPORT);
        body.put("uid", id);
        // The position is sent as position + 1, so position 0 goes out as 1.
        body.put("t", position+1);
        EventBus.getDefault().post(body);
    }

    @Override
    protected int getTipsItemsId() {
        return com.fennedex.discover.R.array.discovery_report_items;
    }

    @Override
    protected void onTipsItemClicked(Context context, String id, String trendId, int type) {
        // Every tips item opens the report dialog for the given id; trendId and type are ignored
        // here.
        showReportDialog(context, id);
    }

}
