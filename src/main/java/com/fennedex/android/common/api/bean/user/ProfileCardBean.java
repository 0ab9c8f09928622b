package com.fennedex.android.common.api.bean.user;

import java.util.List;

import lombok.Data;

/**资料卡*/
@Data
public class ProfileCardBean {

	/**用户id*/
	private String uid;

	/**个人简介*/
	private String profile;

	/**声音介绍连接*/
	private String audio;

	/**声音介绍时长*/
	private long duration;

	/**地理位置*/
	private String loc;

	/**排行榜功能开关*/
	private boolean rp;

	/**任务功能开关*/
	private boolean rn;

	/**相册连接*/
	private List<String> albums;
}
