/*
 * Gives typed access to a screen that scrolls: eleven buttons, an edit text and an account text
 * view under a ScrollView root. inflate turns the layout into views and bind collects them. bind
 * checks the children one at a time in a fixed order and builds the binding only after all
 * thirteen are found. The first failed lookup stops the search and throws an exception naming that
 * ID, so a layout must contain every listed ID for this binding to be usable.
 */
package com.netease.yunxin.app.oneonone.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.app.oneonone.ui.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnAudioCall;

  @NonNull
  public final Button btnAudioPstnCall;

  @NonNull
  public final Button btnBindOtherAccount;

  @NonNull
  public final Button btnPstnSetting;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnUserInfo;

  @NonNull
  public final Button btnUserInfoEdit;

  @NonNull
  public final Button btnVideoCall;

  @NonNull
  public final Button btnWeb;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityMain2Binding(@NonNull ScrollView rootView, @NonNull Button btnAbout,
      @NonNull Button btnAudioCall, @NonNull Button btnAudioPstnCall,
      @NonNull Button btnBindOtherAccount, @NonNull Button btnPstnSetting,
      @NonNull Button btnSendSms, @NonNull Button btnSetting, @NonNull Button btnUserInfo,
      @NonNull Button btnUserInfoEdit, @NonNull Button btnVideoCall, @NonNull Button btnWeb,
      @NonNull EditText editText, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAudioCall = btnAudioCall;
    this.btnAudioPstnCall = btnAudioPstnCall;
    this.btnBindOtherAccount = btnBindOtherAccount;
    this.btnPstnSetting = btnPstnSetting;
    this.btnSendSms = btnSendSms;
    this.btnSetting = btnSetting;
    this.btnUserInfo = btnUserInfo;
    this.btnUserInfoEdit = btnUserInfoEdit;
    this.btnVideoCall = btnVideoCall;
    this.btnWeb = btnWeb;
    this.editText = editText;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a non-null parent still gives the root the parent's layout params.
    // Adding the root is done only when attachToParent is true, which then requires a non-null
    // parent; a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. id always holds the ID checked last, so the error names the first missing view
    // in lookup order.
    missingId: {
      id = R.id.btn_about;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_audio_call;
      Button btnAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioCall == null) {
        break missingId;
      }

      id = R.id.btn_audio_pstn_call;
      Button btnAudioPstnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPstnCall == null) {
        break missingId;
      }

      id = R.id.btn_bindOtherAccount;
      Button btnBindOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBindOtherAccount == null) {
        break missingId;
      }

      id = R.id.btn_pstnSetting;
      Button btnPstnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPstnSetting == null) {
        break missingId;
      }

      id = R.id.btn_sendSms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_userInfo;
      Button btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.btn_userInfoEdit;
      Button btnUserInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.btn_video_call;
      Button btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }

      id = R.id.btn_web;
      Button btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are absent. For example, if
      // both btn_web and tv_account are missing, the exception names btn_web because it is checked
      // first, and tv_account is never searched.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires the layout's
      // root to be a ScrollView.
      return new ActivityMain2Binding((ScrollView) rootView, btnAbout, btnAudioCall,
          btnAudioPstnCall, btnBindOtherAccount, btnPstnSetting, btnSendSms, btnSetting, btnUserInfo,
          btnUserInfoEdit, btnVideoCall, btnWeb, editText, tvAccount);
    }
    // Only the break path reaches here. The resource name of the ID in id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
