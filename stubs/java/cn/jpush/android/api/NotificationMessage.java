package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's notification message (cn.jpush, not served by the registry): the
 * notification's title, text and the extras JSON the app reads.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
