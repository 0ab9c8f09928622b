package com.fennedex.im.chat.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.im.chat.bean.MenuItem;
import com.fennedex.im.chat.manager.RecentMessageManager;
import com.fennedex.im.chat.model.RecentMessage;
import com.fennedex.im.chat.ui.adapter.MenuItemAdapter;
import com.fennedex.im.chat.ui.viewholder.IViewHolderClickListener;
import com.fennedex.im.chat.ui.viewmodel.RecentMessageViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeRecentMessageFragmentBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 消息（会话列表）
 */
public class RecentMessageFragment extends Fragment {

    private static final String KEY_SELECTED_MENU = "V1:SELECTED:RECENT:MENU:ITEM";

    private OneononeRecentMessageFragmentBinding mBinding;
    private RecentMessageViewModel mViewModel;
    private PopupWindow mMenuPopup;

    private final RecentMessageManager.IRecentMessageObserver mRecentMessageObserver = new RecentMessageManager.IRecentMessageObserver() {
        @Override
        public void onUpdate(List<RecentMessage> messages) {
            if (mBinding != null) {
                mBinding.recentMessageView.update(messages);
                updateEmptyView();
            }
        }

        @Override
        public void onDelete(List<RecentMessage> messages) {
            if (mBinding != null) {
                mBinding.recentMessageView.removeData(messages);
                updateEmptyView();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = OneononeRecentMessageFragmentBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(RecentMessageViewModel.class);
        initView();
        initObserver();
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            mViewModel.login();
        }
        loadMessages(false);
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.titleBar.setTitle("消息");
        ImageView menu = new ImageView(requireContext());
        menu.setImageResource(R.mipmap.common_icon_more_black);
        menu.setOnClickListener(this::showMenu);
        mBinding.topLayout.addView(menu);

        mBinding.recentMessageView.setComparator(RecentMessage::compareTo);
        mBinding.recentMessageView.setItemClickListener(new IViewHolderClickListener() {
            @Override
            public boolean onClick(View view, RecentMessage recentModel, int pos) {
                RouterUtils.startPageImChatP2P(requireContext(), recentModel.getUid(), recentModel.getAccid());
                return true;
            }

            @Override
            public boolean onLongClick(View view, RecentMessage recentModel, int pos) {
                showOptions(recentModel);
                return true;
            }
        });
    }

    private void initObserver() {
        mViewModel.getQueryLiveData().observe(getViewLifecycleOwner(), messages -> {
            mBinding.recentMessageView.setData(messages);
            updateEmptyView();
            List<String> uids = new ArrayList<>();
            for (RecentMessage message : messages) {
                uids.add(message.getUid());
            }
            if (!uids.isEmpty()) {
                mViewModel.getIntimacyList(uids);
            }
        });
        mViewModel.getIntimacyListLiveData().observe(getViewLifecycleOwner(), list -> {
            for (Map<String, Double> item : list) {
                for (Map.Entry<String, Double> entry : item.entrySet()) {
                    if (entry.getValue() != null) {
                        RecentMessageManager.updateIntimacy(entry.getKey(), entry.getValue());
                    }
                }
            }
        });
        RecentMessageManager.registerObserver(mRecentMessageObserver, true);
    }

    /**
     * 按当前菜单项加载会话
     */
    private void loadMessages(boolean showTip) {
        int selected = StorageUtils.accountMMKV().getObject(KEY_SELECTED_MENU, Integer.class, 0);
        switch (selected) {
            case 1:
                mViewModel.sortIntimacyMessages(requireContext(), showTip);
                break;
            case 2:
                mViewModel.replyMineMessages(requireContext(), showTip);
                break;
            case 3:
                mViewModel.replyOtherMessages(requireContext(), showTip);
                break;
            default:
                mViewModel.sortTimeMessages(requireContext(), showTip);
                break;
        }
    }

    private void showMenu(View anchor) {
        List<MenuItem> items = Arrays.asList(
                new MenuItem(0, "按时间排序"),
                new MenuItem(0, "按亲密度排序"),
                new MenuItem(0, "待我回复"),
                new MenuItem(0, "最近联系"));
        MenuItemAdapter adapter = new MenuItemAdapter(items);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        mMenuPopup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPopup.setBackgroundDrawable(new ColorDrawable(0));
        adapter.setOnItemClickListener(position -> {
            StorageUtils.accountMMKV().putObject(KEY_SELECTED_MENU, position);
            // 排序方式：时间倒序 1，亲密度倒序 3
            RecentMessageManager.setSortType(position == 1 ? 3 : 1);
            mBinding.recentMessageView.setComparator(RecentMessage::compareTo);
            loadMessages(true);
            mMenuPopup.dismiss();
        });
        mMenuPopup.showAsDropDown(anchor);
    }

    /**
     * 长按：置顶、删除、标为已读
     */
    private void showOptions(RecentMessage message) {
        String[] options = {message.isStickTop() ? "取消置顶" : "置顶", "删除会话", "标为已读"};
        new AlertDialog.Builder(requireContext())
                .setItems(options, (dialog, which) -> {
                    if (which == 0) {
                        mViewModel.updateStickTop(message, message.isStickTop() ? 0 : 1);
                    } else if (which == 1) {
                        mViewModel.deleteRecentMessage(message);
                    } else {
                        RecentMessageManager.clearUnreadCountByAccid(message.getAccid());
                    }
                })
                .show();
    }

    private void updateEmptyView() {
        boolean empty = mBinding.recentMessageView.getDataSize() == 0;
        mBinding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.recentMessageView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.errorTv.setVisibility(NIMClient.getStatus() == StatusCode.LOGINED ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RecentMessageManager.registerObserver(mRecentMessageObserver, false);
        mBinding = null;
    }
}
