/*
 * Publishes a post by first uploading each chosen image or video to the media storage endpoint.
 * The collected resource ids are then sent, with the text, topic and current location, to the
 * post-add endpoint. One shared instance holds the state of the latest publish: the chosen files,
 * the success and failure queues, cover ids and video duration. That state lets rePublish retry
 * only the failed files and reuse earlier results. Uploads finish asynchronously, and each outcome
 * calls checkUploadFinished, which sends the post once successes plus failures account for every
 * chosen file. The user sees results only as toasts.
 */
package com.fennedex.discover.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.fennedex.base.bean.JHZLocation;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.common.utils.LocationHelper;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @文件名:PublishManager
 * @描述: 动态发表管理类
 */
public class PublishManager {

    /**
     * Semicolon-joined main-file resource ids. It is built only when every upload succeeded, and
     * rePublish reuses it when nothing failed.
     */
    private String mImages = "";
    private String mText;
    private String mTopicId;
    /**
     * -1 when no files were chosen, 0 for images and 1 for video. It decides whether fileType and
     * videoInfo are added to the post request.
     */
    private int mFileType = -1;
    private boolean shouldNotifyPublishStatus;
    /**
     * Duration of the media whose cover upload most recently succeeded; it is sent in videoInfo.
     */
    private long duration;
    /**
     * Handle of the pending post-add request, cancelled at the start of every publishImpl call.
     */
    private Disposable disposablePublish;

    private int notifyEvent = -1;

    /**
     * Files chosen for the current publish. Its size is the target count in checkUploadFinished,
     * and its order sets the order of ids in mImages.
     */
    private List<LocalMedia> mUploadRes = new ArrayList<>();

    /**
     * Main-file ids in completion order; only its size and first entry are read.
     */
    private ConcurrentLinkedQueue<String> mUploadSuccessIds = new ConcurrentLinkedQueue<>();
    /**
     * Cover ids of videos; publishImpl reads only the first.
     */
    private ConcurrentLinkedQueue<String> mUploadSuccessIdCovers = new ConcurrentLinkedQueue<>();
    /**
     * Media whose cover or main upload failed; rePublish drains it to retry just those files.
     */
    private ConcurrentLinkedQueue<LocalMedia> mUploadFailedFiles = new ConcurrentLinkedQueue<>();
    // main-file id per chosen file, so the ids are joined in the chosen order
    private Map<LocalMedia, String> mUploadIds = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is created when PmHolder is first loaded, and JVM class
     * initialization runs that creation exactly once.
     */
    public static PublishManager getInstance() {
        return PublishManager.PmHolder.INSTANCE;
    }

    private static class PmHolder {
        private static final PublishManager INSTANCE = new PublishManager();
    }

    private PublishManager() {
    }

    /**
     * Starts a fresh publish, wiping all state left by the previous one.
     */
    public void publish(Context context, String mimeType, List<LocalMedia> files, String text, String topicId) {
        publish(context, mimeType, files, text, topicId, false);
    }

    /**
     * With isRepublish true, nothing is reset, so earlier successes, covers and the chosen-file
     * list still count toward completion, and mimeType and text are ignored in favour of the
     * stored values.
     */
    public void publish(Context context, String mimeType, List<LocalMedia> files, String text, String topicId, boolean isRepublish) {
        if (!isRepublish) {
            mImages = "";
            mFileType = -1;
            mText = text;
            mTopicId = topicId;
            notifyEvent = -1;
            shouldNotifyPublishStatus = false;
            mUploadRes.clear();
            mUploadSuccessIds.clear();
            mUploadSuccessIdCovers.clear();
            mUploadFailedFiles.clear();
            mUploadIds.clear();
            if (files != null && !files.isEmpty()) {
                // Only a mimeType exactly equal to image/jpeg marks the batch as images; any other
                // value, including null, marks it as video.
                mUploadRes.addAll(files);
                // 0: images, 1: video
                mFileType = TextUtils.equals(mimeType, "image/jpeg") ? 0 : 1;
            }
        }
        // Uploads start in parallel, one per file. Without files, the post goes out at once
        // carrying only text, topic and location, because mImages is empty.
        if (files != null && !files.isEmpty()) {
            for (LocalMedia file : files) {
                uploadRes(context, file);
            }
        } else {
            publishImpl(context, mImages, mText, mTopicId);
        }
    }

