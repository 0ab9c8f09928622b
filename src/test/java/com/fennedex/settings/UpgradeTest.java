/*
 * Publishes a new version on the local server and follows the upgrade through the app: the notice
 * dialog, the download by UpgradeService, and the install prompt that opens the system installer.
 * Robolectric runs no services by itself. The test therefore builds UpgradeService in-process,
 * registers its binder for the app's bind intent, and passes the started intent to onStartCommand.
 * The downloaded file is compared byte for byte with the published APK.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.upgrade.activity.InstallActivity;
import com.fennedex.android.common.upgrade.service.UpgradeService;
import com.fennedex.android.common.upgrade.view.UpgradeDialog;
import com.fennedex.user.mine.SettingActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/** Job: a new version published on the server: the upgrade notice, the APK downloaded from the server, the install prompt. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void upgradeNoticeDownloadsTheApkAndOffersToInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device has room for the download
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        // With ShadowStatFs's block size of 4096 bytes, 100,000 free blocks give about 409 MB, far
        // more than the 64 KB APK.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000);
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        // the upgrade service the app binds to runs in this process
        UpgradeService service = Robolectric.buildService(UpgradeService.class).create().get();
        Intent bind = new Intent(app, UpgradeService.class);
        // Any bindService with this intent receives the in-process service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, UpgradeService.class), service.onBind(bind));

        byte[] apk = new byte[64 * 1024];
        // A fixed seed keeps the bytes the same on every run; the download must reproduce them
        // exactly.
        new java.util.Random(7).nextBytes(apk);
        // The notice's title, its content and the APK bytes go to the server; the content is
        // checked on the dialog below.
        AppRun.server().publishUpgrade(2, "发现新版本", "修复了一些问题", false, apk);
        // The app has shown the notice once the latest dialog is an UpgradeDialog.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), started.getComponent().getClassName());
        // Confirming only records a started-service intent; the test hands it to the service, with
        // flags 0 and start id 1, to begin the download.
        service.onStartCommand(started, 0, 1);

        Intent[] install = new Intent[1];
        // When the download finishes, the service starts InstallActivity, whose intent names the
        // saved file.
        assertTrue(AppRun.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(InstallActivity.class.getName(), install[0].getComponent().getClassName());
        File file = new File(install[0].getStringExtra("upgrade_apk_file"));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        // the install prompt hands the package to the system installer
        Robolectric.buildActivity(InstallActivity.class, install[0]).setup();
        // Confirming the install prompt's dialog starts the installer intent checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK is shared through the app's FileProvider authority, not as a file path.
        assertEquals("com.fennedex.UpgradeFileProvider", installer.getData().getAuthority());
        hub.finish();
    }
}
