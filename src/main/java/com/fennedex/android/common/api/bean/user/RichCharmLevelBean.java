package com.fennedex.android.common.api.bean.user;

import java.util.List;

import lombok.Data;

/**富有魅力等级成长*/
@Data
public class RichCharmLevelBean {

	/**图标地址*/
	private String avatar;

	/**称号*/
	private String title;

	/**等级*/
	private int level;

	/**等级值*/
	private int value;

	/**升级说明*/
	private String levelUpDesc;

	/**当前等级*/
	private String currentLevel;

	/**下一个等级*/
	private String nextLevel;

	/**当前等级进度*/
	private int progress;

	/**等级说明*/
	private String desc;

	/**升级奖励条目*/
	private List<LevelUpItemBean> items;
}
