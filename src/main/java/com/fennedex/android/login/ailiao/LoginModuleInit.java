/*
 * Login-module start-up hooks. onPreInit and onInitLow do nothing and return true. onInitAhead
 * registers the WeChat app credentials with the Umeng social PlatformConfig, decrypting them at
 * run time through AppBizUtils.appDecrypt, and sets the FileProvider authority used for sharing
 * files.
 */
package com.fennedex.android.login.ailiao;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.base.BaseApplication;
import com.umeng.socialize.PlatformConfig;

public class LoginModuleInit implements IModuleInit {
    @Override
    public boolean onPreInit(BaseApplication application) {
        return true;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        PlatformConfig.setWeixin(AppBizUtils.appDecrypt("zOzUfIhKO7y2NhCSJiCb4lslcPHsg9/7"), AppBizUtils.appDecrypt("z/cY56LgeRmz2zRGVevfs3rc404tL29/0lISQaovpGNimf1RA8onUw=="));
        // The authority is the package name plus ".fileprovider", so a FileProvider with exactly
        // that authority must be declared in the app manifest.
        PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return true;
    }
}
