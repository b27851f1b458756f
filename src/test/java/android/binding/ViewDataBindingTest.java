/*
 * Checks three binding paths under Robolectric. Inflating fills the view fields. A value set on a
 * binding reaches its view only after the main looper runs the pending rebind. A change to an
 * observed field held by a started activity is written into the screen's views.
 */
package android.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.fentavex.business.AppRun;
import com.fentavex.business.R;
import com.fentavex.business.activity.AddPetActivity;
import com.fentavex.business.databinding.ActivityExpenseRecordsBinding;
import com.fentavex.business.databinding.HolderEmptyListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    /**
     * Each call wraps the Robolectric application in the app theme, so layouts that read theme
     * attributes can inflate.
     */
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void mapBindingsFillsTaggedIdMappedAndIncludedSlots() {
        // With a null parent and attachToRoot false, the root comes back detached, and the checks
        // below look only inside it.
        ActivityExpenseRecordsBinding binding = BindingUtil.inflate(inflater(), R.layout.activity_expense_records, null, false);
        View root = binding.getRoot();
        // The id-mapped view is the one with that id; the include is bound by its own class, as a
        // direct child of the tagged frame (slot 1), whose tag is cleared.
        assertSame(root.findViewById(R.id.name), binding.name);
        assertSame(root.findViewById(R.id.records_list), binding.recordsList);
        View frame = (View) binding.emptyList.getRoot().getParent();
        assertTrue(frame instanceof android.widget.FrameLayout);
        assertNull(frame.getTag());
        // The root's tag is cleared as well as the frame's, once the binding has mapped it.
        assertNull(root.getTag());
    }

    @Test
    public void valueSetOnBindingReachesViewAfterRebind() {
        HolderEmptyListBinding binding = BindingUtil.inflate(inflater(), R.layout.holder_empty_list, null, false);
        // Runs bindings at once, so the starting state is checked before any value is set.
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());
        binding.setEmpty(true);
        // setEmpty only schedules a rebind; the view keeps its old visibility until the looper
        // runs.
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
    }

    @Test
    public void registeredObservableFieldChangeReachesView() {
        // ActivityAddPetBinding observes the screen's nameText and writes it into its name input.
        AddPetActivity activity = Robolectric.buildActivity(AddPetActivity.class).setup().get();
        // Drains work queued during setup, so the second idle runs only what the set call caused.
        ShadowLooper.idleMainLooper();
        activity.nameText.set("Mimi");
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.texts(activity).contains("Mimi"));
    }
}
