/*
 * Wraps the call activity layout, a FrameLayout root with two FragmentContainerViews, fragmentCall
 * and fragmentInTheCall. The inflate methods build the view tree and hand it to bind. bind looks
 * up both containers and throws if either is absent, so callers can use both fields without null
 * checks.
 */
package com.fennedex.android.rtc.yunxincallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennedex.android.rtc.yunxincallkit.R;

public final class YunxinCallkitActivityCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentCall;

  @NonNull
  public final FragmentContainerView fragmentInTheCall;

  private YunxinCallkitActivityCallBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentCall,
      @NonNull FragmentContainerView fragmentInTheCall) {
    this.rootView = rootView;
    this.fragmentCall = fragmentCall;
    this.fragmentInTheCall = fragmentInTheCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunxinCallkitActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunxinCallkitActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yunxin_callkit_activity_call, parent, false);
    // Attaching happens by hand after an unattached inflate. With attachToParent true, parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunxinCallkitActivityCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // fragment_call is looked up before fragment_in_the_call, so if both are missing the error
    // names fragment_call.
    missingId: {
      id = R.id.fragment_call;
      FragmentContainerView fragmentCall = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCall == null) {
        break missingId;
      }

      id = R.id.fragment_in_the_call;
      FragmentContainerView fragmentInTheCall = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInTheCall == null) {
        break missingId;
      }

      return new YunxinCallkitActivityCallBinding((FrameLayout) rootView, fragmentCall,
          fragmentInTheCall);
    }
    // This is reached only through a break, with id set to the container that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
