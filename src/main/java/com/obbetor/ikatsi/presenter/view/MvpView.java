package com.obbetor.ikatsi.presenter.view;

/**
 * Base view contract for loading state and failure messages.
 */
public interface MvpView {

    /**
     * Receives a user-facing message, not an exception.
     */
    void onFailed(String message);

    void onShowLoading();
    void onDismissLoading();
}
