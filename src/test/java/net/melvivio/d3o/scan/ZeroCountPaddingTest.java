package net.melvivio.d3o.scan;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ZeroCountPaddingTest {

    @Test
    public void blockAlignedDataEndingInASmallByteIsKept() {
        byte[] data = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 3};
        assertArrayEquals(data, new ZeroCountPadding().unpad(data.clone(), 16));
    }
}
