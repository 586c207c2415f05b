/*
 * Holds a fixed-size grid of bits, packing each row into rowSize ints and storing the rows one
 * after another in a single array. get maps (x, y) to word y * rowSize + x / 32 and bit x & 31,
 * while equals, hashCode and clone work over the whole array.
 */
package app.bits;

import java.util.Arrays;

/**
 * 二进制的位图（矩阵）
 */
public final class BitMatrix implements Cloneable {

    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height)
    {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // Each row is padded to whole words, so a width of 33 gives rowSize 2 and row 1 starts at
        // word 2.
        this.rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BitMatrix)) {
            return false;
        }
        BitMatrix other = (BitMatrix) o;
        return width == other.width &&
                height == other.height &&
                rowSize == other.rowSize &&
                Arrays.equals(bits, other.bits);
    }

    @Override
    public int hashCode()
    {
        int hash = width;
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + rowSize;
        hash = 31 * hash + Arrays.hashCode(bits);
        return hash;
    }

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder(height * (width + 1));
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Each cell prints as two characters, so a row of width w takes 2w characters plus
                // one for the newline.
                result.append(get(j, i) ? "X " : "  ");
            }
            result.append("\n");
        }
        return result.toString();
    }

    public boolean get(int x, int y)
    {
        int offset = y * rowSize + (x / 32);
        // The unsigned shift followed by the mask reads bit 31 without sign extension.
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    /**
     * bits must hold rowSize * height ints; the array is stored as given and is not copied.
     */
    public BitMatrix(int width, int height, int rowSize, int[] bits)
    {
        this.width = width;
        this.height = height;
        this.rowSize = rowSize;
        this.bits = bits;
    }

    @Override
    public Object clone()
    {
        return new BitMatrix(width, height, rowSize, bits.clone());
    }
}
