/*
 * Implements the share-object bubble binding. A static table maps seven view ids to slots 7 to 13,
 * and mapBindings fills a 14-slot array from the root. The private constructor casts those slots
 * into the parent's fields and wraps slots 4, 5 and 6 in nested bindings. The layout declares no
 * variables or observed fields, so the dirty-flag cycle only marks one pending pass at
 * construction and clears it when executeBindings runs.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class MessageBubbleShareObjectBindingImpl extends MessageBubbleShareObjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 are not in this id table; mapBindings fills them from the inflated layout.
        // Slot 0 becomes the root LinearLayout and slot 3 the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubble_space, 7);
        sViewsWithIds.put(R.id.bubble_container, 8);
        sViewsWithIds.put(R.id.main_content, 9);
        sViewsWithIds.put(R.id.reaction_root, 10);
        sViewsWithIds.put(R.id.message_indicator_container, 11);
        sViewsWithIds.put(R.id.error_indicator, 12);
        sViewsWithIds.put(R.id.progress_indicator, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Wraps slot 4 in its own binding; it stays null if mapBindings left that slot empty, and the
     * same holds for slots 5 and 6 below.
     */
    @Nullable
    private final MessageBubbleAvatarStartBinding mboundView1;
    @Nullable
    private final MessageBubbleNameStartBinding mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private final LayoutBubbleMediaBinding mboundView31;

    public MessageBubbleShareObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the slot array, one more than 13, the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MessageBubbleShareObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, messageRoot takes slot 1,
        // messageMain slot 2 and bubbleContainer slot 8. Passing 0 means no observed fields are
        // registered.
        super(bindingComponent, root, 0
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = bindings[4] != null ? MessageBubbleAvatarStartBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = bindings[5] != null ? MessageBubbleNameStartBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[6] != null ? LayoutBubbleMediaBinding.bind((android.view.View) bindings[6]) : null;
        this.messageMain.setTag(null);
        this.messageRoot.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites every bit with 0x1, the single flag this class defines, and then requests a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings sets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables in the layout, every variableId is reported as accepted and the value is
     * not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields are registered, so no change is ever acted on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view properties; it only resets the flags under the same lock that invalidateAll
     * uses.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Setting the flags to 0 is what makes hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
