/*
 * Shows a fixed list of eleven occupation labels. Tapping a row remembers its label, and the title
 * bar's save button passes that label to OccupationViewModel and calls load. The outcome comes
 * back through onLoadFinish, which decides whether the screen closes. The class is marked
 * deprecated.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.listener.OnItemClick;
import com.fennedex.user.R;
import com.fennedex.user.adapter.OccupationAdapter;
import com.fennedex.user.databinding.CommonListBinding;
import com.fennedex.user.mvvm.view.ICommonView;
import com.fennedex.user.mvvm.viewmodel.OccupationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class OccupationActivity extends MvvmBaseActivity<CommonListBinding, OccupationViewModel> implements ICommonView, OnItemClick {

    private OccupationAdapter adapter;

    /**
     * Built in the constructor as a mutable copy. The adapter receives this same list, so an
     * adapter position indexes it directly in onItemClick.
     */
    private List<String> occupationString;

    /**
     * 选中的职业
     */
    private String occupation;

    public OccupationActivity() {
        occupationString = new ArrayList<>(Arrays.asList("IT/互联网/通信", "学生", "文化/艺术", "影视/娱乐", "金融", "医药/健康", "工业/制造业", "媒体/公关", "零售", "教育/科研", "其他"));
    }

    @Override
    protected OccupationViewModel getViewModel() {
        return ViewModelProviders.of(this).get(OccupationViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_statement;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("职业");
        viewDataBinding.includeTitle.tvSave.setVisibility(View.VISIBLE);

        // The list's contents are never changed after construction, so a fixed size holds.
        viewDataBinding.rlList.setHasFixedSize(true);
        viewDataBinding.rlList.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new OccupationAdapter(activity, occupationString, viewDataBinding.rlList);
        adapter.setOnItemClick(this);
        viewDataBinding.rlList.setAdapter(adapter);
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());

        viewDataBinding.includeTitle.tvSave.setOnClickListener(v -> {
            // occupation stays null until a row is tapped, so saving before any tap sends null.
            // Repeated taps simply keep the last tapped label.
            viewModel.setOccupation(occupation);
            viewModel.load();
        });
    }

    @Override
    public void onLoadFinish(boolean isSuccess) {
        // OccupationViewModel passes false after a successful save, so the screen closes then; a
        // failed save reaches showFailure instead and the screen stays open.
        if (!isSuccess) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Nothing is validated or highlighted here. The position is in range as long as the
        // adapter shows this same eleven-entry list.
        occupation = occupationString.get(position);
    }
}
