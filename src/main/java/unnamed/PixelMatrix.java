package unnamed;

import com.google.zxing.common.BitMatrix;

/** A width x height grid of on/off pixels, kept in zxing's BitMatrix. */
public final class PixelMatrix {

    public final BitMatrix bits;

    public PixelMatrix(int width, int height) {
        this.bits = new BitMatrix(width, height);
    }

    public final void setRegion(int left, int top, int width, int height) {
        bits.setRegion(left, top, width, height);
    }
}
