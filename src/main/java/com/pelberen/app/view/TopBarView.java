/*
 * Title bar inflated from view_top_bar into itself, set up once from XML attributes and changed
 * afterwards through setters. The back button calls the listener if one is set, otherwise it
 * finishes the context when that is an Activity. The right icon is a TextView with a drawable
 * above its text and appears only when rightIcon names a resource. The right text appears only
 * when it is non-empty.
 */
package com.pelberen.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;

/**
 * Title bar: back icon (finishes the host activity unless a listener is set), title, and an
 * optional right icon (with its word) and right text. XML attributes: topTitle, rightText, rightIcon,
 * rightIconText.
 */
public class TopBarView extends RelativeLayout {
    private final TextView tvTitle;
    /**
     * A TextView that shows the icon as its top compound drawable, with the icon text below it.
     */
    private final TextView ivRight;
    private final TextView tvRight;
    /**
     * Null by default, so the back button finishes the host activity until a listener is set.
     */
    private OnLeftIvClickListener onLeftIvClickListener;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        tvTitle = findViewById(R.id.topbar_title);
        ivRight = findViewById(R.id.topbar_right_iv);
        tvRight = findViewById(R.id.topbar_right_tv);

        // The TypedArray is recycled once all attributes are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        tvTitle.setText(a.getString(R.styleable.TopBarView_topTitle));
        // Routed through setRightTvText so a missing rightText attribute, read as null, hides the
        // view.
        setRightTvText(a.getString(R.styleable.TopBarView_rightText));
        // 0 means no rightIcon attribute; the icon view then keeps the visibility the layout gives
        // it.
        int rightIcon = a.getResourceId(R.styleable.TopBarView_rightIcon, 0);
        if (rightIcon != 0) {
            ivRight.setCompoundDrawablesWithIntrinsicBounds(0, rightIcon, 0, 0);
            ivRight.setText(a.getString(R.styleable.TopBarView_rightIconText));
            ivRight.setVisibility(VISIBLE);
        }
        a.recycle();

        findViewById(R.id.topbar_left).setOnClickListener(v -> {
            if (onLeftIvClickListener != null) {
                onLeftIvClickListener.onClick();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * An empty text hides the right text.
     */
    public void setRightTvText(String text) {
        tvRight.setText(text);
        // A null text hides it too.
        tvRight.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightIvGone() {
        ivRight.setVisibility(GONE);
    }

    public void setOnLeftIvClickListener(OnLeftIvClickListener listener) {
        onLeftIvClickListener = listener;
    }

    public void setOnRightIvClickListener(OnRightIvClickListener listener) {
        // Replaces any earlier click handler on the right icon; the icon is only visible if the
        // rightIcon attribute was set.
        ivRight.setOnClickListener(v -> listener.onClick());
    }

    public void setOnRightTvClickListener(OnRightTvClickListener listener) {
        tvRight.setOnClickListener(v -> listener.onClick());
    }

    public interface OnLeftIvClickListener {
        void onClick();
    }

    public interface OnRightIvClickListener {
        void onClick();
    }

    public interface OnRightTvClickListener {
        void onClick();
    }
}
