/*
 * Forwards a tap on an address row to the address dialog's selection listener, passing whatever
 * address the row's holder is bound to at the moment of the tap. Nothing is sent when the listener
 * or that address is null.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

import com.elnodex.pingovc.customview.AddressDialog;

final class AddressClickListener implements View.OnClickListener {
    final ApplyAddressAdapter.ApplyAddressViewHolder applyAddress;
    final AddressDialog.AddressSelectListener listener;
    AddressClickListener(ApplyAddressAdapter.ApplyAddressViewHolder applyAddress, AddressDialog.AddressSelectListener listener) {
        this.applyAddress = applyAddress;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null && this.applyAddress.getApplyAddress()!= null) {
            AddressDialog.AddressSelectListener selectListener = this.listener;
            selectListener.onAddressSelected(this.applyAddress.getApplyAddress());
        }
    }
}
