package com.elnodex.pingovc.helper;

import com.elnodex.pingovc.api.BaseResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Result callback of one request: onSuccess gets the response, onFailure what went wrong.
 */
public interface RequestCallback<T, E> {
    void onSuccess(T response);

    void onFailure(E response);

    /**
     * Observer that hands a request's result to a RequestCallback: the response data on success, the
     * error's message ("" when it has none) on failure.
     */
    final class Observer<T> extends DisposableObserver<BaseResponse<T>> {
        private final RequestCallback<T, String> adapter;

        public Observer(RequestCallback<T, String> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onNext(BaseResponse<T> response) {
            adapter.onSuccess(response.getData());
        }

        @Override
        public void onError(Throwable e) {
            adapter.onFailure(e.getMessage() != null ? e.getMessage() : "");
        }

        @Override
        public void onComplete() {
        }
    }
}
