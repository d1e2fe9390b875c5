/*
 * Implements the mini room binding by keeping a bit set of dirty inputs and redrawing only the
 * views those bits touch. Setters and LiveData observer callbacks OR bits into mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears the bits, derives
 * booleans from the current inputs and pushes them to views through setVisibleOrGone,
 * binding_loadMedia and setSpeakingAnim. Bit 0x40, set by invalidateAll, is part of every mask
 * tested, so a full invalidation refreshes every view. The type input is split into extra bits
 * 0x80 to 0x400 within one pass, before its visibility checks run.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.ChatViewHoldersKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;

public class FragmentGroupMiniRoomBindingImpl extends FragmentGroupMiniRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_voice, 13);
        sViewsWithIds.put(R.id.disabled_icon, 14);
        sViewsWithIds.put(R.id.icon_rolePlay, 15);
        sViewsWithIds.put(R.id.close_room_button, 16);
    }

    /**
     * Views reached only through bindings; they have no public fields, so within this class only
     * executeBindings changes them.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RoundedRectImageView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final FrameLayout mboundView12;
    @NonNull
    private final RoundedRectImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final ImageView mboundView9;
    public FragmentGroupMiniRoomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 17 slots, one per bound or
        // id-bearing view, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGroupMiniRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets the number of LiveData observer slots, matching localFieldIds 0 to 2 in
        // onFieldChange; slots 16, 14, 15 and 13 fill the superclass's id-based fields in its
        // parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once it has been found; setRootTag then ties the binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: this bit alone makes every mask in executeBindings
                // match, so other pending bits add nothing, and it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observer change until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed leave variableSet false, so the caller can tell the variable does not
        // belong to this layout; a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (36 == variableId) {
            setIsEnd((Boolean) variable);
        }
        else if (43 == variableId) {
            setIsSpeaking((Boolean) variable);
        }
        else if (10 == variableId) {
            setChat((LiveData) variable);
        }
        else if (34 == variableId) {
            setIsDisabled((LiveData) variable);
        }
        else if (95 == variableId) {
            setType((Integer) variable);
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
    public void setIsEnd(@Nullable Boolean IsEnd) {
        // The field is written first, then the bit is set, then listeners are notified and a
        // rebind is requested, so the next pass sees the new value.
        this.mIsEnd = IsEnd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsSpeaking(@Nullable Boolean IsSpeaking) {
        this.mIsSpeaking = IsSpeaking;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setChat(@Nullable LiveData Chat) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mChat = Chat;
    }
    @Override
    public void setIsDisabled(@Nullable LiveData IsDisabled) {
        // Registers the LiveData in observer slot 1 before storing it, replacing whatever was
        // observed in that slot; later value changes come back through onFieldChange case 1.
        updateLiveDataRegistration(1, (LiveData) IsDisabled);
        this.mIsDisabled = IsDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setChatIcon(@Nullable LiveData ChatIcon) {
        // Slot 2 here pairs with case 2 in onFieldChange, which sets the same 0x4 bit as this
        // setter.
        updateLiveDataRegistration(2, (LiveData) ChatIcon);
        this.mChatIcon = ChatIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true has
        // ViewDataBinding schedule a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeChat((LiveData) object, fieldId);
            case 1 :
                return onChangeIsDisabled((LiveData) object, fieldId);
            case 2 :
                return onChangeChatIcon((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChat(LiveData object, int fieldId) {
        // Only fieldId 0 marks the bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDisabled(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatIcon(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once, so every view in this pass sees the same values.
        Boolean isEnd = mIsEnd;
        Boolean isSpeaking = mIsSpeaking;
        LiveData isDisabled = mIsDisabled;
        Integer type = mType;
        LiveData chatIcon = mChatIcon;

        // safeUnbox turns a null Boolean into false, so a null isEnd gives mboundView12 the same
        // result as false.
        boolean isEndBoolean = (dirtyFlags & 0x48L) != 0 ? ViewDataBinding.safeUnbox(isEnd) : false;

        boolean isSpeakingBoolean;
        boolean isSpeakingBooleanNot;
        if ((dirtyFlags & 0x50L) != 0) {
            isSpeakingBoolean = ViewDataBinding.safeUnbox(isSpeaking);
            // Plain negation: with isSpeaking true, the views fed this value get false and those
            // fed isSpeakingBoolean get true.
            isSpeakingBooleanNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!isSpeakingBoolean));
        }
        else {
            isSpeakingBoolean = false;
            isSpeakingBooleanNot = false;
        }

        boolean isDisabledBoolean;
        boolean isDisabledBooleanNot;
        if ((dirtyFlags & 0x42L) != 0) {
            // Reads the LiveData's current value at bind time; a null LiveData or a null value
            // both count as false, so mboundView1 gets true and mboundView2 and mboundView3 get
            // false.
            isDisabledBoolean = ViewDataBinding.safeUnbox(isDisabled != null ? (Boolean) isDisabled.getValue() : null);
            isDisabledBooleanNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!isDisabledBoolean));
        }
        else {
            isDisabledBoolean = false;
            isDisabledBooleanNot = false;
        }

        long typeDirty = dirtyFlags & 0x60L;
        int typeInt;
        boolean typeIsFour;
        boolean typeIsThree;
        if (typeDirty != 0) {
            // A null type unboxes to 0, which matches none of 1 to 4, so mboundView4 and
            // mboundView8 both get false.
            typeInt = ViewDataBinding.safeUnbox(type);
            typeIsFour = typeInt == 4;
            typeIsThree = typeInt == 3;
            // Records whether type is 4 as bit 0x400 or 0x200, following the flag mapping below.
            if (typeDirty != 0) {
                if (typeIsFour) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Likewise records type 3 as 0x100 and anything else as 0x80; these bits live only in
            // the local copy and never reach mDirtyFlags.
            if ((dirtyFlags & 0x60L) != 0) {
                if (typeIsThree) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            typeInt = 0;
            typeIsFour = false;
            typeIsThree = false;
        }

        long chatIconDirty = dirtyFlags & 0x44L;
        Media chatIconJavaLangObjectNull = chatIconDirty != 0 && chatIcon != null ? (Media) chatIcon.getValue() : null;
        // typeIsOne is checked only when type is not 3 (bit 0x80), typeIsTwo only when type is not
        // 4 (0x200); for example type 1 sets both bits, giving typeIsOne true and typeIsTwo false.
        boolean typeIsOne = (dirtyFlags & 0x80L) != 0 && typeInt == 1;
        boolean typeIsTwo = (dirtyFlags & 0x200L) != 0 && typeInt == 2;

        long typeDirtyAfterFlags = dirtyFlags & 0x60L;
        boolean typeIsOneOrThree;
        boolean typeIsTwoOrFour;
        if (typeDirtyAfterFlags != 0) {
            // Traced pairs: type 1 or 3 gives true/false, type 2 or 4 gives false/true, and 0 or 5
            // gives false/false; these feed mboundView4 and mboundView8.
            typeIsOneOrThree = typeIsThree ? true : typeIsOne;
            typeIsTwoOrFour = typeIsFour ? true : typeIsTwo;
        }
        else {
            typeIsOneOrThree = false;
            typeIsTwoOrFour = false;
        }

        // Loads media only when chatIcon changed or everything was invalidated; a null LiveData or
        // a null value passes null to binding_loadMedia.
        if (chatIconDirty != 0) {
            MediaDisplayKt.binding_loadMedia(this.mboundView1, chatIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView1, isDisabledBooleanNot);
            ViewUtilsKt.setVisibleOrGone(this.mboundView2, isDisabledBoolean);
            ViewUtilsKt.setVisibleOrGone(this.mboundView3, isDisabledBoolean);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Speaking state splits the views in two: mboundView10 and mboundView5 get the
            // negation and the rest get isSpeaking, with mboundView6 and mboundView9 also passed
            // the same flag through setSpeakingAnim.
            ViewUtilsKt.setVisibleOrGone(this.mboundView10, isSpeakingBooleanNot);
            ViewUtilsKt.setVisibleOrGone(this.mboundView11, isSpeakingBoolean);
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, isSpeakingBooleanNot);
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, isSpeakingBoolean);
            ChatViewHoldersKt.setSpeakingAnim(this.mboundView6, isSpeakingBoolean);
            ViewUtilsKt.setVisibleOrGone(this.mboundView7, isSpeakingBoolean);
            ChatViewHoldersKt.setSpeakingAnim(this.mboundView9, isSpeakingBoolean);
            ViewUtilsKt.setVisibleOrGone(this.mboundView9, isSpeakingBoolean);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView12, isEndBoolean);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // mboundView2 gets null media on each full invalidation and at no other time.
            MediaDisplayKt.binding_loadMedia(this.mboundView2, (Media) null);
        }
        if (typeDirtyAfterFlags != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, typeIsOneOrThree);
            ViewUtilsKt.setVisibleOrGone(this.mboundView8, typeIsTwoOrFour);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): isDisabled
        flag 2 (0x4L): chatIcon
        flag 3 (0x8L): isEnd
        flag 4 (0x10L): isSpeaking
        flag 5 (0x20L): type
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): type != 3
        flag 8 (0x100L): type == 3
        flag 9 (0x200L): type != 4
        flag 10 (0x400L): type == 4
    flag mapping end*/
}
