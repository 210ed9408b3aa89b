/* Stand-in for datatransport's Priority (obfuscated name t4.c_2). */
package t4;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
