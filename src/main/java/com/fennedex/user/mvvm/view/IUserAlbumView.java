/*
 * Paging view for a user album: receives album pages with an isEnd flag, plus signals with no data
 * for a successful add and a successful delete.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.base.activity.IBasePagingViewDeprecated;

import java.util.List;

public interface IUserAlbumView extends IBasePagingViewDeprecated {

    void onLoadAlbum(List<UserAlbumBean> albumList, boolean isEnd);

    void onAddSuccess();

    void onDelSuccess();
}
