/*
 * Writes tasks straight into TaskCatalog before starting MainActivity. It then checks that a
 * stored slot shows its icon and title without a border, and that an unwritten slot shows the
 * bordered Add default. The second test shows that the main and alt panels keep separate stores. A
 * slot number written in one store leaves that slot of the other panel as Add, because the keys
 * differ, as in "panel_task2" against "alt_panel_task2".
 */
package com.selvobex.assistivetouch;

import static com.selvobex.assistivetouch.MainActivityTest.assertSlot;
import static com.selvobex.assistivetouch.MainActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import assistive.touch.app.common.data.TaskCatalog;

@RunWith(RobolectricTestRunner.class)
public class TaskCatalogTest {

    /**
     * This is the same application context the activity shares. Tasks stored through it before
     * start() are what the panels read when they are built.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mainPanelShowsWhatIsStoredForItsSlots() {
        // Slots 1 and 9 are the two ends of the 1-based range of a 3x3 grid.
        TaskCatalog.setPanelTask(context, 1, "ic_home.Home");
        TaskCatalog.setPanelTask(context, 9, "ic_lock.Lock");
        Activity activity = start();
        assertSlot(activity.findViewById(R.id.main_panel), 1, R.drawable.ic_home, "Home", false);
        assertSlot(activity.findViewById(R.id.main_panel), 9, R.drawable.ic_lock, "Lock", false);
        // Slot 2 was never written, so it reads EMPTY_TASK, "ic_action_new.Add", and is drawn with
        // the border.
        assertSlot(activity.findViewById(R.id.main_panel), 2, R.drawable.ic_action_new, "Add", true);
    }

    @Test
    public void altPanelShowsItsOwnStore() {
        TaskCatalog.setAltPanelTask(context, 2, "ic_back.Back");
        // This is written to the main store. Alt slot 3 is checked below and must stay Add.
        TaskCatalog.setPanelTask(context, 3, "ic_volume.Volume");
        TaskCatalog.setAltPanelTask(context, 5, "ic_home.Home");
        Activity activity = start();
        assertSlot(activity.findViewById(R.id.alt_panel), 2, R.drawable.ic_back, "Back", false);
        // Alt slot 2 holds Back, but main slot 2 has nothing stored under its own key.
        assertSlot(activity.findViewById(R.id.main_panel), 2, R.drawable.ic_action_new, "Add", true);
        assertSlot(activity.findViewById(R.id.main_panel), 3, R.drawable.ic_volume, "Volume", false);
        assertSlot(activity.findViewById(R.id.alt_panel), 3, R.drawable.ic_action_new, "Add", true);
        // The alt panel has no slot 5: what is stored there is read but never shown.
        TextView title5 = activity.findViewById(R.id.alt_panel).findViewById(R.id.task_title5);
        // Alt slot 5 has "ic_home.Home" stored, yet its title view stays empty rather than reading
        // "Home".
        assertEquals("", title5.getText().toString());
    }

}
