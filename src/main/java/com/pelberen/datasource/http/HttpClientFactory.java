package com.pelberen.datasource.http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one place that makes OkHttp clients. When the system property app.server names a server
 * (for example http://127.0.0.1:8731), every request goes there with its path and query kept and
 * the host it was meant for in the header X-Original-Host; unset, requests go where the code
 * names.
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder newBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                return chain.proceed(request.newBuilder()
                        .url(url)
                        .header("X-Original-Host", request.url().host())
                        .build());
            });
        }
        return builder;
    }
}
