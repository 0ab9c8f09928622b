/*
 * Sends a heartbeat request to the user center service at a configurable interval, using a Timer
 * that checks once a second whether one is due. startHeartbeat cancels any running task and
 * schedules a new one on the same Timer. stopHeartbeat cancels the task and purges the Timer,
 * which stays usable for a later start.
 */
package com.fennedex.android.common.data;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatManager {
	private final Timer mTimer = new Timer();
	private final long mHeartbeatInterval;
	private final boolean mRunInBackground;
	private TimerTask mTimerTask;

	public HeartbeatManager(long heartbeatIntervalMs, boolean runInBackground) {
		this.mHeartbeatInterval = heartbeatIntervalMs;
		this.mRunInBackground = runInBackground;
	}

	public void startHeartbeat() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
		}
		//新建一个任务
		mTimerTask = new TimerTask() {
			// Null until the first send, so the first tick that is not skipped sends at once.
			// Example: with a 30000 ms interval, a tick 29000 ms after the last send is skipped
			// and a tick at 30000 ms sends. Ticks come every 1000 ms, so sends land on
			// whole-second ticks. A skip for being in the background leaves lastTime unchanged.
			private Long lastTime = null;
			@Override
			public void run() {
				long now = new Date().getTime();
				// 未到心跳间隔，或不允许在后台运行且应用处于后台时，跳过本次
				if ((lastTime != null && now < lastTime + mHeartbeatInterval) 
						|| (!mRunInBackground && ActivityLifecycleManager.getInstance().isBackground())) {
					return;
				}
				lastTime = now;
				AppClient.getService(UserCenterService.class).heartbeat().observeOnMain(false).execute(
						new SimpleCallBack<Object>() {
							@Override
							public void onSuccess(Object data) {
							}

							@Override
							public void onError(ApiException e) {
								// do nothing.
							}
						}
				);

			}
		};

		//每1000ms执行一次
		mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
	}

	public void stopHeartbeat() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
		mTimer.purge();
	}
}
