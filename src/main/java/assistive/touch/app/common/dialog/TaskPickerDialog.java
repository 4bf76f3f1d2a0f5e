package assistive.touch.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import assistive.touch.app.common.data.TaskCatalog;

/**
 * Lists TaskCatalog's tasks by title. Tapping one stores it for the slot (1-based) of the panel
 * (1 main, 2 alt) and dismisses; a cancel dismisses and stores nothing.
 */
public class TaskPickerDialog extends Dialog {

    private int position;
    private int panel;

    public TaskPickerDialog(Context context, int position, int panel) {
        super(context);
        this.position = position;
        this.panel = panel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] titles = new String[TaskCatalog.TASKS.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = TaskCatalog.TASKS[i].split("[.]")[1];
        }
        ListView list = new ListView(getContext());
        // The panels make the window transparent, so the list brings its own background.
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                if (panel == 1) {
                    TaskCatalog.setPanelTask(getContext(), position, TaskCatalog.TASKS[which]);
                } else {
                    TaskCatalog.setAltPanelTask(getContext(), position, TaskCatalog.TASKS[which]);
                }
                dismiss();
            }
        });
        setContentView(list);
    }

}
