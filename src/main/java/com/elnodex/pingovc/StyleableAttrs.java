package com.elnodex.pingovc;

import jobz.mainactivity.R;

/**
 * The attribute sets that the font views read; each is the R.styleable of the same name.
 */
public final class StyleableAttrs {

    public static final int[] PingoTextView = R.styleable.PingoTextView;
    public static final int[] PingoEditText = R.styleable.PingoEditText;
    public static final int[] PingoButton = R.styleable.PingoButton;

    private StyleableAttrs() {
    }
}
