/*
 * Stores a growable sequence of bits, packed 32 per int with the lowest bit first inside each
 * word. appendBit and appendBits are the only writers shown, and both grow the backing array
 * through ensureCapacity before they write. size counts the bits appended so far and can be
 * smaller than the array's capacity, so callers of get must keep the index below size.
 */
package app.bits;

import java.util.Arrays;

/**
 * 一组比特数：一个紧凑、有效的位数组，该位相互打包在一个Int数组内。
 */
public final class BitArray implements Cloneable {

    /**
     * Bit i lives in word i / 32 at position i & 31; for example, bit 37 is bit 5 of word 1.
     */
    public int[] bits;
    public int size;

    public BitArray()
    {
        this.size = 0;
        // A single word holds 32 bits before the array first has to grow.
        this.bits = new int[1];
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            // A space is printed before each group of eight bits, bit 0 included, so a 10-bit
            // array prints a space, eight marks, a space, then two marks.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }

    public boolean get(int i)
    {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public void ensureCapacity(int size)
    {
        if (size > bits.length * 32) {
            // Rounds up to whole words, so asking for 33 bits allocates 2 ints; the array grows to
            // exactly the needed word count rather than doubling.
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    public void appendBits(int value, int numBits)
    {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        // Takes the low numBits of value from the most significant bit down, so appendBits(0b101,
        // 3) appends true, false, true.
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public void appendBit(boolean bit)
    {
        ensureCapacity(size + 1);
        if (bit) {
            // Only sets bits; a false bit is left as the zero already in the word.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Keeps the given array itself rather than a copy, so later appends write into the caller's
     * array until it has to grow.
     */
    public BitArray(int[] bits, int size)
    {
        this.bits = bits;
        this.size = size;
    }

    @Override
    public Object clone()
    {
        // Copies the word array so the clone and the original do not share storage.
        return new BitArray(bits.clone(), size);
    }

    @Override
    public int hashCode()
    {
        return 31 * size + Arrays.hashCode(bits);
    }
}
