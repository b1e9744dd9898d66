/*
 * Runs the app's main screen: a four-page tabbed pager, a side drawer with a profile header and
 * menu, and the start-up account, token and update checks. initViews builds the pages, tab views
 * and drawer menu, and onViewsReady attaches the listeners. onCreate then starts the profile,
 * statistics, device-token and pending-dialog work. The results reach the private methods through
 * the companion functions, which also serve the runnables and the local broadcast receiver. Tab
 * indices 0 to 3 are jobs, chat, notifications and companies throughout. The lateinit tab views
 * exist only after initViews.
 */
package com.elnodex.pingovc.view.ui.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.makeramen.roundedimageview.RoundedImageView
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.MenuAdapter
import com.elnodex.pingovc.adapter.TabPagerAdapter
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.MessageDialog
import com.elnodex.pingovc.customview.PingoTextView
import com.elnodex.pingovc.customview.PingoViewPager
import com.elnodex.pingovc.helper.ActivityNavigator
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.MenuModel
import com.elnodex.pingovc.model.ProfileStatistics
import com.elnodex.pingovc.util.MenuFactory
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.view.ui.main.company.CompanyFragment
import com.elnodex.pingovc.view.ui.main.chat.ChatFragment
import com.elnodex.pingovc.view.ui.main.job.JobsFragment
import com.elnodex.pingovc.view.ui.main.notification.NotificationFragment
import com.elnodex.pingovc.viewmodel.AccountRepository
import com.elnodex.pingovc.viewmodel.GeoRepository
import jobz.mainactivity.R

/**
 * Also implements MenuAdapter.MenuListener, so each drawer menu row reports its click to
 * onMenuClick.
 */
class MainActivity : BaseActivity(), MenuAdapter.MenuListener {
  /**
   * Refreshes the drawer header and rebuilds the menu, because both depend on login state and the
   * stored profile.
   */
  override fun onLoginSucceeded() {
    updateProfileView()
  }

  /**
   * Each function forwards to a private member of the given activity. A companion object can reach
   * private members, so these are the way for code outside the class to trigger that work.
   */
  companion object {
    fun resetCompanyTab(activity: MainActivity) {
      activity.resetCompanyTabState()
    }

    fun setTabColors(activity: MainActivity, tabIndex: Int) {
      activity.highlightTab(tabIndex)
    }

    fun applyStatistics(activity: MainActivity, statistics: ProfileStatistics) {
      activity.applyBadges(statistics)
    }

    fun dispatchTabReselect(activity: MainActivity) {
      activity.handleTabReselect()
    }

    fun loadAccount(activity: MainActivity) {
      activity.syncAccount()
    }

    fun logout(activity: MainActivity) {
      activity.logout()
    }

    fun openUpdateDialog(activity: MainActivity) {
      activity.showForceUpdateDialog()
    }

    fun dispatchDeviceToken(activity: MainActivity) {
      activity.updateDeviceToken()
    }

    fun dispatchProfileView(activity: MainActivity) {
      activity.updateProfileView()
    }
  }

  /**
   * Custom tab views are inflated in initViews and kept so badges and colors can be set later.
   * Reading one before initViews throws UninitializedPropertyAccessException.
   */
  lateinit var jobTab: View
  lateinit var chatTab: View
  lateinit var notificationTab: View
  lateinit var tabAdapter: TabPagerAdapter
  val TAG: String = MainActivity::class.java.simpleName
  private var profilePresenter: AccountRepository = AccountRepository(this)
  private val userPresenter: GeoRepository = GeoRepository(this)
  private val drawerHelper: JobsFragment = JobsFragment()
  private var companyFragment: CompanyFragment = CompanyFragment()
  private var chatFragment: ChatFragment = ChatFragment()
  private val menuAdapter = MenuAdapter()
  /**
   * Shared by handleTabReselect and resetCompanyTabState, and both set it back to 0. Only a value
   * of 2 or more selects their second branch.
   */
  var tabReselectCount = 0
  /**
   * Handler() binds to the looper of the thread that builds the activity, normally the main
   * thread, so posted runnables touch views on that thread.
   */
  var handler = Handler()
  var refreshRunnable: Runnable = TabReselectRunnable(this)
  var resetCompanyTabRunnable: Runnable = ResetCompanyTabRunnable(this)
  /**
   * One receiver instance is used for both register and unregister, so the same object must be
   * passed to each.
   */
  private val statisticsReceiver = MainActionReceiver(this)

