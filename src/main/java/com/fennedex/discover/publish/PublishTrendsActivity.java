/*
 * Composition screen for a post made of text, up to nine images or a single video, and an optional
 * location, handed to PublishManager when the user taps publish. Media arrives through
 * onActivityResult from the gallery or camera and is kept in three pieces of state: selectList
 * (the picked LocalMedia), mSelectImages (their paths, shown in the grid) and currentMimeType
 * (image or video). A topic is kept as mTopicId/mTopicTitle and as a styled span in the text box;
 * it is set or cleared by EventBus events, by an intent extra at start, or by the delete key. The
 * publish button turns red (#F62553) when there is text or media and grey (#999999) when both are
 * empty.
 */
package com.fennedex.discover.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fennedex.discover.DiscoverConstants;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.JHZLocation;
import com.fennedex.base.utils.GlideEngine;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.common.recyclerview.RecyclerItemDecoration;
import com.fennedex.common.utils.DensityUtils;
import com.fennedex.common.utils.LocationHelper;
import com.fennedex.discover.R;
import com.fennedex.discover.databinding.DiscoverActivityPublishTrendsBinding;
import com.fennedex.discover.publish.adapter.TopicAdapter;
import com.fennedex.discover.publish.bean.Topic;
import com.fennedex.discover.ui.TopicSpanUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.dialog.PhotoItemSelectedDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.tools.JumpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishTrendsActivity extends MvvmBaseActivity<DiscoverActivityPublishTrendsBinding, PublishViewModel>
    implements BGASortableNinePhotoLayout.Delegate, IPublishView {

  /**
   * Starts as null and is set to "" when the last grid item is deleted; launchCamera treats both
   * as "nothing picked yet" through TextUtils.isEmpty.
   */
  private String currentMimeType; // 同一时刻只有一种类型
  /**
   * Activity request code for the gallery result handled in onActivityResult.
   */
  private static final int RC_CHOOSE_PHOTO = 1001;
  private static final int PRC_PHOTO_PICKER = 1002;
  private static final int PRC_PHOTO_PREVIEW = 1003;

  /**
   * 1001 + 3 = 1004 and 1001 + 4 = 1005, distinct from the other codes, so the switch in
   * onActivityResult can tell camera photos, camera videos and gallery picks apart.
   */
  private static final int LAUNCH_CAMERA_IMAGE = RC_CHOOSE_PHOTO + 3;
  private static final int LAUNCH_CAMERA_VIDEO = RC_CHOOSE_PHOTO + 4;

  /**
   * Null until the first pick; its indexes match the grid positions, which is why a delete removes
   * the same position from both.
   */
  private List<LocalMedia> selectList = null;
  /**
   * Paths derived from selectList and handed to the grid; it is rebuilt from selectList after each
   * result.
   */
  private ArrayList<String> mSelectImages = new ArrayList<>();
  /**
   * Empty or null means no topic; mTopicTitle must be the exact substring shown in the text box,
   * since every topic edit finds it by plain string search.
   */
  private String mTopicId;
  private String mTopicTitle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ARouter.getInstance().inject(this);
    ImmersionBar.with(this)
            .statusBarColor(R.color.common_color_bar)
            .navigationBarColor(R.color.common_color_bar)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .init();
    // initView reads viewDataBinding and viewModel, so it runs after super.onCreate.
    initView();
  }

  @Override
  protected int getBindingVariable() {
    return 0;
  }

  @Override
  public boolean isRegisterEventBus() {
    // onReceiveEvent only gets topic events while this activity is registered with EventBus, which
    // this flag requests.
    return true;
  }

  @Override
  protected PublishViewModel getViewModel() {
    // The view model is scoped to this activity, so it is kept across configuration changes.
    return ViewModelProviders.of(this).get(PublishViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.discover_activity_publish_trends;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // The gallery is opened with selectionData(selectList), so its result is the whole selection
      // and replaces the old one instead of adding to it.
      case RC_CHOOSE_PHOTO:
        if (resultCode == Activity.RESULT_OK) {
          if (mSelectImages != null && !mSelectImages.isEmpty()) {
            mSelectImages.clear();
          }

          selectList = PictureSelector.obtainMultipleResult(data);
          // Video is only detected when exactly one item comes back; any multi-item result is
          // taken as images.
          if (selectList.size() == 1) {
            String mimeType = selectList.get(0).getMimeType();
            if (PictureMimeType.isHasVideo(mimeType)) {
              currentMimeType = PictureMimeType.MIME_TYPE_VIDEO;
              // Turning the plus tile off stops further items from joining a video.
              viewDataBinding.photoGridView.setPlusEnable(false);
            } else {
              currentMimeType = PictureMimeType.MIME_TYPE_JPEG;
            }
          } else {
            currentMimeType = PictureMimeType.MIME_TYPE_JPEG;
          }
          if (selectList != null && !selectList.isEmpty()) {
            for (LocalMedia media : selectList) {
              mSelectImages.add(media.getRealPath());
            }
          }

          // A video is shown as a Glide thumbnail of its first path in the video area, with the
          // grid hidden.
          if (PictureMimeType.MIME_TYPE_VIDEO.equals(currentMimeType)) {
            viewDataBinding.photoGridView.setVisibility(View.GONE);
            viewDataBinding.lytVideo.setVisibility(View.VISIBLE);
            Glide.with(this).load(mSelectImages.get(0)).into(viewDataBinding.ivVideo);
          } else {
            viewDataBinding.photoGridView.setVisibility(View.VISIBLE);
            viewDataBinding.lytVideo.setVisibility(View.GONE);
            viewDataBinding.photoGridView.setData(mSelectImages);
          }
        }
        break;
      // A camera photo is appended to the current selection; e.g. two gallery images plus one shot
      // gives three items, and mSelectImages is cleared and refilled from all three so no path
      // appears twice.
      case LAUNCH_CAMERA_IMAGE:
        if (resultCode == Activity.RESULT_OK && data != null) {
          if (selectList == null || selectList.isEmpty()) {
            selectList = PictureSelector.obtainMultipleResult(data);
          } else {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(mSelectList);
            mSelectImages.clear();
          }
          // A camera photo always switches the state to images.
          currentMimeType = PictureMimeType.MIME_TYPE_JPEG;
          for (LocalMedia localMedia : selectList) {
            mSelectImages.add(localMedia.getRealPath());
          }
          viewDataBinding.photoGridView.setVisibility(View.VISIBLE);
          viewDataBinding.lytVideo.setVisibility(View.GONE);
          viewDataBinding.photoGridView.setData(mSelectImages);
        }
        break;
      // A recorded video replaces the whole selection, so recording again replaces the earlier
      // video.
      case LAUNCH_CAMERA_VIDEO:
        if (resultCode == Activity.RESULT_OK && data != null) {
          currentMimeType = PictureMimeType.MIME_TYPE_VIDEO;
          selectList = PictureSelector.obtainMultipleResult(data);
          mSelectImages.clear();
          for (LocalMedia localMedia : selectList) {
            mSelectImages.add(localMedia.getRealPath());
          }
          viewDataBinding.photoGridView.setVisibility(View.GONE);
          viewDataBinding.lytVideo.setVisibility(View.VISIBLE);
          Glide.with(this).load(mSelectImages.get(0)).into(viewDataBinding.ivVideo);
        }
        break;
    }

    // With no media the button turns grey only if the text is empty too; e.g. no media and text
    // "hi" leaves the colour set by the text watcher unchanged.
    if (selectList == null || selectList.isEmpty()) {
      String s = viewDataBinding.edtTrends.getEditableText().toString();
      if (TextUtils.isEmpty(s)) {
        viewDataBinding.tvPublish.setTextColor(Color.parseColor("#999999"));
      }
    } else {
      viewDataBinding.tvPublish.setTextColor(Color.parseColor("#F62553"));
    }
  }

  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    selectPhoto();
  }

  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    // Grid item and selectList entry are removed at the same position to keep the two aligned.
    viewDataBinding.photoGridView.removeItem(position);
    selectList.remove(position);
    // Once the grid is empty the type flag is reset so the next pick may be either images or a
    // video, and the plus tile comes back.
    if (viewDataBinding.photoGridView.getItemCount() == 0) {
      // 当一张也不剩的时候应当释放该对象中的flag
      currentMimeType = "";
      selectList.clear();
      mSelectImages.clear();
      viewDataBinding.photoGridView.setPlusEnable(true);
    }
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    onPhotoItemClicked(position);
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

  }

  @Override
  protected void onRetryBtnClick() {

  }

  private void initView() {
    // Nine items at most, matching the grid's nine cells.
    viewDataBinding.photoGridView.setMaxItemCount(9);
    viewDataBinding.photoGridView.setEditable(true); // 是否可以点击
    // Sorting is off, which keeps grid order equal to selectList order; the exchange callback is
    // therefore left empty.
    viewDataBinding.photoGridView.setSortable(false);
    viewDataBinding.photoGridView.setPlusEnable(true); // 是否显示加号
    viewDataBinding.photoGridView.setDelegate(this);

    viewDataBinding.rvTopic.setHasFixedSize(true);
    // Adds 5dp on the left and right of each topic chip in the horizontal strip.
    viewDataBinding.rvTopic.addItemDecoration(
        new RecyclerItemDecoration(DensityUtils.dp2px(this, 5), 0, DensityUtils.dp2px(this, 5), 0));

    viewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    viewDataBinding.tvPublish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        publish();
      }
    });
    viewDataBinding.ivGallery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectPhoto();
      }
    });
    viewDataBinding.ivCamera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchCamera();
      }
    });
    viewDataBinding.ivLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Label choice: district if present, else "province.city", else city alone, else province
        // alone, else a failure toast; e.g. no district, province "P", city "C" shows "P.C".
        JHZLocation location = LocationHelper.getInstance().getLocation();
        if (location == null) {
          ToastUtil.show(PublishTrendsActivity.this, "获取定位失败");
          return;
        }
        String district =
            (location == null || TextUtils.isEmpty(location.getDistrict())) ? "" : location.getDistrict();
        if (TextUtils.isEmpty(district)) {
          String province =
              (location == null || TextUtils.isEmpty(location.getProvince())) ? "" : location.getProvince();
          String city = (location != null && !TextUtils.isEmpty(location.getCity())) ? location.getCity() : "";
          if (TextUtils.isEmpty(city)) {
            if (TextUtils.isEmpty(province)) {
              ToastUtil.show(PublishTrendsActivity.this, "获取定位失败");
            } else {
              viewDataBinding.lytLocation.setVisibility(View.VISIBLE);
              viewDataBinding.tvLocation.setText(province);
            }
          } else {
            viewDataBinding.lytLocation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(province)) {
              viewDataBinding.tvLocation.setText(city);
            } else {
              viewDataBinding.tvLocation.setText(province.concat(".").concat(city));
            }
          }
        } else {
          viewDataBinding.lytLocation.setVisibility(View.VISIBLE);
          viewDataBinding.tvLocation.setText(district);
        }
      }
    });
    viewDataBinding.ivLocationDel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text and hiding the row is all that removing the location does here.
        viewDataBinding.tvLocation.setText("");
        viewDataBinding.lytLocation.setVisibility(View.GONE);
      }
    });
    viewDataBinding.lytVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // In video mode selectList holds only the video, so position 0 is it.
        startPreview(selectList, 0);
      }
    });

    // The text watcher and key listener must be attached before the topic extra is set below, so
    // that setText already turns the button red.
    bindEditEvent();
    viewModel.initModel();
    // Requests the topics for the horizontal strip filled by onDataLoadFinished.
    viewModel.getTopicList();

    // 从话题详情进入时带入的话题
    String topicId = getIntent().getStringExtra("topicId");
    String topicTitle = getIntent().getStringExtra("topicTitle");
    // Both extras must be non-empty; the topic then becomes the current one and is placed in the
    // text box as a styled span.
    if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(topicTitle)) {
      mTopicId = topicId;
      mTopicTitle = topicTitle;
      SpannableString spannableString = transformTopicStyle(topicId, topicTitle);
      viewDataBinding.edtTrends.setText(spannableString);
    }
  }

  /**
   * Camera is requested along with storage; if any is missing, a rationale is shown and the method
   * runs again once PRC_PHOTO_PICKER is granted.
   */
  @AfterPermissionGranted(PRC_PHOTO_PICKER)
  private void selectPhoto() {
    String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA };
    if (EasyPermissions.hasPermissions(this, perms)) {
      // Gallery of images and videos, at most one video of 5 to 30 seconds, with the current picks
      // preselected; the result returns under RC_CHOOSE_PHOTO.
      PictureSelector.create(this).openGallery(PictureMimeType.ofAll()).maxVideoSelectNum(1).videoMaxSecond(30)
          .videoMinSecond(5).selectionData(selectList).imageEngine(GlideEngine.createGlideEngine())
          .forResult(RC_CHOOSE_PHOTO);
    } else {
      // The rationale is built as a header followed by numbered lines "1." and "2." from string
      // resources.
      EasyPermissions.requestPermissions(this,
          getResources().getString(R.string.image_preview_requires_the_following_permissions) + ":\n\n1."
              + getResources().getString(R.string.access_photos_on_the_device) + ":\n\n2."
              + getResources().getString(R.string.take_pictures),
          PRC_PHOTO_PICKER, perms);
    }
  }

  /**
   * Preview only needs storage write permission; after a grant EasyPermissions reruns this method.
   */
  @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
  private void onPhotoItemClicked(int position) {
    String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    if (EasyPermissions.hasPermissions(this, perms)) {
      startPreview(selectList, position);
    } else {
      EasyPermissions.requestPermissions(this,
          getResources().getString(R.string.image_preview_requires_the_following_permissions) + ":\n\n1."
              + getResources().getString(R.string.access_photos_on_the_device),
          PRC_PHOTO_PREVIEW, perms);
    }
  }

  private void publish() {
    String mTitle = viewDataBinding.edtTrends.getText().toString();
    // Publishing needs text or at least one media item; with neither, only a toast is shown.
    if (TextUtils.isEmpty(mTitle) && (selectList == null || selectList.isEmpty())) {
      ToastUtil.show(PublishTrendsActivity.this, getString(R.string.no_data));
      return;
    } else {
      // 去掉话题部分
      if (!TextUtils.isEmpty(mTopicTitle) && !TextUtils.isEmpty(mTitle)) {
        // Text that is nothing but the topic is sent as an empty title.
        if (TextUtils.equals(mTopicTitle, mTitle)) {
          mTitle = "";
        } else {
          // The topic is taken out wherever the user left it, as the topic events do; e.g. topic
          // "#a#" with text "hi#a#hello" sends "hihello". A partly deleted topic leaves the text as is.
          mTitle = mTitle.replace(mTopicTitle, "");
        }
      }
      // With no media picked, currentMimeType is still null or empty and selectList may be null;
      // the topic id is passed on its own, separate from the text.
      PublishManager.getInstance().publish(PublishTrendsActivity.this, currentMimeType, selectList, mTitle, mTopicId);
      // The screen closes straight after the hand-off and does not wait for any publish result.
      jumpToLocal();
    }
  }

  @Override
  public void onDataLoadFinished(List<Topic> result, boolean isRefresh) {
    // A null or empty list hides the strip; otherwise a new horizontal layout manager and adapter
    // replace any earlier ones on each call.
    if (result == null || result.isEmpty()) {
      viewDataBinding.rvTopic.setVisibility(View.GONE);
    } else {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.setOrientation(RecyclerView.HORIZONTAL);
      viewDataBinding.rvTopic.setLayoutManager(layoutManager);

      TopicAdapter adapter = new TopicAdapter(R.layout.discover_activity_publish_topic_item, result);
      viewDataBinding.rvTopic.setAdapter(adapter);
    }
  }

  @Override
  public void onLoadMoreEmpty() {

  }

  @Override
  public void onLoadMoreFailure(String message) {

  }

  /**
   * Delivered on the main thread, so the text box can be changed directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveEvent(Object event) {
    if (event == null) {
      return;
    }
    if (!(event instanceof BaseEvent)) {
      // Every non-BaseEvent event is cast to a map, which must carry an Integer under "type".
      Map<String, Object> map = (Map<String, Object>) event;
      int code = (int) map.get("type");
      if (DiscoverConstants.EVENT_PUBLISH_TOPIC_SELECTED == code) { // 选择话题
        Topic topic = (Topic) map.get("topic");
        if (topic == null) {
          return;
        }

        // With a topic already present its title is replaced in place, e.g. "#a#hi" becomes
        // "#b#hi"; with none, the new title is put in front, e.g. "hi" becomes "#b#hi".
        String curTitle = topic.getTitle();
        String text = viewDataBinding.edtTrends.getText().toString();
        if (!TextUtils.isEmpty(mTopicTitle)) {
          curTitle = text.replace(mTopicTitle, curTitle);
        } else {
          if (TextUtils.isEmpty(text)) {
            curTitle = topic.getTitle();
          } else {
            curTitle = topic.getTitle().concat(text);
          }
        }

        mTopicId = topic.getId();
        mTopicTitle = topic.getTitle();
        // The whole text, not just the title, goes to the span helper with the new topic id.
        SpannableString spannableString = transformTopicStyle(mTopicId, curTitle);
        viewDataBinding.edtTrends.setText(spannableString);
      } else if (DiscoverConstants.EVENT_PUBLISH_TOPIC_UNSELECTED == code) { // 移除话题
        String text = viewDataBinding.edtTrends.getText().toString();
        // Every occurrence of the old title is removed and the rest is set back as plain text,
        // with topic id and title emptied.
        String afterTextStr = text.replace(mTopicTitle, "");
        mTopicId = "";
        mTopicTitle = "";
        viewDataBinding.edtTrends.getEditableText().clear();
        viewDataBinding.edtTrends.setText(afterTextStr);
      }
    }
  }

  private void launchCamera() {
    try {
      // Nothing picked yet: a dialog offers photo (position 0) or video (position 1); after that
      // the camera follows the current type, so images and video are never mixed.
      if (TextUtils.isEmpty(currentMimeType)) {
        PhotoItemSelectedDialog dialog = PhotoItemSelectedDialog.newInstance();
        dialog.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            switch (position) {
              case 0: // 拍照
                PictureSelector.create(PublishTrendsActivity.this).openCamera(PictureMimeType.ofImage()).isWeChatStyle(true)
                    .imageEngine(GlideEngine.createGlideEngine()).forResult(LAUNCH_CAMERA_IMAGE);
                break;
              case 1:
                PictureSelector.create(PublishTrendsActivity.this).openCamera(PictureMimeType.ofVideo()).isWeChatStyle(true)
                    .imageEngine(GlideEngine.createGlideEngine()).forResult(LAUNCH_CAMERA_VIDEO);
                break;
            }
          }
        });
        dialog.show(getSupportFragmentManager(), "PhotoItemSelectedDialog");
      } else if (TextUtils.equals(PictureMimeType.MIME_TYPE_JPEG, currentMimeType)) {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).isWeChatStyle(true)
            .imageEngine(GlideEngine.createGlideEngine()).forResult(LAUNCH_CAMERA_IMAGE);
      } else {
        // In video mode a new recording of 5 to 30 seconds replaces the existing video when its
        // result arrives.
        PictureSelector.create(this).openCamera(PictureMimeType.ofVideo()).isWeChatStyle(true)
            .imageEngine(GlideEngine.createGlideEngine()).recordVideoMinSecond(5).videoMaxSecond(30)
            .forResult(LAUNCH_CAMERA_VIDEO);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jumpToLocal() {
    finish();
  }

  public void startPreview(List<LocalMedia> previewImages, int position) {
    // position must be a valid index into previewImages; both callers pass selectList, whose
    // indexes follow the grid.
    LocalMedia media = previewImages.get(position);
    String mimeType = media.getMimeType();
    Bundle bundle = new Bundle();
    if (PictureMimeType.isHasVideo(mimeType)) {
      // A video is opened alone in a player, with request code 166.
      bundle.putParcelable("mediaKey", media);
      JumpUtils.startPictureVideoPlayActivity(this, bundle, 166);
    } else {
      // Images are previewed with the whole list, placed both in ImagesObservable and in the
      // bundle, starting at the tapped position.
      ImagesObservable.getInstance().savePreviewMediaData(new ArrayList<>(previewImages));
      bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectList);
      bundle.putInt("position", position);
      bundle.putBoolean("isOriginal", true);
      bundle.putBoolean("isShowCamera", true);
      bundle.putInt("page", selectList.size());
      bundle.putInt("count", selectList.size());
      JumpUtils.startPicturePreviewActivity(this, true, bundle, 609);
    }
  }

  private void bindEditEvent() {
    viewDataBinding.edtTrends.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Same colour rule as after a media result: grey only when both the text and the media are
        // empty.
        if (s == null || TextUtils.isEmpty(s.toString())) {
          if (selectList == null || selectList.isEmpty()) {
            viewDataBinding.tvPublish.setTextColor(Color.parseColor("#999999"));
          }
        } else {
          viewDataBinding.tvPublish.setTextColor(Color.parseColor("#F62553"));
        }
      }
    });

    // 光标位于话题内按删除键时整体删除话题
    viewDataBinding.edtTrends.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Without a topic, the delete key gets its normal behaviour.
        if (TextUtils.isEmpty(mTopicTitle)) {
          return false;
        }
        // Only ACTION_DOWN is handled, so one key press removes the topic once and not again on
        // key up.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          int index = viewDataBinding.edtTrends.getSelectionStart();
          // Only the first occurrence of the title counts as the topic.
          int curTopicIndex = viewDataBinding.edtTrends.getText().toString().indexOf(mTopicTitle, 0);
          if (curTopicIndex != -1) {
            // Range is inclusive at both ends; e.g. "#a#hi" with topic "#a#" at 0 (length 3):
            // cursor 1 to 3 removes the topic, leaving "hi" with the cursor at 0, while cursor 4
            // deletes normally; cursor 0 has nothing before it to delete.
            if (index != 0 && index >= curTopicIndex && index <= (curTopicIndex + mTopicTitle.length())) {
              String text = viewDataBinding.edtTrends.getText().toString();
              String afterTextStr = text.substring(0, curTopicIndex) + text.substring(curTopicIndex + mTopicTitle.length());
              mTopicTitle = "";
              mTopicId = "";
              // The text is set as a plain string, so the topic span goes too, and the topic state
              // is cleared along with it.
              viewDataBinding.edtTrends.setText(afterTextStr);
              viewDataBinding.edtTrends.setSelection(curTopicIndex);
              return true; // 消化这个事件
            }
          }
        }
        return false;
      }
    });
  }

  private SpannableString transformTopicStyle(String topicId, String topicTitle) {
    // The topic is coloured #F62553, the same red as the active publish button; taps on the span
    // do nothing.
    SpannableString spannableString =
        TopicSpanUtil.getTopicSpan(Color.parseColor("#F62553"), topicTitle, true, new TopicSpanUtil.SpanClickListener() {
          @Override
          public void onSpanClick(String topic) {

          }
        }, topicId);
    return spannableString;
  }
}
