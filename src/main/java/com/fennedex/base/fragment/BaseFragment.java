/*
 * Base class for data-bound fragments. onCreate runs the subclass's initParameters hook,
 * onCreateView inflates getLayoutId() into a binding, and onViewCreated fetches the view model and
 * binds it under the subclass's variable id. When isRegisterEventBus returns true, EventBus
 * registration lasts for the view's lifetime, from onViewCreated to onDestroyView. The nested
 * LoadServiceManager keeps LoadSir status pages for each view and is emptied when the view is
 * destroyed.
 */
package com.fennedex.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.viewmodel.BaseViewModel;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    private final static String TAG = "BaseFragment";

    /**
     * Views must be added again after the view is recreated, because onDestroyView clears this
     * manager.
     */
    protected LoadServiceManager mLoadServiceManager = new LoadServiceManager();

    /**
     * 视图DataBinding模型对象
     */
    protected VB viewDataBinding;
    /**
     * Null until onViewCreated, so it cannot be read from initParameters or onCreateView.
     */
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParameters();

        Log.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        Log.d(TAG, " : onCreateView");

        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = getViewModel();
        // A variable id of 0 or below skips binding, so a layout without a view-model variable can
        // return 0.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            // Applies the binding now instead of at the next frame, so the views show the model's
            // values when they are first drawn.
            viewDataBinding.executePendingBindings();
        }
        Log.d(TAG, " : onViewCreated");
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, " : onAttach");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, " : onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, " : onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, " : onDestroyView");
        // isRegisterEventBus must return the same value here as in onViewCreated, or registering
        // and unregistering get out of step.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        mLoadServiceManager.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, " : onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, " : onDetach");
    }

    /**
     * 是否注册 EventBus
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 初始化传递参数
     */
    protected void initParameters() {}

    /**
     * 获取布局Id
     *
     * @return 布局Id
     */
    public abstract int getLayoutId();

    /**
     * 获取BR的Id
     *
     * @return BR的Id
     */
    public abstract int getBindingVariable();

    /**
     * 获取viewModel
     **/
    protected abstract VM getViewModel();

    protected class LoadServiceManager {
        private final Map<View, LoadService<?>> mLoadServiceDict = new HashMap<>();
        private final Set<View> mIsShowedContentViewSet = new HashSet<>();

        public void addView(View view, Callback.OnReloadListener onReloadListener) {
            // Registering with LoadSir wraps the view in a load container; a second addView for
            // the same view replaces the stored service.
            mLoadServiceDict.put(view, LoadSir.getDefault().register(view, onReloadListener));
        }

        public void showContent(View view) {
            if (mLoadServiceDict.containsKey(view)) {
                // Marks that the view has shown content at least once, which makes
                // showStatusOrToast report later errors as toasts.
                mIsShowedContentViewSet.add(view);
                Objects.requireNonNull(mLoadServiceDict.get(view)).showSuccess();
            }
        }

        public void showStatus(View view, Class<? extends Callback> status) {
            if (mLoadServiceDict.containsKey(view)) {
                Objects.requireNonNull(mLoadServiceDict.get(view)).showCallback(status);
            }
        }

        public void showStatusOrToast(View view, Class<? extends Callback> status, String errMsg) {
            // Example: if the first load fails before any showContent, the status page appears; if
            // a refresh fails after content was shown, errMsg is toasted and the content stays.
            // Views that were never added also get the toast.
            if (!mIsShowedContentViewSet.contains(view) && mLoadServiceDict.containsKey(view)) {
                Objects.requireNonNull(mLoadServiceDict.get(view)).showCallback(status);
            } else {
                ToastUtil.show(getContext(), errMsg);
            }
        }

        /**
         * Drops the stored services and flags, so views are tracked again only after another
         * addView.
         */
        public void clear() {
            mLoadServiceDict.clear();
            mIsShowedContentViewSet.clear();
        }
    }
}
