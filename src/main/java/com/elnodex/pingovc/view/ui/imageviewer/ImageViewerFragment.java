/*
 * Shows one image in a zoomable PhotoView, either loaded by Glide from a URL or set from a
 * drawable resource id, as chosen by the fragment's arguments. Views come from findViewCached.
 * clearViews empties its map when the view is destroyed, so a recreated view is never served
 * entries from the old hierarchy. initData does nothing.
 */
package com.elnodex.pingovc.view.ui.imageviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import uk.co.senab.photoview.PhotoView;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.view.ui.BaseFragment;

import java.util.HashMap;

import jobz.mainactivity.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewerFragment extends BaseFragment {

    public static final Companion companion = new Companion(null);
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching while the fragment has no view, such as before onCreateView
     * returns. Otherwise it caches the result of searching the fragment's own view tree.
     */
    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(resId);
        this.viewCache.put(Integer.valueOf(resId), findViewById);
        return findViewById;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // A URL argument wins over a logo argument. With neither, or with no arguments at all, the
        // PhotoView is left empty.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (bundle.containsKey("IMAGE_URL_KEY")) {
                Bundle bundle2 = getArguments();
                if (bundle2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String url = bundle2.getString("IMAGE_URL_KEY");
                // Glide loads the image asynchronously and ties the request's lifetime to this
                // fragment.
                Intrinsics.checkExpressionValueIsNotNull(
                        Glide.with(this).load(url).into((PhotoView) findViewCached(ViewIds.photoView)),
                        "Glide.with(this).load(url).into(photoView)");
            } else {
                Bundle bundle3 = getArguments();
                if (bundle3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (bundle3.containsKey("IMAGE_LOGO_KEY")) {
                    Bundle bundle4 = getArguments();
                    if (bundle4 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    int logoResId = bundle4.getInt("IMAGE_LOGO_KEY");
                    ((PhotoView) findViewCached(ViewIds.photoView)).setImageResource(logoResId);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Passing false keeps the inflater from attaching the layout, since the fragment manager
        // adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_image_viewer, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so cached views from the destroyed hierarchy are not reused.
        clearViews();
    }
}
