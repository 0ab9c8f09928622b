// Stand-in for OneLogin's AuthRegisterViewConfig: an app view to add to the auth page.
package com.geetest.onelogin.config;

import android.content.Context;
import android.view.View;

public class AuthRegisterViewConfig {
    public interface CustomInterface {
        void onClick(Context context);
    }

    private View view;
    /**
     * Stored but never read. The stub auth page does not place views by it.
     */
    private int rootViewId;
    private CustomInterface customInterface;

    public View getView() { return view; }

    public CustomInterface getCustomInterface() { return customInterface; }

    public static class Builder {
        private final AuthRegisterViewConfig config = new AuthRegisterViewConfig();

        public Builder setView(View view) { config.view = view; return this; }

        public Builder setRootViewId(int rootViewId) { config.rootViewId = rootViewId; return this; }

        public Builder setCustomInterface(CustomInterface customInterface) { config.customInterface = customInterface; return this; }

        public AuthRegisterViewConfig build() { return config; }
    }
}
