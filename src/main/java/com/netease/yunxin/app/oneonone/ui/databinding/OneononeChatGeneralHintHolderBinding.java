/*
 * Binds the general hint holder layout: a LinearLayout root with one CustomTextView for the hint
 * text. inflate creates the tree unattached and, if asked, adds it to the parent before binding.
 * bind finds tv_hint_text under the root and either returns the holder or throws with that id's
 * resource name.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennedex.android.common.ui.textview.CustomTextView;
import com.netease.yunxin.app.oneonone.ui.R;

public final class OneononeChatGeneralHintHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvHintText;

  private OneononeChatGeneralHintHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvHintText) {
    this.rootView = rootView;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneononeChatGeneralHintHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneononeChatGeneralHintHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the explicit addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oneonone_chat_general_hint_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneononeChatGeneralHintHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // The block has one check, so on a break id can only be tv_hint_text.
    missingId: {
      id = R.id.tv_hint_text;
      CustomTextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException at
      // this point.
      return new OneononeChatGeneralHintHolderBinding((LinearLayout) rootView, tvHintText);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
