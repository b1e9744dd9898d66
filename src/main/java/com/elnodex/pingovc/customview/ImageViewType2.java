/*
 * Image view that forces its measured height to a fixed fraction of its measured width, ignoring
 * the height constraint from the layout.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class ImageViewType2 extends androidx.appcompat.widget.AppCompatImageView
{
    public ImageViewType2(final Context context) {
        super(context);
    }
    
    public ImageViewType2(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ImageViewType2(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    /**
     * Height follows width at 210/374, rounded down. A width of 1080 gives 226800/374 = 606.
     */
    protected void onMeasure(final int n, final int n2) {
        // Must precede getMeasuredWidth, which would otherwise return the previous pass's width or
        // zero.
        super.onMeasure(n, n2);
        final int measuredWidth = this.getMeasuredWidth();
        this.setMeasuredDimension(measuredWidth, measuredWidth * 210 / 374);
    }
}
