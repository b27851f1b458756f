package com.fentavex.business.network;

/**
 * The app's one backend-address setting. Every server URL literal goes through url(), which
 * returns it unchanged unless the Java system property "fentavex.backend" names another server
 * (e.g. "http://127.0.0.1:8089"); then the literal's scheme, host and port are replaced by that
 * value and its path, query and fragment are kept:
 * url("http://shop-api.example/web/") gives "http://127.0.0.1:8089/web/".
 */
public final class Backend {
    public static final String PROPERTY = "fentavex.backend";

    private Backend() {
    }

    /**
     * Literals without a scheme (relative paths) are returned unchanged.
     */
    public static String url(String literal) {
        String backend = System.getProperty(PROPERTY);
        if (literal == null || backend == null || backend.trim().isEmpty()) {
            return literal;
        }
        int schemeEnd = literal.indexOf("://");
        if (schemeEnd < 0) {
            return literal;
        }
        int hostStart = schemeEnd + 3;
        int pathStart = literal.length();
        for (int i = hostStart; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        String base = backend.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + literal.substring(pathStart);
    }
}
