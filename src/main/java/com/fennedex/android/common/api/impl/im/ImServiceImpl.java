/*
 * Wraps the IM endpoints as lazy requests from the shared base service. Reads of account info,
 * block and mute lists, chat info and canned chat texts use FIRST_REMOTE, with cache keys given
 * alongside the current uid. Writes and one-off lookups skip the cache. Most calls send plain
 * parameters, but the two list-taking calls build a map and send it as a request body through
 * createRequestBody. Nothing is sent until the caller runs the returned request.
 */
package com.fennedex.android.common.api.impl.im;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.AVToken;
import com.fennedex.android.common.api.bean.im.BlackListBean;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.business.AppKit;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM account, relation, chat price and message endpoints. The chat price and message calls take
 * the other user's uid.
 */
public class ImServiceImpl extends AppClientImpl.BaseService implements ImService {

    @Override
    public LazyRequest<List<ImAccountInfo>> getUserInfoByAccid(String accid) {
        // The accid is appended to the cache key, so each queried account gets its own entry. The
        // parameterless overload uses the same path and caches under the bare key.
        return createLazyRequest(EasyHttp.get("/im/account/getUserInfo")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:IM:GET_USER_INFO:" + accid)
                .params("accid", accid));
    }

    /**
     * Without a parameter the server answers with the login user's own IM account.
     */
    @Override
    public LazyRequest<List<ImAccountInfo>> getUserInfo() {
        return createLazyRequest(EasyHttp.get("/im/account/getUserInfo")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:IM:GET_USER_INFO"));
    }

    /**
     * accids is a comma-separated list of IM accounts.
     */
    @Override
    public LazyRequest<List<ImAccountInfo>> getUserInfo(String accids) {
        // Unlike the other two overloads on the same path, this one never caches, so every call
        // reaches the server.
        return createLazyRequest(EasyHttp.get("/im/account/getUserInfo")
                .cacheMode(CacheMode.NO_CACHE)
                .params("accids", accids));
    }

    @Override
    public LazyRequest<BlackListBean> getBlackList() {
        return createLazyRequest(EasyHttp.get("/im/user/listBlockAndMute")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:IM:LIST_BLOCK_AND_MUTE"));
    }

    /**
     * Callers pass the relation type (1 block, 2 mute) and 1 to set or 0 to clear it.
     */
    @Override
    public LazyRequest<UpdateBean> updateRelation(String id, int relationType, int enable) {
        // Both ints are sent as decimal strings. getBlackList asks the server first, so a change
        // made here shows up there on its next successful call.
        return createLazyRequest(EasyHttp.post("/im/user/updateRelation")
                .cacheMode(CacheMode.NO_CACHE)
                .params("id", id)
                .params("type", String.valueOf(relationType))
                .params("enable", String.valueOf(enable)));
    }

    @Override
    public LazyRequest<AVToken> getAVToken(String channel) {
        // The channel token is always fetched fresh and is never written to the cache.
        return createLazyRequest(EasyHttp.get("/im/account/getChannel")
                .cacheMode(CacheMode.NO_CACHE)
                .params("channel", channel));
    }

    @Override
    public LazyRequest<P2PChatInfo> getChatInfo(String uid) {
        // Appending the other user's uid gives each conversation partner a separate cache entry.
        return createLazyRequest(EasyHttp.get("/im/account/getChatInfo")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:IM:P2P:CHAT_INFO:" + uid)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<Object> sendSuperLike(String uid) {
        return createLazyRequest(EasyHttp.post("/im/msg/sendSuperLike")
                .cacheMode(CacheMode.NO_CACHE)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<Object> sendGift(String uid, String giftId, int num) {
        // num is sent as its decimal string, for example 3 becomes "3".
        return createLazyRequest(EasyHttp.post("/im/msg/sendGift")
                .cacheMode(CacheMode.NO_CACHE)
                .params("uid", uid)
                .params("giftId", giftId)
                .params("num", String.valueOf(num)));
    }

    @Override
    public LazyRequest<BreakTheIceResultBean> breakTheIce(List<String> userIdList, EBreakTheIceSource source) {
        // The map holds the list object itself rather than a joined string. source is stored as
        // its code, and the whole map becomes the request body instead of form parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("userIdList", userIdList);
        params.put("source", source.getCode());
        return createLazyRequest(EasyHttp.post("/im/msg/breakTheIce")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params)));
    }

    @Override
    public LazyRequest<List<String>> getHotVerbalText() {
        // The hot and recommended texts are cached under separate keys, so refreshing one does not
        // replace the other.
        return createLazyRequest(EasyHttp.get("/im/im/chat/verbal/hot")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:IM:VERBAL:HOT"));
    }

    @Override
    public LazyRequest<List<String>> getRecomVerbalText() {
        return createLazyRequest(EasyHttp.get("/im/im/chat/verbal/recom")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:IM:VERBAL:RECOM"));
    }

    @Override
    public LazyRequest<List<Map<String, Double>>> getIntimacyList(List<String> uidList) {
        // uidList travels in the body in the same way as in breakTheIce. Each element of the
        // answer maps keys to Double values.
        Map<String, Object> params = new HashMap<>();
        params.put("uidList", uidList);
        return createLazyRequest(EasyHttp.post("/im/account/intimacy/list")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params)));
    }
}