  /**
   * For example, a count of 2 or more refreshes the jobs list, while 0 or 1 toggles its map to the
   * opposite visibility. Either way the counter restarts at 0.
   */
  private fun handleTabReselect() {
    if (tabReselectCount >= 2) {
      drawerHelper.refreshList()
    } else {
      drawerHelper.setMapVisible(!drawerHelper.isMapVisible())
    }
    tabReselectCount = 0
  }

  /**
   * Called from onResume, so the force-update check repeats every time the screen returns to the
   * foreground.
   */
  private fun checkForceUpdate() {
    profilePresenter.fetchForceUpdate(ForceUpdateObserver(this))
  }

  /**
   * Clears the flag before showing the dialog, so a pending update prompt appears once and not on
   * every later onCreate.
   */
  private fun checkPendingDialog() {
    if (PreferenceStore.isUpdatePending(this)) {
      PreferenceStore.setUpdatePending(this, false)
      showUpdateDialog()
    }
  }

  /**
   * Requests the config score without a token, so it runs for signed-out users too.
   */
  private fun loadStatistics() {
    profilePresenter.fetchConfigScore(ConfigScoreObserver(this))
  }

  /**
   * Skips the request when no access token is stored.
   */
  private fun loadProfile() {
    val accessToken = PreferenceStore.getToken(this)
    if (accessToken.isEmpty()) return
    requestHelper.loadProfile(ProfileObserver(this), accessToken)
  }

  /**
   * Fetches unread and profile counts only for a non-blank token. The observer returns them
   * through applyStatistics.
   */
  private fun syncAccount() {
    val accessToken = PreferenceStore.getToken(this)
    if (!accessToken.isBlank()) {
      profilePresenter.fetchUserStatistics(accessToken, ProfileStatisticsObserver(this))
    }
  }

  /**
   * Opens a detail screen when the launching intent has both itemId and itemType extras. "Jobs"
   * opens job details with an empty first argument, "Companies" opens company details, and any
   * other type is ignored.
   */
  private fun handleIntentExtras() {
    val bundle = intent.extras
    bundle?.let { extras ->
      if (extras.containsKey("itemId") && extras.containsKey("itemType")) {
        val type = extras.getString("itemType")
        val id = extras.getString("itemId")
        if (type == "Jobs") {
          ActivityNavigator.openJobDetails(this, "", id)
        } else if (type == "Companies") {
          ActivityNavigator.openCompanyDetails(this, id)
        }
      }
    }
  }

  /**
   * This sends logout with the stored token and does nothing when there is no token.
   */
  private fun logout() {
    val token = PreferenceStore.getToken(this)
    if (token.isNullOrEmpty()) return
    profilePresenter.logout(token, LogoutObserver(this))
  }

  /**
   * Listens for five local actions, all delivered to the one statisticsReceiver. Registered in
   * onCreate and removed in onDestroy.
   */
  private fun registerStatisticsReceiver() {
    val headerFilter = IntentFilter()
    headerFilter.addAction("LOGOUT_ACTION")
    headerFilter.addAction("LOGIN_ACTION")
    headerFilter.addAction("UPDATE_PROFILE_ACTION")
    headerFilter.addAction("REFRESH_USER_STATISTICS_ACTION")
    headerFilter.addAction("NEW_NOTIFICATION_ACTION")
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(statisticsReceiver, headerFilter)
  }

  /**
   * Uses a ConfirmDialog with no arguments and MainOverlayListener, unlike the logout dialog,
   * which passes a message.
   */
  private fun showUpdateDialog() {
    val dialogFragment = ConfirmDialog()
    dialogFragment.setListener(MainOverlayListener(this))
    dialogFragment.show(supportFragmentManager, "")
  }

  /**
   * Shows no dialog when no token is stored.
   */
  private fun showLogoutDialog() {
    val token = PreferenceStore.getToken(this)
    if (token.isNullOrEmpty()) return
    val dialogFragment = ConfirmDialog()
    dialogFragment.setListener(LogoutConfirmListener(this))
    val args = Bundle()
    args.putString("MESSAGE_KEY", getString(R.string.msg_confirm_logout))
    dialogFragment.arguments = args
    dialogFragment.show(supportFragmentManager, "")
  }

  /**
   * setCancelable(false) together with CAN_DISMISS_KEY false means back or outside touches cannot
   * close it, so only UpdateDialogListener can act on the dialog.
   */
  private fun showForceUpdateDialog() {
    val dialogFragment = MessageDialog()
    dialogFragment.setCancelable(false)
    dialogFragment.setListener(UpdateDialogListener(this))
    val args = Bundle()
    args.putString("MESSAGE_KEY", getString(R.string.msg_update_new_version))
    args.putBoolean("CAN_DISMISS_KEY", false)
    dialogFragment.arguments = args
    dialogFragment.show(supportFragmentManager, "")
  }

