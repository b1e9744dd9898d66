/*
 * Turns a CompanyModel given through setCompany into text for a company info view: the first
 * address's name, the industry names joined by commas, the name, size and website, plus the
 * verified-badge visibility. Each getter reads the current company when called. When the company
 * or the field it needs is null, a getter returns an empty string or GONE.
 */
package com.elnodex.pingovc.viewmodel;

import android.view.View;

import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.IndustryModel;

/**
 * Company info
 */
public final class CompanyIntroViewModel extends BaseViewModel {

    public final void setCompany(CompanyModel company) {
        this.company = company;
    }

    private CompanyModel company;
    private String address = "";
    private String name = "";
    private String companySize = "";
    private String website = "";
    private int verifiedVisibility = View.GONE;
    private String industries = "";

    /**
     * Requires getAddresses to return a list whenever a company is set; only the first entry's
     * name is used, and an empty list gives an empty string.
     */
    public final String getAddressName() {
        if (company != null) {
            if (company.getAddresses().size() > 0) {
                return company.getAddresses().get(0).getName();
            }
        }
        return "";
    }

    /**
     * A null or empty industry list gives an empty string.
     */
    public final String getIndustryNames() {
        String industryNames = "";
        if (company != null && company.getIndustries() != null) {
            if (company.getIndustries().size() > 0) {
                for (IndustryModel industry : company.getIndustries()) {
                    // The separator depends on whether the text built so far is empty, so Finance,
                    // Software and Retail become Finance, Software, Retail.
                    industryNames += (industryNames.length() == 0) ? industry.getName() : ", " + industry.getName();
                }
            }
        }
        return industryNames;
    }

    public final String getName() {
        String name;
        if (company != null) {
            name = company.getName();
            if (name != null) {
                return name;
            }
        }

        name = "";
        return name;
    }

    public final String getCompanySize() {
        String companySize;
        if (company != null) {
            companySize = company.getCompanySize();
            if (companySize != null) {
                return companySize;
            }
        }

        companySize = "";
        return companySize;
    }

    public final int getVerifiedVisibility() {
        // Needs both a company and getVerified true to show the badge.
        return company != null && company.getVerified() ? View.VISIBLE : View.GONE;
    }

    public final String getWebsite() {
        String website;
        if (company != null) {
            website = company.getWebsite();
            if (website != null) {
                return website;
            }
        }

        website = "";
        return website;
    }
}
