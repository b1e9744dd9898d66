package com.elnodex.pingovc.viewmodel;

/**
 * Subclasses register each request observer here, so clear() covers them all.
 */
public class BaseViewModel {
    private final d.a.b.a_2 disposables = new d.a.b.a_2();

    public void clear() {
        disposables.b();
    }

    public final void addDisposable(d.a.b.b_2 disposable) {
        disposables.b(disposable);
    }
}
