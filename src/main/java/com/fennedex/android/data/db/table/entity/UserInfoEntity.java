/*
 * Row model for one user's profile, with Lombok-generated accessors, equals, hashCode and
 * toString; age, lat and lng are boxed so a missing value stays null rather than 0.
 */
package com.fennedex.android.data.db.table.entity;

import com.fennedex.android.data.db.DBEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserInfoEntity extends DBEntity {
    public Long _id;

    //用户id
    public String uid;

    //用户accid
    public String accid;

    //用户昵称
    public String nick;

    //用户性别
    public String gender;

    //用户头像
    public String avatar;

    //用户年龄
    public Integer age;

    //纬度
    public Double lat;

    //经度
    public Double lng;

    //地理位置
    public String location;

    //vip 信息
    public String vip;


}
