/*
 * Presents a three-column grid of suggested people that the user toggles, then sends a greeting to
 * the selected ones through BreakIceManager. The constructor only sets up the grid; initView must
 * be called with the content before the dialog is useful, since it attaches the adapter and the
 * button handlers. The item selection flags in the content are the shared state: the adapter
 * toggles them and the send button reads them at click time. Sending dismisses the grid first,
 * then shows a loading dialog and a status dialog with the outcome.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.databinding.CommonLayoutDialogDestinyBinding;
import com.fennedex.android.common.notification.content.DestinyContent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.ViewListenerUtils;

import java.util.List;
import java.util.stream.Collectors;

public class DestinyDialog extends Dialog {
    private final Context mContext;
    private final CommonLayoutDialogDestinyBinding mBinding;

    public DestinyDialog(Context context) {
        this(context, R.style.common_custom_dialog);
    }

    public DestinyDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mBinding = CommonLayoutDialogDestinyBinding.inflate(LayoutInflater.from(context));
        init();
    }

    private void init() {

        setContentView(mBinding.getRoot());

        setCanceledOnTouchOutside(false);

        mBinding.rvDestinies.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing values are passed as given to RecyclerItemDecoration; they are added once here,
        // not in initView, so calling initView again does not stack decorations.
        mBinding.rvDestinies.addItemDecoration(new RecyclerItemDecoration(15, 15, 15, 0));
    }

    /**
     * Replaces the adapter each time it is called and reads the list from destinyContent, so that
     * list must be non-null.
     */
    public DestinyDialog initView(DestinyContent destinyContent) {

        mBinding.rvDestinies.setAdapter(new DestinyAdapter(destinyContent.getDestinies()));

        mBinding.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selection is collected at click time from the item flags, so it reflects every
                // toggle made in the grid.
                List<String> uids = destinyContent.getDestinies().stream().filter(DestinyContent.DestinyItem::isSelected)
                        .map(DestinyContent.DestinyItem::getUid).collect(Collectors.toList());

                // With nothing selected a toast is shown and the dialog stays open so the user can
                // pick someone.
                if (uids.size() == 0) {
                    AppUtils.showToast(mContext, "请先勾选您想打招呼的人");
                    return;
                }

                dismiss();

                sendBreakIce(uids);
            }
        });
        mBinding.rlBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * The loading dialog is opened in onStart and closed in both onSuccess and onFailed, so every
     * finished request leaves no loading dialog behind.
     */
    private void sendBreakIce(List<String> uids) {
        BreakIceManager.getInstance().sendBreakIce(getOwnerActivity(), uids, EBreakTheIceSource.DESTINY_POP_UP, new BreakIceManager.BreakIceListener() {
            @Override
            public void onStart() {
                AppUtils.showLoadingDialog(mContext);
            }

            @Override
            public void onSuccess(BreakTheIceResultBean data) {
                AppUtils.dismissLoadingDialog();
                String text;
                // A partial failure is still shown with the success style; for example 3 succeeded
                // and 1 failed gives the text with counts 3 and 1, while 0 failures gives the
                // all-succeeded text.
                if (data.getFailed().size() > 0) {
                    text = String.format("搭讪成功%s个，失败%s个", data.getSucceed().size(), data.getFailed().size());
                } else {
                    text = "搭讪全部成功";
                }
                AppUtils.showStatusDialog(mContext, true, text);
            }

            @Override
            public void onFailed(String msg) {
                AppUtils.dismissLoadingDialog();
                AppUtils.showStatusDialog(mContext, false, msg);
            }
        });
    }

    //----------------------------------------------------------------------------------------------
    //
    //
    // DestinyAdapter
    //
    //
    //----------------------------------------------------------------------------------------------

    public static class DestinyAdapter extends BaseQuickAdapter<DestinyContent.DestinyItem, BaseViewHolder> {
        public DestinyAdapter(List<DestinyContent.DestinyItem> data) {
            super(R.layout.common_layout_dialog_destiny_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DestinyContent.DestinyItem destinyItem) {
            // Null items are left unbound rather than throwing.
            if (destinyItem != null) {
                baseViewHolder.setText(R.id.tv_nickname, destinyItem.getNickname());
                ImageLoaderKit.loadAvatar((ImageView) baseViewHolder.getView(R.id.iv_avatar), destinyItem.getAvatar());

                // 选中
                baseViewHolder.getView(R.id.iv_selected).setSelected(destinyItem.isSelected());

                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 取反
                        destinyItem.setSelected(!baseViewHolder.getView(R.id.iv_selected).isSelected());

                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
