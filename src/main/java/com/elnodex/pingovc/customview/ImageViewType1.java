/*
 * Image view whose measured height is always derived from its measured width, keeping a fixed
 * aspect ratio whatever height the layout asks for.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class ImageViewType1 extends androidx.appcompat.widget.AppCompatImageView
{
    public ImageViewType1(final Context context) {
        super(context);
    }
    
    public ImageViewType1(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public ImageViewType1(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    /**
     * Height follows width at 200/374, rounded down by integer division. A width of 1080 gives
     * 216000/374 = 577.
     */
    protected void onMeasure(final int n, final int n2) {
        // Runs first so getMeasuredWidth reflects the width chosen for this pass; the height it
        // computes is then replaced.
        super.onMeasure(n, n2);
        final int measuredWidth = this.getMeasuredWidth();
        this.setMeasuredDimension(measuredWidth, measuredWidth * 200 / 374);
    }
}
