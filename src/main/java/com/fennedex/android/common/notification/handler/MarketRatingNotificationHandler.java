/*
 * Shows a market-rating dialog using the payload's title and button texts. When the dialog is
 * dismissed the handler finishes, and onFinish dismisses a dialog that is still open when the
 * handler ends for another reason.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.MarketRatingContent;
import com.fennedex.android.common.ui.dialog.MarketRatingDialog;

/**
 * 应用市场评分
 */
public class MarketRatingNotificationHandler extends NotificationBaseHandler {

    private MarketRatingDialog marketRatingDialog;

    public MarketRatingNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {

        if (marketRatingDialog != null && marketRatingDialog.isShowing()) {
            marketRatingDialog.dismiss();
        }


    }

    @Override
    public void process() {

        MarketRatingContent marketRating = (MarketRatingContent) mNotificationContent.getData();

        marketRatingDialog = new MarketRatingDialog(mActivity);
        marketRatingDialog.setTitle(marketRating.getTitle())
                .setPositiveButton(marketRating.getBtnPositive())
                .setNegativeButton(marketRating.getBtnNegative())
                .show();
        // The listener is attached only after the chained show() call, so the finish link exists
        // from this point on. A finish before this line is handled by onFinish's isShowing check.
        marketRatingDialog.setOnDismissListener(dialog -> finish(false));

    }


}
