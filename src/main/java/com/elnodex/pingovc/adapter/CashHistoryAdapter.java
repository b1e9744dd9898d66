/*
 * Displays cash history entries through data binding. Each row is inflated as a bound layout, and
 * its holder feeds the entry into one reusable item view model that is then set as the layout's
 * binding variable. Replacing the list refreshes all rows at once.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.CashHistoryModel;
import com.elnodex.pingovc.viewmodel.CashHistoryItemViewModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class CashHistoryAdapter extends RecyclerView.Adapter<CashHistoryAdapter.CashHistoryViewHolder> {
    private ArrayList<CashHistoryModel> cashHistories;

    /**
     * The list must be non-null, since getItemCount reads its size directly; the full refresh
     * rebinds every visible row to the new entries.
     */
    public final void setCashHistories(ArrayList<CashHistoryModel> histories) {
            this.cashHistories = histories;
            notifyDataSetChanged();
    }

    @Override
    public CashHistoryViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.wallet_history_item, parent, false);
        return new CashHistoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.cashHistories.size();
    }

    @Override
    public void onBindViewHolder(CashHistoryViewHolder holder, int position) {
         holder.bind(this.cashHistories.get(position));
    }

    public CashHistoryAdapter() {
        this.cashHistories = new ArrayList<CashHistoryModel>();
    }

    public static final class CashHistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * One view model per holder, reused across binds; each bind overwrites its entry, so it
         * only ever holds the row's current history.
         */
        private CashHistoryItemViewModel cashHistoryViewModel = new CashHistoryItemViewModel();
        private ViewDataBinding binding;
        public final void bind(CashHistoryModel cashHistory) {
            this.cashHistoryViewModel.setCashHistory(cashHistory);
            // 15 is the binding variable id of the cash history view model
            this.binding.setVariable(15, this.cashHistoryViewModel);
        }
        public CashHistoryViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
            this.binding=binding;
        }
    }
}
