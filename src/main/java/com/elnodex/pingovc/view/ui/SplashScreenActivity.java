/*
 * Splash screen that shows the stored categories and routes into Main. initViews fills the list,
 * then either opens the SMS login with request 1001 when no token is stored or schedules routing
 * at once. After login, BaseActivity's callbacks end in onLoginSucceeded, which schedules the same
 * delayed routing through SplashRouteRunnable. Picking a category stores it and opens Main
 * straight away, without the delay.
 */
package com.elnodex.pingovc.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.adapter.CategoryAdapter;

import java.util.HashMap;
import java.util.Locale;

import jobz.mainactivity.R;

public final class SplashScreenActivity extends BaseActivity implements CategoryAdapter.OnCategoryClickListener {
    private CategoryAdapter categoryAdapter = new CategoryAdapter();
    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Super exchanges the login's ACCESS_TOKEN (request code 1001) for the app token; routing
        // waits for onLoginSucceeded. Any other result leaves the splash in place.
    }

    @Override
    public void onLoginSucceeded() {
        // The token and profile are stored now, so Main starts signed in.
        startNavigation();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the process-wide default Locale used for formatting; resource lookups already
        // follow the locale applied in attachBaseContext.
        Locale.setDefault(new Locale(PreferenceStore.Companion.getAppLanguage(this)));
    }

    private final void startNavigation() {
        scheduleNavigation();
    }

    private final void scheduleNavigation() {
        // new Handler() binds to the calling thread's Looper, here the main thread, and
        // SplashRouteRunnable runs 500 ms later.
        new Handler().postDelayed(new SplashRouteRunnable(this), 500);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null reads as a miss, so an id that found no view is searched again on every
        // call.
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onCategorySelected(CategoryModel categoryModel) {
        // The selection is saved before Main opens, and finish removes the splash from the back
        // stack.
        PreferenceStore.Companion.saveSelectedCategory(this, categoryModel);
        ActivityNavigator.Companion.openMain(this);
        finish();
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    public void onViewsReady() {
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvCategories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Categories come from PreferenceStore, so the list shows whatever was last stored there.
        this.categoryAdapter.setCategories(PreferenceStore.Companion.getCategories(this));
        this.categoryAdapter.setListener(this);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvCategories);
        recyclerView2.setAdapter(this.categoryAdapter);
        // Without a stored token, login opens with request code 1001, answered in onActivityResult;
        // otherwise routing starts at once.
        if (!PreferenceStore.Companion.isLoggedIn(this)) {
            ActivityNavigator.Companion.openSmsLogin(this, 1001);
        } else {
            startNavigation();
        }
    }
}
