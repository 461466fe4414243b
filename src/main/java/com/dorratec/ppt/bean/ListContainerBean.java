/*
 * One page of results: a page number, a total row count and a typed list of rows, all read-only.
 */
package com.dorratec.ppt.bean;

import java.util.List;

public class ListContainerBean<T> {
    private int pageNo;
    private int totalRows;
    private List<T> rows;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public List<T> getRows() {
        return rows;
    }
}
