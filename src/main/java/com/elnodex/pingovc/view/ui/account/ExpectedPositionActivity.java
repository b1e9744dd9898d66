/*
 * Screen for choosing the positions a user wants. initViews fills the adapter with the stored
 * profile's selections, then requests both a fresh profile and the list of available positions;
 * their observers push the results back into the adapter. Row callbacks (add, change, remove) edit
 * the adapter, and the save tap rejects duplicates before submitPositions sends the selection.
 * Both profile calls need a non-blank token from PreferenceStore; the position list only needs the
 * language.
 */
package com.elnodex.pingovc.view.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.DesirePositionModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.adapter.ExpectedPositionAdapter;
import com.elnodex.pingovc.view.ui.BaseActivity;
import com.elnodex.pingovc.viewmodel.DesirePositionRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import jobz.mainactivity.R;
import kotlin.text.StringsKt;

public final class ExpectedPositionActivity extends BaseActivity implements ExpectedPositionAdapter.ExpectedPositionListener {
    /**
     * Lazily created map from view id to looked-up view, filled by findCachedView.
     */
    private HashMap _$_findViewCache;
    private DesirePositionRepository presenter = new DesirePositionRepository(this);
    /**
     * Holds both the available positions and the selected ones. The observers and click listeners
     * reach it through getPositionAdapter.
     */
    private ExpectedPositionAdapter positionAdapter = new ExpectedPositionAdapter();

    /**
     * Shows a loading dialog that ExpectedPositionsObserver dismisses on both success and error.
     */
    private final void loadDesirePositions() {
        this.showLoadingDialog();
        this.presenter.fetchDesirePositions(PreferenceStore.Companion.getSupportedLanguage(this), new ExpectedPositionsObserver(this));
    }

    /**
     * Shows no loading dialog, and ExpectedProfileObserver never dismisses one, so this request
     * runs quietly alongside loadDesirePositions.
     */
    private final void fetchProfile() {
        String accessToken = PreferenceStore.Companion.getToken(this);
        // A null or whitespace-only token shows the login confirmation dialog instead of making
        // any request.
        if (accessToken == null || StringsKt.isBlank(accessToken)) {
            this.showConfirmLoginDialog();
            return;
        }
        this.presenter.fetchProfile(accessToken, new ExpectedProfileObserver(this));
    }

    private final void submitPositions(ArrayList<DesirePositionModel> desirePositions) {
        String accessToken = PreferenceStore.Companion.getToken(this);
        if (accessToken == null || StringsKt.isBlank(accessToken)) {
            this.showConfirmLoginDialog();
            return;
        }
        // An empty selection is rejected locally with an error dialog, before any loading dialog
        // or request.
        if (desirePositions.isEmpty()) {
            String string = this.getString(R.string.msg_select_desire_position);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.msg_select_desire_position)");
            this.showErrorDialog(string);
            return;
        }
        // PositionUpdateObserver dismisses this dialog on both outcomes.
        this.showLoadingDialog();
        this.presenter.updateDesirePositions(accessToken, desirePositions, new PositionUpdateObserver(this));
    }

    /**
     * Looks a view up once with findViewById and caches it. A null result is stored too, but get
     * then returns null for it, so that lookup is repeated on the next call.
     */
    public View findCachedView(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(n);
        if (view == null) {
            view = this.findViewById(n);
            this._$_findViewCache.put(n, view);
        }
        return view;
    }

    @Override
    public void onAddMore() {
        // Duplicates are checked first, so no row is added while two rows hold the same position.
        if (this.positionAdapter.hasDuplicates()) {
            String string = this.getString(R.string.msg_duplicate_positions);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.msg_duplicate_positions)");
            this.showErrorDialog(string);
        } else if (!this.positionAdapter.addNextAvailablePosition()) {
            String string = this.getString(R.string.msg_selected_all_positions);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.msg_selected_all_positions)");
            this.showErrorDialog(string);
        }
    }

    @Override
    public void onSelectionChanged(int n, DesirePositionModel newDesirePosition) {
        Intrinsics.checkParameterIsNotNull(newDesirePosition, "newDesirePosition");
        this.positionAdapter.replaceSelectedPosition(n, newDesirePosition);
    }

    @Override
    public void onRemove(DesirePositionModel desirePosition) {
        Intrinsics.checkParameterIsNotNull(desirePosition, "desirePosition");
        this.positionAdapter.removeSelectedPosition(desirePosition);
    }

    @Override
    public void setContentLayout() {
        this.setContentView(R.layout.activity_expected_position);
    }

    @Override
    public void onViewsReady() {
        ((ImageView)this.findCachedView(ViewIds.imvBack)).setOnClickListener(new ExpectedBackClickListener(this));
        ((PingoTextView)this.findCachedView(ViewIds.tvRight)).setOnClickListener(new ExpectedSaveClickListener(this));
    }

    @Override
    public void initViews() {
        TextView textView = (PingoTextView)this.findCachedView(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
        textView.setText(this.getString(R.string.expected_position));
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.rvPosition);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPosition");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.positionAdapter.setListener(this);
        // Stored selections show at once, before fetchProfile's network result replaces them.
        if (PreferenceStore.Companion.getProfile() != null) {
            ExpectedPositionAdapter expectedPositionAdapter = this.positionAdapter;
            ProfileModel profileModel = PreferenceStore.Companion.getProfile();
            if (profileModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            expectedPositionAdapter.setSelectedDesirePositions(profileModel.getDesirePositions());
        }
        recyclerView = (RecyclerView)this.findCachedView(ViewIds.rvPosition);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvPosition");
        recyclerView.setAdapter(this.positionAdapter);
        // Both requests start together. They feed different adapter setters, selected versus
        // available positions, so either may answer first.
        this.fetchProfile();
        this.loadDesirePositions();
    }

    /**
     * Accessor used by the observers and ExpectedSaveClickListener, which live outside this class.
     */
    public final ExpectedPositionAdapter getPositionAdapter() {
        return this.positionAdapter;
    }

    /**
     * Static bridge that lets ExpectedSaveClickListener reach the private submitPositions. The raw
     * ArrayList is passed through unchecked.
     */
    public static final void savePositions(ExpectedPositionActivity expectedPositionActivity, ArrayList arrayList) {
        expectedPositionActivity.submitPositions(arrayList);
    }
}
