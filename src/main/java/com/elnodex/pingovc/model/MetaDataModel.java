/*
 * Six int paging counters, each starting at 0. The setters store any int without range checks.
 */
package com.elnodex.pingovc.model;

/**
 * Paging information of a list response.
 */
public final class MetaDataModel {
    /**
     * No field is derived from another. For example, totalItemCount 25 with itemsPerPage 10 gives
     * 3 pages by ceiling, but totalPageCount returns whatever setTotalPageCount last stored.
     */
    private int currentPage;
    private int itemsPerPage;
    private int totalItemCount;
    private int totalPageCount;
    /**
     * previousPage and nextPage also default to 0; nothing here defines a separate value for "no
     * such page".
     */
    private int previousPage;
    private int nextPage;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final int getItemsPerPage() {
        return this.itemsPerPage;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    public final int getPreviousPage() {
        return this.previousPage;
    }

    public final int getTotalItemCount() {
        return this.totalItemCount;
    }

    public final int getTotalPageCount() {
        return this.totalPageCount;
    }

    public final void setCurrentPage(final int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setItemsPerPage(final int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public final void setNextPage(final int nextPage) {
        this.nextPage = nextPage;
    }

    public final void setPreviousPage(final int previousPage) {
        this.previousPage = previousPage;
    }

    public final void setTotalItemCount(final int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public final void setTotalPageCount(final int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }
}
