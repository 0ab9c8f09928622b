// Stand-in for BGAPhotoPicker's BGANinePhotoLayout: shows up to nine photos in a grid and reports clicks.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends PhotoGrid {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private final ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int spanCount() {
        return mData.size() == 4 ? 2 : 3;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos.subList(0, Math.min(9, photos.size())));
        }
        removeAllViews();
        // A single photo takes one ordinary grid cell here, whereas the library shows a lone photo
        // by itself as a larger image.
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            View photo = newPhoto(mData.get(i));
            photo.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(this, v, position, mData.get(position), mData);
                }
            });
            addView(photo);
        }
        setVisibility(mData.isEmpty() ? GONE : VISIBLE);
    }

    public int getItemCount() {
        return mData.size();
    }
}
