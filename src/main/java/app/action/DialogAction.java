/*
 * Wraps the int action code that a dialog button carries; fixed once built.
 */
package app.action;

/**
 * The action that a dialog button stands for.
 */
public final class DialogAction {
    public final int action;

    public DialogAction(int action) {
        this.action = action;
    }
}
