/*
 * Builds each finance request with EasyHttp and wraps it through createLazyRequest from the shared
 * base service. Read-only configs use FIRST_REMOTE, keyed by the current uid and a versioned
 * constant. Order creation, order queries, log upload and withdrawal use NO_CACHE. The methods
 * share no state apart from the uid they read when a request is built.
 */
package com.fennedex.android.common.api.impl.finance;

import androidx.annotation.NonNull;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.finance.AlipayOrderBean;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.QuickRechargeInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeLogBean;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.api.bean.finance.WxPayOrderBean;
import com.fennedex.android.common.api.bean.user.MinePointConfigBean;
import com.fennedex.android.common.api.bean.user.PointProductDetailBean;
import com.fennedex.android.common.api.bean.user.WithdrawConfigBean;
import com.fennedex.android.common.api.enums.EAccountType;
import com.fennedex.android.common.api.enums.EWithdrawType;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.business.AppKit;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.List;

/**
 * Recharge, VIP, order and withdraw endpoints. Page configs are remote first with a per-user cache
 * fallback; orders and withdrawals are never cached.
 */
public class FinanceServiceImpl extends AppClientImpl.BaseService implements FinanceService {

    @Override
    public LazyRequest<VIPInfoBean> getVIPInfo() {
        // The uid is read when the request is built, so a request built before an account switch
        // keeps the previous user's key.
        return createLazyRequest(EasyHttp.get("/finance/app/vip/info")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:FINANCE:VIP:INFO"));
    }

    @Override
    public LazyRequest<RechargeInfoBean> getRechargeInfo() {
        // Uses a different constant from the VIP info, which keeps the two configs in separate
        // cache entries.
        return createLazyRequest(EasyHttp.get("/finance/app/recharge/info")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:FINANCE:RECHARGE:INFO"));
    }

    @Override
    public LazyRequest<QuickRechargeInfoBean> getQuickRechargeInfo() {
        // Has its own key constant, separate from the full recharge info.
        return createLazyRequest(EasyHttp.get("/finance/app/quick/recharge/info")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:FINANCE:QUICK:RECHARGE:INFO"));
    }

    @Override
    public LazyRequest<WxPayOrderBean> createWxAppOrder(String extOrderId, int productId) {
        // A null extOrderId is sent as an empty string rather than left out; productId is sent as
        // its decimal string, so 12 becomes "12".
        return createLazyRequest(EasyHttp.post("/finance/order/wxPay/create/app")
                .cacheMode(CacheMode.NO_CACHE)
                .params("extOrderId", extOrderId == null ? "" : extOrderId)
                .params("productId", String.valueOf(productId)));
    }

    @Override
    public LazyRequest<AlipayOrderBean> createAlipayAppOrder(String extOrderId, int productId) {
        // Takes the same parameters with the same null handling as the other app order call; only
        // the endpoint differs.
        return createLazyRequest(EasyHttp.post("/finance/order/alipay/create/app")
                .cacheMode(CacheMode.NO_CACHE)
                .params("extOrderId", extOrderId == null ? "" : extOrderId)
                .params("productId", String.valueOf(productId)));
    }

    @Override
    public LazyRequest<Boolean> uploadLog(RechargeLogBean log) {
        // createRequestBody turns the log bean into the POST body; NO_CACHE means a repeated
        // upload is never answered from cache.
        return createLazyRequest(EasyHttp.post("/finance/order/log/upload")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(log)));
    }

    @Override
    public LazyRequest<OrderInfoBean> queryOrder(String mallOrderNo, String channelOrderNo) {
        // Either order number may be null and is then sent as empty, so a caller holding only one
        // of the two numbers can still call this.
        return createLazyRequest(EasyHttp.get("/finance/order/query")
                .cacheMode(CacheMode.NO_CACHE)
                .params("mallOrderNo", mallOrderNo == null ? "" : mallOrderNo)
                .params("channelOrderNo", channelOrderNo == null ? "" : channelOrderNo));
    }

    @Override
    public LazyRequest<WithdrawConfigBean> getWithdrawConfig(@NonNull String accountType) {
        // accountType goes into both the query and the cache key, so each account type keeps its
        // own cached config.
        return createLazyRequest(EasyHttp.get("/finance/app/withdraw/config")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:FINANCE:WITHDRAW:CONFIG:" + accountType)
                .params("accountType", accountType));
    }

    @Override
    public LazyRequest<MinePointConfigBean> getMinePointConfig() {
        // The V2 prefix makes a different key string, so entries cached under another prefix are
        // not read here.
        return createLazyRequest(EasyHttp.get("/finance/app/mine/point")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V2:FINANCE:MINE:POINT:CONFIG"));
    }

    @Override
    public LazyRequest<PointProductDetailBean> getPointProductInfo(String pointProductId) {
        // The product id is appended to the key and also sent as the query parameter, so each
        // product gets its own entry.
        return createLazyRequest(EasyHttp.get("/finance/app/point/product/info")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:FINANCE:POINT:PRODUCT:INFO:" + pointProductId)
                .params("pointProductId", pointProductId));
    }

    @Override
    public LazyRequest<List<WithdrawProductItemBean>> fetchWithdrawProduct(EWithdrawType eWithdrawType) {
        // The type code is both the parameter and the key suffix; for example, COIN sends type=1
        // and caches under a key ending in LIST:1.
        return createLazyRequest(EasyHttp.get("/finance/app/withdraw/product")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V2:FINANCE:WITHDRAW:PRODUCT:LIST:" + eWithdrawType.getCode())
                .params("type", eWithdrawType.getCode()));
    }

    /**
     * price is the id of the chosen withdraw product.
     */
    @Override
    public LazyRequest<Boolean> withdraw(EAccountType accountType, String price) {
        // accountType is sent as its code string; NO_CACHE means every call reaches the server
        // instead of replaying a stored response.
        return createLazyRequest(EasyHttp.post("/finance/v2/finance/withdraw")
                .cacheMode(CacheMode.NO_CACHE)
                .params("accountType", accountType.getCode())
                .params("price", price));
    }
}
