// Stand-in for the QiMing ad server's frequency setting of one ad: at most freCount shows in freDays days.
package config;

public class AdConfig {
    private final String uniqueId;
    private final int freCount;
    private final int freDays;

    public AdConfig(String uniqueId, int freCount, int freDays) {
        this.uniqueId = uniqueId;
        this.freCount = freCount;
        this.freDays = freDays;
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
}
