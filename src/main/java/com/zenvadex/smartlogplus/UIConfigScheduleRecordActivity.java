/*
 * Screen for a weekly recording schedule. Seven day buttons toggle per-day flags in
 * ScheduleRecord, numbered 1 for Sunday through 7 for Saturday. The start and end buttons open a
 * 24-hour time picker, and the init button restores all days to on and both times to 00:00. The
 * click listeners from app.ui receive this activity and reach its private state through the static
 * accessors at the end of the class. The fields hour, minute and editingStart hold the time
 * currently being edited and which end it belongs to. Each change written to ScheduleRecord is
 * followed by ConfigManager.applyConfig.
 */
package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.ScheduleRecord;
import com.zenvadex.smartlogplus.model.ResBillInAppKey;

import app.ui.ResetClickListener;
import app.ui.RecordScheduleResetClickListener;
import app.ui.RecordScheduleTuesdayClickListener;
import app.ui.ScheduleRecordClickListener;
import app.ui.RecordScheduleWednesdayClickListener;
import app.ui.RecordScheduleEndTimeClickListener;
import app.ui.RecordScheduleThursdayClickListener;
import app.ui.RecordScheduleSaturdayClickListener;
import app.ui.RecordScheduleMondayClickListener;
import app.ui.RecordScheduleStartTimeClickListener;
import app.ui.ContextHelper;
import app.ui.ScheduleTimeSetListener;

public class UIConfigScheduleRecordActivity extends Activity {

    /**
     * startButton and endButton show the stored times as text; initButton triggers the full reset.
     */
    private Button startButton, endButton,
            initButton;
    private Button mon, tue, wed, thu, fri,
            sat, sun;
    /**
     * Set to this activity in onCreate and passed to ScheduleRecord and Toast; it is null until
     * onCreate runs.
     */
    private Context context;

    /**
     * Marks all seven icons as enabled, stores every day on and both times as 0:00, and applies
     * the config. It then shows 00:00 on both buttons and ends with editingStart true.
     */
    private void initSchedule() {
        if (this.highlighted) {
            this.sun.setBackgroundResource(R.drawable.icon_sun_on);
            this.mon.setBackgroundResource(R.drawable.icon_mon_on);
            this.tue.setBackgroundResource(R.drawable.icon_tue_on);
            this.wed.setBackgroundResource(R.drawable.icon_wed_on);
            this.thu.setBackgroundResource(R.drawable.icon_thu_on);
            this.fri.setBackgroundResource(R.drawable.icon_fri_on);
            this.sat.setBackgroundResource(R.drawable.icon_sat_on);
        } else {
            this.sun.setBackgroundResource(R.drawable.icon_day_of_week_on);
            this.mon.setBackgroundResource(R.drawable.icon_day_of_week_on);
            this.tue.setBackgroundResource(R.drawable.icon_day_of_week_on);
            this.wed.setBackgroundResource(R.drawable.icon_day_of_week_on);
            this.thu.setBackgroundResource(R.drawable.icon_day_of_week_on);
            this.fri.setBackgroundResource(R.drawable.icon_day_of_week_on);
            this.sat.setBackgroundResource(R.drawable.icon_day_of_week_on);
        }

        // Day numbers run from 1 for Sunday to 7 for Saturday, matching the day constants below.
        ScheduleRecord.setDayEnabled(this.context, 1, true);
        ScheduleRecord.setDayEnabled(this.context, 2, true);
        ScheduleRecord.setDayEnabled(this.context, 3, true);
        ScheduleRecord.setDayEnabled(this.context, 4, true);
        ScheduleRecord.setDayEnabled(this.context, 5, true);
        ScheduleRecord.setDayEnabled(this.context, 6, true);
        ScheduleRecord.setDayEnabled(this.context, 7, true);
        ScheduleRecord.setEndHour(this.context, 0);
        ScheduleRecord.setEndMinute(this.context, 0);
        ScheduleRecord.setStartHour(this.context, 0);
        ScheduleRecord.setStartMinute(this.context, 0);

        // Called once, after every write, so a single apply covers the whole reset.
        ConfigManager.applyConfig(this);
        this.hour = 0;
        this.minute = 0;
        // updateTimeText writes only the button chosen by editingStart, so flipping it between two
        // calls updates the end button and then the start button.
        this.editingStart = false;
        updateTimeText();
        this.editingStart = true;
        updateTimeText();
        Toast.makeText(this.context, getResources().getString(R.string.init_info), Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Each day and time button gets a listener built with this activity. refreshView must run
     * after every findViewById, because it sets all nine buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_schedule_record);

        this.context = this;

        this.mon = ((Button) findViewById(R.id.mon));
        this.mon.setOnClickListener(new RecordScheduleMondayClickListener(this));

        this.tue = ((Button) findViewById(R.id.tue));
        this.tue.setOnClickListener(new RecordScheduleTuesdayClickListener(this));

        this.wed = ((Button) findViewById(R.id.wed));
        this.wed.setOnClickListener(new RecordScheduleWednesdayClickListener(this));

        this.thu = ((Button) findViewById(R.id.thu));
        this.thu.setOnClickListener(new RecordScheduleThursdayClickListener(this));

        this.fri = ((Button) findViewById(R.id.fri));
        this.fri.setOnClickListener(new ResetClickListener(this));

        this.sat = ((Button) findViewById(R.id.sat));
        this.sat.setOnClickListener(new RecordScheduleSaturdayClickListener(this));

        this.sun = ((Button) findViewById(R.id.sun));
        this.sun.setOnClickListener(new ScheduleRecordClickListener(this));

        this.startButton = ((Button) findViewById(R.id.start));
        this.startButton.setOnClickListener(new RecordScheduleStartTimeClickListener(this));

        this.endButton = ((Button) findViewById(R.id.end));
        this.endButton.setOnClickListener(new RecordScheduleEndTimeClickListener(this));

        this.initButton = ((Button) findViewById(R.id.init));
        this.initButton.setOnClickListener(new RecordScheduleResetClickListener(this));

        refreshView();
    }

