package app.ui;

import android.view.View;

public class ActionClickListener3 implements View.OnClickListener {

    public ActionClickListener3(StatisticsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        StatisticsView.openEndPicker(owner);
    }

    public final StatisticsView owner;
}
