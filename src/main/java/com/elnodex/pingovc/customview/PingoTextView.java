/*
 * Text view whose typeface comes from a font file in the assets when it is inflated with
 * attributes. The first attribute of the PingoTextView styleable holds the file name under the
 * fonts folder, and the font_name_Light resource supplies the name when the attribute is empty. It
 * also keeps the Android XML namespace URI, which is returned by getANDROID_SCHEMA.
 */
package com.elnodex.pingovc.customview;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import jobz.mainactivity.R;
import com.elnodex.pingovc.StyleableAttrs;

public final class PingoTextView extends AppCompatTextView
{
    /**
     * The same namespace string is set in all three constructors; inside this class it is only
     * read by getANDROID_SCHEMA.
     */
    private final String schemaUri;
    
    /**
     * The font step needs an AttributeSet, so this constructor leaves the default typeface.
     */
    public PingoTextView(final Context context) {
        super(context);
        this.schemaUri = "http://schemas.android.com/apk/res/android";
    }
    
    public PingoTextView(final Context context, final AttributeSet set) {
        super(context, set);
        this.schemaUri = "http://schemas.android.com/apk/res/android";
        this.applyCustomFont(context, set);
    }
    
    public PingoTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.schemaUri = "http://schemas.android.com/apk/res/android";
        this.applyCustomFont(context, set);
    }
    
    // Loads the font named by the first styled attribute from assets/fonts, else the light font.
    private final void applyCustomFont(final Context context, final AttributeSet set) {
        // Index 0 below is the first entry of StyleableAttrs.PingoTextView.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, StyleableAttrs.PingoTextView);
        final String string = obtainStyledAttributes.getString(0);
        Typeface typeface;
        // For an attribute of "Medium.ttf" the path becomes "fonts/Medium.ttf"; a null or "" value
        // selects the light font.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            final AssetManager assets = context.getAssets();
            final StringBuilder append = new StringBuilder().append("fonts/");
            typeface = Typeface.createFromAsset(assets, append.append(string).toString());
        }
        else {
            // The fallback name comes from a string resource, so the default font file can change
            // without changing code.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.getContext().getString(R.string.font_name_Light));
        }
        this.setTypeface(typeface);
        // The array is recycled after use, as TypedArray requires.
        obtainStyledAttributes.recycle();
    }
    
    public final String getANDROID_SCHEMA() {
        return this.schemaUri;
    }
}
