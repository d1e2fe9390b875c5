/*
 * Binds one role row of a selection list to a Role and three observed LiveData values: whether
 * selection is allowed, whether editing is allowed, and a map of role ids to Boolean selected
 * states. Each setter and each LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, derives extra branch bits from the data, and
 * updates only the views whose inputs changed. Name, icon, colours, tagline and author strip come
 * from the Role, and the edit and selection controls come from the LiveData values. The selected
 * state comes from the map, with the role's in-use flag as fallback.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.User;

import java.util.Map;

public class CellRoleSelectionBindingImpl extends CellRoleSelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, mapped to their slots (13 to 17) in the
     * bindings array, so the constructor can cast each one from its fixed index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disabled_icon_container, 13);
        sViewsWithIds.put(R.id.role_item_mask_image, 14);
        sViewsWithIds.put(R.id.content_container, 15);
        sViewsWithIds.put(R.id.role_description, 16);
        sViewsWithIds.put(R.id.added_text, 17);
    }
    // views
    private final com.zenlevo.hermes.view.HStack mboundView0;
    /**
     * This field and its neighbours hold views from slots 0 and 5 to 10 that take bound values but
     * are not exposed as public fields of the base class.
     */
    private final com.zenlevo.hermes.view.HStack mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.TextView mboundView9;
    private final android.widget.FrameLayout mboundView10;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CellRoleSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the inflated views into an 18-slot array that the private constructor below
        // indexes directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CellRoleSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 3 is the number of observable slots this binding registers: canSelect, canEdit and
        // selected use slots 0, 1 and 2 of updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[17]
            , (com.zenlevo.hermes.view.VStack) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        // Each captured view has its layout tag cleared; only the root keeps a tag, set by
        // setRootTag so the binding can be found from the root view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (com.zenlevo.hermes.view.HStack) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.roleEdit.setTag(null);
        this.roleIcon.setTag(null);
        this.roleIconDisabled.setTag(null);
        this.roleName.setTag(null);
        this.roleSelection.setTag(null);
        this.roleTagline.setTag(null);
        setRootTag(root);
        // Starts with every binding stale, so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and every input mask tested in executeBindings
                // includes it, so this single bit forces each view update; 0x1, 0x2, 0x4 and 0x8
                // mark canSelect, canEdit, selected and role.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 that mDirtyFlags holds before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 7, 66, 6 and 70 select canSelect, role, canEdit and selected; any other id returns
        // false and leaves state untouched, and a value of the wrong type fails its cast.
        if (7 == variableId) {
            setCanSelect((androidx.lifecycle.LiveData) variable);
        }
        else if (66 == variableId) {
            setRole((com.zenlevo.mercury.model.Role) variable);
        }
        else if (6 == variableId) {
            setCanEdit((androidx.lifecycle.LiveData) variable);
        }
        else if (70 == variableId) {
            setSelected((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSelect(androidx.lifecycle.LiveData CanSelect) {
        // Registers this LiveData in slot 0 in place of whatever the slot held, so its value
        // changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, CanSelect);
        this.mCanSelect = CanSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRole(com.zenlevo.mercury.model.Role Role) {
        // Role is not registered as an observable, so only a new setRole call, not a change inside
        // the Role, marks bit 0x8.
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(androidx.lifecycle.LiveData CanEdit) {
        // Slot 1 observes canEdit; its value changes set bit 0x2 through onChangeCanEdit.
        updateLiveDataRegistration(1, CanEdit);
        this.mCanEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(androidx.lifecycle.LiveData Selected) {
        // Slot 2 observes the selection map; its value changes set bit 0x4 through
        // onChangeSelected.
        updateLiveDataRegistration(2, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed LiveData, identified by its registration slot, to the
        // handler that marks its dirty bit; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCanSelect((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeCanEdit((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanSelect(androidx.lifecycle.LiveData CanSelect, int fieldId) {
        // fieldId 0 is the whole-value change reported for a LiveData; returning true tells the
        // base class that the change affects bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanEdit(androidx.lifecycle.LiveData CanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.lifecycle.LiveData Selected, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData canSelect = mCanSelect;
        Role role = mRole;
        LiveData canEdit = mCanEdit;
        LiveData selected = mSelected;
        java.lang.Boolean canSelectGetValue;
        boolean canSelectVisible;
        // canSelect is read only when it or invalidate-all changed; a missing LiveData or a null
        // value unboxes to false.
        if ((dirtyFlags & 0x11L) != 0) {
            if (canSelect != null) {
                canSelectGetValue = (java.lang.Boolean) canSelect.getValue();
            }
            else {
                canSelectGetValue = null;
            }
            canSelectVisible = ViewDataBinding.safeUnbox(canSelectGetValue);
        }
        else {
            canSelectGetValue = null;
            canSelectVisible = false;
        }
        java.lang.String roleNameText;
        boolean roleEnabled;
        boolean disabled;
        boolean authorPrime;
        boolean authorEnabled;
        long roleId;
        Map selectedGetValue;
        boolean selectedContainsRole;
        boolean authorDeleted;
        Media authorIcon;
        Media roleDisplayIcon;
        boolean hasAuthor;
        java.lang.String authorNickname;
        java.lang.String authorNicknameColor;
        boolean authorDisabled;
        java.lang.String roleBubbleColor;
        // Role values are needed when the role, the selection map or invalidate-all changed,
        // because the selected state depends on both the role id and the map.
        if ((dirtyFlags & 0x1cL) != 0) {
            // Only a role or invalidate-all change rereads the Role and its author; after a
            // selection-only change these keep their defaults, which is harmless because the views
            // using them update only under mask 0x18.
            long roleChanged = dirtyFlags & 0x18L;
            if (roleChanged != 0) {
                Role.Extensions roleExtensions;
                User author;
                boolean roleDisabled;
                if (role != null) {
                    roleExtensions = role.getExtensions();
                    roleDisabled = role.isObjectOrContentDisabled();
                    roleNameText = role.getName();
                    author = role.getAuthor();
                    roleDisplayIcon = role.getDisplayIcon();
                }
                else {
                    roleDisabled = false;
                    roleNameText = null;
                    roleExtensions = null;
                    author = null;
                    roleDisplayIcon = null;
                }
                roleBubbleColor = roleExtensions != null ? roleExtensions.getBubbleColor() : null;
                roleEnabled = !roleDisabled;
                disabled = roleDisabled;
                hasAuthor = author != null;
                // Bits above 0x10 are derived in this pass to pick branches: 0x400 or 0x200 for
                // role enabled or disabled, 0x1000 or 0x800 for disabled or not, and 0x100 or 0x80
                // for author enabled or disabled.
                if (roleChanged != 0) {
                    if (roleEnabled) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= disabled ? 0x1000L : 0x800L;
                }
                User.Extensions authorExtensions;
                if (author != null) {
                    authorDeleted = author.isObjectDeleted();
                    authorNickname = author.getNickname();
                    authorExtensions = author.getExtensions();
                    authorPrime = author.isPrime();
                    authorDisabled = author.isObjectOrContentDisabled();
                    authorIcon = author.getIcon();
                }
                else {
                    authorDeleted = false;
                    authorIcon = null;
                    authorNickname = null;
                    authorExtensions = null;
                    authorPrime = false;
                    authorDisabled = false;
                }
                authorNicknameColor = authorExtensions != null ? authorExtensions.getNicknameColor() : null;
                authorEnabled = !authorDisabled;
                if ((dirtyFlags & 0x18L) != 0) {
                    if (authorEnabled) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                disabled = false;
                roleNameText = null;
                authorDeleted = false;
                roleBubbleColor = null;
                authorIcon = null;
                roleDisplayIcon = null;
                roleEnabled = false;
                hasAuthor = false;
                authorNickname = null;
                authorNicknameColor = null;
                authorPrime = false;
                authorDisabled = false;
                authorEnabled = false;
            }
            // A null role yields id 0, which is then looked up in the selection map like any other
            // id.
            if (role != null) {
                roleId = role.getRoleId();
            }
            else {
                roleId = 0L;
            }
            if (selected != null) {
                selectedGetValue = (Map) selected.getValue();
            }
            else {
                selectedGetValue = null;
            }
            if (selectedGetValue != null) {
                // roleId is boxed to a Long here, so only a map keyed by Long can report the role
                // as present.
                selectedContainsRole = selectedGetValue.containsKey(roleId);
            }
            else {
                selectedContainsRole = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // Membership picks 0x4000, which uses the map's stored value, or 0x2000, which
                // falls back to the role's in-use flag.
                if (selectedContainsRole) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            roleId = 0L;
            selectedGetValue = null;
            disabled = false;
            roleNameText = null;
            authorDeleted = false;
            selectedContainsRole = false;
            roleEnabled = false;
            authorPrime = false;
            authorEnabled = false;
            roleBubbleColor = null;
            authorIcon = null;
            roleDisplayIcon = null;
            hasAuthor = false;
            authorNickname = null;
            authorNicknameColor = null;
            authorDisabled = false;
        }
        // canEdit is reread when canEdit, canSelect or invalidate-all changed, since the selection
        // container depends on both; 0x40 or 0x20 then records whether editing is allowed.
        long canEditChanged = dirtyFlags & 0x13L;
        boolean canEditVisible;
        if (canEditChanged != 0) {
            canEditVisible = ViewDataBinding.safeUnbox(canEdit != null
                    ? (java.lang.Boolean) canEdit.getValue() : null);
            if (canEditChanged != 0) {
                if (canEditVisible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            canEditVisible = false;
        }
        // The in-use flag is only consulted when the role is absent from the selection map, which
        // is bit 0x2000.
        boolean roleInUse = (dirtyFlags & 0x2000L) != 0 && role != null ? role.getInUse() : false;
        // When editing is not allowed, the container's visibility falls back to canSelect, so
        // canSelect is reread here. Example: only canEdit changes to false, so dirtyFlags is 0x2,
        // the 0x11 block left canSelectVisible false, and this branch reads canSelect's current
        // value instead.
        if ((dirtyFlags & 0x20L) != 0) {
            canSelectVisible = ViewDataBinding.safeUnbox(canSelect != null
                    ? (java.lang.Boolean) canSelect.getValue() : canSelectGetValue);
        }
        boolean authorIconVisible;
        if ((dirtyFlags & 0x100L) != 0) {
            // The author avatar is shown only for an enabled author (bit 0x100) who is not
            // deleted.
            authorIconVisible = !authorDeleted;
        }
        else {
            authorIconVisible = false;
        }
        java.lang.String taglineText;
        boolean taglineVisible;
        // Both 0x400 and 0x800 mean the role is enabled, so the character subtitle is read only
        // for an enabled role, and it is shown only when non-empty.
        if ((dirtyFlags & 0xc00L) != 0) {
            com.zenlevo.mercurymodel.Character character;
            if (role != null) {
                character = role.getCharacter();
            }
            else {
                character = null;
            }
            if (character != null) {
                taglineText = character.getSubtitle();
            }
            else {
                taglineText = null;
            }
            if ((dirtyFlags & 0x400L) != 0 && taglineText != null && taglineText.length() > 0) {
                taglineVisible = true;
            }
            else {
                taglineVisible = false;
            }
        }
        else {
            taglineText = null;
            taglineVisible = false;
        }
        // Example: with the map {5L=true} and role id 5, containsKey succeeds, 0x4000 is set, this
        // reads true and the row shows as selected; with role id 7 the role is absent, so 0x2000
        // applies and roleInUse decides.
        java.lang.Boolean selectedValue = (dirtyFlags & 0x4000L) != 0 && selectedGetValue != null
                ? (java.lang.Boolean) selectedGetValue.get(java.lang.Long.valueOf(roleId)) : null;
        long selectionContainerChanged = dirtyFlags & 0x13L;
        boolean selectionContainerVisible;
        if (selectionContainerChanged != 0) {
            // The container is visible when either editing or selection is allowed.
            selectionContainerVisible = canEditVisible ? true : canSelectVisible;
        }
        else {
            selectionContainerVisible = false;
        }
        long roleDisplayChanged = dirtyFlags & 0x18L;
        // On a role pass, a disabled author hides the avatar, and a disabled role hides the
        // tagline and swaps its text for the disabled-information string; outside a role pass
        // these values are not applied.
        if (roleDisplayChanged != 0) {
            if (!authorEnabled) {
                authorIconVisible = false;
            }
            if (!roleEnabled) {
                taglineVisible = false;
            }
            if (disabled) {
                taglineText = roleTagline.getResources().getString(R.string.mod_appeal_this_information_has_been_disabled);
            }
        }
        else {
            taglineText = null;
            authorIconVisible = false;
            taglineVisible = false;
        }
        long selectionChanged = dirtyFlags & 0x1cL;
        // a role in the selection map uses its stored value, otherwise whether it is in use
        boolean roleSelected = selectionChanged != 0
                ? ViewDataBinding.safeUnbox(selectedContainsRole ? selectedValue : java.lang.Boolean.valueOf(roleInUse)) : false;
        if (selectionContainerChanged != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView10, selectionContainerVisible);
        }
        if (roleDisplayChanged != 0) {
            // mboundView5 shows only when the role has an author; views 6 to 9 receive that
            // author's avatar, disabled and deleted markers, and nickname.
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, hasAuthor);
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, authorIconVisible);
            ObjectDisplayKt.binding_setCircleMediaSlow(this.mboundView6, authorIcon);
            ViewUtilsKt.setVisibleOrGone(this.mboundView7, authorDisabled);
            ViewUtilsKt.setVisibleOrGone(this.mboundView8, authorDeleted);
            TextViewBindingAdapter.setText(this.mboundView9, authorNickname);
            ObjectDisplayKt.setGoldenPrimeName(this.mboundView9, authorPrime, null, authorNicknameColor);
            // The role's bubble colour tints both icon borders and the name's background and text;
            // it is null when the role has no extensions.
            MediaDisplayKt.binding_setBorderTintHex(this.roleIcon, roleBubbleColor);
            ObjectDisplayKt.binding_setDiamondMedia(this.roleIcon, roleDisplayIcon);
            MediaDisplayKt.binding_setBorderTintHex(this.roleIconDisabled, roleBubbleColor);
            TextViewBindingAdapter.setText(this.roleName, roleNameText);
            MediaDisplayKt.binding_setBackgroundTintHex(this.roleName, roleBubbleColor);
            MediaDisplayKt.binding_setReverseTextHex(this.roleName, roleBubbleColor);
            ViewUtilsKt.setVisibleOrGone(this.roleTagline, taglineVisible);
            TextViewBindingAdapter.setText(this.roleTagline, taglineText);
        }
        // The edit control follows canEdit alone.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.roleEdit, canEditVisible);
        }
        if (selectionChanged != 0) {
            // Runs on any role, map or invalidate-all change, so the control always reflects the
            // combined map and in-use result.
            this.roleSelection.setSelected(roleSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The selection control itself is shown by canSelect only, while its container in
            // mboundView10 also opens when editing is allowed.
            ViewUtilsKt.setVisibleOrGone(this.roleSelection, canSelectVisible);
        }
    }
}
