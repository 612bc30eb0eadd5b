package app.ui;

// How ContactDialog shows the contacts.
public enum DialogMode {
    VIEW, EDIT, RADIO, SEARCH, LIST
}
