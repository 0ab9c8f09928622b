/*
 * Shows a user's photo album as a paged three-column grid. If the viewed user is the signed-in
 * one, it also lets them upload and delete photos. The uid from the intent decides ownership, and
 * ownership decides which controls appear. Loading goes through the view model, which reports back
 * through the IUserAlbumView callbacks below. An upload runs the permission check, the photo
 * picker and the media upload, then asks the view model to add the returned URL. Each successful
 * add or delete reloads the list from the first page.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.adapter.MineAlbumAdapter;
import com.fennedex.user.databinding.MineAlbumBinding;
import com.fennedex.user.mvvm.view.IUserAlbumView;
import com.fennedex.user.mvvm.viewmodel.MineAlbumViewModel;
import com.fennedex.user.view.RecyclerOnScrollListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册：查看用户的相册，自己的相册可以上传和删除照片
 */
public class MineAlbumActivity extends MvvmBaseActivity<MineAlbumBinding, MineAlbumViewModel> implements IUserAlbumView {

    /**
     * The uid of the album's owner. It is never empty after initParams runs.
     */
    private String mUid;
    /**
     * True when mUid equals the signed-in uid. It gates the upload button, the tip text and
     * long-press deletion.
     */
    private boolean mIsMine;
    private MineAlbumAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // The order matters. initView reads mIsMine, and initListener attaches listeners to the
        // adapter that initView creates. The view model needs the uid before reload fetches the
        // first page.
        initParams();
        initView();
        initListener();
        viewModel.init(mUid);
        viewModel.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_album;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MineAlbumViewModel getViewModel() {
        return new ViewModelProvider(this).get(MineAlbumViewModel.class);
    }

    private void initParams() {
        mUid = getIntent().getStringExtra("uid");
        // A missing or empty "uid" extra falls back to the signed-in uid, so the screen then opens
        // as the user's own album.
        if (TextUtils.isEmpty(mUid)) {
            mUid = AppKit.getUid();
        }
        mIsMine = TextUtils.equals(mUid, AppKit.getUid());
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText(mIsMine ? "我的相册" : "TA的相册");
        viewDataBinding.includeTitle.tvSave.setText("上传");
        viewDataBinding.includeTitle.tvSave.setVisibility(mIsMine ? View.VISIBLE : View.GONE);
        viewDataBinding.tvTips.setVisibility(mIsMine ? View.VISIBLE : View.GONE);
        viewDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MineAlbumAdapter();
        viewDataBinding.rvAlbum.setAdapter(mAdapter);
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // The picker opens only after image permission is granted. A refusal ends the flow without
        // any message.
        viewDataBinding.includeTitle.tvSave.setOnClickListener(v -> PermissionHelper.requestImagePermission(activity, granted -> {
            if (granted) {
                pickPhoto();
            }
        }));
        viewDataBinding.rvAlbum.addOnScrollListener(new RecyclerOnScrollListener() {
            @Override
            public void onScrolledBottom() {
                viewModel.loadMore();
            }
        });
        // 点击预览
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview list is rebuilt from every loaded item in adapter order, so the tapped
            // position indexes the same photo. Each entry carries the album owner's uid and the
            // item's B URL.
            List<IntentImageVideoBean> list = new ArrayList<>();
            for (UserAlbumBean album : mAdapter.getData()) {
                IntentImageVideoBean bean = new IntentImageVideoBean();
                bean.setId(album.getId());
                bean.setUid(mUid);
                bean.setUrl(album.getB());
                list.add(bean);
            }
            RouterUtils.startPagePreviewImageVideo(this, list, position, true, true);
        });
        // 长按删除自己的照片
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Returning false leaves the long press unconsumed on other users' albums, so no
            // delete dialog appears there.
            if (!mIsMine) {
                return false;
            }
            // The item is captured when the dialog opens, so the delete request uses this id even
            // if the list reloads before the user confirms.
            UserAlbumBean album = mAdapter.getItem(position);
            new CustomDialog(this)
                    .setTitle("删除照片")
                    .setContent("确定要删除这张照片吗？")
                    .setPositiveButton("删除")
                    .setNegativeButton("取消")
                    .setOnCloseListener(confirm -> {
                        if (confirm) {
                            viewModel.delAlbum(album.getId());
                        }
                    }).show();
            return true;
        });
    }

    private void pickPhoto() {
        PictureSelectorHelper.showPictureSelector(this, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is uploaded. An empty result returns before the
                // loading dialog is shown.
                if (result.isEmpty()) {
                    return;
                }
                upload(AppUtils.getRealPath(activity, result.get(0).getAvailablePath()));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void upload(String path) {
        // This dialog stays open through the upload and the addAlbum request. It is closed in
        // onAddSuccess, in either upload failure branch, or in showFailure.
        showLoadingDialog("正在上传...");
        AppKit.getMediaProvider().upload(path, EOSSPrefix.ALBUM_IMG_B, new OnUploadListener() {
            @Override
            public void onSuccess(UploadFileBean data) {
                // A response with no resource URL counts as a failed upload, the same as onError,
                // so nothing is added to the album.
                if (data != null && !TextUtils.isEmpty(data.getResourceUrl())) {
                    viewModel.addAlbum(data.getResourceUrl());
                } else {
                    dismissLoadingDialog();
                    showToast("上传失败，请重试", MToastConfig.MToastGravity.CENTRE);
                }
            }

            @Override
            public void onError(String message) {
                dismissLoadingDialog();
                showToast("上传失败，请重试", MToastConfig.MToastGravity.CENTRE);
            }

            @Override
            public void onProgress(long current, long total) {

            }
        });
    }

    @Override
    public void onLoadAlbum(List<UserAlbumBean> albumList, boolean isFirstPage) {
        showContent();
        // The first page replaces the adapter's list, and later pages are appended. A reload after
        // an add or a delete therefore shows the fresh list from the top.
        if (isFirstPage) {
            mAdapter.setList(albumList);
        } else {
            mAdapter.addData(albumList);
        }
    }

    @Override
    public void onAddSuccess() {
        dismissLoadingDialog();
        showStatusDialog(true, "上传成功");
        // A reload rather than a local insert, so the new photo appears in the order the server
        // returns.
        viewModel.reload();
    }

    @Override
    public void onDelSuccess() {
        showStatusDialog(true, "删除成功");
        viewModel.reload();
    }

    @Override
    public void showEmpty() {
        // 空相册
        mAdapter.setList(new ArrayList<>());
        super.showEmpty();
    }

    @Override
    public void showFailure(String message) {
        // Closes a loading dialog that may still be open from an upload, since a failed addAlbum
        // can end here.
        dismissLoadingDialog();
        super.showFailure(message);
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {
        // A failed page load keeps the photos already shown and only reports the message.
        showToast(message);
    }
}
