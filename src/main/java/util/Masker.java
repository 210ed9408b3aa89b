/*
 * Hides an address in error text: any non-empty text becomes three asterisks.
 */
package util;

public final class Masker {
    public String mask(String text) {
        return text == null || text.isEmpty() ? "" : "***";
    }
}
