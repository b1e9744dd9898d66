/*
 * Holds one company and gives the screen its albums, its addresses and a one-line address summary.
 * When no company has been set through setCompany, these fall back to empty lists or an empty
 * string. Photos are fetched separately: loadCompanyPhotos runs the request on the io scheduler
 * and delivers results to the caller's observer on the Android main thread. It then registers that
 * observer through addDisposable. buildCompanyDetails passes the current company to a new
 * CompanyIntroViewModel.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.AddressModel;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.DocumentModel;

import java.util.ArrayList;
import java.util.Arrays;

import jobz.mainactivity.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public final class CompanyViewModel extends ContextViewModel {
    private CompanyModel company;
    private ArrayList<DocumentModel> documents = new ArrayList<>();
    private ArrayList<AddressModel> addresses = new ArrayList<>();

    /**
     * With no company, or a company without albums, each call returns a fresh empty list, so
     * additions to it are not kept anywhere.
     */
    public final ArrayList<DocumentModel> getAlbums() {
        CompanyModel companyModel = this.company;
        ArrayList<DocumentModel> albums = companyModel != null ? companyModel.getAlbums() : null;
        if (albums != null) {
            return albums;
        }
        ArrayList<DocumentModel> arrayList = new ArrayList<>();
        return arrayList;
    }

    /**
     * Three addresses give the msg_number_branch_addresses text formatted with 3. One address
     * gives that address's name. No addresses, or no company, give "".
     */
    public final String getAddressSummary(Context context) {
        CompanyModel companyModel = this.company;
        if (companyModel != null) {
            if (!companyModel.getAddresses().isEmpty()) {
                if (companyModel.getAddresses().size() > 1) {
                    String format = context.getString(R.string.msg_number_branch_addresses);
                    Object[] arrobject = new Object[]{companyModel.getAddresses().size()};
                    // The copy hands the single count to String.format as its argument array.
                    return String.format(format, Arrays.copyOf(arrobject, arrobject.length));
                }
                AddressModel addressModel = companyModel.getAddresses().get(0);
                return addressModel.getName();
            }
        }
        return "";
    }

    public final void setCompany(CompanyModel company) {
        this.company = company;
    }

    public CompanyViewModel(Context context) {
        super(context);
    }

    /**
     * The result goes only to the given observer; this view model stores nothing from the
     * response.
     */
    public final void loadCompanyPhotos(String companyId, DisposableObserver<BaseResponse<ArrayList<DocumentModel>>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), "").getCompanyPhotos(companyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        // The observer is registered after subscribeWith has attached it to the request.
        this.addDisposable(disposableObserver);
    }

    /**
     * Without a company, a new empty list is returned on each call.
     */
    public final ArrayList<AddressModel> getAddresses() {
        CompanyModel companyModel = this.company;
        if (companyModel != null) {
            ArrayList<AddressModel> arrayList = companyModel.getAddresses();
            return arrayList;
        }
        ArrayList<AddressModel> arrayList = new ArrayList<AddressModel>();
        return arrayList;
    }

    public final CompanyModel getCompany() {
        return this.company;
    }

    /**
     * With no company the returned details keep whatever CompanyIntroViewModel holds by default.
     */
    public final CompanyIntroViewModel buildCompanyDetails() {
        // Each call builds a new instance, so callers never share one details object.
        CompanyIntroViewModel companyInfo2 = new CompanyIntroViewModel();
        CompanyModel companyModel = this.company;
        if (companyModel != null) {
            companyInfo2.setCompany(companyModel);
        }
        return companyInfo2;
    }
}
