/*
 * Interface the UI implements: one method gets an Activity with its text, image and button views
 * to set up, and the other puts a string into a given TextView.
 */
package net.melvivio.d3o.service;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public interface ViewUpdater {
    void setupMainView(Activity context, TextView textView, ImageView runningState, Button startButton);
    void setStatusText(String text, TextView textView);
}
