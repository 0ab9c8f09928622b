/*
 * Callback pair reporting either a loaded list of photo strings or failure.
 */
package com.fennedex.user.listener;

import java.util.List;

public interface OnAlbumRotationListener {
    void onRotationLoadSuccess(List<String> photos);
    void onRotationLoadFailed();

}
