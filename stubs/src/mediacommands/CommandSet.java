/* Stand-in for Media3 Player.Commands / SessionCommands (a set of command codes): compile-only. */
package mediacommands;

import java.util.HashSet;

public class CommandSet extends HashSet<Integer> {
    public CommandSet intersect(CommandSet other) {
        CommandSet both = new CommandSet();
        both.addAll(this);
        both.retainAll(other);
        return both;
    }
}
