/*
 * Holds profile fields that are stored as a JSON string in a NIM user's extension, and parses them
 * with Gson through create.
 */
package com.netease.yunxin.app.oneonone.ui.model;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class YunxinUserInfoExtension {
    private String uid;// 用户 ID
    private String nick;// 昵称
    private String avatar;//  头像
    private String status;// 状态
    private String gender;// 性别
    private Integer age;// 年龄
    private Double lat;// 纬度
    private Double lng;// 经度
    private String location;// 定位
    private String vip;// vip 等级

    public static YunxinUserInfoExtension create(NimUserInfo userInfo){
        // A null user or an empty extension gives a new instance with every field null, so these
        // cases never reach the JSON parser.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getExtension())){
            return new YunxinUserInfoExtension();
        }
        // Gson matches JSON keys to these field names; keys that are absent leave their fields
        // null.
        return GsonUtils.fromJson(userInfo.getExtension(),YunxinUserInfoExtension.class);
    }
}
