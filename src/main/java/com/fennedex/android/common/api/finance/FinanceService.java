package com.fennedex.android.common.api.finance;

import androidx.annotation.NonNull;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.finance.AlipayOrderBean;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.QuickRechargeInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeLogBean;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.api.bean.finance.WxPayOrderBean;
import com.fennedex.android.common.api.bean.user.MinePointConfigBean;
import com.fennedex.android.common.api.bean.user.PointProductDetailBean;
import com.fennedex.android.common.api.bean.user.WithdrawConfigBean;
import com.fennedex.android.common.api.enums.EAccountType;
import com.fennedex.android.common.api.enums.EWithdrawType;

import java.util.List;

/**
 * <p>
 * 描述：积分、金币相关
 */
public interface FinanceService {

    /**
     * 获取充一返多的规则列表
     */
    LazyRequest<VIPInfoBean> getVIPInfo();


    /**
     * 获取充值页信息
     */
    LazyRequest<RechargeInfoBean> getRechargeInfo();

    /**
     * 获取快速充值信息
     */
    LazyRequest<QuickRechargeInfoBean> getQuickRechargeInfo();

    /**
     * 生成微信订单信息
     *
     * @param extOrderId 外部订单号
     * @param productId  产品id
     */
    LazyRequest<WxPayOrderBean> createWxAppOrder(String extOrderId, int productId);

    /**
     * 创建支付宝APP支付订单
     *
     * @param extOrderId 外部订单号
     * @param productId  商品id
     */
    LazyRequest<AlipayOrderBean> createAlipayAppOrder(String extOrderId, int productId);

    /**
     * 上传充值成功日志
     */
    LazyRequest<Boolean> uploadLog(RechargeLogBean log);

    /**
     * 判断订单状态
     */
    LazyRequest<OrderInfoBean> queryOrder(String mallOrderNo, String channelOrderNo);

    /**
     * 获取提现配置信息
     * @param accountType 账号类型; 0:支付宝, 1:微信, 2:银行卡; 3:内部、(积分兑换金币)
     */
    LazyRequest<WithdrawConfigBean> getWithdrawConfig(@NonNull String accountType);

    /**
     * 获取我的积分主页配置
     */
    LazyRequest<MinePointConfigBean> getMinePointConfig();

    /**
     * 查询积分兑换商品的详细详细
     * @param pointProductId 商品id
     */
    LazyRequest<PointProductDetailBean> getPointProductInfo(String pointProductId);

    /**
     * 获取当前提现类型的提现余额及兑换产品列表
     */
    LazyRequest<List<WithdrawProductItemBean>> fetchWithdrawProduct(EWithdrawType eWithdrawType);

    /**
     * 提现
     */
    LazyRequest<Boolean> withdraw(EAccountType accountType, String price);
}
