package com.obbetor.ikatsi.presenter;

import com.obbetor.ikatsi.presenter.view.MvpView;

/**
 * Holds the attached view for the presenters' callbacks.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private V mMvpView;

    @Override
    public void attachView(V mvpView) {
        // A second attach replaces the first view, because the presenter holds only one.
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        // After this, replies find no view. See getMvpView.
        mMvpView = null;
    }

    /**
     * The attached view, or null once the screen has detached; a reply that arrives then is dropped.
     */
    public V getMvpView() {
        return mMvpView;
    }
}
