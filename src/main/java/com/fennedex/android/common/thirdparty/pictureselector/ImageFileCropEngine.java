/*
 * Launches UCrop for PictureSelector's crop step, with Glide loading images inside the crop
 * screen. The Builder collects settings into one UCrop.Options object through chained setters, and
 * create() wraps that object in an engine. onStartCrop builds a UCrop request from the source,
 * destination and path list, applies the options and installs a Glide-backed UCropImageEngine. It
 * then starts the crop activity so its result comes back to the given fragment under requestCode.
 */
package com.fennedex.android.common.thirdparty.pictureselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennedex.android.common.utils.AppBizUtils;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;

/**
 * <p>Description: pictureSelector自定义图片剪切 <br>
 */
public class ImageFileCropEngine implements CropFileEngine {
    /**
     * The same Options instance the Builder holds, kept by reference, so builder setters called
     * after create() but before onStartCrop are seen here.
     */
    private final UCrop.Options mOptions;

    /**
     * Takes the options by reference; no defaults are filled in here.
     */
    public ImageFileCropEngine(UCrop.Options options) {
        mOptions = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = mOptions;
        // dataSource lists the paths being cropped; the edit flow in
        // CustomOnMediaEditInterceptListener passes a single-item list.
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        // Options are applied to each request, so every crop started by this engine uses the same
        // settings.
        uCrop.withOptions(options);
        // A new anonymous loader is made on every call and uses Glide for both of UCrop's load
        // paths: one straight into an ImageView, one returning a Bitmap through a callback.
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when ActivityCompatHelper rejects the context, as GlideEngine
                // does.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return;
                }
                // Network URLs get the same AppBizUtils wrapping as in GlideEngine, and the image
                // is capped at 180x180.
                Object model = URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url;
                Glide.with(context).load(model).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Decodes the Uri directly, without header wrapping, as a Bitmap no larger than
                // maxWidth by maxHeight, delivered to a CustomTarget rather than to a view.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // call is optional; a null listener just drops the bitmap.
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When Glide clears the target, the listener is given null, so it must
                        // accept a missing bitmap.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
            }
        });
        // Passing the fragment lets the result come back to it under requestCode; requireActivity
        // throws IllegalStateException if the fragment is not attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * 使用Builder模式组装构建剪切参数
     */
    public static class Builder {

        /**
         * The single Options object that every setter changes and create() hands out; it is never
         * replaced, so all engines from one builder share it.
         */
        private final UCrop.Options mOptions;

        /**
         * Starts from UCrop.Options defaults; only the setters that are actually called change
         * anything.
         */
        public Builder() {
            mOptions = new UCrop.Options();
        }

        /**
         * Each setter forwards its argument unchanged to the Options object and returns this, so
         * calls chain and the last value set for a setting wins.
         */
        public Builder setCompressionFormat(Bitmap.CompressFormat format) {
            mOptions.setCompressionFormat(format);
            return this;
        }

        /**
         * Stores only a directory string on the options; nothing here checks that it exists or
         * creates it.
         */
        public Builder setCropOutputPathDir(String dirPath) {
            mOptions.setCropOutputPathDir(dirPath);
            return this;
        }

        /**
         * 设置剪切的文件名
         *
         * @param fileName 文件名
         */
        public Builder setCropOutputFileName(String fileName) {
            // Sets only the file name; the directory comes from setCropOutputPathDir.
            mOptions.setCropOutputFileName(fileName);
            return this;
        }

        /**
         * 设置多图裁剪时是否禁止跳过
         */
        public Builder isForbidSkipMultipleCrop(boolean isSkipMultipleCrop) {
            // The value goes straight through as the forbid flag, so true forbids skipping.
            mOptions.isForbidSkipMultipleCrop(isSkipMultipleCrop);
            return this;
        }

        /**
         * 设置是否使用自定义加载器加载图片
         * true:使用，false:不使用
         */
        public Builder isUseCustomLoaderBitmap(boolean boolLoader) {
            mOptions.isUseCustomLoaderBitmap(boolLoader);
            return this;
        }

        /**
         * 设置拖动裁剪时是否平滑移动到中心
         */
        public Builder isCropDragSmoothToCenter(boolean isDrag) {
            mOptions.isCropDragSmoothToCenter(isDrag);
            return this;
        }


        /**
         * 设置是否禁止裁剪gif和webp
         */
        public Builder isForbidCropGifWebp(boolean forbidCropGif) {
            mOptions.isForbidCropGifWebp(forbidCropGif);
            return this;
        }

        /**
         * 设置剪切图片文件的清晰度
         *
         * @param compressionQuality 值越大越清晰
         */
        public Builder setCompressionQuality(int compressionQuality) {
            mOptions.setCompressionQuality(compressionQuality);
            return this;
        }

        /**
         * 设置裁剪界面可操作的手势
         *
         * @param tabScale  缩放页签的手势
         * @param tabRotate 旋转页签的手势
         * @param tabAll    全部页签的手势
         */
        public Builder setAllowedGestures(int tabScale, int tabRotate, int tabAll) {
            mOptions.setAllowedGestures(tabScale, tabRotate, tabAll);
            return this;
        }

        /**
         * 设置裁剪过程中的最大放大比例
         *
         * @param maxScaleMultiplier 最大值
         */
        public Builder setMaxScaleMultiplier(float maxScaleMultiplier) {
            mOptions.setMaxScaleMultiplier(maxScaleMultiplier);
            return this;
        }

        /**
         * 设置裁剪过程中的动画时常
         *
         * @param mImageToCropBoundsAnimDuration 动画时常
         */
        public Builder setImageToCropBoundsAnimDuration(int mImageToCropBoundsAnimDuration) {
            mOptions.setImageToCropBoundsAnimDuration(mImageToCropBoundsAnimDuration);
            return this;
        }

        /**
         * 设置裁剪图片的最大尺寸
         *
         * @param size 最大尺寸
         */
        public Builder setMaxBitmapSize(int size) {
            mOptions.setMaxBitmapSize(size);
            return this;
        }

        /**
         * 设置蒙版层背景的颜色
         *
         * @param dimmedColor ARGB
         */
        public Builder setDimmedLayerColor(int dimmedColor) {
            // The color setters here take packed ARGB ints, such as ContextCompat.getColor
            // results, while the gallery bar, cancel and crop drawable setters take resource ids.
            mOptions.setDimmedLayerColor(dimmedColor);
            return this;
        }

        /**
         * 设置圆形裁剪框边线的颜色
         *
         * @param circleDimmedColor ARGB
         */
        public Builder setCircleStrokeColor(int circleDimmedColor) {
            mOptions.setCircleStrokeColor(circleDimmedColor);
            return this;
        }

        public Builder setCircleDimmedLayer(boolean isOval) {
            mOptions.setCircleDimmedLayer(isOval);
            return this;
        }

        /**
         * 设置裁剪框是否可见
         */
        public Builder setShowCropFrame(boolean showCropFrame) {
            mOptions.setShowCropFrame(showCropFrame);
            return this;
        }

        /**
         * 设置裁剪框的颜色
         *
         * @param color ARGB
         */
        public Builder setCropFrameColor(int color) {
            mOptions.setCropFrameColor(color);
            return this;
        }

        /**
         * 设置裁剪框的宽度
         *
         * @param width 宽度
         */
        public Builder setCropFrameStrokeWidth(int width) {
            mOptions.setCropFrameStrokeWidth(width);
            return this;
        }

        /**
         * 设置裁剪网格是否可见
         */
        public Builder setShowCropGrid(boolean showCropGrid) {
            mOptions.setShowCropGrid(showCropGrid);
            return this;
        }

        /**
         * 设置裁剪网格行数
         *
         * @param count 行数
         */
        public Builder setCropGridRowCount(int count) {
            mOptions.setCropGridRowCount(count);
            return this;
        }

        /**
         * 设置裁剪网格列数
         *
         * @param count 列数
         */
        public Builder setCropGridColumnCount(int count) {
            mOptions.setCropGridColumnCount(count);
            return this;
        }

        /**
         * 设置裁剪网格的颜色
         *
         * @param color ARGB
         */
        public Builder setCropGridColor(int color) {
            mOptions.setCropGridColor(color);
            return this;
        }

        /**
         * 设置裁剪网格的宽度
         *
         * @param width 宽度
         */
        public Builder setCropGridStrokeWidth(int width) {
            mOptions.setCropGridStrokeWidth(width);
            return this;
        }

        /**
         * 设置裁剪圆边的宽度
         *
         * @param width 宽度
         */
        public Builder setCircleStrokeWidth(int width) {
            mOptions.setCircleStrokeWidth(width);
            return this;
        }

        /**
         * 设置裁剪图库栏的背景
         *
         * @param resId drawable
         */
        public Builder setCropGalleryBarBackgroundResources(int resId) {
            mOptions.setCropGalleryBarBackgroundResources(resId);
            return this;
        }

        /**
         * 设置工具栏颜色
         *
         * @param color ARGB
         */
        public Builder setToolbarColor(int color) {
            mOptions.setToolbarColor(color);
            return this;
        }

        /**
         * 设置顶部状态栏颜色
         *
         * @param color ARGB
         */
        public Builder setStatusBarColor(int color) {
            mOptions.setStatusBarColor(color);
            return this;
        }

        /**
         * 设置是否修改状态栏的字体颜色 true为黑色
         */
        public Builder isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            mOptions.isDarkStatusBarBlack(isDarkStatusBarBlack);
            return this;
        }

        /**
         * 设置是否可拖动裁剪图片
         *
         * @param isDragCropImages true为可以，false反之
         */
        public Builder isDragCropImages(boolean isDragCropImages) {
            mOptions.isDragCropImages(isDragCropImages);
            return this;
        }

        /**
         * 设置裁剪器的控件颜色
         *
         * @param color ARGB
         */
        public Builder setActiveControlsWidgetColor(int color) {
            mOptions.setActiveControlsWidgetColor(color);
            return this;
        }

        /**
         * 设置工具栏控件颜色
         *
         * @param color ARGB
         */
        public Builder setToolbarWidgetColor(int color) {
            mOptions.setToolbarWidgetColor(color);
            return this;
        }

        /**
         * 设置裁剪器的Title
         *
         * @param title 标题
         */
        public Builder setToolbarTitle(String title) {
            mOptions.setToolbarTitle(title);
            return this;
        }

        /**
         * 设置裁剪器的Title文本大小
         *
         * @param size 文字大小
         */
        public Builder setToolbarTitleSize(int size) {
            mOptions.setToolbarTitleSize(size);
            return this;
        }

        /**
         * 设置裁剪器取消的图标
         *
         * @param close 图标
         */
        public Builder setToolbarCancelDrawable(int close) {
            mOptions.setToolbarCancelDrawable(close);
            return this;
        }

        /**
         * 设置裁剪器确定的图标
         *
         * @param resId 图标
         */
        public Builder setToolbarCropDrawable(int resId) {
            mOptions.setToolbarCropDrawable(resId);
            return this;
        }

        /**
         * 设置logo的颜色
         *
         * @param color ARGB
         */
        public Builder setLogoColor(int color) {
            mOptions.setLogoColor(color);
            return this;
        }

        /**
         * 设置隐藏底部控件
         *
         * @param hidden true为可以，false反之
         */
        public Builder setHideBottomControls(boolean hidden) {
            mOptions.setHideBottomControls(hidden);
            return this;
        }

        /**
         * 设置自由裁剪
         *
         * @param enabled true为可以，false反之
         */
        public Builder setFreeStyleCropEnabled(boolean enabled) {
            mOptions.setFreeStyleCropEnabled(enabled);
            return this;
        }

        /**
         * 设置自由裁剪的比例
         *
         * @param mSelectedByDefault 默认选择的比例
         * @param mAspectRatio       裁剪比例
         */
        public Builder setAspectRatioOptions(int mSelectedByDefault, AspectRatio... mAspectRatio) {
            // mSelectedByDefault is an index into the varargs array: with ratios 1:1, 4:3 and 16:9
            // and an index of 1, the 4:3 entry is preselected.
            mOptions.setAspectRatioOptions(mSelectedByDefault, mAspectRatio);
            return this;
        }

        /**
         * 设置不需要默认裁剪的类型
         *
         * @param notSupportMimeTypes 剪切类型
         */
        public Builder setSkipCropMimeType(String... notSupportMimeTypes) {
            // Varargs: calling it with no types forwards an empty array.
            mOptions.setSkipCropMimeType(notSupportMimeTypes);
            return this;
        }

        public Builder setRootViewBackgroundColor(int color) {
            mOptions.setRootViewBackgroundColor(color);
            return this;
        }


        /**
         * 设置裁剪控件的尺寸
         * 比如：1：1，4：3， 3：4
         *
         * @param aspectRatioX 宽度
         * @param aspectRatioY 高度
         */
        public Builder withAspectRatio(float aspectRatioX, float aspectRatioY) {
            // The floats form a ratio, not pixels: (1, 1) gives the square crop that
            // showAvatarSelector uses, and (4, 3) a frame 4 units wide for every 3 high.
            mOptions.withAspectRatio(aspectRatioX, aspectRatioY);
            return this;
        }

        /**
         * 设置多个裁剪控件的尺寸
         *
         * @param mAspectRatio 裁剪的尺寸
         */
        public Builder setMultipleCropAspectRatio(AspectRatio... mAspectRatio) {
            // Varargs ratios for multi-image crops, forwarded as one array.
            mOptions.setMultipleCropAspectRatio(mAspectRatio);
            return this;
        }

        /**
         * 根据原图的尺寸展示
         */
        public Builder useSourceImageAspectRatio() {
            mOptions.useSourceImageAspectRatio();
            return this;
        }

        /**
         * 设置裁剪的最大结果尺寸
         *
         * @param maxResultWidth  最大宽度
         * @param maxResultHeight 最大高度
         */
        public Builder withMaxResultSize(int maxResultWidth, int maxResultHeight) {
            // Caps the output size in pixels; for example, (1080, 1080) keeps the result within
            // 1080 on each side.
            mOptions.withMaxResultSize(maxResultWidth, maxResultHeight);
            return this;
        }


        /**
         * Returns a new engine on each call, but every one shares this builder's Options;
         * CustomOnMediaEditInterceptListener calls this once per edit.
         */
        public ImageFileCropEngine create() {
            return new ImageFileCropEngine(mOptions);
        }
    }
}
