package model;

/**
 * One ad's frequency record: at most freCount shows in freDays days, totalCount shown so far in
 * the window that began at freDate (epoch milliseconds).
 */
public class AdEntry {
    private final String uniqueId;
    private final int freCount;
    private final int freDays;
    private final int totalCount;
    private final long freDate;

    public AdEntry(String uniqueId, int freCount, int freDays, int totalCount, long freDate) {
        this.uniqueId = uniqueId;
        this.freCount = freCount;
        this.freDays = freDays;
        this.totalCount = totalCount;
        this.freDate = freDate;
    }

    /** A record whose window begins now. */
    public AdEntry(String uniqueId, int freCount, int freDays, int totalCount) {
        this(uniqueId, freCount, freDays, totalCount, System.currentTimeMillis());
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getFreCount() {
        return freCount;
    }

    public int getFreDays() {
        return freDays;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getFreDate() {
        return freDate;
    }
}
