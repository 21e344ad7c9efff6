package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's custom (in-app) message (cn.jpush): the app only prints it.
 */
public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", extra=" + extra + "}";
    }
}
