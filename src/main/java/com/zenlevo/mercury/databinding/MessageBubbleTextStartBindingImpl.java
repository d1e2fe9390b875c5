/*
 * Wires the text-start bubble layout to its views and keeps the included text content binding in
 * step with it. The constructor maps the view tree into an array of 11 slots and hands the typed
 * entries to the parent constructor. It then clears marker tags, registers textBubble as a
 * contained binding and invalidates everything. Changes from textBubble arrive through
 * onFieldChange and set dirty flag 0, and invalidateAll sets flag 1. executeBindings clears the
 * flags and runs textBubble's pending work. All reads and writes of mDirtyFlags happen under the
 * instance lock.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class MessageBubbleTextStartBindingImpl extends MessageBubbleTextStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 10 of the 11 are filled from views that carry only an id, per the table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // view 3 includes message_bubble_text_content as binding 6
        sIncludes.setIncludes(3, 
            new String[] {"message_bubble_text_content"},
            new int[] {6},
            new int[] {R.layout.message_bubble_text_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubble_space, 7);
        sViewsWithIds.put(R.id.message_indicator_container, 8);
        sViewsWithIds.put(R.id.error_indicator, 9);
        sViewsWithIds.put(R.id.progress_indicator, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.zenlevo.mercury.databinding.MessageBubbleAvatarStartBinding mboundView1;
    @Nullable
    private final com.zenlevo.mercury.databinding.MessageBubbleNameStartBinding mboundView2;

    public MessageBubbleTextStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array, including the binding for the included
        // content layout at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MessageBubbleTextStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observable slot, which setContainedBinding later takes for
        // textBubble.
        super(bindingComponent, root, 1
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (com.zenlevo.mercury.databinding.MessageBubbleTextContentBinding) bindings[6]
            );
        // Clears the marker tag each of these views carries so that mapBindings can locate it,
        // freeing the tag field for other code.
        this.bubbleContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 4 and 5 may be empty, in which case the avatar and name bindings stay null; when
        // present, they are bound onto the existing views.
        this.mboundView1 = (bindings[4] != null) ? com.zenlevo.mercury.databinding.MessageBubbleAvatarStartBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = (bindings[5] != null) ? com.zenlevo.mercury.databinding.MessageBubbleNameStartBinding.bind((android.view.View) bindings[5]) : null;
        this.messageMain.setTag(null);
        this.messageRoot.setTag(null);
        // Registering the included binding routes its changes to onFieldChange with local id 0 and
        // lets executeBindings drive it.
        setContainedBinding(this.textBubble);
        // Storing this binding on the root view lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // Leaves flag 1 set so the first pass rebinds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending flag 0 is replaced by flag 1; a
                // rebind follows either way.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the contained binding too means its content is refreshed in the same pass.
        textBubble.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The contained binding is checked outside the lock, so pending text content counts even
        // when this binding's own flags are clear.
        if (textBubble.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textBubble.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered slot, held by the textBubble binding.
                return onChangeTextBubble((com.zenlevo.mercury.databinding.MessageBubbleTextContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextBubble(com.zenlevo.mercury.databinding.MessageBubbleTextContentBinding TextBubble, int fieldId) {
        // Any other field id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change arriving during
            // the rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; the pass only runs the text content's
        // pending bindings.
        executeBindingsOn(textBubble);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textBubble
        flag 1 (0x2L): null
    flag mapping end*/
}
