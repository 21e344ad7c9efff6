/*
 * Toggles whether a bound EditText shows its password as plain text each time this image is
 * tapped, and switches the eye icon to match. bindEditText must be called first; until then taps
 * do nothing.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import com.pelberen.app.R;

/**
 * 睁开眼的图像
 */
public class EyeImageView extends AppCompatImageView {

    private EditText editText;

    /**
     * False while the text is masked. It starts false to match the closed-eye image set in the
     * constructor.
     */
    private boolean pwdVisible;

    public void bindEditText(EditText et) {
        this.editText = et;
    }

    public EyeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setImageResource(R.drawable.eye_close);

        setOnClickListener((view) -> {
            if (editText == null) {
                return;
            }

            if (pwdVisible) {
                setImageResource(R.drawable.eye_close);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                setImageResource(R.drawable.eye_open);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }

            // Puts the cursor back at the end of the text after the transformation is swapped.
            editText.setSelection(editText.length());

            pwdVisible = !pwdVisible;
        });
    }
}
