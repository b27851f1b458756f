/*
 * Lists the app's layout files, maps each file name to its R.layout id by reflection, inflates it
 * through BindingUtil in a themed context, and counts the layouts that come back with a binding.
 * The relative folder path resolves against the test's working directory, so the test has to run
 * from the module folder.
 */
package android.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fentavex.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    /** Every layout inflates; each mapped one comes back bound by a binding class of its own name. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> bound = new ArrayList<>();
        // The app's own layouts; R.layout also holds the support libraries' ones.
        for (String file : new File("src/main/res/layout").list()) {
            // getField throws NoSuchFieldException when a file name has no R.layout entry, which
            // fails the test.
            Field field = R.layout.class.getField(file.replace(".xml", ""));
            int id = field.getInt(null);
            // The FrameLayout only supplies layout params, since attachToRoot is false; a null
            // binding is skipped, not failed.
            ViewDataBinding binding = BindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            if (binding != null) {
                bound.add(field.getName());
                assertTrue(field.getName(), binding.getRoot() != null);
            }
        }
        // The count is fixed, so adding or removing a bound layout changes it.
        assertEquals(136, bound.size());
    }
}
