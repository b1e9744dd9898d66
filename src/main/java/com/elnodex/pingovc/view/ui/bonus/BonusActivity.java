/*
 * Shows the bonus explanation screen: a title, a back button that closes the screen, and a pager
 * of two images chosen by the stored app language. View lookups go through a small per-activity
 * cache, so later requests for an id that was found skip findViewById.
 */
package com.elnodex.pingovc.view.ui.bonus;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.ImagePagerAdapter;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class BonusActivity extends BaseActivity {
    /**
     * Maps view ids, boxed as Integer keys, to views; it is created lazily on the first lookup and
     * kept for the activity's lifetime.
     */
    private HashMap viewCache;

    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A lookup that found nothing is stored as null. Because get then returns null again, the
        // next call for that id searches the view hierarchy afresh instead of returning a cached
        // miss.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override // com.elnodex.pingovc.view.ui.BaseActivity
    public void setContentLayout() {
        setContentView(R.layout.activity_bonus);
    }

    @Override // com.elnodex.pingovc.view.ui.BaseActivity
    public void onViewsReady() {
        ((ImageView) getCachedView(ViewIds.imvBack)).setOnClickListener(new BonusBackListener(this));
    }

    @Override // com.elnodex.pingovc.view.ui.BaseActivity
    public void initViews() {
        PingoTextView pingoTextView = (PingoTextView) getCachedView(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(pingoTextView, "tvTitle");
        pingoTextView.setText(getString(R.string.what_is_bonus));
        ImageView imageView = (ImageView) getCachedView(ViewIds.imvRight);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "imvRight");
        // 4 is View.INVISIBLE: the right-hand icon keeps its space in the header but is not drawn.
        imageView.setVisibility(4);
        String language = PreferenceStore.Companion.getAppLanguage(this);
        List asList;
        // Each branch builds a two-page list of drawable ids in display order. areEqual is
        // null-safe, so an unset language falls to the ml pair, as does any code other than vi, zh
        // or en.
        if (Intrinsics.areEqual(language, "vi")) {
            asList = Arrays.asList(Integer.valueOf(R.drawable.bonus_1_vi), Integer.valueOf(R.drawable.bonus_2_vi));
            Intrinsics.checkExpressionValueIsNotNull(asList, "Arrays.asList(R.drawable\u2026i, R.drawable.bonus_2_vi)");
        } else if (Intrinsics.areEqual(language, "zh")) {
            asList = Arrays.asList(Integer.valueOf(R.drawable.bonus_1_vi), Integer.valueOf(R.drawable.bonus_2_vi));
            Intrinsics.checkExpressionValueIsNotNull(asList, "Arrays.asList(R.drawable\u2026i, R.drawable.bonus_2_vi)");
        } else if (Intrinsics.areEqual(language, "en")) {
            asList = Arrays.asList(Integer.valueOf(R.drawable.bonus_1_en), Integer.valueOf(R.drawable.bonus_2_en));
            Intrinsics.checkExpressionValueIsNotNull(asList, "Arrays.asList(R.drawable\u2026n, R.drawable.bonus_2_en)");
        } else {
            asList = Arrays.asList(Integer.valueOf(R.drawable.bonus_1_ml), Integer.valueOf(R.drawable.bonus_2_ml));
            Intrinsics.checkExpressionValueIsNotNull(asList, "Arrays.asList(R.drawable\u2026l, R.drawable.bonus_2_ml)");
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // The adapter receives the drawable list as built, so the list order sets the order of the
        // pages the user swipes through.
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(supportFragmentManager, asList);
        ViewPager viewPager = (ViewPager) getCachedView(ViewIds.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(imagePagerAdapter);
    }
}
