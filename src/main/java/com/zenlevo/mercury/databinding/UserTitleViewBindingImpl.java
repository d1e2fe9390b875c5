/*
 * Binds a role name and a User to the title row. Each setter records a dirty bit (0x1 role name,
 * 0x2 user, 0x8 invalidate all) and requests a rebind. executeBindings takes and clears the bits
 * under the lock, then applies the user views when 0xa matches and the role indicator when 0x9
 * matches. A role-only change therefore leaves the user views untouched. The user pass derives the
 * name text, badge and icon visibility, membership and VIP levels, and nickname styling, while the
 * role pass sets the indicator text and hides it when the role is empty.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import com.zenlevo.mercury.R;

public class UserTitleViewBindingImpl extends UserTitleViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 8 is reserved for the view with id user_title, which is found by id, and the other
        // eight slots come from tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_title, 8);
    }
    /**
     * This slot 2 view has no public field, and only the VIP level is bound to it.
     */
    private final android.widget.ImageView mboundView2;

    public UserTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots hold 0 title container (the root), 1 name, 2 VIP view, 3 team clover, 4 prime,
        // 5 AI badge, 6 circle level, 7 role indicator and 8 user title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.zenlevo.hermes.view.HStack) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears tags only on the tagged views, and userTitle is skipped because it was found by
        // id.
        this.aiBadge.setTag(null);
        this.circleCardLevel.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.primeIcon.setTag(null);
        this.roleIndicator.setTag(null);
        this.teamCloverIcon.setTag(null);
        this.titleContainer.setTag(null);
        this.userNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is left, and it overlaps both the 0x9 and 0xa masks,
                // so the first pass binds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 67, 100 and 94 go to the three setters, and any other id returns false.
        if (67 == variableId) {
            setRoleName((java.lang.String) variable);
        }
        else if (100 == variableId) {
            setUserSnippet((com.zenlevo.mercurymodel.User) variable);
        }
        else if (94 == variableId) {
            setTitle((com.zenlevo.mercurymodel.CircleMemberTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleName(java.lang.String RoleName) {
        mRoleName = RoleName;
        synchronized(this) {
            // The role name bit triggers only the 0x9 checks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setUserSnippet(com.zenlevo.mercurymodel.User UserSnippet) {
        mUserSnippet = UserSnippet;
        synchronized(this) {
            // The user bit triggers only the 0xa checks in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setTitle(com.zenlevo.mercurymodel.CircleMemberTitle Title) {
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roleName = mRoleName;
        com.zenlevo.mercurymodel.User userSnippet = mUserSnippet;
        boolean userSnippetIsTeamClover = false;
        boolean roleNameInt0Int00 = false;
        java.lang.Integer userSnippetVipLevelInt0 = null;
        java.lang.Boolean userSnippetIsCharacter = null;
        boolean userSnippetIsCharacterBoolean0 = false;
        java.lang.Integer userSnippetCircleMembershipLevelInt0 = null;
        com.zenlevo.mercurymodel.User.Extensions userSnippetExtensions = null;
        boolean userSnippetIsPrime = false;
        java.lang.String userSnippetExtensionsNicknameColor = null;
        boolean userSnippetNicknameJavaLangObjectNull = false;
        java.lang.String userSnippetNicknameTrim = null;
        java.lang.String userNameText = null;
        java.lang.String userSnippetNickname = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // read roleName != null && roleName.length() > 0
                roleNameInt0Int00 = (roleName != null) && (roleName.length() > 0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null user all reads stay null or false, so the name becomes "-", the
                // badges hide and the level views receive null.
                if(userSnippet != null) {
                    // read userSnippet.isTeamClover
                    userSnippetIsTeamClover = userSnippet.isTeamClover();
                    // read userSnippet.extensions
                    userSnippetExtensions = userSnippet.getExtensions();
                    // read userSnippet.isPrime
                    userSnippetIsPrime = userSnippet.isPrime();
                    // read userSnippet.nickname
                    userSnippetNickname = userSnippet.getNickname();
                    // read userSnippet.isCharacter
                    userSnippetIsCharacter = userSnippet.isCharacter();
                    // read userSnippet.circleMembershipLevel
                    userSnippetCircleMembershipLevelInt0 = userSnippet.getCircleMembershipLevel();
                    // read userSnippet.interactionVipLevel
                    userSnippetVipLevelInt0 = userSnippet.getInteractionVipLevel();
                }

                if(userSnippetExtensions != null) {
                    // read userSnippet.extensions.nicknameColor
                    userSnippetExtensionsNicknameColor = userSnippetExtensions.getNicknameColor();
                }

                // read userSnippet.nickname == null
                userSnippetNicknameJavaLangObjectNull = userSnippetNickname == null;
                // A null isCharacter unboxes to false, which hides the AI badge.
                userSnippetIsCharacterBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(userSnippetIsCharacter);
                // Branch bit: 0x20 is set for a null nickname and 0x10 for a present one, so trim
                // runs only in the second case.
                if((dirtyFlags & 0xaL) != 0) {
                    if(userSnippetNicknameJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (userSnippetNickname != null) {
                // read userSnippet.nickname.trim()
                userSnippetNicknameTrim = userSnippetNickname.trim();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // read userSnippet.nickname == null ? "-" : userSnippet.nickname.trim()
            userNameText = userSnippetNicknameJavaLangObjectNull ? "-" : userSnippetNicknameTrim;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.aiBadge, userSnippetIsCharacterBoolean0);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setCircleCardLevel(this.circleCardLevel, userSnippetCircleMembershipLevelInt0);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setVipLv(this.mboundView2, userSnippetVipLevelInt0);
            // Receives the whole user, so it is called again on every user change.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setVerifyPrime(this.primeIcon, userSnippet);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, userSnippetIsTeamClover);
            TextViewBindingAdapter.setText(this.userNameView, userNameText);
            // Receives the prime flag and the nickname colour from the extensions (null when the
            // extensions are absent), and runs after the name text has been set on the same view.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setGoldenPrimeName(this.userNameView, userSnippetIsPrime, null, userSnippetExtensionsNicknameColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both the text and the visibility depend on the role name alone, not on the user.
            TextViewBindingAdapter.setText(this.roleIndicator, roleName);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.roleIndicator, roleNameInt0Int00);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
