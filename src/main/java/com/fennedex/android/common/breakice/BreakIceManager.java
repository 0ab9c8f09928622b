/*
 * Runs the "break the ice" greeting flow: sending a batch greeting request, filling a tip view
 * about the greeted user, and animating that tip in and out. sendBreakIce passes request progress
 * to a BreakIceListener. On the coin-insufficient error it first maps the greeting source to a
 * recharge entry through getRechargeEntry and opens QuickRechargeDialog. initChatUpTips fills a
 * caller-supplied tip view from a BreakIceBean and wires its chat and close buttons, and showAnim
 * plays an entry animation on such a view and hides it when that animation ends. The single
 * instance has no fields, so calls share no state.
 */
package com.fennedex.android.common.breakice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.enums.ErrorCode;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.dialog.QuickRechargeDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 引导打招呼 逻辑处理单例类
 */
public class BreakIceManager {

    /**
     * Holder-class idiom: the JVM initializes InstanceHolder only when getInstance first reads it,
     * so the instance is built once, lazily, under class-initialization locking and with no
     * explicit synchronization.
     */
    private static class InstanceHolder {
        private static final BreakIceManager instance = new BreakIceManager();
    }

    /**
     * Private so getInstance is the only way to obtain the manager.
     */
    private BreakIceManager() {
    }

    public static BreakIceManager getInstance() {
        return InstanceHolder.instance;
    }

