// Stand-in for the small debug logging library the app calls as debug.log.DebugLog: it only
// hands each call on to Timber, so the planted trees decide where the lines go.
package debug.log;

import timber.log.Timber;

public final class DebugLog {

    private DebugLog() {
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    /**
     * Logs the parts joined by single spaces. They are never used as a format string, so a '%'
     * in them is printed as is.
     */
    public static void log(String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(part);
        }
        Timber.d(line.toString());
    }

    public static void logDetail(String prefix, String name, String detail) {
        Timber.d("%s%s: %s", prefix, name, detail);
    }
}
