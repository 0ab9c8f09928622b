/*
 * Wraps the Umeng social SDK for one activity. It can share a web link, or it can build a poster
 * from a downloaded background with a QR code and invite-code text, then save that poster to the
 * gallery or share it. shareQRImage downloads the background through Glide, passes the file to
 * createPosterWithQRCode and routes the result. Both share paths report through the shared
 * shareListener, which shows one toast per outcome. release frees the SDK only when the privacy
 * agreement has been accepted.
 */
package com.fennedex.android.common.thirdparty.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.umeng.bean.ShareLinkBean;
import com.fennedex.android.common.thirdparty.umeng.bean.ShareQRCodeBean;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.FileUtil;
import com.fennedex.android.common.utils.ImageUtils;
import com.fennedex.android.common.utils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ExternalShare {

    /**
     * Supplies the context for Glide, the SDK, toasts and display metrics, and is held for the
     * whole life of this object.
     */
    private final Activity mActivity;

    public ExternalShare(Activity activity) {
        mActivity = activity;
    }

    public void release() {
        //判断是否同意隐私协议, 只有同意过隐私协议才调用SDK的release
        if (AppBizUtils.isAppAgreementAgreed()) {
            UMShareAPI.get(mActivity).release();
        }
    }

    /**
     * 设置分享的链接
     */
    public void shareLink(ShareLinkBean data) {
        // Builds a web card from the bean. The target platform comes from data.getMedia(), and the
        // outcome arrives through shareListener.
        UMWeb web = new UMWeb(data.getUrl());
        web.setTitle(data.getTitle());//标题
        web.setThumb(new UMImage(mActivity, data.getThumb()));//缩略图
        web.setDescription(data.getDescription());//描述

        new ShareAction(mActivity)
                .withMedia(web)
                .setPlatform(data.getMedia())
                .setCallback(shareListener)
                .share();
    }

    public void shareQRImage(ShareQRCodeBean shareQRCodeBean) {
        // downloadOnly fetches the background into a File instead of a decoded image. preload
        // starts the request without a view, so this listener is the only place the result is
        // handled. Each callback returns false, which leaves Glide's default handling in place.
        Glide.with(mActivity).downloadOnly().load(shareQRCodeBean.getBgUrl()).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                AppUtils.showToast(mActivity, "图片保存失败");
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = createPosterWithQRCode(resource, shareQRCodeBean.getUrl());
                if (bitmap == null) {
                    AppUtils.showToast(mActivity, "图片保存失败");
                    return false;
                }
                // Saving wins: when saveToLocal is true the poster goes to the gallery and media
                // is ignored. When it is false and media is null, nothing happens and no toast is
                // shown.
                if (shareQRCodeBean.isSaveToLocal()) {
                    FileUtil.saveImageToGallery(mActivity, bitmap);
                } else {
                    if (shareQRCodeBean.getMedia() != null) {
                        UMImage image = new UMImage(mActivity, bitmap);
                        if (!TextUtils.isEmpty(shareQRCodeBean.getThumb())) {
                            image.setThumb(new UMImage(mActivity, shareQRCodeBean.getThumb()));
                        } else {
                            // With no thumbnail string, a scaled copy of the poster at its own
                            // full width and height is used as the thumbnail.
                            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                            image.setThumb(new UMImage(mActivity, thumbBitmap));
                        }

                        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                        new ShareAction(mActivity)
                                .withMedia(image)
                                .setPlatform(shareQRCodeBean.getMedia())
                                .setCallback(shareListener)
                                .share();
                    }
                }
                return false;
            }
        }).preload();
    }

    /**
     * Decodes the file as ARGB_8888 and scales every size by the image width relative to a
     * 196-unit reference. It then draws the QR code centred horizontally and the invite-code line
     * centred below it. It returns null only when decoding fails.
     */
    public Bitmap createPosterWithQRCode(File file, String url) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // A background that fails to decode leaves bitmap null, and no poster is made.
        if (bitmap == null) {
            return null;
        }
        // Worked example: a 588 px wide background gives a ratio of 3.0, so the QR code is 192 px
        // square. On a screen with density 2.0, dpRadio is 1.5 and the QR offset of 31 becomes 46.
        double sizeRadio = bitmap.getWidth() * 1.0d / 196;

        //生成二维码
        int size = (int) (64 * sizeRadio);
        Bitmap qrCode = ZXingUtils.createQRImage(url, size, size, 0);

        // ImageUtils takes dp while the ratio gives px, so its offsets and text size are scaled by
        // the ratio and divided by the screen density.
        double dpRadio = sizeRadio / mActivity.getResources().getDisplayMetrics().density;

        //水印二维码
        bitmap = ImageUtils.createWaterMaskCenterHorizontal(mActivity, bitmap, qrCode, (int) (31 * dpRadio));

        //图片水印文字
        String userInviteCode = AppKit.getUserInfoProvider().getUserInfo().getInviteCode();
        // Offsets and text size are multiplied by the ratio, like the QR size. At a ratio of 3.0,
        // 10 and 14 become 30 and 42 px.
        bitmap = ImageUtils.drawTextCenterHorizontal(mActivity, bitmap, String.format("邀请码：%s", userInviteCode), (int) (10 * dpRadio), 0xFFFFFFFF, (int) (14 * dpRadio));

        return bitmap;
    }

    /**
     * 分享监听
     */
    private final UMShareListener shareListener = new UMShareListener() {
        // Nothing is shown when sharing starts. Only result, error and cancel produce toasts.
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AppUtils.showToast(mActivity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            AppUtils.showToast(mActivity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            AppUtils.showToast(mActivity, "分享已取消");
        }
    };

}
