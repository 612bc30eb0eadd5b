/*
 * Contract for padding a byte array out to whole blocks and for reversing it.
 */
package net.melvivio.d3o.scan;

public interface BlockPadding {
	public abstract byte[] pad(byte[] thisBlock, int paddingSize);
	public abstract byte[] unpad(byte[] thisBlock, int paddingSize);
}
