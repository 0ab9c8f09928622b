/*
 * Downloads an update APK once per service lifetime on a background thread and reports to clients
 * that talk to it through a Messenger. All client messages, state changes and broadcasts run on
 * the main thread, and the download thread hands its progress and result back through
 * mMainHandler. A CONNECT message registers the sender and starts the download; a client that
 * connects after a finished download immediately gets COMPLETE. After success, an optional upgrade
 * opens InstallActivity, while a required one waits for an INSTALL message. A failed download
 * stops the service.
 */
package com.fennedex.android.common.upgrade.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fennedex.android.common.upgrade.activity.InstallActivity;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.constants.UpgradeConstant;
import com.fennedex.android.common.upgrade.utils.UpgradeUtil;
import com.fennedex.android.common.utils.FileUtil;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 升级服务：下载 apk 并通知绑定的客户端
 * <p>
 * 客户端通过 Messenger 通信：连接后开始下载，依次收到开始、进度、完成（失败时先收到失败再收到完成）。
 * 非强制升级下载完成后弹出安装确认页；强制升级由客户端发送安装请求。取消安装会删除安装包、断开客户端并停止服务。
 */
public class UpgradeService extends Service {
    private static final String TAG = UpgradeService.class.getSimpleName();
    private static final String CHANNEL_ID = "upgrade";

    /**
     * A copy-on-write list lets broadcast keep iterating while reply drops a dead client from it.
     */
    private final List<Messenger> mClients = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Client messages are handled on the main looper, the same thread that runs the posted
     * download results, so the state fields need no locking.
     */
    private final Messenger mServer = new Messenger(new Handler(Looper.getMainLooper(), this::handleClientMessage));

    private UpgradeOptions mOptions;
    private File mApkFile;
    private Call mCall;
    /**
     * mDownloading blocks a second start while one runs; mDownloaded becomes true only after a
     * successful write.
     */
    private boolean mDownloading;
    private boolean mDownloaded;
    /**
     * This holds the last percent sent; starting at -1 lets the first 0% report through.
     */
    private int mProgress = -1;

    /**
     * 启动并绑定升级服务
     */
    public static void start(Context context, UpgradeOptions options, ServiceConnection connection) {
        Intent intent = new Intent(context, UpgradeService.class);
        intent.putExtra(UpgradeConstant.UPGRADE_OPTIONS, options);
        // startService keeps the service alive apart from the binding, while bindService delivers
        // the Messenger binder; both use the same intent carrying the options.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readOptions(intent);
        // After being killed the service is not recreated, so an interrupted download is not
        // resumed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readOptions(intent);
        return mServer.getBinder();
    }

