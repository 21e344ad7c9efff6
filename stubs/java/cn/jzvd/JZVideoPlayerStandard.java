package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the library's standard player (see JZVideoPlayer): shows the thumbnail with the
 * title over it; a tap on it "starts" the video (play state only, no decoding).
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {
    public ImageView thumbImageView;
    public TextView titleTextView;

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> startVideo());
    }

    /** The library's form with a title shown over the picture. */
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen);
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
    }

    @Override
    public void setUp(String url, int screen) {
        setUp(url, screen, new Object[0]);
    }
}
