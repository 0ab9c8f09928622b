/*
 * Backs a user's profile page: it loads the page configuration, sends a break-the-ice greeting,
 * follows or unfollows the user, and adds them to or removes them from the block list. Each action
 * starts one request and hands the outcome to the page view through callbacks. Each callback
 * checks getPageView() first, because the view may have detached while the request was in flight.
 * Follow changes are also posted as a UserFollowEvent, and block changes update the blacklist
 * cache held by AppKit.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.app.Activity;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.user.userpage.UserPageBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.event.UserFollowEvent;
import com.fennedex.user.mvvm.view.IBindUserPageView;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.exception.ApiException;

import java.util.Arrays;

public class UserPageViewModel extends MvmBaseViewModel<IBindUserPageView, SuperBaseModel> {
    public UserPageViewModel() {
        super();
    }

    @Override
    protected void initModel() {

    }

    /**
     * Loads the configuration for one user's page; success goes to onLoadConfig, and failure goes
     * to onLoadFailed with the exception message.
     */
    public void getUserPageConfig(String uid) {
        // A null uid means the signed-in user's own page, so passing null loads the current user's
        // profile.
        if (uid == null) {
            uid = AppKit.getUid();
        }
        AppClient.getService(UserService.class).getUserPageConfig(uid).observeOnMain(true)
                .execute(new ApiCallBack<UserPageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onLoadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(UserPageBean response, int count) {
                        if (getPageView() != null) {
                            getPageView().onLoadConfig(response);
                        }
                    }

                    @Override
                    protected void onCompleted(UserPageBean data) {

                    }
                });
    }

    /**
     * Sends a break-the-ice greeting to a single user through BreakIceManager, tagged with the
     * user home page as its source; a successful result goes to loadBreakIce.
     */
    public void sendBreakTheIce(Activity activity, String uid) {
        // Arrays.asList wraps the one uid in a fixed-size, single-element list because the manager
        // takes a list of targets.
        BreakIceManager.getInstance().sendBreakIce(activity, Arrays.asList(uid), EBreakTheIceSource.USER_HOME_PAGE, new BreakIceManager.BreakIceListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BreakTheIceResultBean resultBean) {
                if (getPageView() != null) {
                    getPageView().loadBreakIce(resultBean);
                }
            }

            @Override
            public void onFailed(String message) {
                // The failure message is dropped; the user always sees the same generic
                // network-busy toast.
                if (getPageView() != null) {
                    getPageView().showToast("网络繁忙，请重试！", MToastConfig.MToastGravity.CENTRE);
                }
            }
        });
    }

    /**
     * Follows the user; only failures reach the view, as a network-busy toast, while the result is
     * posted as an event instead of being shown.
     */
    public void follow(String uid) {
        AppClient.getService(UserService.class).follow(uid).observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().showToast("网络繁忙，请重试！", MToastConfig.MToastGravity.CENTRE);
                        }
                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {
                        // Posts a sticky UserFollowEvent marked true; this does not touch the page
                        // view, so it runs without a view check.
                        new UserFollowEvent(true).postSticky();
                    }

                    @Override
                    protected void onSuccess(UpdateBean response, int code) {

                    }
                });
    }

    public void unfollow(String uid) {
        AppClient.getService(UserService.class).unfollow(uid).observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().showToast("网络繁忙，请重试！", MToastConfig.MToastGravity.CENTRE);
                        }
                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {
                        // Same as in follow, but the event carries false to mark an unfollow.
                        new UserFollowEvent(false).postSticky();
                    }

                    @Override
                    protected void onSuccess(UpdateBean response, int code) {

                    }
                });
    }

    public void addToBlockList(String uid) {
        changeBlock(uid, true);
    }

    public void removeFromBlockList(String uid) {
        changeBlock(uid, false);
    }

    /**
     * Shared by addToBlockList and removeFromBlockList: block true sends 1 as the last argument of
     * updateRelation and false sends 0, so addToBlockList("42") calls updateRelation("42", 1, 1).
     */
    private void changeBlock(String to, final boolean block) {
        AppClient.getService(ImService.class).updateRelation(to, 1, block ? 1 : 0)
                .observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            // The toast text follows the direction: a failed add says adding to
                            // the blacklist failed, and a failed removal says removing failed.
                            getPageView().showToast(block ? "加入黑名单失败" : "移出黑名单失败", MToastConfig.MToastGravity.CENTRE);
                        }
                    }

                    @Override
                    public void onCompleted(UpdateBean bean) {
                        if (getPageView() != null) {
                            // The success toast is shown from onCompleted, while the cache sync
                            // below runs in onSuccess.
                            getPageView().showToast(block ? "已加入黑名单" : "已移出黑名单", MToastConfig.MToastGravity.CENTRE);
                        }
                    }

                    @Override
                    public void onSuccess(UpdateBean t, int code) {
                        // 同步黑名单缓存，"更多"菜单据此显示拉黑/取消拉黑
                        if (block) AppKit.getBlackListProvider().addToBlackList(to);
                        else AppKit.getBlackListProvider().removeFromBlackList(to);
                    }
                });
    }
}
