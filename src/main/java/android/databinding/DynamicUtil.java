package android.databinding;

/**
 * Unboxes values read from nullable variables, with null as false or 0.
 */
public class DynamicUtil {

    public static boolean safeUnbox(Boolean value) {
        return value == null ? false : value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }
}
