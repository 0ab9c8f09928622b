/*
 * Lets the user write a post of up to 140 characters with up to nine media items, then hands the
 * text and media to PublishManager and closes. mMediaSelections is the one list of chosen media.
 * The sortable grid shows their resolved paths in the same order, and every add, delete and drag
 * updates both, so a grid position indexes the same list entry. updateView recomputes the publish
 * button and the plus tile from that list after each change. On create the views are wired first,
 * then the view model is built and starts a refresh of the lock status that the publish click
 * checks.
 */
package com.fennedex.android.moments.publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.thirdparty.zoompreviewpicture.CustomThumbViewInfo;
import com.fennedex.android.common.thirdparty.zoompreviewpicture.ZoomPreviewPictureHelper;
import com.fennedex.android.common.ui.dialog.CountdownDialog;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.android.moments.DiscoverConstants;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityPublishTrendsBinding;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class PublishTrendsActivity extends MvvmBaseActivity<DiscoverActivityPublishTrendsBinding, PublishViewModel> {

    /**
     * Characters typed past this count are cut off in afterTextChanged.
     */
    private final static int MAX_POST_TEXT_LENGTH = 140;
    /**
     * Caps the grid, and the picker is asked for at most this minus the current count.
     */
    private final static int MAX_POST_IMAGES = 9;

    /**
     * Source of truth for the post's media, kept index-aligned with the grid's path list; its size
     * drives the publish button, the plus tile and the discard prompt.
     */
    private final List<LocalMedia> mMediaSelections = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_bar)
                .navigationBarColor(R.color.common_color_bar)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // The listeners set up here use viewModel only when clicked, so it is fine that the model
        // is created afterwards.
        initView();
        viewModel.initModel();
        // Starts a refresh of the cached lock status that the publish click reads through
        // getRemainMuteTime.
        viewModel.loadData();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected PublishViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PublishViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_publish_trends;
    }

    private void initView() {
        viewDataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt appears only when media has been chosen; typed text alone does not
                // trigger it.
                if (mMediaSelections.size() > 0) {
                    CustomDialog customDialog = new CustomDialog(PublishTrendsActivity.this);
                    customDialog.setTitle("温馨提示");
                    customDialog.setContent("您尚未发布这条动态，确认放弃吗");
                    customDialog.setPositiveButton("再想想");
                    customDialog.setNegativeButton("放弃");
                    customDialog.setOnCloseListener(new CustomDialog.OnCloseListener() {
                        @Override
                        public void onClick(boolean confirm) {
                            // Only a false result closes the screen; a true result leaves the
                            // draft in place.
                            if (!confirm) {
                                finish();
                            }
                        }
                    });
                    customDialog.show();
                } else {
                    finish();
                }
            }
        });
        viewDataBinding.tvCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long remainTime = viewModel.getRemainMuteTime();
                // Publishing is blocked while at least one second of mute remains, e.g. a mute
                // ending 30 s from now gives 30000, so the dialog counts down 30000 ms and nothing
                // is sent. Zero, from no cached status, and negative values, from an expired mute,
                // fall through to publishing.
                if (remainTime >= 1000) {
                    CountdownDialog countdownDialog = new CountdownDialog(activity);
                    countdownDialog.setTitle("功能禁用");
                    countdownDialog.setContent("系统检测到您有违规行为，暂时禁用您发布动态的功能。");
                    countdownDialog.setDurationMs(remainTime);
                    countdownDialog.start();
                    countdownDialog.show();
                    return;
                }
                String content = viewDataBinding.etPostText.getText().toString();
                PublishManager.getInstance().publish(PublishTrendsActivity.this, mMediaSelections, content);
                // The event is posted before finish, so listeners learn that a publish has started
                // while the upload itself is left to PublishManager.
                new BaseEvent(DiscoverConstants.EVENT_PUBLISHING).post();
                finish();
            }
        });
        viewDataBinding.tvPublish.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Starts disabled; updateView at the end of initView enables it once media exists.
        viewDataBinding.tvPublish.setClickable(false);
        viewDataBinding.etPostText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims to the first 140 characters, e.g. pasting up to 150 removes the last 10
                // and moves the cursor to the end. The setText call fires this watcher again, but
                // the length is then 140, so the branch is not re-entered.
                if (editable.length() > 140) {
                    showToast("不能再输入了哦", MToastConfig.MToastGravity.CENTRE);
                    editable.delete(MAX_POST_TEXT_LENGTH, editable.length());
                    viewDataBinding.etPostText.setText(editable);
                    viewDataBinding.etPostText.setSelection(editable.length());
                }
            }
        });
        viewDataBinding.photoGridView.setMaxItemCount(MAX_POST_IMAGES);
        viewDataBinding.photoGridView.setEditable(true);
        viewDataBinding.photoGridView.setSortable(true);
        viewDataBinding.photoGridView.setPlusEnable(true);
        // The delegate is what keeps mMediaSelections in step with the grid's own editing,
        // dragging and plus tile.
        viewDataBinding.photoGridView.setDelegate(bgaNinePhotoDelegate);

        viewDataBinding.ivDeleteLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewDataBinding.tvLocation.setText("");
                viewDataBinding.rlLocation.setVisibility(View.GONE);
            }
        });
        updateView();
    }

    /**
     * Publish is enabled only with at least one item. The plus tile is hidden at nine items or
     * when the only item is a video, e.g. three images keep it shown while nine images or one
     * video hide it.
     */
    private void updateView() {
        if (mMediaSelections.size() > 0) {
            viewDataBinding.tvPublish.setTextColor(getResources().getColor(R.color.common_font_pink, null));
            viewDataBinding.tvPublish.setClickable(true);
        } else {
            viewDataBinding.tvPublish.setTextColor(getResources().getColor(R.color.common_font_gray, null));
            viewDataBinding.tvPublish.setClickable(false);
        }
        if ((mMediaSelections.size() >= MAX_POST_IMAGES) || (mMediaSelections.size() == 1 && PictureMimeType.isHasVideo(mMediaSelections.get(0).getMimeType()))) {
            viewDataBinding.photoGridView.setPlusEnable(false);
        } else {
            viewDataBinding.photoGridView.setPlusEnable(true);
        }
    }

    /**
     * Grid models, previews and sorting all compare paths produced by this method, so they must
     * all come from it.
     */
    private String getRealPath(LocalMedia media) {
        return AppUtils.getRealPath(this, media.getAvailablePath());
    }

    private final BGASortableNinePhotoLayout.Delegate bgaNinePhotoDelegate = new BGASortableNinePhotoLayout.Delegate() {

        /**
         * 显示选图器
         */
        private void showPictureSelector() {
            if (mMediaSelections.size() > 0) {
                // A lone video ends selection, matching the hidden plus tile.
                if (mMediaSelections.size() == 1 && PictureMimeType.isHasVideo(mMediaSelections.get(0).getMimeType())) {
                    return;
                }
                // Asks only for the remaining slots, e.g. four chosen allows up to five more; the
                // all-media selector is used only when nothing is chosen yet.
                PictureSelectorHelper.showPictureSelector(PublishTrendsActivity.this, true, MAX_POST_IMAGES - mMediaSelections.size(), plusClickCallback);
            } else {
                PictureSelectorHelper.showAllSelector(PublishTrendsActivity.this, true, MAX_POST_IMAGES - mMediaSelections.size(), plusClickCallback);
            }
        }

        private final OnResultCallbackListener<LocalMedia> plusClickCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Appends rather than replaces, then rebuilds the grid from the whole list so both
                // keep equal length and order.
                mMediaSelections.addAll(result);
                viewDataBinding.photoGridView.setData(new ArrayList<>(mMediaSelections.stream().map(media -> getRealPath(media)).collect(Collectors.toList())));
                updateView();
            }

            @Override
            public void onCancel() {
            }
        };

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            // The picker opens only after the image and video permission is granted; a denial does
            // nothing.
            PermissionHelper.requestImageVideoPermission(activity, isSuccess -> {
                if (isSuccess) {
                    showPictureSelector();
                }
            });
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // Removing the same index from both keeps them aligned, which depends on the grid and
            // list sharing one order.
            viewDataBinding.photoGridView.removeItem(position);
            mMediaSelections.remove(position);
            updateView();
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            if (mMediaSelections.size() == 0) {
                return;
            }
            // Builds one preview entry per item, using the grid child at the same index, and opens
            // the preview at the tapped position.
            List<CustomThumbViewInfo> customThumbViewPhotoList = new ArrayList<>();
            for (int i = 0; i < mMediaSelections.size(); i++) {
                String path = getRealPath(mMediaSelections.get(i));
                CustomThumbViewInfo customThumbViewThumbViewInfo = new CustomThumbViewInfo(sortableNinePhotoLayout.getChildAt(i), path, FileUtils.getFileExtension(path));
                customThumbViewPhotoList.add(customThumbViewThumbViewInfo);
            }
            ZoomPreviewPictureHelper.showPreview(PublishTrendsActivity.this, customThumbViewPhotoList, position);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> ignoredModels) {
            // keep the selected media in the same order as the grid after dragging
            mMediaSelections.sort(new Comparator<LocalMedia>() {
                @Override
                public int compare(LocalMedia t1, LocalMedia t2) {
                    // Orders by each item's path position in the grid's new model list, e.g.
                    // models [b, a, c] after a drag move b's media to index 0.
                    return Integer.compare(ignoredModels.indexOf(getRealPath(t1)), ignoredModels.indexOf(getRealPath(t2)));
                }
            });
        }
    };

    @Override
    protected void onRetryBtnClick() {

    }

}
