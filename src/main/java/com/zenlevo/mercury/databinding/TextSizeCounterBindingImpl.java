/*
 * Shows how long the typed text is against a maximum length. The count comes from
 * TextUtil.computeCountOfCharacters on the trimmed text. Below the maximum, the count appears in
 * currentLengthText; at or above it, the count appears in currentLengthTextWrong, and
 * maxLengthText reads "/" plus the maximum. The two setters store plain values, set dirty bits 0x1
 * and 0x2 and request a rebind. executeBindings then recomputes only what those bits affect, with
 * 0x4 as the full-invalidation bit.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.utils.TextUtil;
import com.zenlevo.hermes.utils.ViewUtilsKt;

public class TextSizeCounterBindingImpl extends TextSizeCounterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;

    public TextSizeCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root HStack at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextSizeCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because both variables are plain values; onFieldChange therefore
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.currentLengthText.setTag(null);
        this.currentLengthTextWrong.setTag(null);
        this.maxLengthText.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask (0x5, 0x6, 0x7), so a full invalidation refreshes all
                // three views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            // The cast unboxes an Integer; a null variable would throw NullPointerException.
            setMaxLength((int) variable);
        }
        else if (96 == variableId) {
            setTypingText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTypingText(@Nullable String TypingText) {
        this.mTypingText = TypingText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean textSizeCounterWithinMaxLength = false;
        boolean textSizeCounterBeyondMaxLength = false;
        java.lang.String concat = null;
        java.lang.String valueOfTypingTextCount = null;
        int typingTextCount = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock keeps a change made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textSizeCounterMaxLength = mMaxLength;
        java.lang.String typingText = mTypingText;

        // Example: after setTypingText alone, dirtyFlags is 0x2, which matches 0x7 and 0x6 but not
        // 0x5, so the counts and visibilities update while maxLengthText keeps its text.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A maximum of 10 gives "/10".
                concat = "/" + java.lang.String.valueOf(textSizeCounterMaxLength);
            }
            // Trimming means leading and trailing spaces do not count; null text is passed on as
            // null.
            typingTextCount = TextUtil.computeCountOfCharacters((typingText != null) ? typingText.trim() : null);
            // The two flags are complements: with a maximum of 10 and a count of 10, within is
            // false and beyond is true. With the default maximum of 0, every count is beyond.
            textSizeCounterWithinMaxLength = typingTextCount < textSizeCounterMaxLength;
            textSizeCounterBeyondMaxLength = typingTextCount >= textSizeCounterMaxLength;
            if ((dirtyFlags & 0x6L) != 0) {
                valueOfTypingTextCount = java.lang.String.valueOf(typingTextCount);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.currentLengthText, textSizeCounterWithinMaxLength);
            ViewUtilsKt.setVisibleOrGone(this.currentLengthTextWrong, textSizeCounterBeyondMaxLength);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both count views get the same string; only their visibility, set above, differs.
            TextViewBindingAdapter.setText(this.currentLengthText, valueOfTypingTextCount);
            TextViewBindingAdapter.setText(this.currentLengthTextWrong, valueOfTypingTextCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a maximum change or a full invalidation only, so typing never rewrites this
            // text.
            TextViewBindingAdapter.setText(this.maxLengthText, concat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxLength
        flag 1 (0x2L): typingText
        flag 2 (0x4L): null
    flag mapping end*/
}
