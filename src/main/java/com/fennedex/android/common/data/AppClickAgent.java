/*
 * Records how long the user stays on each page and sends the records to the server in batches.
 * onPageStart puts one open record in an atomic slot. onPageEnd takes that record out, stamps its
 * end time and adds it to a static queue, then uploads the queue once it holds 50 entries. It also
 * saves the queue to account storage after each completed page. init runs only once per process:
 * it reads back what was saved, removes the stored key and uploads those records.
 */
package com.fennedex.android.common.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.reflect.TypeToken;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.data.PageVisitLogBean;
import com.fennedex.android.common.api.data.DataService;
import com.fennedex.android.common.utils.StorageUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class AppClickAgent {
	private static final String TAG = "AppClickAgent";
	private static final int MAX_QUEUE_SIZE = 50;
	private static volatile boolean mWasInitialized = false;
	/**
	 * Holds completed records that are not yet uploaded. When a batch goes out this list is handed
	 * to the upload and a new list replaces it.
	 */
	private static List<PageVisitLogBean> mVisitLogList = new ArrayList<>();
	/**
	 * Holds at most one open page, so a second onPageStart before onPageEnd overwrites the first
	 * record.
	 */
	private final static AtomicReference<PageVisitLogBean> mVisitLog = new AtomicReference<>();

	public static void init() {
		if (mWasInitialized) {
			return;
		}
		mWasInitialized = true;
		// 上传上次保存但未上传的页面浏览日志
		List<PageVisitLogBean> storedVisitLog = StorageUtils.accountMMKV().getObject("V1:LOG:VISIT_PAGES", new TypeToken<List<PageVisitLogBean>>() {
		}.getType());
		// Removing the key right after reading means these records are read back only once.
		StorageUtils.accountMMKV().remove("V1:LOG:VISIT_PAGES");
		uploadAppVisitLogs(storedVisitLog);
	}


	public static void onPageStart(String viewName) {
		if (TextUtils.isEmpty(viewName)) {
			Log.e(TAG, "onPageStart got an empty viewName: [" + viewName + "]");
			return;
		}
		final PageVisitLogBean view = new PageVisitLogBean();
		view.setViewName(viewName);
		view.setStartTime(new Date().getTime());
		mVisitLog.set(view);
	}

	public static void onPageEnd(final String viewName) {
		onPageEnd(viewName, null);
	}

	public static void onPageEnd(final String viewName, @SuppressWarnings("unused") Map<String, Object> attributes) {
		// The slot is cleared before any check. A rejected call still discards the open record,
		// and a following onPageEnd then reports a missing onPageStart.
		final PageVisitLogBean visitLog = mVisitLog.getAndSet(null);
		if (TextUtils.isEmpty(viewName)) {
			Log.e(TAG, "onPageEnd() got an empty viewName: " + viewName);
			return;
		}
		if (visitLog == null) {
			Log.e(TAG, "onPageEnd() should be called in paired with onPageStart() on page " + viewName);
			return;
		}
		if (!TextUtils.equals(viewName, visitLog.getViewName())) {
			Log.e(TAG, "onPageEnd() called on page " + viewName + ", but onPageStart() called on page " + visitLog.getViewName());
			return;
		}
		visitLog.setEndTime(new Date().getTime());
		mVisitLogList.add(visitLog);
		// Example: with 49 queued records, the 50th triggers the upload and the queue restarts
		// empty, so the save below writes an empty list.
		if (mVisitLogList.size() >= MAX_QUEUE_SIZE) {
			uploadAppVisitLogs(mVisitLogList);
			mVisitLogList = new ArrayList<>();
		}
		StorageUtils.accountMMKV().putObject("V1:LOG:VISIT_PAGES", mVisitLogList);
	}

	private static void uploadAppVisitLogs(final List<PageVisitLogBean> visitLogs) {
		if (visitLogs == null || visitLogs.isEmpty()) {
			return;
		}

		DataService service = AppClient.getService(DataService.class);
		service.uploadVisitLogs(visitLogs).observeOnMain(false).execute(new SimpleCallBack<Object>() {
			@Override
			public void onSuccess(Object unused) {
			}

			@Override
			public void onError(ApiException e) {
			}
		});
	}

	public static void onEventObject(final Context context, final String eventName, final Map<String, Object> attributes) {
	}
}
