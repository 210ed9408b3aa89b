/* Stand-in for AppCompat ActionMenuView.OnMenuItemClickListener (obfuscated name n.m_2). Plain. */
package n;

public interface m_2 {
}
