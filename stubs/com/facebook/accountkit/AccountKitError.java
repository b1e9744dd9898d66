// Stand-in for Facebook Account Kit's error type (com.facebook.accountkit.AccountKitError), the type of
// AccountKitLoginResult.getError(). The service is shut.
package com.facebook.accountkit;

public final class AccountKitError {
    private AccountKitError() {
    }
}
