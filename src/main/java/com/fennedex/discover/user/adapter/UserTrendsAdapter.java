/*
 * List adapter for a user's posts that turns card actions into event bus maps for
 * UserTrendsActivity. The menu resource set with setTipsItemsId decides the action menu: the
 * report array opens the inherited report dialog, and any other value opens a delete confirmation.
 * A post ID posted from that confirmation goes to the view model through the activity.
 */
package com.fennedex.discover.user.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.common.adapter.CommonAdapter;
import com.fennedex.discover.common.bean.CommonCard;
import com.fennedex.discover.user.UserTrendsActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserTrendsAdapter extends CommonAdapter {

    /**
     * Stays 0 until setTipsItemsId runs; 0 is not the report array, so it leads to the delete
     * branch.
     */
    private int tipsId;

    public UserTrendsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemClicked(CommonCard item) {
        super.onItemClicked(item);
        //显示动态详情
        RouterUtils.startPagePostInfo(getContext(), item.getId(), null);
    }

    @Override
    protected void onLikeClicked(Map<String, Object> event) {
      // The map arrives from the base adapter; only the type is added so the activity can route
      // it.
      event.put("type", DiscoverConstants.EVENT_USER_TRENDS_LIKES);
      EventBus.getDefault().post(event);
    }

    @Override
    protected void onFollowClicked(Map<String, Object> event) {
      event.put("type", DiscoverConstants.EVENT_USER_TRENDS_FOLLOW);
      EventBus.getDefault().post(event);
    }

    @Override
    protected String getClassName() {
      return UserTrendsActivity.class.getSimpleName();
    }

    @Override
    protected void onReportMenuClicked(String postId, int position) {
      Map<String, Object> params = new HashMap<>();
      params.put("type", DiscoverConstants.EVENT_USER_TRENDS_REPORT);
      params.put("uid", postId);
      // Menu positions are 0-based but the report type is sent 1-based, so the first item sends 1.
      params.put("t", position + 1);
      EventBus.getDefault().post(params);
    }

    public void setTipsItemsId(int tipsId) {
      this.tipsId = tipsId;
    }

    @Override
    protected int getTipsItemsId() {
      return tipsId;
    }

    @Override
    protected void onTipsItemClicked(Context context, String uid, String postId, int position) {
      if (tipsId == R.array.discovery_report_items) {
        showReportDialog(context, uid);
      } else {
        //删除口水的二次确认
        final Dialog dialog = new Dialog(context);

        View view = dialog.getLayoutInflater().inflate(R.layout.discover_user_trends_dialog_delete_confirm, null);
        // 268 x 153 dp are converted to pixels for this device before sizing the dialog.
        dialog.setContentView(view, new ViewGroup.LayoutParams(AppUtils.dip2px(context, 268), AppUtils.dip2px(context, 153)));
        //按钮事件
        view.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            //发消息
            Map<String, Object> params = new HashMap<>();
            params.put("type", DiscoverConstants.EVENT_USER_TRENDS_DEL);
            // The activity reads the post id back from the "id" key for EVENT_USER_TRENDS_DEL.
            params.put("id", postId);
            EventBus.getDefault().post(params);
            dialog.dismiss();
          }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });

        dialog.show();
      }
    }

    @Override
    protected boolean shouldHideFollow() {
      // Returns true to the base adapter's follow-visibility check.
      return true;
    }
  }
