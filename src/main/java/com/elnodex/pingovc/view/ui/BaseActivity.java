/*
 * Base for the app's activities: it applies the stored locale, fixes the setup order
 * (setContentLayout in onCreate, then initViews and onViewsReady in onPostCreate), and drives
 * login. A login result arriving in onActivityResult goes to LoginViewModel.login with a
 * LoginCallback, which stores the token and calls requestProfile; ProfileCallback then stores the
 * profile, calls onLoginSucceeded and notifyLogin. The dialog helpers share the loadingDialog
 * field and the expiredShown flag, and their listener classes call back into the activity's public
 * methods.
 */
package com.elnodex.pingovc.view.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.accountkit.AccountKitLoginResult;
import com.google.gson.Gson;
import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.customview.LoadingDialogFragment;
import com.elnodex.pingovc.customview.MessageDialog;
import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.helper.LocaleHelper;
import com.elnodex.pingovc.helper.PermissionDialogListener;
import com.elnodex.pingovc.model.ApiErrorModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.viewmodel.LoginViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import jobz.mainactivity.R;

public abstract class BaseActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Set when the session-expired dialog opens and cleared only through setExpiredShown, which
     * LoginDialogListener calls when that dialog is dismissed.
     */
    private boolean expiredShown;
    /**
     * Non-null only while a loading dialog is up; showLoadingDialog checks it so repeated calls
     * show one dialog, and dismissLoading nulls it.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * Created with this activity when the field is initialized; runs the login and profile
     * requests whose observers call back into this activity.
     */
    private final LoginViewModel requestHelper = new LoginViewModel(this);

    // Lets the callbacks in this package reach the private login steps.
    public static final void notifyLogin(BaseActivity activity) {
        activity.broadcastLogin();
    }

    /**
     * Called by LoginCallback with the id it just stored as the token, so the profile is fetched
     * with the new token.
     */
    public static final void requestProfile(BaseActivity activity, String token) {
        activity.loginWithToken(token);
    }

    /**
     * isAccessToken is true for the request 1001 result and false for the getAuthorizationCode()
     * credential of request 1000. LoginCallback receives the result.
     */
    private final void loginWithCredential(String credential, boolean isAccessToken) {
        this.requestHelper.login(new LoginCallback(this), credential, isAccessToken);
    }

    private final void loginWithToken(String token) {
        // ProfileCallback calls onLoginSucceeded only when the response status equals "ok", and
        // calls onRequestFailed otherwise or on error.
        this.requestHelper.loadProfile(new ProfileCallback(this), token);
    }

    private final void broadcastLogin() {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // see the LOGIN_ACTION intent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("LOGIN_ACTION"));
    }

    /**
     * Agreeing triggers onBackPressed through BackPressListener, so confirming this message leaves
     * the screen.
     */
    public final void showInfoDialog(String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE_KEY", message);
        confirmDialog.setArguments(bundle);
        confirmDialog.setListener(new BackPressListener(this));
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Chooses what to show for a failed request: a 401 opens the session-expired dialog, another
     * HttpException shows the server message from its JSON error body, and everything else,
     * including null, shows error_general. Example: a 400 whose body parses to an error with
     * message "x" shows "x"; a 500 with a body Gson cannot parse shows error_general.
     */
    public final void handleError(Throwable throwable) {
        if (throwable != null && throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // When code() is 401, only the session-expired dialog is shown and the body is never
            // parsed.
            if (httpException.code() == 401) {
                showSessionExpiredDialog();
                return;
            }
            if (httpException.response().errorBody() != null) {
                // ResponseBody.string() consumes the body, so it is read once here and handed
                // straight to Gson.
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    try {
                        ApiErrorModel apiErrorModel = new Gson().fromJson(errorBody.string(), ApiErrorModel.class);
                        // A null error or an empty message falls through to the general message,
                        // so no empty dialog appears.
                        if (apiErrorModel != null && apiErrorModel.getError() != null
                                && !TextUtils.isEmpty(apiErrorModel.getError().getMessage())) {
                            showErrorDialog(apiErrorModel.getError().getMessage());
                            return;
                        }
                    } catch (Exception ignored) {
                        // Falls back to the generic message below.
                    }
                }
            }
        }
        String string = getString(R.string.error_general);
        showErrorDialog(string);
    }

    /**
     * LoginDialogListener passes false here when the expired dialog is dismissed, allowing a later
     * 401 to show it again.
     */
    public final void setExpiredShown(boolean expiredShown) {
        this.expiredShown = expiredShown;
    }

    // True when the profile has no full name yet.
    public final boolean isProfileComplete(ProfileModel profileModel) {
        if (profileModel != null) {
            String fullName = profileModel.getFullName();
            // Kotlin's isBlank treats whitespace-only text as blank, so a name of "  " also
            // returns true; a null profile skips to false.
            if (fullName == null || StringsKt.isBlank(fullName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context context) {
        LocaleHelper.Companion localeHelper = LocaleHelper.Companion;
        // The base context is wrapped before super receives it, so resources resolve in the stored
        // language from the first lookup.
        super.attachBaseContext(localeHelper.applyStoredLocale(context));
    }

    /**
     * The positive button shows continue_text, and agreeing restarts login through
     * RetryLoginListener.
     */
    public final void showConfirmDialog(String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE_KEY", message);
        bundle.putString("POSITIVE_BTN_NAME_KEY", getString(R.string.continue_text));
        confirmDialog.setArguments(bundle);
        confirmDialog.setListener(new RetryLoginListener(this));
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Confirming calls onBackPressed through MessageDialogBackListener, unlike showErrorDialog,
     * which sets no listener.
     */
    public final void showNoticeDialog(String message) {
        MessageDialog messageDialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE_KEY", message);
        messageDialog.setArguments(bundle);
        messageDialog.setListener(new MessageDialogBackListener(this));
        messageDialog.show(getSupportFragmentManager(), "");
    }

    public final void showErrorDialog(String message) {
        MessageDialog messageDialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE_KEY", message);
        messageDialog.setArguments(bundle);
        messageDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Hook called from onRequestPermissionsResult when ACCESS_FINE_LOCATION is granted; empty
     * unless a subclass overrides it.
     */
    public void onLocationGranted() {
    }

    public final void startAccountKitLogin() {
        // Request code 1001 makes onActivityResult read the ACCESS_TOKEN extra and log in with it
        // as an access token.
        ActivityNavigator.Companion.openSmsLogin(this, 1001);
    }

    public final LoginViewModel getRequestHelper() {
        return this.requestHelper;
    }

    public final void dismissLoading() {
        LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
        if (loadingDialogFragment != null) {
            // dismissAllowingStateLoss does not throw if state is already saved; the field is
            // cleared either way, so the next showLoadingDialog creates a new dialog.
            loadingDialogFragment.dismissAllowingStateLoss();
        }
        this.loadingDialog = null;
    }

    /**
     * Called by LoginCallback and ProfileCallback when a request errors or the profile status is
     * not "ok".
     */
    public final void onRequestFailed() {
    }

    /**
     * Hook called by ProfileCallback after the profile is stored and before the login broadcast;
     * SplashScreenActivity overrides it to start routing.
     */
    public void onLoginSucceeded() {
    }

    /**
     * Called from onCreate, so the layout exists before initViews runs in onPostCreate.
     */
    public abstract void setContentLayout();

    /**
     * Runs in onPostCreate, after the layout is set and before onViewsReady.
     */
    public abstract void initViews();

    public abstract void onViewsReady();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, whatever its result code, is ignored for both request codes.
        if (data != null) {
            if (requestCode == 1000) {
                // For request 1000, an error shows a toast, a cancel or an empty authorization
                // code does nothing, and otherwise the code is sent with isAccessToken false.
                AccountKitLoginResult loginResult = (AccountKitLoginResult) data.getParcelableExtra("account_kit_log_in_result");
                if (loginResult.getError() != null) {
                    Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
                } else if (!loginResult.wasCancelled() && !TextUtils.isEmpty(loginResult.getAuthorizationCode())) {
                    String authorizationCode = loginResult.getAuthorizationCode();
                    loginWithCredential(authorizationCode, false);
                }
            } else if (requestCode == 1001) {
                // For request 1001 the result code is not checked; any returned intent sends its
                // ACCESS_TOKEN extra as an access token.
                String stringExtra = data.getStringExtra("ACCESS_TOKEN");
                loginWithCredential(stringExtra, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // onPostCreate runs after onCreate and onStart, so both hooks see the layout set by
        // setContentLayout.
        initViews();
        onViewsReady();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissions and grantResults are parallel arrays.
        int length = permissions.length;
        for (int index = 0; index < length; index++) {
            String permission = permissions[index];
            // A granted ACCESS_FINE_LOCATION calls onLocationGranted once per occurrence in the
            // arrays; other grants take no action.
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    "android.permission.CAMERA".equals(permission);
                }
            } else if ("android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                onLocationGranted();
            }
        }
    }

    public final void showConfirmLoginDialog() {
        // Shows msg_confirm_login with a continue button that restarts login through
        // RetryLoginListener.
        String string = getString(R.string.msg_confirm_login);
        showConfirmDialog(string);
    }

    public final void showSessionExpiredDialog() {
        // Two 401 responses in a row show one dialog: the first sets the flag, and the second
        // returns here until the dialog is dismissed.
        if (!this.expiredShown) {
            this.expiredShown = true;
            ConfirmDialog confirmDialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("MESSAGE_KEY", getString(R.string.msg_expired_token));
            // Agreeing opens the SMS login, cancelling stores an empty token, and dismissing
            // clears the flag.
            confirmDialog.setListener(new LoginDialogListener(this));
            confirmDialog.setArguments(bundle);
            confirmDialog.show(getSupportFragmentManager(), "");
        }
    }

    public final void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialogFragment();
            LoadingDialogFragment loadingDialogFragment = this.loadingDialog;
            // Not cancelable, so back presses and outside touches leave it up; only dismissLoading
            // closes it.
            loadingDialogFragment.setCancelable(false);
            LoadingDialogFragment loadingDialogFragment2 = this.loadingDialog;
            loadingDialogFragment2.show(getSupportFragmentManager(), "");
        }
    }

    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_request_accept_permissions));
        // The dialog cannot be cancelled, so it closes only through the OK button handled by
        // PermissionDialogListener.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new PermissionDialogListener(this));
        builder.create().show();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
