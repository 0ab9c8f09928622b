/*
 * Binds the dialog_network_info layout, whose RelativeLayout root holds a divider view and three
 * TextViews for the title, the content and the positive action. The inflate overloads create the
 * root and defer to bind. bind looks the four children up below the root in a fixed order and
 * stops at the first one absent, so callers get either a fully populated binding or an exception.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.entertainment.common.R;

public final class DialogNetworkInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogNetworkInfoBinding(@NonNull RelativeLayout rootView, @NonNull View lineBottom,
      @NonNull TextView tvContent, @NonNull TextView tvDialogPositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvContent = tvContent;
    this.tvDialogPositive = tvDialogPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater never adds the root itself; when attachToParent is
    // true the explicit addView does it once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line_bottom, tv_content, tv_dialog_positive, tv_title, and id is
    // updated before each, so the break carries out the ID of the earliest missing child.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNetworkInfoBinding((RelativeLayout) rootView, lineBottom, tvContent,
          tvDialogPositive, tvTitle);
    }
    // Resolves the ID through the root's own resources into a full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
