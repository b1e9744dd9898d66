/*
 * Scroll view that can refuse requests to scroll a child rectangle into view. A flag that is true
 * by default decides whether requestChildRectangleOnScreen is passed to ScrollView or ignored.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public final class PingoScrollView extends ScrollView
{
    /**
     * Set to true in each constructor, so the normal scrolling behavior is on until the setter
     * turns it off.
     */
    private boolean shouldRequestChild;
    
    public PingoScrollView(final Context context) {
        super(context);
        this.shouldRequestChild = true;
    }
    
    public PingoScrollView(final Context context, final AttributeSet set) {
        super(context, set);
        this.shouldRequestChild = true;
    }
    
    public PingoScrollView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.shouldRequestChild = true;
    }
    
    public final boolean getShouldRequestChild() {
        return this.shouldRequestChild;
    }
    
    /**
     * When the flag is false it returns false, which tells the caller that no scroll took place,
     * and the view keeps its position when a child such as a focused field asks to be shown.
     */
    public boolean requestChildRectangleOnScreen(final View view, final Rect rect, final boolean b) {
        if (this.shouldRequestChild) {
            return super.requestChildRectangleOnScreen(view, rect, b);
        }
        return false;
    }
    
    public final void setShouldRequestChild(final boolean shouldRequestChild) {
        this.shouldRequestChild = shouldRequestChild;
    }
}
