package com.weldatra.paysdk.view.gifimageview;

import android.graphics.Bitmap;

/**
 * A simple bitmap provider that returns standard non-pooling {@link Bitmap}s.
 */
final class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
  @Override
  public Bitmap obtain(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void release(Bitmap bitmap) {
    // Nothing is pooled, so a released bitmap is recycled at once and must not be drawn or read
    // afterwards.
    bitmap.recycle();
  }

  @Override
  public byte[] obtainByteArray(int size) {
    // Every call allocates a fresh array, which is why the matching release methods have nothing
    // to do.
    return new byte[size];
  }

  @Override
  public void release(byte[] bytes) {
    // Do nothing, not pooling.
  }

  @Override
  public int[] obtainIntArray(int size) {
    return new int[size];
  }

  @Override
  public void release(int[] ints) {
    // Do nothing, not pooling.
  }
}
