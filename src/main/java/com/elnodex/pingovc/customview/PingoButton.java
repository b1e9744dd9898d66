/*
 * Button that sets its typeface when it is built from XML attributes. The font file name is read
 * from the PingoButton styleable and loaded from the fonts folder under assets. If no name is
 * given, the font named by the font_name_Light string resource is used.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import jobz.mainactivity.R;
import com.elnodex.pingovc.StyleableAttrs;

public final class PingoButton extends androidx.appcompat.widget.AppCompatButton
{
    /**
     * Built without attributes, so the font is not applied and the default typeface stays.
     */
    public PingoButton(final Context context) {
        super(context);
    }
    
    public PingoButton(final Context context, final AttributeSet set) {
        super(context, set);
        this.applyCustomFont(context, set);
    }
    
    public PingoButton(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.applyCustomFont(context, set);
    }
    
    // Loads the font named by the first styled attribute from assets/fonts, else the light font.
    private final void applyCustomFont(final Context context, final AttributeSet set) {
        // The TypedArray is recycled at the end, after the typeface has been set.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, StyleableAttrs.PingoButton);
        final String string = obtainStyledAttributes.getString(0);
        Typeface typeface;
        // An attribute value of "Bold.ttf" loads the asset "fonts/Bold.ttf"; a null or empty value
        // takes the else branch.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            final AssetManager assets = context.getAssets();
            final StringBuilder append = new StringBuilder().append("fonts/");
            typeface = Typeface.createFromAsset(assets, append.append(string).toString());
        }
        else {
            // Typeface.createFromAsset throws a RuntimeException when no asset has the resulting
            // path.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.getContext().getString(R.string.font_name_Light));
        }
        this.setTypeface(typeface);
        obtainStyledAttributes.recycle();
    }
}
