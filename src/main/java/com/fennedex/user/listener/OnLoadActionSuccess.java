/*
 * Single callback handing over a PostNewestBean once loading succeeds.
 */
package com.fennedex.user.listener;

import com.fennedex.android.common.api.bean.post.PostNewestBean;

public interface OnLoadActionSuccess {
    void loadSuccess(PostNewestBean result);
}
