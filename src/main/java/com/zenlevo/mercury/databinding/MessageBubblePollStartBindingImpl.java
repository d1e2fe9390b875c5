/*
 * Binds the start-side poll bubble layout to the fields of MessageBubblePollStartBinding. The
 * static tables tell mapBindings which of the 15 view slots come from view ids and which slot
 * holds the included poll panel. The constructor casts those slots into fields and binds three
 * more includes, then forces a first rebind. The only observed field is the poll panel binding
 * under local id 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to that child as well as handling this binding's own dirty flags.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageBubblePollStartBindingImpl extends MessageBubblePollStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 15 binding slots. The slot 4 view (cast to LinearLayout and
        // passed to the base class) contains the poll_panel include, and that include's binding is
        // stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, 
            new String[] {"poll_panel"},
            new int[] {8},
            new int[] {com.zenlevo.mercury.R.layout.poll_panel});
        sViewsWithIds = new SparseIntArray();
        // Each entry sends a view id to its slot in the bindings array, here slots 9 to 14. Slots
        // 0 to 7 are absent, so mapBindings fills them from the views' binding tags instead.
        sViewsWithIds.put(com.zenlevo.mercury.R.id.bubble_space, 9);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.bubble_container, 10);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.reaction_root, 11);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.message_indicator_container, 12);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.error_indicator, 13);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.progress_indicator, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These three include bindings come from slots 5 to 7. Each one stays null when its slot was
     * not filled, because bind runs only on a non-null view.
     */
    @Nullable
    private final com.zenlevo.mercury.databinding.MessageBubbleAvatarStartBinding mboundView1;
    @Nullable
    private final com.zenlevo.mercury.databinding.MessageBubbleNameStartBinding mboundView2;
    @Nullable
    private final com.zenlevo.mercury.databinding.LayoutBubbleMediaBinding mboundView3;

    /**
     * mapBindings walks the root view once and returns the 15-entry array that the private
     * constructor consumes.
     */
    public MessageBubblePollStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MessageBubblePollStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0. onFieldChange treats that id
        // as the poll panel.
        super(bindingComponent, root, 1
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[1]
            , (com.zenlevo.mercury.databinding.PollPanelBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView) bindings[11]
            );
        // The tags were needed only to locate views during mapping. Clearing them leaves the views
        // untagged.
        this.bubbleContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (bindings[5] != null) ? com.zenlevo.mercury.databinding.MessageBubbleAvatarStartBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView2 = (bindings[6] != null) ? com.zenlevo.mercury.databinding.MessageBubbleNameStartBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView3 = (bindings[7] != null) ? com.zenlevo.mercury.databinding.LayoutBubbleMediaBinding.bind((android.view.View) bindings[7]) : null;
        this.messageMain.setTag(null);
        this.messageRoot.setTag(null);
        // Registers pollPanel as a child of this binding. executeBindings then runs its pending
        // bindings through executeBindingsOn.
        setContainedBinding(this.pollPanel);
        this.pollRoot.setTag(null);
        // Tags the root with this binding so that a later bind on the same root view can find the
        // existing binding.
        setRootTag(root);
        // Dirty flags start with every bit set, so the first executeBindings pass always runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own full-rebind flag. The poll panel flag 0x1 is not set
                // here; the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        pollPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child keeps its own dirty state, so it must be asked separately. This binding is
        // pending if either level has work.
        if (pollPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored by this layout. The method reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle.
        pollPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the poll panel. Any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePollPanel((com.zenlevo.mercury.databinding.PollPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePollPanel(com.zenlevo.mercury.databinding.PollPanelBinding PollPanel, int fieldId) {
        // A fieldId of 0 marks the whole child as changed and sets flag 0x1. Other field ids are
        // ignored.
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
            // This layout has no expressions of its own, so clearing the flags and running the
            // child's bindings is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pollPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pollPanel
        flag 1 (0x2L): null
    flag mapping end*/
}
