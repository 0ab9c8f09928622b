package com.fennedex.android.common.api.bean.user;

import lombok.Data;

/**我的页面积分相关配置*/
@Data
public class MinePointConfigBean {

	//积分余额
	private String balance;

	//积分额度
	private double points;

	//排行榜功能显示开关
	private String rp;

	//任务功能显示开关
	private String rn;

	//排行榜档位配置开关
	private boolean mp;

	//常见问题配置
	private String qaLink;

	//邀请码有效时长
	private int invitePeriod;
}
