package cn.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the JZ video player library (cn.jzvd): a plain view holding the URL it was set up
 * with and its play state; nothing is decoded or played. Only the members the app calls.
 */
public class JZVideoPlayer extends FrameLayout {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 3;

    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /** The player that is playing, if any (one at a time, as in the library). */
    private static JZVideoPlayer current;

    public String url;
    public int currentScreen = SCREEN_WINDOW_NORMAL;
    public int currentState = CURRENT_STATE_NORMAL;

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, int screen) {
        this.url = url;
        this.currentScreen = screen;
        this.currentState = CURRENT_STATE_NORMAL;
    }

    /** Starts "playing": only the state changes; any other playing player stops. */
    public void startVideo() {
        if (current != null && current != this) {
            current.currentState = CURRENT_STATE_NORMAL;
        }
        current = this;
        currentState = CURRENT_STATE_PLAYING;
    }

    /** Leaves full screen if a player is in it; true when back was used that way. */
    public static boolean backPress() {
        if (current != null && current.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            current.currentScreen = SCREEN_WINDOW_NORMAL;
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.currentState = CURRENT_STATE_NORMAL;
            current = null;
        }
    }
}
