/*
 * Declares audit backend calls for risk checks, store rating config and results, user feedback and
 * content reports, each returned as a LazyRequest that the caller runs with execute and a
 * CallBack.
 */
package com.fennedex.android.common.api.audit;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.audit.MarketRatingConfigBean;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.thirdparty.yidun.RiskProtect;

public interface AuditService {

    LazyRequest<Boolean> riskProtect(RiskProtect.ERiskProtectType type, String data);

    LazyRequest<MarketRatingConfigBean> getMarketRatingConfig();

    /**
     * attachedUrl is the uploaded screenshot of the store rating, sent under the key "isRating".
     */
    LazyRequest<Boolean> marketRatingResult(String attachedUrl, String feedback);

    LazyRequest<Boolean> feedback(String feedback, String contact, String images);

    /**
     * Result is typed as Object, so callers get no structured response body.
     */
    LazyRequest<Object> report(String targetId, EReportType type,
                               EReportScene scene, String reason,
                               String describe);

}
