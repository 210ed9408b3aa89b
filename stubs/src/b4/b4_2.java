/* Stand-in for Media3 session's available SessionCommands (obfuscated b4.b4_2): compile-only. */
package b4;

public class b4_2 {
}
