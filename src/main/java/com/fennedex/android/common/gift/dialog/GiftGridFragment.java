/*
 * Shows one page of gifts as a grid whose selection highlight follows a view model shared across
 * the activity. newInstance stores a copy of the gifts and the column count in the arguments.
 * onCreate reads them back and fetches the activity-scoped GiftSelectionViewModel. onViewCreated
 * then builds the grid and its adapter. Each change of the selected gift redraws the whole grid,
 * through an observer that stays registered from the first view creation until onDestroy.
 */
package com.fennedex.android.common.gift.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.common.databinding.CommonLayoutDialogGiftListGridBinding;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * 礼物网格布局
 */
public class GiftGridFragment extends Fragment {
    private static final String INTENT_PARAM_GIFT_LIST = "gift_list";
    private static final String INTENT_PARAM_SPAN_COUNT = "span_count";

    private CommonLayoutDialogGiftListGridBinding mBinding;
    private GiftSelectionViewModel mViewModel;

    private List<GiftConfigItemBean> mGifts = new ArrayList<>();
    private int mSpanCount;

    /**
     * The list is copied into an ArrayList because the pager adapter passes subList views, which
     * need not be Serializable.
     */
    public static GiftGridFragment newInstance(@NonNull List<GiftConfigItemBean> gifts, int spanCount) {
        GiftGridFragment fragment = new GiftGridFragment();
        Bundle args = new Bundle();
        args.putSerializable(INTENT_PARAM_GIFT_LIST, new ArrayList<>(gifts));
        args.putInt(INTENT_PARAM_SPAN_COUNT, spanCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGifts = (List<GiftConfigItemBean>) getArguments().getSerializable(INTENT_PARAM_GIFT_LIST);
            mSpanCount = getArguments().getInt(INTENT_PARAM_SPAN_COUNT);
        }
        // Scoped to the activity, so every page and the dialog share one instance, and a selection
        // made in one page reaches the others.
        mViewModel = new ViewModelProvider(requireActivity()).get(GiftSelectionViewModel.class);
    }

    private void init() {
        // The column count comes from the arguments; GridLayoutManager throws for a span count
        // below 1.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        GiftAdapter adapter = new GiftAdapter(requireContext(), mGifts, mViewModel);
        mBinding.recyclerView.setAdapter(adapter);
        // observeForever has no lifecycle owner, so the callback fires in any state until the
        // removal in onDestroy.
        mViewModel.getGift().observeForever(mSelectedGiftObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CommonLayoutDialogGiftListGridBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Any selection change, even one made on another page, redraws every cell so the old highlight
     * clears.
     */
    private final Observer<GiftConfigItemBean> mSelectedGiftObserver = gift -> {
        if (mBinding.recyclerView.getAdapter() != null) {
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        mViewModel.getGift().removeObserver(mSelectedGiftObserver);
        super.onDestroy();
    }
}
