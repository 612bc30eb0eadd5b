/*
 * Single-method interface for types that can be told to Refresh.
 */
package app.ui;

public interface Refreshable
{
    void Refresh();
}
