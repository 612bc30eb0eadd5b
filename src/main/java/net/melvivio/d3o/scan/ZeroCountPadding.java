/*
 * Pads data with zero bytes to a multiple of the block size, storing the pad length in the last
 * byte. It strips such padding when the trailing bytes have that shape. getKey returns a string
 * that is decoded when the object is created.
 */
package net.melvivio.d3o.scan;

import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class ZeroCountPadding implements BlockPadding {
	private String key = ServiceCallbackController.decodeString("");

	private final byte paddingMode = 0;

	@Override
	public byte[] pad(byte[] thisBlock, int paddingSize) {
		// Example: 10 bytes with block size 8 leave a remainder of 2, so 6 bytes are added: five
		// zeros and then the value 6.
		int length = thisBlock.length % paddingSize;

		// Data that is already aligned comes back unchanged, with no extra block added.
		if (length != 0) {
			byte[] tempArray = new byte[thisBlock.length + (paddingSize - length)];
			System.arraycopy(thisBlock, 0, tempArray, 0, thisBlock.length);

			for (int iCount = 0; iCount < (paddingSize - length); ++iCount) {
				tempArray[thisBlock.length + iCount] = (byte) 0;
			}
			// the last byte holds the number of padding bytes
			tempArray[tempArray.length - 1] = (byte) (paddingSize - length);

			thisBlock = tempArray;
		}

		return thisBlock;
	}

	@Override
	public byte[] unpad(byte[] thisBlock, int paddingSize) {
		// The last byte is read as an unsigned value from 0 to 255.
		int unsignedByteInt = 0xFF & thisBlock[thisBlock.length - 1];
		boolean isPadding = false;

		// Bytes are stripped only when the count is below the block size and the count-1 bytes
		// before it are zero. For example, ...00 00 03 with block size 8 loses 3 bytes, while a
		// count of 0 strips nothing.
		if (unsignedByteInt < paddingSize) {
			isPadding = true;
			for (int iCount = 0; iCount < unsignedByteInt - 1; ++iCount) {
				if (thisBlock[thisBlock.length - (iCount + 2)] != (byte) 0) {
					isPadding = false;
					break;
				}
			}
		}

		if (isPadding) {
			byte[] tempArray = new byte[thisBlock.length - unsignedByteInt];
			System.arraycopy(thisBlock, 0, tempArray, 0, tempArray.length);

			thisBlock = tempArray;
		}

		return thisBlock;
	}

	public String getKey() {
		return key;
	}
}
