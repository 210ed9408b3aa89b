/* Stand-in for Media3 session's resolved media button layout: compile-only. */
package collect;

public class ButtonLayout extends FixedList {
    public ButtonLayout(FixedList buttons) {
        addAll(buttons);
    }
}
