/*
 * Full-screen dialog offering options for one JobModel. The caller supplies the job and a
 * JobOptionListener through the setters before showing it. onViewCreated then makes the window
 * full-screen and bindClickListeners attaches hide, share, close and container handlers. The hide
 * and share handlers report the job to the listener and dismiss; close and container taps only
 * dismiss. Views come from an id cache that onDestroyView clears, and unlike AddressDetailDialog
 * this class extends the framework android.app.DialogFragment.
 */
package com.elnodex.pingovc.customview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.JobModel;

import java.util.HashMap;

import jobz.mainactivity.R;

public final class JobMoreOptionDialog extends DialogFragment {
    /**
     * Public as well as settable; the hide and share handlers call it without a null check, so it
     * must be set before those options are tapped.
     */
    public JobOptionListener listener;
    /**
     * Handed to the listener as it is, so it is null if setJob was never called.
     */
    public JobModel job;
    // Views looked up by id, filled on first access
    private HashMap viewCache;

    /**
     * Returns null and caches nothing while the fragment has no view; a found view is kept until
     * clearViewCache.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void setListener(JobOptionListener listener) {
        this.listener = listener;
    }

    public final void setJob(JobModel job) {
        this.job = job;
    }

    public final JobModel getJob() {
        return job;
    }

    public final JobOptionListener getListener() {
        return listener;
    }

    /**
     * Only works once the view exists, since the lookups return null before that; onViewCreated
     * calls it.
     */
    public final void bindClickListeners() {
        ((PingoTextView) findCachedView(ViewIds.tvHideJob)).setOnClickListener(new HideJobClickListener(this));
        ((PingoTextView) findCachedView(ViewIds.tvShareNow)).setOnClickListener(new ShareJobClickListener(this));
        ((ImageView) findCachedView(ViewIds.imvClose)).setOnClickListener(new JobOptionCloseListener(this));
        ((FrameLayout) findCachedView(ViewIds.layoutContainer)).setOnClickListener(new DialogDismissClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (inflater != null) {
            view = inflater.inflate(R.layout.dialog_job_more_option, container, false);
        } else {
            view = null;
        }
        // Allows the shown dialog to be cancelled by the user.
        setCancelable(true);
        // A null inflater leaves view null and ends in a NullPointerException rather than a null
        // return.
        if (view == null) {
            throw new NullPointerException();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is dereferenced directly, so this expects the fragment to be showing as a
        // dialog.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindClickListeners();
    }

    /**
     * Host callbacks for the two options; each handler calls one of them and then dismisses the
     * dialog.
     */
    public interface JobOptionListener {
        void onShareJob(JobModel job);

        void onHideJob(JobModel job);
    }
}
