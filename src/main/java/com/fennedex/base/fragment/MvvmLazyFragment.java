/*
 * Fragment base that inflates a data-binding layout, attaches an optional view model and shows
 * load states through LoadSir, toasts and dialogs. Visibility comes from three sources:
 * setUserVisibleHint, onHiddenChanged and onResume/onPause. All of them feed dispatchVisibleState,
 * which acts only when the visible flag really changes. The first change to visible after each
 * view creation fires onFragmentFirstVisible and then onFragmentResume, and each change to hidden
 * fires onFragmentPause. The state methods show nothing until setLoadSir is called on a view;
 * until then a failure only toasts.
 */
package com.fennedex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.activity.IBaseView;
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
 * Lazily loaded MVVM fragment: onFragmentFirstVisible() runs the first time the fragment is really
 * seen (resumed, not hidden and, for pagers that still use it, with a true user-visible hint), so
 * pages in a pager load only when opened.
 *
 * @param <V>  页面的 DataBinding
 * @param <VM> 页面的 ViewModel，可以为空
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends Fragment implements IBaseView {

    /**
     * 视图DataBinding模型对象
     */
    protected V viewDataBinding;

    // Requested in onViewCreated only while it is null and never cleared when the view goes, so a
    // recreated view reuses the same view model and attaches to it again.
    protected VM viewModel;

    protected String mFragmentTag = getClass().getSimpleName();

    /**
     * LoadSir 状态页，setLoadSir 之后才有
     */
    protected LoadService mLoadService;

    // Set once content has shown on this view; after that, showFailure toasts instead of covering
    // the content with the error page. It is reset in onDestroyView.
    private boolean isShowedContent = false;

    /**
     * 视图是否已创建
     */
    private boolean isViewCreated = false;

    /**
     * 当前是否可见
     */
    private boolean currentVisibleState = false;

    /**
     * 是否第一次可见
     */
    private boolean mIsFirstVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView and onViewCreated, so the fields set here are
        // ready when getLayoutId and getViewModel are called.
        initParameters();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) {
            viewModel = getViewModel();
        }
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        // A binding variable of 0 or less means the layout takes no view model.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Uses the view's lifecycle rather than the fragment's, so LiveData bindings stop
        // observing when the view is destroyed while the fragment lives on.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewDataBinding.executePendingBindings();

        // Registered after the view model, since a sticky event may be delivered at once.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Set last, so a user-visible hint that arrives before the view is ready is only stored;
        // onResume reads it later.
        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            dispatchVisibleState(isVisibleToUser && isResumed() && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A pager page made visible while paused dispatches false here; its later onResume then
        // dispatches true.
        dispatchVisibleState(!hidden && isResumed() && getUserVisibleHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks keep a resumed page that is hidden, or off screen in a pager, from counting
        // as visible.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always reports invisible; if the page was already invisible, dispatchVisibleState drops
        // the call.
        dispatchVisibleState(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Cleared so the new view's first showing passes the change check in dispatchVisibleState.
        currentVisibleState = false;
        // A new view (a pager page attached again) is set up again when it first shows.
        mIsFirstVisible = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The service wrapped the old view, so the state methods do nothing until setLoadSir is
        // called on the new view.
        mLoadService = null;
        isShowedContent = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here and not in onDestroyView, because the view model outlives single views.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }

    private void dispatchVisibleState(boolean visible) {
        // Repeated reports of one state are dropped. For example, after onHiddenChanged(true) a
        // later onPause does not fire onFragmentPause a second time.
        if (currentVisibleState == visible) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            // The first change to visible since the view was created runs the lazy load, and the
            // resume callback follows.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * 第一次可见，懒加载数据
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * 每次可见
     */
    protected void onFragmentResume() {
    }

    /**
     * 每次不可见
     */
    protected void onFragmentPause() {
    }

    /**
     * 初始化传递参数
     */
    protected void initParameters() {
    }

    /**
     * 是否注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 状态页的点击重试
     */
    protected void onRetryBtnClick() {
    }

    /**
     * 获取布局Id
     */
    public abstract int getLayoutId();

    /**
     * 获取BR的Id，小于等于 0 时不绑定；默认不绑定
     */
    public int getBindingVariable() {
        // Zero makes onViewCreated skip setVariable, so layouts without a view-model variable need
        // no override.
        return 0;
    }

    /**
     * 获取viewModel
     */
    protected abstract VM getViewModel();

    /**
     * 在 view 上注册 LoadSir 状态页
     */
    public void setLoadSir(View view) {
        // Call this after the view exists; each call replaces the previous service, and a tap on a
        // state page calls onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> onRetryBtnClick());
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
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
        // The error page shows only before content first appears. A failed refresh after that
        // toasts and leaves the content visible, and so does any failure when there is no LoadSir
        // service.
        if (mLoadService != null && !isShowedContent) {
            mLoadService.showCallback(ErrorCallback.class);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        // Toasts take getContext(), while the dialog methods take getActivity().
        AppUtils.showToast(getContext(), message);
    }

    @Override
    public void showToast(String message, MToastConfig.MToastGravity gravity) {
        AppUtils.showToast(getContext(), message, gravity);
    }

    @Override
    public void showLoadingDialog() {
        AppUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void showLoadingDialog(String message) {
        AppUtils.showLoadingDialog(getActivity(), message);
    }

    @Override
    public void dismissLoadingDialog() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void showStatusDialog(boolean success, String message) {
        AppUtils.showStatusDialog(getActivity(), success, message);
    }

    @Override
    public void showStatusDialog(boolean success, String message, long duration) {
        AppUtils.showStatusDialog(getActivity(), success, message, duration);
    }
}
