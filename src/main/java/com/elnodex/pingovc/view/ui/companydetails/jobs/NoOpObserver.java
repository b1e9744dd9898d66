package com.elnodex.pingovc.view.ui.companydetails.jobs;

import g.O;

// Observer that ignores both the result and any error
public final class NoOpObserver extends d.a.f.a_2<O> {
    /**
     * Holds no state, so one instance can serve any call.
     */
    NoOpObserver() {}

    @Override
    public void a(O t) {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
