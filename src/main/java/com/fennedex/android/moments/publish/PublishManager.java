/*
 * A single shared publisher sends a post with optional images or one video. publish uploads each
 * chosen file through the media provider, and the upload callbacks record results in shared
 * concurrent queues. Each callback calls checkUploadFinished; once every file is accounted for, it
 * either posts a failure event or joins the uploaded URLs in the chosen order and sends the
 * add-post request. rePublish retries only the failed files, or resends the post if none failed. A
 * publish call with isReAdd false resets all shared state, discarding the progress of any earlier
 * attempt.
 */
package com.fennedex.android.moments.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.post.model.AddPostParams;
import com.fennedex.android.common.api.bean.post.model.PostVideo;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.common.event.post.PostPublishEvent;
import com.fennedex.android.common.views.PublishProgressView;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.enums.EPostFileType;
import com.fennedex.base.utils.ToastUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

public class PublishManager {
	
	private static final String TAG = "PublishManager";
	
	/**
	 * Holder idiom: INSTANCE is created when getInstance first touches PmHolder, and the JVM makes
	 * that class initialisation thread-safe.
	 */
	private static class PmHolder {
		private static final PublishManager INSTANCE = new PublishManager();
	}
	
	/**
	 * Files chosen for the current post; its size is the count that successes plus failures must
	 * reach before the upload counts as finished.
	 */
	private List<LocalMedia> mUploadRes = new ArrayList<>();
	
	/**
	 * URLs of uploaded images or the uploaded video file; cover URLs go to their own queue so they
	 * do not count toward the file total.
	 */
	private ConcurrentLinkedQueue<String> mUploadSuccessIds = new ConcurrentLinkedQueue<>();
	private ConcurrentLinkedQueue<String> mUploadSuccessIdCovers = new ConcurrentLinkedQueue<>();
	/**
	 * Files whose upload failed; rePublish drains this queue to retry them.
	 */
	private ConcurrentLinkedQueue<LocalMedia> mUploadFailedFiles = new ConcurrentLinkedQueue<>();
	// Uploaded URL per chosen file, so the list can be joined in the chosen order.
	private Map<LocalMedia, String> mUploadUrls = new ConcurrentHashMap<>();
	
	/**
	 * Semicolon-joined upload URLs: reset to "" on a fresh publish and filled by
	 * checkUploadFinished.
	 */
	private String mImages;
	private String mFileType;
	private String mText;
	/**
	 * Video length taken from the picked media when its cover upload succeeds, then sent as a
	 * string in the video info.
	 */
	private long duration;
	private String mTopicId;
	
	private PublishManager() {
	}
	
	public static PublishManager getInstance() {
		return PmHolder.INSTANCE;
	}
	
	public void publish(Context context, List<LocalMedia> res, String text) {
		publish(context, res, text, false);
	}
	
	/**
	 * When isReAdd is false, the file type is VIDEO only if exactly one file is chosen and it is a
	 * video; a video picked alongside an image gives IMAGE. When isReAdd is true, state is kept
	 * and only res, the previously failed files, is uploaded again.
	 */
	public void publish(Context context, List<LocalMedia> res, String text, boolean isReAdd) {
		if (!isReAdd) {
			mImages = "";
			if (null != res && res.size() == 1 && PictureMimeType.isHasVideo(res.get(0).getMimeType())) {
				mFileType = EPostFileType.VIDEO.getCode();
			} else {
				mFileType = EPostFileType.IMAGE.getCode();
			}
			
			mText = text;
			
			mUploadRes.clear();
			mUploadSuccessIds.clear();
			mUploadSuccessIdCovers.clear();
			mUploadFailedFiles.clear();
			mUploadUrls.clear();
			if (null != res && !res.isEmpty()) {
				mUploadRes.addAll(res);
			}
		}
		
		if (null != res && !res.isEmpty()) {
			// 有图片上传
			for (LocalMedia r : res) {
				upload(context, r);
			}
		} else {
			// 没有图片上传，直接上传文字
			publishImpl(context, mImages, mText, mTopicId);
		}
		
	}
	
