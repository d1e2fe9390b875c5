/*
 * Implements the mini room binding: it locates the root frame, an oval image view and the close
 * button, observes the chatIcon LiveData, and loads its Media value into the image. setChatIcon
 * and the LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits, then reloads the image when bit 0x2 or the full-invalidation bit
 * 0x4 is set.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public class FragmentDirectMiniRoomBindingImpl extends FragmentDirectMiniRoomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close button is found by id, in slot 2. mapBindings locates slots 0 and 1 from
        // layout tags.
        sViewsWithIds.put(R.id.close_room_button, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zenlevo.hermesglide.view.OvalImageView mboundView1;

    public FragmentDirectMiniRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDirectMiniRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 creates observer slots 0 and 1, which match the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.hermesglide.view.OvalImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and mask 0x6 includes it, so the first pass calls
                // binding_loadMedia even if no icon was ever assigned.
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
        if (10 == variableId) {
            setChat((LiveData) variable);
        }
        else if (12 == variableId) {
            setChatIcon((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable LiveData Chat) {
        this.mChat = Chat;
    }
    @Override
    public void setChatIcon(@Nullable LiveData ChatIcon) {
        // Registering in slot 1 lets a later value change reach onChangeChatIcon, which sets 0x2
        // again.
        updateLiveDataRegistration(1, ChatIcon);
        this.mChatIcon = ChatIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChat((LiveData) object, fieldId);
            case 1 :
                return onChangeChatIcon((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(LiveData Chat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatIcon(LiveData ChatIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any change that arrives during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData chatIcon = mChatIcon;
        com.zenlevo.mercurymodel.Media chatIconGetValue = null;

        // Mask 0x6 combines chatIcon (0x2) and full invalidation (0x4). A pending 0x1 on its own
        // gives 0x1 & 0x6 = 0 and skips the image.
        if ((dirtyFlags & 0x6L) != 0) {
            if (chatIcon != null) {
                // read chatIcon.getValue()
                chatIconGetValue = (com.zenlevo.mercurymodel.Media) chatIcon.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // chatIconGetValue is null when the LiveData or its value is null, and that null is
            // passed on to binding_loadMedia as is.
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.mboundView1, chatIconGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): chatIcon
        flag 2 (0x4L): null
    flag mapping end*/
}
