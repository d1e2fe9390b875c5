/*
 * Implements the role customization binding: it maps layout views into binding slots, observes the
 * roleName and character LiveData, and writes their values into the views. setRoleName,
 * setCharacter and the LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a copy of those bits, clears them, and updates only the views whose
 * inputs are marked. invalidateAll sets bit 0x8, which both update masks include, and the
 * constructor calls it so the first pass writes every bound view.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenlevo.mercury.R;

public class FragmentCustomizeRoleBindingImpl extends FragmentCustomizeRoleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 4 to 20. Slots 0 to 3 have no entry here, so mapBindings
        // locates those views from their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.static_header, 4);
        sViewsWithIds.put(R.id.role_image, 5);
        sViewsWithIds.put(R.id.role_icon, 6);
        sViewsWithIds.put(R.id.role_avatar_border, 7);
        sViewsWithIds.put(R.id.role_name_input, 8);
        sViewsWithIds.put(R.id.color_button, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.add_note_frame, 11);
        sViewsWithIds.put(R.id.empty_note, 12);
        sViewsWithIds.put(R.id.note_view, 13);
        sViewsWithIds.put(R.id.click_area, 14);
        sViewsWithIds.put(R.id.character_info_label, 15);
        sViewsWithIds.put(R.id.info_container, 16);
        sViewsWithIds.put(R.id.desc_label, 17);
        sViewsWithIds.put(R.id.no_desc, 18);
        sViewsWithIds.put(R.id.description_view, 19);
        sViewsWithIds.put(R.id.reset_btn, 20);
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public FragmentCustomizeRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 21 slots, matching the indices 0 to 20 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentCustomizeRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 creates observer slots 0, 1 and 2, which line up with the three
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.zenlevo.mercury.ui.common.view.MercuryTextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.zenlevo.mercury.ui.common.view.MercuryTextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        // Clears the tags that marked these views for lookup once their references are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.roleNameText.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // With no inputs set yet, both lengths in executeBindings are 0, so the first pass hides
        // subtitle and passes true for mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x8 remains. That bit is in both masks 0x9 and
                // 0xc, so every bound view is refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its setter. Any id other than 67, 49 or 9 returns false
        // without changing state, and a value of the wrong type fails at the cast.
        if (67 == variableId) {
            setRoleName((MutableLiveData) variable);
        }
        else if (49 == variableId) {
            setMedia((LiveData) variable);
        }
        else if (9 == variableId) {
            setCharacter((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleName(@Nullable MutableLiveData RoleName) {
        // Registers the new LiveData in observer slot 0 before storing it, so later value changes
        // reach onChangeRoleName through onFieldChange.
        updateLiveDataRegistration(0, (MutableLiveData) RoleName);
        this.mRoleName = RoleName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable LiveData Media) {
        this.mMedia = Media;
    }
    @Override
    public void setCharacter(@Nullable LiveData Character) {
        // Slot 2 matches case 2 of onFieldChange, so a change to the character value sets flag 0x4
        // again.
        updateLiveDataRegistration(2, Character);
        this.mCharacter = Character;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Returning true tells ViewDataBinding to schedule
        // a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeRoleName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeMedia((LiveData) object, fieldId);
            case 2 :
                return onChangeCharacter((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoleName(MutableLiveData RoleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedia(LiveData Media, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharacter(LiveData Character, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit for another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roleNameGetValue = null;
        androidx.lifecycle.LiveData roleName = mRoleName;
        androidx.lifecycle.LiveData character = mCharacter;
        int characterSubtitleLength = 0;
        java.lang.String characterSubtitle = null;
        int characterDescriptionLength = 0;
        boolean ifCharacterSubtitleLengthLt1 = false;
        boolean ifCharacterDescriptionLengthLt1 = false;
        com.zenlevo.mercurymodel.Character characterGetValue = null;
        java.lang.String characterDescription = null;

        // Mask 0x9 is the roleName bit plus the full-invalidation bit. For example, after only
        // setCharacter the flags are 0x4, and since 0x4 & 0x9 is 0 the role name text is left
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            if (roleName != null) {
                // read roleName.getValue()
                roleNameGetValue = (java.lang.String) roleName.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null LiveData or a null value leaves the subtitle and description null, and the
            // length checks below treat null as length 0.
            if (character != null) {
                // read character.getValue()
                characterGetValue = (com.zenlevo.mercurymodel.Character) character.getValue();
            }


            // Example: a subtitle of "" and a description of "Brave" give lengths 0 and 5. The
            // subtitle test is then true, so subtitle is hidden, and the description test is
            // false.
            if (characterGetValue != null) {
                // read character.getValue().getSubtitle()
                characterSubtitle = characterGetValue.getSubtitle();
                // read character.getValue().getDescription()
                characterDescription = characterGetValue.getDescription();
            }

            // read (character.getValue().getSubtitle()).length()
            characterSubtitleLength = ((characterSubtitle) != null) ? (characterSubtitle.length()) : (0);
            // read (character.getValue().getDescription()).length()
            characterDescriptionLength = ((characterDescription) != null) ? (characterDescription.length()) : (0);

            // read (character.getValue().getSubtitle()).length() <= 0
            ifCharacterSubtitleLengthLt1 = (characterSubtitleLength) <= (0);
            // read (character.getValue().getDescription()).length() < 1
            ifCharacterDescriptionLengthLt1 = (characterDescriptionLength) < (1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView3 is passed true only when the description is empty or null. This is the
            // reverse of subtitle, which is passed true only for a non-empty subtitle.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView3, ifCharacterDescriptionLengthLt1);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.subtitle, !ifCharacterSubtitleLengthLt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, characterSubtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // roleNameGetValue is null when roleName or its value is null, and that null is passed
            // on to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, roleNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roleName
        flag 1 (0x2L): media
        flag 2 (0x4L): character
        flag 3 (0x8L): null
    flag mapping end*/
}
