/*
 * Keeps the view given at construction for subclasses; detachView does nothing.
 */
package com.dorratec.ppt.base;

public class BasePresenter<T extends IView> implements IPresenter {

    protected T mView;

    public BasePresenter(T mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {

    }

}
