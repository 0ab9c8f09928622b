/*
 * Bridges the report screen and ReportOtherModel: report starts a submission, and the model's
 * success or failure is passed to the attached IReportOtherView as onReportSuccess or showFailure.
 */
package com.fennedex.discover.report;

import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.common.contract.BaseResponse;

import java.util.List;

public class ReportOtherViewModel extends MvmBaseViewModel<IReportOtherView, ReportOtherModel>
		implements IModelListener<BaseResponse> {

	@Override
	public void onLoadFinish(BaseModel iBaseModel, BaseResponse result) {
		// Replies that arrive after the UI has detached are dropped.
		if (getPageView()!=null) {
			getPageView().onReportSuccess(result);
		}
	}

	@Override
	public void onLoadFail(BaseModel iBaseModel, String msg) {
		if (getPageView()!=null) {
			getPageView().showFailure(msg);
		}
	}

	@Override
	protected void initModel() {
		model = new ReportOtherModel();
		model.register(this);
	}

	public void report(List<String> pictures, String remark, String reportType, String systemDiagnosis,
	                   String targetId, String targetType, String targetUid) {
		// Creates and registers the model on demand, so report never calls through a null model.
		if (model == null) {
			initModel();
		}
		model.report(pictures, remark, reportType, systemDiagnosis, targetId, targetType, targetUid);
	}

	@Override
	public void detachUi() {
		super.detachUi();
		if (model != null) {
			model.unRegister(this);
		}
	}
}
