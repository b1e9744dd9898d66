/*
 * Dialog fragment that only shows the loading layout in a full-screen window with the loading
 * style. The lifecycle order is the usual one: onCreate sets the style, onCreateView inflates the
 * layout, onViewCreated adjusts the window, and onDestroyView empties the view map.
 */
package com.elnodex.pingovc.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;

import jobz.mainactivity.R;

public final class LoadingDialogFragment extends BaseDialogFragment
{
    /**
     * No code here assigns this map, so clearCachedViews only acts if something else fills it.
     */
    private HashMap viewCache;
    
    @Override
    public void clearCachedViews() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar and takes its
        // theme from R.style.LoadingDialog.
        this.setStyle(1, R.style.LoadingDialog);
    }
    
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
    }
    
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }
    
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Assumes the fragment is being shown as a dialog, so that getDialog returns a dialog with
        // a window.
        final Dialog dialog = this.getDialog();
        // full-screen dialog window
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
