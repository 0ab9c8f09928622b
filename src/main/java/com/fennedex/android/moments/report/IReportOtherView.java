/*
 * Screen callbacks the report view model calls when a report succeeds or fails.
 */
package com.fennedex.android.moments.report;

import com.fennedex.base.activity.IBaseView;

public interface IReportOtherView extends IBaseView {

    void onReportSuccess(Object data);

    void onReportFailed(String errorMsg);
}
