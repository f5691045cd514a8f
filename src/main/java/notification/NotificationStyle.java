/*
 * A value holder with one immutable int type code, set at construction.
 */
package notification;

/**
 * The expanded look of a notification: type 0 shows the whole body text.
 */
public class NotificationStyle {
    public final int type;

    public NotificationStyle(int type) {
        this.type = type;
    }
}
