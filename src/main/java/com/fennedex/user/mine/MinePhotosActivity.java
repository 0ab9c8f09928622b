/*
 * Shows the user's photo album as a four-column grid and uploads new photos picked through
 * PictureSelector. The album comes from the UserInfo passed in the launch intent, which also
 * supplies the uid used for uploads. Picked images return in onActivityResult and are passed to
 * the view model one path at a time. A successful update has the view model reload the user info,
 * which comes back through loadSuccess and redraws the grid with getPhotos.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.base.Constants;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.AlbumBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.R;
import com.fennedex.user.adapter.MinePhotosAdapter;
import com.fennedex.user.bean.UpdateBean;
import com.fennedex.user.databinding.MinePhotosBinding;
import com.fennedex.user.listener.OnUserInfoSuccess;
import com.fennedex.user.mvvm.view.IUpdateView;
import com.fennedex.user.mvvm.viewmodel.MinePhotoViewModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MinePhotosActivity extends MvvmBaseActivity<MinePhotosBinding, MinePhotoViewModel> implements IUpdateView, OnUserInfoSuccess {

    /**
     * Holds the media from the latest picker result; it is replaced on each result and cleared in
     * onDestroy.
     */
    private List<LocalMedia> selectList;   //用于存储选中的相片
    /**
     * Holds the album list last taken from a UserInfo. It starts empty and is replaced only when a
     * non-empty album arrives.
     */
    private List<AlbumBean> thumbnails = new ArrayList<>();
    private MinePhotosAdapter adapter;
    /**
     * Uid of the user passed in the intent, sent along with every picked image; it stays null when
     * the intent has no UserInfo.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initData();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MinePhotoViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MinePhotoViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_photos;
    }

    private void initData() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("我的相册");
        viewDataBinding.rlMinePhotos.setHasFixedSize(true);
        // The 4 is the number of columns, so the album fills rows of four thumbnails.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL); //设置列表方向
        viewDataBinding.rlMinePhotos.setLayoutManager(gridLayoutManager);
        adapter = new MinePhotosAdapter(activity);
        viewDataBinding.rlMinePhotos.setAdapter(adapter);
        // A missing "userInfo" extra leaves uid null, and getPhotos then only shows a toast.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        uid = userInfo != null ? userInfo.getUid() : null;
        getPhotos(userInfo);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectList = null;
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        // The upload button opens a chooser built from Constants.AVATAR_STRINGS, even though this
        // screen lists album photos.
        viewDataBinding.btnUploadPhotos.setOnClickListener(view -> showButtonDialog("上传头像", Constants.AVATAR_STRINGS));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request codes 909 and 188 fall through to the same handling, so both picker
                // results are processed alike.
                case 909:
                case 188:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The whole selection and the uid go to the view model first; then each image
                    // is uploaded on its own below.
                    viewModel.setImagePath(selectList, uid);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getPath();
                        // A path containing "content" is treated as a content URI and turned into
                        // a file path before upload; other paths are uploaded as returned.
                        if (path.contains("content")) {
                            path = AppUtils.getRealPathFromUri(activity, Uri.parse(path));
                        }
                        viewModel.upload(path);
                    }
                    break;
            }
        }
    }


    @Override
    public void onUpdateSuccess(UpdateBean bean) {
        if (bean.getUpdated() == 1) {
            // The activity registers itself as the info listener only after an update reports
            // success, so the reload that follows reaches loadSuccess.
            viewModel.setOnUserInfoSuccess(this);
            viewModel.load();
        }
    }


    @Override
    public void loadSuccess(UserInfo userInfo) {
        getPhotos(userInfo);
    }


    public void getPhotos(UserInfo userInfo) {
        // With no user info, a toast is shown and the grid is left unchanged.
        if (userInfo == null) {
            ToastUtil.show(activity, "用户信息为空");
            return;
        }
        // An empty or null album does not clear the grid, so any photos shown before stay visible.
        if (userInfo.getAlbum() != null && userInfo.getAlbum().size() > 0) {
            thumbnails = userInfo.getAlbum();
            adapter.setData(thumbnails);
        }
    }

}
