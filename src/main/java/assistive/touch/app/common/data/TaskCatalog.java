package assistive.touch.app.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tasks a user can pick and the task stored for each slot (1-based) of the main panel and of
 * the alt panel. Each task is "<drawable name>.<title>", with one dot.
 */
public class TaskCatalog {

    public static final String[] TASKS = {
            "ic_home.Home", "ic_back.Back", "ic_recent.Recents",
            "ic_lock.Lock", "ic_volume.Volume", "ic_settings.Settings"
    };

    // What a slot with nothing stored reads as; the panels draw this icon with a border.
    private static final String EMPTY_TASK = "ic_action_new.Add";

    public static String getPanelTask(Context context, int slot) {
        return prefs(context).getString("panel_task" + slot, EMPTY_TASK);
    }

    public static void setPanelTask(Context context, int slot, String task) {
        prefs(context).edit().putString("panel_task" + slot, task).apply();
    }

    public static String getAltPanelTask(Context context, int slot) {
        return prefs(context).getString("alt_panel_task" + slot, EMPTY_TASK);
    }

    public static void setAltPanelTask(Context context, int slot, String task) {
        prefs(context).edit().putString("alt_panel_task" + slot, task).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("task_catalog", Context.MODE_PRIVATE);
    }

}
