package com.galrelio.app.com;

import com.pelberen.datasource.http.HttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shop's HTTP service. Each call builds it on a client of HttpClientFactory, so the app.server
 * setting in force at that moment applies; callers add MySchedulerTransformer themselves.
 */
public class RetrofitUtil {

    /** Base of the shop's /interport.php paths. */
    public static final String BASE_URL = "http://shop.vest.example/";

    public static HttpService provideHttpService() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(HttpClientFactory.newBuilder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
    }
}
