/*
 * Opens an SMS composer for one phone contact with an invite text filled in. The recipient is the
 * contact's number, or empty when the contact or its number is null. The body is the localized
 * invite message followed by a fixed link, and the activity is started from the row view's
 * context.
 */
package com.elnodex.pingovc.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elnodex.pingovc.model.PhoneContactModel;

import jobz.mainactivity.R;

final class InviteSmsClickListener implements View.OnClickListener {
    final InviteFriendAdapter.InviteFriendViewHolder holder;
    final PhoneContactModel phoneContact;

    InviteSmsClickListener(InviteFriendAdapter.InviteFriendViewHolder holder,
                           PhoneContactModel phoneContact) {
        super();

        this.holder = holder;
        this.phoneContact = phoneContact;
    }

    @Override
    public final void onClick(View it) {
        String number;
        if (this.phoneContact == null || (number = this.phoneContact.getNumber()) == null) {
            number = "";
        }
        // The number becomes the scheme-specific part of an sms: URI for a VIEW intent, and the
        // body travels in the "sms_body" extra.
        Uri uri = Uri.fromParts("sms", number, (String)null);
        Intent sendToIntent = new Intent("android.intent.action.VIEW", uri);
        View itemView = this.holder.itemView;
        sendToIntent.putExtra("sms_body", itemView.getContext().getString(R.string.msg_invite_friend) + " http://invite.example/app");
        itemView = this.holder.itemView;
        itemView.getContext().startActivity(sendToIntent);
    }
}
