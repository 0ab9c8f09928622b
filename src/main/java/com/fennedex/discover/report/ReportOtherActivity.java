/*
 * Report screen: the user writes a reason, may attach up to nine images, and submits both through
 * ReportOtherViewModel together with the target fields ARouter injected from the Intent. Images
 * are picked with PictureSelector once the storage and camera permissions are granted. The picked
 * LocalMedia list and its paths feed both the nine-photo grid and later previews. The server reply
 * arrives in onReportSuccess, which closes the screen on code "0000".
 */
package com.fennedex.discover.report;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.utils.GlideEngine;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.common.contract.BaseResponse;
import com.fennedex.discover.R;
import com.fennedex.discover.databinding.DiscoverActivityReportOtherBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.tools.JumpUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ReportOtherActivity
		extends MvvmBaseActivity<DiscoverActivityReportOtherBinding, ReportOtherViewModel>
		implements IReportOtherView, BGASortableNinePhotoLayout.Delegate {

	/**
	 * Request code passed to PictureSelector and checked again in onActivityResult.
	 */
	private static final int RC_CHOOSE_PHOTO = 1001;
	private static final int PRC_PHOTO_PICKER = 1002;
	private static final int PRC_PHOTO_PREVIEW = 1003;

	/**
	 * Filled by ARouter injection before initView runs, then passed unchanged into the report
	 * request.
	 */
	public String systemDiagnosis;
	public String targetId;
	public String targetType;
	public String targetUid;
	private String remark;

	/**
	 * File paths of the picked images in pick order; the grid shows this list and the model
	 * uploads it.
	 */
	private ArrayList<String> mSelectImages = new ArrayList<>();
	/**
	 * Picker result, kept so the picker can reopen with the same images checked and so previews
	 * can show them; null until the first pick returns.
	 */
	private List<LocalMedia> selectList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come before any use of the target fields.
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

	@Override
	protected void onRetryBtnClick() {

	}

	@Override
	public boolean isRegisterEventBus() {
		return false;
	}

	private void initView() {
		// Nine matches the picker's maxSelectNum, so the grid never has more slots than the picker
		// can fill.
		viewDataBinding.photoGridView.setMaxItemCount(9);
		viewDataBinding.photoGridView.setEditable(true);
		viewDataBinding.photoGridView.setSortable(false);// 是否允许拖拽排序如果设置为true，则使用快速点击事件是无效的
		viewDataBinding.photoGridView.setPlusEnable(true); // 是否显示添加按钮
		viewDataBinding.photoGridView.setDelegate(this);
	}

	private void initListener() {
		viewDataBinding.back.setOnClickListener(v -> finish());
		viewDataBinding.right.setOnClickListener(v -> {
			// The text is trimmed, so a reason of only spaces counts as empty and blocks
			// submission with a prompt.
			remark = viewDataBinding.editContent.getText().toString().trim();
			if (TextUtils.isEmpty(remark)) {
				ToastUtil.show(this, getString(R.string.discover_report_title));
				return;
			}
			// This screen always sends report type "0".
			viewModel.report(mSelectImages, remark, "0", systemDiagnosis, targetId, targetType, targetUid);

		});
	}

	/**
	 * 举报发布结果
	 */
	@Override
	public void onReportSuccess(BaseResponse response) {
		// Only code "0000" counts as success, and the toast uses the application context because
		// the activity is already finishing. Any other reply with a message shows that message and
		// keeps the screen open. A null reply or an empty message does nothing.
		if (response != null && "0000".equals(response.getCode())) {
			finish();
			ToastUtil.show(BaseApplication.getInstance(), response.getMsg());
		} else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
			ToastUtil.show(this, response.getMsg());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
			// Each pick returns the whole selection rather than an addition, so the old paths are
			// replaced instead of appended to.
			mSelectImages.clear();
			selectList = PictureSelector.obtainMultipleResult(data);
			for (LocalMedia localMedia : selectList) {
				mSelectImages.add(localMedia.getRealPath());
			}
			viewDataBinding.photoGridView.setData(mSelectImages);
		}
	}

	@Override
	public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
	                                     int toPosition, ArrayList<String> models) {

	}

	@Override
	public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
	                                    ArrayList<String> models) {
		selectPhoto();
	}

	@Override
	public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
	                                       String model, ArrayList<String> models) {
		// The grid and selectList are trimmed at the same position, so index-based preview keeps
		// matching the grid.
		viewDataBinding.photoGridView.removeItem(position);
		selectList.remove(position);
		// When the last image is removed, both lists are reset and the add button is shown again.
		if (viewDataBinding.photoGridView.getItemCount() == 0) {
			selectList.clear();
			mSelectImages.clear();
			viewDataBinding.photoGridView.setPlusEnable(true);
		}
	}

	@Override
	public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
	                                 String model, ArrayList<String> models) {
		onPhotoItemClicked(position);
	}

	/**
	 * 选择图片
	 */
	@AfterPermissionGranted(PRC_PHOTO_PICKER)
	private void selectPhoto() {
		// Opens the gallery only if all three permissions are held. Otherwise it asks for them
		// with an explanation, and EasyPermissions calls this method again once they are granted.
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA
		};
		if (EasyPermissions.hasPermissions(this, perms)) {
			PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.maxSelectNum(9)
					.selectionData(selectList)
					.imageEngine(GlideEngine.createGlideEngine())
					.forResult(RC_CHOOSE_PHOTO);
		} else {
			EasyPermissions.requestPermissions(this,
					getResources().getString(R.string.image_preview_requires_the_following_permissions) + ":\n\n1." +
							getResources().getString(R.string.access_photos_on_the_device) + ":\n\n" + "2." + getResources()
							.getString(R.string.take_pictures),
					PRC_PHOTO_PICKER, perms);
		}
	}

	@AfterPermissionGranted(PRC_PHOTO_PREVIEW)
	private void onPhotoItemClicked(int position) {
		// Previewing needs only storage access, and the grid click is retried through
		// PRC_PHOTO_PREVIEW after that access is granted.
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		if (EasyPermissions.hasPermissions(this, perms)) {
			startPreview(selectList, position);
		} else {
			EasyPermissions.requestPermissions(this,
					getResources().getString(R.string.image_preview_requires_the_following_permissions) + ":\n\n1." +
							getResources().getString(R.string.access_photos_on_the_device), PRC_PHOTO_PREVIEW, perms);
		}
	}

	public void startPreview(List<LocalMedia> previewSelectList, int position) {
		// A globally registered custom preview callback, when set, takes over the preview
		// completely.
		if (PictureSelectionConfig.onCustomImagePreviewCallback != null) {
			PictureSelectionConfig.onCustomImagePreviewCallback.onCustomPreviewCallback(this,
					previewSelectList, position);
			return;
		}
		Bundle bundle = new Bundle();
		// The preview data goes through ImagesObservable as a copy, while the bundle carries
		// selectList itself along with its size as page and count.
		List<LocalMedia> selectedData = new ArrayList<>(previewSelectList);
		ImagesObservable.getInstance().savePreviewMediaData(selectedData);
		bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectList);
		bundle.putInt("position", position);
		bundle.putBoolean("isOriginal", true);
		bundle.putBoolean("isShowCamera", true);
		bundle.putInt("page", selectList.size());
		bundle.putInt("count", selectList.size());
		JumpUtils.startPicturePreviewActivity(this, true, bundle, 609);
	}
}
