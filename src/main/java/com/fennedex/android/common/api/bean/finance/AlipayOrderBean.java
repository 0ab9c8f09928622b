/*
 * Serializable Lombok @Data bean pairing an id with an order string.
 */
package com.fennedex.android.common.api.bean.finance;

import java.io.Serializable;

import lombok.Data;

@Data
public class AlipayOrderBean implements Serializable {

    private String id;
    private String order;

}
