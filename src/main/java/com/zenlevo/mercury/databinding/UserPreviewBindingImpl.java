/*
 * Shows up to four members of a list as icons in a row. The first three members go to plain icon
 * bindings. The fourth slot shows either an overlay icon binding, which carries an image and text,
 * or a plain one, picked by hideOverlay. Setters store a variable, set a dirty bit, notify its id
 * and request a rebind. executeBindings reads and clears the bits, derives list-size tests and
 * visibility, pushes users and overlay values into the five child bindings, then runs those
 * children. Bits 0x1 to 0x10 track the children, 0x20 to 0x100 the four variables and 0x200 a full
 * invalidate.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public class UserPreviewBindingImpl extends UserPreviewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // All five includes sit in the root at slot 0; slots 1 to 4 are plain icon layouts and
        // slot 5 the overlay, so slot 4 is the plain fourth icon.
        sIncludes.setIncludes(0, 
            new String[] {"user_icon_view", "user_icon_view", "user_icon_view", "user_icon_view", "user_icon_overlay"},
            new int[] {1, 2, 3, 4, 5},
            new int[] { com.zenlevo.mercury.R.layout.user_icon_view,
                            com.zenlevo.mercury.R.layout.user_icon_view,
                            com.zenlevo.mercury.R.layout.user_icon_view,
                            com.zenlevo.mercury.R.layout.user_icon_view,
                            com.zenlevo.mercury.R.layout.user_icon_overlay});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout root;

    public UserPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to userIcon3 and slot 4 to userIcon3Pure, the reverse of their order in the
        // static block.
        super(bindingComponent, root, 5
            , (com.zenlevo.mercury.databinding.UserIconViewBinding) bindings[1]
            , (com.zenlevo.mercury.databinding.UserIconViewBinding) bindings[2]
            , (com.zenlevo.mercury.databinding.UserIconViewBinding) bindings[3]
            , (com.zenlevo.mercury.databinding.UserIconOverlayBinding) bindings[5]
            , (com.zenlevo.mercury.databinding.UserIconViewBinding) bindings[4]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.userIcon0);
        setContainedBinding(this.userIcon1);
        setContainedBinding(this.userIcon2);
        setContainedBinding(this.userIcon3);
        setContainedBinding(this.userIcon3Pure);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x200, a bit contained in every mask
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        userIcon0.invalidateAll();
        userIcon1.invalidateAll();
        userIcon2.invalidateAll();
        userIcon3Pure.invalidateAll();
        userIcon3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userIcon0.hasPendingBindings()) {
            return true;
        }
        if (userIcon1.hasPendingBindings()) {
            return true;
        }
        if (userIcon2.hasPendingBindings()) {
            return true;
        }
        if (userIcon3Pure.hasPendingBindings()) {
            return true;
        }
        if (userIcon3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 59, 51, 58 and 24 are the ids the matching setters notify; any other id returns
        // false.
        if (59 == variableId) {
            setOverlayText((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setMembers((java.util.List<com.zenlevo.mercurymodel.User>) variable);
        }
        else if (58 == variableId) {
            // The value for id 58 is unboxed to int, so it must not be null.
            setOverlayImage((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setHideOverlay((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverlayText(java.lang.String OverlayText) {
        this.mOverlayText = OverlayText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setMembers(java.util.List<com.zenlevo.mercurymodel.User> Members) {
        this.mMembers = Members;
        synchronized(this) {
            // 0x40 is in masks 0x340 and 0x240 but not 0x280 or 0x220, so a new list recomputes
            // sizes, users and fourth-slot visibility but not the overlay image and text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setOverlayImage(int OverlayImage) {
        this.mOverlayImage = OverlayImage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setHideOverlay(java.lang.Boolean HideOverlay) {
        this.mHideOverlay = HideOverlay;
        synchronized(this) {
            // 0x100 only enters mask 0x340, so toggling it recomputes fourth-slot visibility
            // without pushing users again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userIcon0.setLifecycleOwner(lifecycleOwner);
        userIcon1.setLifecycleOwner(lifecycleOwner);
        userIcon2.setLifecycleOwner(lifecycleOwner);
        userIcon3Pure.setLifecycleOwner(lifecycleOwner);
        userIcon3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order children were registered in, not field order. Bits 0x1 to
        // 0x10 are never tested in executeBindings, so a child change only makes
        // hasPendingBindings true, and executeBindingsOn brings the child up to date.
        switch (localFieldId) {
            case 0 :
                return onChangeUserIcon3Pure((com.zenlevo.mercury.databinding.UserIconViewBinding) object, fieldId);
            case 1 :
                return onChangeUserIcon2((com.zenlevo.mercury.databinding.UserIconViewBinding) object, fieldId);
            case 2 :
                return onChangeUserIcon0((com.zenlevo.mercury.databinding.UserIconViewBinding) object, fieldId);
            case 3 :
                return onChangeUserIcon3((com.zenlevo.mercury.databinding.UserIconOverlayBinding) object, fieldId);
            case 4 :
                return onChangeUserIcon1((com.zenlevo.mercury.databinding.UserIconViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserIcon3Pure(com.zenlevo.mercury.databinding.UserIconViewBinding UserIcon3Pure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIcon2(com.zenlevo.mercury.databinding.UserIconViewBinding UserIcon2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIcon0(com.zenlevo.mercury.databinding.UserIconViewBinding UserIcon0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIcon3(com.zenlevo.mercury.databinding.UserIconOverlayBinding UserIcon3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIcon1(com.zenlevo.mercury.databinding.UserIconViewBinding UserIcon1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0;
        }
        java.lang.String overlayText = mOverlayText;
        java.util.List<com.zenlevo.mercurymodel.User> members = mMembers;
        int overlayImage = mOverlayImage;
        java.lang.Boolean hideOverlay = mHideOverlay;
        com.zenlevo.mercurymodel.User membersGet0 = null;
        com.zenlevo.mercurymodel.User membersGet1 = null;
        com.zenlevo.mercurymodel.User membersGet2 = null;
        com.zenlevo.mercurymodel.User membersGet3 = null;
        int membersSize = 0;
        boolean membersSizeGreaterThan0 = false;
        boolean membersSizeGreaterThan1 = false;
        boolean membersSizeGreaterThan2 = false;
        boolean membersSizeGreaterThan3 = false;
        boolean hideOverlaySafeUnbox = false;
        boolean showOverlay = false;
        boolean userIcon3Visible = false;
        boolean userIcon3PureVisible = false;

        // The size is computed once (0 for a null list) and turned into local branch bits above
        // 0x200. These are 0x20000/0x10000 for size > 0, 0x80000/0x40000 for > 1, 0x800/0x400 for
        // > 2, and 0x8000/0x4000 and 0x202000/0x101000 for > 3. Those bits decide which list reads
        // run below, so get(i) runs only when the list has more than i elements.
        if ((dirtyFlags & 0x340L) != 0) {


                if (members != null) {
                    // read members.size()
                    membersSize = members.size();
                }

            // Only a members change or an invalidate sets the branch bits for the first three
            // slots; with only hideOverlay dirty they stay clear.
            if((dirtyFlags & 0x240L) != 0) {
                // read members.size() > 1
                membersSizeGreaterThan1 = (membersSize) > (1);
                // read members.size() > 2
                membersSizeGreaterThan2 = (membersSize) > (2);
                // read members.size() > 0
                membersSizeGreaterThan0 = (membersSize) > (0);
                if(membersSizeGreaterThan1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if(membersSizeGreaterThan2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if(membersSizeGreaterThan0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read members.size() > 3
                membersSizeGreaterThan3 = (membersSize) > (3);
            // 0x202000 combines 0x2000, which unboxes hideOverlay, and 0x200000, which computes
            // showOverlay; both are set only when there are more than three members.
            if((dirtyFlags & 0x340L) != 0) {
                if(membersSizeGreaterThan3) {
                        dirtyFlags |= 0x202000L;
                }
                else {
                        dirtyFlags |= 0x101000L;
                }
            }
            if((dirtyFlags & 0x240L) != 0) {
                if(membersSizeGreaterThan3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // Example with three members: 0x80000 and 0x800 are set and 0x8000 is not, so get(1) and
        // get(2) run while get(3) is skipped.
        if ((dirtyFlags & 0x80000L) != 0
                && members != null) {

                    // read members.get(1)
                    membersGet1 = members.get(1);
        }
        if ((dirtyFlags & 0x8000L) != 0
                && members != null) {

                    // read members.get(3)
                    membersGet3 = members.get(3);
        }
        if ((dirtyFlags & 0x800L) != 0
                && members != null) {

                    // read members.get(2)
                    membersGet2 = members.get(2);
        }
        // A null hideOverlay unboxes to false, making showOverlay true, so the overlay variant is
        // shown.
        if ((dirtyFlags & 0x202000L) != 0) {

                // read safeUnbox(hideOverlay)
                hideOverlaySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hideOverlay);
            if ((dirtyFlags & 0x200000L) != 0) {
                showOverlay = !hideOverlaySafeUnbox;
            }
        }
        if ((dirtyFlags & 0x20000L) != 0
                && members != null) {

                    // read members.get(0)
                    membersGet0 = members.get(0);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // only show members that exist
            if (!membersSizeGreaterThan2) {
                membersGet2 = null;
            }
            if (!membersSizeGreaterThan3) {
                membersGet3 = null;
            }
            if (!membersSizeGreaterThan0) {
                membersGet0 = null;
            }
            if (!membersSizeGreaterThan1) {
                membersGet1 = null;
            }
        }
        else {
            membersGet0 = null;
            membersGet1 = null;
            membersGet2 = null;
            membersGet3 = null;
        }
        // Example: with five members, hideOverlay true shows the plain icon and hides the overlay,
        // while false or null does the reverse. Three or fewer members hide both, and members past
        // the fourth get no icon here.
        if ((dirtyFlags & 0x340L) != 0) {
            // the fourth slot shows either the overlay icon or the plain icon
            userIcon3PureVisible = membersSizeGreaterThan3 ? hideOverlaySafeUnbox : false;
            userIcon3Visible = membersSizeGreaterThan3 ? showOverlay : false;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.userIcon0.setUser(membersGet0);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.userIcon0.getRoot(), membersSizeGreaterThan0);
            this.userIcon1.setUser(membersGet1);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.userIcon1.getRoot(), membersSizeGreaterThan1);
            this.userIcon2.setUser(membersGet2);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.userIcon2.getRoot(), membersSizeGreaterThan2);
            // Both fourth-slot bindings get the same user, so whichever is visible shows it.
            this.userIcon3.setUser(membersGet3);
            this.userIcon3Pure.setUser(membersGet3);
        }
        // Overlay image and text are pushed even while the overlay icon is hidden, so they are
        // ready when it becomes visible.
        if ((dirtyFlags & 0x280L) != 0) {
            this.userIcon3.setOverlayImage(overlayImage);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.userIcon3.setOverlayText(overlayText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.userIcon3.getRoot(), userIcon3Visible);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.userIcon3Pure.getRoot(), userIcon3PureVisible);
        }
        // Children run after their inputs are set, so their views show this pass's values before
        // the method returns.
        executeBindingsOn(userIcon0);
        executeBindingsOn(userIcon1);
        executeBindingsOn(userIcon2);
        executeBindingsOn(userIcon3Pure);
        executeBindingsOn(userIcon3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