	/**
	 * Images and file type are sent only when imgList is non-empty. For a video post, peek reads
	 * the head of each queue, which for a single video holds its one URL and one cover URL. The
	 * server result reaches listeners through notifyPublishStatusImpl.
	 */
	public void publishImpl(Context context, String imgList, String text, String topicId) {
		AddPostParams params = new AddPostParams();
		if (!TextUtils.isEmpty(imgList)) {
			params.setFileType(mFileType);
			params.setImages(imgList);
		}
		if (EPostFileType.VIDEO.getCode().equals(mFileType)) {
			PostVideo videoInfo = new PostVideo();
			videoInfo.setCover(mUploadSuccessIdCovers.peek());
			videoInfo.setDuration(String.valueOf(this.duration));
			videoInfo.setVideo(mUploadSuccessIds.peek());
			params.setVideoInfo(videoInfo);
		}
		if (!TextUtils.isEmpty(text)) {
			params.setText(text);
		}
		if (!TextUtils.isEmpty(topicId)) {
			params.setTopicId(topicId);
		}
		AppClient.getService(PostService.class)
			.add(params)
			.execute(new ApiCallBack<InsertBean>() {
				@Override
				public void onError(ApiException e) {
					Log.e(TAG, "publish trend failed : " + e.getDisplayMessage());
					notifyPublishStatusImpl(false, e.getDisplayMessage());
				}
				
				@Override
				public void onSuccess(InsertBean data, int count) {
					Log.d(TAG, "publish trend success : " + data.getId());
					notifyPublishStatusImpl(true, "");
				}
				
				@Override
				protected void onCompleted(InsertBean data) {
				
				}
			});
	}
	
	public void rePublish(Context context) {
		if (mUploadFailedFiles.isEmpty()) {
			// 文件全部上传成功，图片列表已组装完毕，只发布文字和图片列表即可
			publishImpl(context, mImages, mText, mTopicId);
		} else {
			// 有文件上传失败，需要把上传失败的文件重新上传一下
			List<LocalMedia> list = new ArrayList<>(mUploadFailedFiles);
			mUploadFailedFiles.clear();
			publish(context, list, mText, true);
		}
	}
	
	private void upload(Context context, LocalMedia media) {
		// An image needs one upload, while a video needs two that run side by side: its cover
		// thumbnail and the video file itself.
		boolean hasVideo = PictureMimeType.isHasVideo(media.getMimeType());
		
		if (!hasVideo) {
			AppKit.getMediaProvider().upload(media, EOSSPrefix.POST_IMG_B, new OnUploadListener() {
				@Override
				public void onSuccess(UploadFileBean uploadFileBean) {
					// 上传oss成功回填
					mUploadUrls.put(media, uploadFileBean.getResourceUrl());
					mUploadSuccessIds.add(uploadFileBean.getResourceUrl());
					checkUploadFinished(context);
				}
				
				@Override
				public void onError(String failedReason) {
					Log.e(TAG, "upload res failed : " + failedReason);
					mUploadFailedFiles.add(media);
					checkUploadFinished(context);
				}
				
				@Override
				public void onProgress(long currentBytes, long contentLength) {
				}
			});
		}
		if (hasVideo) {
			// The cover is a thumbnail written to disk first, because the provider uploads it from
			// a path.
			String cover = saveCoverImage(media);
			Log.d(TAG, String.format("cover image is %s", cover));
			if (cover == null) {
				ToastUtil.show(context, "发布失败，请重试！");
			}
			
			AppKit.getMediaProvider().upload(cover, EOSSPrefix.POST_O_COVER, new OnUploadListener() {
				
				@Override
				public void onSuccess(UploadFileBean uploadFileBean) {
					mUploadSuccessIdCovers.add(uploadFileBean.getResourceUrl());
					duration = media.getDuration();
					checkUploadFinished(context);
				}
				
				@Override
				public void onError(String failedReason) {
					Log.e(TAG, String.format("Upload image to server failed with " + "exception %s", failedReason));
					// a video counts once, whichever of its two uploads failed first
					if (mUploadFailedFiles.contains(media)) {
						return;
					}
					// the video is uploaded again with its cover, so its id no longer counts
					String videoId = mUploadUrls.remove(media);
					if (videoId != null) {
						mUploadSuccessIds.remove(videoId);
					}
					mUploadFailedFiles.add(media);
					checkUploadFinished(context);
				}
				
				@Override
				public void onProgress(long currentBytes, long contentLength) {
				}
			});
			
			AppKit.getMediaProvider().upload(media, EOSSPrefix.POST_VIDEO, new OnUploadListener() {
				@Override
				public void onSuccess(UploadFileBean uploadFileBean) {
					// a failed cover already counts for this video, which is uploaded again with it
					if (mUploadFailedFiles.contains(media)) {
						return;
					}
					// 上传oss成功回填
					mUploadUrls.put(media, uploadFileBean.getResourceUrl());
					mUploadSuccessIds.add(uploadFileBean.getResourceUrl());
					checkUploadFinished(context);
				}
				
				@Override
				public void onError(String failedReason) {
					Log.e(TAG, String.format("Upload video to oss failed with exception" + " %s", failedReason));
					if (mUploadFailedFiles.contains(media)) {
						return;
					}
					mUploadFailedFiles.add(media);
					checkUploadFinished(context);
				}
				
				@Override
				public void onProgress(long currentBytes, long contentLength) {
				}
			});
		}
		
		
	}
	
