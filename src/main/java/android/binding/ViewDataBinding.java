package android.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of every binding class. A subclass finds its views with mapBindings in its constructor,
 * keeps its own dirty flags, and writes the views in executeBindings. Setters mark flags and call
 * requestRebind, which runs the pending bindings once on the main thread.
 *
 * A binding is itself observable: notifyPropertyChanged reports a changed variable to callbacks
 * registered on it.
 */
public abstract class ViewDataBinding extends ObservableBase {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    // Binds included layouts; the mapper keeps no state, so one is shared by every binding.
    private static final LayoutBinderMapper includeMapper = new LayoutBinderMapper();

    private static Handler mainHandler;

    private final View root;

    /**
     * One slot per local field id passed to updateRegistration.
     */
    private final LocalFieldObserver[] localFieldObservers;

    /**
     * Set by setContainedBinding on an included binding. Its rebinds then go through the
     * binding that includes it, whose executeBindings passes them on with executeBindingsOn.
     */
    private ViewDataBinding containingBinding;

    // Guarded by this binding's lock: true from requestRebind until the posted pass starts.
    private boolean pendingRebind;

    // Only touched on the thread running the bindings.
    private boolean executing;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(BindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new LocalFieldObserver[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    /**
     * Called by every binding on its root view. Nothing here looks a binding up from its view, so
     * nothing is recorded.
     */
    protected void setRootTag(View view) {
    }

    /**
     * Writes the views from the variables whose flags are set, clearing the flags first.
     */
    protected abstract void executeBindings();

    /**
     * True while any flag is set, in this binding or in one it includes.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Called when the observable registered as localFieldId reports fieldId. Returns true when
     * that marked something dirty, which schedules a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Schedules a rebind. Bindings that keep dirty flags override this to set all of them first;
     * this default only asks for a pass, which changes nothing when no flag is set.
     */
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Posts one executePendingBindings to the main thread. Further calls before that pass starts
     * post nothing more. An included binding asks the binding that includes it instead.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        Handler handler = root != null ? root.getHandler() : null;
        if (handler == null) {
            handler = mainHandler();
        }
        handler.post(rebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Runs executeBindings now if anything is pending. Must be called on the main thread. On an
     * included binding this runs the pass of the binding that includes it.
     */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            // A change made by the pass itself (a text watcher writing back, say) gets a pass of
            // its own afterwards.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Runs the pending bindings of an included binding, from this binding's executeBindings.
     */
    protected void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /**
     * Marks included as part of this binding, so its rebinds run in this binding's pass.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Observes observable as local field localFieldId, replacing whatever that field observed
     * before; null only stops observing. Each change it reports goes to onFieldChange and, when
     * that returns true, to requestRebind. Returns true when the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, ObservableBase observable) {
        LocalFieldObserver current = localFieldObservers[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.unregister();
            localFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return current != null;
        }
        LocalFieldObserver observer = new LocalFieldObserver(this, localFieldId, observable);
        localFieldObservers[localFieldId] = observer;
        observable.addOnPropertyChangedCallback(observer);
        return true;
    }

    private void handleFieldChange(LocalFieldObserver observer, Object sender, int fieldId) {
        // A change from an observable that this field no longer observes is dropped.
        if (localFieldObservers[observer.localFieldId] != observer) {
            return;
        }
        if (onFieldChange(observer.localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    @SuppressWarnings("deprecation")
    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    @SuppressWarnings("deprecation")
    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= 21) {
            return view.getContext().getDrawable(resourceId);
        }
        return view.getResources().getDrawable(resourceId);
    }

    /**
     * Collects the views of a layout into numBindings slots. The root (tag "layout/NAME_0") goes
     * to slot 0, a view tagged "binding_K" to slot K, and an untagged view whose id is a key of
     * viewsWithIds to the slot mapped to that id. For a layout included under the view in slot P,
     * the direct child of that view tagged "layout/INCLUDED_0" is bound with the included
     * layout's own binding class; that binding goes to its slot and the child's views are left
     * to it. A slot that nothing fills stays null.
     */
    protected static Object[] mapBindings(BindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(BindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tag.lastIndexOf('_');
            index = underscore > 0 ? parseIndex(tag, underscore + 1) : -1;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null) {
            // Ids are looked up only for views without a binding tag.
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedLayouts = null;
        if (includes != null && index >= 0 && index < includes.layouts.length) {
            includedLayouts = includes.layouts[index];
        }
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            int include = includedLayouts == null ? -1 : findInclude(includedLayouts, child.getTag());
            if (include >= 0) {
                int slot = includes.indexes[index][include];
                int layoutId = includes.layoutIds[index][include];
                bindings[slot] = includeMapper.bindLayout(bindingComponent, child, layoutId);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    // The position in layouts of the layout whose root carries tag, or -1.
    private static int findInclude(String[] layouts, Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        for (int i = 0; i < layouts.length; i++) {
            if (tag.equals(LAYOUT_TAG_PREFIX + layouts[i] + "_0")) {
                return i;
            }
        }
        return -1;
    }

    // The decimal number from start to the end of tag, or -1 when there is none.
    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * The layouts included in a binding, declared in its static initializer: for the view in slot
     * P, setIncludes names each included layout, the slot of its binding and its layout id.
     */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The three arrays are parallel: layouts[i] (a layout name without "layout/" or "_0") is
         * bound into slot indexes[i] with layoutIds[i].
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Registered on an observable for one local field. It holds the binding weakly, so an
     * observable that outlives the binding does not keep it; it then removes itself on the next
     * change.
     */
    private static class LocalFieldObserver extends ObservableBase.OnPropertyChangedCallback {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final ObservableBase target;

        LocalFieldObserver(ViewDataBinding binding, int localFieldId, ObservableBase target) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void unregister() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(ObservableBase sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                unregister();
                return;
            }
            owner.handleFieldChange(this, sender, propertyId);
        }
    }
}
