package com.fennedex.android.common.api.data;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.data.PageVisitLogBean;

import java.util.List;

/**
 * <p>
 * 描述：数据服务
 */
public interface DataService {

    /**
     * 上传页面访问日志
     */
    LazyRequest<Object> uploadVisitLogs(List<PageVisitLogBean> visitLogs);
}
