/*
 * Submits a report, uploading any attached images first. Each picture goes to the upload endpoint
 * in its own request. Every reply, success or error, bumps mUploadImageCount, and the reply that
 * brings the count up to the total joins the returned resource ids and posts the report, or fails
 * the load when no id came back. Outcomes reach listeners through loadSuccess and loadFail, and
 * each pending request is kept in disposables so cancel can stop it.
 */
package com.fennedex.discover.report;

import android.text.TextUtils;

import com.fennedex.base.model.BaseModel;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.common.contract.BaseResponse;
import com.fennedex.common.contract.ReportRequestBody;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportOtherModel extends BaseModel<BaseResponse> {

	/**
	 * Pending requests, keyed by image file path, plus the key "reportFinal" for the report
	 * itself; a finished request removes its own entry.
	 */
	private Map<String, Disposable> disposables = new HashMap<>();
	/**
	 * Upload replies received so far for the current report, failed ones included.
	 */
	private int mUploadImageCount;
	private List<String> mImageUrls = new ArrayList<>();


	@Override
	public void load() {

	}

	@Override
	public void cancel() {
		super.cancel();
		// Disposing every pending upload and the report request means no callback of this model
		// runs after cancel.
		if (disposables != null && disposables.size() > 0) {
			for (Disposable disposable : disposables.values()) {
				if (disposable != null) {
					disposable.dispose();
				}
			}
			disposables.clear();
		}
	}

	public void report(List<String> pictures, String remark, String reportType, String systemDiagnosis,
	                   String targetId, String targetType, String targetUid) {
		// Reset on each call so counts and ids from an earlier report do not leak into this one.
		mImageUrls.clear();
		mUploadImageCount = 0;
		if (pictures != null && pictures.size() > 0) {
			for (String filePath : pictures) {
				// Each upload gets the total count, so whichever reply arrives last knows the
				// batch is complete.
				uploadImages(filePath, pictures.size(), remark, reportType, systemDiagnosis, targetId, targetType,
						targetUid);
			}
		} else {
			// With no pictures, the report is sent at once with an empty image list.
			report("", remark, reportType, systemDiagnosis, targetId, targetType, targetUid);
		}
	}

	private void uploadImages(String filePath, int currentImageSize, String remark, String reportType,
	                          String systemDiagnosis, String targetId, String targetType, String targetUid) {
		File file = new File(filePath);
		//创建 RequestBody，用于封装构建RequestBody
		RequestBody requestFile = okhttp3.RequestBody.create(MediaType.parse("image/jpg"), file);
		//生成一个文件名称
		String fileName = AppBizUtils.getFileName(file.getName());
		MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("file", fileName, requestFile)
				.build();
		Disposable disposable = EasyHttp.post("/media/storage/upload")
				.requestBody(body)
				.cacheKey(this.getClass().getSimpleName())
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						// An error still counts as a finished upload; otherwise the counter would
						// never reach the total and the report would never be sent.
						mUploadImageCount++;
						disposables.remove(filePath);
						processImages(currentImageSize, remark, reportType, systemDiagnosis, targetId, targetType,
								targetUid);
					}

					@Override
					public void onSuccess(String s) {
						mUploadImageCount++;
						disposables.remove(filePath);
						try {
							JSONObject jsonObject = new JSONObject(s);
							String responseCode = jsonObject.optString("code", "");
							String responseMsg = jsonObject.optString("msg", "");
							if (responseCode.equals("0000")) {
								JSONObject data = jsonObject.getJSONObject("data");
								String resourceId = data.optString("resourceId");
								if (!TextUtils.isEmpty(resourceId)) {
									mImageUrls.add(resourceId);
								}
							} else {
								// An upload that returns a code other than "0000" reports a
								// failure but still counts, so the report may still go out with
								// the other images' ids.
								loadFail(responseMsg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						processImages(currentImageSize, remark, reportType, systemDiagnosis, targetId, targetType,
								targetUid);
					}
				});
		disposables.put(filePath, disposable);
	}

	private void processImages(int currentImageSize, String remark, String reportType, String systemDiagnosis,
	                           String targetId, String targetType, String targetUid) {
		// Example: three images, where two return ids "a" and "b" and one errors. On the third
		// reply the count reaches 3, the builder holds "a;b;", and cutting the trailing semicolon
		// gives "a;b".
		if (currentImageSize == mUploadImageCount) {
			if (mImageUrls.size() > 0) {
				StringBuilder allImageUrls = new StringBuilder();
				for (String url : mImageUrls) {
					if (!TextUtils.isEmpty(url)) {
						allImageUrls.append(url);
						allImageUrls.append(";");
					}
				}
				if (allImageUrls.length() > 0 && allImageUrls.toString().endsWith(";")) {
					allImageUrls = allImageUrls.deleteCharAt(allImageUrls.length() - 1);
				}
				report(allImageUrls.toString(), remark, reportType, systemDiagnosis, targetId, targetType, targetUid);
			} else {
				// Reached when every upload has finished but none produced a resource id, so no
				// report is sent.
				loadFail("上传图片失败，请重新选择图片或重新上传");
			}
		}
	}

	private void report(String allImageUrls, String remark, String reportType, String systemDiagnosis, String targetId,
	                    String targetType, String targetUid) {
		Disposable disposable = EasyHttp.post("/audit/report/add")
				.requestBody(new ReportRequestBody(allImageUrls, remark, reportType, systemDiagnosis, targetId,
						targetType, targetUid))
				.cacheKey(this.getClass().getSimpleName())
				.execute(new SimpleCallBack<String>() {
					@Override
					public void onError(ApiException e) {
						//举报发布失败
						loadFail(e != null ? e.getMessage() : "");
						disposables.remove("reportFinal");
					}

					@Override
					public void onSuccess(String s) {
						//举报发布成功
						BaseResponse response = GsonUtils.fromLocalJson(s, BaseResponse.class);
						loadSuccess(response);
						disposables.remove("reportFinal");
					}
				});

		disposables.put("reportFinal", disposable);
	}
}
