/*
 * Serializable Lombok @Data bean carrying the string id from an insert.
 */
package com.fennedex.android.common.api.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class InsertBean implements Serializable {

    private String id;

}
