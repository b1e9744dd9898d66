/*
 * Four unread, applied and shared totals kept as ints. Each starts at 0, and the setters store any
 * value without checks. ProfileModel holds one of these under the Gson key "ProfileStatistics".
 */
package com.elnodex.pingovc.model;

public final class ProfileStatistics {
    private int totalApplied;
    private int totalShareJob;
    /**
     * The two unread counters are independent fields; nothing sums or caps them.
     */
    private int totalMessagesNotRead;
    private int totalNotificationsNotRead;

    public final int getTotalApplied() {
        return this.totalApplied;
    }

    public final int getTotalMessagesNotRead() {
        return this.totalMessagesNotRead;
    }

    public final int getTotalNotificationsNotRead() {
        return this.totalNotificationsNotRead;
    }

    public final int getTotalShareJob() {
        return this.totalShareJob;
    }

    public final void setTotalApplied(final int totalApplied) {
        this.totalApplied = totalApplied;
    }

    public final void setTotalMessagesNotRead(final int totalMessagesNotRead) {
        this.totalMessagesNotRead = totalMessagesNotRead;
    }

    public final void setTotalNotificationsNotRead(final int totalNotificationsNotRead) {
        this.totalNotificationsNotRead = totalNotificationsNotRead;
    }

    public final void setTotalShareJob(final int totalShareJob) {
        this.totalShareJob = totalShareJob;
    }
}
