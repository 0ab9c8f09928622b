// Stand-in for OneLogin's operator auth page: the masked number, the login button, "other number", the agreement
// checkbox and the views the app registered (addOneLoginRegisterViewConfig); taps go back through OneLoginHelper.
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;

/**
 * Builds a fixed layout: a centred dark column with the masked number, the login button, the
 * optional switch text and the agreement checkbox. Unlike OneLogin's page, it ignores the theme's
 * images, colours and offsets.
 */
public class OneLoginActivity extends Activity {
    private CheckBox privacyCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneLoginHelper helper = OneLoginHelper.with();
        OneLoginThemeConfig config = helper.getThemeConfig();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(column, columnParams);

        TextView number = text(helper.getSecurityPhone(), Color.WHITE, 24, pad);
        column.addView(number);

        TextView login = text(config.getLogBtnText(), Color.BLACK, 15, pad);
        login.setBackgroundColor(Color.WHITE);
        login.setOnClickListener(v -> helper.onLoginButtonClick(this));
        column.addView(login);

        if (!config.isSwitchHidden()) {
            TextView other = text(config.getSwitchText(), Color.WHITE, 14, pad);
            other.setOnClickListener(v -> helper.onSwitchButtonClick());
            column.addView(other);
        }

        privacyCheckBox = new CheckBox(this);
        privacyCheckBox.setText(config.getPrivacyText());
        privacyCheckBox.setTextColor(Color.WHITE);
        privacyCheckBox.setTextSize(11);
        privacyCheckBox.setChecked(helper.isProtocolChecked());
        privacyCheckBox.setOnClickListener(v -> helper.onPrivacyCheckBoxClick(privacyCheckBox.isChecked()));
        column.addView(privacyCheckBox);

        // Every registered view goes on the root with no layout rules, so it sits at the top left
        // whatever root view id it was given.
        for (AuthRegisterViewConfig registered : helper.getRegisterViews()) {
            View view = registered.getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (registered.getCustomInterface() != null) {
                view.setOnClickListener(v -> registered.getCustomInterface().onClick(this));
            }
            root.addView(view);
        }
        setContentView(root);
        helper.onAuthActivityCreate(this);
    }

    public void showProtocolCheckState(boolean checked) {
        if (privacyCheckBox != null) {
            privacyCheckBox.setChecked(checked);
        }
    }

    @Override
    public void onBackPressed() {
        OneLoginHelper.with().onBackButtonClick();
    }

    private TextView text(String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }
}
