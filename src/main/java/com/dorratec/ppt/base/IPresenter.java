/*
 * Declares detachView, the one method every presenter must implement.
 */
package com.dorratec.ppt.base;

public interface IPresenter {
    void detachView();
}
