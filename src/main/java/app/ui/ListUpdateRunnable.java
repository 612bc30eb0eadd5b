/*
 * Runnable that, when run, passes the batch's requests and the captured list to the batch's error
 * callback through onItemsReady.
 */
package app.ui;

import java.util.List;

public class ListUpdateRunnable implements Runnable {

  public final List list;
  public final BatchRunnable owner;

  public ListUpdateRunnable(final BatchRunnable batch, final List items) {
    owner = batch;
    list = items;
  }

  @Override
  public void run() {
    owner.errorCallback.onItemsReady(owner.requests, list);
  }
}
