/*
 * Declares the hooks a GIF decoder calls to obtain bitmaps and byte and int arrays of given sizes,
 * and to release them afterwards.
 */
package com.weldatra.paysdk.view.gifimageview;

import android.graphics.Bitmap;

public interface GifDecoder {
    interface BitmapProvider {
        Bitmap obtain(int width, int height, Bitmap.Config config);

        void release(Bitmap bitmap);

        byte[] obtainByteArray(int size);

        void release(byte[] bytes);

        int[] obtainIntArray(int size);

        void release(int[] ints);
    }
}
