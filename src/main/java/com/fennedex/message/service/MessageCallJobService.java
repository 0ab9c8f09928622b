/*
 * Registers a background job each time the service is created. The job is scheduled with id 1 and
 * requires charging, and it is persisted across reboots. From Android N onward it waits at least
 * two minutes; older versions use a periodic schedule instead. Each job start and stop is only
 * logged and returns false, so the system treats the job as finished and does not retry it.
 */
package com.fennedex.message.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public class MessageCallJobService extends JobService {

    @Override
    public void onCreate() {
        super.onCreate();
        startJobSheduler();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("service", "GuardJobService--onStartJob");
        // Returning false tells the system that no work continues after this method returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("service", "GuardJobService--onStopJob");
        // Returning false asks the system not to reschedule a job that was stopped.
        return false;
    }

    public void startJobSheduler() {
        // Scheduling again with job id 1 replaces any pending job that has the same id.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), MessageCallJobService.class.getName()));
        //7.0以上延迟执行任务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 2 * 60 * 1000 = 120000 ms, a two-minute minimum delay.
            builder.setMinimumLatency(2 * 60 * 1000);
        } else {
            //每隔500ms
            builder.setPeriodic(500);
        }
        //任务在充电的时候设定的时候
        builder.setRequiresCharging(true);
        //即使设备重启也会执行
        builder.setPersisted(true);
        JobInfo jobInfo = builder.build();
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // schedule returns JobScheduler.RESULT_SUCCESS or RESULT_FAILURE, which is only logged
        // here.
        int result = scheduler.schedule(jobInfo);
        Log.e("service", "GuardJobService--getJobInfo -- ret::" + result);
    }
}
