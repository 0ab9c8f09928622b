/*
 * Serializable Lombok @Data bean carrying a single int updated result.
 */
package com.fennedex.android.common.api.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpdateBean implements Serializable {

    private int updated;

}
