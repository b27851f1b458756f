package android.databinding;

import android.binding.ObservableBase;

/**
 * An observable int, 0 until set. Setting the value it already has notifies nobody.
 */
public class ObservableInt extends ObservableBase {
    private int value;

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
