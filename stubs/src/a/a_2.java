/* Stand-in for Guava helpers merged under one obfuscated name (a.a_2): Preconditions checks and Longs.concat. */
package a;

public final class a_2 {
    public static void w(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void f(long value, String template, boolean expression) {
        if (!expression) {
            // String.format reads every % specifier; Guava's lenient formatting replaces only %s.
            throw new IllegalArgumentException(String.format(template, value));
        }
    }

    public static long[] z(long[][] arrays) {
        int length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        long[] result = new long[length];
        int offset = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
