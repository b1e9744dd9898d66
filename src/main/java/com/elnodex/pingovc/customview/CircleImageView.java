/*
 * Image view that is circular through its library parent and always lays out square. Measuring is
 * left to the parent, then the height is replaced by the measured width.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView
{
    public CircleImageView(final Context context) {
        super(context);
    }
    
    public CircleImageView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public CircleImageView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        final int measuredWidth = this.getMeasuredWidth();
        // A measured width of 300 gives a 300 by 300 view, whatever height the parent measured.
        this.setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
