/*
 * Fills the wallet screen from two requests started in onViewsReady. The balance request, shown
 * with a loading dialog, updates the coin text, and the history request fills the list. Both
 * results go into the repository first, and showCoin and the adapter read them back from it.
 */
package com.elnodex.pingovc.view.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.adapter.CashHistoryAdapter;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CashHistoryModel;
import com.elnodex.pingovc.model.MyCashModel;
import com.elnodex.pingovc.view.ui.BaseActivity;
import com.elnodex.pingovc.viewmodel.MyCashRepository;

import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;
import jobz.mainactivity.R;

/**
 * E-wallet screen, opened for a result by ActivityNavigator.openWallet: the user's coin balance
 * and coin history. The back arrow closes it. It answers RESULT_OK however it is left, on which
 * Main shows the jobs tab.
 */
public final class WalletActivity extends BaseActivity {
    /**
     * Holds the fetched balance and history between the responses and the views; its clear is
     * called in onDestroy.
     */
    private final MyCashRepository repository = new MyCashRepository(this);
    private final CashHistoryAdapter adapter = new CashHistoryAdapter();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_wallet);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.e_wallet));
        setResult(RESULT_OK);
        ((ImageView) findViewById(R.id.imvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView rvHistory = findViewById(R.id.rvHistory);
        rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvHistory.setAdapter(adapter);
        // Shows the repository's coin value at once, before the balance request completes; onNext
        // calls this again after the fetched value is stored.
        showCoin();
    }

    @Override
    public void onViewsReady() {
        String token = PreferenceStore.Companion.getToken(this);
        // Only the balance request is tied to the loading dialog. The history request runs
        // alongside it without one, so the dialog can close before the history arrives.
        showLoadingDialog();
        repository.fetchMyCash(token, new DisposableObserver<BaseResponse<MyCashModel>>() {
            @Override
            public void onNext(BaseResponse<MyCashModel> response) {
                dismissLoading();
                // Stores the balance data before showCoin reads it back from the repository.
                repository.setMyCash(response.getData());
                showCoin();
            }

            @Override
            public void onError(Throwable error) {
                dismissLoading();
                handleError(error);
            }

            @Override
            public void onComplete() {
            }
        });
        repository.fetchCashHistory(token, new DisposableObserver<BaseResponse<ArrayList<CashHistoryModel>>>() {
            @Override
            public void onNext(BaseResponse<ArrayList<CashHistoryModel>> response) {
                // Null history keeps the list already stored, and the adapter is still handed that
                // list.
                if (response.getData() != null) {
                    repository.setCashHistories(response.getData());
                }
                adapter.setCashHistories(repository.getCashHistories());
            }

            @Override
            public void onError(Throwable error) {
                // History failures reach handleError without touching the loading dialog, which
                // only the balance request manages.
                handleError(error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reads getCoin on every call, so it shows the repository's value at call time.
     */
    private void showCoin() {
        ((TextView) findViewById(R.id.tvCoin)).setText(String.valueOf(repository.getCoin()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        repository.clear();
    }
}
