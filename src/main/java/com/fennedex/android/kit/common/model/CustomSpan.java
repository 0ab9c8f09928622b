/*
 * Serializable model for one custom rich-text span, holding an integer type, an alt text and a
 * payload of any type; Lombok generates the accessors, equals, hashCode, toString and the
 * no-argument and all-argument constructors.
 */
package com.fennedex.android.kit.common.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 自定义信息的Model
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CustomSpan<T> implements Serializable {
    /**
     * 自定义类型
     */
    private int type;
    /**
     * 备注信息
     */
    private String alt;
    /**
     * 相关数据
     */
    private T data;

    /**
     * Leaves data as null, for spans that need only a type and alt text.
     */
    public CustomSpan(int type, String alt){
        this.type = type;
        this.alt = alt;
    }
}
