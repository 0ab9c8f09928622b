/*
 * LoadSir empty-state view for the who-viewed-me list. On attach it reads the current user once,
 * labels the action button by that user's gender, and routes clicks by gender again. The user read
 * in onAttach is the one the click listener later uses.
 */
package com.fennedex.user.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 谁看过我的用户为空布局
 */
public class WhoViewedMeEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.user_layout_loadsir_empty_who_viewed_me;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        Button btnAction = view.findViewById(R.id.btn_action);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();

        // Only a male user gets the upload-avatar label; female, any other gender code, or missing
        // user info all get the real-person verification label.
        if (null != userInfo && EUserGender.MALE.getCode().equals(userInfo.getGender())) {
            btnAction.setText("去上传头像");
        } else {
            btnAction.setText("去真人认证");
        }
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At click time a female user opens real-person verification and a male user opens
                // profile editing with true; null user info or any other gender makes the click do
                // nothing.
                if (null != userInfo) {
                    if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
                        RouterUtils.startPageAuthRealPerson(context);
                    } else if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
                        RouterUtils.startPageMineEditInfo(context, true);
                    }
                }

            }
        });
        // The touch listener adds a press effect alongside the click handler.
        btnAction.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

}
