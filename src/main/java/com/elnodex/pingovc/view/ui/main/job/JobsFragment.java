/*
 * Drives the jobs screen: it swaps a map child fragment and a list child fragment into one
 * container, keeps the filter state (category, district, job type, search text, location) and
 * turns it into JSON query strings for paged job requests through JobsViewModel. Spinner, search
 * and broadcast listeners write that state through the static accessors at the end of the class
 * and then ask for a reload. Asynchronous results come back to callback objects that are given
 * this fragment. initViews hands the jobListViewModel created in onViewCreated to both child
 * fragments, so that model must exist first. Login, logout and district-change broadcasts each
 * trigger a reload from page 1.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.adapter.CategorySpinnerAdapter;
import com.elnodex.pingovc.adapter.DistrictSpinnerAdapter;
import com.elnodex.pingovc.adapter.FormJobSpinnerAdapter;
import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.customview.JobMoreOptionDialog;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.model.DistrictModel;
import com.elnodex.pingovc.model.FormJobModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.ProvinceModel;
import com.elnodex.pingovc.util.AppUtils;
import com.elnodex.pingovc.view.ui.BaseFragment;
import com.elnodex.pingovc.viewmodel.JobsViewModel;
import com.elnodex.pingovc.viewmodel.CvApplyRepository;

import java.util.HashMap;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Jobs screen that shows the jobs either on a map or in a filterable list.
 */
