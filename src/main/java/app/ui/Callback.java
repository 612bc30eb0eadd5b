package app.ui;

/** Result of a ServerRequestTask, called on its owner (also named RequestListener): onCancel when the
 *  request went through and has a reply to read, onConfirm when it failed. */
public interface Callback {
    void onConfirm();
    void onCancel();
}
