package com.elnodex.pingovc.helper;

/**
 * Tells the listener that a compression ended. Success and failure both end in onFinished, so the
 * listener cannot tell them apart.
 */
public final class CompressObserver implements d.a.j_2<Object> {
    final FileUtils.CompressListener callback;

    @Override
    public void onComplete() {
    }


    CompressObserver(FileUtils.CompressListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(d.a.b.b_2 d) {
    }

    @Override
    public void a(Object o) {
        FileUtils.CompressListener compressListener = this.callback;
        if (compressListener != null) {
            compressListener.onFinished();
        }
    }

    @Override
    public void a(Throwable e) {
        FileUtils.CompressListener compressListener = this.callback;
        if (compressListener != null) {
            compressListener.onFinished();
        }
    }
}