  private fun unregisterStatisticsReceiver() {
    LocalBroadcastManager.getInstance(this)
      .unregisterReceiver(statisticsReceiver)
  }

  /**
   * A missing Firebase token becomes an empty string, and only its length is logged. The request
   * is sent even when the stored access token is empty.
   */
  private fun registerDeviceToken() {
    val token = PreferenceStore.getToken(this)
    val deviceToken = FirebaseInstanceId.getInstance().token ?: ""
    Log.d(TAG, "device token length: " + deviceToken.length)
    profilePresenter.updateDeviceToken(token, deviceToken, DeviceTokenObserver(this))
  }

  /**
   * Runs only when a user province is stored, sending its id with the device token. The result
   * goes to an observer that takes no action here.
   */
  private fun updateDeviceToken() {
    val geo = PreferenceStore.getUserProvince(this)
    val deviceToken = FirebaseInstanceId.getInstance().token ?: ""
    val token = PreferenceStore.getToken(this)
    geo?.let {
      userPresenter.updateGeoDeviceToken(
        token,
        it.id,
        deviceToken,
        EmptyProfileObserver()
      )
    }
  }

  /**
   * Uses tvName as a probe: if it is not in the layout, the header and menu are left as they are.
   */
  private fun updateProfileView() {
    val nameView: PingoTextView? = findViewById(ViewIds.tvName)
    if (nameView == null) {
      // views are not available
    } else {
      // The drawer menu is rebuilt each time, because MenuFactory chooses its items by login
      // state.
      val banList = MenuFactory.buildMenu(PreferenceStore.isLoggedIn(this))
      menuAdapter.setData(banList, this)
      val profile = PreferenceStore.getCurrentProfile()
      // With no stored profile, the edit icon, name, statistics and avatar are hidden with
      // INVISIBLE, which keeps their layout space.
      if (profile == null) {
        findViewById<ImageView>(ViewIds.imvEditAccount).visibility = View.INVISIBLE
        findViewById<TextView>(ViewIds.tvName).visibility = View.INVISIBLE
        findViewById<LinearLayout>(ViewIds.layoutStatistics).visibility = View.INVISIBLE
        findViewById<View>(ViewIds.layoutLeftMenu).findViewById<View>(ViewIds.layoutHeaderMain).findViewById<RoundedImageView>(ViewIds.imvAvatar).visibility =
          View.INVISIBLE
      } else {
        findViewById<ImageView>(ViewIds.imvEditAccount).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.layoutStatistics).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.tvName).visibility = View.VISIBLE
        findViewById<View>(ViewIds.layoutLeftMenu).findViewById<View>(ViewIds.layoutHeaderMain).findViewById<RoundedImageView>(ViewIds.imvAvatar).visibility =
          View.VISIBLE
        val option = RequestOptions()
        option.override(250)
        option.placeholder(R.drawable.bg_circle_white)
        // The URL asks the server for a 250 px wide image, matching override(250). A null
        // avatarURL becomes just "?maxW=250".
        Glide.with(this).load(profile.avatarURL.orEmpty() + "?maxW=" + 250).apply(option).into(
          findViewById<View>(ViewIds.layoutLeftMenu).findViewById<View>(ViewIds.layoutHeaderMain).findViewById<RoundedImageView>(
            ViewIds.imvAvatar
          )
        )
        findViewById<TextView>(ViewIds.tvName).text = profile.fullName.orEmpty().toUpperCase()
        // A missing statistics object or count shows "0" instead of an empty label.
        findViewById<TextView>(ViewIds.tvApply).text =
          profile.profileStatistics?.totalApplied?.toString() ?: "0"
        findViewById<TextView>(ViewIds.tvShare).text =
          profile.profileStatistics?.totalShareJob?.toString() ?: "0"
      }
    }
  }

  /**
   * Needs initViews to have run, because chatTab and notificationTab are lateinit. For example, 3
   * unread messages show "3" on the chat badge, while 0 removes the badge with GONE.
   */
  private fun applyBadges(statistics: ProfileStatistics) {
    if (statistics.totalMessagesNotRead > 0) {
      // chat
      chatTab.findViewById<TextView>(ViewIds.tvChatBadgeNumber).visibility = View.VISIBLE
      chatTab.findViewById<TextView>(ViewIds.tvChatBadgeNumber).text =
        statistics.totalMessagesNotRead.toString()
    } else {
      chatTab.findViewById<TextView>(ViewIds.tvChatBadgeNumber).visibility = View.GONE
    }
    // notification
    Log.d("test", "totalNotificationsNotRead: " + statistics.totalNotificationsNotRead)
    if (statistics.totalNotificationsNotRead > 0) {
      notificationTab.findViewById<TextView>(ViewIds.tvNotificationBadgeNumber).visibility =
        View.VISIBLE
      notificationTab.findViewById<TextView>(ViewIds.tvNotificationBadgeNumber).text =
        statistics.totalNotificationsNotRead.toString()
    } else {
      notificationTab.findViewById<TextView>(ViewIds.tvNotificationBadgeNumber).visibility =
        View.GONE
    }

    // Writes the new counts into the stored profile, if there is one, so the updateProfileView
    // call below shows the same applied and shared totals.
    val profile = PreferenceStore.getCurrentProfile()
    profile?.let {
      profile.profileStatistics = statistics
    }
    updateProfileView()
  }

  /**
   * For example, position 2 colors only the notification label. Positions outside 0 to 3 leave all
   * four black. Only the job label is looked up on its tab view; the others are found through the
   * activity, so their custom views must already be attached to the tab layout.
   */
  private fun highlightTab(position: Int) {
    val selectedColor = resources.getColor(R.color.colorTabTextSelected)
    val normalColor = resources.getColor(android.R.color.black)
    jobTab.findViewById<PingoTextView>(ViewIds.tvJob)
      .setTextColor(if (position == 0) selectedColor else normalColor)
    findViewById<PingoTextView>(ViewIds.tvChat)
      .setTextColor(if (position == 1) selectedColor else normalColor)
    findViewById<PingoTextView>(ViewIds.tvNotification)
      .setTextColor(if (position == 2) selectedColor else normalColor)
    findViewById<PingoTextView>(ViewIds.tvCompany)
      .setTextColor(if (position != 3) normalColor else selectedColor)
  }

  /**
   * Takes the same counter path as handleTabReselect, but acts on the company page and scrolls it
   * to the top.
   */
  private fun resetCompanyTabState() {
    // This uses the same counter as handleTabReselect. Only two or more triggers a company list
    // refresh, and the count is reset in both cases.
    if (tabReselectCount >= 2) {
      companyFragment.scrollToTop()
    }
    tabReselectCount = 0
  }

  override fun setContentLayout() {
    setContentView(R.layout.activity_main)
  }

  /**
   * Listeners are attached here, after initViews has created the pager and tabs they refer to.
   */
  override fun onViewsReady() {
    val pager = findViewById<PingoViewPager>(ViewIds.viewPager)
    pager.addOnPageChangeListener(PageChangeListener(this))
    val profilePic = findViewById<ImageView>(ViewIds.imvEditAccount)
    profilePic.setOnClickListener(LoginClickListener(this))
    val tabLayout = findViewById<TabLayout>(ViewIds.tabLayout)
    tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
    val usrToken = PreferenceStore.getToken(this)
    // Request code 11 is used for the location screen; onActivityResult here handles only code 10.
    val isAuthenticated = !usrToken.isNullOrEmpty()
    // A signed-in user with no stored province is asked for one; the screen stores it on Confirm.
    if (isAuthenticated && PreferenceStore.getUserProvince(this) == null) ActivityNavigator.openUserLocation(this, 11)
  }

  /**
   * The order in which fragments are added fixes the page indices 0 to 3 that highlightTab and
   * onActivityResult rely on.
   */
  override fun initViews() {
    findViewById<DrawerLayout>(ViewIds.drawerLayout)
      .setDrawerShadow(R.drawable.drawer_shadow, Gravity.START)
    tabAdapter = TabPagerAdapter(supportFragmentManager)
    val notificationFragment = NotificationFragment()
    tabAdapter.addFragment(drawerHelper, "")
    tabAdapter.addFragment(chatFragment, "")
    tabAdapter.addFragment(notificationFragment, "")
    tabAdapter.addFragment(companyFragment, "")
    findViewById<ViewPager>(ViewIds.viewPager).adapter = tabAdapter
    // A limit of 4 with four pages keeps every fragment alive when switching tabs, so their state
    // survives.
    findViewById<ViewPager>(ViewIds.viewPager).offscreenPageLimit = 4
    val inflater = LayoutInflater.from(this)
    jobTab = inflater.inflate(R.layout.tab_job_item, null, false)
    chatTab = inflater.inflate(R.layout.tab_chat_item, null, false)
    notificationTab = inflater.inflate(R.layout.tab_notification_item, null, false)
    val companyTab = inflater.inflate(R.layout.tab_company_item, null, false)
    findViewById<TabLayout>(ViewIds.tabLayout).setSelectedTabIndicatorHeight(0)
    findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById(ViewIds.viewPager))
    // getTabAt is non-null only because setupWithViewPager has just created one tab per adapter
    // page. That requires the adapter to be set before this point.
    findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(0)!!.customView = jobTab
    findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(1)!!.customView = chatTab
    findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(2)!!.customView = notificationTab
    findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(3)!!.customView = companyTab
    //    set drawer menu items
    val items = MenuFactory.buildMenu(PreferenceStore.isLoggedIn(this))
    menuAdapter.setData(items, this)
    findViewById<RecyclerView>(ViewIds.rvLeftMenu).layoutManager =
      LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    findViewById<RecyclerView>(ViewIds.rvLeftMenu).adapter = menuAdapter
    updateProfileView()
    // Starts with the jobs label highlighted to match the pager's first page.
    highlightTab(0)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, intent)
    // Code 10 matches the wallet opened from the drawer. On success, the pager returns to the jobs
    // page and the drawer closes.
    if (resultCode == Activity.RESULT_OK && requestCode == 10) {
      findViewById<PingoViewPager>(ViewIds.viewPager).setCurrentItem(0, true)
      findViewById<DrawerLayout>(ViewIds.drawerLayout).closeDrawer(Gravity.START)
    }
  }

  fun openDrawer() {
    findViewById<DrawerLayout>(ViewIds.drawerLayout).openDrawer(Gravity.START)
  }

  /**
   * Token-gated items return after navigating when a token exists. Without one, they fall out of
   * the when block to the login prompt. For example, the wallet with an empty token shows
   * showConfirmLoginDialog. Unknown icons return without acting.
   */
  override fun onMenuClick(menu: MenuModel) {
    when (menu.icon) {
      R.drawable.ic_wallet -> {
        val token = PreferenceStore.getToken(this)
        if (!token.isNullOrEmpty()) {
          ActivityNavigator.openWallet(this, 10)
          return
        }
      }
      R.drawable.ic_cv -> {
        val token = PreferenceStore.getToken(this)
        if (!token.isNullOrEmpty()) {
          ActivityNavigator.openCvInformation(this)
          return
        }
      }
      R.drawable.ic_expected_position -> {
        val token = PreferenceStore.getToken(this)
        if (!token.isNullOrEmpty()) {
          ActivityNavigator.openExpectedPosition(this)
          return
        }
      }
      R.drawable.ic_setting -> {
        val token = PreferenceStore.getToken(this)
        if (!token.isNullOrEmpty()) {
          ActivityNavigator.openSettings(this)
          return
        }
      }
      R.drawable.ic_invite_friend -> {
        ActivityNavigator.openInviteFriend(this)
        return
      }
      R.drawable.ic_policy -> {
        ActivityNavigator.openTerms(this)
        return
      }
      R.drawable.ic_language -> {
        ActivityNavigator.openLanguage(this)
        return
      }
      R.drawable.ic_logout -> {
        if (PreferenceStore.isLoggedIn(this)) {
          showLogoutDialog()
        } else {
          startAccountKitLogin()
        }
        return
      }
      else -> return
    }
    // Reached only by the four token-gated items when no token is stored.
    showConfirmLoginDialog()
  }

  /**
   * Once location access is granted, the jobs page reloads its map.
   */
  override fun onLocationGranted() {
    drawerHelper.refreshMap()
  }

  /**
   * Deep-link extras are handled first, and then the network requests start. The receiver is
   * registered before syncAccount and loadStatistics issue their calls.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    handleIntentExtras()
    loadProfile()
    registerStatisticsReceiver()
    syncAccount()
    checkPendingDialog()
    registerDeviceToken()
    updateDeviceToken()
    loadStatistics()
  }

  /**
   * Clears the repository and unregisters the receiver, matching the registration in onCreate.
   */
  override fun onDestroy() {
    super.onDestroy()
    val token = PreferenceStore.getToken(this)
    profilePresenter.clear()
    unregisterStatisticsReceiver()
  }

  /**
   * Repeats the force-update check on each resume, so a required update is caught after returning
   * from other screens.
   */
  override fun onResume() {
    super.onResume()
    checkForceUpdate()
  }
}
