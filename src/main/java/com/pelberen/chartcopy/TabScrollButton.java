/*
 * A horizontally scrolling row of tab buttons, built from a list of TabButtonItem titles taken
 * from the semicolon-separated buttonContent attribute or from the setters. The button views are
 * built once, on the first onMeasure, and again whenever refresh() is called. Each button is a
 * RelativeLayout that wraps a TextView with a selected/unselected background and is tagged with
 * its index. A tap flows through onClick to changeSegment, which restyles every button, updates
 * the shared position and scrolls the chosen one into view, and then to the listener.
 */
package com.pelberen.chartcopy;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;

import java.util.ArrayList;

public class TabScrollButton extends HorizontalScrollView implements View.OnClickListener {
    private Context context;
    /**
     * Item source for setView; reading it again only happens in setView, so edits take effect
     * after refresh().
     */
    private ArrayList<TabButtonItem> contentStr;
    /**
     * One RelativeLayout per item, in display order, rebuilt by setView; changeSegment,
     * perFormClick and getSegmentButton index into it, and it stays null until the first build.
     */
    private ArrayList<RelativeLayout> relativelayoutList;
    private int textPressColor;
    private int textNormalColor;
    private int strokeColor;
    private int normalFillColor;
    private int pressFillColor;
    private float textSize;
    private int strokeWidth;
    /**
     * Viewport width in pixels from the last onMeasure; it is 0 before measuring, which toCenter
     * treats as "not ready".
     */
    private int width;
    private int height;
    /**
     * Set by setView to the equal-split width in the non-scrolling layout; changeSegment only
     * scrolls while this is 0.
     */
    private float buttonWidth;
    private boolean shouldCenter;
    /**
     * Guards onMeasure so the automatic build happens only once.
     */
    private boolean first;
    private int position = 0;
    /**
     * When false, onClick ignores taps entirely: no restyle and no listener call.
     */
    private boolean isClick = true;

    public TabScrollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Colors fall back to white, gray, blue, transparent and blue; textSize is read as a plain
        // float and later applied in dip units.
        TypedArray segmentButton = context.obtainStyledAttributes(attrs, R.styleable.SegmentButton);
        textPressColor = segmentButton.getColor(R.styleable.SegmentButton_textPressColor, Color.WHITE);
        textNormalColor = segmentButton.getColor(R.styleable.SegmentButton_textNormalColor, Color.GRAY);
        strokeColor = segmentButton.getColor(R.styleable.SegmentButton_allstrokeColor, Color.BLUE);
        normalFillColor = segmentButton.getColor(R.styleable.SegmentButton_normalFillColor, Color.TRANSPARENT);
        pressFillColor = segmentButton.getColor(R.styleable.SegmentButton_pressFillColor, Color.BLUE);
        textSize = segmentButton.getFloat(R.styleable.SegmentButton_textSize, 16);
        // The border is fixed at 1dp here and is not read from the attributes.
        strokeWidth = (int) convertDpToPixel(1);
        this.setHorizontalScrollBarEnabled(false);

