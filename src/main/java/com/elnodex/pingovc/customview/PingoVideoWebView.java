/*
 * WebView whose height is always derived from its width at a ratio of 200 to 374, so its size
 * follows the width the parent gives it.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class PingoVideoWebView extends WebView
{
    public PingoVideoWebView(final Context context) {
        super(context);
    }
    
    public PingoVideoWebView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public PingoVideoWebView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        final int measuredWidth = this.getMeasuredWidth();
        // Integer arithmetic: a width of 374 gives 200, and a width of 500 gives 100000 / 374 =
        // 267, since the fraction is dropped.
        this.setMeasuredDimension(measuredWidth, measuredWidth * 200 / 374);
    }
}
