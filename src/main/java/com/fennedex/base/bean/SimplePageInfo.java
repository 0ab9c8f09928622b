/*
 * A serializable page of results; Lombok @Data generates accessors, equals, hashCode and toString,
 * and serializing it needs the list's elements to be serializable too.
 */
package com.fennedex.base.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 简化的分页类
 */
@Data
public class SimplePageInfo<T> implements Serializable {

    private int size;

    private int pageIndex;

    private int pages;

    private boolean hasNextPage;

    //上一页，下一页，等属性，省略

    private List<T> list;
}
