/*
 * Implements the role-detail binding by tracking which variables changed in a bit mask and copying
 * only those to the included role-detail page binding when bindings execute. Each setter stores
 * its value, sets its bit, notifies observers and requests a rebind. executeBindings takes and
 * clears the mask under the object lock, forwards the changed values and then runs the child's
 * bindings in the same pass. The mute LiveData and the child binding are the two observed local
 * fields. A change in either one arrives through onFieldChange and sets its own bit.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentRoleDetailBindingImpl extends FragmentRoleDetailBinding {

    /**
     * Declares four binding slots. Slot 1 (the content LinearLayout) includes the role_detail_page
     * layout, and its binding goes into slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"role_detail_page"},
            new int[] {3},
            new int[] {com.zenlevo.mercury.R.layout.role_detail_page});
        // The banner is found by its resource ID and stored in slot 2 as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenlevo.mercury.R.id.moderation_appeal_banner, 2);
    }
    // views
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;

    public FragmentRoleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and fills a four-element array: 0 the root, 1
        // content, 2 the banner view, 3 the included page binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRoleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 for the isMuted LiveData and 1 for roleDetail. The
        // banner is wrapped with its own bind only if its view was found, otherwise the field is
        // null.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , bindings[2] != null ? com.zenlevo.mercury.databinding.ModerationAppealBinding.bind((View) bindings[2]) : null
            , (com.zenlevo.mercury.databinding.RoleDetailPageBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.content.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers roleDetail as a contained binding, which is what routes its changes to
        // onFieldChange as local field 1.
        setContainedBinding(this.roleDetail);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every variable to the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x200 is part of every mask tested in
                // executeBindings, so this one bit makes each variable be forwarded again.
                mDirtyFlags = 0x200L;
        }
        roleDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included page still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roleDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps generated variable IDs to setters; an unknown ID leaves everything unchanged and
        // returns false. A value of the wrong type throws ClassCastException, and a null value for
        // a boolean variable throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (83 == variableId) {
            setShowMute((boolean) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (40 == variableId) {
            setIsMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (50 == variableId) {
            setMemberLevel((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setIsSelf((boolean) variable);
        }
        else if (82 == variableId) {
            setShowMore((boolean) variable);
        }
        else if (66 == variableId) {
            setRole((com.zenlevo.mercury.model.Role) variable);
        }
        else if (77 == variableId) {
            setShowAI((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData with the same
        // lifecycle.
        this.roleDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field IDs match the registration order: 0 from updateLiveDataRegistration(0,
        // ...) in setIsMuted, 1 from setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeIsMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRoleDetail((com.zenlevo.mercury.databinding.RoleDetailPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsMuted(androidx.lifecycle.LiveData<java.lang.Boolean> IsMuted, int fieldId) {
        // fieldId 0 means the whole object changed; other field IDs are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoleDetail(com.zenlevo.mercury.databinding.RoleDetailPageBinding RoleDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShowMute(boolean ShowMute) {
        this.mShowMute = ShowMute;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setUser(com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsMuted(androidx.lifecycle.LiveData<java.lang.Boolean> IsMuted) {
        // Moves the observer from any previous LiveData to this one, so later value changes reach
        // onChangeIsMuted; a null value just removes the registration.
        updateLiveDataRegistration(0, IsMuted);

        this.mIsMuted = IsMuted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setMemberLevel(java.lang.String MemberLevel) {
        this.mMemberLevel = MemberLevel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsSelf(boolean IsSelf) {
        this.mIsSelf = IsSelf;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setRole(com.zenlevo.mercury.model.Role Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setShowAI(boolean ShowAI) {
        this.mShowAI = ShowAI;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during the rest of this
            // method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMute = mShowMute;
        com.zenlevo.mercurymodel.User user = mUser;
        androidx.lifecycle.LiveData<java.lang.Boolean> isMuted = mIsMuted;
        java.lang.Boolean isMutedBoolean = null;
        java.lang.String memberLevel = mMemberLevel;
        boolean isSelf = mIsSelf;
        boolean showMore = mShowMore;
        com.zenlevo.mercury.model.Role role = mRole;
        boolean showAI = mShowAI;

        // 0x201 combines the isMuted bit (0x1) with the full-invalidation bit (0x200).
        if ((dirtyFlags & 0x201L) != 0) {

                if (isMuted != null) {
                    // read isMuted.getValue()
                    isMutedBoolean = isMuted.getValue();
                }
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // The child receives the LiveData itself and does its own observing, not the unwrapped
            // value.
            this.roleDetail.setIsMuted(isMuted);
        }
        // Example: after only setIsSelf(true), dirtyFlags is 0x20; 0x20 & 0x220 is non-zero, while
        // every other mask gives zero, so only setIsSelf reaches the child.
        if ((dirtyFlags & 0x220L) != 0) {

            this.roleDetail.setIsSelf(isSelf);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.roleDetail.setMemberLevel(memberLevel);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.roleDetail.setRole(role);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.roleDetail.setShowAI(showAI);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.roleDetail.setShowMore(showMore);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.roleDetail.setShowMute(showMute);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.roleDetail.setUser(user);
        }
        // Runs the child's pending bindings now, so the included views update in this same pass
        // rather than on a later frame.
        executeBindingsOn(roleDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMuted
        flag 1 (0x2L): roleDetail
        flag 2 (0x4L): showMute
        flag 3 (0x8L): user
        flag 4 (0x10L): memberLevel
        flag 5 (0x20L): isSelf
        flag 6 (0x40L): showMore
        flag 7 (0x80L): role
        flag 8 (0x100L): showAI
        flag 9 (0x200L): null
    flag mapping end*/
}