    //显示打招呼动画
    public void showAnim(Context context, View chatUpTipsView) {
        //渐变展示
        AnimationSet set = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        //从下到上
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, AppUtils.getScreenHeight(context), 0);
        // No pivot is given, so the view grows from half to full size about its top-left corner
        // (0,0).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1);
        // The set's end is the latest child end, so it runs 1500 ms: fade and slide-up finish at
        // 1000 ms, and scaling continues for 500 ms more before onAnimationEnd hides the view.
        alphaAnimation.setDuration(1000);
        translateAnimation.setDuration(1000);
        scaleAnimation.setDuration(1500);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);
        set.addAnimation(scaleAnimation);

        // Visibility is forced on at start and to GONE at end, so the tip is always transient
        // whatever its visibility was before the call.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                chatUpTipsView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chatUpTipsView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        chatUpTipsView.startAnimation(set);
    }

    //批量打招呼
    public void sendBreakIce(Activity activity, List<String> uids, EBreakTheIceSource source, BreakIceListener listener) {

        // Every listener callback comes from this request's callbacks; onCompleted below adds
        // nothing.
        AppClient.getService(ImService.class).breakTheIce(uids, source).execute(new ApiCallBack<BreakTheIceResultBean>() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onError(ApiException e) {
                // The enum's code string is compared with the exception's numeric code turned to
                // text. Only in this case is the activity cast to FragmentActivity, so callers
                // that can hit this error must pass one or the cast throws ClassCastException.
                if (ErrorCode.ACCOUNT_COIN_INSUFFICIENT.getCode().equals(String.valueOf(e.getCode()))) {
                    IRechargeEntry.SOURCE entrySource = getRechargeEntry(source);
                    //打开充值
                    new QuickRechargeDialog(activity, entrySource.getCode()).show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                }
                // onFailed is reported for every error, after the recharge dialog when it is
                // shown.
                listener.onFailed(e.getMessage());
            }

            @Override
            public void onSuccess(BreakTheIceResultBean data, int code) {
                // A reply counts as success only if it is non-null and lists at least one
                // succeeded entry. An empty list gives the fixed failure text instead.
                if (data != null && data.getSucceed().size() > 0) {
                    listener.onSuccess(data);
                } else {
                    listener.onFailed("搭讪失败");
                }
            }

            @Override
            protected void onCompleted(BreakTheIceResultBean data) {
            }
        });
    }

    //显示打招呼提示框
    public void initChatUpTips(Context context, View chatUpTipsView, BreakIceBean bean) {
        // Shows the tip at once; unlike showAnim, nothing here hides it except the two buttons.
        chatUpTipsView.setVisibility(View.VISIBLE);

        ImageView ivTipAvatar = chatUpTipsView.findViewById(R.id.iv_tips_avatar);
        TextView tvTipsContent = chatUpTipsView.findViewById(R.id.tv_tips_content);
        tvTipsContent.setText("");
        TextView tvTipsButton = chatUpTipsView.findViewById(R.id.tv_tips_button);
        ImageView ivTipsClose = chatUpTipsView.findViewById(R.id.iv_tips_close);

        String avatar = bean.getAvatar();
        String gender = bean.getGender();
        // Avatar choice: a non-empty URL is loaded. Otherwise the FEMALE code gets the female
        // placeholder, and any other gender, including null or empty, gets the male one.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoaderKit.loadAvatar(ivTipAvatar, avatar);
        } else {
            if (TextUtils.equals(EUserGender.FEMALE.getCode(), gender)) {
                ImageLoaderKit.loadImage(ivTipAvatar, R.drawable.common_avatar_female);
            } else {
                ImageLoaderKit.loadImage(ivTipAvatar, R.drawable.common_avatar_male);
            }
        }

        //内容加粗字体
        String content = "已搭讪 " + bean.getNick();
        // Example: nick "Amy" gives "已搭讪 Amy". The prefix is 4 chars, so start is 4, end is 7, and
        // the bold span covers [4,7).
        tvTipsContent.setText(content);
        SpannableString spannableString = new SpannableString(tvTipsContent.getText());
        // Bolds from the nickname to the end of the text. The prefix has no nickname, so indexOf
        // finds the appended one; a null nick gives "null", which is bolded the same way.
        int start = content.indexOf(String.valueOf(bean.getNick()));
        int end = content.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTipsContent.setText(spannableString);
        // Adds the shared press effect; the click listener below still receives the click.
        tvTipsButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        //点击聊天
        tvTipsButton.setOnClickListener(view -> {
            // Opens a one-to-one chat with the greeted uid, then hides the tip.
            RouterUtils.startPageImChatP2P(context, bean.getUid(), null);
            chatUpTipsView.setVisibility(View.GONE);
        });

        //点击关闭
        ivTipsClose.setOnClickListener(view -> chatUpTipsView.setVisibility(View.GONE));
    }

    /**
     * 批量招呼渠道 转换
     */
    private IRechargeEntry.SOURCE getRechargeEntry(EBreakTheIceSource source) {
        // Codes are matched with the null-safe StringUtils.equals in a fixed chain, and UNKNOWN is
        // returned when none match. The source itself must be non-null, since source.getCode() is
        // called directly.
        IRechargeEntry.SOURCE entrySource = IRechargeEntry.SOURCE.UNKNOWN;
        if (StringUtils.equals(EBreakTheIceSource.RECOM_USER_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_RECOM_USER_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.LOCAL_USER_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_LOCAL_USER_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.USER_HOME_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_USER_HOME_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.DESTINY_POP_UP.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.DESTINY_DIALOG;
        } else if (StringUtils.equals(EBreakTheIceSource.LOCAL_POST_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_LOCAL_POST_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.FOLLOW_POST_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_FOLLOW_POST_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.POST_DETAIL_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_FOLLOW_POST_DETAIL_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.POST_PREVIEW_IMAGE_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_POST_PREVIEW_IMAGE_PAGE;
        } else if (StringUtils.equals(EBreakTheIceSource.POST_PREVIEW_VIDEO_PAGE.getCode(), source.getCode())) {
            entrySource = IRechargeEntry.SOURCE.BREAK_THE_ICE_POST_PREVIEW_VIDEO_PAGE;
        }
        return entrySource;
    }

    /**
     * sendBreakIce calls onStart first. onSuccess gets only replies with at least one succeeded
     * entry, and onFailed gets the server message or the fixed failure text.
     */
    public interface BreakIceListener {
        void onStart();

        void onSuccess(BreakTheIceResultBean data);

        void onFailed(String msg);
    }

    /**
     * Lombok generates the builder and the getters used by initChatUpTips. A field left unset in
     * the builder is null, which initChatUpTips handles for avatar, gender and nick as noted
     * above.
     */
    @Builder
    @Data
    public static class BreakIceBean {
        private String uid;
        private String gender;
        private String nick;
        private String avatar;
    }

}