public final class JobsFragment
        extends BaseFragment
        implements JobMoreOptionDialog.JobOptionListener, JobListFragment.Listener {

    /**
     * Both child fragments are created once in initViews and reused, so each swap in setMapVisible
     * shows the same instance again.
     */
    private JobMapFragment mapFragment;
    private JobListFragment listFragment;

    private JobsViewModel jobListViewModel;
    private CvApplyRepository cvViewModel;

    private LatLng currentLocation;
    /**
     * This is the location sent in the last map query. buildWhereClause sets it, and
     * updateLocation measures movement against it.
     */
    private LatLng lastLocation;

    private CategoryModel categoryFilter;
    private DistrictModel districtFilter;
    private FormJobModel formJobFilter;

    /**
     * Read by buildWhereClause when it builds the title filter; an empty value sends an empty
     * title condition.
     */
    private String searchKeyword = "";
    /**
     * True from the moment fetchJobs sends a request until a callback clears it through
     * setJobsLoading. While it is true, onLoadMoreRequested does not start another page.
     */
    private boolean jobsLoading;
    /**
     * Set from outside through setPendingReload. onLoadMoreRequested fetches the next page only
     * while this is true.
     */
    private boolean pendingReload;
    /**
     * This is the list page that the next non-reset fetch requests. It is set back to 1 by
     * onRefreshRequested and resetAll, and callbacks can change it through setPageNumber.
     */
    private int pageNumber = 1;

    /**
     * Maps view ids to views found under getView(), so repeated lookups skip findViewById. It is
     * cleared in onDestroyView.
     */
    private HashMap viewCache;

    private final DistrictSpinnerAdapter districtAdapter = new DistrictSpinnerAdapter();
    private final CategorySpinnerAdapter categoryAdapter = new CategorySpinnerAdapter();
    private final FormJobSpinnerAdapter jobTypeAdapter = new FormJobSpinnerAdapter();

    /**
     * The handler and runnable form a debounce for postRefresh: each call cancels the pending run
     * and schedules a new one.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new SearchTextRunnable(this);

    /**
     * Receives the local login, logout and district-refresh broadcasts and forwards them to
     * handleIntent.
     */
    private BroadcastReceiver actionReceiver = new JobRefreshReceiver(this);

    private boolean isMapVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job, container, false);
    }

    /**
     * Clears the view model and drops the broadcast registration so no action reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        jobListViewModel.clear();
        unregisterReceiver();
    }

    /**
     * Empties the view cache so views from the destroyed hierarchy are not handed out when a new
     * view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    /**
     * Each new view gets fresh JobsViewModel and CvApplyRepository instances, and any earlier
     * model is cleared first. The receiver is unregistered before it is registered so it is never
     * held twice.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (jobListViewModel != null) {
            jobListViewModel.clear();
        }
        jobListViewModel = new JobsViewModel(view.getContext());
        cvViewModel = new CvApplyRepository(view.getContext());
        unregisterReceiver();
        registerReceiver();
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view. A missing id is cached as null, so it is looked
     * up again on every call.
     */
    public View findCachedViewById(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View container = this.getView();
            if (container == null) {
                return null;
            }

            view =  container.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    /**
     * Shows the status marker under whichever of the three filter spinners was passed in and hides
     * the other two. For example, passing the district spinner makes viewLocationStatus visible
     * and hides viewJobStatus and viewJobTypeStatus.
     */
    public final void updateFilterVisibility(Spinner spinner) {
        Intrinsics.checkParameterIsNotNull(spinner, "spinner");
        View statusView = this.findCachedViewById(ViewIds.viewJobStatus);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "viewJobStatus");
        statusView.setVisibility(Intrinsics.areEqual(spinner, (Spinner) this.findCachedViewById(ViewIds.snCategory)) ? View.VISIBLE : View.GONE);
        statusView = findCachedViewById(ViewIds.viewLocationStatus);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "viewLocationStatus");
        statusView.setVisibility(Intrinsics.areEqual(spinner, (Spinner) this.findCachedViewById(ViewIds.snDistrict)) ? View.VISIBLE : View.GONE);
        statusView = findCachedViewById(ViewIds.viewJobTypeStatus);
        Intrinsics.checkExpressionValueIsNotNull(statusView, "viewJobTypeStatus");
        statusView.setVisibility(Intrinsics.areEqual(spinner, (Spinner) this.findCachedViewById(ViewIds.snJobType)) ? View.VISIBLE : View.GONE);
    }

    /**
     * The first location, when no map query has been sent yet, always triggers a map fetch. After
     * that, a map fetch happens only when the new point is far enough from lastLocation.
     * lastLocation itself changes only when buildWhereClause builds a map query.
     */
    public final void updateLocation(LatLng latLng) {
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        this.currentLocation = latLng;
        LatLng currenLocation = this.lastLocation;
        if (currenLocation != null) {

            LatLng currentLocation = this.currentLocation;
            if (currentLocation == null) {
                Intrinsics.throwNpe();
            }

            LatLng lastLocation = this.lastLocation;
            if (lastLocation == null) {
                Intrinsics.throwNpe();
            }

            // Reload the map jobs only after moving at least 250 from the last queried location
            if (!(AppUtils.Companion.distanceBetween(currentLocation, lastLocation) >= 250)) {
                return;
            }
        }

        // Passing true selects the map query and page 1.
        this.fetchJobs(true);
    }

    /**
     * Nothing happens for a job with an empty share URL. Otherwise the system share chooser opens.
     * When the user is logged in, the share is also reported to the server with a callback that
     * ignores the result, and a local broadcast asks for the user statistics to be refreshed.
     */
    @Override
    public void onShareJob(JobModel job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        boolean isShareable = job.getShareURL().length() > 0;
        if (isShareable) {
            shareText(job.getShareURL());
            if (PreferenceStore.Companion.isLoggedIn(requireActivity())) {
                jobListViewModel.shareJob(job.getAlias(),
                        PreferenceStore.Companion.getToken(requireActivity()),
                        new EmptyCallback());

                if (getContext() != null) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(new Intent("REFRESH_USER_STATISTICS_ACTION"));
                }
            }

        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it shows the loading state and sends
     * the hide request; MarkJobCallback receives the job id so the result can be matched to that
     * job.
     */
    public final void hideJob(String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        if (this.getActivity() == null) {
            return;
        }

        this.showLoading();
        String authToken = PreferenceStore.Companion.getToken(requireActivity());
        jobListViewModel.hideJob(jobId, authToken, new MarkJobCallback(this, jobId));
    }

    /**
     * The map view hides the filter bar and the list view shows it, because only the list query
     * uses the district, category and job-type spinners. The chosen child fragment replaces
     * whatever is in viewContainer.
     */
    public final void setMapVisible(boolean visible) {
        this.isMapVisible = visible;
        if (visible) {
            FrameLayout layoutFilterJob = (FrameLayout) this.findCachedViewById(ViewIds.layoutFilterJob);
            Intrinsics.checkExpressionValueIsNotNull(layoutFilterJob, "layoutFilterJob");
            layoutFilterJob.setVisibility(View.GONE);
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.viewContainer, mapFragment);
            transaction.commit();
        } else {
            FrameLayout layoutFilterJob = (FrameLayout) this.findCachedViewById(ViewIds.layoutFilterJob);
            Intrinsics.checkExpressionValueIsNotNull(layoutFilterJob, "layoutFilterJob");
            layoutFilterJob.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.viewContainer, listFragment);
            transaction.commit();
        }

    }

    /**
     * Called by the list fragment when it reaches the end. If a request is running or no further
     * load is pending, the load-more footer is hidden instead of sending a duplicate request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (jobsLoading || !pendingReload) {
            listFragment.hideLoadMore();
        } else {
            fetchJobs(false);
        }
    }

    /**
     * Opens the detail screen first. If the user is logged in and the job is unread, it marks the
     * job read and refreshes that same position in both the map adapter and the list adapter, so
     * both show the new state.
     */
    public final void openJobDetails(JobModel job, int position) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        ActivityNavigator.Companion.openJobDetails(requireContext(), job.getAlias(), "");
        String authToken = PreferenceStore.Companion.getToken(requireActivity());
        boolean isLoggedIn = authToken.length() > 0;
        if (isLoggedIn && !job.isRead()) {
            job.markReadJob();
            mapFragment.getJobAdapter().notifyItemChanged(position);
            listFragment.getAdapter().notifyItemChanged(position);
        }
    }

    public final void setPendingReload(boolean b) {
        pendingReload = b;
    }

    /**
     * Pull-to-refresh clears both flags and sets the page to 1 before fetching. Passing false
     * builds the list query, which then uses page 1.
     */
    @Override
    public void onRefreshRequested() {
        pendingReload = false;
        jobsLoading = false;
        pageNumber = 1;
        fetchJobs(false);
    }

    /**
     * Hiding a job needs a session: with no stored token the login prompt appears, otherwise a
     * confirmation dialog for that job id.
     */
    @Override
    public void onHideJob(JobModel job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        boolean isEmptyToken = PreferenceStore.Companion.getToken(requireActivity()).length() == 0;
        if (isEmptyToken) {
            promptLogin();
        } else {
            confirmHideJob(job.getId());
        }
    }

    /**
     * Wires the three filter spinners, the menu button and the search field to listener objects
     * that receive this fragment. They update the filter fields through the static setters below.
     */
    @Override
    public void initData() {
        Spinner spinner = (Spinner) findCachedViewById(ViewIds.snJobType);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snJobType");
        spinner.setOnItemSelectedListener(new JobTypeSelectedListener(this));
        spinner = (Spinner) this.findCachedViewById(ViewIds.snCategory);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snCategory");
        spinner.setOnItemSelectedListener(new CategorySelectedListener(this));
        spinner = (Spinner) this.findCachedViewById(ViewIds.snDistrict);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snDistrict");
        spinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
        ((ImageView) this.findCachedViewById(ViewIds.imvLeftMenu)).setOnClickListener(new OpenMainMenuClickListener(this));
        ((PingoEditText) this.findCachedViewById(ViewIds.edtSearch)).addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * The child fragments must exist before setMapVisible(false) replaces the container with the
     * list, which is shown first. Spinner adapters are set next, and both children get
     * jobListViewModel. When no province is stored, districts are requested with an empty province
     * code. The remaining loads start only the requests shown below, each with its own callback.
     */
    @Override
    public void initViews() {
        mapFragment = new JobMapFragment();
        listFragment = new JobListFragment();
        listFragment.setListener(this);

        setMapVisible(false);


        Spinner spinner = (Spinner) findCachedViewById(ViewIds.snDistrict);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snDistrict");
        spinner.setAdapter(districtAdapter);
        setupCategorySpinner();
        spinner = (Spinner) findCachedViewById(ViewIds.snJobType);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snJobType");
        spinner.setAdapter(jobTypeAdapter);

        mapFragment.setJobListVM(jobListViewModel);
        mapFragment.setupMap();



        listFragment.setJobListVM(jobListViewModel);
        listFragment.updateEmptyState();

        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        ProvinceModel userProvince = PreferenceStore.Companion.getUserProvince(context);
        String code = userProvince != null ? userProvince.getCode() : null;
        if (code == null) {
            code = "";
        }

        loadDistricts(code);
        loadForms();
        loadConfig();

        loadCv();
    }

    public final void refreshMap() {
        mapFragment.refreshMarkers();
    }

    /**
     * Only runs for a logged-in user. A complete CV, or a loaded config whose invisible flag is
     * false, goes straight to fetchSavedJobs. Otherwise the loading state is shown and the CV
     * details are requested, and CvDetailsCallback receives this fragment.
     */
    public final void checkCvStatus() {
        String authToken = PreferenceStore.Companion.getToken(requireActivity());
        if (authToken.length() > 0) {
            if (cvViewModel.isCvComplete()) {
                fetchSavedJobs();
            } else {
                if (jobListViewModel.getConfig() != null && !jobListViewModel.getConfig().getInvisible()) {
                    fetchSavedJobs();
                    return;
                }

                showLoading();
                cvViewModel.loadCvDetails(authToken, new CvDetailsCallback(this));
            }
        }
    }

    public final boolean isPendingReload() {
        return this.pendingReload;
    }

    public final LatLng getCurrentLocation() {
        return this.currentLocation;
    }

    public final boolean isMapVisible() {
        return this.isMapVisible;
    }

    public final void refreshList() {
        listFragment.scrollToTop();
    }

    /**
     * Skips detached fragments and asks for login when there is no token. With a token it shows
     * loading and calls updateConfigs, and ConfigRefreshCallback receives this fragment.
     */
    public final void fetchSavedJobs() {
        if (getActivity() == null) {
            return;
        }

        String authToken = PreferenceStore.Companion.getToken(requireActivity());
        if (authToken.length() == 0) {
            promptLogin();
        } else {
            showLoading();
            jobListViewModel.updateConfigs(authToken, new ConfigRefreshCallback(this));
        }
    }

    private final void loadDistricts(String provinceCode) {
        jobListViewModel.loadDistricts(PreferenceStore.Companion.getSupportedLanguage(requireContext()),
                provinceCode, new DistrictCallback(this));
    }

    /**
     * Builds the JSON filter of the job query. The map query filters by the current location,
     * the list query by district or province and is ordered by creation date.
     */
    private final String buildWhereClause(boolean map) {
        // Only the list query fills provinceId or districtId. A chosen district other than the
        // all-districts entry wins; otherwise the stored province is used; with neither, both stay
        // empty. The map query always sends both empty.
        String districtId = "";
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        ProvinceModel userProvince = PreferenceStore.Companion.getUserProvince(context);
        String provinceId = districtId;
        if (!map) {
            if (districtFilter != null && !Intrinsics.areEqual(districtFilter.getCode(), "ALL_DISTRICT_CODE")) {
                districtId = districtFilter.getId();
            } else if (userProvince != null) {
                provinceId = userProvince.getId();
            }
        }

        // A null job-type filter or the all-job-types entry leaves formJobId empty.
        String jobType = "";
        if (formJobFilter != null) {
            if (!formJobFilter.getCode().equals("ALL_FORM_JOB_CODE")) {
                jobType = formJobFilter.getId();
            }
        }

        // The map query gets a near condition only once a location is known. For example, a
        // location of 10.5, 106.7 gives {"near": "10.5,106.7"}. Building it also stores that point
        // as lastLocation.
        String location = "\"\"";
        if (map) {
            if (currentLocation != null) {
                lastLocation = currentLocation;
                String near = (new StringBuilder()).append(currentLocation.latitude).append(',').append(currentLocation.longitude).toString();
                location = "{\"near\": \"" + near + "\"}";
            }
        }

        // Backslashes and quotes in the search text are escaped so it stays inside its JSON string
        String keyword = searchKeyword.replace("\\", "\\\\").replace("\"", "\\\"");
        String what = "\"provinceId\": \"%s\",\"districtId\": \"%s\",\"formJobId\": \"%s\",\"title\": %s,\"location\": %s";
        // A non-empty keyword becomes a case-insensitive like condition, for example {"like":
        // "java", "options":"i"}; an empty keyword sends "".
        Object[] args = new Object[]{provinceId, districtId, jobType,
                searchKeyword.length() > 0 ? "{\"like\": \""
                        + keyword + "\", \"options\":\"i\"}" : "\"\"", location};

        // Example list query with district id d1 and no other filters: {"where" : {"provinceId":
        // "","districtId": "d1","formJobId": "","title": "","location": ""}, "order": "createdAt
        // DESC"}. The map query has no order part.
        String where = String.format(what, args);
        if (!map) {
            return !StringsKt.isBlank(where) ? "{\"where\" : {" + where + "}, \"order\": \"createdAt DESC\"}" : "{\"order\": \"createdAt DESC\"}";
        } else {
            return "{\"where\" : {" + where + "}}";
        }
    }

    /**
     * The reset flag selects both the query kind and the page: true sends the map query for page
     * 1, false sends the list query for the stored pageNumber. The stored pageNumber is not
     * changed here.
     */
    private final void fetchJobs(final boolean reset) {
        String where = buildWhereClause(reset);
        String filterCode = this.categoryFilter == null ? null : this.categoryFilter.getCode();
        if (filterCode == null) {
            filterCode = "";
        }

        String authToken = PreferenceStore.Companion.getToken(requireActivity());


        // The all-categories entry and a missing category both send an empty category, which is
        // how the query is sent without a category filter.
        String category = Intrinsics.areEqual(filterCode, "ALL_CATEGORY_CODE") ? "" : filterCode;

        int pageNumber = reset ? 1 : this.pageNumber;
        // This is set before the request is sent. The callback is expected to clear it through
        // setJobsLoading, because onLoadMoreRequested will not load more while it is true.
        jobsLoading = true;
        // JobListCallback receives the same reset flag, so the result can be matched to the map or
        // to the list.
        jobListViewModel.loadJobs(pageNumber, where, category, authToken, new JobListCallback(this, reset));
    }

    /**
     * Only logged-in users trigger the config request; with an empty token nothing is sent.
     */
    private final void loadCv() {
        String token = PreferenceStore.Companion.getToken(requireActivity());
        if (token.length() > 0) {
            jobListViewModel.loadConfigs(token, new ConfigCallback(this));
        }
    }

    private final void loadConfig() {
        jobListViewModel.loadFormJobs(PreferenceStore.Companion.getSupportedLanguage(requireContext()),
                new FormJobCallback(this));
    }

    private final void loadForms() {
        jobListViewModel.loadJobCategories(PreferenceStore.Companion.getSupportedLanguage(requireContext()),
                new CategoryCallback(this));
    }

    /**
     * Sends two requests, both from page 1: the map query, then the list query, which reads the
     * pageNumber just set to 1.
     */
    private final void resetAll() {
        this.pageNumber = 1;
        this.fetchJobs(true);
        this.fetchJobs(false);
    }

    /**
     * Login reloads the config, then reloads the map and list jobs with the new token.
     */
    private void onLogin() {
        loadCv();
        resetAll();
    }

    /**
     * Skipped when the fragment is detached, because LocalBroadcastManager needs a context.
     */
    private final void registerReceiver() {
        if (getActivity() == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("LOGOUT_ACTION");
        filter.addAction("LOGIN_ACTION");
        filter.addAction("REFRESH_DISTRICTS_ACTION");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(actionReceiver, filter);
    }

    private void handleIntent(Intent intent) {
        // A null intent or action becomes an empty string, which matches no branch, so it is
        // ignored.
        String action = intent != null && intent.getAction() != null  ? intent.getAction() : "";

        if (Intrinsics.areEqual("LOGIN_ACTION", action)) {
            onLogin();
        } else if (Intrinsics.areEqual("LOGOUT_ACTION", action)) {
            // On logout the jobs are reloaded without a token, the stored config is cleared, and
            // the map fragment updates its chat state.
            resetAll();
            jobListViewModel.setConfig(null);
            mapFragment.updateChatStatus();
        } else if (Intrinsics.areEqual("REFRESH_DISTRICTS_ACTION", action)) {
            // The old district filter is cleared first, so the reload falls back to the new
            // province until a district is chosen again.
            districtFilter = null;
            ProvinceModel userProvince = PreferenceStore.Companion.getUserProvince(requireContext());
            String code = userProvince != null ? userProvince.getCode() : null;
            if (code == null) {
                code = "";
            }

            loadDistricts(code);

            resetAll();
        }

    }

    /**
     * Debounces refresh requests. For example, three calls within 500 ms leave only the last one
     * scheduled, and it runs 500 ms after that call.
     */
    private final void postRefresh() {
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable,  500L);
    }

    private final void setupCategorySpinner() {
        Spinner spinner = (Spinner)findCachedViewById(ViewIds.snCategory);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "snCategory");
        spinner.setAdapter(categoryAdapter);
    }

    /**
     * ConfirmDialog reads its text from the MESSAGE_KEY argument. The JobListActionListener given
     * to it decides what happens when the user answers.
     */
    private final void promptLogin() {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE_KEY", getString(R.string.msg_confirm_login));
        dialog.setArguments(arguments);
        dialog.setListener(new JobListActionListener(this));
        dialog.show(this.getChildFragmentManager(), "");
    }

    /**
     * Same dialog pattern as promptLogin, with the update-CV message and a
     * LocationPermissionListener bound to this fragment.
     */
    private final void promptUpdate() {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE_KEY", getString(R.string.update_cv_now));
        dialog.setArguments(arguments);
        dialog.setListener(new LocationPermissionListener(this));
        dialog.show(this.getChildFragmentManager(), "");
    }

    /**
     * Skipped when detached. onViewCreated calls it before registering, so a second registration
     * is never added.
     */
    private final void unregisterReceiver() {
        if (getActivity() == null) {
            return;
        }

        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(actionReceiver);
    }

    /**
     * Builds a plain-text SEND intent and lets the user choose the app through the system chooser.
     */
    private final void shareText(String text) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        this.startActivity(Intent.createChooser(intent, this.getString(R.string.choose_one)));
    }

    /**
     * Uses the same ConfirmDialog pattern. MarkJobDialogListener holds the job id so the answer
     * can act on that job.
     */
    private final void confirmHideJob(final String jobId) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE_KEY", getString(R.string.msg_confirm_hide_job));
        dialog.setArguments(arguments);
        dialog.setListener(new MarkJobDialogListener(this, jobId));
        dialog.show(this.getChildFragmentManager(), "");
    }

    /**
     * The options dialog reports its choices back through onShareJob and onHideJob on this
     * fragment. Unlike the confirm dialogs, it is shown with the host activity's fragment manager,
     * so it needs the fragment to be attached.
     */
    public final void showJobActions(JobModel job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        JobMoreOptionDialog dialog = new JobMoreOptionDialog();
        dialog.setJob(job);
        dialog.setListener(this);
        dialog.show(getActivity().getFragmentManager(), "");


    }


    /**
     * These static accessors let the listener and callback objects created above read and write
     * this fragment's private state and call its private methods.
     */
    public static final DistrictSpinnerAdapter getDistrictAdapter(JobsFragment arg1) {
        return arg1.districtAdapter;
    }


    public static final CategorySpinnerAdapter getCategoryAdapter(JobsFragment arg1) {
        return arg1.categoryAdapter;
    }

    public static final FormJobSpinnerAdapter getJobTypeAdapter(JobsFragment arg1) {
        return arg1.jobTypeAdapter;
    }

    public static final JobListFragment getListFragment(JobsFragment arg1) {
        return arg1.listFragment;
    }

    public static final JobMapFragment getMapFragment(JobsFragment arg1) {
        return arg1.mapFragment;
    }

    public static final int getPageNumber(JobsFragment arg1) {
        return arg1.pageNumber;
    }

    public static final void setPageNumber(JobsFragment arg1, int value) {
        arg1.pageNumber = value;
    }

    /**
     * Callbacks use this to clear jobsLoading after a job request ends, which lets
     * onLoadMoreRequested load again.
     */
    public static final void setJobsLoading(JobsFragment arg1, boolean value) {
        arg1.jobsLoading = value;
    }

    public static final JobsViewModel getJobListViewModel(JobsFragment arg1) {
        return arg1.jobListViewModel;
    }

    public static final CvApplyRepository getCvViewModel(JobsFragment arg1) {
        return arg1.cvViewModel;
    }

    /**
     * Setting a filter here does not reload anything on its own; the caller must request a fetch
     * or a debounced refresh afterwards.
     */
    public static final void setDistrictFilter(JobsFragment arg1, DistrictModel value) {
        arg1.districtFilter = value;
    }

    public static final void setSearchKeyword(JobsFragment arg1, String value) {
        arg1.searchKeyword = value;
    }

    public static final void setCategoryFilter(JobsFragment arg1, CategoryModel value) {
        arg1.categoryFilter = value;
    }

    public static final void setFormJobFilter(JobsFragment arg1, FormJobModel value) {
        arg1.formJobFilter = value;
    }

    public static final void triggerPostRefresh(JobsFragment arg1) {
        arg1.postRefresh();
    }

    /**
     * Lets listeners start a fetch with the same reset meaning as fetchJobs: true for the map
     * query at page 1, false for the list query at the stored page.
     */
    public static final void requestJobFetch(JobsFragment arg1, boolean value) {
        arg1.fetchJobs(value);
    }

    public static final void handleIntent(JobsFragment arg1, Intent intent) {
        arg1.handleIntent(intent);
    }

    /**
     * Reloads the map jobs and the list jobs from the first page.
     */
    public static final void resetFilters(JobsFragment arg1) {
        arg1.resetAll();
    }

    public static final void promptUpdateCv(JobsFragment arg) {
        arg.promptUpdate();
    }
}
