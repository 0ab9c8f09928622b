/*
 * Backs the edit-profile page. The first call to any public action builds an EditInfoModel, starts
 * a profile load and subscribes for both profile and update results. Each UserInfo that arrives is
 * turned into display strings, with nulls passed through StringUtil.removeNull, and written into
 * the bound fields before the page is told. A null UserInfo shows empty. The update methods only
 * forward to the model, and their outcomes return through onUpdateFinish, which relays them to the
 * listener given by setOnUpdateSuccess.
 */
package com.fennedex.user.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.model.IModelListener;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.bean.ProvinceCityListBean;
import com.fennedex.user.listener.OnUpdateSuccess;
import com.fennedex.user.mvvm.model.EditInfoModel;
import com.fennedex.user.mvvm.view.IEditInfoView;

/**
 * 修改资料
 */
public class EditInfoViewModel extends MvmBaseViewModel<IEditInfoView, EditInfoModel> implements IModelListener<UserInfo>, OnUpdateSuccess {
    /**
     * Receives update results. It must be set before any update completes, because onUpdateFinish
     * calls it without a null check.
     */
    private OnUpdateSuccess onUpdateSuccess;

    public void setOnUpdateSuccess(OnUpdateSuccess onUpdateSuccess) {
        this.onUpdateSuccess = onUpdateSuccess;
    }

    public final ObservableField<String> avatar = new ObservableField<String>();         // 头像
    public final ObservableField<String> nick = new ObservableField<String>();           // 昵称
    public final ObservableField<String> sex = new ObservableField<String>();            // 性别（1-女，其余-男）
    public final ObservableField<String> birthday = new ObservableField<String>();              // 生日
    public final ObservableField<String> heart = new ObservableField<String>();          // 个性签名
    public final ObservableField<String> height = new ObservableField<String>();         // 身高
    public final ObservableField<String> professional = new ObservableField<String>();   // 职业
    public final ObservableField<String> inCame = new ObservableField<String>(); // 收入
    public final ObservableField<String> home = new ObservableField<String>();           // 居住地省市
    public final ObservableField<String> homeTown = new ObservableField<String>();       // 家乡省市

    @Override
    public void initModel() {
        // Building the model always starts a profile load. For example, calling updateHeight on a
        // fresh instance first loads the profile and then sends the height update.
        model = new EditInfoModel<>();
        this.model.load();
        this.model.setOnUpdateSuccess(this);
        this.model.register(this);
    }

    @Override
    public void onLoadFinish(BaseModel model, UserInfo bean) {
        if (getPageView() != null) {
            if (bean != null) {
                avatar.set(StringUtil.removeNull(AppBizUtils.formatImgURL(bean.getSmallAvatar())));
                nick.set(StringUtil.removeNull(bean.getNickname()));
                // A gender of "1" shows as 女; any other value shows as 男.
                sex.set(StringUtil.removeNull(bean.getGender()).equals("1") ? "女" : "男");
                birthday.set(StringUtil.removeNull(bean.getBirthday()));
                heart.set(StringUtil.removeNull(bean.getSignature()));
                // Appends cm only when the height has no unit and is not empty: "170" becomes
                // "170cm", while "170cm", "170CM" and "" stay as they are. Mixed case such as
                // "170Cm" is not matched and gets the suffix as well.
                if (StringUtil.removeNull(bean.getHeight()).contains("cm")
                        || StringUtil.removeNull(bean.getHeight()).contains("CM")
                        || StringUtil.removeNull(bean.getHeight()).equals("")
                ) {
                    height.set(StringUtil.removeNull(bean.getHeight()));
                } else {
                    height.set(StringUtil.removeNull(bean.getHeight()) + "cm");
                }
                professional.set(StringUtil.removeNull(bean.getOccupation()));
                inCame.set(StringUtil.removeNull(bean.getIncome()));
                // Province and city are joined with no separator, so "A" and "B" give "AB"; the
                // same applies to hometown below.
                home.set(StringUtil.removeNull(bean.getLocationProvince()) + StringUtil.removeNull(bean.getLocationCity()));
                homeTown.set(StringUtil.removeNull(bean.getHometownProvince()) + StringUtil.removeNull(bean.getHometownCity()));

                // The page is told only after every field is set, so its callback already sees the
                // new values.
                getPageView().onLoadFinish(bean, false);
            } else {
                getPageView().showEmpty();
            }
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String errMsg) {
        if (getPageView() != null) {
            getPageView().showFailure(errMsg);
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    /**
     * Like each action below, this builds the model on first use, which also starts a profile load
     * before the requested call.
     */
    public void getByName() {
        if (model == null) initModel();
        model.getByName();
    }

    public void getList() {
        if (model == null) initModel();
        model.getList();
    }

    public void upload(String url) {
        if (model == null) initModel();
        model.upload(url);
    }

    /**
     * The value is passed on as given; the cm suffix is added only when loaded data is displayed.
     */
    public void updateHeight(String height) {
        if (model == null) initModel();
        model.updateHeight(height);
    }

    public void updateBirthday(String birthday) {
        if (model == null) initModel();
        model.updateBirthday(birthday);
    }

    public void updateIncome(String income) {
        if (model == null) initModel();
        model.updateIncome(income);
    }

    public void updateHometown(String province, String city) {
        if (model == null) initModel();
        model.updateHometown(province, city);
    }

    public void updateLocation(String province, String city) {
        if (model == null) initModel();
        model.updateLocation(province, city);
    }

    @Override
    public void onUpdateFinish(int type, ProvinceCityListBean bean) {
        // Relays the update type and the ProvinceCityListBean unchanged to the page's listener.
        onUpdateSuccess.onUpdateFinish(type, bean);
    }

    @Override
    public void onLoadStart(BaseModel model) {

    }
}
