/*
 * Keeps an ordered list of ids to exclude from passback, with no duplicates, and renders it as a
 * query-string fragment. Callers set and read a last-update timestamp, and a static helper checks
 * for the mobile network name.
 */
package unnamed;

import java.util.ArrayList;

/**
 * List of ids excluded from passback.
 */
public class ExcludedPassList {

    public static String MOBILE_NETWORK_NAME = "EPOM_MOBILE_NETWORK";

    private ArrayList<Long> passExcludedIds = new ArrayList<>();

    private long lastUpdate;

    public void addPassExcludedId(Long id) {
        // contains compares with Long.equals, so an id is added once however often it is passed.
        if (!passExcludedIds.contains(id)) {
            passExcludedIds.add(id);
        }
    }

    public void clearPassExcluded() {
        if (passExcludedIds != null) {
            passExcludedIds.clear();
        }
    }

    public static boolean isMobileNetwork(String networkName) {
        return MOBILE_NETWORK_NAME.equals(networkName);
    }

    /**
     * The network id comes first, then a tilde, then the ids joined by hyphens in insertion order:
     * networkId 7 with ids 11, 12, 13 gives &passExcluded=7~11-12-13, with only 11 it gives
     * &passExcluded=7~11, and an empty list gives null.
     */
    public String buildPassExcludedParam(int networkId) {
        String result = null;

        if (passExcludedIds != null && passExcludedIds.size() > 0) {

            result = "&passExcluded=" + networkId + "~" + passExcludedIds.get(0);

            if (passExcludedIds.size() > 1) {
                for (int index = 1; index < passExcludedIds.size(); index++) {
                    result += "-" + passExcludedIds.get(index);
                }
            } else {
                return result;
            }
        } else {
            return null;
        }
        return result;
    }

    /**
     * Get the last list update timestamp
     */
    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Set last list update timestamp
     */
    public void setLastUpdate(long timestamp) {
        lastUpdate = timestamp;
    }

}
