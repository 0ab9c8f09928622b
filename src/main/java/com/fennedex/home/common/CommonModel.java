/*
 * Abstract paging model that turns a JSON reply into a list of CommonCard items. It reports the
 * outcome through loadSuccess or loadFail, each tagged with the current isRefresh flag. The
 * refresh and load-more hooks are empty here and are left for subclasses to override.
 */
package com.fennedex.home.common;

import com.fennedex.base.model.BasePagingModelDeprecated;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.home.common.bean.CommonCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CommonModel<T> extends BasePagingModelDeprecated<T> {

    // 刷新
    public void tryRefresh() {

    }

    // 加载更多
    public void loadMore() {

    }

    // 处理数据
    protected void parseResponse(String response) {
        // The list is built fresh on every call, so each reply yields only its own page of cards.
        List<CommonCard> cardList = new ArrayList<>();
        try {
            JSONObject retObject = new JSONObject(response);
            JSONObject objData = retObject.optJSONObject("data");
            // A reply with no data object, or no list array inside it, counts as a failure rather
            // than as an empty page.
            if (objData == null) {
                loadFail("empty recommend", isRefresh);
                return;
            }
            JSONArray ret = objData.optJSONArray("list");
            if (ret == null) {
                loadFail("empty recommend", isRefresh);
                return;
            }

            int itemConut = ret.length();
            for (int i = 0; i < itemConut; i++) {
                JSONObject objCard = ret.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so three array slots with one
                // non-object yield two cards.
                if(objCard != null) {
                    CommonCard card = new CommonCard();
                    card.setUid(objCard.optString("uid"));
                    card.setNickname(objCard.optString("nickname"));
                    card.setAvatar(AppBizUtils.formatImgURL(objCard.optString("avatar")));
                    card.setGender(objCard.optString("gender"));
                    card.setOccupation(objCard.optString("occupation"));
                    card.setVip(objCard.optString("vip"));
                    card.setLocation(objCard.optString("location"));
                    card.setAuthentication(objCard.optBoolean("authentication", false));
                    card.setIncome(objCard.optString("income"));
                    card.setSignature(objCard.optString("signature"));
                    card.setAge(objCard.optInt("age"));
                    cardList.add(card);
                }
            }
            // An empty list is still a success, with isNoData set to true, so the view can show an
            // empty state instead of an error.
            boolean isNoData = cardList.isEmpty();
            loadSuccess((T) cardList, isNoData, isRefresh);

        } catch (Exception e) {
            // Any parse or setter exception is reported as a failure that carries the exception's
            // message, which may be null.
            loadFail(e.getMessage(), isRefresh);
        }
    }
}
