/*
 * Fetches pages that match a search string and forwards the outcome to the PagesView. getPages
 * shows loading and enqueues the request. The callback then reports either the list or the network
 * error, and dismisses loading.
 */
package com.obbetor.ikatsi.presenter;

import com.obbetor.ikatsi.model.Pages;
import com.obbetor.ikatsi.network.RestClient;
import com.obbetor.ikatsi.presenter.view.MvpView;
import com.obbetor.ikatsi.utils.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagesPresenter extends BasePresenter<PagesPresenter.PagesView>{

    private Call<List<Pages>> pagesCall;

    public void getPages(String q) {
        getMvpView().onShowLoading();
        pagesCall = RestClient.getInstance().getApiService().getPages(q);
        pagesCall.enqueue(new Callback<List<Pages>>() {
            @Override
            public void onResponse(Call<List<Pages>> call, Response<List<Pages>> response) {
                // If getMvpView() is null when the reply arrives, the result is dropped and
                // loading is left as it is.
                if (getMvpView() == null) {
                    return;
                }
                // Retrofit gives a null body for non-2xx replies, so server errors get the same
                // message as transport failures.
                if (response.body() == null) {
                    getMvpView().onFailed(Constant.ERROR_NETWORK);
                } else {
                    getMvpView().onSuccess(response.body());
                }
                getMvpView().onDismissLoading();
            }

            @Override
            public void onFailure(Call<List<Pages>> call, Throwable t) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().onDismissLoading();
                getMvpView().onFailed(Constant.ERROR_NETWORK);
            }
        });
    }

    public interface PagesView extends MvpView {

        void onSuccess(List<Pages> pages);
    }

}
