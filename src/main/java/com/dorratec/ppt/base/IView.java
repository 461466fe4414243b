package com.dorratec.ppt.base;

/**
 * Every view must be able to show an error message to the user.
 */
public interface IView {
    /**
     * 错误提示
     *
     * @param errorMsg error message
     */
    void showError(String errorMsg);
}
