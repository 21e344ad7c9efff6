package com.pelberen.datasource.http;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelberen.util.PreferenceUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the main API on clients from HttpClientFactory. Every request
 * carries the login token in the header X-IDENTIFY-TOKEN (the name the web pages use) once one is
 * stored. The clients are shared and made again only when the app.server setting changes.
 */
public class ApiClient {

    /** Base of the relative paths of the services; absolute paths name their own hosts. */
    public static final String BASE_URL = "https://api.app-host.example/";

    /**
     * Result.throwable is set locally by Result.fail and never comes in a reply; Gson leaves
     * Throwable fields alone (it could not look inside Throwable on Java 17 anyway).
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return Throwable.class.isAssignableFrom(field.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private static Retrofit retrofit;
    private static Retrofit noRedirectRetrofit;
    private static String server;

    public static <T> T create(Class<T> service) {
        return retrofit(false).create(service);
    }

    /**
     * A service whose client does not follow redirects, so a 302 reaches the caller as an
     * HttpException with its location header (the payment page of depositPay).
     */
    public static <T> T createNoRedirect(Class<T> service) {
        return retrofit(true).create(service);
    }

    private static synchronized Retrofit retrofit(boolean noRedirect) {
        String current = System.getProperty("app.server", "");
        if (retrofit == null || !current.equals(server)) {
            server = current;
            retrofit = build(client().build());
            noRedirectRetrofit = build(client().followRedirects(false).followSslRedirects(false).build());
        }
        return noRedirect ? noRedirectRetrofit : retrofit;
    }

    private static OkHttpClient.Builder client() {
        return HttpClientFactory.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = PreferenceUtil.getUserToken();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("X-IDENTIFY-TOKEN", token).build();
            }
            return chain.proceed(request);
        });
    }

    private static Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
