package com.pelberen.dagger;

import com.pelberen.datasource.http.ApiClient;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.datasource.http.TradeHttpService;
import com.pelberen.datasource.http.UserHttpService;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The Retrofit services of the API (see ApiClient). Static providers: the component needs no
 * module instance, so callers use create().
 */
@Module
public class HttpModule {

    @Provides
    static UserHttpService userHttpService() {
        return ApiClient.create(UserHttpService.class);
    }

    /** For the payment request, whose redirect the caller reads itself. */
    @Provides
    @Named("noRedirect")
    static UserHttpService noRedirectUserHttpService() {
        return ApiClient.createNoRedirect(UserHttpService.class);
    }

    @Provides
    static TradeHttpService tradeHttpService() {
        return ApiClient.create(TradeHttpService.class);
    }

    @Provides
    static HomeHttpService homeHttpService() {
        return ApiClient.create(HomeHttpService.class);
    }
}
