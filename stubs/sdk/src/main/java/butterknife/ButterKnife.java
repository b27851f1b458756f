// Stand-in for the view binding library entry point butterknife.ButterKnife. Its only caller finds
// its views itself with findViewById and declares no binding annotations, so binding an activity
// has nothing to do.
package butterknife;

import android.app.Activity;

public final class ButterKnife {

    private ButterKnife() {
    }

    /** Binds the annotated views of target; the app's activities annotate none. */
    public static void bind(Activity target) {
    }
}
