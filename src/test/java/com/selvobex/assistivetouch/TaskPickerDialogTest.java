/*
 * Drives TaskPickerDialog through the panels. A test taps a slot's layout, takes the dialog that
 * was opened, clicks a title in its list and then checks both the redrawn slot and the stored
 * value. The tests cover a main-panel pick that survives a new activity, a cancel that stores
 * nothing, and an alt-panel pick that leaves the same main slot alone.
 */
package com.selvobex.assistivetouch;

import static com.selvobex.assistivetouch.MainActivityTest.assertSlot;
import static com.selvobex.assistivetouch.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import assistive.touch.app.common.data.TaskCatalog;

@RunWith(RobolectricTestRunner.class)
public class TaskPickerDialogTest {

    /** Taps a slot's layout and returns the picker that it opened. */
    private static Dialog tap(View panel, int layoutId) {
        panel.findViewById(layoutId).performClick();
        // Returns the most recently shown dialog, so the test expects the slot click to be what
        // opened the picker.
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the task with this title in the picker. */
    private static void pick(Dialog dialog, String title) {
        // The dialog's setContentView(list) makes the ListView the only child of the content
        // frame, so child 0 is the list.
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // List items are the titles split from TASKS, e.g. "ic_settings.Settings" gives
            // "Settings". A title with no match clicks nothing.
            if (title.equals(list.getItemAtPosition(i))) {
                // This calls onItemClick with which = i. The titles array matches TASKS index for
                // index, so TASKS[i] is the task that gets stored.
                list.performItemClick(null, i, i);
            }
        }
        // Runs the work queued on the main looper, so the dismiss and the slot's update finish
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickOnMainSlotShowsTheTaskAndOutlivesARestart() {
        Activity activity = start();
        pick(tap(activity.findViewById(R.id.main_panel), R.id.task_layout4), "Settings");
        assertSlot(activity.findViewById(R.id.main_panel), 4, R.drawable.ic_settings, "Settings", false);
        // A second activity is built from scratch, so slot 4 can only show Settings if the pick
        // was stored.
        assertSlot(start().findViewById(R.id.main_panel), 4, R.drawable.ic_settings, "Settings", false);
    }

    @Test
    public void cancelLeavesTheSlotAsItWas() {
        // Home is stored first so that an unchanged slot can be told apart from the Add default.
        TaskCatalog.setPanelTask(RuntimeEnvironment.getApplication(), 1, "ic_home.Home");
        Activity activity = start();
        Dialog dialog = tap(activity.findViewById(R.id.main_panel), R.id.task_layout1);
        // Nothing in the list is clicked, so onItemClick never runs and nothing is written.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertSlot(activity.findViewById(R.id.main_panel), 1, R.drawable.ic_home, "Home", false);
        // Reads the store itself, not only the drawn slot.
        assertEquals("ic_home.Home", TaskCatalog.getPanelTask(activity, 1));
    }

    @Test
    public void pickOnAltSlotChangesThatSlotOfTheAltPanelOnly() {
        Activity activity = start();
        pick(tap(activity.findViewById(R.id.alt_panel), R.id.task_layout6), "Back");
        assertSlot(activity.findViewById(R.id.alt_panel), 6, R.drawable.ic_back, "Back", false);
        // Main slot 6 stays Add because the pick went only to the alt store.
        assertSlot(activity.findViewById(R.id.main_panel), 6, R.drawable.ic_action_new, "Add", true);
    }

}
