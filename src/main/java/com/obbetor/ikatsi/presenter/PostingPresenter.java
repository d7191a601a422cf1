/*
 * Loads posts for the PostingView in three ways: by category slug, by search text within a
 * category, or by search text across all posts. Each method shows loading and enqueues its own
 * Call. Its callback passes the list to onSuccess or reports Constant.ERROR_NETWORK. All three
 * deliver to the same onSuccess, and overlapping requests are neither cancelled nor told apart.
 */
package com.obbetor.ikatsi.presenter;

import com.obbetor.ikatsi.model.Posting;
import com.obbetor.ikatsi.network.RestClient;
import com.obbetor.ikatsi.presenter.view.MvpView;
import com.obbetor.ikatsi.utils.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostingPresenter extends BasePresenter<PostingPresenter.PostingView> {

    /**
     * These are package-visible fields, one per request kind. Each is reassigned on every call of
     * its method, so only the latest Call of that kind is held.
     */
    Call<List<Posting>> postingCall, searchByCategoryCall, searchAllCall;

    public void getPosting(String cat_name) {
        // getMvpView() is dereferenced here without a null check, so a view must be present
        // whenever any of these methods is called.
        getMvpView().onShowLoading();
        postingCall = RestClient.getInstance().getApiService().getPosting(cat_name);
        postingCall.enqueue(new Callback<List<Posting>>() {
            @Override
            public void onResponse(Call<List<Posting>> call, Response<List<Posting>> response) {
                // If getMvpView() is null when the reply arrives, the result is dropped and
                // loading is never dismissed.
                if (getMvpView() == null) {
                    return;
                }
                // On a null body this path dismisses loading before reporting the failure. The two
                // search methods below report first and dismiss after.
                if (response.body() == null) {
                    getMvpView().onDismissLoading();
                    getMvpView().onFailed(Constant.ERROR_NETWORK);
                } else {
                    // The view receives the list while its loading state is still showing;
                    // dismissal follows.
                    getMvpView().onSuccess(response.body());
                    getMvpView().onDismissLoading();
                }
            }

            @Override
            public void onFailure(Call<List<Posting>> call, Throwable t) {
                // Transport failures such as no connection, a timeout or an unparsable body land
                // here and get the same message as a null body.
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().onDismissLoading();
                getMvpView().onFailed(Constant.ERROR_NETWORK);
            }
        });
    }


    public void getSearchByCategory(String cat_name, String q) {
        getMvpView().onShowLoading();
        // Retrofit omits a null query value, so a null q sends only the category filter, and the
        // request then matches getPosting's.
        searchByCategoryCall = RestClient.getInstance().getApiService().getSearchByCategory(cat_name, q);
        searchByCategoryCall.enqueue(new Callback<List<Posting>>() {
            @Override
            public void onResponse(Call<List<Posting>> call, Response<List<Posting>> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response.body() == null) {
                    getMvpView().onFailed(Constant.ERROR_NETWORK);
                } else {
                    getMvpView().onSuccess(response.body());
                }
                getMvpView().onDismissLoading();
            }

            @Override
            public void onFailure(Call<List<Posting>> call, Throwable t) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().onDismissLoading();
                getMvpView().onFailed(Constant.ERROR_NETWORK);
            }
        });
    }


    public void getSearchAll(String q) {
        getMvpView().onShowLoading();
        // With filter[s] as the only parameter, the search covers posts from every category.
        searchAllCall = RestClient.getInstance().getApiService().getSearchAll(q);
        searchAllCall.enqueue(new Callback<List<Posting>>() {
            @Override
            public void onResponse(Call<List<Posting>> call, Response<List<Posting>> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response.body() == null) {
                    getMvpView().onFailed(Constant.ERROR_NETWORK);
                } else {
                    getMvpView().onSuccess(response.body());
                }
                getMvpView().onDismissLoading();
            }

            @Override
            public void onFailure(Call<List<Posting>> call, Throwable t) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().onDismissLoading();
                getMvpView().onFailed(Constant.ERROR_NETWORK);
            }
        });
    }


    public interface PostingView extends MvpView {
        void onSuccess(List<Posting> postings);
    }
}
