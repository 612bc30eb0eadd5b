package app.ui;

// The type of an unused field of UIRecordDetailActivity (mediaHolder): nothing in the code reads or sets it.
public class MediaHolder {
}
