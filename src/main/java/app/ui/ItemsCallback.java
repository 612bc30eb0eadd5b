/*
 * Callback that receives a list of JsonRecord2 items and a list of OperationResult sessions in one
 * call.
 */
package app.ui;

import java.util.List;

public abstract interface ItemsCallback
{
	public abstract void onItemsReady(List<JsonRecord2> itemList, List<OperationResult> sessionList);
}
