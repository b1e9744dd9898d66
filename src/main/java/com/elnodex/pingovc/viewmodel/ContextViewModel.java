/*
 * Adds a Context, fixed at construction, to the disposal support of BaseViewModel for subclasses
 * that need one to build API services or read resources.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

public class ContextViewModel extends BaseViewModel {
    private Context context;

    public ContextViewModel(Context context) {
        super();
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
