/*
 * Plays SVGA animations in a full-size view layered over the activity's content. Each source's
 * anim string chooses where the data comes from. A network URL is read from an on-disk cache named
 * by the URL's MD5 hash, or it is downloaded through Glide and moved into that cache first. Any
 * other string is decoded as an asset. Each path hands a decoded entity to the shared view. The
 * view's callback hides the view when playback finishes and plays the next queued source.
 * mIsAnimating is set only once decoding succeeds, and it is cleared on every failure path or when
 * the queue runs dry.
 */
package com.fennedex.android.common.effect.player;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennedex.android.common.effect.EffectSource;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import lombok.NonNull;

public class SVGAEffectPlayer {
    private static final String TAG = "SVGAEffectPlayer";
    /**
     * Name of the subdirectory under the activity cache dir that holds downloaded .svga files.
     */
    private static final String SVGA_CACHE_DIR = "scga_cache";

    @NonNull
    private final Activity mActivity;
    @NonNull
    private final SVGAImageView mSvgaImageView;
    @NonNull
    private final SVGAParser mSvgaParser;
    @NonNull
    private final Queue<EffectSource> mQueue = new LinkedList<>();
    /**
     * Goes true inside a parse-completion callback right before playback, and false on decode,
     * download or missing-file errors, in release, or when onFinished finds the queue empty.
     */
    private boolean mIsAnimating = false;

    public SVGAEffectPlayer(@NonNull Activity activity,
                            @Nullable SVGACallback callback) {
        this.mActivity = activity;
        this.mSvgaImageView = createSVGAView();
        // One parser is shared by the asset, stream and remote paths.
        this.mSvgaParser = new SVGAParser(mActivity);

        mSvgaImageView.setCallback(createCallback(callback));
    }

