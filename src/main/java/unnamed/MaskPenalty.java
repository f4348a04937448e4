package unnamed;

/**
 * Detects runs of equal cells and empty ranges in a QR code matrix.
 */
final class MaskPenalty {

    // Apply mask penalty rule 1 and return the penalty. Find repetitive cells with the same color and
    // give penalty to them. Example: 00000 or 11111.
    static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int iLimit = isHorizontal ? matrix.height : matrix.width;
        int jLimit = isHorizontal ? matrix.width : matrix.height;
        byte[][] array = matrix.data;
        int penalty = 0;

        for (int i = 0; i < iLimit; i++) {
            int numSameBitCells = 0;
            // With cells of 0 or 1, a previous bit of -1 never matches, so the first cell of each
            // line starts a new run.
            byte prevBit = -1;

            for (int j = 0; j < jLimit; j++) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];

                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    // A run of 5 scores 3, and each extra cell adds 1, so a run of 7 scores 5.
                    if (numSameBitCells >= 5) {
                        penalty += 3 + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;  // Include the cell itself.
                    prevBit = bit;
                }
            }
            // A run that reaches the end of the line is not closed inside the loop, so it is
            // scored here.
            if (numSameBitCells >= 5) {
                penalty += 3 + (numSameBitCells - 5);
            }
        }
        return penalty;
    }

    // Returns true if no cell in column x is set between rows y (inclusive) and jMax (exclusive),
    // clamped to the matrix bounds.
    static boolean isColumnClear(byte[][] largeRoadMap, int x, int y, int jMax) {
        // Only the row range is clamped, so an x outside the columns throws
        // ArrayIndexOutOfBoundsException.
        y = Math.max(y, 0);
        jMax = Math.min(jMax, largeRoadMap.length);

        for (int j = y; j < jMax; j++) {
            // Only the value 1 counts as set, and every other value is treated as clear.
            if (largeRoadMap[j][x] == 1) {
                return false;
            }
        }
        return true;
    }

    // Returns true if no cell of the row is set between iMax (inclusive) and i (exclusive),
    // clamped to the row bounds.
    static boolean isRangeClear(byte[] row, int iMax, int i) {
        iMax = Math.max(iMax, 0);
        i = Math.min(i, row.length);

        for (int j = iMax; j < i; j++) {
            if (row[j] == 1) {
                return false;
            }
        }
        return true;
    }

}
