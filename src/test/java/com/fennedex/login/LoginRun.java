package com.fennedex.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileCodeActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileInputActivity;
import com.fennedex.main.ui.MainActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.netease.nimlib.hub.ImHub;
import com.umeng.socialize.UMShareAPI;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The sign-in screens driven as a user would, shared by the login tests. */
final class LoginRun {
    /**
     * Static helpers only; never instantiated.
     */
    private LoginRun() {
    }

    /** App start as a new user: launcher, agree to the welcome tips, the login entrance. */
    static LoginEntranceActivity entrance() {
        // a new process keeps no account in memory; an earlier test's may still be there
        AppKit.getUserAccountProvider().clear();
        Activity splash = AppRun.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // The entrance is whatever the splash (or the application) starts after the tips are
        // agreed.
        return (LoginEntranceActivity) start(nextIntent(splash));
    }

    /** The entrance's phone button (agreeing to the terms when asked): the mobile input page. */
    static LoginMobileInputActivity mobileInput(Activity entrance) {
        entrance.findViewById(R.id.rl_mobile).performClick();
        // The terms dialog appears only while the agreement is not yet recorded; an earlier
        // sign-in in the same run may have recorded it.
        if (!AppBizUtils.isAppAgreementAgreed()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        }
        // the input page opens 200 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 300 ms of looper time covers the 200 ms delay.
        return (LoginMobileInputActivity) start(nextIntent(entrance));
    }

    /** Types the mobile and taps next: the page the server's answer leads to. */
    static Activity submitMobile(Activity input, String mobile) {
        ((EditText) input.findViewById(R.id.edit_mobile)).setText(mobile);
        input.findViewById(R.id.tv_next).performClick();
        // Whether this is the code page or the password page depends on the server's answer for
        // that number.
        return start(nextIntent(input));
    }

    /** On the code page: waits for the SMS, types the code (the one sent when null) and taps next. */
    static void enterCode(Activity codePage, String mobile, String code) {
        TextView phone = codePage.findViewById(R.id.tv_phone);
        // "已发送到" appears once the SMS request is answered, so the server has a code to read below.
        assertTrue(AppRun.await(() -> phone.getText().toString().startsWith("已发送到")));
        ((EditText) codePage.findViewById(R.id.edit_code)).setText(code != null ? code : AppRun.server().lastCode(mobile));
        codePage.findViewById(R.id.tv_login).performClick();
    }

    /** Enters the code the server sent; the intent the code page then starts. */
    static Intent submitCode(Activity codePage, String mobile) {
        enterCode(codePage, mobile, null);
        return nextIntent(codePage);
    }

    static boolean awaitToast(String text) {
        // String.valueOf turns a missing toast into "null" instead of throwing; text itself must
        // not be null.
        return AppRun.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** A new user signs up by code from the app's start; ends on the complete-registration page. */
    static CompleteRegInfoActivity signUp(String mobile) {
        Activity code = submitMobile(mobileInput(entrance()), mobile);
        return (CompleteRegInfoActivity) start(submitCode(code, mobile));
    }

    /** Fills the complete-registration page (nickname from the server, gender, birthday) and submits. */
    static Intent completeRegistration(CompleteRegInfoActivity page, boolean male) {
        EditText nickname = page.findViewById(R.id.et_nickname);
        // Submitting needs a nickname, and the server fills it only after the page opens.
        assertTrue(AppRun.await(() -> nickname.getText().length() > 0));
        page.findViewById(male ? R.id.rb_gender_man : R.id.rb_gender_woman).performClick();
        page.findViewById(R.id.rl_birthday).performClick();
        // The birthday is confirmed at the picker's default.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        page.findViewById(R.id.tv_submit).performClick();
        return nextIntent(page);
    }

    /** Signs in again by code from the entrance; the intent the code page starts. */
    static Intent signInByCode(Activity entrance, String mobile) {
        Activity code = submitMobile(mobileInput(entrance), mobile);
        // Only a number without a password lands on the code page.
        assertTrue(code instanceof LoginMobileCodeActivity);
        return submitCode(code, mobile);
    }

    /** Taps the view that opens the photo picker and picks (and crops) an 8x8 image, as the user would there. */
    static void pickPhoto(Activity page, int viewId) throws IOException {
        // the picker ignores taps that follow its last one within a moment; that time outlives a test
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // lastClickTime is reset by name through reflection, so renaming that field in the picker
        // library makes this helper throw.
        page.findViewById(viewId).performClick();
        // The tap must open a page from the picture library.
        assertTrue(nextIntent(page).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File photo = File.createTempFile("avatar", ".png");
        // A real 8x8 PNG is written to disk, because the upload reads the file itself.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = LocalMedia.generateLocalMedia(page, photo.getAbsolutePath());
        // The crop path is the photo itself, so the "cropped" result is the original file.
        media.setCutPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result goes straight to the listener the page registered, as the picker would send
        // it after the user picks.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** After each test: the IM hub, the account the app keeps in memory and the sign-in stand-ins outlive the test's application. */
    static void reset() {
        OneLoginHelper.with().setOperatorNumber(null);
        UMShareAPI.get(null).setWeixinUser(null, null, null);
        ImHub.get().reset();
        AppKit.getUserAccountProvider().clear();
    }

    static boolean isMain(Intent intent) {
        // A null intent is not the main page; the intent must name a component, or this throws.
        return intent != null && MainActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /** Waits for the next activity that {@code from} (or the application) starts. */
    static Intent nextIntent(Activity from) {
        // A one-element array lets the lambda hand its result out.
        Intent[] next = new Intent[1];
        AppRun.await(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                // Some pages are started from the application context, not from the activity, so
                // both are checked.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        // The wait's result is ignored; this assertion names the page that started nothing.
        assertNotNull("no page started from " + from.getClass().getSimpleName(), next[0]);
        return next[0];
    }

    static Activity start(Intent intent) {
        Activity activity = AppRun.start(intent);
        // Idles the main looper so the work the new activity posts while starting has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void clickText(Dialog dialog, String text) {
        // Searches the dialog's whole window.
        clickText(dialog.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // The match is on the exact text; the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view in the tree shows the text.
        return null;
    }
}
