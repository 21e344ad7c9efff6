package com.pelberen.datasource;

import com.pelberen.entity.Result;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * How the repositories hand a call to the screens: the request runs on the I/O scheduler and the
 * one Result arrives on the main thread, where a failure (no network, HTTP error, bad JSON) becomes
 * Result.fail, which may open a dialog. Screens subscribe with onNext only, so no error may reach
 * them.
 */
final class Calls {

    private Calls() {
    }

    @SuppressWarnings("unchecked")
    static <R extends Result> Flowable<R> of(Flowable<R> call) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> (R) Result.fail(e));
    }
}
