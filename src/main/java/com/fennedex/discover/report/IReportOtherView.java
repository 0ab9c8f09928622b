/*
 * Callback the report screen implements to receive the server's reply to a submitted report.
 */
package com.fennedex.discover.report;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.common.contract.BaseResponse;

public interface IReportOtherView extends IBaseView {

	void onReportSuccess(BaseResponse response);

}
