/*
 * Implements the text-content bubble binding. Static tables tell mapBindings how to fill an
 * 11-slot array: six views by id, plus two included layouts, reply content in slot 4 under slot 1
 * and voice in slot 5 under slot 2. The constructor registers those two children as contained
 * bindings. After that, invalidation, lifecycle owner, pending checks and executeBindings are all
 * forwarded to them, and change notifications from them set flag bits 0x1 and 0x2 here.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class MessageBubbleTextContentBindingImpl extends MessageBubbleTextContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 matches the slot count passed to mapBindings. setIncludes(1, ...) says the view in
        // slot 1 holds an include whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"message_bubble_reply_content"},
            new int[] {4},
            new int[] {R.layout.message_bubble_reply_content});
        sIncludes.setIncludes(2, 
            new String[] {"layout_voice"},
            new int[] {5},
            new int[] {R.layout.layout_voice});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id and wrapped with LayoutBubbleMediaBinding.bind rather than through
        // the include table, so it is not registered as a contained binding.
        sViewsWithIds.put(R.id.layout_bubble_media, 3);
        sViewsWithIds.put(R.id.text_content, 6);
        sViewsWithIds.put(R.id.see_all, 7);
        sViewsWithIds.put(R.id.above_voice, 8);
        sViewsWithIds.put(R.id.under_voice, 9);
        sViewsWithIds.put(R.id.reaction_root, 10);
    }
    // views
    @NonNull
    private final com.zenlevo.mercury.utils.view.NestedLongClickConstraintLayout mboundView0;

    public MessageBubbleTextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MessageBubbleTextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two cases in onFieldChange: local field 0 is textReply and 1 is
        // voiceContent.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[3] != null ? LayoutBubbleMediaBinding.bind((android.view.View) bindings[3]) : null
            , (com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.zenlevo.mercury.ui.common.view.MercuryTextView) bindings[6]
            , (com.zenlevo.mercury.databinding.MessageBubbleReplyContentBinding) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zenlevo.mercury.databinding.LayoutVoiceBinding) bindings[5]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.bubbleContent.setTag(null);
        this.mboundView0 = (com.zenlevo.mercury.utils.view.NestedLongClickConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering textReply makes its changes arrive in onFieldChange with localFieldId 0;
        // voiceContent below arrives with 1.
        setContainedBinding(this.textReply);
        this.voiceContainer.setTag(null);
        setContainedBinding(this.voiceContent);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag; the children keep their own flags, so each is
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        textReply.invalidateAll();
        voiceContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children after its own flags, so a clean parent still reports pending work
        // while either child has bindings it has not run.
        if (textReply.hasPendingBindings()) {
            return true;
        }
        if (voiceContent.hasPendingBindings()) {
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
        // Hands the same owner to both children, so they start and stop observing with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        textReply.setLifecycleOwner(lifecycleOwner);
        voiceContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a voiceContent change with fieldId 0 turns flags 0x4 into 0x6 and returns true;
        // any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextReply((com.zenlevo.mercury.databinding.MessageBubbleReplyContentBinding) object, fieldId);
            case 1 :
                return onChangeVoiceContent((com.zenlevo.mercury.databinding.LayoutVoiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextReply(com.zenlevo.mercury.databinding.MessageBubbleReplyContentBinding TextReply, int fieldId) {
        // Only fieldId 0 marks the child dirty; any other fieldId returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceContent(com.zenlevo.mercury.databinding.LayoutVoiceBinding VoiceContent, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a new bit that hasPendingBindings will see.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, textReply first and then
        // voiceContent.
        executeBindingsOn(textReply);
        executeBindingsOn(voiceContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textReply
        flag 1 (0x2L): voiceContent
        flag 2 (0x4L): null
    flag mapping end*/
}
