/*
 * Abstract base for a layout with a card, three plain icons, an ImageViewType3, a TabLayout, a
 * title and a PingoViewPager, holding a CompanyFollowHelper as its item. The constructor only
 * stores the views handed in. It declares setItem abstract, so every concrete subclass must supply
 * it.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elnodex.pingovc.customview.ImageViewType3;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.customview.PingoViewPager;
import com.elnodex.pingovc.viewmodel.CompanyFollowHelper;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setItem stores it.
     */
    protected CompanyFollowHelper item;
    public final CardView cardView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageViewType3 typeImage;
    public final ImageView iconThird;
    public final TabLayout tabLayout;
    public final PingoTextView titleText;
    public final PingoViewPager pager;

    protected TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageViewType3 typeImage
        , ImageView iconThird
        , TabLayout tabLayout
        , PingoTextView titleText
        , PingoViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.typeImage = typeImage;
        this.iconThird = iconThird;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.pager = pager;
    }
    /**
     * Being declared here lets callers that hold the base type set the helper without knowing the
     * concrete subclass.
     */
    public abstract void setItem(CompanyFollowHelper Item);
}
