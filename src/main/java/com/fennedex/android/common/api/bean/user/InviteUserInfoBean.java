package com.fennedex.android.common.api.bean.user;

import lombok.Data;

/**分享邀请用户信息*/
@Data
public class InviteUserInfoBean {

	//用户id
	private String uid;
	//性别
	private String gender;
	//邀请码
	private String code;
	//昵称
	private String nick;
	//图标
	private String avatar;
}
