/*
 * Declares the Retrofit endpoints the presenters call: three filtered queries on posts, one on
 * pages, and two on a caller-given URL with a key parameter. Each method returns an unstarted Call
 * that a presenter enqueues.
 */
package com.obbetor.ikatsi.network;

import com.obbetor.ikatsi.model.Pages;
import com.obbetor.ikatsi.model.Posting;
import com.obbetor.ikatsi.model.SpreadSheets;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @GET("posts")
    Call<List<Posting>> getSearchByCategory(@Query("filter[category_name]") String cat_name, @Query("filter[s]") String q);

    @GET("posts")
    Call<List<Posting>> getPosting(@Query("filter[category_name]") String categoryName);

    @GET("posts")
    Call<List<Posting>> getSearchAll(@Query("filter[s]") String q);

    @GET("pages")
    Call<List<Pages>> getPages(@Query("filter[s]") String q);

    @GET
    Call<ResponseBody> getSpreadSheets(@Url String url, @Query("key") String query);

    @GET
    Call<SpreadSheets> getExcel(@Url String url, @Query("key") String query);
}
