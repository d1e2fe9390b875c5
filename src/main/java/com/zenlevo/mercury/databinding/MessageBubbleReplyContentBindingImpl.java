/*
 * Binds the reply-content layout and forwards a LiveData of VoiceState into the included voice
 * layout, which it registers as a child binding. setVoiceState registers the LiveData under local
 * field id 1 and sets flag 0x2. Later changes to that LiveData or to the child return through
 * onFieldChange and set flags. executeBindings takes and clears the flags under the instance lock,
 * passes the LiveData to replyVoice when flag 0x2 or 0x4 is set, and always runs the child's
 * bindings.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageBubbleReplyContentBindingImpl extends MessageBubbleReplyContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The slot 1 view (the HStack) contains the layout_voice include, whose
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_voice"},
            new int[] {2},
            new int[] {com.zenlevo.mercury.R.layout.layout_voice});
        sViewsWithIds = new SparseIntArray();
        // The reply views map to slots 3 to 6. Slots 0 to 2 are filled from binding tags.
        sViewsWithIds.put(com.zenlevo.mercury.R.id.reply_content, 3);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.reply_media, 4);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.reply_image, 5);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.reply_video_indicator, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView1;

    public MessageBubbleReplyContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageBubbleReplyContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers field 0, the included replyVoice binding, and field 1,
        // the voiceState LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.zenlevo.mercury.databinding.LayoutVoiceBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.hermes.view.HStack) bindings[1];
        this.mboundView1.setTag(null);
        // Makes replyVoice a child of this binding, so its bindings run from executeBindings
        // through executeBindingsOn.
        setContainedBinding(this.replyVoice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. executeBindings tests it together with 0x2 using
                // the mask 0x6, so invalidating also forwards voiceState to the child again.
                mDirtyFlags = 0x4L;
        }
        replyVoice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (replyVoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 104 is the id this binding also passes to notifyPropertyChanged for voiceState. Any
        // other id returns false.
        if (104 == variableId) {
            setVoiceState((androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoiceState(@Nullable androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> VoiceState) {
        // Moves observation from the previous LiveData to the new one under local id 1, and
        // passing null drops it. The observation only delivers updates once a lifecycle owner is
        // set.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState>) VoiceState);
        this.mVoiceState = VoiceState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies any property listeners on this binding that voiceState changed, using the same
        // id that setVariable accepts.
        notifyPropertyChanged(104);
        // Schedules a pass so the new LiveData reaches replyVoice.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner so that it can observe the LiveData it is
        // handed.
        replyVoice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included voice binding and id 1 is the voiceState LiveData. Any other
        // id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyVoice((com.zenlevo.mercury.databinding.LayoutVoiceBinding) object, fieldId);
            case 1 :
                return onChangeVoiceState((androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReplyVoice(com.zenlevo.mercury.databinding.LayoutVoiceBinding ReplyVoice, int fieldId) {
        // A fieldId of 0 marks the whole child as changed and sets 0x1. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceState(androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> VoiceState, int fieldId) {
        // A LiveData value change arrives with fieldId 0 and sets 0x2, so the next pass forwards
        // the LiveData again.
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
        // The flags are copied and cleared together under the lock. A change that lands during the
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> voiceState = mVoiceState;
        com.zenlevo.mercury.ui.voice.VoiceState voiceStateGetValue = null;

        // The mask 0x6 catches the voiceState flag 0x2 or the full-rebind flag 0x4. For example,
        // if only onChangeReplyVoice ran, the flags are 0x1, and 0x1 & 0x6 is 0, so only the
        // child's bindings execute.
        if ((dirtyFlags & 0x6L) != 0) {
            if (voiceState != null) {
                // read voiceState.getValue()
                voiceStateGetValue = voiceState.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The LiveData object itself is forwarded, not its value, so the child observes later
            // updates on its own.
            this.replyVoice.setVoiceState(voiceState);
        }
        // Runs on every pass, so a change inside the child alone (flag 0x1) still reaches its
        // views.
        executeBindingsOn(replyVoice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replyVoice
        flag 1 (0x2L): voiceState
        flag 2 (0x4L): null
    flag mapping end*/
}
