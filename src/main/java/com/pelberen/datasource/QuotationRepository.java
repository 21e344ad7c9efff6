package com.pelberen.datasource;

import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.pelberen.manager.QuotationManager;

import java.util.List;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Quotes and symbol specifications from the quote host.
 */
public class QuotationRepository {

    private final HomeHttpService service;

    @Inject
    public QuotationRepository(HomeHttpService service) {
        this.service = service;
    }

    /**
     * The quote of one symbol, as a list of one. The quote screen shows it with the symbol's
     * trading specification (see withCategories).
     */
    public Flowable<Result<List<QuotationInfo>>> getQuotation(String code) {
        return withCategories(Calls.of(service.getQuotation(code)));
    }

    /**
     * The call, after the symbols' trading specifications while QuotationManager has none (a push
     * opened the quote screen before any other; the home tiles at start). A failed load leaves them
     * unknown.
     */
    public <T> Flowable<T> withCategories(Flowable<T> call) {
        if (!QuotationManager.getTotalCategoryList().isEmpty()) {
            return call;
        }
        return getCategory().flatMap(categories -> {
            if (categories.isSuccess() && QuotationManager.getTotalCategoryList().isEmpty()) {
                QuotationManager.setCategoryInfo(categories.getValue());
            }
            return call;
        });
    }

    /** The quotes of every symbol. */
    public Flowable<Result<List<QuotationInfo>>> getAllQuotation() {
        return Calls.of(service.getQuotation(null));
    }

    /** The time-share line of the symbol's current trading period. */
    public Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code, String type) {
        return Calls.of(service.getTline(code, type));
    }

    /** K-line bars of one period (see HomeHttpService.getKline). */
    public Flowable<Result<List<HqKLineInfo>>> getKline(String code, String count, String type, String begin) {
        return Calls.of(service.getKline(code, count, type, begin));
    }

    /** Trading specifications of the symbols, grouped by exchange. */
    public Flowable<Result<List<CategoryInfos>>> getCategory() {
        return Calls.of(service.getCategory());
    }
}
