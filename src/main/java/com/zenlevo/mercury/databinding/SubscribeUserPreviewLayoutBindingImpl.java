/*
 * Binds a LiveData of a user to a preview row: the nickname with prime styling and colour, a
 * verification badge, a team-clover icon that is shown or gone, and an included user-icon binding
 * that receives the same user. Setters and change callbacks set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings takes and clears those bits, reads the user
 * once, and updates only the views whose bits are set. The included binding's pending work counts
 * as pending here, and that work is executed at the end of each pass.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.BR;

public class SubscribeUserPreviewLayoutBindingImpl extends SubscribeUserPreviewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count given to mapBindings; the view tagged at index 1 hosts the
        // user_icon_view include, whose binding lands in slot 5 and is cast to UserIconViewBinding
        // in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"user_icon_view"},
            new int[] {5},
            new int[] {com.zenlevo.mercury.R.layout.user_icon_view});
        // Every bound view is found through its tag, so no id-only lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Pending-work bits: 0x1 means the user LiveData changed, 0x2 means the included icon binding
     * reported a change, and 0x4 means a full invalidate; executeBindings clears them.
     */
    private long mDirtyFlags;

    public SubscribeUserPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated tree, and the private constructor
        // reads each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubscribeUserPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 for the user LiveData and slot 1 for the included icon
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.zenlevo.mercury.databinding.UserIconViewBinding) bindings[5]
            );
        // Starting with every bit set is replaced by invalidateAll at the end of the constructor,
        // which leaves only 0x4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags served only to locate views during mapping, so each one is cleared once its
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.teamCloverIcon.setTag(null);
        // Attaches the included icon binding as a child; its views are refreshed by
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.userIcon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other bits, but 0x4 is still inside the 0x5 mask, so a
                // full invalidate refreshes the user views and also resets the online flag.
                mDirtyFlags = 0x4L;
        }
        userIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 98 is the one setUser reports through notifyPropertyChanged; any other id returns
        // false. The cast is unchecked, so a non-LiveData value throws ClassCastException.
        if (98 == variableId) {
            setUser((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        userIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> User) {
        // Registers the new LiveData in slot 0 before storing it, so later value changes come back
        // as onFieldChange with slot 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) User);
        this.mUser = User;
        synchronized(this) {
            // OR keeps any other pending bits, so a full invalidate that is already queued is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) object, fieldId);
            case 1 :
                return onChangeUserIcon((com.zenlevo.mercury.databinding.UserIconViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> User, int fieldId) {
        // Only the catch-all field id marks the user dirty; any other id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIcon(com.zenlevo.mercury.databinding.UserIconViewBinding UserIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No view block tests 0x2; returning true still leads to a pass, and that pass
                    // refreshes the child through executeBindingsOn.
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
            // Taking and clearing the bits inside the lock means a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> user = mUser;
        java.lang.String userNickname = null;
        com.zenlevo.mercurymodel.User.Extensions userExtensions = null;
        boolean userIsTeamClover = false;
        java.lang.String userExtensionsNicknameColor = null;
        boolean userIsPrime = false;
        com.zenlevo.mercurymodel.User userValue = null;

        // 0x5 is the user bit 0x1 or the invalidate bit 0x4. For example, after setUser the flags
        // are 0x1 and 0x1 & 0x5 = 1, so the user is read; after invalidateAll they are 0x4 and the
        // user is read too.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData or a null value leaves the defaults: null nickname, null colour
                // and false flags, so the text clears and the team-clover icon is gone.
                if (user != null) {
                    // read user.getValue()
                    userValue = user.getValue();
                }


                if (userValue != null) {
                    // read user.isPrime()
                    userIsPrime = userValue.isPrime();
                    // read user.nickname
                    userNickname = userValue.getNickname();
                    // read user.extensions
                    userExtensions = userValue.getExtensions();
                    // read user.isTeamClover
                    userIsTeamClover = userValue.isTeamClover();
                }


                if (userExtensions != null) {
                    // read user.extensions.nicknameColor
                    userExtensionsNicknameColor = userExtensions.getNicknameColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, userNickname);
            // Applies prime styling and the extension's nickname colour to the same TextView after
            // its text is set; the third argument is always null here.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setGoldenPrimeName(this.mboundView2, userIsPrime, null, userExtensionsNicknameColor);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setVerifyPrime(this.mboundView4, userValue);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, userIsTeamClover);
            this.userIcon.setUser(userValue);
        }
        // Only a full invalidate tells the icon binding not to show online status.
        if ((dirtyFlags & 0x4L) != 0) {

            this.userIcon.setShowsOnline(false);
        }
        // Runs the child's pending bindings now, after setUser above, so the icon shows the same
        // user in the same pass.
        executeBindingsOn(userIcon);
    }
}
