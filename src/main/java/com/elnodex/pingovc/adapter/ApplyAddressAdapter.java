/*
 * Shows a list of apply-address entries as rows, each displaying the name of the entry's nested
 * address. The adapter inflates rows, binds each holder to the entry at its position, and gives
 * each holder a click listener that reports the bound entry to an address selection listener. Each
 * holder receives the selection listener once, when it is created.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.AddressDialog;
import com.elnodex.pingovc.model.AddressModel;
import com.elnodex.pingovc.model.ApplyAddressModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class ApplyAddressAdapter extends RecyclerView.Adapter<ApplyAddressAdapter.ApplyAddressViewHolder> {
    private AddressDialog.AddressSelectListener listener;
    private ArrayList<ApplyAddressModel> applyAddresses ;


    /**
     * Only holders created after this call get the listener, since onCreateViewHolder copies it
     * into each new holder, so set it before rows are first created.
     */
    public final void setListener(AddressDialog.AddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ApplyAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_dialog_item, parent, false);
        return new ApplyAddressViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(ApplyAddressViewHolder holder, int position) {
        holder.bind(this.applyAddresses.get(position));
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so rows already on screen
     * change only when next rebound.
     */
    public final void setApplyAddresses(ArrayList<ApplyAddressModel> applyAddresses) {
        this.applyAddresses = applyAddresses;
    }

    @Override
    public int getItemCount() {
        return this.applyAddresses.size();
    }

    public ApplyAddressAdapter() {
        this.applyAddresses = new ArrayList<ApplyAddressModel>();
    }

    public static final class ApplyAddressViewHolder extends RecyclerView.ViewHolder {
        private ApplyAddressModel applyAddress;

        public final ApplyAddressModel getApplyAddress() {
            return this.applyAddress;
        }

        public final void bind(ApplyAddressModel address) {
            // Stored so the row's click listener reports the entry this row shows now, including
            // after the holder is recycled.
            this.applyAddress = address;
            View view = this.itemView;
           TextView tvAddress = (TextView) view.findViewById(ViewIds.tvAddress);
            AddressModel addressModel = address.getAddress();
            // A missing address or name shows as an empty string, so a recycled row never keeps
            // the previous entry's text.
            String name = addressModel != null ? addressModel.getName() : null;
            tvAddress.setText(name != null ? name : "");
        }
        public ApplyAddressViewHolder(View view, AddressDialog.AddressSelectListener listener) {
            super(view);
           this.itemView.setOnClickListener(new AddressClickListener(this, listener));
        }

    }
}
