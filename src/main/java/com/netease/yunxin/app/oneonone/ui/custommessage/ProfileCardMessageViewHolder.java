/*
 * Shows a user's profile card as a centred chat message with no avatars, with its content fetched
 * from the server instead of carried in the message. bindData reads the uid from the attachment,
 * stores it in mUid and calls init. init requests the card from UserService and has the reply
 * delivered on the main thread. A successful reply is used only while its uid still matches mUid.
 * initView then fills the audio player, profile text, location, verification badges and album
 * grid, and initListener makes the card open that user's page.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.ProfileCardBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.im.yunxin.msg.custom.ProfileCardMessageAttachment;
import com.netease.yunxin.app.oneonone.ui.adapter.AlbumAdapter;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatProfileCardHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.zhouyou.http.exception.ApiException;

public class ProfileCardMessageViewHolder extends ChatBaseMessageViewHolder {

  private OneononeChatProfileCardHolderBinding mBinding;

  /**
   * Uid of the card most recently bound; the request callback compares against it to tell whether
   * its reply still belongs to this holder.
   */
  private String mUid;

  public ProfileCardMessageViewHolder(
      @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
    super(baseViewBinding, viewType);
  }

  @Override
  public void addViewToMessageContainer() {
    mBinding =
        OneononeChatProfileCardHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
  }

  @Override
  protected void onLayoutConfig(@NonNull ChatMessageBean messageBean) {
    // The superclass layout config is not called, so every container setting this card relies on
    // is set below: bias 0.5 centres it between its constraints and both gone margins are cleared.
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
    layoutParams.horizontalBias = 0.5f;
    // 使用消息体最大宽度
    layoutParams.matchConstraintDefaultWidth = -1;
    layoutParams.goneStartMargin = 0;
    layoutParams.goneEndMargin = 0;
    baseViewBinding.messageContainer.setLayoutParams(layoutParams);
    ConstraintLayout.LayoutParams topGroupParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
    ConstraintLayout.LayoutParams bottomParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
    // The top and bottom groups are centred too, to match the container.
    topGroupParams.horizontalBias = 0.5f;
    bottomParams.horizontalBias = 0.5f;
  }

  @Override
  protected void onCommonViewVisibleConfig(@NonNull ChatMessageBean messageBean) {
    super.onCommonViewVisibleConfig(messageBean);
    // Runs after the base visibility rules, so both avatars stay hidden whichever side sent the
    // message.
    baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
    baseViewBinding.myAvatar.setVisibility(View.GONE);
  }

  @Override
  public void bindData(ChatMessageBean data, ChatMessageBean lastMessageBean) {
    super.bindData(data, lastMessageBean);
    ProfileCardMessageAttachment attachment = (ProfileCardMessageAttachment) data.getMessageData().getMessage().getAttachment();
    // Each bind starts a fresh network request; a late reply for an earlier uid is ignored.
    mUid = attachment.getUid();
    init(attachment.getUid());
  }

  private void init(String uid) {
    AppClient.getService(UserService.class)
        .getProfileCard(uid)
        .observeOnMain(true)
        .execute(
            new ApiCallBack<ProfileCardBean>() {
              @Override
              protected void onSuccess(ProfileCardBean resultBean, int total) {
                // uid is the value captured when this request started; TextUtils.equals also
                // treats two nulls as equal, so a card with no uid still renders.
                if (!TextUtils.equals(uid, mUid)) {
                  return;
                }
                // 在这里进行 UI 操作
                initView(resultBean);
                initListener(resultBean);
              }

              @Override
              protected void onCompleted(ProfileCardBean resultBean) {
              }

              @Override
              public void onError(ApiException e) {
              }
            });
  }

  private void initView(ProfileCardBean profileCard) {
    // Hidden first so a recycled holder does not keep a previous card's player; it is shown again
    // only when there is audio and the context is a LifecycleOwner the player can bind to.
    mBinding.playView.setVisibility(View.GONE);
    if (!StringUtils.isNullOrEmpty(profileCard.getAudio())) {
      Context context = getMessageContainer().getContext();
      if (context instanceof LifecycleOwner) {
        mBinding.playView.setVisibility(View.VISIBLE);
        mBinding
            .playView
            .setResource(profileCard.getAudio())
            .setDuration((int) (profileCard.getDuration() / 1000))
            .setAutoPlay(false);
        mBinding.playView.bindToLifecycle(((LifecycleOwner) context).getLifecycle());
      }
    }

    mBinding.tvProfile.setText(profileCard.getProfile());
    mBinding.tvLocation.setText(profileCard.getLoc());
    // The badge row appears if either flag is set, and each badge inside it follows its own flag;
    // with neither flag set, the whole row is hidden.
    if (profileCard.isRp() || profileCard.isRn()) {
      mBinding.llAuthStatus.setVisibility(View.VISIBLE);
      mBinding.llRealPerson.setVisibility(profileCard.isRp() ? View.VISIBLE : View.GONE);
      mBinding.llRealName.setVisibility(profileCard.isRn() ? View.VISIBLE : View.GONE);
    } else {
      mBinding.llAuthStatus.setVisibility(View.GONE);
    }
    mBinding.rvAlbum.setHasFixedSize(true);
    // Four columns filled row by row: six album entries give one full row of four and a second row
    // of two.
    GridLayoutManager manager = new GridLayoutManager(getMessageContainer().getContext(), 4);
    manager.setOrientation(RecyclerView.VERTICAL);
    mBinding.rvAlbum.setLayoutManager(manager);
    // A new adapter is created on every successful load and given the card's uid before its album
    // list is set.
    AlbumAdapter albumAdapter = new AlbumAdapter();
    albumAdapter.setUid(profileCard.getUid());
    mBinding.rvAlbum.setAdapter(albumAdapter);
    albumAdapter.setNewInstance(profileCard.getAlbums());
  }

  private void initListener(ProfileCardBean profileCard) {
    // Replaces any earlier listener, so a click opens the user of the card that loaded last.
    mBinding.llContainer.setOnClickListener(
        v -> {
          RouterUtils.startPageUserInfo(
              getMessageContainer().getContext(), profileCard.getUid());
        });
  }
}
