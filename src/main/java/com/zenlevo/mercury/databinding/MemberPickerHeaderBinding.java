/*
 * Holds the view references and the two view-model variables for the member_picker_header layout,
 * along with static factories that inflate that layout or bind an existing view of it. The setters
 * are abstract and fill the protected fields in a subclass, and the getters read those fields
 * back. Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.utils.TypingTextViewModel;
import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView;
import com.zenlevo.mercury.ui.user.list.SelectedUserViewModel;

public abstract class MemberPickerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final HStack inputGroup;
    @NonNull
    public final FixedSizeRecyclerView selectedList;
    @NonNull
    public final TextView selectedNumber;
    @NonNull
    public final View someId;
    /**
     * Only subclass setters write these fields, so each getter returns the value last set, or null
     * before any set.
     */
    protected SelectedUserViewModel mSelectedViewModel;
    protected TypingTextViewModel mTypingViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the view arguments are
     * taken from the subclass's mapped bindings array.
     */
    public MemberPickerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton clearButton, EditText editText, HStack inputGroup,
        FixedSizeRecyclerView selectedList, TextView selectedNumber, View someId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.editText = editText;
        this.inputGroup = inputGroup;
        this.selectedList = selectedList;
        this.selectedNumber = selectedNumber;
        this.someId = someId;
    }

    public abstract void setSelectedViewModel(@Nullable SelectedUserViewModel selectedViewModel);

    @Nullable
    public SelectedUserViewModel getSelectedViewModel() {
        return mSelectedViewModel;
    }

    public abstract void setTypingViewModel(@Nullable TypingTextViewModel typingViewModel);

    @Nullable
    public TypingTextViewModel getTypingViewModel() {
        return mTypingViewModel;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    @NonNull
    public static MemberPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static MemberPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<MemberPickerHeaderBinding>inflateInternal(inflater, R.layout.member_picker_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root isn't attached to any
     * view group.
     */
    @NonNull
    public static MemberPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static MemberPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MemberPickerHeaderBinding>inflateInternal(inflater, R.layout.member_picker_header, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static MemberPickerHeaderBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static MemberPickerHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MemberPickerHeaderBinding)bind(component, view, R.layout.member_picker_header);
    }
}
