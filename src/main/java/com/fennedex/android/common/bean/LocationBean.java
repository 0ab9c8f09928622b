package com.fennedex.android.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Boxed Double fields stay null when no fix or value is present, so callers must null-check before
 * unboxing.
 */
@Data
public class LocationBean implements Serializable {
    private Double latitude; //纬度
    private Double longitude; //经度
    private String country; //国家
    private String province; //省/直辖市
    private String city; //市
    private String district; //区/县
    private String street; //街道
    private String streetNum; //门牌号
    private String address; //地址
    private String description;//描述
    private Double accuracy; //精度
}
