/*
 * Keeps the uid and builds a UserTrendsModel for it in initModel, so setUid must be called first;
 * postDel forwards to that model.
 */
package com.fennedex.discover.user;

import com.fennedex.discover.common.CommonViewModel;

public class UserTrendsViewModel extends CommonViewModel {

    private String uid;

    @Override
    public void initModel() {
        //创建model，传入用户ID
        model = new UserTrendsModel<>(uid);
        model.register(this);
        model.getCacheDataAndLoad();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void postDel(String postId) {
        // Calls before initModel have no model and are dropped silently.
        if (null != model) {
            ((UserTrendsModel) model).postDel(postId);
        }
    }
}
