/*
 * A client that binds to UpgradeService and talks to it through two Messengers: server carries
 * requests to the service, and client carries replies back to ClientHandler. start() binds through
 * UpgradeService.start. When the binder arrives, a connect request is sent, and a successful reply
 * sets isConnected and notifies OnConnectListener. install() and installCancel() send requests
 * only while connected, and download events from the service go to OnDownloadListener.
 */
package com.fennedex.android.common.upgrade.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.constants.UpgradeConstant;
import com.fennedex.android.common.upgrade.listener.OnConnectListener;
import com.fennedex.android.common.upgrade.listener.OnDownloadListener;
import com.fennedex.android.common.upgrade.service.UpgradeService;

import java.lang.ref.WeakReference;

/**
 * 升级服务客户端
 */
public class UpgradeClient {

    private static final String TAG = UpgradeClient.class.getSimpleName();

    /**
     * Set by a successful CONNECT reply and cleared when the binding is lost; it gates start,
     * install, installCancel and connect.
     */
    private boolean isConnected;

    private final Context context;
    private final UpgradeOptions options;
    private final ServiceConnection connection;

    /**
     * The local endpoint, attached as replyTo on every request so the service can answer;
     * onServiceDisconnected nulls it and the next binding recreates it.
     */
    private Messenger client;
    /**
     * Null until onServiceConnected runs, and sendMessageToServer dereferences it, so requests can
     * only go out after binding.
     */
    private Messenger server;

    private OnConnectListener onConnectListener;

    private OnDownloadListener onDownloadListener;

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    public UpgradeClient(Context context, UpgradeOptions options) {
        this.context = context;
        this.options = options;
        this.client = new Messenger(new ClientHandler(this));
        this.connection = new UpgradeServiceConnection();
    }

    /**
     * Connecting is asynchronous, so install or installCancel calls made before the CONNECT reply
     * arrives are silently skipped.
     */
    public void start() {
        if (!isConnected()) {
            bind();
        }
    }

    public void install() {
        if (isConnected()) {
            // 请求安装
            sendMessageToServer(UpgradeConstant.CLIENT_CODE_INSTALL, new Bundle());
        }
    }

    public void installCancel() {
        if (isConnected()) {
            // 取消安装
            sendMessageToServer(UpgradeConstant.CLIENT_CODE_INSTALL_CANCEL, new Bundle());
        }
    }

    private boolean isConnected() {
        return isConnected;
    }

    private void bind() {
        UpgradeService.start(context, options, connection);
    }

    private void unbind() {
        if (connection != null) {
            context.unbindService(connection);
        }
    }

    /**
     * Sent with no data. The service's reply is handled by the CLIENT_CODE_CONNECT case in
     * ClientHandler, which sets isConnected.
     */
    private void connect() {
        if (!isConnected()) {
            // 请求连接
            sendMessageToServer(UpgradeConstant.CLIENT_CODE_CONNECT, null);
        }
    }

    private void sendMessageToServer(int what, Bundle data) {
        try {
            // The message comes from Android's pool, and replyTo routes the service's answer to
            // ClientHandler.
            Message msg = Message.obtain();
            msg.replyTo = this.client;
            msg.what = what;
            // For connect the bundle is null, and the handler's getData then returns an empty
            // bundle.
            msg.setData(data);
            server.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Send message to server failed! + \n" + e.getMessage());
        }
    }

    /**
     * Static and holding only a weak reference, so queued replies do not keep the client and its
     * context alive; replies that arrive after the client is collected are dropped.
     */
    private static class ClientHandler extends Handler {

        private final WeakReference<UpgradeClient> reference;

        private ClientHandler(UpgradeClient upgradeClient) {
            this.reference = new WeakReference<>(upgradeClient);
        }

        @Override
        public void handleMessage(Message msg) {
            UpgradeClient client = reference.get();
            if (client == null) {
                return;
            }
            Bundle data = msg.getData();
            // A reply without a "code" entry reads 0.
            int code = data.getInt("code");
            switch (msg.what) {
                // 已连接
                case UpgradeConstant.CLIENT_CODE_CONNECT: {
                    if (code == UpgradeConstant.SUCCESS_CODE) {
                        client.isConnected = true;
                        if (client.onConnectListener != null) {
                            client.onConnectListener.onConnected();
                        }
                    }
                }
                break;
                // 已断开
                case UpgradeConstant.CLIENT_CODE_DISCONNECT: {
                    if (code == UpgradeConstant.SUCCESS_CODE) {
                        if (client.onConnectListener != null) {
                            client.onConnectListener.onDisconnected();
                            client.isConnected = false;
                        }
                    }
                    // The binding is released on every disconnect reply, whatever its code.
                    client.unbind();
                }
                break;
                // 开始下载
                case UpgradeConstant.CLIENT_CODE_DOWNLOAD_START: {
                    if (client.onDownloadListener != null) {
                        client.onDownloadListener.onStart();
                    }
                }
                break;
                // 下载进度
                case UpgradeConstant.CLIENT_CODE_DOWNLOAD_PROGRESS: {
                    // Absent keys read as 0; for example, a progress reply without totalSize
                    // reports a total of 0.
                    long currentSize = data.getLong("currentSize");
                    long totalSize = data.getLong("totalSize");
                    if (client.onDownloadListener != null) {
                        client.onDownloadListener.onProgress(currentSize, totalSize);
                    }
                }
                break;
                // 下载失败，之后同样回调完成
                case UpgradeConstant.CLIENT_CODE_DOWNLOAD_ERROR: {
                    // With no break here, control falls into the complete case, so onComplete
                    // follows onError.
                    if (client.onDownloadListener != null) {
                        client.onDownloadListener.onError("下载失败，请稍后重试！");
                    }
                }
                // 下载完成
                case UpgradeConstant.CLIENT_CODE_DOWNLOAD_COMPLETE:
                    if (client.onDownloadListener != null) {
                        client.onDownloadListener.onComplete();
                    }
                    break;
                default:
                    break;
            }
            // Lets the base Handler also see the message.
            super.handleMessage(msg);
        }
    }

    private class UpgradeServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            server = new Messenger(service);
            // client is null only after onServiceDisconnected; a new handler lets the rebound
            // service reply.
            if (client == null) {
                client = new Messenger(new ClientHandler(UpgradeClient.this));
            }
            // The connect request can only go out now, because server was just set.
            connect();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clearing isConnected lets a later start() bind again.
            server = null;
            client = null;
            isConnected = false;
        }
    }
}
