/*
 * Shows eight configurable task tiles (slots 1–4 and 6–9), each an icon and a title read from
 * TaskCatalog.getAltPanelTask. The constructor only stores the root view and context. initViews
 * must run before any tap, because it finds the views, registers this object as their click
 * listener and fills taskParts. A tap goes through onClick to showDialog, which opens a
 * TaskPickerDialog for that slot. When the dialog closes, the slot's stored task is read again and
 * bindTask redraws the same tile.
 */
package com.selvobex.assistivetouch.ui.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import assistive.touch.app.common.dialog.TaskPickerDialog;
import assistive.touch.app.common.data.TaskCatalog;

import com.selvobex.assistivetouch.R;

public class AltTaskGridPanel implements View.OnClickListener {

    private View rootView;
    private LinearLayout layout1, layout2, layout3, layout4, layout6, layout7, layout8, layout9;
    private ImageView image1, image2, image3, image4, image6, image7, image8, image9;
    private TextView title1, title2, title3, title4, title6, title7, title8, title9;
    private Context context;
    /**
     * Read once at construction; bindTask compares it against API 16 to choose the background
     * setter.
     */
    private int sdkVersion;
    /**
     * Row i holds slot i+1's stored task split at dots: [i][0] is the drawable name and [i][1] the
     * title. It stays null until initViews runs.
     */
    private String[][] taskParts;

    public AltTaskGridPanel(View rootView, Context context) {
        this.rootView = rootView;
        this.context = context;
        sdkVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Must be called once, after the root view has been inflated; onClick and showDialog rely on
     * the fields it assigns.
     */
    public void initViews() {
        layout1 = rootView.findViewById(R.id.task_layout1);
        layout2 = rootView.findViewById(R.id.task_layout2);
        layout3 = rootView.findViewById(R.id.task_layout3);
        layout4 = rootView.findViewById(R.id.task_layout4);
        layout6 = rootView.findViewById(R.id.task_layout6);
        layout7 = rootView.findViewById(R.id.task_layout7);
        layout8 = rootView.findViewById(R.id.task_layout8);
        layout9 = rootView.findViewById(R.id.task_layout9);
        image1 = rootView.findViewById(R.id.task_image1);
        image2 = rootView.findViewById(R.id.task_image2);
        image3 = rootView.findViewById(R.id.task_image3);
        image4 = rootView.findViewById(R.id.task_image4);
        image6 = rootView.findViewById(R.id.task_image6);
        image7 = rootView.findViewById(R.id.task_image7);
        image8 = rootView.findViewById(R.id.task_image8);
        image9 = rootView.findViewById(R.id.task_image9);
        title1 = rootView.findViewById(R.id.task_title1);
        title2 = rootView.findViewById(R.id.task_title2);
        title3 = rootView.findViewById(R.id.task_title3);
        title4 = rootView.findViewById(R.id.task_title4);
        title6 = rootView.findViewById(R.id.task_title6);
        title7 = rootView.findViewById(R.id.task_title7);
        title8 = rootView.findViewById(R.id.task_title8);
        title9 = rootView.findViewById(R.id.task_title9);

        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout6.setOnClickListener(this);
        layout7.setOnClickListener(this);
        layout8.setOnClickListener(this);
        layout9.setOnClickListener(this);

        taskParts = new String[9][2];

        // Each stored task is "<drawable name>.<title>"; slot 5 has no view here
        for (int i = 0; i < taskParts.length; i++) {
            // split takes a regex, so the dot is bracketed. "ic_call.Call" gives {"ic_call",
            // "Call"}. A value with no dot gives one element, so reading [1] throws; extra dots
            // give more elements, of which only the first two are read.
            taskParts[i] = TaskCatalog.getAltPanelTask(context, i + 1).split("[.]");
        }

        bindTask(image1, title1, taskParts[0][0], taskParts[0][1]);
        bindTask(image2, title2, taskParts[1][0], taskParts[1][1]);
        bindTask(image3, title3, taskParts[2][0], taskParts[2][1]);
        bindTask(image4, title4, taskParts[3][0], taskParts[3][1]);
        // Index 5 holds slot 6, so from here on the array index is the slot number minus one, not
        // the tile's position among the bound views.
        bindTask(image6, title6, taskParts[5][0], taskParts[5][1]);
        bindTask(image7, title7, taskParts[6][0], taskParts[6][1]);
        bindTask(image8, title8, taskParts[7][0], taskParts[7][1]);
        bindTask(image9, title9, taskParts[8][0], taskParts[8][1]);
    }

    @Override
    public void onClick(View v) {
        // Each case passes the 1-based slot with that slot's own views, so the dialog edits and
        // the dismiss rebind redraw the same tile.
        switch (v.getId()) {
            case R.id.task_layout1:
                showDialog(1, image1, title1);
                break;
            case R.id.task_layout2:
                showDialog(2, image2, title2);
                break;
            case R.id.task_layout3:
                showDialog(3, image3, title3);
                break;
            case R.id.task_layout4:
                showDialog(4, image4, title4);
                break;
            case R.id.task_layout6:
                showDialog(6, image6, title6);
                break;
            case R.id.task_layout7:
                showDialog(7, image7, title7);
                break;
            case R.id.task_layout8:
                showDialog(8, image8, title8);
                break;
            case R.id.task_layout9:
                showDialog(9, image9, title9);
                break;
            default:
                break;
        }
    }

    /**
     * Can be called again on a tile that already shows a task, so every visual property it sets is
     * reset on each call.
     */
    @SuppressLint("NewApi")
    private void bindTask(ImageView image, TextView title, String iconName, String titleText) {
        // getIdentifier resolves the drawable by name at run time and returns 0 when this package
        // has no drawable of that name.
        image.setImageResource(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));
        // Only the ic_action_new icon gets the bordered background. Every other icon sets it to
        // transparent, which clears a border left on the tile by an earlier binding.
        if ("ic_action_new".equals(iconName)) {
            // setBackground exists only from API 16. Older devices use setBackgroundDrawable, and
            // the SuppressLint covers the newer call, whose guard lint cannot follow through the
            // stored field.
            if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                image.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_task));
            } else {
                image.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_border_task));
            }
        } else {
            image.setBackgroundColor(Color.TRANSPARENT);
        }
        title.setText(titleText);
    }

    /**
     * position is the 1-based slot. This panel passes 2 as the dialog's last argument, where
     * TaskGridPanel passes 1.
     */
    private void showDialog(int position, ImageView image, TextView textView) {
        TaskPickerDialog dialog = new TaskPickerDialog(context, position, 2);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The slot is read back from the catalog rather than taken from the dialog, so the
                // tile shows whatever is stored once the dialog closes, even if nothing changed.
                // Position 6 refreshes taskParts[5].
                taskParts[position - 1] = TaskCatalog.getAltPanelTask(context, position).split("[.]");
                bindTask(image, textView, taskParts[position - 1][0], taskParts[position - 1][1]);
            }
        });
        // A transparent window background leaves only the dialog's own layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown only after the listener and window background are set, so the first dismissal is
        // already handled.
        dialog.show();
    }

}
