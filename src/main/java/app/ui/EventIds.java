package app.ui;

// Names a main-screen event code for the log, as the navigator that sends it describes it.
public class EventIds {
    public static String toName(int eventId) {
        return Navigator.describeMode(eventId);
    }
}
