/*
 * Fetches spreadsheet data for the SpreadSheetsView in two forms, both from
 * Constant.BASE_URL_SPREAD_SHEET plus "tq" with q as the key. getSpreadSheets reads the raw body,
 * cuts a JSON object out of its wrapper and passes a JSONObject to onSuccess. getExcel has
 * Retrofit convert the reply to SpreadSheets and passes its table rows to onSuccessExcel. When a
 * reply arrives, both report first and then dismiss loading.
 */
package com.obbetor.ikatsi.presenter;

import android.util.Log;

import com.obbetor.ikatsi.model.SpreadSheets;
import com.obbetor.ikatsi.network.RestClient;
import com.obbetor.ikatsi.presenter.view.MvpView;
import com.obbetor.ikatsi.utils.Constant;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpreadSheetsPresenter extends BasePresenter<SpreadSheetsPresenter.SpreadSheetsView>  {

    /**
     * Each new request overwrites its field, so only the latest Call of each kind is held.
     */
    Call<ResponseBody> spreadSheetsCall;
    Call<SpreadSheets> excelCall;
    private String TAG = Constant.LOG;

    public void getSpreadSheets(String q) {
        getMvpView().onShowLoading();
        spreadSheetsCall = RestClient.getInstance().getApiService().getSpreadSheets(Constant.BASE_URL_SPREAD_SHEET + "tq", q);
        spreadSheetsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response.body() == null) {
                    getMvpView().onFailed(Constant.ERROR_NETWORK);
                } else {
                    try {
                        // Strip the JS wrapper and keep the inner object from the second "{"
                        String myResponse = response.body().string();
                        // The cut runs from the second "{" in the body up to, but not including,
                        // the last "}": the wrapper's call and its outer object are dropped, and
                        // the inner object keeps its own closing brace.
                        int end = myResponse.lastIndexOf("}");
                        // For a body cb({"s":"ok","table":{"rows":[]}}); the last "}" is at index
                        // 32 and the second "{" at 21. substring(21, 32) therefore gives
                        // {"rows":[]}. The cut is exact only when the inner object is the last
                        // value of the outer object.
                        int start = myResponse.indexOf("{", myResponse.indexOf("{") + 1);
                        String jsonResponse = myResponse.substring(start, end);
                        Log.d(TAG, "onResponse: " + jsonResponse);
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        getMvpView().onSuccess(jsonObject);
                    } catch (JSONException | StringIndexOutOfBoundsException | IOException e) {
                        e.printStackTrace();
                        getMvpView().onFailed(Constant.ERROR_NETWORK);
                    }
                }
                getMvpView().onDismissLoading();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().onDismissLoading();
                // Transport failures here report the plain "Error" text, not the
                // Constant.ERROR_NETWORK used for received replies.
                getMvpView().onFailed("Error");
            }
        });
    }

    public void getExcel(String q) {
        getMvpView().onShowLoading();
        excelCall = RestClient.getInstance().getApiService().getExcel(Constant.BASE_URL_SPREAD_SHEET + "tq", q);
        excelCall.enqueue(new Callback<SpreadSheets>() {
            @Override
            public void onResponse(Call<SpreadSheets> call, Response<SpreadSheets> response) {
                if (getMvpView() == null) {
                    return;
                }
                // A body with no table is treated like an empty reply, so getRows() is reached
                // only when the table is non-null.
                if (response.body() == null || response.body().getTable() == null) {
                    getMvpView().onFailed(Constant.ERROR_NETWORK);
                } else {
                    getMvpView().onSuccessExcel(response.body().getTable().getRows());
                }
                getMvpView().onDismissLoading();
            }

            @Override
            public void onFailure(Call<SpreadSheets> call, Throwable t) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().onDismissLoading();
                getMvpView().onFailed("Error");
            }
        });
    }

    public interface SpreadSheetsView extends MvpView {

        void onSuccess(JSONObject jsonObject);

        void onSuccessExcel(List<SpreadSheets.Table.Row> rows);
    }
}
