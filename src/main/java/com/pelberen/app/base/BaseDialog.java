package com.pelberen.app.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.pelberen.app.R;

/**
 * Base of the app's dialogs: the constructor sets the layout and runs initView then initData.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context, int layoutRes) {
        super(context, R.style.BaseDialogStyle);
        mContext = context;
        setContentView(layoutRes);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * width/height: a value in (0, 1] is that share of the screen, a negative one a LayoutParams
     * constant (MATCH_PARENT, WRAP_CONTENT); animStyleRes 0 = no animation.
     */
    public void setWindowParam(float width, float height, int gravity, int animStyleRes) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = size(width, dm.widthPixels);
        lp.height = size(height, dm.heightPixels);
        lp.gravity = gravity;
        window.setAttributes(lp);
        if (animStyleRes != 0) {
            window.setWindowAnimations(animStyleRes);
        }
    }

    private static int size(float value, int screen) {
        return value > 0 ? (int) (value * screen) : (int) value;
    }
}
