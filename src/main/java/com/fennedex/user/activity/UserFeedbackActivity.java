/*
 * Runs a feedback screen where the user types up to 200 characters, attaches up to 3 images
 * through a permission-gated picker shown in a nine-photo grid, picks one of nine fixed feedback
 * types, and submits all three through FeedbackViewModel. mSelectedImages holds the picked
 * LocalMedia in the same order as the grid's items, and the delete and preview handlers depend on
 * that match. Submitting checks content, then images, then type, and disables the submit button
 * until onFailed or onSuccess turns it back on. initView must run before initListener, because the
 * listener attaches to mAdapter, which initView creates.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.thirdparty.zoompreviewpicture.CustomThumbViewInfo;
import com.fennedex.android.common.thirdparty.zoompreviewpicture.ZoomPreviewPictureHelper;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.R;
import com.fennedex.user.adapter.SingleChoiceAdapter;
import com.fennedex.user.databinding.UserFeedbackBinding;
import com.fennedex.user.mvvm.view.IBindFeedbackView;
import com.fennedex.user.mvvm.viewmodel.FeedbackViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 功能：用户反馈页。
 */
public class UserFeedbackActivity extends MvvmBaseActivity<UserFeedbackBinding, FeedbackViewModel>
        implements IBindFeedbackView {

    /**
     * Caps both the grid (setMaxItemCount) and the picker, so the two never disagree on how many
     * images fit.
     */
    private static final int MAX_FEEDBACK_IMAGES = 3;            // 反馈时允许上传的图片数量上限
    /**
     * Used both for cutting the text in afterTextChanged and as the right-hand number of the
     * counter.
     */
    private static final int MAX_CONTENT_LENGTH = 200;           // 反馈内容允许输入的最大长度

    // 当用户选择了图片后，在此保存，以便再次打开图片选择器时，便于取消以及保证状态的一致性
    private final List<LocalMedia> mSelectedImages = new ArrayList<>();

    // region 九宫格照片控件委托方法
    // 实现照片列表的委托
    private final BGASortableNinePhotoLayout.Delegate bgaNinePhotoDelegate = new BGASortableNinePhotoLayout.Delegate() {

        // 图片选择器的结果回调
        private final OnResultCallbackListener<LocalMedia> plusClickCallback =
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 先清空集合再将用户选择的图片加入集合，以维持状态一致
                        mSelectedImages.clear();
                        // The result replaces the whole list rather than being appended, so the
                        // list and grid hold exactly the picker's final selection in the picker's
                        // order.
                        mSelectedImages.addAll(result);
                        // The paths are mapped in list order, so grid item i always shows
                        // mSelectedImages item i.
                        viewDataBinding.photoGridView.setData(
                                new ArrayList<>(mSelectedImages.stream()
                                        .map(m -> AppUtils.getRealPath(activity, m.getAvailablePath()))
                                        .collect(Collectors.toList())));
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消选择，不做任何操作
                    }
                };

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                            View view, int position, ArrayList<String> models) {
            // 申请权限
            PermissionHelper.requestImagePermission(activity, granted -> {
                // A denied permission does nothing, with no message to the user.
                if (granted) {
                    // 权限申请成功，则弹出选择图片
                    showPictureSelector();
                }
            });
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                               View view, int position, String model,
                                               ArrayList<String> models) {
            // The same position is removed from both the grid and the list so their indexes stay
            // aligned; removing from only one would make later deletes and previews act on the
            // wrong image.
            viewDataBinding.photoGridView.removeItem(position);
            mSelectedImages.remove(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                         View view, int position, String model,
                                         ArrayList<String> models) {
            // Without images there are no thumbnails to build a preview from.
            if (mSelectedImages.isEmpty()) {
                return;
            }
            List<CustomThumbViewInfo> thumbViewList = new ArrayList<>();
            for (int i = 0; i < mSelectedImages.size(); i++) {
                String path = mSelectedImages.get(i).getRealPath();
                // Grid child i is paired with image i so the zoom preview can start from the
                // tapped thumbnail, which relies on the grid's child order matching the list.
                thumbViewList.add(new CustomThumbViewInfo(sortableNinePhotoLayout.getChildAt(i),
                        path, FileUtils.getFileExtension(path)));
            }
            // Pass the full thumb list and the current position
            ZoomPreviewPictureHelper.showPreview(activity, thumbViewList, position, true);
        }

        // Left empty because sorting is turned off in initView, so items are never exchanged and
        // the list needs no reordering.
        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                             int fromPosition, int toPosition, ArrayList<String> models) {
        }

        /**
         * 显示照片选择器
         */
        private void showPictureSelector() {
            // Hands the picker the current list together with the 3-image cap; the chosen images
            // come back through plusClickCallback.
            PictureSelectorHelper.showPictureSelector(activity,
                    true,
                    MAX_FEEDBACK_IMAGES,
                    mSelectedImages,
                    plusClickCallback);
        }
    };
    // endregion

    private List<String> mFeedbackTypes = new ArrayList<>();     // 反馈类型
    private SingleChoiceAdapter mAdapter;                        // 反馈类型列表适配器
    /**
     * Stays null until a type is tapped, and submit refuses to proceed while it is null.
     */
    private String mType;                                        // 当前选择的反馈类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 必须要调用的一行代码
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // initView creates mAdapter, which initListener then uses, so this order must be kept.
        initView();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected FeedbackViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same FeedbackViewModel instance
        // across configuration changes.
        return new ViewModelProvider(this).get(FeedbackViewModel.class);
    }

    private void initView() {

        // Editable with plus enabled shows delete badges and an add tile, and the add tile stops
        // appearing once 3 items are shown.
        viewDataBinding.photoGridView.setMaxItemCount(MAX_FEEDBACK_IMAGES);
        viewDataBinding.photoGridView.setEditable(true);
        viewDataBinding.photoGridView.setSortable(false);
        viewDataBinding.photoGridView.setPlusEnable(true);
        viewDataBinding.photoGridView.setDelegate(bgaNinePhotoDelegate);

        // 默认获取焦点
        viewDataBinding.editContent.requestFocus();

        // 更新反馈字数提示
        updateContentLengthHint(viewDataBinding.editContent.length());

        // 设置固定大小
        viewDataBinding.rvFeedbackType.setHasFixedSize(true);
        // 创建布局管理
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // 必须设置 LayoutManager
        viewDataBinding.rvFeedbackType.setLayoutManager(layoutManager);
        // Adapter position indexes straight into this list, so the order here is the order of the
        // 3-column grid and of the strings sent as mType.
        mFeedbackTypes = Arrays.asList(
            "账号问题",
            "认证问题",
            "金币问题",
            "充值问题",
            "积分问题",
            "提现问题",
            "诈骗问题",
            "举报投诉",
            "其他问题"
        );
        mAdapter = new SingleChoiceAdapter(this, mFeedbackTypes);
        // 设置必须实现的适配器
        viewDataBinding.rvFeedbackType.setAdapter(mAdapter);
    }

    private void initListener() {
        // Cancel closes the screen without saving anything.
        viewDataBinding.tvCancel.setOnClickListener(v -> finish());

        // 限制反馈内容字数
        viewDataBinding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so a paste can briefly show a count above the limit until
                // afterTextChanged trims it.
                updateContentLengthHint(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting into 180 characters so the text becomes 230 deletes characters
                // 200 to 230 and leaves 200. The setText call fires the watcher again, but 200 is
                // not greater than the limit, so it does not loop.
                if (s.length() > MAX_CONTENT_LENGTH) {
                    showToast("字数已达上限，不能再输入了哦", MToastConfig.MToastGravity.CENTRE);

                    // 删除超出上限的部分
                    s.delete(MAX_CONTENT_LENGTH, s.length());
                    viewDataBinding.editContent.setText(s);
                    // 光标移到末尾
                    viewDataBinding.editContent.setSelection(s.length());
                }
            }
        });

        viewDataBinding.tvSubmit.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvSubmit.setOnClickListener(v -> {
            // Trimming means whitespace-only input counts as empty.
            String content = viewDataBinding.editContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(this, "请先填写反馈内容哦~");
                return;
            }

            // At least one image is required, so text alone cannot be submitted.
            if (mSelectedImages.isEmpty()) {
                ToastUtil.show(this, "请选择要上传的图片~");
                return;
            }

            if (mType == null) {
                ToastUtil.show(this, "请选择反馈类型~");
                return;
            }

            // Paths are resolved the same way as the grid's, so the uploaded files are the ones
            // the user saw.
            List<String> images = mSelectedImages.stream().map(
                    m -> (AppUtils.getRealPath(activity, m.getAvailablePath()))).collect(Collectors.toList());

            // The button is disabled right after the call and only turned back on in onFailed or
            // onSuccess, so one submit is in flight at a time.
            viewModel.submit(mType, content, images);
            //点击提交后改为不可点击,防止重复点击
            viewDataBinding.tvSubmit.setClickable(false);
        });
        mAdapter.setOnItemClickListener(new SingleChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap overwrites mType, so the last tapped type is the one submitted.
                mType = mFeedbackTypes.get(position);
            }
        });
    }

    /**
     * 更新反馈内容限制字数提示
     * @param length 当前反馈内容字数
     */
    private void updateContentLengthHint(int length) {
        // For example, 37 typed characters show as "37 / 200".
        viewDataBinding.tvTextNum.setText(String.format("%s / %s", length, MAX_CONTENT_LENGTH));
    }

    @Override
    public void onFailed(String error) {
        // Turning clicking back on lets the user retry after the error dialog.
        viewDataBinding.tvSubmit.setClickable(true);
        AppUtils.showStatusDialog(this, false, error);
    }

    @Override
    public void onSuccess() {
        // The button is turned back on before finish closes the screen after the confirmation
        // toast.
        viewDataBinding.tvSubmit.setClickable(true);
        AppUtils.showToast(this, "我们已收到您的反馈，请耐心等候处理结果~");
        finish();
    }
}
