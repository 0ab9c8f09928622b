package com.fennedex.android.common.api.bean.user;

import lombok.AllArgsConstructor;
import lombok.Data;

/**升级奖励条目*/
@Data
@AllArgsConstructor
public class LevelUpItemBean {

	//显示文案
	private String title;

	//图标地址
	private String icon;
}