    /**
     * editingStart is recorded before the dialog opens, so code that later reads isEditingStart
     * knows which end is being edited. The stored strings go through parseInt, which throws
     * NumberFormatException on non-numeric text. The final true selects 24-hour mode, and the
     * chosen time is delivered to timeSetListener.
     */
    private void showTimePicker(boolean start) {
        this.editingStart = start;
        if (this.editingStart) {
            this.hour = Integer.parseInt(ScheduleRecord.getStartHour(this.context));
            this.minute = Integer.parseInt(ScheduleRecord.getStartMinute(this.context));
        } else {
            this.hour = Integer.parseInt(ScheduleRecord.getEndHour(this.context));
            this.minute = Integer.parseInt(ScheduleRecord.getEndMinute(this.context));
        }
        TimePickerDialog timePicker = new TimePickerDialog(this.context, this.timeSetListener, this.hour,
                this.minute, true);
        timePicker.show();
    }

    /**
     * True while the start time is being edited and false for the end time; it also decides which
     * button updateTimeText writes to.
     */
    private boolean editingStart = true;

    private int index = 0;


    /**
     * Match the day numbers used with ScheduleRecord, though the methods below pass the literals 1
     * to 7 directly.
     */
    private final int daySun = 1;
    private final int dayMon = 2;
    private final int dayTue = 3;
    private final int dayWed = 4;
    private final int dayThu = 5;
    private final int dayFri = 6;
    private final int daySat = 7;

    /**
     * The order matters. refreshDayIcon works out the new state from the stored value before
     * toggleDay flips it, so both steps see the value from before the toggle. For example, if
     * Monday is stored as enabled, the icon switches to off and false is then stored.
     */
    private void toggleAndRefreshDay(int day) {
        refreshDayIcon(day);
        toggleDay(day);
    }

