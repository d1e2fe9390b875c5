/*
 * Binds the start-side prediction bubble layout. It maps 15 view slots, hands them to
 * MessageBubblePredictionStartBinding, and binds the avatar, name, media and web bridge includes
 * from their mapped views. No fields are observed and no variables are held, so the dirty flag
 * only records that a first or forced rebind is pending. executeBindings just clears that flag.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageBubblePredictionStartBindingImpl extends MessageBubblePredictionStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left null because no include is bound through mapBindings. Every include here is bound
        // afterwards by calling its own bind on the mapped view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web_bridge view lands in slot 8, which the constructor binds as a
        // BridgeWebviewBinding. The other ids fill slots 9 to 14.
        sViewsWithIds.put(com.zenlevo.mercury.R.id.web_bridge, 8);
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
    @Nullable
    private final com.zenlevo.mercury.databinding.MessageBubbleAvatarStartBinding mboundView1;
    @Nullable
    private final com.zenlevo.mercury.databinding.MessageBubbleNameStartBinding mboundView2;
    /**
     * Slot 3 is kept here because the base class has no field for it. Its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * The media include binding from slot 7. It is null when slot 7 was not filled.
     */
    @Nullable
    private final com.zenlevo.mercury.databinding.LayoutBubbleMediaBinding mboundView31;

    public MessageBubblePredictionStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-entry array from ids and binding tags before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MessageBubblePredictionStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty switch in
        // onFieldChange. The web bridge is bound inline only when slot 8 holds a view.
        super(bindingComponent, root, 0
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView) bindings[11]
            , (bindings[8] != null) ? com.zenlevo.mercury.databinding.BridgeWebviewBinding.bind((android.view.View) bindings[8]) : null
            );
        // Tags that only served to locate views during mapping are cleared on slots 0 and 3 and on
        // the base-class views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (bindings[5] != null) ? com.zenlevo.mercury.databinding.MessageBubbleAvatarStartBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView2 = (bindings[6] != null) ? com.zenlevo.mercury.databinding.MessageBubbleNameStartBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[7] != null) ? com.zenlevo.mercury.databinding.LayoutBubbleMediaBinding.bind((android.view.View) bindings[7]) : null;
        this.messageMain.setTag(null);
        this.messageRoot.setTag(null);
        this.predictionRoot.setTag(null);
        setRootTag(root);
        // Flags start as all ones, so the first pass runs even before invalidateAll sets 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, the full-rebind flag.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings. Without it the dirty flag would wait for an
        // explicit executePendingBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no child binding to consult, so pending work depends only on this binding's
        // flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every change notification returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The includes here are not registered as contained bindings, so this pass does not
            // run them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
