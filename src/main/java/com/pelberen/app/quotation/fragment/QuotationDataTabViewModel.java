package com.pelberen.app.quotation.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Quotes for the quote lists, the watch list and the add screen. quotationFlowable is cold: every
 * subscription (first load, retry, reload) sends a new request. Results arrive on the main thread.
 */
public class QuotationDataTabViewModel {
    @Inject
    QuotationRepository quotationRepository;

    /** The quotes of every symbol. */
    public Flowable<Result<List<QuotationInfo>>> quotationFlowable;

    public QuotationDataTabViewModel() {
        DaggerViewModelComponent.create().inject(this);
        quotationFlowable = quotationRepository.getAllQuotation();
    }

    /** The quote of one symbol, as a list of one. */
    public Flowable<Result<List<QuotationInfo>>> getQuotationByCode(String code) {
        return quotationRepository.getQuotation(code);
    }
}
