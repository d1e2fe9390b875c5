/*
 * Binds a role-detail page to a Role, a User, a member-level string, boolean flags and a
 * LiveData<Boolean>, and turns them into the visibility, enabled state, text and images of the
 * page's views. Each tracked setter stores its value, sets one bit in mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings then takes and clears the flag words,
 * recomputes only the derived booleans whose masks match, and writes the results to views. Each
 * computed condition ORs a branch bit into the local flags, and later blocks test those bits to
 * decide whether to query the Role again. The included header binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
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

/**
 * Concrete binding that maps one inflated layout tree into typed view fields and keeps those views
 * in sync with the page variables.
 */
public class RoleDetailPageBindingImpl extends RoleDetailPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 36 slots match the array size passed to mapBindings. Slot 16, the LinearLayout held
        // in mboundView16, hosts the included user_title_view layout, whose own binding is placed
        // in slot 21 and later cast to UserTitleViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(16, 
            new String[] {"user_title_view"},
            new int[] {21},
            new int[] {R.layout.user_title_view});
        // Maps view ids to binding slots 20 to 35 so mapBindings can place views found by id, not
        // by tag, into the same array as the tagged views.
        sViewsWithIds = new SparseIntArray();
        // Slot 20 holds the root view of the energy bar include; the constructor wraps it with
        // LayoutEnergyBarBinding.bind instead of casting it.
        sViewsWithIds.put(R.id.energy_label, 20);
        sViewsWithIds.put(R.id.role_avatar_disable2, 22);
        sViewsWithIds.put(R.id.role_item_mask_image, 23);
        sViewsWithIds.put(R.id.quota_amount, 24);
        sViewsWithIds.put(R.id.tagline, 25);
        sViewsWithIds.put(R.id.scroll_content, 26);
        sViewsWithIds.put(R.id.add_note_frame, 27);
        sViewsWithIds.put(R.id.note_view, 28);
        sViewsWithIds.put(R.id.character_title_container, 29);
        sViewsWithIds.put(R.id.info_container, 30);
        sViewsWithIds.put(R.id.description_title_container, 31);
        sViewsWithIds.put(R.id.description_view, 32);
        sViewsWithIds.put(R.id.bottom_layout, 33);
        sViewsWithIds.put(R.id.take_button, 34);
        sViewsWithIds.put(R.id.activate_ai_button, 35);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view in slot N of the bindings array that has no public field in the
     * parent binding but is still written to by executeBindings.
     */
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.FrameLayout mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.ImageView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final androidx.core.widget.NestedScrollView mboundView9;

    public RoleDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills a 36-element array, indexed by slot, that
        // the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private RoleDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots. It matches the three cases in
        // onFieldChange, and slot 20 is wrapped only when that view exists, otherwise null is
        // passed.
        super(bindingComponent, root, 3
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[35]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (com.zenlevo.mercury.ui.common.view.MercuryTextView) bindings[32]
            , bindings[20] != null ? LayoutEnergyBarBinding.bind((android.view.View) bindings[20]) : null
            , (android.widget.LinearLayout) bindings[30]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[21]
            , (com.zenlevo.hermes.view.ProgressImageButton) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zenlevo.mercury.ui.common.view.MercuryTextView) bindings[28]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[34]
            );
        // Clears the placeholder tag each bound view carried in the layout, which mapBindings used
        // to locate it, so the tag no longer points at layout data.
        this.aiContainer.setTag(null);
        this.bigMoreButton.setTag(null);
        // Registers the included header binding as local field 2, so its changes reach
        // onFieldChange and its rebinds run with this one.
        setContainedBinding(this.liveMemberName);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.core.widget.NestedScrollView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreButton.setTag(null);
        this.notAvailableAvatar.setTag(null);
        this.roleAvatar.setTag(null);
        this.roleAvatarDisable.setTag(null);
        this.roleName.setTag(null);
        this.rolePlayer.setTag(null);
        // Stores this binding on the root view, so later lookups for the same root return this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is present in every mask executeBindings tests (0x8a0, 0x881, 0x980,
                // 0x880, 0x840, 0xc00, 0x900). Setting it alone forces every block to run; for
                // example, 0x800 & 0x8a0 = 0x800, which is nonzero. It also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x800L;
                // The second word is only ever set on the local copy inside executeBindings as a
                // branch marker, so clearing it here loses nothing.
                mDirtyFlags_1 = 0x0L;
        }
        // The included header holds its own dirty state, so it must be invalidated separately to
        // be fully rewritten.
        liveMemberName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either flag word has any bit set or the included header
            // still has unexecuted bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (liveMemberName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the numeric variable id. Unknown ids return false so the caller can tell
        // that this layout does not declare that variable. A wrong object type throws
        // ClassCastException, and a null passed for a boolean variable throws NullPointerException
        // on unboxing.
        boolean variableSet = true;
        if (83 == variableId) {
            setShowMute((boolean) variable);
        }
        else if (77 == variableId) {
            setShowAI((boolean) variable);
        }
        else if (103 == variableId) {
            setViewOriginalContent((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (79 == variableId) {
            setShowEdit((boolean) variable);
        }
        else if (50 == variableId) {
            setMemberLevel((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setRole((com.zenlevo.mercury.model.Role) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (42 == variableId) {
            setIsSelf((boolean) variable);
        }
        else if (40 == variableId) {
            setIsMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (82 == variableId) {
            setShowMore((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMuted(androidx.lifecycle.LiveData<java.lang.Boolean> IsMuted) {
        this.mIsMuted = IsMuted;
    }
    @Override
    public void setIsSelf(boolean IsSelf) {
        this.mIsSelf = IsSelf;
    }
    @Override
    public void setMemberLevel(java.lang.String MemberLevel) {
        // Bit 0x40 combines with 0x800 only in mask 0x840, so a member-level change rewrites just
        // the header's role-name text.
        this.mMemberLevel = MemberLevel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setRole(com.zenlevo.mercury.model.Role Role) {
        // Bit 0x80 appears in masks 0x880, 0x8a0, 0x881 and 0x980, so a role change reaches almost
        // every derived value and view.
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
    }
    @Override
    public void setShowEdit(boolean ShowEdit) {
        // Bit 0x20 appears only in mask 0x8a0, which decides whether bigMoreButton is visible.
        this.mShowEdit = ShowEdit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setShowMore(boolean ShowMore) {
        // Bit 0x400 appears only in mask 0xc00, so it toggles moreButton visibility without
        // recomputing role state.
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setShowMute(boolean ShowMute) {
        this.mShowMute = ShowMute;
    }
    @Override
    public void setUser(com.zenlevo.mercurymodel.User User) {
        // Bit 0x100 appears in masks 0x900 and 0x980, covering the user-only views and the views
        // that depend on both role and user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setViewOriginalContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewOriginalContent) {
        // Unregisters any LiveData previously held in local field 0 and observes the new one, so
        // later value changes arrive as onFieldChange with id 0. Observation only delivers updates
        // while a lifecycle owner is set. Bit 0x1 feeds mask 0x881, which controls the avatar
        // views.
        updateLiveDataRegistration(0, ViewOriginalContent);
        this.mViewOriginalContent = ViewOriginalContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the header binding, so its LiveData observation follows the same
        // lifecycle as this page.
        super.setLifecycleOwner(lifecycleOwner);
        liveMemberName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is viewOriginalContent, 1 is isMuted, 2
        // is the header binding. Returning true tells the caller that state became dirty and a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewOriginalContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsMuted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLiveMemberName((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewOriginalContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewOriginalContent, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks a bit. Other field ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMuted(androidx.lifecycle.LiveData<java.lang.Boolean> IsMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveMemberName(com.zenlevo.mercury.databinding.UserTitleViewBinding LiveMemberName, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter that runs during evaluation
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Copying the fields to locals keeps the whole pass on one consistent set of values, even
        // if a setter replaces a field meanwhile.
        LiveData<Boolean> viewOriginalContent = mViewOriginalContent;
        boolean showEdit = mShowEdit;
        String memberLevel = mMemberLevel;
        Role role = mRole;
        User user = mUser;
        boolean showMore = mShowMore;

        // each expression is only re-evaluated when one of its dirty bits is set;
        // evaluated branches mark further bits for the expressions that depend on them
        boolean notShowEdit;
        // Mask 0x8a0 is the invalidate, role and showEdit bits together. notShowEdit feeds
        // roleWithoutEdit, and its branch bit, 0x80000000 when showEdit is false, is later tested
        // to decide whether role presence must be rechecked.
        if ((dirtyFlags & 0x8a0L) != 0) {
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= showEdit ? 9007199254740992L : 4503599627370496L;
            }
            notShowEdit = !showEdit;
            if ((dirtyFlags & 0x8a0L) != 0) {
                dirtyFlags |= notShowEdit ? 2147483648L : 1073741824L;
            }
        } else {
            notShowEdit = false;
        }

        boolean combineUnavailable;
        boolean roleIsNull;
        boolean objectOrContentDisabled;
        boolean notObjectOrContentDisabled;
        Media roleIcon;
        String roleNameValue;
        boolean roleNotNull;
        boolean notCombineUnavailable;
        String bubbleColor;
        // 0x881 adds the viewOriginalContent bit to the role mask. Name, icon, extensions and
        // combineUnavailable are re-read only under 0x880, while objectOrContentDisabled is read
        // under either, because the avatar block driven by viewOriginalContent depends on it.
        if ((dirtyFlags & 0x881L) != 0) {
            if ((dirtyFlags & 0x880L) != 0) {
                Role.Extensions roleExtensions;
                // A null role yields a null icon and name and false for combineUnavailable, so the
                // role views are cleared instead of keeping stale values.
                if (role != null) {
                    roleExtensions = role.getExtensions();
                    roleIcon = role.getIcon();
                    roleNameValue = role.getName();
                    combineUnavailable = role.getCombineUnavailable();
                } else {
                    combineUnavailable = false;
                    roleExtensions = null;
                    roleIcon = null;
                    roleNameValue = null;
                }
                if ((dirtyFlags & 0x880L) != 0) {
                    if (combineUnavailable) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                roleNotNull = role != null;
                roleIsNull = role == null;
                if ((dirtyFlags & 0x880L) != 0) {
                    if (roleNotNull) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x880L) != 0) {
                    if (roleIsNull) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // bubbleColor is null when either the role or its extensions are null, and that
                // null is passed unchanged to both avatar tint calls.
                bubbleColor = roleExtensions != null ? roleExtensions.getBubbleColor() : null;
                notCombineUnavailable = !combineUnavailable;
            } else {
                roleNotNull = false;
                combineUnavailable = false;
                roleIsNull = false;
                notCombineUnavailable = false;
                bubbleColor = null;
                roleIcon = null;
                roleNameValue = null;
            }
            if (role != null) {
                objectOrContentDisabled = role.isObjectOrContentDisabled();
            } else {
                objectOrContentDisabled = false;
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (objectOrContentDisabled) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            notObjectOrContentDisabled = !objectOrContentDisabled;
            if ((dirtyFlags & 0x881L) != 0) {
                if (notObjectOrContentDisabled) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            roleNotNull = false;
            combineUnavailable = false;
            roleIsNull = false;
            notCombineUnavailable = false;
            objectOrContentDisabled = false;
            notObjectOrContentDisabled = false;
            bubbleColor = null;
            roleIcon = null;
            roleNameValue = null;
        }

        boolean userNotNull;
        String playerLabel;
        boolean userIsNull;
        boolean userIsCharacter;
        Media userDisplayIcon;
        // The user mask 0x980 includes role because several views combine both. The inner 0x900
        // test excludes the role bit, so the character flag, icon and label are not recomputed on
        // a role-only change.
        if ((dirtyFlags & 0x980L) != 0) {
            userIsNull = user == null;
            userNotNull = user != null;
            if ((dirtyFlags & 0x980L) != 0) {
                dirtyFlags |= userIsNull ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x900L) != 0) {
                if (userNotNull) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags_1 |= 0x2L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags_1 |= 0x1L;
                }
            }
            if ((dirtyFlags & 0x980L) != 0) {
                dirtyFlags |= userNotNull ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x900L) != 0) {
                Boolean userCharacter;
                if (user != null) {
                    userCharacter = user.isCharacter();
                    userDisplayIcon = user.getDisplayIcon();
                } else {
                    userCharacter = null;
                    userDisplayIcon = null;
                }
                // safeUnbox turns a null Boolean into false. For example, a null user gives
                // userCharacter null, so userIsCharacter is false and playerLabel takes the
                // chat_impr_played_by string.
                userIsCharacter = ViewDataBinding.safeUnbox(userCharacter);
                if ((dirtyFlags & 0x900L) != 0) {
                    dirtyFlags |= userIsCharacter ? 2097152L : 1048576L;
                }
                // Strings are fetched from mboundView13's resources, the same TextView that
                // receives the label.
                playerLabel = userIsCharacter ? mboundView13.getResources().getString(R.string.ai_auto_rp_powered_by)
                        : mboundView13.getResources().getString(R.string.chat_impr_played_by);
            } else {
                userIsCharacter = false;
                playerLabel = null;
                userDisplayIcon = null;
            }
        } else {
            userIsNull = false;
            userIsCharacter = false;
            userNotNull = false;
            playerLabel = null;
            userDisplayIcon = null;
        }

        boolean objectDeleted;
        // Runs only if a branch needing role presence or deletion state was taken. isObjectDeleted
        // is read only when bit 0x1000000000000 is set, which happens only when the role is
        // non-null; otherwise objectDeleted stays false.
        if ((dirtyFlags & 0xa1008080000000L) != 0) {
            if ((dirtyFlags & 0xa0008080000000L) != 0) {
                roleNotNull = role != null;
                if ((dirtyFlags & 0x880L) != 0) {
                    if (roleNotNull) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1000000000000L) != 0 && role != null) {
                objectDeleted = role.isObjectDeleted();
            } else {
                objectDeleted = false;
            }
        } else {
            objectDeleted = false;
        }

        // userNotCharacter is meaningful only when bit 0x2000 was set for a non-null user. So
        // rolePlayer shows only for a present non-character user, and aiContainer only for a
        // present character user.
        boolean userNotCharacter = (dirtyFlags & 0x2000L) != 0 ? !userIsCharacter : false;
        boolean aiContainerVisible;
        if ((dirtyFlags & 0x900L) != 0) {
            aiContainerVisible = userNotNull ? userIsCharacter : false;
        } else {
            aiContainerVisible = false;
        }
        boolean rolePlayerVisible = (dirtyFlags & 0x900L) != 0 ? (userNotNull ? userNotCharacter : false) : false;

        boolean roleWithoutEdit;
        if ((dirtyFlags & 0x8a0L) != 0) {
            // roleWithoutEdit is true only when showEdit is false and a role is present. Its
            // branch bit 0x800000000 later gates the isUnavailable read.
            roleWithoutEdit = notShowEdit ? roleNotNull : false;
            if ((dirtyFlags & 0x8a0L) != 0) {
                if (roleWithoutEdit) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        } else {
            roleWithoutEdit = false;
        }

        boolean roleWithoutUser;
        boolean roleWithUser;
        if ((dirtyFlags & 0x980L) != 0) {
            // roleWithoutUser means a role but no user, and roleWithUser means both are present.
            // Their branch bits gate the deletion checks below.
            roleWithoutUser = userIsNull ? roleNotNull : false;
            roleWithUser = userNotNull ? roleNotNull : false;
            if ((dirtyFlags & 0x980L) != 0) {
                if (roleWithoutUser) {
                    dirtyFlags_1 |= 0x200L;
                } else {
                    dirtyFlags_1 |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x980L) != 0) {
                dirtyFlags |= roleWithUser ? Long.MIN_VALUE : 4611686018427387904L;
            }
        } else {
            roleWithoutUser = false;
            roleWithUser = false;
        }

        // roleMissingOrDeleted is true for a null role or a deleted one and drives both
        // mboundView6 and mboundView7.
        boolean roleMissingOrDeleted = (dirtyFlags & 0x880L) != 0 ? (roleIsNull ? true : objectDeleted) : false;

        boolean notObjectDeleted;
        boolean roleUnavailable;
        boolean notRoleUnavailable;
        // Skips the deletion and availability reads unless some role-present branch was taken.
        // isObjectDeleted is re-read here because the earlier read ran only under its own branch
        // bit.
        if ((dirtyFlags & 0x8008000800000000L) == 0 && (dirtyFlags_1 & 0x200L) == 0) {
            notObjectDeleted = false;
            roleUnavailable = false;
            notRoleUnavailable = false;
        } else {
            if ((dirtyFlags & 0x8008000000000000L) == 0 && (dirtyFlags_1 & 0x200L) == 0) {
                notObjectDeleted = false;
            } else {
                if (role != null) {
                    objectDeleted = role.isObjectDeleted();
                }
                notObjectDeleted = !objectDeleted;
            }
            // isUnavailable is read only when roleWithoutEdit was true. A false here leaves both
            // unavailability results false rather than reading the role.
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (role != null) {
                    roleUnavailable = role.isUnavailable();
                } else {
                    roleUnavailable = false;
                }
                notRoleUnavailable = !roleUnavailable;
            } else {
                roleUnavailable = false;
                notRoleUnavailable = false;
            }
        }

        boolean availableRoleWithoutEdit;
        if ((dirtyFlags & 0x8a0L) != 0) {
            // availableRoleWithoutEdit is true only for a present, non-edit, available role. Its
            // bit 0x800000 decides whether combineObjectOrContentDisable is read.
            availableRoleWithoutEdit = roleWithoutEdit ? notRoleUnavailable : false;
            if ((dirtyFlags & 0x8a0L) != 0) {
                if (availableRoleWithoutEdit) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            availableRoleWithoutEdit = false;
        }

        boolean roleNotDeleted;
        if ((dirtyFlags & 0x880L) != 0) {
            // roleNotDeleted requires a non-null role that is not deleted. It is the first step of
            // the roleEnabled chain used for the usable-content checks.
            roleNotDeleted = roleNotNull ? notObjectDeleted : false;
            if ((dirtyFlags & 0x880L) != 0) {
                if (roleNotDeleted) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            roleNotDeleted = false;
        }

        boolean roleWithUserNotDeleted;
        boolean roleWithoutUserNotDeleted;
        if ((dirtyFlags & 0x980L) != 0) {
            // Each flag adds the not-deleted condition to the with-user and without-user role
            // cases. Their branch bits in the second word gate the objectOrContentDisabled re-read
            // below.
            roleWithUserNotDeleted = roleWithUser ? notObjectDeleted : false;
            roleWithoutUserNotDeleted = roleWithoutUser ? notObjectDeleted : false;
            if ((dirtyFlags & 0x980L) != 0) {
                dirtyFlags_1 |= roleWithUserNotDeleted ? 32L : 16L;
            }
            if ((dirtyFlags & 0x980L) != 0) {
                dirtyFlags_1 |= roleWithoutUserNotDeleted ? 8L : 4L;
            }
        } else {
            roleWithoutUserNotDeleted = false;
            roleWithUserNotDeleted = false;
        }

        boolean combineObjectOrContentDisable;
        boolean notCombineObjectOrContentDisable;
        // combineObjectOrContentDisable is read only for an available non-edit role (bit
        // 0x800000). objectOrContentDisabled is re-read only for a not-deleted role, so values
        // from earlier blocks stay valid otherwise.
        if ((dirtyFlags & 0x200800000L) == 0 && (dirtyFlags_1 & 0x28L) == 0) {
            combineObjectOrContentDisable = false;
            notCombineObjectOrContentDisable = false;
        } else {
            if ((dirtyFlags & 0x800000L) != 0) {
                if (role != null) {
                    combineObjectOrContentDisable = role.getCombineObjectOrContentDisable();
                } else {
                    combineObjectOrContentDisable = false;
                }
                notCombineObjectOrContentDisable = !combineObjectOrContentDisable;
            } else {
                combineObjectOrContentDisable = false;
                notCombineObjectOrContentDisable = false;
            }
            if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags_1 & 0x28L) != 0) {
                if (role != null) {
                    objectOrContentDisabled = role.isObjectOrContentDisabled();
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    if (objectOrContentDisabled) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                notObjectOrContentDisabled = !objectOrContentDisabled;
                if ((dirtyFlags & 0x881L) != 0) {
                    if (notObjectOrContentDisabled) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }

        boolean enabledRoleWithoutEdit;
        if ((dirtyFlags & 0x8a0L) != 0) {
            // enabledRoleWithoutEdit adds "not combined-disabled" to the available non-edit case.
            // Its false branch (bit 0x100000000000) enables the edit-mode path for bigMoreButton.
            enabledRoleWithoutEdit = availableRoleWithoutEdit ? notCombineObjectOrContentDisable : false;
            if ((dirtyFlags & 0x8a0L) != 0) {
                if (enabledRoleWithoutEdit) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        } else {
            enabledRoleWithoutEdit = false;
        }

        boolean roleEnabled;
        if ((dirtyFlags & 0x880L) != 0) {
            // roleEnabled requires a present, not-deleted role whose object and content are not
            // disabled.
            roleEnabled = roleNotDeleted ? notObjectOrContentDisabled : false;
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= roleEnabled ? 131072L : 65536L;
            }
        } else {
            roleEnabled = false;
        }

        boolean enabledRoleWithoutUser;
        boolean enabledRoleWithUser;
        if ((dirtyFlags & 0x980L) != 0) {
            // These add "not disabled" to the not-deleted with-user and without-user cases.
            // enabledRoleWithUser directly controls mboundView12.
            enabledRoleWithoutUser = roleWithoutUserNotDeleted ? notObjectOrContentDisabled : false;
            enabledRoleWithUser = roleWithUserNotDeleted ? notObjectOrContentDisabled : false;
            if ((dirtyFlags & 0x980L) != 0) {
                if (enabledRoleWithoutUser) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            enabledRoleWithUser = false;
            enabledRoleWithoutUser = false;
        }

        boolean notLogicalUnavailable;
        if ((dirtyFlags & 0x100080a0000L) != 0) {
            // getLogicalUnavailable is read only when enabledRoleWithoutUser was true. In every
            // other case notLogicalUnavailable is false, which hides mboundView10.
            notLogicalUnavailable = (dirtyFlags & 0x80000L) != 0 ? !(role != null ? role.getLogicalUnavailable() : false) : false;
            if ((dirtyFlags & 0x10008020000L) != 0) {
                if (role != null) {
                    combineUnavailable = role.getCombineUnavailable();
                }
                if ((dirtyFlags & 0x880L) != 0) {
                    if (combineUnavailable) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x8020000L) != 0) {
                    notCombineUnavailable = !combineUnavailable;
                }
            }
        } else {
            notLogicalUnavailable = false;
        }

        boolean editingRole;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // editingRole is computed only on the path where enabledRoleWithoutEdit was false. It
            // needs showEdit and a present role.
            editingRole = showEdit ? roleNotNull : false;
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (editingRole) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            editingRole = false;
        }

        boolean roleUsable;
        if ((dirtyFlags & 0x880L) != 0) {
            // roleUsable adds "not combine-unavailable" to roleEnabled and is the first half of
            // contentVisible.
            roleUsable = roleEnabled ? notCombineUnavailable : false;
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= roleUsable ? 137438953472L : 68719476736L;
            }
        } else {
            roleUsable = false;
        }

        boolean emptyPlayerVisible;
        if ((dirtyFlags & 0x980L) != 0) {
            // emptyPlayerVisible is true only for an enabled, not-deleted role with no user that
            // is not logically unavailable. It controls mboundView10.
            emptyPlayerVisible = !enabledRoleWithoutUser ? false : notLogicalUnavailable;
        } else {
            emptyPlayerVisible = false;
        }

        boolean enabledAndAvailable;
        boolean disabledOrUnavailable;
        if ((dirtyFlags & 0x881L) != 0) {
            // The two opposite summaries choose the avatar path: enabledAndAvailable leads to a
            // plain avatar, and disabledOrUnavailable leads to the restricted path handled below.
            enabledAndAvailable = notObjectOrContentDisabled ? notCombineUnavailable : false;
            disabledOrUnavailable = objectOrContentDisabled ? true : combineUnavailable;
            if ((dirtyFlags & 0x881L) != 0) {
                dirtyFlags |= enabledAndAvailable ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0x881L) != 0) {
                dirtyFlags |= disabledOrUnavailable ? 8796093022208L : 4398046511104L;
            }
        } else {
            enabledAndAvailable = false;
            disabledOrUnavailable = false;
        }

        boolean rolePrivate;
        boolean notRolePrivate;
        if ((dirtyFlags & 0x800042001008000L) != 0) {
            if ((dirtyFlags & 0x800042001000000L) != 0) {
                if (role != null) {
                    // isPrivate is read only when a branch that uses privacy was taken. Otherwise
                    // rolePrivate and notRolePrivate stay false.
                    rolePrivate = role.isPrivate();
                } else {
                    rolePrivate = false;
                }
                if ((dirtyFlags & 0x800002000000000L) != 0) {
                    notRolePrivate = !rolePrivate;
                } else {
                    notRolePrivate = false;
                }
            } else {
                rolePrivate = false;
                notRolePrivate = false;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // On the editingRole-true path, notRoleUnavailable is refilled from the role,
                // falling back to the earlier roleUnavailable when role is null.
                notRoleUnavailable = !(role != null ? role.isUnavailable() : roleUnavailable);
            }
        } else {
            rolePrivate = false;
            notRolePrivate = false;
        }

        // notRoleUnavailable is reused to mean "editing an available role". It is forced false
        // when not editing, and its branch bit gates the next combined-disabled read.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (!editingRole) {
                notRoleUnavailable = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (notRoleUnavailable) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            notRoleUnavailable = false;
        }

        boolean unavailableOrPrivate;
        boolean contentVisible;
        if ((dirtyFlags & 0x880L) != 0) {
            // unavailableOrPrivate feeds the restricted label. contentVisible requires a usable,
            // non-private role.
            unavailableOrPrivate = combineUnavailable ? true : rolePrivate;
            contentVisible = roleUsable ? notRolePrivate : false;
            if ((dirtyFlags & 0x880L) != 0) {
                if (unavailableOrPrivate) {
                    dirtyFlags_1 |= 0x80L;
                } else {
                    dirtyFlags_1 |= 0x40L;
                }
            }
        } else {
            contentVisible = false;
            unavailableOrPrivate = false;
        }

        // rolePrivate is reused: it is forced true when disabled or unavailable and otherwise
        // keeps its value from above. notRolePrivate is forced false unless enabled and available.
        // Together they decide whether the normal or the hidden avatar shows.
        if ((dirtyFlags & 0x881L) != 0) {
            if (disabledOrUnavailable) {
                rolePrivate = true;
            }
            if (!enabledAndAvailable) {
                notRolePrivate = false;
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (rolePrivate) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (notRolePrivate) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
        } else {
            rolePrivate = false;
            notRolePrivate = false;
        }

        boolean showOriginalContent;
        boolean hideOriginalContent;
        if ((dirtyFlags & 0x100800000000000L) != 0) {
            // A null LiveData or a null value counts as false, so the original content stays
            // hidden by default.
            boolean viewOriginal = ViewDataBinding.safeUnbox(viewOriginalContent != null
                    ? viewOriginalContent.getValue() : null);
            // showOriginalContent is taken only on the restricted-avatar path (bit
            // 0x100000000000000). hideOriginalContent is taken only when the reused rolePrivate
            // flag is true.
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                showOriginalContent = viewOriginal;
            } else {
                showOriginalContent = false;
            }
            hideOriginalContent = (dirtyFlags & 0x800000000000L) != 0 ? !viewOriginal : false;
        } else {
            hideOriginalContent = false;
            showOriginalContent = false;
        }

        // combineObjectOrContentDisable is re-read for the editing path and for the not-restricted
        // label case, since earlier reads ran only for the non-edit path.
        if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x40L) != 0) {
            if (role != null) {
                combineObjectOrContentDisable = role.getCombineObjectOrContentDisable();
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                notCombineObjectOrContentDisable = !combineObjectOrContentDisable;
            }
        }

        boolean roleAvatarVisible;
        if ((dirtyFlags & 0x881L) != 0) {
            if (!rolePrivate) {
                hideOriginalContent = false;
            }
            // Example: for a private role with viewOriginalContent true, notRolePrivate is false
            // and showOriginalContent is true, so roleAvatar shows and hideOriginalContent is
            // false, which keeps notAvailableAvatar gone.
            roleAvatarVisible = notRolePrivate ? true : showOriginalContent;
        } else {
            hideOriginalContent = false;
            roleAvatarVisible = false;
        }

        // For the edit path, notCombineObjectOrContentDisable becomes "editing an available role
        // that is not combined-disabled". Its true branch (bit 0x20000000) triggers the deletion
        // check for bigMoreButton.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (!notRoleUnavailable) {
                notCombineObjectOrContentDisable = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (notCombineObjectOrContentDisable) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            notCombineObjectOrContentDisable = false;
        }

        // The restricted label (mboundView8) shows when the role is combine-unavailable, private,
        // or combined-disabled.
        boolean restrictedLabelVisible = (dirtyFlags & 0x880L) != 0 ? (unavailableOrPrivate ? true : combineObjectOrContentDisable) : false;
        // Outside the edit branch this falls back to notObjectDeleted computed earlier.
        boolean editRoleNotDeleted = (dirtyFlags & 0x20000000L) != 0 ? !(role != null ? role.isObjectDeleted() : objectDeleted)
                : notObjectDeleted;
        // bigMoreButton shows for an enabled non-edit role. Otherwise, on the edit path, it shows
        // only for an available role that is not combined-disabled and not deleted.
        boolean bigMoreButtonVisible = (dirtyFlags & 0x8a0L) != 0
                ? (enabledRoleWithoutEdit ? true
                        : ((dirtyFlags & 0x100000000000L) == 0 || !notCombineObjectOrContentDisable ? false : editRoleNotDeleted))
                : false;

        // View writes are grouped by the same masks used above, so a setter only touches the views
        // that depend on it. For example, setShowMore alone rewrites only moreButton visibility.
        if ((dirtyFlags & 0x900L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.aiContainer, aiContainerVisible);
            this.liveMemberName.setUserSnippet(user);
            // mboundView11 shows exactly when there is no user.
            ViewUtilsKt.setVisibleOrGone(this.mboundView11, userIsNull);
            TextViewBindingAdapter.setText(this.mboundView13, playerLabel);
            ObjectDisplayKt.binding_setCircleMedia(this.mboundView15, userDisplayIcon);
            ViewUtilsKt.setVisibleOrGone(this.mboundView19, userIsCharacter);
            ViewUtilsKt.setVisibleOrGone(this.rolePlayer, rolePlayerVisible);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.bigMoreButton, bigMoreButtonVisible);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.liveMemberName.setRoleName(memberLevel);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView10, emptyPlayerVisible);
            ViewUtilsKt.setVisibleOrGone(this.mboundView12, enabledRoleWithUser);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView6, roleMissingOrDeleted);
            ViewUtilsKt.setVisibleOrGone(this.mboundView7, roleMissingOrDeleted);
            ViewUtilsKt.setVisibleOrGone(this.mboundView8, restrictedLabelVisible);
            // Invisible, not gone, keeps the scroll area's space in the layout when the content is
            // hidden.
            ViewUtilsKt.setVisibleOrInvisible(this.mboundView9, contentVisible);
            // moreButton is enabled only when the role is not combine-unavailable. Its visibility
            // is set separately from showMore under mask 0xc00.
            ViewUtilsKt.setEnabled(this.moreButton, notCombineUnavailable);
            MediaDisplayKt.binding_setBorderTintHexWithDefaultPurple(this.roleAvatar, bubbleColor);
            // The border tint is applied before the media is set, and roleAvatarDisable gets the
            // same tint.
            ObjectDisplayKt.binding_setDiamondRoleMedia(this.roleAvatar, roleIcon);
            MediaDisplayKt.binding_setBorderTintHexWithDefaultPurple(this.roleAvatarDisable, bubbleColor);
            ViewUtilsKt.setVisibleOrGone(this.roleName, roleNotNull);
            TextViewBindingAdapter.setText(this.roleName, roleNameValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.moreButton, showMore);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.notAvailableAvatar, hideOriginalContent);
            ViewUtilsKt.setVisibleOrGone(this.roleAvatar, roleAvatarVisible);
        }

        // Runs the header binding's pending work in the same pass, so it receives the user and
        // role name set just above.
        ViewDataBinding.executeBindingsOn(liveMemberName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
