/*
 * Lombok @Data record of a page view: its name, boxed start and end times that may be null, and
 * extra values.
 */
package com.fennedex.android.common.api.bean.data;

import java.util.Map;

import lombok.Data;

@Data
public class PageVisitLogBean {

    private String viewName;
    private Long startTime;
    private Long endTime;
    private Map<String, Object> values;

}
