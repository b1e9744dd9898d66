/*
 * Image view sized by width alone: the measured height is set from the width at a fixed ratio, so
 * the requested height spec has no effect.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class ImageViewType3 extends androidx.appcompat.widget.AppCompatImageView
{
    public ImageViewType3(final Context context) {
        super(context);
    }
    
    public ImageViewType3(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ImageViewType3(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    /**
     * Height follows width at 150/414, rounded down. A width of 1080 gives 162000/414 = 391.
     */
    protected void onMeasure(final int n, final int n2) {
        // The superclass settles the width from the width spec; only that width is kept.
        super.onMeasure(n, n2);
        final int measuredWidth = this.getMeasuredWidth();
        this.setMeasuredDimension(measuredWidth, measuredWidth * 150 / 414);
    }
}
