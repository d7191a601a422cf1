package com.obbetor.ikatsi.presenter;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface Presenter<V> {

    /**
     * Implementations keep the view so callbacks can reach it after this call.
     */
    void attachView(V view);

    /**
     * Pair with attachView, releasing the held view.
     */
    void detachView();
}
