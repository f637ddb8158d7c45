/*
 * Checks under Robolectric that SimpleBitmapProvider hands out bitmaps with the requested width,
 * height and config, recycles a bitmap on release, and returns arrays of exactly the requested
 * length.
 */
package com.weldatra.paysdk.view.gifimageview;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleBitmapProviderTest {
    @Test
    public void handsOutFreshBitmapsAndArrays() {
        SimpleBitmapProvider provider = new SimpleBitmapProvider();
        Bitmap bitmap = provider.obtain(4, 3, Bitmap.Config.RGB_565);
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        provider.release(bitmap);
        assertTrue(bitmap.isRecycled());
        assertEquals(5, provider.obtainByteArray(5).length);
        assertEquals(6, provider.obtainIntArray(6).length);
    }
}
