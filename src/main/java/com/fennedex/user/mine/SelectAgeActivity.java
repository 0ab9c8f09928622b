/*
 * Lets the user pick a birth date during sign-up and passes it, with the gender, to the next
 * registration step. The date picker opens as soon as the page is created and again each time the
 * age field is tapped. A pick is saved as a "yyyy-MM-dd" string and shown in red in the age field.
 * The next button opens CompleteRegInfoActivity with the gender and the chosen birthday.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.R;
import com.fennedex.user.databinding.SelectAgeBinding;
import com.fennedex.user.mvvm.view.IUpdateView;
import com.fennedex.user.mvvm.viewmodel.SelectAgeViewModel;

import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 *     desc   : 个人信息选择年龄页面
 * </pre>
 */
public class SelectAgeActivity extends MvvmBaseActivity<SelectAgeBinding, SelectAgeViewModel> implements IUpdateView {


    /**
     * Comes from the "gender" intent extra and falls back to 1 when the extra is absent.
     */
    private int gender;
    /**
     * Stays null until a date is picked, so tapping next before picking sends a null "age" extra.
     */
    private String birthday;
    /**
     * Replaced with a new picker on every call to setDatePicker rather than reused.
     */
    TimePickerView datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected SelectAgeViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SelectAgeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_age;
    }

    private void initViews() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("完善资料");
    }

    private void initData() {
        gender = getIntent().getIntExtra("gender", 1);
        // The picker is shown during page creation, so the user is asked for a date straight away.
        setDatePicker();
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        // Each tap builds and shows a fresh picker through setDatePicker.
        viewDataBinding.tvAge.setOnClickListener(view -> setDatePicker());
        viewDataBinding.tvNext.setOnClickListener(view -> {
            Intent intent = new Intent(activity, CompleteRegInfoActivity.class);
            // The birthday is sent under the key "age", so the next screen receives a date string,
            // not a number of years.
            intent.putExtra("gender", gender);
            intent.putExtra("age", birthday);
            startActivity(intent);
        });
    }

    private void setDatePicker() {
        //时间选择器
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(1900, 0, 1);
        //设置终止时间
        endDate.set(2099, 11, 31);


        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {

                // For example, a pick of 5 March 1990 gives "1990-03-05", which is both stored and
                // shown.
                String guiTime = DateUtils.toString(date, "yyyy-MM-dd");
                birthday = guiTime;
                // The date is wrapped in a font tag so the HTML parse below shows it in red after
                // the fixed prompt.
                String html = "您选择的年月日是 ："
                        + "<font color='#ff0000'> " + guiTime + " </font>";
                viewDataBinding.tvAge.setText(Html.fromHtml(html));
            }

        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(22)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")//年月日标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .build();

        datePicker.show();
    }

    @Override
    public void onUpdateSuccess(UpdateBean bean) {
        // Only an updated value of 1 counts as success; it moves to the next registration step and
        // closes this page, and any other value shows the update-failed message.
        if (bean.getUpdated() == 1) {
            AppUtils.startActivity(activity, CompleteRegInfoActivity.class);
            finish();
        } else {
            ToastUtil.show(activity, getResources().getString(R.string.update_fail));
        }
    }
}
