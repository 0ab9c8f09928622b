/*
 * Serializable Lombok @Data bean carrying a single int deleted result.
 */
package com.fennedex.android.common.api.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeleteBean implements Serializable {

    private int deleted;

}
