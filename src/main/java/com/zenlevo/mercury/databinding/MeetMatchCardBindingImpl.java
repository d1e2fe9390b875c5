/*
 * Keeps a match card's views in step with seven bound values: four optional info strings, a chat
 * channel and a user held in LiveData, and a match rate. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. The bits are chatChannel 0x1, user 0x2, info3 0x4,
 * info4 0x8, matchRate 0x10, info2 0x20 and info1 0x40, and LiveData updates reach the same bits
 * through onFieldChange. executeBindings then takes and clears the flags in one locked step and
 * rewrites only the views whose mask shares a set bit; 0x80 means a full refresh and is part of
 * every mask. Each info string shows its container only when it is non-null and non-empty.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.user.UserIconOverlayViewKt;

public class MeetMatchCardBindingImpl extends MeetMatchCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id, so sViewsWithIds stays null and mapBindings places every view in
     * the array by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView2 and mboundView3 have no public field in the base class, so they are kept here;
     * mboundView2 shows the chat channel value and mboundView3 the match rate.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings gathers the layout's 12 bound views into an array by index; the private
     * constructor passes slots 1 and 4–11 to the base class and keeps slots 0, 2 and 3 itself.
     */
    public MeetMatchCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MeetMatchCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes: slot 0 holds chatChannel
        // and slot 1 holds user, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.zenlevo.mercury.ui.user.UserIconView) bindings[1]
            );
        // Each view's tag is reset to null once all views have been mapped into the bindings
        // array.
        this.matchContainer1.setTag(null);
        this.matchContainer2.setTag(null);
        this.matchContainer3.setTag(null);
        this.matchContainer4.setTag(null);
        this.matchInfo1.setTag(null);
        this.matchInfo2.setTag(null);
        this.matchInfo3.setTag(null);
        this.matchInfo4.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.userAvatar.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules a first pass
        // that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This assigns the flags instead of ORing them: 0x80 alone is enough, because every mask in
     * executeBindings includes it, so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, which includes the all-ones starting value of the field
     * before the constructor's invalidateAll replaces it with 0x80.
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
     * Routes a numeric variable id to the matching typed setter and returns false for an id this
     * layout doesn't bind; the cast throws ClassCastException if the value has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setInfo3((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setChatChannel((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (98 == variableId) {
            setUser((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) variable);
        }
        else if (32 == variableId) {
            setInfo4((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setMatchRate((java.lang.Integer) variable);
        }
        else if (30 == variableId) {
            setInfo2((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setInfo1((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo3(@Nullable java.lang.String Info3) {
        this.mInfo3 = Info3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setChatChannel(@Nullable androidx.lifecycle.LiveData<java.lang.String> ChatChannel) {
        // Moves the observer in slot 0 from the previous LiveData to this one, or drops it on
        // null, so later value changes arrive through onFieldChange and set bit 0x1 without this
        // setter being called again.
        updateLiveDataRegistration(0, ChatChannel);
        this.mChatChannel = ChatChannel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> User) {
        // Works like setChatChannel, but uses slot 1 and bit 0x2.
        updateLiveDataRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setInfo4(@Nullable java.lang.String Info4) {
        this.mInfo4 = Info4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setMatchRate(@Nullable java.lang.Integer MatchRate) {
        this.mMatchRate = MatchRate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setInfo2(@Nullable java.lang.String Info2) {
        this.mInfo2 = Info2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setInfo1(@Nullable java.lang.String Info1) {
        this.mInfo1 = Info1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered in a slot changes; returns whether the change marked the
     * binding dirty, and false for any slot other than 0 or 1.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatChannel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUser((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatChannel(androidx.lifecycle.LiveData<java.lang.String> ChatChannel, int fieldId) {
        // Only field id 0 counts as a change of the LiveData's value; any other id leaves the
        // flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> User, int fieldId) {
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
        // Snapshot and clear happen under the lock, so a setter that runs during this pass sets
        // its bit on the cleared field and is picked up by the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view written in this pass sees the same
        // values.
        java.lang.String info3 = mInfo3;
        androidx.lifecycle.LiveData<java.lang.String> chatChannel = mChatChannel;
        androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> user = mUser;
        java.lang.String info4 = mInfo4;
        java.lang.Integer matchRate = mMatchRate;
        java.lang.String info2 = mInfo2;
        java.lang.String info1 = mInfo1;

        boolean info3Null = false;
        boolean info4Null = false;
        boolean info2Null = false;
        boolean info1Null = false;
        boolean info3Size = false;
        boolean info4Size = false;
        boolean info2Size = false;
        boolean info1Size = false;
        boolean info3Visible = false;
        boolean info4Visible = false;
        boolean info2Visible = false;
        boolean info1Visible = false;
        java.lang.String chatChannelValue = null;
        com.zenlevo.mercurymodel.User userValue = null;

        // Mask 0x84 is info3's bit plus the full-refresh bit; the same pattern follows for info4
        // (0x88), info2 (0xa0) and info1 (0xc0).
        if ((dirtyFlags & 0x84L) != 0) {

                // read info3 != null
                info3Null = (info3) != (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(info3Null) {
                        // 0x2000 records that info3 is non-null, so its length is read below only
                        // in that case; 0x1000 marks the null branch.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // A null LiveData gives null here, which then clears the chat text in mboundView2.
        if ((dirtyFlags & 0x81L) != 0) {

                // read chatChannel != null ? chatChannel.getValue() : null
                chatChannelValue = ((chatChannel) != (null)) ? (chatChannel.getValue()) : (null);
        }
        // A null user LiveData, or one that has no value, passes null to binding_userOfIcon.
        if ((dirtyFlags & 0x82L) != 0) {

                // read user != null ? user.getValue() : null
                userValue = ((user) != (null)) ? (user.getValue()) : (null);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // read info4 != null
                info4Null = (info4) != (null);
            if((dirtyFlags & 0x88L) != 0) {
                if(info4Null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // read info2 != null
                info2Null = (info2) != (null);
            if((dirtyFlags & 0xa0L) != 0) {
                if(info2Null) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // read info1 != null
                info1Null = (info1) != (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(info1Null) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Worked case: info1 = "" sets 0x40, takes the non-null branch (0x8000), and has length 0,
        // so info1Size stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read info1.length() > 0
                info1Size = (info1) != (null) && (info1.length()) > (0);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read info4.length() > 0
                info4Size = (info4) != (null) && (info4.length()) > (0);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read info2.length() > 0
                info2Size = (info2) != (null) && (info2.length()) > (0);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read info3.length() > 0
                info3Size = (info3) != (null) && (info3.length()) > (0);
        }
        // Visibility is true only for a non-null, non-empty string: "Tokyo" gives true, while ""
        // or null gives false and hides the matching container.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read info2 != null ? info2.length() > 0 : false
                info2Visible = ((info2Null) ? (info2Size) : (false));
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // read info4 != null ? info4.length() > 0 : false
                info4Visible = ((info4Null) ? (info4Size) : (false));
        }
        if ((dirtyFlags & 0x84L) != 0) {
                // read info3 != null ? info3.length() > 0 : false
                info3Visible = ((info3Null) ? (info3Size) : (false));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // read info1 != null ? info1.length() > 0 : false
                info1Visible = ((info1Null) ? (info1Size) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The text is written even when the container is hidden, so a null info1 also clears
            // matchInfo1.
            ViewUtilsKt.setVisibleOrGone(this.matchContainer1, info1Visible);
            TextViewBindingAdapter.setText(this.matchInfo1, info1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.matchContainer2, info2Visible);
            TextViewBindingAdapter.setText(this.matchInfo2, info2);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            ViewUtilsKt.setVisibleOrGone(this.matchContainer3, info3Visible);
            TextViewBindingAdapter.setText(this.matchInfo3, info3);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            ViewUtilsKt.setVisibleOrGone(this.matchContainer4, info4Visible);
            TextViewBindingAdapter.setText(this.matchInfo4, info4);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, chatChannelValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // matchRate may be null and is passed unchanged to binding_setMatchRate.
            ObjectDisplayKt.binding_setMatchRate(this.mboundView3, matchRate);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            UserIconOverlayViewKt.binding_userOfIcon(this.userAvatar, userValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
