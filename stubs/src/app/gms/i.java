/* Stand-in for a Play services client interface (obfuscated name app.gms.i): compile-only marker. */
package app.gms;

public interface i {
}
