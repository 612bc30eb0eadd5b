package app.ui;

// Whether ContactListAdapter2 shows its rows plain or with selection check boxes.
public enum ViewMode {
    NORMAL, SELECT
}
