/*
 * Implements the overlay binding with dirty bits. Each setter ORs its bit into mDirtyFlags,
 * notifies the property id and requests a rebind, and executeBindings copies and clears the bits
 * and then updates only the views whose inputs changed. The user drives the icon in
 * actualUserImageView, while the text and image values together decide which overlay image view is
 * visible and what the text view shows. The constructor marks a full rebind so every view is bound
 * on the first pass.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.User;

public class UserIconOverlayBindingImpl extends UserIconOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id. All five slots come from binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Replaced with the full-rebind bit when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserIconOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserIconOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.actualUserImageView.setTag(null);
        this.altOverlayImageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlayImageView.setTag(null);
        this.overlayTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask tested in executeBindings (0x9, 0xe, 0xc, 0xa),
                // so all views rebind.
                mDirtyFlags = 0x8L;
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
        if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (59 == variableId) {
            setOverlayText((java.lang.String) variable);
        }
        else if (58 == variableId) {
            // The Integer is unboxed, so a null value throws NullPointerException, and a value of
            // the wrong type throws ClassCastException.
            setOverlayImage((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverlayImage(int overlayImage) {
        this.mOverlayImage = overlayImage;
        synchronized(this) {
            // 0x4 re-runs the drawable and both visibility decisions, but not the text or the user
            // icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setOverlayText(@Nullable String overlayText) {
        this.mOverlayText = overlayText;
        synchronized(this) {
            // 0x2 re-runs the text and both visibility decisions, but leaves the drawable as it
            // was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            // 0x1 reloads only the user icon and leaves the overlay views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by setters during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String overlayText = mOverlayText;
        int overlayImage = mOverlayImage;
        Drawable overlayDrawable = null;
        // 0x1 marks a user change, 0x2 overlay text, 0x4 overlay image, 0x8 a full rebind
        Media userDisplayIcon = (dirtyFlags & 0x9L) != 0 && user != null ? user.getDisplayIcon() : null;
        long textOrImageFlags = dirtyFlags & 0xeL;
        boolean altOverlayAllowed = true;
        boolean overlayTextNull;
        if (textOrImageFlags != 0) {
            overlayTextNull = overlayText == null;
            if (overlayTextNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            overlayTextNull = false;
        }
        long imageFlags = dirtyFlags & 0xcL;
        boolean hasOverlayImage;
        if (imageFlags != 0) {
            // Only a positive value loads a drawable, so 0 leaves overlayImageView with a null
            // drawable.
            hasOverlayImage = overlayImage > 0;
            if (hasOverlayImage) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            hasOverlayImage = false;
        }
        boolean overlayTextEmpty;
        if ((dirtyFlags & 0x100L) != 0 && overlayText != null) {
            overlayTextEmpty = overlayText.isEmpty();
        } else {
            overlayTextEmpty = false;
        }
        // Resolved against the root view's context. Context.getDrawable throws
        // Resources.NotFoundException for a value that is not a valid resource id.
        Drawable loadedDrawable = (dirtyFlags & 0x800L) != 0 ? getRoot().getContext().getDrawable(overlayImage) : null;
        long textFlags = dirtyFlags & 0xeL;
        if (textFlags != 0) {
            // Null text is folded into the empty case here, so from this point null and empty
            // behave the same.
            if (overlayTextNull) {
                overlayTextEmpty = true;
            }
            if (overlayTextEmpty) {
                dirtyFlags |= 0xa0L;
            } else {
                dirtyFlags |= 0x50L;
            }
        } else {
            overlayTextEmpty = false;
        }
        long drawableFlags = dirtyFlags & 0xcL;
        if (drawableFlags != 0 && hasOverlayImage) {
            overlayDrawable = loadedDrawable;
        }
        boolean overlayImageSet;
        // 0xa0 is set only for null or empty text and sets 0x80 and 0x20 together. In that case
        // this reduces to overlayImageSet being image != 0 and altOverlayAllowed being image == 0.
        if ((dirtyFlags & 0xa0L) != 0) {
            overlayImageSet = (dirtyFlags & 0x80L) != 0 && overlayImage != 0;
            if ((dirtyFlags & 0x20L) == 0 || overlayImage != 0) {
                altOverlayAllowed = false;
            }
        } else {
            overlayImageSet = false;
            altOverlayAllowed = false;
        }
        long visibilityFlags = dirtyFlags & 0xeL;
        boolean altOverlayVisible;
        boolean overlayImageVisible;
        if (visibilityFlags != 0) {
            // Example: empty text with image 0 shows altOverlayImageView and hides
            // overlayImageView. Empty text with a positive image shows overlayImageView with that
            // drawable. Any non-empty text hides both, whatever the image.
            altOverlayVisible = !overlayTextEmpty ? false : altOverlayAllowed;
            overlayImageVisible = overlayTextEmpty ? overlayImageSet : false;
        } else {
            altOverlayVisible = false;
            overlayImageVisible = false;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            MediaDisplayKt.binding_loadMedia(this.actualUserImageView, userDisplayIcon);
        }
        if (visibilityFlags != 0) {
            ViewUtilsKt.setVisibleOrGone(this.altOverlayImageView, altOverlayVisible);
            ViewUtilsKt.setVisibleOrGone(this.overlayImageView, overlayImageVisible);
        }
        if (drawableFlags != 0) {
                this.overlayImageView.setImageDrawable(overlayDrawable);
        }
        // The text is rewritten only on a text change or full rebind, and its visibility is not
        // set anywhere in this class.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.overlayTextView, overlayText);
        }
    }
}
