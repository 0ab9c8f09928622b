package com.fennedex.android.common.api.bean.user;

import lombok.AllArgsConstructor;
import lombok.Data;

/**可兑商品*/
@Data
@AllArgsConstructor
public class PointProductDetailBean {

	/**商品类型*/
	private String type;

	/**商品图标*/
	private String ic;

	/**展示文案*/
	private String value;

	/**兑换积分*/
	private double points;

	/**商品描述*/
	private String desc;
}
