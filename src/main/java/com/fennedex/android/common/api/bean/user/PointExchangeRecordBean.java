package com.fennedex.android.common.api.bean.user;

import lombok.Data;

/**积分兑换历史记录*/
@Data
public class PointExchangeRecordBean {

	//图标连接
	private String ic;
	//商品名
	private String name;
	//兑换积分
	private String point;
	//兑换时间
	private String time;
}
