/*
 * Abstract layer over MoveAndHideBase that adds no members of its own.
 */
package app.ui.dialog;

public abstract class MoveAndHideShell extends MoveAndHideBase {
}
