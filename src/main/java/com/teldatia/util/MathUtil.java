package com.teldatia.util;

public class MathUtil {

    /**
     * The remainder of value / modulus in 0 .. modulus - 1, also for negative values
     * (positiveMod(-1, 7) is 6).
     */
    public static int positiveMod(int value, int modulus) {
        return ((value % modulus) + modulus) % modulus;
    }
}