	/**
	 * synchronized stops callbacks arriving on different threads from checking and publishing at
	 * the same time. Example: three images where two succeed and one fails gives 2+1 == 3, so the
	 * failure event is posted. For one video whose file succeeded but whose cover is still
	 * pending, 1+0 == 1 holds, but the cover queue is empty and nothing has failed, so the check
	 * waits until the cover succeeds.
	 */
	private synchronized void checkUploadFinished(Context context) {
		// Finishes once successes plus failures equal the number of chosen files; only the video
		// upload adds to the success queue, so the cover result counts only on failure; a video post
		// also waits for its cover, which may finish last.
		if (mUploadSuccessIds.size() + mUploadFailedFiles.size() == mUploadRes.size()
				&& (!EPostFileType.VIDEO.getCode().equals(mFileType) || !mUploadSuccessIdCovers.isEmpty() || !mUploadFailedFiles.isEmpty())) {
			if (!mUploadFailedFiles.isEmpty()) {
				// 失败回调
				notifyPublishStatusImpl(false, context.getResources().getString(
						R.string.discover_upload_failed));
			} else {
				// 成功的上传id拼接起来
				for (LocalMedia r : mUploadRes) {
					String id = mUploadUrls.get(r);
					mImages = mImages.concat(id).concat(";");
				}
				// 去掉最后的；
				mImages = mImages.substring(0, mImages.lastIndexOf(";"));
				// both callbacks may add their id before either gets here: only the first publishes
				mUploadRes.clear();
				publishImpl(context, mImages, mText, mTopicId);
			}
		}
	}
	
	/**
	 * On success, the event is posted after PublishProgressView.PROGRESS_DURATION through a
	 * Handler on the calling thread's Looper; a failure is posted at once.
	 */
	private void notifyPublishStatusImpl(boolean success, String msg) {
		if (success) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					EventBus.getDefault().post(new PostPublishEvent(true, msg));
				}
			}, PublishProgressView.PROGRESS_DURATION);
		} else {
			EventBus.getDefault().post(new PostPublishEvent(false, msg));
		}
	}
	
	/**
	 * Makes a MINI_KIND thumbnail of the video and writes it as a quality-100 JPEG with a
	 * timestamped name into the public Pictures directory. It returns the absolute path, or null
	 * when no thumbnail can be made or the write throws. The stream is closed in finally on every
	 * path.
	 */
	private String saveCoverImage(LocalMedia media) {
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(media.getRealPath(), MediaStore.Images.Thumbnails.MINI_KIND);
		if (bitmap == null) {
			return null;
		}
		
		File sdCard = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
		if (!sdCard.exists()) {
			sdCard.mkdir();
		}
		String name = "dating_video_cover_" + System.currentTimeMillis() + ".jpg";
		File file = new File(sdCard, name);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
