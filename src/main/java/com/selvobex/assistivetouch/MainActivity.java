package com.selvobex.assistivetouch;

import android.app.Activity;
import android.os.Bundle;

import com.selvobex.assistivetouch.ui.customviews.AltTaskGridPanel;
import com.selvobex.assistivetouch.ui.customviews.TaskGridPanel;

/**
 * Shows the main panel above the alt panel, each a 3x3 grid of task slots.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new TaskGridPanel(findViewById(R.id.main_panel), this).initViews();
        new AltTaskGridPanel(findViewById(R.id.alt_panel), this).initViews();
    }

}
