/*
 * Formats one coin-history entry for a list row as a local date string and an HTML-styled sentence
 * saying whether coins were received or deducted. Until setCashHistory is called, the date is
 * empty and the message shows 0 coins with an empty reason.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.elnodex.pingovc.model.CashHistoryModel;
import com.elnodex.pingovc.util.DateUtils;

import jobz.mainactivity.R;

public final class CashHistoryItemViewModel extends BaseViewModel {
    private CashHistoryModel cashHistory;
    private String reason = "";
    private String type = "";

    public CashHistoryItemViewModel() {
        super();
    }

    public final void setCashHistory(CashHistoryModel cashHistory) {
        this.cashHistory = cashHistory;
    }

    public final String getCreatedAtText() {
        String createdAt ="";
        if (cashHistory != null && cashHistory.getCreatedAt() != null) {
            createdAt = cashHistory.getCreatedAt();
        }
        // Only a non-empty timestamp is passed to the UTC-to-local converter with the dd/MM/yyyy
        // pattern; an absent one stays "".
        boolean state = createdAt.length()>0;
        return (state) ? DateUtils.Companion.formatUtcToLocal(createdAt, "dd/MM/yyyy") : createdAt;
    }

    public final Spanned getMessage(Context context) {
        String reason = "";
        int coin = 0;
        String type = "";
        if (cashHistory != null) {
            if (cashHistory.getReason() != null) {
                reason = cashHistory.getReason();
            }
            coin = cashHistory.getCoin();
            if (cashHistory.getType() != null) {
                type = cashHistory.getType();
            }
        }
        String string = context.getString(R.string.coin);

        String message;
        String title = "";
        // Only the exact type "plus" picks the received wording with a leading plus sign. Any
        // other value, including a missing type, uses the deducted wording. For example, coin 5
        // renders as +5 followed by the coin label, or otherwise as 5 and the label.
        if (type.equals("plus")) {
            title = "<font color='#E17055'><b>+" + coin + " " + string + "</b></font>";
            message = String.format(context.getString(R.string.you_have_received_coin), title, reason);
        }
        else {
            title = "<font color='#E17055'><b>" + coin + " " + string + "</b></font>";
            message = String.format(context.getString(R.string.you_have_minus_coin), title, reason);
        }
        // From Android N onward the flags overload of Html.fromHtml is used; older versions use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            return Html.fromHtml(message);
        }
    }
}
