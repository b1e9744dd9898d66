/*
 * Shows a full-screen, untitled, swipeable gallery of images given by URL in the launching intent,
 * opening at an optional start position. BaseActivity calls setContentLayout, onViewsReady and
 * initViews, and findViewCached serves views to all three from one per-activity map. The close
 * button hands control to CloseClickListener, which finishes the activity. The pager adapter must
 * be set before the start position is applied, because the position check reads the adapter's
 * count.
 */
package com.elnodex.pingovc.view.ui.imageviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.UrlImagePagerAdapter;
import com.elnodex.pingovc.view.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewerActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Looks a view up once and keeps it in viewCache keyed by id. A null lookup is stored too, but
     * because get then returns null, a later call searches the layout again.
     */
    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), findViewById);
        return findViewById;
    }

    @Override
    public void setContentLayout() {
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);
    }

    @Override
    public void onViewsReady() {
        ((ImageView) findViewCached(ViewIds.btnClose)).setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Without the URL list the pager gets no adapter, so the position block below does
            // nothing.
            if (bundle.containsKey("IMAGE_URLS_KEY")) {
                ArrayList<String> arrayList = bundle.getStringArrayList("IMAGE_URLS_KEY");
                FragmentManager fragmentManager = getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                Intrinsics.checkExpressionValueIsNotNull(arrayList, "urls");
                UrlImagePagerAdapter pagerAdapter = new UrlImagePagerAdapter(fragmentManager, arrayList);
                ViewPager viewPager = (ViewPager) findViewCached(ViewIds.viewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
                viewPager.setAdapter(pagerAdapter);
            }
            // The start index is applied only when an adapter exists and 0 <= index < count. With
            // three URLs, index 2 opens the last page, while 3 or -1 leaves the pager on its first
            // page.
            if (bundle.containsKey("SELECTED_IMAGE_POSITION_KEY")) {
                int selectedIndex = bundle.getInt("SELECTED_IMAGE_POSITION_KEY");
                ViewPager viewPager2 = (ViewPager) findViewCached(ViewIds.viewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager2, "viewPager");
                if (viewPager2.getAdapter() != null) {
                    ViewPager viewPager3 = (ViewPager) findViewCached(ViewIds.viewPager);
                    Intrinsics.checkExpressionValueIsNotNull(viewPager3, "viewPager");
                    PagerAdapter viewPagerAdapter = viewPager3.getAdapter();
                    if (viewPagerAdapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(viewPagerAdapter, "viewPager.adapter!!");
                    if (viewPagerAdapter.getCount() > selectedIndex && selectedIndex >= 0) {
                        ((ViewPager) findViewCached(ViewIds.viewPager)).setCurrentItem(selectedIndex, true);
                    }
                }
            }
        }
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Runs after the pager is set up and applies a fixed set of system UI visibility flags to
        // the decor view.
        decorView.setSystemUiVisibility(3846);
    }
}
