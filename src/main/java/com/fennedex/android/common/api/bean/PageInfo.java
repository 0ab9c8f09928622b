package com.fennedex.android.common.api.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分页结果，字段与服务端分页插件的输出一致
 */
@Data
public class PageInfo<T> implements Serializable {

    /**
     * 当前页，从1开始
     */
    private int pageNum;

    /**
     * 每页数量
     */
    private int pageSize;

    /**
     * 当前页的数量
     */
    private int size;

    /**
     * Callers compare the requested page number against this value to stop paging.
     */
    private long total;

    /**
     * 总页数
     */
    private int pages;

    private List<T> list;

    /**
     * For boolean fields starting with "is", Lombok generates isFirstPage() and setFirstPage(),
     * not isIsFirstPage().
     */
    private boolean isFirstPage;

    private boolean isLastPage;

    private boolean hasNextPage;
}
