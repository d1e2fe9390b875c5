/*
 * Binds a poll panel layout to six inputs and two included icon bindings. Three inputs are
 * StateFlows: the poll, the view-result flag and the change-vote flag. The other three are
 * Booleans: message-has-reaction, is-message and the read-more flag. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind; StateFlow setters also register the flow so
 * later emissions reach onFieldChange, which sets the same bit. executeBindings takes and clears
 * the flags under the lock, recomputes only the view properties whose mask meets those bits (0x100
 * forcing every branch), then runs pending bindings on both included layouts.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PollPanelBindingImpl extends PollPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 13 binding slots that mapBindings fills; slot 1 holds the two included
        // layouts, which are placed in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"poll_icon", "poll_icon_not_message"},
            new int[] {9, 10},
            new int[] {com.zenlevo.mercury.R.layout.poll_icon, com.zenlevo.mercury.R.layout.poll_icon_not_message});
        // Views found by id rather than by binding slot order: the divider goes to slot 11 and the
        // option list to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlevo.mercury.R.id.divider, 11);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.option_list, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zenlevo.hermes.view.VStack mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    public PollPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 13-entry array indexed by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PollPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4 as dispatched in onFieldChange;
        // the slots passed here follow the super constructor's parameter order, so reordering them
        // would bind the wrong views.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.zenlevo.mercury.databinding.PollIconBinding) bindings[9]
            , (com.zenlevo.mercury.databinding.PollIconNotMessageBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.changeVoteButton.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.iconPoll);
        setContainedBinding(this.iconPollNotMessage);
        // Slots 0, 1, 7 and 8 have no field in the superclass, so they are held here; like the
        // others, each view's tag is reset to null after it is taken from the array.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.hermes.view.VStack) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.pollTitle.setTag(null);
        this.reactionDivider.setTag(null);
        this.subtitleView.setTag(null);
        this.viewResultButton.setTag(null);
        setRootTag(root);
        // Starts the first pass with every branch dirty, so the views are filled from the initial
        // null and false inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x100, the bit every mask in
                // executeBindings includes, so this single bit forces a full pass; both included
                // bindings are invalidated as well.
                mDirtyFlags = 0x100L;
        }
        iconPoll.invalidateAll();
        iconPollNotMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or if either included binding has work; the lock only
        // guards the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconPoll.hasPendingBindings()) {
            return true;
        }
        if (iconPollNotMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id matches the one its setter passes to notifyPropertyChanged; an unknown
        // id returns false and leaves state untouched, and a value of the wrong type fails at the
        // cast.
        if (60 == variableId) {
            setPoll((StateFlow) variable);
        }
        else if (52 == variableId) {
            setMessageHasReaction((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setIsMessage((java.lang.Boolean) variable);
        }
        else if (84 == variableId) {
            setShowReadMoreButton((java.lang.Boolean) variable);
        }
        else if (89 == variableId) {
            setShowViewResultButton((StateFlow) variable);
        }
        else if (78 == variableId) {
            setShowChangeVoteButton((StateFlow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so they observe with the same owner as this
        // panel.
        super.setLifecycleOwner(lifecycleOwner);
        iconPoll.setLifecycleOwner(lifecycleOwner);
        iconPollNotMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the poll flow, 1 and 2 are the included bindings, 3 and 4 are the
        // two button flows; the flow ids match the second argument of updateStateFlowRegistration
        // in the setters.
        switch (localFieldId) {
            case 0 :
                return onChangePoll((StateFlow) object, fieldId);
            case 1 :
                return onChangeIconPollNotMessage((com.zenlevo.mercury.databinding.PollIconNotMessageBinding) object, fieldId);
            case 2 :
                return onChangeIconPoll((com.zenlevo.mercury.databinding.PollIconBinding) object, fieldId);
            case 3 :
                return onChangeShowViewResultButton((StateFlow) object, fieldId);
            case 4 :
                return onChangeShowChangeVoteButton((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoll(StateFlow Poll, int fieldId) {
        // Only a change reported with field id 0 marks the input dirty; any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconPollNotMessage(com.zenlevo.mercury.databinding.PollIconNotMessageBinding IconPollNotMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconPoll(com.zenlevo.mercury.databinding.PollIconBinding IconPoll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowViewResultButton(StateFlow ShowViewResultButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowChangeVoteButton(StateFlow ShowChangeVoteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPoll(@Nullable StateFlow Poll) {
        // Swaps the observed flow in slot 0 before storing it, so emissions from a replaced flow
        // no longer reach onChangePoll; bit 0x1 then makes the next pass re-read the title and
        // subtitle.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Poll);
        this.mPoll = Poll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setShowReadMoreButton(@Nullable Boolean showReadMoreButton) {
        // Plain Boolean inputs are not observed, so a change only takes effect when this setter is
        // called again; bit 0x80 drives the read-more row.
        this.mShowReadMoreButton = showReadMoreButton;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setIsMessage(@Nullable Boolean isMessage) {
        // Bit 0x40 decides which of the two icons and whether the slot 8 image are shown.
        this.mIsMessage = isMessage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setMessageHasReaction(@Nullable Boolean messageHasReaction) {
        // Bit 0x20 feeds only the reaction divider through the 0x130 mask; it does not touch the
        // change-vote button, whose own mask is 0x110.
        this.mMessageHasReaction = messageHasReaction;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShowViewResultButton(@Nullable StateFlow showViewResultButton) {
        // Observed in slot 3; emissions and this setter both set bit 0x8, which drives only the
        // view-result button.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, showViewResultButton);
        this.mShowViewResultButton = showViewResultButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setShowChangeVoteButton(@Nullable StateFlow showChangeVoteButton) {
        // Observed in slot 4; bit 0x10 drives both the change-vote button and the reaction
        // divider.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, showChangeVoteButton);
        this.mShowChangeVoteButton = showChangeVoteButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter or emission arriving
            // during this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works on one set of inputs even if a
        // setter replaces a field meanwhile.
        StateFlow poll = mPoll;
        java.lang.Boolean messageHasReaction = mMessageHasReaction;
        java.lang.Boolean isMessage = mIsMessage;
        java.lang.Boolean showReadMoreButton = mShowReadMoreButton;
        StateFlow showViewResultButton = mShowViewResultButton;
        StateFlow showChangeVoteButton = mShowChangeVoteButton;
        java.lang.String pollTitle = null;
        com.zenlevo.mercury.model.Poll castedPoll = null;
        boolean isIsMessage = false;
        boolean isIsMessageNot = false;
        java.lang.Boolean temShowChangeVoteButtonGetValue = null;
        boolean showViewResult = false;
        boolean showChangeVote = false;
        java.lang.Boolean temShowViewResultButtonGetValue = null;
        boolean showReadMoreButton1 = false;
        boolean messageRequest = false;
        boolean showReactionDivider = false;

        // Mask 0x101 means the poll flow changed or a full pass is running; a null flow or a null
        // current value leaves castedPoll and pollTitle null, and both are still passed on to the
        // views.
        if ((dirtyFlags & 0x101L) != 0) {



                if (poll != null) {
                    // read poll.getValue()
                    castedPoll = (com.zenlevo.mercury.model.Poll) poll.getValue();
                }

                if (castedPoll != null) {
                    // read poll.getValue().getTitle()
                    pollTitle = castedPoll.getTitle();
                }
        }
        // A null isMessage unboxes to false, so isIsMessage is false and isIsMessageNot is true,
        // showing the not-message icon and image.
        if ((dirtyFlags & 0x140L) != 0) {



                // read ViewDataBinding.safeUnbox(isMessage)
                isIsMessage = androidx.databinding.ViewDataBinding.safeUnbox(isMessage);


                // read !ViewDataBinding.safeUnbox(isMessage)
                isIsMessageNot = !androidx.databinding.ViewDataBinding.safeUnbox(isMessage);
        }
        if ((dirtyFlags & 0x180L) != 0) {



                // read ViewDataBinding.safeUnbox(showReadMoreButton)
                showReadMoreButton1 = androidx.databinding.ViewDataBinding.safeUnbox(showReadMoreButton);
        }
        if ((dirtyFlags & 0x108L) != 0) {



                // Reads the flow's current value directly; a null flow and a null value both end
                // as false after safeUnbox.
                if (showViewResultButton != null) {
                    // read showViewResultButton.getValue()
                    temShowViewResultButtonGetValue = (java.lang.Boolean) showViewResultButton.getValue();
                }

                // read ViewDataBinding.safeUnbox(showViewResultButton.getValue())
                showViewResult = androidx.databinding.ViewDataBinding.safeUnbox(temShowViewResultButtonGetValue);
        }
        // Mask 0x130 covers the change-vote flow (0x10), messageHasReaction (0x20) and a full pass
        // (0x100); the result sets branch bit 0x400 when true or 0x200 when false, and these bits
        // exist only in this pass's local copy.
        if ((dirtyFlags & 0x130L) != 0) {


                if (showChangeVoteButton != null) {
                    // read showChangeVoteButton.getValue()
                    temShowChangeVoteButtonGetValue = (java.lang.Boolean) showChangeVoteButton.getValue();
                }

                // read ViewDataBinding.safeUnbox(showChangeVoteButton.getValue())
                showChangeVote = androidx.databinding.ViewDataBinding.safeUnbox(temShowChangeVoteButtonGetValue);
            if((dirtyFlags & 0x130L) != 0) {
                if(showChangeVote) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // messageHasReaction is unboxed only on the 0x400 branch: change-vote true with
        // messageHasReaction true gives messageRequest true and a visible divider, while
        // change-vote false takes 0x200, leaves messageRequest false and hides the divider
        // whatever messageHasReaction holds.
        if ((dirtyFlags & 0x400L) != 0) {



                // read ViewDataBinding.safeUnbox(messageHasReaction)
                messageRequest = androidx.databinding.ViewDataBinding.safeUnbox(messageHasReaction);
        }
        if ((dirtyFlags & 0x130L) != 0) {

                // read showChangeVoteButton.getValue() ? messageHasReaction : false
                showReactionDivider = ((showChangeVote) ? (messageRequest) : (false));
        }

        // Uses 0x110 rather than 0x130 because the button's visibility depends only on the
        // change-vote flow.
        if ((dirtyFlags & 0x110L) != 0) {

                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.changeVoteButton, showChangeVote);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // For any isMessage value exactly one of the two icon roots gets true, and the
                // slot 8 image always follows the not-message icon.
                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.iconPoll.getRoot(), isIsMessage);
                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.iconPollNotMessage.getRoot(), isIsMessageNot);
                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView8, isIsMessageNot);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView7, showReadMoreButton1);
        }
        // Title and subtitle refresh together; setPollSubtitle receives the cast Poll, which is
        // null when the flow or its value is null.
        if ((dirtyFlags & 0x101L) != 0) {

                TextViewBindingAdapter.setText(this.pollTitle, pollTitle);
                com.zenlevo.mercury.ui.common.PollBindingAdapter.setPollSubtitle(this.subtitleView, castedPoll);
        }
        if ((dirtyFlags & 0x130L) != 0) {

                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.reactionDivider, showReactionDivider);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.viewResultButton, showViewResult);
        }
        // Runs after this panel's own views so that pending work in the included bindings,
        // including what invalidateAll queued, is applied in the same pass.
        executeBindingsOn(iconPoll);
        executeBindingsOn(iconPollNotMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
