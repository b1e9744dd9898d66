/*
 * Image view that keeps a fixed width-to-height proportion by recomputing its measured height from
 * the measured width on every measure pass.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class ImageViewType4 extends androidx.appcompat.widget.AppCompatImageView
{
    public ImageViewType4(final Context context) {
        super(context);
    }
    
    public ImageViewType4(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ImageViewType4(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    /**
     * Height follows width at 180/350, rounded down. A width of 1080 gives 194400/350 = 555.
     */
    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        final int measuredWidth = this.getMeasuredWidth();
        // A measured width of zero yields a height of zero, so the view collapses until it gets
        // width.
        this.setMeasuredDimension(measuredWidth, measuredWidth * 180 / 350);
    }
}
