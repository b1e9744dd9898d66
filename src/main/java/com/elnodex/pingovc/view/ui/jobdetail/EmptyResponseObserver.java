package com.elnodex.pingovc.view.ui.jobdetail;

import g.O;

import d.a.f.a_2;

public final class EmptyResponseObserver extends a_2<O> {

    EmptyResponseObserver() {
    }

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
