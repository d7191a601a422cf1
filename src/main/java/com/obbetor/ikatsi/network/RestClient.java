/*
 * Builds one Retrofit instance on first use, with Constant.BASE_URL and a Gson converter, and
 * hands out the ApiService it creates. The base URL is read only at that first build, so later
 * changes to it do not reach an existing instance.
 */
package com.obbetor.ikatsi.network;

import com.obbetor.ikatsi.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, built on Constant.BASE_URL at its first use.
 */
public class RestClient {

    private static RestClient instance;
    private ApiService apiService;

    private RestClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
