/*
 * Shows one page of gifts as a five-column grid. The gifts arrive as a parcelable list in the
 * fragment arguments and are handed to GiftGridAdapter.
 */
package com.fennedex.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.message.R;
import com.fennedex.message.adapter.GiftGridAdapter;
import com.fennedex.message.bean.GiftListResponse;

import java.util.ArrayList;

public class MessageGiftItemGridFragment extends Fragment {
    /**
     * Create the fragment through this method; onViewCreated reads getArguments() without a null
     * check and would throw if there were no arguments.
     */
    public static MessageGiftItemGridFragment getInstance(ArrayList<GiftListResponse.Gift> gifts) {
        MessageGiftItemGridFragment fragment = new MessageGiftItemGridFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("giftList", gifts);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_fragment_gift_grid, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Five gifts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        // The list comes back from the Bundle as parcelled data, so GiftListResponse.Gift has to
        // implement Parcelable.
        ArrayList<GiftListResponse.Gift> giftList = getArguments().getParcelableArrayList("giftList");
        GiftGridAdapter adapter = new GiftGridAdapter(giftList);
        recyclerView.setAdapter(adapter);
    }


}
