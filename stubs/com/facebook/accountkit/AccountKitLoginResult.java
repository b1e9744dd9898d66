// Stand-in for Facebook Account Kit's login result (com.facebook.accountkit.AccountKitLoginResult), the
// "account_kit_log_in_result" extra. The service is shut and nothing in the app starts it.
package com.facebook.accountkit;

import android.os.Parcelable;

public interface AccountKitLoginResult extends Parcelable {
    AccountKitError getError();

    boolean wasCancelled();

    String getAuthorizationCode();
}
