/*
 * Turns a plain content string into styled text in which every occurrence of each registered part
 * becomes a link or takes a colour. The setHighlightContent overloads append to two parallel
 * lists, so index i pairs a part with its style. create scans the content once per part and
 * attaches a new span at each match. If a TextView was set, create also shows the text there with
 * link taps enabled. Setters may be called in any order before create, and calling create again
 * rebuilds the text from the current state.
 */
package com.galrelio.app.com;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a text in which every occurrence of each highlight part is a link (MyClickableSpan) or
 * coloured (a colour resource), and puts it on a TextView that follows link clicks.
 */
public class HighlightStringBuilder {
    private final Context context;
    /**
     * Kept in step with styles: both lists always grow together, one entry per setHighlightContent
     * call.
     */
    private final List<String> parts = new ArrayList<>();
    private final List<Object> styles = new ArrayList<>();
    /**
     * Starts empty, so create without setContent returns empty text and styles nothing.
     */
    private String content = "";
    private TextView textView;

    public HighlightStringBuilder(Context context) {
        this.context = context;
    }

    public HighlightStringBuilder setHighlightContent(String part, MyClickableSpan span) {
        parts.add(part);
        styles.add(span);
        return this;
    }

    public HighlightStringBuilder setHighlightContent(String part, int colorRes) {
        parts.add(part);
        // The colour resource id is stored boxed as Integer; span() tells it from a link by that
        // type and resolves the colour only at create time.
        styles.add(colorRes);
        return this;
    }

    public HighlightStringBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public HighlightStringBuilder setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public SpannableStringBuilder create() {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.get(i);
            // The search resumes after the end of each match, so matches never overlap. For
            // example, "aa" in "aaaa" is styled at 0 and 2, not at 1. The length check skips an
            // empty part, which would otherwise match at the same index forever.
            for (int at = content.indexOf(part); part.length() > 0 && at >= 0; at = content.indexOf(part, at + part.length())) {
                text.setSpan(span(styles.get(i)), at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (textView != null) {
            textView.setText(text);
            // A transparent highlight stops a tapped link from being painted with the default
            // selection background.
            textView.setHighlightColor(Color.TRANSPARENT);
            // Taps reach ClickableSpan.onClick only through LinkMovementMethod; without it, links
            // are drawn but do nothing.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return text;
    }

    /**
     * A span object marks one range only, so each occurrence gets its own span.
     */
    private Object span(Object style) {
        if (style instanceof Integer) {
            return new ForegroundColorSpan(ContextCompat.getColor(context, (Integer) style));
        }
        // Any style that is not an Integer came from the MyClickableSpan overload. The wrapper
        // passes clicks and drawing to it, so every copy keeps its colour and lack of underline.
        final ClickableSpan link = (ClickableSpan) style;
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                link.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                link.updateDrawState(ds);
            }
        };
    }
}
