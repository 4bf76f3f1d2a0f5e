/*
 * Starts MainActivity under Robolectric and checks that, with nothing stored, every slot of both
 * panels shows the Add icon, the "Add" title and the border. The static start and assertSlot
 * helpers are reused by the other test classes in this package, so each of them launches the
 * activity and checks a slot the same way.
 */
package com.selvobex.assistivetouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a launcher does. */
    static Activity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Asserts that a slot (1-based) of a panel shows the icon and title, and the border or not. */
    static void assertSlot(View panel, int slot, int icon, String title, boolean border) {
        // Views are found by the name "task_image" or "task_title" plus the slot, so slot 3
        // resolves to task_image3. The search is scoped to the given panel because both panels use
        // the same ids.
        String pkg = panel.getContext().getPackageName();
        ImageView image = panel.findViewById(panel.getResources().getIdentifier("task_image" + slot, "id", pkg));
        TextView text = panel.findViewById(panel.getResources().getIdentifier("task_title" + slot, "id", pkg));
        // Compares the resource id the drawable was created from, as recorded by Robolectric,
        // rather than the pixels.
        assertEquals("icon of slot " + slot, icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("title of slot " + slot, title, text.getText().toString());
        // A missing background becomes 0, which never equals the border drawable, so it counts as
        // no border.
        int background = image.getBackground() == null ? 0 : shadowOf(image.getBackground()).getCreatedFromResId();
        assertEquals("border of slot " + slot, border, background == R.drawable.bg_border_task);
    }

    @Test
    public void startShowsBothPanelsWithEmptySlots() {
        Activity activity = start();
        for (int slot = 1; slot <= 9; slot++) {
            assertSlot(activity.findViewById(R.id.main_panel), slot, R.drawable.ic_action_new, "Add", true);
            // The alt panel has no slot 5, so only the main panel is checked there.
            if (slot != 5) {
                assertSlot(activity.findViewById(R.id.alt_panel), slot, R.drawable.ic_action_new, "Add", true);
            }
        }
    }

}
