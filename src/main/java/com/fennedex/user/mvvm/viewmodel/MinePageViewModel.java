/*
 * Backs a user profile page and the actions taken on that user. setUid picks the user, and the
 * first call to any action builds a MinePageModel for that id and subscribes to it. Profile
 * results arrive in onLoadFinish, which formats them into the bound fields and then notifies the
 * page. Follow, unfollow, block, report and ice-breaking calls go straight to the model. Results
 * that carry a PostNewestBean return through loadSuccess to the listener set with
 * setOnLoadActionSuccess, and detachUi unsubscribes.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.fennedex.android.common.api.bean.post.PostNewestBean;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.listener.OnLoadActionSuccess;
import com.fennedex.user.mvvm.model.MinePageModel;
import com.fennedex.user.mvvm.view.IDeprecatedUserInfoView;

/**
 * 用户个人详情
 * 关注
 * 破冰
 * 拉黑
 * 举报
 */
public class MinePageViewModel extends MvmBaseViewModel<IDeprecatedUserInfoView, MinePageModel> implements IModelListener<UserInfo>, OnLoadActionSuccess {
    /**
     * Must be set before any action reports back, because loadSuccess calls it without a null
     * check.
     */
    private OnLoadActionSuccess onLoadActionSuccess;
    private String uid;

    public void setOnLoadActionSuccess(OnLoadActionSuccess onLoadActionSuccess) {
        this.onLoadActionSuccess = onLoadActionSuccess;
    }

    /**
     * The id is read only when the model is first built, so it must be set before the first
     * action; changing it later does not affect the existing model.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public final ObservableField<String> avatar = new ObservableField<String>();
    public final ObservableField<String> nick = new ObservableField<String>();
    public final ObservableField<String> richValue = new ObservableField<String>();         // (财富值)
    public final ObservableField<String> richLevelIcon = new ObservableField<String>();       // (财富等级)
    public final ObservableField<String> charmValue = new ObservableField<String>();        // (魅力值)
    public final ObservableField<String> charmLevelIcon = new ObservableField<String>();      // (魅力等级)
    public final ObservableField<String> likes = new ObservableField<String>();
    public final ObservableField<String> age = new ObservableField<String>();            // 年龄
    public final ObservableField<String> heart = new ObservableField<String>();          // 个性签名
    public final ObservableField<String> height = new ObservableField<String>();         // 身高
    public final ObservableField<String> professional = new ObservableField<String>();   // 职业
    public final ObservableField<String> inCame = new ObservableField<String>(); // 收入
    public final ObservableField<String> home = new ObservableField<String>();         // 居住地省市
    public final ObservableField<String> homeTown = new ObservableField<String>();       // 家乡省市

    @Override
    public void initModel() {
        // Unlike the edit page, building this model does not start a load; only load does.
        model = new MinePageModel<>(uid);
        this.model.register(this);
    }

    @Override
    public void onLoadFinish(BaseModel model, UserInfo bean) {
        if (getPageView() != null) {
            if (bean != null) {

                // Uses the large avatar, while the edit page uses the small one; the formatted URL
                // is null-guarded like every other field.
                avatar.set(StringUtil.removeNull(AppBizUtils.formatImgURL(bean.getLargeAvatar())));
                nick.set(StringUtil.removeNull(bean.getNickname()));
                richValue.set(StringUtil.removeNull(bean.getRichValue()));
                richLevelIcon.set(StringUtil.removeNull(AppBizUtils.formatImgURL(bean.getRichLevelIcon())));
                charmValue.set(StringUtil.removeNull(bean.getCharmValue()));
                charmLevelIcon.set(StringUtil.removeNull(AppBizUtils.formatImgURL(bean.getCharmLevelIcon())));
                likes.set(StringUtil.removeNull(bean.getLikes()));
                age.set(StringUtil.removeNull(bean.getAge()));
                heart.set(StringUtil.removeNull(bean.getSignature()));
                // Uses the same rule as the edit page: "175" becomes "175cm", and values that
                // contain cm or CM, or are empty, stay unchanged.
                if (StringUtil.removeNull(bean.getHeight()).contains("CM")
                        || StringUtil.removeNull(bean.getHeight()).contains("cm")
                        || StringUtil.removeNull(bean.getHeight()).equals("")
                ) {
                    height.set(StringUtil.removeNull(bean.getHeight()));
                } else {
                    height.set(StringUtil.removeNull(bean.getHeight()) + "cm");
                }
                professional.set(StringUtil.removeNull(bean.getOccupation()));
                inCame.set(StringUtil.removeNull(bean.getIncome()));
                // Province and city are joined with no separator, so "A" and "B" give "AB".
                home.set(StringUtil.removeNull(bean.getLocationProvince()) + StringUtil.removeNull(bean.getLocationCity()));
                homeTown.set(StringUtil.removeNull(bean.getHometownProvince()) + StringUtil.removeNull(bean.getHometownCity()));

                getPageView().onLoadFinish(bean, false);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }

    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    @Override
    public void loadSuccess(PostNewestBean bean) {
        onLoadActionSuccess.loadSuccess(bean);
    }


    /**
     * This is the only place that attaches the action listener, so actions on a model that was
     * never loaded through this method do not get this view model as their action listener. It is
     * re-attached on every load.
     */
    public void load() {
        if (model == null) initModel();
        model.load();
        model.setOnLoadActionSuccess(this);
    }

    public void follow() {
        if (model == null) initModel();
        model.follow();
    }

    public void unFollow() {
        if (model == null) initModel();
        model.unFollow();
    }

    /**
     * A null or empty target is ignored before the model is even built; true adds the target to
     * the block list.
     */
    public void addToBlockList(String targetUid) {
        if (TextUtils.isEmpty(targetUid)) return;
        if (model == null) initModel();
        model.changeBlock(targetUid, true);
    }

    /**
     * Same guard as above; false removes the block.
     */
    public void removeFromBlockList(String targetUid) {
        if (TextUtils.isEmpty(targetUid)) return;
        if (model == null) initModel();
        model.changeBlock(targetUid, false);
    }


    /**
     * Unlike blocking, there is no empty-id guard here; the target and the report type go straight
     * to the model.
     */
    public void report(String targetUid, int reportType) {
        if (model == null) initModel();
        model.report(targetUid, reportType);
    }

    public void sendBreakTheIce() {
        if (model == null) initModel();
        model.sendBreakTheIce();
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
}
