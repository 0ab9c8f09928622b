/*
 * Screen for reporting a user with a free-text reason of up to 150 characters and up to nine
 * images. ARouter injects the target, type and scene, and onCreate sets up the photo grid, the
 * text watcher and the submit button. Picked images live in mSelectedImages, which stays
 * index-aligned with the grid. Submit hands the trimmed text and image paths to
 * ReportOtherViewModel, and the button stays disabled until onReportSuccess or onReportFailed
 * comes back.
 */
package com.fennedex.android.moments.report;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.thirdparty.zoompreviewpicture.CustomThumbViewInfo;
import com.fennedex.android.common.thirdparty.zoompreviewpicture.ZoomPreviewPictureHelper;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityReportOtherBinding;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 其他理由举报页面
 */
public class ReportOtherActivity extends MvvmBaseActivity<DiscoverActivityReportOtherBinding, ReportOtherViewModel> implements IReportOtherView {
    /**
     * Used both as the grid's item limit and as the picker's maximum, so the two agree.
     */
    private static final int MAX_REPORT_IMAGES = 9;
    /**
     * Limit enforced in afterTextChanged and shown in the counter as "n / 150".
     */
    private static final int MAX_CONTENT_LENGTH = 150;
    /**
     * Filled by ARouter.inject in onCreate from the launching route's extras; read only when
     * submit is tapped.
     */
    @Autowired(name = IntentParamKeys.KEY_REPORT_SCENE)
    public EReportScene reportScene;
    @Autowired(name = IntentParamKeys.KEY_REPORT_TYPE)
    public EReportType reportType;
    @Autowired(name = IntentParamKeys.KEY_REPORT_TARGET_UID)
    public String targetUid;
    /**
     * Picked media in grid order. Index i here matches grid item i, which both delete and preview
     * depend on.
     */
    private final List<LocalMedia> mSelectedImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads the autowired fields.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initListener();
    }

    @Override
    protected ReportOtherViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ReportOtherViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_report_other;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    private void initView() {
        // 初始化宫格控件
        viewDataBinding.photoGridView.setMaxItemCount(MAX_REPORT_IMAGES);
        viewDataBinding.photoGridView.setEditable(true);
        viewDataBinding.photoGridView.setSortable(false);
        viewDataBinding.photoGridView.setPlusEnable(true);
        viewDataBinding.photoGridView.setDelegate(bgaNinePhotoDelegate);
        // 输入框设置输入提示
        viewDataBinding.editContent.setHint("请输入您举报的理由");
        // 编辑框获取焦点
        viewDataBinding.editContent.requestFocus();
        // Shows the starting count, for example "0 / 150" for an empty box.
        updateContentLengthHint(viewDataBinding.editContent.length());
    }

    private void initListener() {
        // 返回按钮
        viewDataBinding.back.setOnClickListener(view -> finish());
        // 输入框字数监听
        viewDataBinding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Can briefly show more than 150 until afterTextChanged trims the text.
                updateContentLengthHint(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > MAX_CONTENT_LENGTH) {
                    showToast("字数已达上限，不能再输入了哦", MToastConfig.MToastGravity.CENTRE);
                    // 截去超出上限的部分
                    editable.delete(MAX_CONTENT_LENGTH, editable.length());
                    // setText fires the watcher again, but the text is now exactly 150 long, so
                    // the trim branch is not taken a second time.
                    viewDataBinding.editContent.setText(editable);
                    // 光标移到末尾
                    viewDataBinding.editContent.setSelection(editable.length());
                }
            }
        });
        // 提交
        viewDataBinding.tvSubmit.setOnClickListener(view -> {
            // A reason is required, and whitespace alone counts as empty; images are optional.
            String content = viewDataBinding.editContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(this, getString(R.string.discover_report_title));
                return;
            }
            // Turns each picked media into a file path in the same order as the grid.
            List<String> images = mSelectedImages.stream().map(item -> AppUtils.getRealPath(activity, item.getAvailablePath())).collect(Collectors.toList());
            viewModel.report(targetUid, reportType, reportScene, content, images);
            // Blocks repeated taps; onReportSuccess and onReportFailed make the button clickable
            // again.
            viewDataBinding.tvSubmit.setClickable(false);
        });
        // 提交按钮设置按压效果
        viewDataBinding.tvSubmit.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    @Override
    public void onReportSuccess(Object data) {
        // Re-enables submit before the screen closes.
        viewDataBinding.tvSubmit.setClickable(true);
        AppUtils.showToast(this, "举报提交成功，请耐心等待审核。");
        finish();
    }

    @Override
    public void onReportFailed(String errorMsg) {
        // Leaves the screen open with the typed text and images so the user can retry.
        viewDataBinding.tvSubmit.setClickable(true);
        AppUtils.showStatusDialog(this, false, errorMsg);
    }

    private void updateContentLengthHint(int length) {
        // Example: 42 characters shows "42 / 150".
        viewDataBinding.textNum.setText(String.format("%s / %s", length, MAX_CONTENT_LENGTH));
    }

    /**
     * Bridges grid events to the picker, the preview and the mSelectedImages list.
     */
    private final BGASortableNinePhotoLayout.Delegate bgaNinePhotoDelegate = new BGASortableNinePhotoLayout.Delegate() {
        // The picker is opened with the current selection preselected, so its result is the
        // complete new selection, not an addition.
        private final OnResultCallbackListener<LocalMedia> plusClickCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                mSelectedImages.clear();
                mSelectedImages.addAll(result);
                // The grid only holds path strings, rebuilt from the full list each time.
                viewDataBinding.photoGridView.setData(new ArrayList<>(mSelectedImages.stream().map(item -> AppUtils.getRealPath(activity, item.getAvailablePath())).collect(Collectors.toList())));
            }

            @Override
            public void onCancel() {

            }
        };

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaNinePhotoLayout, View view, int position, ArrayList<String> currentModels) {
            // Opens the picker only if image permission is granted; a refusal does nothing.
            PermissionHelper.requestImagePermission(activity, isGranted -> {
                if (isGranted) {
                    showPictureSelector();
                }
            });
        }

        private void showPictureSelector() {
            PictureSelectorHelper.showPictureSelector(ReportOtherActivity.this, true, MAX_REPORT_IMAGES, mSelectedImages, plusClickCallback);
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaNinePhotoLayout, View view, int position, String currentModel, ArrayList<String> currentModels) {
            // Removes the same position from the grid and from the list to keep them aligned.
            viewDataBinding.photoGridView.removeItem(position);
            mSelectedImages.remove(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaNinePhotoLayout, View view, int position, String currentModel, ArrayList<String> currentModels) {
            // Preview is built from every picked image, and each image is paired with the grid
            // child at the same index for the zoom animation.
            if (!mSelectedImages.isEmpty()) {
                List<CustomThumbViewInfo> thumbViewInfoList = new ArrayList<>();
                for (int index = 0; index < mSelectedImages.size(); index++) {
                    String realPath = mSelectedImages.get(index).getRealPath();
                    thumbViewInfoList.add(new CustomThumbViewInfo(bgaNinePhotoLayout.getChildAt(index), realPath, FileUtils.getFileExtension(realPath)));
                }
                // Opens the preview at the tapped position.
                ZoomPreviewPictureHelper.showPreview(activity, thumbViewInfoList, position, true);
            }
        }

        // Left empty because sorting is turned off in initView, so items never move.
        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

        }
    };
}
