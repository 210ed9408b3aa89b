/* Stand-in for Media3 session SessionCommand: compile-only. */
package mediasession;

public class CommandEntry {
    public int code;
    public String customAction;
}