    public void publishImpl(Context context, String resIds, String text, String topicId) {
        // Cancelling first means that if publishImpl is called again while a post is pending, only
        // the latest request reports a result.
        EasyHttp.cancelSubscription(disposablePublish);
        try {
            final JSONObject paramObj = new JSONObject();
            if (!TextUtils.isEmpty(resIds)) {
                paramObj.put("fileType", mFileType);
                paramObj.put("images", resIds);
            }
            // The first cover id and the first main-file id are used, which pairs them for a
            // single-video post.
            if (mFileType == 1) {
                JSONObject videoInfo = new JSONObject();
                videoInfo.put("cover", mUploadSuccessIdCovers.peek());
                videoInfo.put("duration", duration);
                videoInfo.put("video", mUploadSuccessIds.peek());
                paramObj.put("videoInfo", videoInfo);
            }
            JHZLocation location = LocationHelper.getInstance().getLocation();
            // Each location field falls back to an empty string when no location is known. Empty
            // fields are left out of the request, and latitude and longitude are sent only as a
            // pair.
            String latitude = location != null ? location.getLatitudel() : "";
            String longitude = location != null ? location.getLongitude() : "";
            String province = location != null && !TextUtils.isEmpty(location.getProvince()) ? location.getProvince() : "";
            String city = location != null && !TextUtils.isEmpty(location.getCity()) ? location.getCity() : "";
            String district = location != null && !TextUtils.isEmpty(location.getDistrict()) ? location.getDistrict() : "";
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                paramObj.put("latitude", latitude);
                paramObj.put("longitude", longitude);
            }
            if (!TextUtils.isEmpty(province)) {
                paramObj.put("province", province);
            }
            if (!TextUtils.isEmpty(city)) {
                // The city is sent under the key location and the district under region.
                paramObj.put("location", city);
            }
            if (!TextUtils.isEmpty(district)) {
                paramObj.put("region", district);
            }

            if (!TextUtils.isEmpty(text)) {
                paramObj.put("text", text);
            }
            if (!TextUtils.isEmpty(topicId)) {
                paramObj.put("topicId", topicId);
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), paramObj.toString());
            disposablePublish = EasyHttp.post(DiscoverConstants.URL_POST_ADD)
                    .requestBody(requestBody)
                    .cacheKey(getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            Log.d("publish", "publish trend failed : " + e.getDisplayMessage());
                            notifyPublishStatusImpl(context, e.getDisplayMessage());
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject responseObject = new JSONObject(response);
                                String code = responseObject.optString("code", "");
                                String msg = responseObject.optString("msg", "");
                                // The code 0000 means success and gives an empty message, which
                                // notifyPublishStatusImpl shows as success. Any other code shows
                                // the server msg as the failure reason.
                                if ("0000".equals(code)) {
                                    Log.d("publish", "publish trend success : " + response);
                                    notifyPublishStatusImpl(context, "");
                                } else {
                                    Log.d("publish", "publish trend failed : " + response);
                                    notifyPublishStatusImpl(context, msg);
                                }
                            } catch (Exception e) {
                                // A response that is not JSON is reported as a failure with the
                                // parse error message.
                                notifyPublishStatusImpl(context, e.getMessage());
                            }
                        }
                    });
        } catch (JSONException e) {
            // An error while building the parameters is only printed; no request is sent and no
            // toast is shown.
            e.printStackTrace();
        }
    }

    /**
     * An empty failure queue means every upload succeeded earlier, or there were no files, so only
     * the post request is sent again with the stored ids. Otherwise only the failed files are
     * uploaded again, keeping all other state.
     */
    public void rePublish(Context context) {
        if (mUploadFailedFiles.isEmpty()) {
            publishImpl(context, mImages, mText, mTopicId);
        } else {
            List<LocalMedia> failedFiles = new ArrayList<>(mUploadFailedFiles);
            // Clearing before re-uploading keeps the completion count right. For example, with 3
            // files of which 1 failed, successes are 2 and failures drop to 0; a successful retry
            // makes 3, which equals the 3 chosen files.
            mUploadFailedFiles.clear();
            // The retry path does not read this mimeType, because publish only uses it when
            // resetting state.
            String mimeType = mFileType == 0 ? "image/jpeg" : "video/mp4";
            publish(context, mimeType, failedFiles, mText, mTopicId, true);
        }
    }

    private void uploadRes(Context context, LocalMedia localMedia) {
        // videos also upload a generated cover image (type 1) before the file itself (type 0)
        if (!TextUtils.equals("image/jpeg", localMedia.getMimeType())) {
            // Non-JPEG media get a cover: a mini thumbnail saved as a JPEG at quality 100 in the
            // external Pictures folder, under a name made from the current millisecond time.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localMedia.getRealPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String imgName = "dating_video_cover_" + System.currentTimeMillis() + ".jpg";
            File imgFile = new File(dir, imgName);

            try {
                if (bitmap == null) {
                    // Without a thumbnail, the IOException is caught below and the media falls
                    // through to a plain main-file upload with no cover.
                    throw new IOException("no thumbnail for " + localMedia.getRealPath());
                }
                FileOutputStream out = new FileOutputStream(imgFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                RequestBody requestBodyImg = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
                MultipartBody.Builder mBuilderImg = new MultipartBody.Builder();
                mBuilderImg.setType(MultipartBody.FORM);
                mBuilderImg.addFormDataPart("file", imgFile.getName(), requestBodyImg);
                // Type 1 marks the cover upload; its success callback starts the main-file upload.
                uploadResImpl(context, localMedia, mBuilderImg.build(), imgFile, 1);
                // The main file is sent from the cover's success callback.
                return;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached for JPEG images and for videos whose cover could not be produced or written.
        uploadMainFile(context, localMedia);
    }

    private void uploadMainFile(Context context, LocalMedia localMedia) {
        File file = new File(localMedia.getRealPath());
        // The main file is sent with the media's own MIME type as a multipart form field named
        // file; type 0 marks it as the main upload.
        RequestBody requestBody = RequestBody.create(MediaType.parse(localMedia.getMimeType()), file);
        MultipartBody.Builder mBuilder = new MultipartBody.Builder();
        mBuilder.setType(MultipartBody.FORM);
        mBuilder.addFormDataPart("file", file.getName(), requestBody);
        uploadResImpl(context, localMedia, mBuilder.build(), file, 0);

    }

    private void uploadResImpl(Context context, LocalMedia localMedia, RequestBody part, File file, int type) {
        try {
            EasyHttp.post("/media/storage/upload")
                    .requestBody(part)
                    .cacheKey(file.getName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            e.printStackTrace();
                            Log.d("publish", "upload res failed : " + e.getDisplayMessage());
                            // A failure in either the cover or the file puts the media into the
                            // failed queue; a failed cover keeps its file from being sent.
                            mUploadFailedFiles.add(localMedia);
                            checkUploadFinished(context);
                        }

                        @Override
                        public void onSuccess(String response) {
                            JSONObject resultObject = null;
                            try {
                                resultObject = new JSONObject(response);
                                String code = resultObject.optString("code", "");
                                String msg = resultObject.optString("msg", "");
                                if (code.equals("0000")) {
                                    JSONObject dataObject = resultObject.getJSONObject("data");
                                    String resourceId = dataObject.optString("resourceId");
                                    Log.d("publish", "upload res success : " + resourceId);
                                    // A cover success records the cover id and this media's
                                    // duration, then chains to the main file. Covers never count
                                    // toward completion, so a video is finished only when its main
                                    // file succeeds or either step fails.
                                    if (type == 1) {
                                        mUploadSuccessIdCovers.add(resourceId);
                                        duration = localMedia.getDuration();
                                        uploadMainFile(context, localMedia);
                                    } else {
                                        // Keying the id by media lets checkUploadFinished join ids
                                        // in the chosen order, whatever order the uploads finish
                                        // in.
                                        mUploadIds.put(localMedia, resourceId);
                                        mUploadSuccessIds.add(resourceId);
                                        checkUploadFinished(context);
                                    }
                                } else {
                                    Log.d("publish", "upload res failed : " + response);
                                    mUploadFailedFiles.add(localMedia);
                                    checkUploadFinished(context);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed or dataless success response counts as a failure, so
                                // the completion count still reaches its total.
                                mUploadFailedFiles.add(localMedia);
                                checkUploadFinished(context);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown while setting up the request also counts as a failed upload.
            mUploadFailedFiles.add(localMedia);
            checkUploadFinished(context);
        }

    }

    /**
     * Synchronized, so the completion check and the joining of ids in mImages run one call at a
     * time.
     */
    private synchronized void checkUploadFinished(Context context) {
        // Completion compares main-file successes plus failures with the chosen count. For
        // example, 2 successes and 1 failure out of 3 files gives 3 == 3, so the batch is
        // finished.
        boolean isFinished = mUploadSuccessIds.size() + mUploadFailedFiles.size() == mUploadRes.size();
        if (isFinished) {
            // One failed file stops the post and shows the upload-failed message; rePublish can
            // retry afterwards.
            if (!mUploadFailedFiles.isEmpty()) {
                notifyPublishStatusImpl(context, context.getResources().getString(R.string.discover_upload_failed));
            } else {
                for (LocalMedia res : mUploadRes) {
                    String id = mUploadIds.get(res);
                    // The ids are joined with a trailing separator and then cut at the last one:
                    // ids a and b give a;b; and then a;b.
                    mImages = mImages.concat(id).concat(";");
                }
                mImages = mImages.substring(0, mImages.lastIndexOf(";"));
                publishImpl(context, mImages, mText, mTopicId);
            }
        }
    }

    private void notifyPublishStatusImpl(Context context, String message) {
        // An empty message means success; any other message is inserted into the failure text.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.show(context, context.getResources().getString(R.string.discover_publish_success));
        } else {
            ToastUtil.show(context, String.format(context.getResources().getString(R.string.discover_publish_failed), message));
        }
    }
}
