package android.databinding;

import android.binding.ObservableBase;

/**
 * An observable reference. set notifies the registered callbacks when the new value is a
 * different object.
 */
public class ObservableField<T> extends ObservableBase {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
