/*
 * Declares the instant-messaging service calls, from account, relation and chat-info lookups to
 * audio/video tokens, likes, gifts, ice-breaking and suggested texts. Each call returns a
 * LazyRequest typed with its result, and AppClientImpl.getService maps this interface to
 * ImServiceImpl.
 */
package com.fennedex.android.common.api.im;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.AVToken;
import com.fennedex.android.common.api.bean.im.BlackListBean;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;

import java.util.List;
import java.util.Map;

public interface ImService {
    LazyRequest<List<ImAccountInfo>> getUserInfoByAccid(String accid);

    LazyRequest<List<ImAccountInfo>> getUserInfo();

    /**
     * 获取批量用户信息
     *
     * @param accids 列表
     */
    LazyRequest<List<ImAccountInfo>> getUserInfo(String accids);

    LazyRequest<BlackListBean> getBlackList();

    LazyRequest<UpdateBean> updateRelation(String id, int relationType, int enable);

    //获取音视频Token
    LazyRequest<AVToken> getAVToken(String channel);

    LazyRequest<P2PChatInfo> getChatInfo(String uid);


    LazyRequest<Object> sendSuperLike(String uid);

    LazyRequest<Object> sendGift(String uid, String giftId, int num);

    /**
     * Takes a whole list of user ids plus an EBreakTheIceSource value and yields one
     * BreakTheIceResultBean for the list.
     */
    LazyRequest<BreakTheIceResultBean> breakTheIce(List<String> userIdList, EBreakTheIceSource source);


    LazyRequest<List<String>> getHotVerbalText();

    LazyRequest<List<String>> getRecomVerbalText();

    /**
     * Takes a list of uids and yields a list of maps from string keys to Double values.
     */
    LazyRequest<List<Map<String, Double>>> getIntimacyList(List<String> uidList);
}
