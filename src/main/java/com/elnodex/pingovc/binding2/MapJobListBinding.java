/*
 * Binds a map job-list layout to a single JobModel. The constructor maps the inflated view tree
 * into an indexed array, passes the id-bearing views to MapJobListBindingBase and keeps the root
 * and title views itself. setJob, or setVariable with id 17, stores the model, marks a dirty bit
 * and requests a rebind. executeBindings later copies the job's title into the title view.
 * mDirtyFlags is guarded by the object's lock and tells executeBindings and hasPendingBindings
 * whether work remains.
 */
package com.elnodex.pingovc.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.JobModel;

import jobz.mainactivity.R;

public class MapJobListBinding extends MapJobListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final TextView titleText;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 0 and 1 hold the root and
        // the title view, which have no entry here, so ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMyLocation, 2);
        sViewsWithIds.put(R.id.btnChatStatus, 3);
        sViewsWithIds.put(R.id.tvHint, 4);
        sViewsWithIds.put(R.id.layoutJobListContainer, 5);
        sViewsWithIds.put(R.id.layoutJobListTitle, 6);
        sViewsWithIds.put(R.id.imvThreeDots, 7);
        sViewsWithIds.put(R.id.tvCenterJobList, 8);
        sViewsWithIds.put(R.id.tvBottomJobList, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.rvMapJob, 11);
        sViewsWithIds.put(R.id.tvNoData, 12);
        sViewsWithIds.put(R.id.imvListAction, 13);
    }

    public MapJobListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root, the title view and the twelve ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MapJobListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageButton) bindings[2]
                , (View) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[11]
                , (PingoTextView) bindings[9]
                , (PingoTextView) bindings[8]
                , (PingoTextView) bindings[4]
                , (PingoTextView) bindings[12]
        );
        // Slots 0 and 1 are kept in this class rather than the base, and their tags are cleared
        // once they sit in the bindings array.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x2 bit and asks for a rebind, so the title is written once even
        // if setJob is never called.
        invalidateAll();
    }

    /**
     * Bit 0x1 records a new job, and notifyPropertyChanged uses 17, the same variable id that
     * setVariable routes here.
     */
    public void setJob(JobModel job) {
        this.jobModel = job;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setJob((JobModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobTitle = null;
        JobModel job = this.jobModel;

        // Mask 0x3 covers both the setJob bit and the invalidateAll bit. Example: after
        // construction the flags are 0x2, setJob makes them 0x3, and this pass reads 0x3 and
        // resets them to 0; a null job leaves jobTitle null, which clears the title text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (job != null) {
                jobTitle = job.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, jobTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; both fall inside
            // the 0x3 mask, so the title still updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
