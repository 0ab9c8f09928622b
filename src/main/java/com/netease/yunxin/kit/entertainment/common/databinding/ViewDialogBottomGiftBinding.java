/*
 * Binds the view_dialog_bottom_gift layout: a ConstraintLayout root with a RecyclerView for the
 * gift list, a SelectMemberSendGiftView, a GiftSendButton and the TextView tv_send_to. The inflate
 * overloads create the root and pass it to bind. bind finds all four children by ID before
 * constructing the binding, so each public field is non-null once it is returned.
 */
package com.netease.yunxin.kit.entertainment.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.entertainment.common.R;
import com.netease.yunxin.kit.entertainment.common.gift.GiftSendButton;
import com.netease.yunxin.kit.entertainment.common.gift.SelectMemberSendGiftView;

public final class ViewDialogBottomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDialogGiftList;

  @NonNull
  public final SelectMemberSendGiftView selectMemberView;

  @NonNull
  public final GiftSendButton sendButton;

  @NonNull
  public final TextView tvSendTo;

  private ViewDialogBottomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDialogGiftList,
      @NonNull SelectMemberSendGiftView selectMemberView, @NonNull GiftSendButton sendButton,
      @NonNull TextView tvSendTo) {
    this.rootView = rootView;
    this.rvDialogGiftList = rvDialogGiftList;
    this.selectMemberView = selectMemberView;
    this.sendButton = sendButton;
    this.tvSendTo = tvSendTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent only decides whether addView attaches it
    // afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_dialog_bottom_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBottomGiftBinding bind(@NonNull View rootView) {
    int id;
    // The typed locals matter: findChildViewById is generic, so a view found under an ID but of
    // another class fails with ClassCastException at the assignment rather than at the null check.
    missingId: {
      id = R.id.rv_dialog_gift_list;
      RecyclerView rvDialogGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogGiftList == null) {
        break missingId;
      }

      id = R.id.select_member_view;
      SelectMemberSendGiftView selectMemberView = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberView == null) {
        break missingId;
      }

      // If the gift list and member view resolve but send_button does not, id is left on
      // R.id.send_button and tv_send_to is never searched.
      id = R.id.send_button;
      GiftSendButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      TextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      return new ViewDialogBottomGiftBinding((ConstraintLayout) rootView, rvDialogGiftList,
          selectMemberView, sendButton, tvSendTo);
    }
    // Reached only by a break; resolves the failing ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
