// Stand-in for OneLogin's OneLoginThemeConfig: the look of the operator auth page; the auth page shows its texts.
package com.geetest.onelogin.config;

import android.content.Context;
import android.graphics.Typeface;

import com.geetest.onelogin.listener.OneLoginAuthCallback;

/**
 * Keeps only the login button text, the switch text and hidden flag, the agreement texts and the
 * auth listener. Every other builder setter drops its arguments, where OneLogin's builder applies
 * them to the auth page.
 */
public class OneLoginThemeConfig {
    /** Asked when the login button is tapped with the agreement unticked. */
    public interface OneLoginAuthListener {
        void onAuthClick(Context context, OneLoginAuthCallback callback);
    }

    private OneLoginAuthListener authListener;
    private String logBtnText;
    private String switchText;
    private boolean switchHidden;
    private String[] privacyTexts = new String[0];

    public OneLoginAuthListener getAuthListener() { return authListener; }

    public String getLogBtnText() { return logBtnText; }

    public String getSwitchText() { return switchText; }

    public boolean isSwitchHidden() { return switchHidden; }

    /** The agreement line: the texts of setPrivacyClauseTextStrings without the link addresses. */
    public String getPrivacyText() {
        // Clause names stay plain text, not links as on OneLogin's page. With eight strings,
        // indices 2 and 6 (the urls) are dropped.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < privacyTexts.length; i++) {
            // groups of four: text, clause name, clause url, text
            if (i % 4 != 2) {
                text.append(privacyTexts[i]);
            }
        }
        return text.toString();
    }

    public static class Builder {
        private final OneLoginThemeConfig config = new OneLoginThemeConfig();

        public Builder setAuthBGImgPath(String path) { return this; }

        public Builder setLogoImgView(String path, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { return this; }

        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean lightColor) { return this; }

        public Builder setAuthNavReturnImgView(String path, int width, int height, boolean hidden, int offsetX) { return this; }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) { return this; }

        public Builder setLogBtnTextView(String text, int color, int size) { config.logBtnText = text; return this; }

        public Builder setLogBtnLayout(String unchecked, String checked, int width, int height, int offsetY, int offsetBottomY, int offsetX) { return this; }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) { config.switchText = text; config.switchHidden = hidden; return this; }

        public Builder setSlogan(boolean shown) { return this; }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean isUseNormalWebActivity) { return this; }

        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean defaultState, int width, int height, int offsetY, int offsetX) { return this; }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }

        public Builder setPrivacyClauseViewTypeface(Typeface base, Typeface clause) { return this; }

        public Builder setPrivacyClauseTextStrings(String... texts) { config.privacyTexts = texts; return this; }

        public Builder setPrivacyAddFrenchQuotes(boolean add) { return this; }

        public Builder setProtocolShakeStyle(ProtocolShakeStyle style) { return this; }

        public Builder setOneLoginAuthListener(OneLoginAuthListener listener) { config.authListener = listener; return this; }

        public OneLoginThemeConfig build() { return config; }
    }
}
