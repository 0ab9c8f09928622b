/*
 * Connects layout resources in this login module to their generated binding classes. getDataBinder
 * maps the layout id to a private constant, checks the root view's tag and builds the matching
 * binding. getLayoutId and convertBrIdToString answer reverse lookups from the static tables
 * below. collectDependencies lists the mappers of the libraries and modules this one relies on, so
 * their layouts can be bound too.
 */
package com.fennedex.android.login.ailiao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.login.ailiao.databinding.ActivityCompleteRegInfoBindingImpl;
import com.fennedex.android.login.ailiao.databinding.LoginEntranceBindingImpl;
import com.fennedex.android.login.ailiao.databinding.LoginMobileCodeBindingImpl;
import com.fennedex.android.login.ailiao.databinding.LoginMobileInputBindingImpl;
import com.fennedex.android.login.ailiao.databinding.PwdLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOMPLETEREGINFO = 1;

  private static final int LAYOUT_ACTIVITYLOGINENTRANCE = 2;

  private static final int LAYOUT_ACTIVITYLOGINMOBILECODE = 3;

  private static final int LAYOUT_ACTIVITYLOGINMOBILEINPUT = 4;

  private static final int LAYOUT_ACTIVITYLOGINMOBILEPASSWD = 5;

  /**
   * Maps resource ids to the private constants 1 to 5. SparseIntArray.get returns 0 for an unknown
   * key, so 0 means the layout is not in this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_reg_info, LAYOUT_ACTIVITYCOMPLETEREGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_entrance, LAYOUT_ACTIVITYLOGINENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile_code, LAYOUT_ACTIVITYLOGINMOBILECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile_input, LAYOUT_ACTIVITYLOGINMOBILEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile_passwd, LAYOUT_ACTIVITYLOGINMOBILEPASSWD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the root view names the layout variant, which is how a root view is matched
      // to its binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLETEREGINFO: {
          // Only the _0 variant is known; any other tag for this layout throws rather than falling
          // through to null.
          if("layout/activity_complete_reg_info_0".equals(tag)) {
            return new ActivityCompleteRegInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_reg_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINENTRANCE: {
          if("layout/activity_login_entrance_0".equals(tag)) {
            return new LoginEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMOBILECODE: {
          if("layout/activity_login_mobile_code_0".equals(tag)) {
            return new LoginMobileCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mobile_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMOBILEINPUT: {
          if("layout/activity_login_mobile_input_0".equals(tag)) {
            return new LoginMobileInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mobile_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMOBILEPASSWD: {
          if("layout/activity_login_mobile_passwd_0".equals(tag)) {
            return new PwdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mobile_passwd is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in this table give null, leaving the caller to look them up elsewhere.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-root entry, so after the tag check this always returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: an unknown tag returns 0, not a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers, matching the capacity of the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    result.add(new com.fennedex.android.login.api.DataBinderMapperImpl());
    result.add(new com.fennedex.android.login.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property names by id for convertBrIdToString; it is loaded only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "agreeButtonText");
      sKeys.put(2, "disagreeButtonText");
      sKeys.put(3, "mobile");
      sKeys.put(4, "model");
      sKeys.put(5, "post");
      sKeys.put(6, "statusModel");
      sKeys.put(7, "title");
      sKeys.put(8, "uiHandler");
      sKeys.put(9, "viewHolder");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: tag string to resource id, loaded on first
   * getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_complete_reg_info_0", R.layout.activity_complete_reg_info);
      sKeys.put("layout/activity_login_entrance_0", R.layout.activity_login_entrance);
      sKeys.put("layout/activity_login_mobile_code_0", R.layout.activity_login_mobile_code);
      sKeys.put("layout/activity_login_mobile_input_0", R.layout.activity_login_mobile_input);
      sKeys.put("layout/activity_login_mobile_passwd_0", R.layout.activity_login_mobile_passwd);
    }
  }
}
