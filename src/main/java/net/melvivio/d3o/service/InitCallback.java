/*
 * Callback interface that receives one integer result code when initialization finishes.
 */
package net.melvivio.d3o.service;

public interface InitCallback
{
	public void onInitResult(int resultCode);
}
