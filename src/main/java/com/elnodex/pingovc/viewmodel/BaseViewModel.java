/*
 * Collects RxJava subscriptions in one CompositeDisposable, so subclasses can register them with
 * addDisposable and cancel them all at once through clear.
 */
package com.elnodex.pingovc.viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void clear() {
        disposables.clear();
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
