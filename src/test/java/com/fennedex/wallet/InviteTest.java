package com.fennedex.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.user.R;
import com.fennedex.user.activity.SetInviteCodeActivity;
import com.fennedex.user.activity.UserInviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: bind an inviter code, then the inviter's config, stats, income and invited users, share sheet and poster. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the whole page, lists included, on one screen
public class InviteTest {

    @Test
    public void aFriendBindsMyCodeAndMyInvitePageCountsIt() {
        UserAccount me = WalletRun.signUp();
        String code = WalletRun.inviteCode(me);
        UserAccount friend = WalletRun.signUp();

        Activity main = WalletRun.start(friend);
        SetInviteCodeActivity bind = WalletRun.open(main, "/user/page/settings/inviteCode");
        ((EditText) bind.findViewById(R.id.et_invite_code)).setText(code);
        String myNick = WalletRun.info(me, "nickname").getAsString();
        // the page looks the code up once typing has paused for half a second
        WalletRun.pause(600);
        assertTrue(WalletRun.shows(bind.getWindow().getDecorView(), myNick));
        bind.findViewById(R.id.btn_submit).performClick();
        WalletRun.pause(1600); // the page closes after its success notice
        assertTrue(bind.isFinishing());

        // signed in again as the inviter: the app loads my profile (the poster prints my code)
        UserInviteActivity invite = WalletRun.open(WalletRun.start(me), "/user/page/invite");
        View root = invite.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, code));
        assertTrue(WalletRun.shows(root, "2.00元"));
        assertTrue(WalletRun.shows(root, "邀请" + WalletRun.info(friend, "nickname").getAsString() + "注册"));

        invite.findViewById(R.id.tv_link_share).performClick();
        AppRun.await(() -> ((FragmentActivity) invite).getSupportFragmentManager().findFragmentByTag("ShareBottomSheetDialog") != null);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) invite).getSupportFragmentManager().findFragmentByTag("ShareBottomSheetDialog");
        assertTrue(AppRun.await(() -> ((ImageView) sheet.getView().findViewById(R.id.iv_share_icon)).getDrawable() != null));
        ((View) WalletRun.text(sheet.getView(), "复制链接").getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()).endsWith(code));

        invite.findViewById(R.id.tv_posters_share).performClick();
        AppRun.await(() -> ((FragmentActivity) invite).getSupportFragmentManager().findFragmentByTag("ShareImageSliderDialog") != null);
        DialogFragment posters = (DialogFragment) ((FragmentActivity) invite).getSupportFragmentManager().findFragmentByTag("ShareImageSliderDialog");
        assertTrue(AppRun.await(() -> ((ImageView) posters.getView().findViewById(R.id.iv_share_icon)).getDrawable() != null));
        View save = (View) WalletRun.text(posters.getView(), "保存").getParent();
        assertTrue(save.getWidth() > 0);
        // 保存 stores the poster with its QR code in the gallery
        save.performClick();
        assertTrue(AppRun.await(() -> saved(invite) > 0));

        // 两个分享弹窗都开着时页面重建（如旋转屏幕）：弹窗的选项无法恢复，重建后的页面照常打开
        invite.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The images a gallery finds in the media store (no shared storage here: the internal table). */
    private static int saved(Activity activity) {
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}
