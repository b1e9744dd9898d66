/*
 * Wraps an optional category for display, turning it into an icon drawable and a name string, with
 * a bundled logo and an empty string used when no category is set or its name is null.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elnodex.pingovc.model.CategoryModel;

import jobz.mainactivity.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryViewModel extends BaseViewModel {
    @Nullable
    private CategoryModel category;
    private String fallbackName = "";

    @NotNull
    public final Drawable getCategoryIcon(@NotNull Context context) {
        CategoryModel category = this.category;
        int imageResource;
        // Without a category the bundled logo resource is used, so a drawable is requested either
        // way.
        if (category != null) {
            imageResource = category.getImage();
        } else {
            imageResource = R.drawable.logo_coffee;
        }

        // Passing a null theme resolves the drawable from the context's resources without applying
        // theme attributes.
        Drawable drawable = context.getResources().getDrawable(imageResource, null);
        return drawable;
    }

    @Nullable
    public final CategoryModel getCategory() {
        return this.category;
    }

    public final void setCategory(@Nullable CategoryModel value) {
        this.category = value;
    }

    @NotNull
    public final String getCategoryName() {
        CategoryModel category = this.category;
        // Shadows the field; the result stays "" unless both the category and its name are
        // non-null.
        String fallbackName = "";
        if (category != null) {
            String name = category.getName();
            if (name != null) {
                fallbackName = name;
            }
        }

        return fallbackName;
    }
}
