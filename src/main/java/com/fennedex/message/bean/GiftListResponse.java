/*
 * Gift list response: data holds groups, each with its own gifts, and each gift keeps its id,
 * name, icon and price as strings. Lombok @Data supplies the accessors.
 */
package com.fennedex.message.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 礼物列表（按分类）
 */
@Data
public class GiftListResponse implements Serializable {
    private List<GiftListItem> data;

    @Data
    public static class GiftListItem implements Serializable {
        private List<Gift> gifts;
    }

    @Data
    public static class Gift implements Serializable {
        private String id;
        private String name;
        private String ico;
        private String price;
    }
}
