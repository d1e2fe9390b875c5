/*
 * Binds one row of a waiting list, showing a requesting user, the role they ask for, which
 * sections fit the activity type, and one section gated by user level. Each of the four setters
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings later takes the
 * bits and clears them under the object's lock, then pushes only the affected values into the
 * views. The included user title layout is a contained binding. Invalidation, pending state,
 * lifecycle owner and binding execution are all passed on to it as well as to this one.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.user.UserIconOverlayViewKt;
import com.zenlevo.mercurymodel.User;

public class PlayerWaitingListViewBindingImpl extends PlayerWaitingListViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: indices 0–9 are tagged views, 10 is the include and 11–15 are views that
        // only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The user_title_view include sits inside the view at index 1, and its binding is stored
        // at index 10.
        sIncludes.setIncludes(1, 
            new String[] {"user_title_view"},
            new int[] {10},
            new int[] {R.layout.user_title_view});
        // These views carry ids but no bound expressions; mapping them to 11–15 puts them in the
        // array so the superclass constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_label, 11);
        sViewsWithIds.put(R.id.bottom_list_voice_chat, 12);
        sViewsWithIds.put(R.id.role_item_mask_image, 13);
        sViewsWithIds.put(R.id.reject_button, 14);
        sViewsWithIds.put(R.id.accept_button, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public PlayerWaitingListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills a 16-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlayerWaitingListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the single one (id 0) is the included
        // liveMemberName binding.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[10]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.zenlevo.mercury.ui.user.UserIconView) bindings[2]
            );
        // Registers the include as a child so its changes reach onFieldChange under local field id
        // 0.
        setContainedBinding(this.liveMemberName);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags were only needed to locate views while mapping, so they are cleared once the views
        // are captured.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.requestUser.setTag(null);
        this.roleAvatar.setTag(null);
        this.roleName.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every value, even those still at their
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is part of every mask tested in executeBindings
                // (0x22, 0x24, 0x28, 0x30), so any earlier bits are covered.
                mDirtyFlags = 0x20L;
        }
        liveMemberName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local bits take priority, and when they are clear the answer comes from the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveMemberName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            setUserLevel((int) variable);
        }
        else if (1 == variableId) {
            setActivityType((int) variable);
        }
        else if (66 == variableId) {
            setRole((com.zenlevo.mercury.model.Role) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserLevel(int UserLevel) {
        // The actual view update is deferred: requestRebind schedules executeBindings, so several
        // setters in a row share one pass.
        this.mUserLevel = UserLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setActivityType(int ActivityType) {
        this.mActivityType = ActivityType;
        synchronized(this) {
            // Bit 0x4 drives the request text and the three type-dependent sections.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setRole(@Nullable com.zenlevo.mercury.model.Role Role) {
        this.mRole = Role;
        synchronized(this) {
            // Bit 0x8 drives the role avatar border, role name text and its visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x10 drives both the included title snippet and the user icon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        liveMemberName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the included title binding; other ids
                // return false.
                return onChangeLiveMemberName((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveMemberName(com.zenlevo.mercury.databinding.UserTitleViewBinding LiveMemberName, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 and reports a change. No mask in
            // executeBindings reads 0x1, and the include is refreshed by executeBindingsOn at the
            // end.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userLevel = mUserLevel;
        int activityType = mActivityType;
        Role role = mRole;
        User user = mUser;
        boolean userLevelAtLeast10 = (dirtyFlags & 0x22L) != 0 && userLevel >= 10;
        boolean isActivityType1 = false;
        boolean isActivityType5 = false;
        boolean isActivityType2 = false;

        // The booleans stay false unless the type or invalidate bit is set, and every later use is
        // gated by the same 0x24 mask.
        if ((dirtyFlags & 0x24L) != 0) {
            isActivityType1 = activityType == 1;
            isActivityType5 = activityType == 5;
            isActivityType2 = activityType == 2;

            if(isActivityType1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    // 0x40/0x80 and 0x400/0x800 record which branch was taken; only 0x400 (type is
                    // not 2) is read later, to gate the type-4 test.
                    dirtyFlags |= 0x40L;
            }

            if(isActivityType2) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        String requestText = null;
        String roleBubbleColor = null;
        String roleNameText = null;
        boolean hasRole = false;
        // Example: a null role gives hasRole false and null name and colour; a role with null
        // extensions gives its name but a null border colour.
        if ((dirtyFlags & 0x28L) != 0) {
            Role.Extensions roleExtensions = null;
            if (role != null) {
                roleExtensions = role.getExtensions();
                roleNameText = role.getName();
            }
            hasRole = role != null;
            roleBubbleColor = roleExtensions != null ? roleExtensions.getBubbleColor() : null;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: type 1 or 5 gives request_to_join; type 2, 4 or any other value gives
            // request_to_play_as.
            boolean showRequestToJoin = isActivityType1 || isActivityType5;

            if(showRequestToJoin) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            requestText = this.mboundView3.getResources().getString(showRequestToJoin ? R.string.request_to_join : R.string.request_to_play_as);
        }
        // type 4 is only checked when the type is not 2
        boolean isActivityType2Or4 = false;
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: type 4 has isActivityType2 false and bit 0x400 set, so the result is true;
            // type 2 short-circuits to true.
            isActivityType2Or4 = isActivityType2 || ((dirtyFlags & 0x400L) != 0 && activityType == 4);
        }
        // 0x30 is the user bit or the invalidate bit.
        if ((dirtyFlags & 0x30L) != 0) {
            this.liveMemberName.setUserSnippet(user);
            UserIconOverlayViewKt.binding_userOfIcon(this.userIcon, user);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, requestText);
            // Type 1 shows view 4 only, type 5 view 5 only, and types 2 and 4 view 6 only; a type
            // such as 3 hides all three.
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, isActivityType1);
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, isActivityType5);
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, isActivityType2Or4);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView9, userLevelAtLeast10);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            MediaDisplayKt.binding_setBorderTintHex(this.roleAvatar, roleBubbleColor);
            TextViewBindingAdapter.setText(this.roleName, roleNameText);
            // The name view is gone whenever role is null, so a stale name is never visible.
            ViewUtilsKt.setVisibleOrGone(this.roleName, hasRole);
        }
        // Runs the include's pending bindings last, after the user snippet was handed to it above.
        executeBindingsOn(liveMemberName);
    }
    // dirty flag: 0x1 liveMemberName, 0x2 userLevel, 0x4 activityType, 0x8 role, 0x10 user, 0x20 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
