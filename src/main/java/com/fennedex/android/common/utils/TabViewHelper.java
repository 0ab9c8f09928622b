/*
 * Builds a MagicIndicator tab strip from a list of titled items and links its selection to an
 * optional ViewPager. Callers chain the setters, then call setCustomTab or setColorTransitionTab.
 * Each creates a CommonNavigator whose adapter asks getTabCount and getTabTitle for data, then
 * hands it to bind. The ViewPager and start page are read in bind, and the tabs, listeners and
 * magnification flag are read as title views are built, so the setters should be called first.
 * Title views pass selection callbacks to the shared OnTabTitleChangeListener, and clicks go
 * through createClickListener, which switches the page before notifying OnTabClickListener.
 */
package com.fennedex.android.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.android.common.R;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabViewHelper {
    /**
     * 标签选中/选择时的相关样式
     */
    protected static final int SELECTED_TEXT_SIZE = 16;//默认选中时的文字大小
    protected static final int DESELECTED_TEXT_SIZE = 14;//默认未选中时的文字大小
    /**
     * These colour constants are resource ids, not colour values; they are resolved through
     * getColor or ContextCompat.getColor where they are used.
     */
    protected static final int SELECTED_TEXT_COLOR = R.color.common_tab_indicator_selected_color;//默认选中时的文字颜色
    protected static final int DESELECTED_TEXT_COLOR = R.color.common_tab_indicator_deselected_color;//默认未选中时的文字颜色
    private final Context mContext;//上下文
    private final MagicIndicator mMagicIndicator;//控件
    /**
     * Optional; when null, bind attaches a FragmentContainerHelper instead, and clicks only move
     * the indicator.
     */
    private ViewPager mViewPager;//ViewPager
    private OnTabClickListener mOnTabClickListener;//点击事件
    private OnTabTitleChangeListener mOnTabTitleChangeListener;//标题更改事件
    /**
     * Applied once in bind; it is not checked against the tab count here.
     */
    private int mSelectedPage = 0;//默认选择位置
    /**
     * When true, the selected title grows to the selected size and turns bold; deselection resets
     * size and typeface whether or not this is set.
     */
    private boolean mMagnificationEffect = false;//是否设置放大效果
    /**
     * Read each time the adapter asks for a count or a title; a null list gives zero tabs.
     */
    private List<? extends ITabView> mTabs;//列表对象

    public TabViewHelper(Context context, MagicIndicator indicator) {
        this.mContext = context;
        this.mMagicIndicator = indicator;
    }

    /**
     * 静态创建!
     *
     * @param context   上下文
     * @param indicator 控件
     * @return 当前类对象
     */
    public static TabViewHelper create(Context context, MagicIndicator indicator) {
        return new TabViewHelper(context, indicator);
    }

    /**
     * 设置ViewPager
     */
    public TabViewHelper setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        return this;
    }

    /**
     * 设置事件
     */
    public TabViewHelper setOnTabTitleChangeListener(OnTabTitleChangeListener mOnTabTitleChangeListener) {
        this.mOnTabTitleChangeListener = mOnTabTitleChangeListener;
        return this;
    }

    /**
     * 点击事件
     */
    public TabViewHelper setOnTabClickListener(OnTabClickListener mOnTabClickListener) {
        this.mOnTabClickListener = mOnTabClickListener;
        return this;
    }

    /**
     * 标签数据
     */
    public TabViewHelper setTabs(List<? extends ITabView> tabs) {
        this.mTabs = tabs;
        return this;
    }

    /**
     * 设置默认选择位置
     */
    public TabViewHelper setSelectedPage(int mSelectedPage) {
        this.mSelectedPage = mSelectedPage;
        return this;
    }

    /**
     * 设置放大效果
     */
    public TabViewHelper setMagnificationEffect(boolean mMagnificationEffect) {
        this.mMagnificationEffect = mMagnificationEffect;
        return this;
    }

    /**
     * 默认自定义容器(默认字体大小)
     */
    public void setCustomTab() {
        // Passes 16 as the selected size and 14 as the deselected size.
        setCustomTab(SELECTED_TEXT_SIZE, DESELECTED_TEXT_SIZE);
    }

    /**
     * 默认自定义容器(自定义字体大小)
     */
    public void setCustomTab(int selectedTextSize, int deselectedTextSize) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no shared indicator; each
                // CustomCommonPagerTitleView shows or hides its own indicator view instead.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The text sizes captured from this call are handed to every title view, so all
                // tabs built by this navigator share them.
                CustomCommonPagerTitleView pagerTitleView = new CustomCommonPagerTitleView(mContext, getTabTitle(index), mMagnificationEffect, selectedTextSize, deselectedTextSize);
                pagerTitleView.setOnTabTitleChangeListener(mOnTabTitleChangeListener);
                pagerTitleView.setOnClickListener(createClickListener(index));
                return pagerTitleView;
            }

            @Override
            public int getCount() {
                return getTabCount();
            }
        });
        bind(commonNavigator);
    }

    /**
     * 颜色变换容器
     */
    public void setColorTransitionTab() {
        // Unlike setCustomTab, this navigator draws one shared line indicator, and its titles fade
        // between the normal and selected colours while the pager scrolls.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title content rather than the
                // whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.common_tab_indicator_selected_color));
                indicator.setRoundRadius(3);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CustomColorTransitionPagerTitleView pagerTitleView = new CustomColorTransitionPagerTitleView(context, getTabTitle(index), mMagnificationEffect);
                pagerTitleView.setOnTabTitleChangeListener(mOnTabTitleChangeListener);
                pagerTitleView.setOnClickListener(createClickListener(index));
                return pagerTitleView;
            }

            @Override
            public int getCount() {
                return getTabCount();
            }
        });
        bind(commonNavigator);
    }

    /**
     * 事件监听
     *
     * @param index 位置
     */
    private View.OnClickListener createClickListener(int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a pager, setCurrentItem moves the page and ViewPagerHelper reports the
                // change to the indicator; without one, the indicator is told directly, so only
                // the strip changes.
                if (mViewPager != null) {
                    //播放系统的切换动画!
                    mViewPager.setCurrentItem(index);
                } else {
                    //页面只是单纯的做切换动画,而非页面的滑动切换
                    mMagicIndicator.onPageSelected(index);
                }
                // The listener is called after the switch, so it sees the new page already
                // selected.
                if (null != mOnTabClickListener) {
                    mOnTabClickListener.onClick(index, v);
                }
            }
        };
    }

    /**
     * 绑定方法!
     */
    private void bind(CommonNavigator commonNavigator) {
        // The navigator must be set before onPageSelected below, or the selection has no title
        // views to reach.
        mMagicIndicator.setNavigator(commonNavigator);
        if (mViewPager != null) {
            // ViewPagerHelper forwards the pager's scroll and page-change events to the indicator,
            // which drives onEnter, onLeave and the selection callbacks.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            //设置默认页面
            mViewPager.setCurrentItem(mSelectedPage);
        } else {
            //使用Fragment切换Fragment需要单独的辅助类
            FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
            // Attaching the indicator to this helper sets up the non-pager path, where clicks call
            // onPageSelected directly.
            mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
        }
        //设置默认页面
        mMagicIndicator.onPageSelected(mSelectedPage);
    }

    /**
     * 获取标签数量
     */
    private int getTabCount() {
        // Used as the adapter count, so a null list gives an empty strip rather than an exception.
        return mTabs == null ? 0 : mTabs.size();
    }

    /**
     * 根据位置获取标签标题
     */
    private String getTabTitle(int index) {
        // Falls back when the list is missing, too short or holds null at that slot; for example,
        // index 2 with a two-item list gives "TAB-2".
        if (mTabs != null && index < mTabs.size() && mTabs.get(index) != null) {
            return mTabs.get(index).getTitle();
        }
        return "TAB-" + index;
    }

    /**
     * 标签主接口,如果需要使用这个类,只需实现该接口
     * 不希望使用这个接口,就使用CustomXXXXXXX: 自定义类吧~
     */
    public interface ITabView {
        /**
         * 标签名称
         *
         * @return 一般情况下这是统一的,所以这里传递字符串就可以了
         */
        String getTitle();
    }

    /**
     * A title view inflated from common_tab_magic_indicator: on selection it colours the text,
     * shows the title_indicator view and optionally enlarges and bolds the text; on deselection it
     * reverses all of this. Every callback is then forwarded to the optional
     * OnTabTitleChangeListener.
     */
    public static class CustomCommonPagerTitleView extends CommonPagerTitleView {
        //当前标题文本对象
        private final TextView mTitleView;
        //当前标题指示器
        private final View mTitleIndicator;
        //当前标题事件
        private OnTabTitleChangeListener mOnTabTitleChangeListener;
        //是否设置放大效果
        private final boolean mMagnificationEffect;
        //选中字体大小
        private final int mSelectedTextSize;
        //未选中字体大小
        private final int mDeselectedTextSize;

        public CustomCommonPagerTitleView(Context context) {
            this(context, "TAB");
        }

        public CustomCommonPagerTitleView(Context context, CharSequence title) {
            this(context, title, false);
        }

        public CustomCommonPagerTitleView(Context context, CharSequence title, boolean magnificationEffect) {
            this(context, title, magnificationEffect, SELECTED_TEXT_SIZE, DESELECTED_TEXT_SIZE);
        }

        public CustomCommonPagerTitleView(Context context, CharSequence title, boolean magnificationEffect, int selectedTextSize, int deselectedTextSize) {
            super(context);
            // Inflated without a parent, then attached to this view through setContentView.
            View contentView = LayoutInflater.from(context).inflate(R.layout.common_tab_magic_indicator, null);
            mTitleView = contentView.findViewById(R.id.title_text);
            mTitleView.setText(title);
            mTitleIndicator = contentView.findViewById(R.id.title_indicator);
            setContentView(contentView);
            mMagnificationEffect = magnificationEffect;
            mSelectedTextSize = selectedTextSize;
            mDeselectedTextSize = deselectedTextSize;
        }

        public void setOnTabTitleChangeListener(OnTabTitleChangeListener listener) {
            mOnTabTitleChangeListener = listener;
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Resources.getColor turns the colour resource id into an ARGB value before it is
            // applied.
            mTitleView.setTextColor(getContext().getResources().getColor(SELECTED_TEXT_COLOR));
            //设置放大效果
            if (mMagnificationEffect) {
                mTitleView.setTextSize(mSelectedTextSize);
                mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            mTitleIndicator.setVisibility(View.VISIBLE);
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onSelected(index, totalCount);
            }
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            // Size and typeface are reset on every deselection, so a title shows
            // mDeselectedTextSize unless magnification enlarges it while selected.
            mTitleView.setTextColor(getContext().getResources().getColor(DESELECTED_TEXT_COLOR));
            mTitleView.setTextSize(mDeselectedTextSize);
            mTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // INVISIBLE keeps the indicator's layout space, so titles do not shift when selection
            // moves.
            mTitleIndicator.setVisibility(INVISIBLE);
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onDeselected(index, totalCount);
            }
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            // Scroll progress changes nothing visual here; it is only forwarded.
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
            }

        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
            }
        }
    }

    /**
     * Extends the library's colour-transition title. The constructor sets the normal and selected
     * colours and the base size. Selection snaps to the final colour and, optionally, the enlarged
     * bold style, and callbacks are forwarded to the optional listener.
     */
    public static class CustomColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {
        //当前标题事件
        private OnTabTitleChangeListener mOnTabTitleChangeListener;
        //是否设置放大效果
        private final boolean mMagnificationEffect;

        public CustomColorTransitionPagerTitleView(Context context) {
            this(context, "TAB");
        }

        public CustomColorTransitionPagerTitleView(Context context, CharSequence title) {
            this(context, title, false);
        }

        public CustomColorTransitionPagerTitleView(Context context, CharSequence title, boolean magnificationEffect) {
            // The normal and selected colours are set before setTextColor(getNormalColor()), so
            // the title starts in the deselected colour.
            super(context);
            //正常颜色
            setNormalColor(ContextCompat.getColor(context, DESELECTED_TEXT_COLOR));
            //选择颜色
            setSelectedColor(ContextCompat.getColor(context, SELECTED_TEXT_COLOR));
            //文本大小
            setTextSize(DESELECTED_TEXT_SIZE);
            //文本颜色
            setTextColor(getNormalColor());
            //设置文字
            setText(title);
            //放大效果
            mMagnificationEffect = magnificationEffect;
        }

        public void setOnTabTitleChangeListener(OnTabTitleChangeListener listener) {
            mOnTabTitleChangeListener = listener;
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // Snapping to the selected colour here makes the colour exact after any blending done
            // during scrolling.
            setTextColor(getSelectedColor());
            //设置放大效果
            if (mMagnificationEffect) {
                // Uses the fixed SELECTED_TEXT_SIZE; the sizes given to setCustomTab do not reach
                // this view.
                setTextSize(SELECTED_TEXT_SIZE);
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onSelected(index, totalCount);
            }
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextSize(DESELECTED_TEXT_SIZE);
            setTextColor(getNormalColor());
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onDeselected(index, totalCount);
            }
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            // super.onLeave blends the text colour from selected toward normal by leavePercent;
            // onEnter below does not call super, so the entering title gets no blend from this
            // class.
            super.onLeave(index, totalCount, leavePercent, leftToRight);
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
            }
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            if (null != mOnTabTitleChangeListener) {
                mOnTabTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
            }
        }
    }

    /**
     * 如果ViewPager里面去那个内部渲染Title也需要自定义这里的事件
     */
    public static class OnTabTitleChangeListener {
        /** 位置，从0开始算，总数，进入的百分比，还是离开的百分比 */
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            //待重写
        }

        /** 位置，从0开始算，总数，进入的百分比，还是离开的百分比 */
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            //待重写
        }

        /** 位置，从0开始算，总数 */
        public void onSelected(int index, int totalCount) {
            //待重写
        }

        /** 位置，从0开始算，总数 */
        public void onDeselected(int index, int totalCount) {
            //待重写
        }
    }

    /**
     * Called after the pager or indicator has switched to the clicked tab; position is that tab's
     * zero-based index.
     */
    public interface OnTabClickListener {
        void onClick(int position, View view);
    }
}
