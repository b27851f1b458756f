/*
 * Binds a layout resource either as an activity's content or as a view inflated with a
 * LayoutInflater, and returns the generated binding object for it. Each path inflates first, then
 * passes the new root view, or the children it added to a container, to one shared
 * LayoutBinderMapper, which picks the binding class from the layout id. bindContent and inflate
 * pass defaultComponent, which nothing here assigns, so they hand on a null component.
 */
package android.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BindingUtil {

    private static LayoutBinderMapper mapper = new LayoutBinderMapper();

    private static BindingComponent defaultComponent = null;

    static <T extends ViewDataBinding> T bindView(BindingComponent bindingComponent, View view,
            int layoutId) {
        return (T) mapper.bindLayout(bindingComponent, view, layoutId);
    }

    // Binds the children added from startChildren on; a single new child is bound as one view.
    private static <T extends ViewDataBinding> T bindChildren(BindingComponent bindingComponent, ViewGroup container, int startChildren,
            int layoutId) {
        ViewDataBinding binding;
        int childrenCount = container.getChildCount();
        // This counts only the children that inflation added. For example, a container with 2
        // children before and 3 after gives 1, so only the child at index 2 is bound.
        int newChildrenCount = childrenCount - startChildren;
        if (newChildrenCount == 1) {
            binding = bindView(bindingComponent, container.getChildAt(childrenCount - 1), layoutId);
        } else {
            View[] childrenArray = new View[newChildrenCount];
            for (int i = 0; i < newChildrenCount; i++) {
                childrenArray[i] = container.getChildAt(i + startChildren);
            }
            binding = bindViews(bindingComponent, childrenArray, layoutId);
        }
        return (T) binding;
    }

    static <T extends ViewDataBinding> T bindViews(BindingComponent bindingComponent, View[] views, int layoutId) {
        return (T) mapper.bindLayouts(bindingComponent, views, layoutId);
    }

    public static <T extends ViewDataBinding> T bindContent(Activity activity, int layoutId) {
        return bindContentWith(activity, layoutId, defaultComponent);
    }

    public static <T extends ViewDataBinding> T bindContentWith(Activity activity, int layoutId, BindingComponent bindingComponent) {
        // setContentView must run first so that the content frame holds the new layout's children,
        // which are then bound starting from index 0.
        activity.setContentView(layoutId);
        final View content = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        return bindChildren(bindingComponent, (ViewGroup) content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToParent) {
        return inflateWith(inflater, layoutId, container, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflateWith(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToParent, BindingComponent bindingComponent) {
        final boolean useChildren = (container != null) && attachToParent;
        // The count is taken before inflating because attaching adds the new roots to the
        // container, and bindChildren needs the old count to find them.
        final int startChildren = useChildren ? container.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, container, attachToParent);
        return useChildren ? bindChildren(bindingComponent, container, startChildren, layoutId)
                : bindView(bindingComponent, view, layoutId);
    }
}
