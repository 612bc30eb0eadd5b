/*
 * Callback that hands a single string message to onMessage.
 */
package app.ui;

public abstract interface StringCallback
{
  public abstract void onMessage(String message);
}
