/*
 * Runs a daily sign-in dialog with a grid of reward days and a sign button. The constructor calls
 * init, which inflates the layout and makes the sign text call onClick. initView must be called
 * next: it shows the streak count, builds the three-column grid and its SignAdapter, and loads the
 * rewards from cached app config. Tapping sign posts a sign-in request, and on success the dialog
 * stores the streak returned by the server, shows a toast and dismisses itself.
 */
package com.fennedex.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fennedex.base.bean.AppConfigBean;
import com.fennedex.base.bean.DailySignInAwardBean;
import com.fennedex.base.bean.SignBean;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.common.R;
import com.fennedex.common.adapter.SignAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SignInDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvKeepDays;
    private TextView mTvSign;
    private RecyclerView mRvSign;
    private SignAdapter mAdapter;
    private int mKeepDays;

    public SignInDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.common_layout_dialog_sign_in);
        // As with other modal prompts, a touch outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvKeepDays = (TextView) findViewById(R.id.tv_keep_days);
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        mTvSign.setOnClickListener(this);
        mRvSign = (RecyclerView) findViewById(R.id.rv_sign);
    }

    /**
     * getSignList writes into mAdapter, so it can only run after the adapter is created here; the
     * call order below matters. For example, 5 puts 5 in the streak text and passes 5 to the
     * adapter.
     */
    public SignInDialog initView(int signKeepDays) {
        mKeepDays = signKeepDays;
        mTvKeepDays.setText("已连续签到" + signKeepDays + "天");
        // The grid has three columns, so seven reward entries would lay out as rows of 3, 3 and 1.
        mRvSign.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new SignAdapter(mKeepDays);
        mRvSign.setAdapter(mAdapter);
        getSignList();
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_sign) {
            sign();
        }
    }

    public void getSignList() {
        // The config is read from MMKV under the key "appConfig", and a null result is handled by
        // the check below.
        AppConfigBean configBean = MmkvHelper.getInstance().getObject("appConfig", AppConfigBean.class);
        if (configBean != null && configBean.getDailySignInAward() != null) {
            // The daily award value holds a JSON string. The TypeToken keeps the list's element
            // type so that Gson can build DailySignInAwardBean items.
            List<DailySignInAwardBean> awardBean = GsonUtils.fromLocalJson(configBean.getDailySignInAward().getValue(), new TypeToken<List<DailySignInAwardBean>>() {
            }.getType());
            // A null or empty parse result leaves the adapter's data unchanged.
            if (awardBean != null && awardBean.size() > 0) {
                mAdapter.setNewData(awardBean);
            }
        }
    }

    public void sign() {
        // The cache key is the class's simple name, "SignInDialog".
        EasyHttp.post("/user/user/op/signIn").cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<SignBean>() {
            @Override
            public void onSuccess(SignBean response) {
                // The new streak from the response replaces mKeepDays before the toast is shown
                // and the dialog closes.
                mKeepDays = response.getKeepDays();
                ToastUtil.show(mContext, "今日签到成功");
                dismiss();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

}
