/*
 * Shows an upgrade prompt built from UpgradeOptions and drives an UpgradeClient download from it.
 * onCreate fills the views first and then creates the client, whose connect and download callbacks
 * update those views or dismiss the dialog. The confirm button's tag holds the download state. It
 * is null before any download, set when the download starts, and set again once a required
 * download can be installed, so each click either starts, warns or installs. Required upgrades
 * keep the dialog open and uncancelable to show progress; optional ones start the download and
 * dismiss at once.
 */
package com.fennedex.android.common.upgrade.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.client.UpgradeClient;
import com.fennedex.android.common.upgrade.constants.UpgradeConstant;
import com.fennedex.android.common.upgrade.listener.OnConnectListener;
import com.fennedex.android.common.upgrade.listener.OnDownloadListener;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.utils.NetworkUtil;

public class UpgradeDialog extends Dialog {

    private static final int THEME_RES_ID = R.style.common_custom_dialog;

    private final Activity mActivity;
    private final UpgradeOptions mUpgradeOptions;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvWifiContent;
    private RelativeLayout mRlProgress;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private TextView mTvConfirm;
    private TextView mTvCancel;

    /**
     * Created only in initUpgrade, so it stays null until onCreate runs; the helper methods below
     * check for that.
     */
    private UpgradeClient mUpgradeClient;

    public UpgradeDialog(Activity activity, UpgradeOptions upgradeOptions) {
        super(activity, THEME_RES_ID);
        this.mActivity = activity;
        this.mUpgradeOptions = upgradeOptions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_upgrade);

        initView();
        initUpgrade();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvWifiContent = findViewById(R.id.tv_wifi_content);
        mRlProgress = findViewById(R.id.rl_progress);
        mProgressBar = findViewById(R.id.pb_progressbar);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);

        // Each text falls back to a string resource only when the option is null, so an empty
        // string is still shown as given.
        mTvTitle.setText(mUpgradeOptions.getTitle() != null ? mUpgradeOptions.getTitle() : AppUtils.getString(mActivity, R.string.common_upgrade_dialog_title));
        mTvContent.setText(mUpgradeOptions.getContent() != null ? mUpgradeOptions.getContent() : AppUtils.getString(mActivity, R.string.common_upgrade_dialog_content));
        // The Wi-Fi note appears only when the device is on Wi-Fi at the moment the dialog is
        // built; it is not refreshed later.
        if (NetworkUtil.isWifi(mActivity)) {
            mTvWifiContent.setVisibility(View.VISIBLE);
            mTvWifiContent.setText(mUpgradeOptions.getWifiContent() != null ? mUpgradeOptions.getWifiContent() : AppUtils.getString(mActivity, R.string.common_upgrade_dialog_wifi_content));
        } else {
            mTvWifiContent.setVisibility(View.GONE);
        }
        // Required mode keeps the progress area INVISIBLE rather than GONE, so its space stays
        // reserved, and it primes the label at 0 before any callback arrives.
        if (mUpgradeOptions.isRequired()) {
            setCancelable(false);
            mRlProgress.setVisibility(View.INVISIBLE);
            mTvCancel.setVisibility(View.GONE);
            mTvProgress.setText(getString(R.string.common_upgrade_notify_progress, 0));
        } else {
            setCancelable(true);
            mRlProgress.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.VISIBLE);
        }

        // Only required mode reveals the progress area, because optional mode dismisses the dialog
        // right after starting.
        mTvConfirm.setOnClickListener(v -> {
            if (mUpgradeOptions.isRequired()) {
                mRlProgress.setVisibility(View.VISIBLE);
                UpgradeDialog.this.onConfirm(v);
            } else {
                UpgradeDialog.this.onConfirm(v);
            }
        });
        mTvConfirm.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        mTvCancel.setOnClickListener(v -> {
            if (mUpgradeOptions.isRequired()) {
                installCancel();
            }
            dismiss();
        });
        mTvCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    private void initUpgrade() {
        mUpgradeClient = new UpgradeClient(mActivity, mUpgradeOptions);
        mUpgradeClient.setOnConnectListener(new OnConnectListener() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
                dismiss();
            }
        });
        mUpgradeClient.setOnDownloadListener(new OnDownloadListener() {

            @Override
            public void onStart() {
                super.onStart();
                mTvConfirm.setEnabled(true);
                mTvConfirm.setText("正在下载");
                // 下载中
                mTvConfirm.setTag(UpgradeConstant.CLIENT_CODE_DOWNLOAD_START);
            }

            @Override
            public void onProgress(long progress, long total) {
                mTvProgress.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                // Example: progress 512 of total 2048 gives 0.25 * 100 = 25. A total of zero makes
                // the float division infinite or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0, and the cap and the check below then absorb it.
                int value = (int) ((progress / (float) total) * 100.0f);
                // Updates only when the value rises, so late or repeated reports never move the
                // bar backwards.
                if (value > mProgressBar.getProgress()) {
                    mTvProgress.setText(getString(R.string.common_upgrade_notify_progress, Math.min(value, 100)));
                    mProgressBar.setProgress(Math.min(value, 100));
                }
            }

            @Override
            public void onError(String message) {
                AppUtils.showToast(mActivity, message, MToastConfig.MToastGravity.CENTRE);
                // Any download error is shown as a toast and ends the dialog, leaving no retry
                // path in it.
                dismiss();
            }

            @Override
            public void onComplete() {
                // Only required mode offers installation here, since the optional dialog was
                // already dismissed when the download began.
                if (mUpgradeOptions.isRequired()) {
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setText("点击安装");
                    // 下载完成，可安装
                    mTvConfirm.setTag(UpgradeConstant.CLIENT_CODE_INSTALL);
                }
            }
        });
    }

    private void start() {
        upgrade();
    }

    private void upgrade() {
        if (mUpgradeClient != null) {
            mUpgradeClient.start();
        }
    }

    private void install() {
        if (mUpgradeClient != null) {
            mUpgradeClient.install();
        }
    }

    private void installCancel() {
        if (mUpgradeClient != null) {
            mUpgradeClient.installCancel();
        }
    }

    private void onConfirm(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // A null tag means no download has been started from this dialog yet.
            if (view.getTag() == null) {
                start();
                if (!mUpgradeOptions.isRequired()) {
                    AppUtils.showToast(mActivity, "正在下载安装包", MToastConfig.MToastGravity.CENTRE);
                    dismiss();
                }
            } else {
                // The tag is unboxed to int, so it must only ever hold the Integer codes set by
                // the download callbacks.
                int status = (int) view.getTag();
                // DOWNLOAD_START、DOWNLOAD_PROGRESS：下载进行中；INSTALL：下载完成
                if (status == UpgradeConstant.CLIENT_CODE_DOWNLOAD_START || status == UpgradeConstant.CLIENT_CODE_DOWNLOAD_PROGRESS) {
                    AppUtils.showToast(mActivity, "正在下载，请勿重复操作！", MToastConfig.MToastGravity.CENTRE);
                } else if (status == UpgradeConstant.CLIENT_CODE_INSTALL) {
                    install();
                }
            }
        }
    }

    /**
     * Resolves formatted strings through the dialog's own context, for example the progress label
     * with a percentage argument.
     */
    private String getString(int resId, Object... formatArgs) {
        return getContext().getResources().getString(resId, formatArgs);
    }
}
