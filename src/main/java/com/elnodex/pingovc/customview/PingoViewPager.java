/*
 * ViewPager that ignores all touch input unless paging has been turned on with
 * setPagingEnabled(true).
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class PingoViewPager extends ViewPager
{
    /**
     * Defaults to false, so swiping between pages is disabled until the setter is called.
     */
    private boolean pagingEnabled;
    
    public PingoViewPager(final Context context) {
        super(context);
    }
    
    public PingoViewPager(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // When paging is off it returns false, so the pager never takes touch events away from its
        // children.
        return this.pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }
    
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // When paging is off the event is not handled and the superclass never starts a drag.
        return this.pagingEnabled && super.onTouchEvent(motionEvent);
    }
    
    public final void setPagingEnabled(final boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
