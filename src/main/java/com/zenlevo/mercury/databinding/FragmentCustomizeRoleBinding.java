/*
 * Exposes typed references to the views of the role customization layout, plus three observable
 * inputs: a role name, media and a character. Static inflate and bind methods create or attach the
 * binding for R.layout.fragment_customize_role, and use the default component from DataBindingUtil
 * when none is given. FragmentCustomizeRoleBindingImpl implements the abstract setters and decides
 * what each input updates. The getters here return whatever was last stored in the protected
 * fields.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.MercuryTextView;

/**
 * Subclasses must pass every view reference to the constructor and implement the three setters.
 * The public view fields are final, so they stay the same for the life of the binding.
 */
public abstract class FragmentCustomizeRoleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addNoteFrame;

  @NonNull
  public final TextView characterInfoLabel;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageButton colorButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final MercuryTextView descriptionView;

  @NonNull
  public final TextView emptyNote;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView noDesc;

  @NonNull
  public final MercuryTextView noteView;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final ImageView roleAvatarBorder;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final FrameLayout roleImage;

  @NonNull
  public final FrameLayout roleNameInput;

  /**
   * The implementation's executeBindings writes the role name string here whenever the roleName
   * flag or the full-invalidation flag is pending.
   */
  @NonNull
  public final TextView roleNameText;

  @NonNull
  public final LinearLayout staticHeader;

  /**
   * Made visible only when the character's subtitle is non-empty, and its text is that subtitle.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Declared as a raw MutableLiveData, but the implementation casts its value to String when
   * binding, so a value of any other type fails at that cast.
   */
  @Bindable
  protected MutableLiveData mRoleName;

  @Bindable
  protected LiveData mMedia;

  @Bindable
  protected LiveData mCharacter;

  /**
   * _localFieldCount sizes the observer slots kept by ViewDataBinding. The view arguments are
   * stored in the same order as the fields are declared.
   */
  public FragmentCustomizeRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addNoteFrame, TextView characterInfoLabel, View clickArea, ImageButton colorButton,
      LinearLayout contentLayout, TextView descLabel, MercuryTextView descriptionView,
      TextView emptyNote, LinearLayout infoContainer, TextView noDesc, MercuryTextView noteView,
      TextView resetBtn, ImageView roleAvatarBorder, ImageView roleIcon, FrameLayout roleImage,
      FrameLayout roleNameInput, TextView roleNameText, LinearLayout staticHeader, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNoteFrame = addNoteFrame;
    this.characterInfoLabel = characterInfoLabel;
    this.clickArea = clickArea;
    this.colorButton = colorButton;
    this.contentLayout = contentLayout;
    this.descLabel = descLabel;
    this.descriptionView = descriptionView;
    this.emptyNote = emptyNote;
    this.infoContainer = infoContainer;
    this.noDesc = noDesc;
    this.noteView = noteView;
    this.resetBtn = resetBtn;
    this.roleAvatarBorder = roleAvatarBorder;
    this.roleIcon = roleIcon;
    this.roleImage = roleImage;
    this.roleNameInput = roleNameInput;
    this.roleNameText = roleNameText;
    this.staticHeader = staticHeader;
    this.subtitle = subtitle;
  }

  public abstract void setRoleName(@Nullable MutableLiveData roleName);

  @Nullable
  public MutableLiveData getRoleName() {
    return mRoleName;
  }

  public abstract void setMedia(@Nullable LiveData media);

  @Nullable
  public LiveData getMedia() {
    return mMedia;
  }

  public abstract void setCharacter(@Nullable LiveData character);

  @Nullable
  public LiveData getCharacter() {
    return mCharacter;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: when true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentCustomizeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomizeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, and both pass the
   * fragment_customize_role layout id to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomizeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomizeRoleBinding>inflateInternal(inflater, R.layout.fragment_customize_role, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomizeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomizeRoleBinding>inflateInternal(inflater, R.layout.fragment_customize_role, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static FragmentCustomizeRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomizeRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomizeRoleBinding)bind(component, view, R.layout.fragment_customize_role);
  }
}