    @Override
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        getNotificationManager().cancel(UpgradeConstant.NOTIFY_ID);
        super.onDestroy();
    }

    private void readOptions(Intent intent) {
        // The first intent that carries options wins, and options in later start or bind intents
        // are ignored.
        if (mOptions == null && intent != null) {
            mOptions = (UpgradeOptions) intent.getSerializableExtra(UpgradeConstant.UPGRADE_OPTIONS);
        }
    }

    private boolean handleClientMessage(Message msg) {
        switch (msg.what) {
            case UpgradeConstant.CLIENT_CODE_CONNECT:
                // A repeated CONNECT from the same replyTo is not added twice; a null replyTo gets
                // no reply because reply returns early.
                if (msg.replyTo != null && !mClients.contains(msg.replyTo)) {
                    mClients.add(msg.replyTo);
                }
                reply(msg.replyTo, UpgradeConstant.CLIENT_CODE_CONNECT, codeBundle(UpgradeConstant.SUCCESS_CODE));
                // Every CONNECT calls this, and the guards in startDownload make the repeat calls
                // harmless.
                startDownload();
                return true;
            case UpgradeConstant.CLIENT_CODE_INSTALL:
                // INSTALL before a successful download is ignored with no reply.
                if (mDownloaded) {
                    UpgradeUtil.installApk(this, mApkFile.getAbsolutePath());
                }
                return true;
            case UpgradeConstant.CLIENT_CODE_INSTALL_CANCEL:
                // The order is cancel, delete the file, tell the clients to disconnect, then clear
                // the list, so the clients still receive DISCONNECT before they are dropped.
                if (mCall != null) {
                    mCall.cancel();
                }
                if (mApkFile != null) {
                    UpgradeUtil.clearApk(mApkFile.getAbsolutePath());
                }
                broadcast(UpgradeConstant.CLIENT_CODE_DISCONNECT, codeBundle(UpgradeConstant.SUCCESS_CODE));
                mClients.clear();
                stopSelf();
                return true;
            default:
                return false;
        }
    }

    private void startDownload() {
        // Once the download is done, a new connect only re-sends COMPLETE to all clients.
        if (mDownloaded) {
            broadcast(UpgradeConstant.CLIENT_CODE_DOWNLOAD_COMPLETE, new Bundle());
            return;
        }
        // Without options nothing starts and the clients get no further message.
        if (mDownloading || mOptions == null) {
            return;
        }
        mDownloading = true;
        // The target path is fixed on the main thread before the worker thread starts reading it.
        mApkFile = getApkFile();
        broadcast(UpgradeConstant.CLIENT_CODE_DOWNLOAD_START, new Bundle());
        showNotification(0);
        new Thread(this::download, "upgrade-download").start();
    }

    private File getApkFile() {
        File dir = mOptions.getStorage();
        if (dir == null) {
            dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = getCacheDir();
        }
        // The directory is tried in the order options storage, app external Downloads, cache dir,
        // and the file name embeds the version, so the same version always maps to the same path.
        return new File(dir, "upgrade_" + mOptions.getVersion() + ".apk");
    }

    /**
     * 在下载线程执行，结果切回主线程发送
     */
    private void download() {
        boolean success = false;
        try {
            // A malformed URL makes the request builder throw IllegalArgumentException, which the
            // catch below turns into a failed result.
            Request request = new Request.Builder().url(mOptions.getUrl()).build();
            // mCall is assigned on the worker thread and cancelled from the main thread; a cancel
            // makes execute or a read throw IOException.
            mCall = new OkHttpClient().newCall(request);
            try (Response response = mCall.execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    long total = body.contentLength();
                    // contentLength is -1 when unknown, and a zero length is also mapped to -1, so
                    // writeStream then treats any non-empty body as complete.
                    success = FileUtil.writeStream(new ProgressInputStream(body.byteStream(), total), total > 0 ? total : -1, mApkFile.getPath());
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download apk failed: " + e.getMessage());
        }
        final boolean result = success;
        // The result is posted so that state and broadcasts stay on the main thread.
        mMainHandler.post(() -> onDownloadFinished(result));
    }

    private void onDownloadFinished(boolean success) {
        mDownloading = false;
        mDownloaded = success;
        getNotificationManager().cancel(UpgradeConstant.NOTIFY_ID);
        if (!success) {
            broadcast(UpgradeConstant.CLIENT_CODE_DOWNLOAD_ERROR, codeBundle(UpgradeConstant.ERROR_CODE_UNKNOWN));
            // A failed download stops the service, although clients that are still bound keep it
            // alive until they unbind.
            stopSelf();
            return;
        }
        broadcast(UpgradeConstant.CLIENT_CODE_DOWNLOAD_COMPLETE, new Bundle());
        if (!mOptions.isRequired()) {
            Intent intent = new Intent(this, InstallActivity.class);
            intent.putExtra("upgrade_apk_file", mApkFile.getAbsolutePath());
            // NEW_TASK is required to start an activity from a Service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void onProgress(long current, long total) {
        // For example, 2,500,000 of 10,000,000 bytes gives 25. A message is posted only when the
        // percent changes, so at most 101 progress updates go out. With an unknown total the
        // percent stays 0, so only one update is sent.
        int progress = total > 0 ? (int) (current * 100 / total) : 0;
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        mMainHandler.post(() -> {
            Bundle data = new Bundle();
            data.putLong("currentSize", current);
            data.putLong("totalSize", total);
            broadcast(UpgradeConstant.CLIENT_CODE_DOWNLOAD_PROGRESS, data);
            showNotification(progress);
        });
    }

    private Bundle codeBundle(int code) {
        Bundle data = new Bundle();
        data.putInt("code", code);
        return data;
    }

    private void broadcast(int what, Bundle data) {
        for (Messenger client : mClients) {
            reply(client, what, data);
        }
    }

    private void reply(Messenger client, int what, Bundle data) {
        if (client == null) {
            return;
        }
        Message message = Message.obtain(null, what);
        message.setData(data);
        try {
            client.send(message);
        } catch (RemoteException e) {
            // RemoteException means the client's process is gone, so the client is dropped.
            mClients.remove(client);
        }
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void showNotification(int progress) {
        NotificationManager manager = getNotificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again has no effect; low importance keeps the progress
            // updates silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用升级", NotificationManager.IMPORTANCE_LOW));
        }
        // The notification is ongoing so it cannot be swiped away. It alerts only once so repeated
        // updates stay quiet, and its maximum of 100 matches the percent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(mOptions.getNotifyTitle())
                .setContentText(mOptions.getNotifyDesc())
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, progress, false);
        if (mOptions.getNotifyIcon() != null) {
            builder.setLargeIcon(mOptions.getNotifyIcon());
        }
        manager.notify(UpgradeConstant.NOTIFY_ID, builder.build());
    }

    /**
     * 读取时回调下载进度
     */
    private class ProgressInputStream extends FilterInputStream {
        private final long mTotal;
        private long mCurrent;

        ProgressInputStream(InputStream in, long total) {
            super(in);
            mTotal = total;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // FilterInputStream's read(byte[]) delegates here, so the buffered reads in
            // writeStream all pass through this count.
            int count = super.read(b, off, len);
            // End of stream (-1) and empty reads do not advance the count.
            if (count > 0) {
                mCurrent += count;
                onProgress(mCurrent, mTotal);
            }
            return count;
        }
    }
}
