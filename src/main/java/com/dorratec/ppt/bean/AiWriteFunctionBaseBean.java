/*
 * Holds one category name with its list of write-function entries, both read-only.
 */
package com.dorratec.ppt.bean;

import java.util.List;

public class AiWriteFunctionBaseBean {
    private String categoryName;
    private List<AiWriteFunctionContentBean> list;

    public String getCategoryName() {
        return categoryName;
    }

    public List<AiWriteFunctionContentBean> getList() {
        return list;
    }
}
