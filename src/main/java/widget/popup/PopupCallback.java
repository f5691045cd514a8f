package widget.popup;

/**
 * The popup's owner, handed in by the caller.
 */
public interface PopupCallback {
}
