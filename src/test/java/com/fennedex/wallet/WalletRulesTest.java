package com.fennedex.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.OrderResultActivity;
import com.fennedex.user.activity.SetInviteCodeActivity;
import com.fennedex.user.activity.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the wallet jobs rest on: the server's withdraw requirements, invite code binding, an unpaid order's result. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void withdrawIsRefusedWithoutTheProductsRequirementOrEnoughPoints() {
        UserAccount me = WalletRun.signUp();
        WalletRun.call("POST", "/ucenter/account/alipay/bind", me.getToken(), "{\"account\":\"pay@example.com\",\"name\":\"张三\"}");
        Activity main = WalletRun.start(me);

        WithdrawActivity realPerson = WalletRun.open(main, "/user/page/point/withdraw?id=w50");
        assertTrue(WalletRun.shows(realPerson.getWindow().getDecorView(), "张三：pay@example.com"));
        realPerson.findViewById(R.id.tv_btn).performClick();
        assertTrue(dialogShows("请先完成真人认证"));

        WithdrawActivity noPoints = WalletRun.open(main, "/user/page/point/withdraw?id=w10");
        assertTrue(WalletRun.shows(noPoints.getWindow().getDecorView(), "张三：pay@example.com"));
        noPoints.findViewById(R.id.tv_btn).performClick();
        assertTrue(dialogShows("积分余额不足"));
    }

    @Test
    public void anInviterCodeIsBoundOnceAndNeverOnesOwn() {
        UserAccount inviter = WalletRun.signUp();
        UserAccount other = WalletRun.signUp();
        UserAccount me = WalletRun.signUp();
        Activity main = WalletRun.start(me);

        SetInviteCodeActivity page = WalletRun.open(main, "/user/page/settings/inviteCode");
        submit(page, WalletRun.inviteCode(me));
        assertTrue(dialogShows("不能填写自己的邀请码"));
        submit(page, WalletRun.inviteCode(inviter));
        assertTrue(dialogShows("绑定成功"));

        SetInviteCodeActivity again = WalletRun.open(main, "/user/page/settings/inviteCode");
        submit(again, WalletRun.inviteCode(other));
        assertTrue(dialogShows("已经填写过邀请码"));
    }

    @Test
    public void anUnpaidOrderShowsAsFailedWithNoCoins() {
        Activity main = WalletRun.start(WalletRun.signUp());
        OrderInfoBean order = new OrderInfoBean();
        order.setSkuId("r300");
        order.setCoins("330");
        order.setValueCoins("300");
        order.setRewardCoins("30");
        order.setStatus(OrderInfoBean.EOrderStatus.WAIT_BUYER_PAY.getCode());
        RouterUtils.startPageRechargeOrderResult(main, order);
        OrderResultActivity result = WalletRun.next(main);
        View root = result.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, result.getString(com.fennedex.android.common.R.string.common_wechat_pay_failed)));
        assertTrue(WalletRun.text(root, "330") == null);
    }

    /** Waits until the dialog shown last shows the text. */
    private static boolean dialogShows(String text) {
        return AppRun.await(() -> ShadowDialog.getLatestDialog() != null
                && WalletRun.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    private static void submit(SetInviteCodeActivity page, String code) {
        ((EditText) page.findViewById(R.id.et_invite_code)).setText(code);
        WalletRun.pause(600);
        page.findViewById(R.id.btn_submit).performClick();
    }
}
