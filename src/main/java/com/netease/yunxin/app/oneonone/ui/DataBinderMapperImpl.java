/*
 * Maps this module's layout resources to their binding classes, so data binding can build the
 * binding for an inflated contacts activity or contacts fragment view. A layout id is first
 * translated through a static lookup into a small local constant. The root view's tag is then
 * checked against the expected layout tag before the matching binding is created. The reverse
 * lookups turn a tag string into a layout id and a local variable id into its name. Layouts this
 * mapper does not know are left to the mappers it lists as dependencies.
 */
package com.netease.yunxin.app.oneonone.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.app.oneonone.ui.databinding.OneononeActivityContactsBindingImpl;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeFragmentContactsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ONEONONEACTIVITYCONTACTS = 1;

    private static final int LAYOUT_ONEONONEFRAGMENTCONTACTS = 2;

    /**
     * Keyed by layout resource id, with the local constants above as values. Those constants start
     * at 1, so the zero that SparseIntArray returns for a missing key marks a layout that belongs
     * to another module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oneonone_activity_contacts, LAYOUT_ONEONONEACTIVITYCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oneonone_fragment_contacts, LAYOUT_ONEONONEFRAGMENTCONTACTS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag identifies which layout file and variant the view was inflated from. A
            // view without one cannot be matched, so it fails loudly instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ONEONONEACTIVITYCONTACTS: {
                    // Tags follow the form layout/<name>_0. A view with a known layout id but a
                    // different tag is rejected, and the message includes the tag it received.
                    if("layout/oneonone_activity_contacts_0".equals(tag)) {
                        return new OneononeActivityContactsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for oneonone_activity_contacts is invalid. Received: " + tag);
                }
                case  LAYOUT_ONEONONEFRAGMENTCONTACTS: {
                    if("layout/oneonone_fragment_contacts_0".equals(tag)) {
                        return new OneononeFragmentContactsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for oneonone_fragment_contacts is invalid. Received: " + tag);
                }
            }
        }
        // Null here means the layout id is unknown to this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // No multi-view root layout is listed here, so after the tag check this overload returns
        // null for every layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags map to 0, the same value used for unmatched layout ids.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 8 return null from the SparseArray.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.fennedex.android.base.DataBinderMapperImpl());
        result.add(new com.fennedex.android.common.DataBinderMapperImpl());
        result.add(new com.netease.yunxin.kit.beauty.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "agreeButtonText");
            sKeys.put(2, "disagreeButtonText");
            sKeys.put(3, "model");
            sKeys.put(4, "post");
            sKeys.put(5, "statusModel");
            sKeys.put(6, "title");
            sKeys.put(7, "uiHandler");
            sKeys.put(8, "viewHolder");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/oneonone_activity_contacts_0", R.layout.oneonone_activity_contacts);
            sKeys.put("layout/oneonone_fragment_contacts_0", R.layout.oneonone_fragment_contacts);
        }
    }
}
