/*
 * Opens a camera preview, starts beauty through the shared manager, and wires an effects tab, a
 * filters tab and the toolbar so every control writes straight into the manager. Each option's key
 * comes from its radio button's resource name: optionKey strips a fixed prefix from it. The saved
 * flag decides what happens on teardown. Unless the tick set it, onDestroy reloads the stored
 * settings, and then it stops beauty and the preview.
 */
package com.netease.yunxin.kit.beauty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.fennedex.base.activity.BaseActivity;
import com.google.android.material.slider.Slider;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.yunxin.kit.beauty.databinding.ActivityBeautySettingBinding;
import com.netease.yunxin.kit.beauty.databinding.TabBodyEffectBinding;
import com.netease.yunxin.kit.beauty.databinding.TabFilterBinding;

/**
 * 美颜设置（/appBeauty/page/settings）
 * <p>
 * Previews the camera with the saved choices; every change shows at once, the tick keeps them and
 * leaving any other way drops them.
 */
public class BeautySettingActivity extends BaseActivity {
    /**
     * These prefixes must match the radio button id names in the tab layouts. For example,
     * rb_effect_bigeye yields the effect key "bigeye".
     */
    private static final String EFFECT_PREFIX = "rb_effect_";
    private static final String FILTER_PREFIX = "rb_filter_";
    /**
     * The effect option with this key resets every effect instead of selecting one.
     */
    private static final String EFFECT_RECOVER = "recover";

    private ActivityBeautySettingBinding binding;
    private TabBodyEffectBinding effectBinding;
    private TabFilterBinding filterBinding;
    private final BeautyManager beautyManager = BeautyManager.getInstance();
    /**
     * The effect the level slider edits. It is null before any pick and after recover, and the
     * slider listener then writes nothing.
     */
    private String selectedEffect;
    /**
     * Only the tick sets this, just before finish.
     */
    private boolean saved;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBeautySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NERtcEx.getInstance().setupLocalVideoCanvas(binding.vvLocalUser);
        NERtcEx.getInstance().startVideoPreview();
        // Beauty starts after the preview is set up. If startBeauty fails, the controls below
        // still change the settings but the preview shows nothing.
        beautyManager.startBeauty();

        initPager();
        initEffects();
        initFilters();
        initTools();
    }

    private void initPager() {
        effectBinding = TabBodyEffectBinding.inflate(getLayoutInflater(), binding.vpPager, false);
        filterBinding = TabFilterBinding.inflate(getLayoutInflater(), binding.vpPager, false);
        // Both pages are inflated once and reused. Their order must match titles, because the
        // adapter indexes both arrays by position.
        View[] pages = {effectBinding.getRoot(), filterBinding.getRoot()};
        String[] titles = {getString(R.string.beauty_tab_effect), getString(R.string.beauty_tab_filter)};
        binding.vpPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key, because instantiateItem returns the view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabBottom.setupWithViewPager(binding.vpPager);
    }

    private void initEffects() {
        Slider slider = effectBinding.sliderBodyEffectLevel;
        // The effect slider starts at 0 and disabled until an effect is picked.
        initSlider(slider, 0f);
        slider.setEnabled(false);
        effectBinding.radioGroupBodyEffect.setOnCheckedChangeListener((group, checkedId) -> {
            // A cleared selection reports NO_ID, and there is no option to act on.
            if (checkedId == View.NO_ID) {
                return;
            }
            String effect = optionKey(checkedId, EFFECT_PREFIX);
            if (EFFECT_RECOVER.equals(effect)) {
                // selectedEffect is cleared before the slider moves to 0, so the listener does not
                // write a 0 for any effect a second time.
                selectedEffect = null;
                beautyManager.resetEffects();
                slider.setValue(0f);
                slider.setEnabled(false);
            } else {
                // Setting selectedEffect before setValue makes the slider listener write to the
                // newly picked effect, not the previous one.
                selectedEffect = effect;
                slider.setValue(beautyManager.getEffect(effect));
                slider.setEnabled(true);
            }
        });
        slider.addOnChangeListener((s, value, fromUser) -> {
            if (selectedEffect != null) {
                beautyManager.setEffect(selectedEffect, value);
            }
        });
    }

    private void initFilters() {
        BeautyManager.Settings settings = beautyManager.getSettings();
        Slider slider = filterBinding.sliderFilterLevel;
        // The level and the checked button are restored before any listener is attached, so
        // opening the page calls setFilter nowhere.
        initSlider(slider, settings.getFilterLevel());
        NEBeautyRadioGroup group = filterBinding.radioGroupFilter;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Non-RadioButton children are skipped. If no button's key matches the saved filter,
            // nothing is checked.
            if (child instanceof RadioButton && optionKey(child.getId(), FILTER_PREFIX).equals(settings.getFilter())) {
                group.check(child.getId());
            }
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            if (checkedId != View.NO_ID) {
                // A newly picked filter takes the slider's current level.
                beautyManager.setFilter(optionKey(checkedId, FILTER_PREFIX), slider.getValue());
            }
        });
        // Moving the slider reapplies the current filter with the new level. For the origin filter
        // this only removes any filter again.
        slider.addOnChangeListener((s, value, fromUser) ->
                beautyManager.setFilter(beautyManager.getSettings().getFilter(), value));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTools() {
        // The button's selected state mirrors the enabled setting at open and after each toggle.
        binding.openBeauty.setSelected(beautyManager.getSettings().isEnabled());
        binding.openBeauty.setOnClickListener(v -> {
            // The toggle reads the stored setting, not the view state, so the two cannot drift
            // apart.
            boolean enabled = !beautyManager.getSettings().isEnabled();
            beautyManager.setEnabled(enabled);
            v.setSelected(enabled);
        });
        // 按住对比原图
        binding.imgBeautyCompared.setOnTouchListener((v, event) -> {
            // Press shows the original, and release or cancel restores it. Cancel covers a gesture
            // taken by a parent, which would otherwise leave beauty off.
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                beautyManager.showOriginal(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                beautyManager.showOriginal(false);
            }
            // Consuming ACTION_DOWN is what lets the UP and CANCEL of the same gesture reach this
            // listener.
            return true;
        });
        binding.switchCamera.setOnClickListener(v -> NERtcEx.getInstance().switchCamera());
        binding.beautyOk.setOnClickListener(v -> {
            // The settings are written before saved is set, so onDestroy then skips the reload.
            beautyManager.save();
            saved = true;
            finish();
        });
    }

    /**
     * Both tabs' sliders share the 0 to 1 range that the manager's levels use.
     */
    private static void initSlider(Slider slider, float value) {
        slider.setValueFrom(0f);
        slider.setValueTo(1f);
        slider.setValue(value);
    }

    private String optionKey(int id, String prefix) {
        // For example, "rb_filter_nature2" minus "rb_filter_" gives "nature2". The id must have a
        // resource name that starts with the prefix.
        return getResources().getResourceEntryName(id).substring(prefix.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // While beauty is still started, reload pushes the stored choices back to the engine.
        // stopBeauty therefore comes after it.
        if (!saved) {
            beautyManager.reload();
        }
        beautyManager.stopBeauty();
        NERtcEx.getInstance().stopVideoPreview();
    }
}
