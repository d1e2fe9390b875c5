/*
 * Keeps the private chat header views in step with a LiveData holding a user. It observes that
 * LiveData, records what changed in a dirty-flag mask, and on executeBindings pushes the user's
 * last active time, icon and snippet into the views. Bit 0x1 means the user variable or its value
 * changed, 0x2 the included title binding, and 0x4 a full refresh. Setters and change callbacks
 * only set bits and request a rebind; executeBindings reads and clears the mask under the lock
 * before touching views. The included user_title_view binding is refreshed with this one, receives
 * the same lifecycle owner, and is checked for pending work.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatroomPrivateHeadBindingImpl extends ChatroomPrivateHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots; slot 2, the LinearLayout, holds an include of
        // user_title_view, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {4},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;
    @NonNull
    private final com.zenlevo.mercury.ui.user.UserIconView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public ChatroomPrivateHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five-slot array from the root's views and the include table, and
        // the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatroomPrivateHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for the user LiveData and 1 for the included
        // title binding, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[4]
            );
        // Clears the tags that mapBindings relied on, so the views carry no binding tags after
        // construction.
        this.activeTime.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.userTitle);

        setRootTag(root);
        // Forces the first executeBindings to fill every view even if setUser is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked because setters and LiveData callbacks write mDirtyFlags under the
        // same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 is the same id that setUser passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (98 == variableId) {
            setUser((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData User) {
        // Registering at local field 0 replaces any LiveData observed before, so later value
        // changes reach onChangeUser.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits fold into the full refresh,
                // which the 0x5 checks in executeBindings still cover.
                mDirtyFlags = 0x4L;
        }
        userTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks anything dirty; any other id returns false.
                return onChangeUser((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeUserTitle((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserTitle(com.zenlevo.mercury.databinding.UserTitleViewBinding UserTitle, int fieldId) {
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
            // Taking and zeroing the mask in one locked step means a change that arrives while
            // views are being set adds fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData user = mUser;
        long userTitleMercuryModelUserGetLastActiveTimeMercuryModelUserJavaLangLong = 0L;
        com.zenlevo.mercurymodel.User userTitleMercuryModelUserGetValue = null;

        // 0x5 covers the user (0x1) or a full refresh (0x4). For example, a full refresh with mask
        // 0x4 gives 0x4 & 0x5 = 4, so this runs, while a title-only change with mask 0x2 gives 0
        // and skips the user reads.
        if ((dirtyFlags & 0x5L) != 0) {

                if (user != null) {
                    // read user.getValue()
                    userTitleMercuryModelUserGetValue = (com.zenlevo.mercurymodel.User) user.getValue();
                }

                // With a null LiveData or a null value, the time stays 0L and the icon and snippet
                // below receive null.
                if (userTitleMercuryModelUserGetValue != null) {
                    // read user.getValue().getLastActiveTime()
                    userTitleMercuryModelUserGetLastActiveTimeMercuryModelUserJavaLangLong = userTitleMercuryModelUserGetValue.getLastActiveTime();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setUserActiveTime(this.activeTime, userTitleMercuryModelUserGetLastActiveTimeMercuryModelUserJavaLangLong);
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView1, userTitleMercuryModelUserGetValue);
            this.userTitle.setUserSnippet(userTitleMercuryModelUserGetValue);
        }
        // Runs the included binding's pending work even when none of this binding's own bits were
        // set.
        executeBindingsOn(userTitle);
    }
}
