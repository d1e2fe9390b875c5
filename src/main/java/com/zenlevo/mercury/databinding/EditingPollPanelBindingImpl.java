/*
 * Binds a poll panel to a StateFlow holding an EditPoll and writes the poll's title and duration
 * into two text views. setPoll registers the flow as observable slot 0, so each emission comes
 * back through onFieldChange and onChangePoll, sets dirty bit 0x1 and schedules executeBindings.
 * An included poll icon binding is held as a child, and invalidation, pending checks, lifecycle
 * owner and execution are all passed on to it. Dirty bits are guarded by synchronized(this): 0x1
 * means the poll changed, 0x2 means a full invalidation.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.EditPoll;
import com.zenlevo.mercury.ui.richtext.EditPollBindingAdapter;

public class EditingPollPanelBindingImpl extends EditingPollPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound slots in total; slot 0, the root VStack, includes the poll_icon layout, whose
        // binding is placed at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"poll_icon"},
            new int[] {3},
            new int[] {R.layout.poll_icon});
        // option_list has an id but no binding expression, so it is mapped to index 4 only to be
        // handed to the superclass as a RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_list, 4);
    }
    // views
    @NonNull
    private final PollIconBinding mboundView0;
    @NonNull
    private final VStack mboundView01;
    @NonNull
    private final TextView mboundView1;

    public EditingPollPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-element array using the include and id
        // tables; indexes 0 to 2 come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditingPollPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single StateFlow slot that
        // setPoll registers.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (PollIconBinding) bindings[3];
        // Registering the include as contained ties the child binding to this one for
        // parent-driven handling.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (VStack) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The first invalidateAll sets flags so the first pass writes every view, even while the
        // poll is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x2 alone passes the 0x3 mask in executeBindings, so
                // every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts as pending for this panel.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 60 is accepted. Any other ID returns false and changes nothing. A value
        // that is not a StateFlow fails the cast.
        if (60 == variableId) {
            setPoll((StateFlow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoll(@Nullable StateFlow Poll) {
        // Replaces whatever flow slot 0 observed before with this one; emissions are only
        // collected while a lifecycle owner is set.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Poll);
        this.mPoll = Poll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 60 is the same id setVariable accepts, so listeners on this binding see the
        // poll change.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its own observed flows follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoll((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoll(StateFlow Poll, int fieldId) {
        // Each flow emission arrives with fieldId 0; any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringPollTitle = null;
        StateFlow poll = mPoll;
        EditPoll pollValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null flow or a null value, title stays null and setEditPollDuration
                // receives null.
                if (poll != null) {
                    // read poll.value
                    pollValue = (EditPoll) poll.getValue();
                }
                if (pollValue != null) {
                    // read poll.value.title
                    javaLangStringPollTitle = pollValue.getTitle();
                }

                TextViewBindingAdapter.setText(this.mboundView1, javaLangStringPollTitle);
                EditPollBindingAdapter.setEditPollDuration(this.subtitleView, pollValue);
        }
        // The icon child is executed on every pass, whatever the dirty bits held.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poll
        flag 1 (0x2L): null
    flag mapping end*/
}
