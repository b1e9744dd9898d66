/*
 * Receives the signals of an image compression run on the main thread and turns them into an
 * onFinished call on the listener. Success through onNext and failure through onError both call
 * onFinished, so the listener cannot tell them apart; a null listener is ignored.
 */
package com.elnodex.pingovc.helper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CompressObserver implements Observer<Object> {
    final FileUtils.CompressListener callback;

    @Override
    public void onComplete() {
    }


    CompressObserver(FileUtils.CompressListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        FileUtils.CompressListener compressListener = this.callback;
        if (compressListener != null) {
            compressListener.onFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        FileUtils.CompressListener compressListener = this.callback;
        if (compressListener != null) {
            compressListener.onFinished();
        }
    }
}
