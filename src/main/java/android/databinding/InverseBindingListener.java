package android.databinding;

/**
 * Told by a view adapter that the user changed a view's value, so a two-way binding can copy it
 * back into its variable.
 */
public interface InverseBindingListener {
    void onChange();
}
