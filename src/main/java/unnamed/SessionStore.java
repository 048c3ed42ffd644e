/*
 * Holds state only in memory, so a new process starts empty and coins must be refilled through
 * BaseActivity.loadSession.
 */
package unnamed;

/**
 * What the screens share while the app runs: the coin balance that BaseActivity loads, the
 * logged-in name and the follower card picked on Reward_Activity.
 */
public class SessionStore {

    private static SessionStore instance;

    /**
     * This field is static, outside the singleton instance, so nothing resets it; RewardTest
     * clears it by hand.
     */
    public static String selectedCard;

    public int coins;
    public String username;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
}
