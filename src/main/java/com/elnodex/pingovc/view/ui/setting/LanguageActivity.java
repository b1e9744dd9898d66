/*
 * Screen where the user picks the app language from a fixed list of Vietnamese and English.
 * initViews builds the list, sets this activity as the adapter's listener and preselects the
 * stored language. Taps come back through onLanguageSelected to mark the choice. The save button's
 * listener reads the choice through getLanguageAdapter and calls reloadLanguages, which starts a
 * geo load whose observer ends in openSplashScreen.
 */
package com.elnodex.pingovc.view.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.LanguageAdapter;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.LanguageModel;
import com.elnodex.pingovc.view.ui.BaseActivity;
import com.elnodex.pingovc.view.ui.SplashScreenActivity;
import com.elnodex.pingovc.viewmodel.GeoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import jobz.mainactivity.R;

public final class LanguageActivity extends BaseActivity implements LanguageAdapter.LanguageListener {
    /**
     * Lazily created map from view id to view, filled only by findView.
     */
    private HashMap viewCache;
    private final LanguageAdapter adapter = new LanguageAdapter();
    private final GeoViewModel presenter = new GeoViewModel(this);

    /**
     * Looks each id up once and caches the view. A null result is stored but reads as a miss, so
     * that id is looked up again on the next call.
     */
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void onLanguageSelected(LanguageModel languageModel) {
        this.adapter.selectLanguage(languageModel);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_language);
    }

    @Override
    public void onViewsReady() {
        ((ImageView) findView(ViewIds.imvBack)).setOnClickListener(new BackClickListener(this));
        ((PingoTextView) findView(ViewIds.tvRight)).setOnClickListener(new SaveLanguageClickListener(this));
    }

    public final LanguageAdapter getLanguageAdapter() {
        return this.adapter;
    }

    public final void openSplashScreen() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // NEW_TASK | CLEAR_TOP | CLEAR_TASK
        intent.setFlags(335577088);
        startActivity(intent);
    }

    public final void reloadLanguages() {
        showLoadingDialog();
        // The loading dialog shown above is dismissed by LanguageGeoObserver on both success and
        // error.
        this.presenter.loadGeo(new LanguageGeoObserver(this));
    }

    @Override
    public void initViews() {
        PingoTextView pingoTextView = (PingoTextView) findView(ViewIds.tvTitle);
        pingoTextView.setText(getString(R.string.language));
        RecyclerView recyclerView = (RecyclerView) findView(ViewIds.rvLanguage);
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ArrayList<LanguageModel> arrayList = new ArrayList<>();
        String string = getString(R.string.vietnamese);
        // The codes "vi" and "en" are what gets saved and matched against the stored app language.
        arrayList.add(new LanguageModel(R.drawable.ic_vietnam, string, "vi"));
        String string2 = getString(R.string.english);
        arrayList.add(new LanguageModel(R.drawable.ic_english, string2, "en"));
        // The listener is set before the data, so taps on freshly bound rows already reach this
        // activity.
        this.adapter.setListener(this);
        this.adapter.setLanguages(arrayList);
        RecyclerView languageList = (RecyclerView) findView(ViewIds.rvLanguage);
        languageList.setAdapter(this.adapter);
        // The loop stops at the first code equal to the stored one; if none matches, nothing is
        // preselected.
        String appLanguage = PreferenceStore.Companion.getAppLanguage(this);
        for (LanguageModel languageModel : arrayList) {
            if (Objects.equals(languageModel.getCode(), appLanguage)) {
                this.adapter.selectLanguage(languageModel);
                return;
            }
        }
    }
}