    @NonNull
    private SVGAImageView createSVGAView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        FrameLayout content = (FrameLayout) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        SVGAImageView svgaImageView = new SVGAImageView(mActivity);
        // Playing exactly one loop means onFinished fires once per effect, and that is what drives
        // the queue.
        svgaImageView.setLoops(1);
        content.addView(svgaImageView, params);
        svgaImageView.bringToFront();
        // Clears the last frame when playback stops, so the view keeps no leftover image between
        // effects.
        svgaImageView.setClearsAfterStop(true);
        return svgaImageView;
    }

    @NonNull
    private SVGACallback createCallback(@Nullable SVGACallback convergeCallback) {
        return new SVGACallback() {
            @Override
            public void onPause() {
                Log.d(TAG, "onPause -> mIsAnimating = " + mIsAnimating);
                if (convergeCallback != null) {
                    convergeCallback.onPause();
                }
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished -> mIsAnimating = " + mIsAnimating);
                mSvgaImageView.setVisibility(View.GONE);
                // The next source begins decoding here. Its flag update comes only when that
                // decode completes or fails.
                if (!mQueue.isEmpty()) {
                    playAnim(Objects.requireNonNull(mQueue.poll()));
                } else {
                    mIsAnimating = false;
                }
                // Unlike the other players, this forwards onFinished after every effect, whether
                // or not the queue still holds more.
                if (convergeCallback != null) {
                    convergeCallback.onFinished();
                }
            }

            @Override
            public void onRepeat() {
                Log.d(TAG, "onRepeat -> mIsAnimating = " + mIsAnimating);
                if (convergeCallback != null) {
                    convergeCallback.onRepeat();
                }
            }

            @Override
            public void onStep(int frame, double percentage) {
                if (convergeCallback != null) {
                    convergeCallback.onStep(frame, percentage);
                }
            }
        };
    }

    public boolean canRender(@Nullable EffectSource source) {
        // Needs a non-empty anim that ends with ".svga" and is case-sensitive. For example,
        // "gift.svga" passes, while "gift.SVGA" and "gift.json" do not.
        return source != null
                && !TextUtils.isEmpty(source.getAnim())
                && source.getAnim().endsWith(".svga");
    }

    public synchronized void addSource(@NonNull EffectSource source) {
        mQueue.add(source);
        Log.d(TAG, "addSource(" + source + ") -> queue size = " + mQueue.size());
        playAnim(Objects.requireNonNull(mQueue.poll()));
    }

    public void release() {
        Log.d(TAG, "release");
        mQueue.clear();
        mIsAnimating = false;

        if (mSvgaImageView != null) {
            mSvgaImageView.stopAnimation(true);
            mSvgaImageView.setVisibility(View.GONE);
            mSvgaImageView.clear();
        }
    }

    private void playAnim(@NonNull EffectSource source) {
        Log.d(TAG, "playAnim(" + source + ")");
        // Network URLs go through the MD5-named cache; every other value is treated as an asset
        // path for the parser.
        if (URLUtil.isNetworkUrl(source.getAnim())) {
            if (isCached(source.getAnim())) {
                playWithCache(source.getAnim());
            } else {
                playWithRemote(source.getAnim());
            }
        } else {
            playWithAsset(source.getAnim());
        }
    }

    private void playWithAsset(@NonNull String url) {
        try {
            mSvgaParser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    // The flag goes up only after a successful decode, so it stays false while the
                    // asset is still being parsed.
                    mIsAnimating = true;
                    mSvgaImageView.setVisibility(View.VISIBLE);

                    mSvgaImageView.setVideoItem(svgaVideoEntity);
                    mSvgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    mIsAnimating = false;
                }
            }, null);
        } catch (Exception e) {
            Log.d(TAG, "Failed to parse svga: " + e.getMessage(), e);
            mIsAnimating = false;
        }
    }

    private void playWithCache(@NonNull String url) {
        File cacheFile = getCacheFile(url);
        // Checks again for the file, since isCached or a rename may have run earlier. A missing
        // file ends this attempt and clears the flag.
        if (!cacheFile.exists()) {
            Log.d(TAG, "playWithCache file not found(" + cacheFile.getAbsolutePath() + ")");
            mIsAnimating = false;
            return;
        }

        playWithLocalFile(cacheFile);
    }

    private void playWithLocalFile(@NonNull File file) {
        try {
            // The stream is decoded on the parser, with the file name given as the stream's key.
            // Any exception thrown here is caught below and resets the flag.
            mSvgaParser.decodeFromInputStream(new FileInputStream(file), file.getName()
                    , new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            Log.d(TAG, "onComplete Cached(" + file + ")");
                            mIsAnimating = true;
                            mSvgaImageView.setVisibility(View.VISIBLE);

                            mSvgaImageView.setVideoItem(svgaVideoEntity);
                            mSvgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            mIsAnimating = false;
                            Log.d(TAG, "playAnim Cached(" + file + ") got exception!");
                        }
                    }
                    , true
                    , null
                    , null);
        } catch (Exception e) {
            Log.d(TAG, "Failed to parse svga: " + e.getMessage(), e);
            mIsAnimating = false;
        }
    }

    // The background step is empty; the download is started from the completion callback.
    private void playWithRemote(@NonNull final String url) {
        MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {

            @Nullable
            @Override
            public Void runInBackground() {
                return null;
            }

            @Override
            public void onCompleted(Void nothing) {
                download(url);
            }
        });
    }

    private void download(@NonNull final String url) {
        // downloadOnly delivers the fetched file through Glide's own download handling, in place
        // of a decoded image.
        Glide.with(mActivity)
                .downloadOnly()
                .load(url)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        try {
                            // Moves Glide's file to the MD5-named cache path, so a later play of
                            // the same URL skips the download.
                            boolean rename = resource.renameTo(getCacheFile(url));
                            if (rename) {
                                playWithCache(url);
                            } else {
                                // If the rename fails, Glide's file is decoded directly and the
                                // cache path stays empty for this URL.
                                playWithLocalFile(resource);
                            }
                        } catch (Exception e) {
                            mIsAnimating = false;
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mIsAnimating = false;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @NonNull
    private File getCacheDir() {
        File cacheDir = new File(mActivity.getCacheDir(), SVGA_CACHE_DIR);
        if (!cacheDir.exists()) {
            // The directory is created on first use. The result of mkdirs is not checked, so a
            // failure only shows up later as a missing cache file.
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    @NonNull
    private String getCacheFileName(@NonNull String url) {
        // Each URL maps to a fixed name of 32 hex characters plus ".svga", so the same URL always
        // hits the same cache file.
        return md5(url) + ".svga";
    }

    @NonNull
    private File getCacheFile(@NonNull String url) {
        return new File(getCacheDir(), getCacheFileName(url));
    }

    private boolean isCached(@NonNull String url) {
        File cacheFile = getCacheFile(url);
        return cacheFile.exists();
    }

    @NonNull
    private String md5(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            byte[] digest = messageDigest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits. For example, 0x0a gives "0a"
                // and -1 gives "ff", so the 16 bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If hashing fails, the name falls back to the string's hashCode in decimal, which can
            // start with a minus sign.
            return String.valueOf(input.hashCode());
        }
    }
}
