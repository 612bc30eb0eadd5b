/*
 * Checked exception that only carries a message, handed straight to Exception.
 */
package app.ui;

public class AppException3 extends Exception {
    public AppException3(String message) {
        super(message);
    }
}
