package com.fennedex.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.loadsir.EmptyCallback;
import com.fennedex.base.loadsir.ErrorCallback;
import com.fennedex.base.loadsir.LoadingCallback;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.maning.mndialoglibrary.config.MToastConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * MVVM page: binds the layout of getLayoutId(), attaches the view model from getViewModel() to
 * this page, and draws the load states over the view given to setLoadSir().
 *
 * @param <V>  页面的 DataBinding
 * @param <VM> 页面的 ViewModel，可以为空
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends BaseActivity implements IBaseView {

    /**
     * 视图DataBinding模型对象
     */
    protected V viewDataBinding;

    // Null when getViewModel() returns null; every use here checks for that.
    protected VM viewModel;

    /**
     * LoadSir 状态页，setLoadSir 之后才有
     */
    protected LoadService mLoadService;

    /**
     * Once content has been shown, a failure only toasts, so loaded data is not covered.
     */
    private boolean isShowedContent = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate may already have called restartApp; the view model and layout are still
        // set up, because finish() does not end onCreate.
        super.onCreate(savedInstanceState);
        // Must run before performDataBinding, which puts viewModel into the layout; in the other
        // order null would be bound.
        initViewModel();
        performDataBinding();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered once the subclass's onCreate has run (route extras injected), since a sticky
        // event is delivered at once.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initViewModel() {
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
    }

    private void performDataBinding() {
        // Subclasses can call setLoadSir on a view of this binding after super.onCreate, since the
        // content view is set by then.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // A binding variable of 0 or less means the layout takes no view model.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // With a lifecycle owner, LiveData used in the layout updates the views while the page is
        // active.
        viewDataBinding.setLifecycleOwner(this);
        // Fills the views at once rather than on the next frame, so subclass code after
        // super.onCreate reads bound values.
        viewDataBinding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration only happens when isRegisterEventBus() is true, so it is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // detachUi is called only when the view model still reports an attached UI.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
        AppUtils.dismissLoadingDialog(this);
    }

    /**
     * 获取布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 获取BR的Id，小于等于 0 时不绑定
     */
    protected abstract int getBindingVariable();

    /**
     * 获取viewModel
     */
    protected abstract VM getViewModel();

    /**
     * 状态页的点击重试
     */
    protected void onRetryBtnClick() {
    }

    /**
     * 是否注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 在 view 上注册 LoadSir 状态页
     */
    public void setLoadSir(View view) {
        // A tap on a LoadSir state page calls onRetryBtnClick(). Calling this again replaces
        // mLoadService but keeps isShowedContent.
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> onRetryBtnClick());
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
            // Stays false on pages without LoadSir, which then always toast in showFailure.
            isShowedContent = true;
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String message) {
        // Example: loading, then content, then a failed refresh shows a toast and keeps the
        // content; a failure before any content shows the error page.
        if (mLoadService != null && !isShowedContent) {
            mLoadService.showCallback(ErrorCallback.class);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(this, message);
    }

    @Override
    public void showToast(String message, MToastConfig.MToastGravity gravity) {
        AppUtils.showToast(this, message, gravity);
    }

    @Override
    public void showLoadingDialog() {
        AppUtils.showLoadingDialog(this);
    }

    @Override
    public void showLoadingDialog(String message) {
        AppUtils.showLoadingDialog(this, message);
    }

    @Override
    public void dismissLoadingDialog() {
        // Unlike the show calls, no page is passed here.
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void showStatusDialog(boolean success, String message) {
        AppUtils.showStatusDialog(this, success, message);
    }

    @Override
    public void showStatusDialog(boolean success, String message, long duration) {
        AppUtils.showStatusDialog(this, success, message, duration);
    }
}
