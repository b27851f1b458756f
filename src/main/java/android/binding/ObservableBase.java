package android.binding;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the callbacks registered on an observable value and calls them on a change. A binding
 * registers here through ViewDataBinding.updateRegistration.
 */
public class ObservableBase {

    // Copy-on-write, so a callback may add or remove callbacks while they are being called, and
    // changes may be reported from any thread.
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks =
            new CopyOnWriteArrayList<OnPropertyChangedCallback>();

    /**
     * Registering the same callback twice keeps one registration.
     */
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Reports a change of the whole value, as property id 0. Bindings react to field id 0 only.
     */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Calls every registered callback on the calling thread with this object and propertyId.
     */
    public void notifyPropertyChanged(int propertyId) {
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, propertyId);
        }
    }

    public abstract static class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(ObservableBase sender, int propertyId);
    }
}