        String tmpString = segmentButton.getString(R.styleable.SegmentButton_buttonContent);
        contentStr = new ArrayList<TabButtonItem>();
        // A null or empty attribute leaves an empty list, so setView builds nothing until content
        // is set.
        if (tmpString != null && !"".equals(tmpString)) {
            // For example "1m;5m;15m" yields three items with those titles.
            String[] strArray = tmpString.split(";");
            for (int i = 0; i < strArray.length; i++) {
                TabButtonItem item = new TabButtonItem();
                item.title = strArray[i];
                contentStr.add(item);
            }
        }
        segmentButton.recycle();
    }

    public TabScrollButton(Context context) {
        super(context);
        // This constructor leaves contentStr null; setContentStr creates the list on demand.
        this.context = context;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedId, RelativeLayout layout);
    }

    /**
     * A no-op default, so onClick can call it without a null check.
     */
    public OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(int checkedId, RelativeLayout layout) {
        }
    };

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Above this item count, buttons are sized to their text and the row scrolls; at or below it,
     * the width is split evenly.
     */
    public int maxbuttonCount = 5;

    public boolean isShouldCenter() {
        return shouldCenter;
    }

    public void setShouldCenter(boolean shouldCenter) {
        this.shouldCenter = shouldCenter;
    }

    /**
     * Replaces all titles and resets each item to a fresh TabButtonItem; call refresh() to rebuild
     * the views.
     */
    public void setContentStr(String[] contentStr) {
        if (this.contentStr == null) {
            this.contentStr = new ArrayList<TabButtonItem>();
        }
        this.contentStr.clear();
        for (int i = 0; i < contentStr.length; i++) {
            TabButtonItem item = new TabButtonItem();
            item.title = contentStr[i];
            this.contentStr.add(item);
        }
    }

    public void setContentArray(ArrayList<TabButtonItem> alist) {
        // Stores the caller's list itself, so later changes to that list show up on the next
        // refresh().
        this.contentStr = alist;
    }

    /**
     * If the views are not built yet, changeSegment returns early and the stored position is
     * applied when setView builds them.
     */
    public void setPosition(int position, boolean anim) {
        this.position = position;
        changeSegment(position, anim);
    }

    public void setPosition(int position) {
        this.position = position;
        changeSegment(position, true);
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextPressColor() {
        return textPressColor;
    }

    public void setTextPressColor(int textPressColor) {
        this.textPressColor = textPressColor;
    }

    public int getTextNormalColor() {
        return textNormalColor;
    }

    public void setTextNormalColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getNormalFillColor() {
        return normalFillColor;
    }

    public void setNormalFillColor(int normalFillColor) {
        this.normalFillColor = normalFillColor;
    }

    public int getPressFillColor() {
        return pressFillColor;
    }

    public void setPressFillColor(int pressFillColor) {
        this.pressFillColor = pressFillColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(float buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public void refresh() {
        this.setView();
    }

    private Drawable getDrawable(int state) {
        GradientDrawable stroke = new GradientDrawable();
        stroke.setStroke(strokeWidth, strokeColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{stroke});
        switch (state) {
            case 0: {//未选中
                stroke.setColor(normalFillColor);
                layerDrawable.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2, -strokeWidth * 2, -strokeWidth * 2);
                break;
            }
            case 1: {//选中
                stroke.setColor(pressFillColor);
                layerDrawable.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2, -strokeWidth * 2, +strokeWidth * 2);
                break;
            }
        }
        return layerDrawable;
    }

    private Drawable getSelector() {
        StateListDrawable selector = new StateListDrawable();
        // The selected entry must come before the empty state set, because a StateListDrawable
        // picks the first matching entry and an empty set matches everything.
        selector.addState(new int[]{android.R.attr.state_selected}, this.getDrawable(1));
        selector.addState(new int[]{}, this.getDrawable(0));
        return selector;
    }

    /**
     * densityDpi / 160 gives pixels per dp; for example at 480 dpi, 30dp becomes 90px.
     */
    private float convertDpToPixel(float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    private void setView() {
        if (contentStr == null || contentStr.size() == 0) {
            return;
        }
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Width WRAP_CONTENT (-2) and height MATCH_PARENT (-1), so the row can grow wider than the
        // scroll view.
        FrameLayout.LayoutParams linearParames = new FrameLayout.LayoutParams(-2, -1);
        layout.setLayoutParams(linearParames);

        // A HorizontalScrollView accepts a single child, so the old row is removed before the new
        // one is added.
        removeAllViews();

        if (relativelayoutList == null) {
            relativelayoutList = new ArrayList<RelativeLayout>();
        } else {
            relativelayoutList.clear();
        }
        int bCount = contentStr.size();
        for (int i = 0; i < bCount; i++) {
            RelativeLayout bRelative = new RelativeLayout(this.context);
            TextView bText = new TextView(this.context);
            bText.setBackgroundDrawable(getSelector());
            bText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            bText.setText(contentStr.get(i).title);
            // The initial selection comes from position, which setPosition may have set before the
            // first build.
            if (i == position) {
                bText.setSelected(true);
                bText.setTextColor(textPressColor);
            } else {
                bText.setSelected(false);
                bText.setTextColor(textNormalColor);
            }

            if (contentStr.size() > maxbuttonCount) {
                // Scrolling layout: the button is the text's pixel width plus 30dp and the text
                // area is the text width plus 5dp, centered, so wider titles get wider buttons.
                int b = calcuLength(bText.getText().toString(), bText);
                bRelative.setLayoutParams(new LinearLayout.LayoutParams((int) (b + convertDpToPixel(30)), LayoutParams.MATCH_PARENT));
                bText.setGravity(Gravity.CENTER);
                bText.setPadding(0, 0, 0, 0);
                RelativeLayout.LayoutParams bTextParam = new RelativeLayout.LayoutParams((int) (b + convertDpToPixel(5)), LayoutParams.MATCH_PARENT);
                bTextParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                bText.setLayoutParams(bTextParam);
                bRelative.addView(bText);

                // itemType 1 adds a 9dp ic_add badge in the button's top-right corner, inset 3dp.
                if (contentStr.get(i).itemType == 1) {
                    RelativeLayout.LayoutParams bAddParam = new RelativeLayout.LayoutParams((int) convertDpToPixel(9), (int) convertDpToPixel(9));
                    bAddParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    bAddParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    bAddParam.setMargins(0, (int) convertDpToPixel(3), (int) convertDpToPixel(3), 0);
                    TextView bAdd = new TextView(context);
                    bAdd.setLayoutParams(bAddParam);
                    bAdd.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_add));
                    bAdd.setTextColor(context.getResources().getColor(R.color.white));
                    bAdd.setGravity(Gravity.CENTER);
                    bRelative.addView(bAdd);
                }
            } else {
                // Even layout: for example, a width of 1080 with 4 items gives 270px per button.
                // Before measuring, width is 0 and every button would be 0 wide.
                buttonWidth = (float) width / contentStr.size();
                // Each text area is sized from the width of "MACD" plus 16dp rather than from its
                // own title, so all labels share one width.
                int b = calcuLength("MACD", bText);
                bRelative.setLayoutParams(new LinearLayout.LayoutParams((int) buttonWidth, LayoutParams.MATCH_PARENT));
                bText.setGravity(Gravity.CENTER);
                bText.setPadding(0, 0, 0, 0);
                RelativeLayout.LayoutParams bTextParam = new RelativeLayout.LayoutParams((int) (b + convertDpToPixel(16)), LayoutParams.MATCH_PARENT);
                bTextParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                bText.setLayoutParams(bTextParam);
                bRelative.addView(bText);

                if (contentStr.get(i).itemType == 1) {
                    // The right margin is half the gap between the button and b, minus the badge
                    // size, which places the badge near the right edge of the centered label.
                    int addOffset = (int) ((buttonWidth - b) / 2 - convertDpToPixel(9));
                    RelativeLayout.LayoutParams bAddParam = new RelativeLayout.LayoutParams((int) convertDpToPixel(9), (int) convertDpToPixel(9));
                    bAddParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    bAddParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    bAddParam.setMargins(0, (int) convertDpToPixel(3), addOffset, 0);
                    TextView bAdd = new TextView(context);
                    bAdd.setLayoutParams(bAddParam);
                    bAdd.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_add));
                    bAdd.setTextColor(context.getResources().getColor(R.color.white));
                    bAdd.setGravity(Gravity.CENTER);
                    bRelative.addView(bAdd);
                }
            }
            // The index tag is what onClick reads back to find the tapped button.
            bRelative.setTag(i);
            layout.addView(bRelative);

            bRelative.setOnClickListener(this);
            relativelayoutList.add(bRelative);
        }
        addView(layout);

        if (shouldCenter) {
            toCenter(position);
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Measures the string with the TextView's own Paint, so the size from setTextSize applies; the
     * result is in pixels.
     */
    private int calcuLength(String str, TextView t) {
        Rect bounds = new Rect();
        Paint paint;
        paint = t.getPaint();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    /**
     * Goes through onClick, so it respects isClick and fires the listener like a real tap.
     */
    public void perFormClick(int position) {
        relativelayoutList.get(position).performClick();
    }

    @Override
    public void onClick(View v) {
        if (isClick) {
            int position = (Integer) v.getTag();
            changeSegment(position, true);
            onCheckedChangeListener.onCheckedChanged(position, (RelativeLayout) v);
        }

    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    private void changeSegment(final int position, final boolean anim) {
        // Returns before the views exist, or when position is past the end.
        if (relativelayoutList == null || position >= relativelayoutList.size()) return;
        for (int i = 0; i < relativelayoutList.size(); i++) {
            if (position == i) {
                relativelayoutList.get(i).getChildAt(0).setSelected(true);
                ((TextView) relativelayoutList.get(i).getChildAt(0)).setTextColor(textPressColor);
                this.position = i;
            } else {
                relativelayoutList.get(i).getChildAt(0).setSelected(false);
                ((TextView) relativelayoutList.get(i).getChildAt(0)).setTextColor(textNormalColor);
            }
        }
        // Scrolling runs only when buttonWidth is 0, that is, when setView last used the
        // text-sized layout.
        if (buttonWidth == 0) {
            if (shouldCenter) {
                srcollToCenter(position);
            } else {
                int right = relativelayoutList.get(position).getRight();
                // If the button has not been laid out yet, a retry is queued, but this pass still
                // continues; with right at 0, the first check below does not scroll.
                if (right == 0) {//可能未布局完成，需要延迟调用
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            changeSegment(position, anim);
                        }
                    };
                    handler.postDelayed(r, 50);
                }
                // When the right edge is past the visible window, the view scrolls so the edges
                // line up; for example, with width 1080, scrollX 0 and right 1300, it scrolls to
                // 220.
                if (right - getScrollX() > width) {
                    scrollAnim(right - width, anim);
                }
                int left = relativelayoutList.get(position).getLeft();
                // A positive offset means the left edge is hidden to the left, so the view scrolls
                // back by that amount to align the left edge.
                int offset = getScrollX() - left;
                if (offset > 0) {
                    scrollAnim(getScrollX() - offset, anim);
                }
            }
        }
    }

    private void srcollToCenter(int position) {
        int right = relativelayoutList.get(position).getRight();
        int childWidth = relativelayoutList.get(position).getWidth();
        // right - (width + childWidth) / 2 puts the child's center at the viewport's center; for
        // example, right 900, childWidth 200 and width 1080 give 260.
        scrollAnim(right - (width + childWidth) / 2);
    }

    /**
     * The first centering after a build has no animation, and it polls every 50ms until the child
     * has a nonzero width.
     */
    private void toCenter(final int position) {
        if (width == 0) {
            return;
        }
        int right = relativelayoutList.get(position).getRight();
        int childWidth = relativelayoutList.get(position).getWidth();
        if (childWidth == 0) {
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    toCenter(position);
                }
            };
            handler.postDelayed(r, 50);
            return;
        }
        scrollAnim(right - (width + childWidth) / 2, false);
    }

    private void scrollAnim(final int x, boolean anim) {
        // ObjectAnimator needs API 11, so older devices fall back to smoothScrollTo.
        if (Build.VERSION.SDK_INT < 11) {
            if (anim) {
                smoothScrollTo(x, 0);
            } else {
                scrollTo(x, 0);
            }
        } else {
            if (anim) {
                // Animates the scrollX property to x over 300ms.
                ObjectAnimator scrollAnim = ObjectAnimator.ofInt(this, "scrollX", x);
                scrollAnim.setDuration(300);
                scrollAnim.start();
            } else {
                scrollTo(x, 0);
            }
        }
    }

    private void scrollAnim(int x) {
        scrollAnim(x, true);
    }

    public RelativeLayout getSegmentButton(int position) {
        return relativelayoutList.get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values are read from the spec sizes, so width is the size the parent offered to
        // this view.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Later size changes do not rebuild the buttons; only refresh() does.
        if (!first) {
            this.setView();
            first = true;
        }
    }
}
