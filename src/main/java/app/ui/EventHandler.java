/*
 * Callback interface with one method that receives an integer event code.
 */
package app.ui;

public interface EventHandler {
    void eventhandler(int event);
}
