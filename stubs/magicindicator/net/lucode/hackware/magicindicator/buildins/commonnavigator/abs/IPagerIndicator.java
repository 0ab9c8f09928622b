// Stand-in for MagicIndicator's IPagerIndicator: the line (or other mark) under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title (and of its content) inside the navigator, in title order. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
