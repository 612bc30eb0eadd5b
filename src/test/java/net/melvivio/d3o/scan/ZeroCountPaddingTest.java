package net.melvivio.d3o.scan;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ZeroCountPaddingTest {

    @Test
    public void blockAlignedDataEndingInASmallByteIsKept() {
        byte[] data = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 3};
        assertArrayEquals(data, new ZeroCountPadding().unpad(data.clone(), 16));
    }

    @Test
    public void aFullBlockOfPaddingIsRemoved() {
        ZeroCountPadding padding = new ZeroCountPadding();
        byte[] data = {7};
        assertArrayEquals(data, padding.unpad(padding.pad(data, 16), 16));
    }
}
