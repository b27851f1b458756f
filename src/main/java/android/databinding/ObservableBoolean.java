package android.databinding;

import android.binding.ObservableBase;

/**
 * An observable boolean, false until set. Setting the value it already has notifies nobody.
 */
public class ObservableBoolean extends ObservableBase {
    private boolean value;

    public ObservableBoolean() {
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
