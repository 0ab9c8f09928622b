package com.fennedex.user.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 我浏览过的用户为空布局
 */
public class ViewedByMeEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.user_layout_loadsir_empty_viewed_by_me;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        ImageView imageView = view.findViewById(R.id.iv_avatar);
        // Without user info the avatar view is left as the layout defines it.
        if (null != userInfo) {
            ImageLoaderKit.loadAvatar(imageView, userInfo.getAvatarM());
        }
        TextView textView = view.findViewById(R.id.tv_tips);
        // A missing user fills the nickname slot with an empty string, so the greeting still
        // formats.
        textView.setText(String.format("你好，%s\n这里空空的，什么也没有\n赶快去寻找你的有缘人吧", null != userInfo ? userInfo.getNickname() : ""));
    }

}