    /**
     * Builds "day, separator, label, separator, on/off". A day outside 1 to 7 leaves the day name
     * empty but still shows the toast.
     */
    private void showDayToast(int day, boolean setOn) {
        String onoffStr = getResources().getString(R.string.on);
        if (!setOn) {
            onoffStr = getResources().getString(R.string.off);
        }
        String dayStr = "";
        String info = getResources().getString(R.string.schedule_record);
        if (day == 1) {
            dayStr = getResources().getString(R.string.sun);
        } else if (day == 2) {
            dayStr = getResources().getString(R.string.mon);
        } else if (day == 3) {
            dayStr = getResources().getString(R.string.tue);
        } else if (day == 4) {
            dayStr = getResources().getString(R.string.wed);
        } else if (day == 5) {
            dayStr = getResources().getString(R.string.thu);
        } else if (day == 6) {
            dayStr = getResources().getString(R.string.fri);
        } else if (day == 7) {
            dayStr = getResources().getString(R.string.sat);
        }

        Toast.makeText(this.context, dayStr + ContextHelper.decodeXorText("") + info
                + ResBillInAppKey.decode("") + onoffStr, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * setOn is the opposite of the stored flag, which is the state the day will have after
     * toggleDay. This only holds when the method is called before the flag is flipped.
     */
    private void refreshDayIcon(final int day) {
        boolean setOn = !ScheduleRecord.isDayEnabled(this.context, day);

        // In each branch, highlighted chooses between the day-specific icons and the generic
        // day-of-week icons; the on/off choice follows setOn.
        if (day == 1) {
            if (!this.highlighted) {
                if (setOn) {
                    this.sun.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.sun.setBackgroundResource(R.drawable.icon_day_of_week);
                }
            } else {
                if (setOn) {
                    this.sun.setBackgroundResource(R.drawable.icon_sun_on);
                } else {
                    this.sun.setBackgroundResource(R.drawable.icon_sun);
                }
            }

        } else if (day == 2) {
            if (!this.highlighted) {
                if (setOn) {
                    this.mon.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.mon.setBackgroundResource(R.drawable.icon_day_of_week);
                }
            } else {
                if (setOn) {
                    this.mon.setBackgroundResource(R.drawable.icon_mon_on);
                } else {
                    this.mon.setBackgroundResource(R.drawable.icon_mon);
                }
            }
        } else if (day == 3) {
            if (!this.highlighted) {
                if (setOn) {
                    this.tue.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.tue.setBackgroundResource(R.drawable.icon_day_of_week);
                }
            } else {
                if (setOn) {
                    this.tue.setBackgroundResource(R.drawable.icon_tue_on);
                } else {
                    this.tue.setBackgroundResource(R.drawable.icon_tue);
                }
            }
        } else if (day == 4) {
            if (!this.highlighted) {
                if (setOn) {
                    this.wed.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.wed.setBackgroundResource(R.drawable.icon_day_of_week);
                }
            } else {
                if (setOn) {
                    this.wed.setBackgroundResource(R.drawable.icon_wed_on);
                } else {
                    this.wed.setBackgroundResource(R.drawable.icon_wed);
                }
            }
        } else if (day == 5) {
            if (!this.highlighted) {
                if (setOn) {
                    this.thu.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.thu.setBackgroundResource(R.drawable.icon_day_of_week);
                }
            } else {
                if (setOn) {
                    this.thu.setBackgroundResource(R.drawable.icon_thu_on);
                } else {
                    this.thu.setBackgroundResource(R.drawable.icon_thu);
                }
            }
        } else if (day == 6) {
            if (!this.highlighted) {
                if (setOn) {
                    this.fri.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.fri.setBackgroundResource(R.drawable.icon_day_of_week);
                }
            } else {
                if (setOn) {
                    this.fri.setBackgroundResource(R.drawable.icon_fri_on);
                } else {
                    this.fri.setBackgroundResource(R.drawable.icon_fri);
                }
            }
        } else if (day == 7) {
            if (!this.highlighted) {
                if (setOn) {
                    this.sat.setBackgroundResource(R.drawable.icon_day_of_week_on);
                } else {
                    this.sat.setBackgroundResource(R.drawable.icon_day_of_week);// inactive
                }
            } else {
                if (setOn) {
                    this.sat.setBackgroundResource(R.drawable.icon_sat_on);
                } else {
                    this.sat.setBackgroundResource(R.drawable.icon_sat);// inactive
                }
            }
        }
    }

    /**
     * Any value below 10, including negative ones, gets a prefix from decodeXorText(""); "12" is
     * returned unchanged. parseInt throws on non-numeric input.
     */
    private String padZero(String TimeStr) {
        if (Integer.parseInt(TimeStr) < 10) {
            TimeStr = ContextHelper.decodeXorText("") + TimeStr;
        }
        return TimeStr;
    }

    /**
     * Reads the stored flag, stores its opposite, and then applies the config so the change takes
     * effect.
     */
    private void toggleDay(int day) {
        boolean setOn = !ScheduleRecord.isDayEnabled(this.context, day);
        ScheduleRecord.setDayEnabled(this.context, day, setOn);
        ConfigManager.applyConfig(this);
    }

    /**
     * Joins info1, the start time, info2, the end time and info3. The separators come from the two
     * decoder calls, and each time part is zero-padded first.
     */
    private void showCallDateInfo() {
        String info1 = getResources().getString(R.string.calldate_info1_record);
        String info2 = getResources().getString(R.string.calldate_info2_record);
        String info3 = getResources().getString(R.string.calldate_info3_record);
        String startHour = ScheduleRecord.getStartHour(this.context);
        String startMinute = ScheduleRecord.getStartMinute(this.context);
        String endHour = ScheduleRecord.getEndHour(this.context);
        String endMinute = ScheduleRecord.getEndMinute(this.context);
        startHour = padZero(startHour);
        startMinute = padZero(startMinute);
        endHour = padZero(endHour);
        endMinute = padZero(endMinute);
        String msg = info1 + ContextHelper.decodeXorText("") + startHour
                + ResBillInAppKey.decode("")
                + startMinute + info2 + ContextHelper.decodeXorText("")
                + endHour + ResBillInAppKey.decode("") + endMinute
                + info3;
        Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * hour and minute hold the time being edited. They are loaded in showTimePicker, set to 0 by
     * initSchedule, and read or written by the listeners through getHour, setHour, getMinute and
     * setMinute.
     */
    private int hour;
    private int minute;

    /**
     * Redraws all seven icons from the stored flags, unlike refreshDayIcon, which shows the state
     * a day will have after its toggle. It then shows both stored times.
     */
    private void refreshView() {

        if (ScheduleRecord.isDayEnabled(this.context, 1)) {
            if (this.highlighted) {
                this.sun.setBackgroundResource(R.drawable.icon_sun_on);
            } else {
                this.sun.setBackgroundResource(R.drawable.icon_day_of_week_on);
            }
        } else {
            if (this.highlighted) {
                this.sun.setBackgroundResource(R.drawable.icon_sun);
            } else {
                this.sun.setBackgroundResource(R.drawable.icon_day_of_week);
            }

        }
        if (ScheduleRecord.isDayEnabled(this.context, 2)) {
            if (this.highlighted) {
                this.mon.setBackgroundResource(R.drawable.icon_mon_on);
            } else {
                this.mon.setBackgroundResource(R.drawable.icon_day_of_week_on);
            }
        } else {
            if (this.highlighted) {
                this.mon.setBackgroundResource(R.drawable.icon_mon);
            } else {
                this.mon.setBackgroundResource(R.drawable.icon_day_of_week);
            }
        }
        if (ScheduleRecord.isDayEnabled(this.context, 3)) {
            if (this.highlighted) {
                this.tue.setBackgroundResource(R.drawable.icon_tue_on);
            } else {
                this.tue.setBackgroundResource(R.drawable.icon_day_of_week_on);
            }
        } else {
            if (this.highlighted) {
                this.tue.setBackgroundResource(R.drawable.icon_tue);
            } else {
                this.tue.setBackgroundResource(R.drawable.icon_day_of_week);
            }
        }
        if (ScheduleRecord.isDayEnabled(this.context, 4)) {
            if (this.highlighted) {
                this.wed.setBackgroundResource(R.drawable.icon_wed_on);
            } else {
                this.wed.setBackgroundResource(R.drawable.icon_day_of_week_on);
            }
        } else {
            if (this.highlighted) {
                this.wed.setBackgroundResource(R.drawable.icon_wed);
            } else {
                this.wed.setBackgroundResource(R.drawable.icon_day_of_week);
            }
        }
        if (ScheduleRecord.isDayEnabled(this.context, 5)) {
            if (this.highlighted) {
                this.thu.setBackgroundResource(R.drawable.icon_thu_on);
            } else {
                this.thu.setBackgroundResource(R.drawable.icon_day_of_week_on);
            }
        } else {
            if (this.highlighted) {
                this.thu.setBackgroundResource(R.drawable.icon_thu);// inactive
            } else {
                this.thu.setBackgroundResource(R.drawable.icon_day_of_week);// inactive
            }
        }
        if (ScheduleRecord.isDayEnabled(this.context, 6)) {
            if (this.highlighted) {
                this.fri.setBackgroundResource(R.drawable.icon_fri_on);// active
            } else {
                this.fri.setBackgroundResource(R.drawable.icon_day_of_week_on);// active
            }
        } else {
            if (this.highlighted) {
                this.fri.setBackgroundResource(R.drawable.icon_fri);// inactive
            } else {
                this.fri.setBackgroundResource(R.drawable.icon_day_of_week);// inactive
            }
        }
        if (ScheduleRecord.isDayEnabled(this.context, 7)) {
            if (this.highlighted) {
                this.sat.setBackgroundResource(R.drawable.icon_sat_on);// active
            } else {
                this.sat.setBackgroundResource(R.drawable.icon_day_of_week_on);// active
            }
        } else {
            if (this.highlighted) {
                this.sat.setBackgroundResource(R.drawable.icon_sat);// inactive
            } else {
                this.sat.setBackgroundResource(R.drawable.icon_day_of_week);// inactive
            }
        }

        String startHour = ScheduleRecord.getStartHour(this.context);
        String startMinute = ScheduleRecord.getStartMinute(this.context);
        String endHour = ScheduleRecord.getEndHour(this.context);
        String endMinute = ScheduleRecord.getEndMinute(this.context);

        startHour = padZero(startHour);
        startMinute = padZero(startMinute);
        endHour = padZero(endHour);
        endMinute = padZero(endMinute);
        // The start time's separator comes from ContextHelper.decodeXorText and the end time's
        // from ResBillInAppKey.decode, as in updateTimeText.
        this.startButton.setText(startHour + ContextHelper.decodeXorText("") + startMinute);
        this.endButton.setText(endHour + ResBillInAppKey.decode("") + endMinute);
    }

    /**
     * Formats the in-memory hour and minute rather than the stored values and writes them only to
     * the button chosen by editingStart. For example, hour 9 and minute 5 are both padded before
     * being joined.
     */
    private void updateTimeText() {
        String StartHStr = String.valueOf(this.hour);
        String StartMStr = String.valueOf(this.minute);
        StartHStr = padZero(StartHStr);
        StartMStr = padZero(StartMStr);
        if (this.editingStart) {
            this.startButton.setText(StartHStr + ContextHelper.decodeXorText("") + StartMStr);
        } else {
            this.endButton.setText(StartHStr + ResBillInAppKey.decode("") + StartMStr);
        }
    }

    /**
     * Created when the instance is constructed, before onCreate, so the listener holds this
     * activity before its views or context exist.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener = new ScheduleTimeSetListener(this);
    /**
     * Chooses between the per-day icons (true) and the generic day icons (false). It starts false
     * and nothing in this class changes it.
     */
    private boolean highlighted = false;

    /**
     * These static accessors let the listener classes call private methods and read or write
     * private fields; each one takes the activity instance to act on.
     */
    public static void resetSchedule(UIConfigScheduleRecordActivity that) {
        that.initSchedule();
    }

    public static int getHour(UIConfigScheduleRecordActivity that) {
        return that.hour;
    }

    /**
     * Returns the value it was given, so a listener can store the hour and use it in a single
     * expression; setMinute works the same way.
     */
    public static int setHour(UIConfigScheduleRecordActivity that, int hour) {
        that.hour = hour;
        return hour;
    }

    public static void callShowCallDateInfo(UIConfigScheduleRecordActivity that) {
        that.showCallDateInfo();
    }

    public static int getMinute(UIConfigScheduleRecordActivity that) {
        return that.minute;
    }

    public static int setMinute(UIConfigScheduleRecordActivity that, int minute) {
        that.minute = minute;
        return minute;
    }

    public static Context getContext(UIConfigScheduleRecordActivity that) {
        return that.context;
    }

    public static void callUpdateTimeText(UIConfigScheduleRecordActivity that) {
        that.updateTimeText();
    }

    public static void callToggleAndRefreshDay(UIConfigScheduleRecordActivity that, int day) {
        that.toggleAndRefreshDay(day);
    }

    public static void callShowTimePicker(UIConfigScheduleRecordActivity that, boolean time) {
        that.showTimePicker(time);
    }

    public static boolean isEditingStart(UIConfigScheduleRecordActivity that) {
        return that.editingStart;
    }
}
