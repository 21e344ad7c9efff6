/*
 * Wraps an inflated fragment_privacy layout, exposing its WebView as wv and keeping the
 * FrameLayout root private. The constructor maps both views into the bindings array, stores them,
 * and calls invalidateAll. That sets the single flag and schedules a pass, and the pass only reads
 * and zeroes mDirtyFlags under the instance lock. The static inflate methods either delegate to
 * DataBindingUtil or inflate the layout themselves and hand it to bind, which checks the root's
 * tag before constructing.
 */
package com.pelberen.app.databinding;

import android.view.View;

import com.pelberen.app.R;

/**
 * Holds the root and the WebView of fragment_privacy. There are no variables or expressions; a
 * binding pass only clears the pending flag.
 */
public class FragmentPrivacyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView has an id but no binding tag, so it is located by id and placed in slot 1;
        // the root stays in slot 0.
        sViewsWithIds.put(R.id.wv, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.webkit.WebView wv;

    public FragmentPrivacyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 2 matches slots 0 and 1, and the casts below assume the layout puts a
        // FrameLayout at slot 0 and a WebView at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wv = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        // mDirtyFlags is declared below the methods, but its all-ones initializer still runs
        // before this constructor body, so this call replaces it with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined, meaning invalidate-all; there are no variable bits
                // to combine with it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags stay nonzero from invalidateAll until the scheduled pass clears them, and
        // during that time this returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id and discards the value, so callers see success even though
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, but no view is updated because the
            // layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static FragmentPrivacyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPrivacyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is read from com.galrelio.app.com.R, while the view id wv is read from the
        // app's own R.
        return (FragmentPrivacyBinding)android.databinding.DataBindingUtil.<FragmentPrivacyBinding>inflate(inflater, com.galrelio.app.com.R.layout.fragment_privacy, root, attachToRoot, bindingComponent);
    }
    public static FragmentPrivacyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPrivacyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot set to false, so the caller must add the
        // returned root to a container itself.
        return bind(inflater.inflate(com.galrelio.app.com.R.layout.fragment_privacy, null, false), bindingComponent);
    }
    public static FragmentPrivacyBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPrivacyBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not equal this layout's binding tag, including a view
        // with a null tag, and throws a RuntimeException that names the tag it found.
        if (!"layout/fragment_privacy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPrivacyBinding(bindingComponent, view);
    }
}
