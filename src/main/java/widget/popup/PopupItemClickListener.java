package widget.popup;

/**
 * Told of taps on the popup's items; handed in by the caller.
 */
public interface PopupItemClickListener {
}
