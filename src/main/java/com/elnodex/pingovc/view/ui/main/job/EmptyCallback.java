package com.elnodex.pingovc.view.ui.main.job;

import g.O;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores both the result and any error. Use it where the outcome of a request does not matter.
 */
public final class EmptyCallback extends d.a.f.a_2<O> {

    EmptyCallback() {
    }

    @Override
    public void a(O t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void a(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onComplete() {
    }
}
