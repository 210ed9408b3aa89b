/* Stand-in for Media3 session CommandButton: compile-only. */
package mediasession;

public class ButtonEntry {
    public CommandEntry command;
}
