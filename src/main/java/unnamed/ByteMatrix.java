/*
 * A grid of bytes stored row by row, so data[y][x] is the cell at column x and row y; get and set
 * take (x, y) and swap the order themselves. The boolean setter writes 1 or 0, and toString draws
 * those two values while leaving any other value blank.
 */
package unnamed;

public final class ByteMatrix {

    /**
     * Package-private, so MaskPenalty can scan whole rows directly.
     */
    final byte[][] data;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        this.data = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return data[y][x];
    }


    public final void set(int x, int y, int value) {
        data[y][x] = (byte) value;
    }

    public final void set(int x, int y, boolean value) {
        data[y][x] = (byte) (value ? 1 : 0);
    }


    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] bytesY = data[y];
            for (int x = 0; x < width; ++x) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
