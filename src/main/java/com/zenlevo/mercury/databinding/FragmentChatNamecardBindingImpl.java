/*
 * Binds the name card layout to a user LiveData: slots 0 to 3 come from tagged views, slots 4 to
 * 10 from ids. setUser registers the LiveData as observed field 0 and sets dirty flag 0; later
 * value changes reach onChangeUser, which sets the same flag. executeBindings takes and clears the
 * flags under a lock, reads the current user and, if flag 0 or 1 is set, shows or hides the follow
 * frame, the team icon and the unfollow button and passes the user to the follow status binder.
 * Every read and write of mDirtyFlags is done while holding the lock on this instance.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.list.UserSnippetViewHolderKt;

public class FragmentChatNamecardBindingImpl extends FragmentChatNamecardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the other slots are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userIcon, 4);
        sViewsWithIds.put(R.id.userName, 5);
        sViewsWithIds.put(R.id.verified_mark, 6);
        sViewsWithIds.put(R.id.sid, 7);
        sViewsWithIds.put(R.id.follow_container, 8);
        sViewsWithIds.put(R.id.follow_button, 9);
        sViewsWithIds.put(R.id.chat_button, 10);
    }
    // views
    private final android.widget.FrameLayout mboundView3;

    public FragmentChatNamecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10, match the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChatNamecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the user LiveData at field 0.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[10]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zenlevo.hermes.nav.InsetLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.zenlevo.hermes.view.ProgressImageButton) bindings[2]
            , (com.zenlevo.mercury.ui.user.UserIconView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Slot 3 has no public field and is kept here only so executeBindings can toggle its
        // visibility.
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootContainer.setTag(null);
        this.teamCloverIcon.setTag(null);
        this.unfollowButton.setTag(null);
        // Links this binding to the root before the first invalidation queues a full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning flag 1 alone is enough, since executeBindings checks both bits with
                // the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows the variable is not used by this layout.
        if (98 == variableId) {
            setUser((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(androidx.lifecycle.LiveData User) {
        // Registering first moves the observer from any previous LiveData to the new one, so only
        // the current user triggers onFieldChange.
        updateLiveDataRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for the same id that setVariable accepts.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData User, int fieldId) {
        // fieldId 0 means the whole value changed; setting flag 0 and returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving during binding sets
            // a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData user = mUser;
        com.zenlevo.mercurymodel.User userGetValue = null;
        java.lang.Integer userFollowedByMeStatusV2 = null;
        boolean userIsTeamClover = false;
        boolean mboundView3Visible = false;
        boolean unfollowButtonVisible = false;

        // Mask 0x3 covers flag 0 (user) and flag 1 (full refresh), so either one recomputes the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            // read user.getValue()
            userGetValue = (user != null) ? (com.zenlevo.mercurymodel.User) user.getValue() : null;
            if (userGetValue != null) {
                userIsTeamClover = userGetValue.isTeamClover();
                userFollowedByMeStatusV2 = userGetValue.getFollowedByMeStatusV2();
            }
            // safeUnbox turns a null status into 0, so with no user or no status the unfollow
            // button shows and the frame stays hidden.
            int followStatus = safeUnbox(userFollowedByMeStatusV2);
            // status 2 shows the frame, any other status shows the unfollow button
            mboundView3Visible = followStatus == 2;
            unfollowButtonVisible = followStatus != 2;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.mboundView3, mboundView3Visible);
            ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, userIsTeamClover);
            ViewUtilsKt.setVisibleOrGone(this.unfollowButton, unfollowButtonVisible);
            // Receives the user even when null, and Boolean.TRUE, each time this block runs.
            UserSnippetViewHolderKt.bindindg_followStatus(this.unfollowButton, userGetValue, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
