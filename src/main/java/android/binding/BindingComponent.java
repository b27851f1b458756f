package android.binding;

/**
 * Passed from BindingUtil through LayoutBinderMapper to every binding's constructor. It has no
 * members: no binding in the tree reads anything from it, and BindingUtil passes null.
 */
public interface BindingComponent {
}
