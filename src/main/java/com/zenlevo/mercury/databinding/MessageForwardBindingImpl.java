/*
 * Binds the forward-message layout, which has eleven view slots; slot 2 holds an included
 * chat_search_item layout, exposed as chatItem. The chat and senderId variables are not shown
 * directly but passed on to chatItem. Each setter stores its value, sets a dirty bit and asks for
 * a rebind. executeBindings takes and clears the bits under the lock, then pushes only the values
 * marked changed into chatItem and runs its bindings. The bits are 0x1 for a change reported by
 * chatItem, 0x2 for chat, 0x4 for senderId and 0x8 for a full invalidation.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zenlevo.mercury.R;

public class MessageForwardBindingImpl extends MessageForwardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 11 to match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = new String[]{"chat_search_item"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.chat_search_item};
        // Slot 1, the LinearLayout container, owns the include; its inflated chat_search_item
        // binding lands at index 2, which the constructor casts to ChatSearchItemBinding.
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        // Maps view ids to slots 3 to 10; the constructor casts each slot to a fixed widget type,
        // so moving an index here needs the matching cast moved too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_content, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.input_box, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.send_button, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;

    private final LinearLayout mboundView1;

    public MessageForwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MessageForwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only field 0, chatItem, is observed, which is the one
        // case onFieldChange handles.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[9],
                (com.zenlevo.mercury.databinding.ChatSearchItemBinding) bindings[2], (android.widget.TextView) bindings[7],
                (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[5], (android.widget.FrameLayout) bindings[4], (android.widget.ImageView) bindings[6],
                (android.widget.EditText) bindings[8], (android.widget.LinearLayout) bindings[3], (android.widget.Button) bindings[10]);
        // Registers chatItem as a contained binding so its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.chatItem);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so chatItem gets chat and senderId even if both are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses 0x8, but executeBindings tests masks 0xa and 0xc, which both include
            // it, so a full invalidation pushes chat and senderId together.
            mDirtyFlags = 0x8L;
        }
        chatItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, since executeBindings runs it.
        if (chatItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 routes to setChat and 73 to setSenderId; any other id returns false so the caller
        // knows this binding does not hold it. A value of the wrong type fails the cast with
        // ClassCastException.
        if (10 == variableId) {
            setChat((com.zenlevo.mercury.model.Chat) variable);
        } else if (73 == variableId) {
            setSenderId((java.lang.Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChat(@Nullable com.zenlevo.mercury.model.Chat Chat) {
        // Only the dirty-bit update is inside the lock; the field itself is written outside it.
        this.mChat = Chat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSenderId(@Nullable java.lang.Long SenderId) {
        this.mSenderId = SenderId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chatItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the contained chatItem binding registered in the constructor.
                return onChangeChatItem((com.zenlevo.mercury.databinding.ChatSearchItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChatItem(com.zenlevo.mercury.databinding.ChatSearchItemBinding ChatItem, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, asking for a rebind; executeBindings tests
        // no mask for 0x1, but every pass still runs executeBindingsOn(chatItem).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter that runs after this
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.model.Chat chat = mChat;
        java.lang.Long senderId = mSenderId;

        // Example: after only setChat the flags are 0x2; 0x2 & 0xa is nonzero, so chat is pushed,
        // while 0x2 & 0xc is 0, so senderId is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.chatItem.setChat(chat);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.chatItem.setSenderId(senderId);
        }
        // Runs unconditionally, so chatItem's own pending bindings flush in the same pass as the
        // values pushed above.
        executeBindingsOn(chatItem);
    }

    /* flag mapping
        flag 0 (0x1L): chatItem
        flag 1 (0x2L): chat
        flag 2 (0x4L): senderId
        flag 3 (0x8L): null
    flag mapping end*/
}
