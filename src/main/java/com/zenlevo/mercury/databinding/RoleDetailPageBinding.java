/*
 * Abstract binding for the role_detail_page layout. It exposes each view with an id as a final
 * field, including two included layouts held as their own bindings, and carries ten variables for
 * a role, a user and several display flags. Static bind and inflate methods produce the concrete
 * binding from that layout. Each getter returns what the matching abstract setter last stored, and
 * the implementation decides how each change reaches the views.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.ui.common.view.MercuryTextView;
import com.zenlevo.mercurymodel.User;

public abstract class RoleDetailPageBinding
  extends ViewDataBinding
{
  public final ProgressTextButton activateAiButton;
  public final LinearLayout addNoteFrame;
  public final LinearLayout aiContainer;
  public final ImageView bigMoreButton;
  public final LinearLayout bottomLayout;
  public final TextView characterTitleContainer;
  public final TextView descriptionTitleContainer;
  public final MercuryTextView descriptionView;
  /**
   * This is a binding, not a View: the included layout's views and variables are reached through
   * this object.
   */
  public final LayoutEnergyBarBinding energyLabel;
  public final LinearLayout infoContainer;
  /**
   * This is also an included layout's binding, of the same UserTitleViewBinding type that
   * ReactionDetailUserBindingImpl fills with a user snippet and a role name.
   */
  public final UserTitleViewBinding liveMemberName;
  public final ProgressImageButton moreButton;
  public final FrameLayout notAvailableAvatar;
  public final MercuryTextView noteView;
  public final FrameLayout quotaAmount;
  public final ImageView roleAvatar;
  public final ImageView roleAvatarDisable;
  public final ImageView roleAvatarDisable2;
  public final ImageView roleItemMaskImage;
  public final TextView roleName;
  public final LinearLayout rolePlayer;
  public final LinearLayout scrollContent;
  public final TextView tagline;
  public final ProgressTextButton takeButton;
  /**
   * isMuted and viewOriginalContent are held as LiveData, not as plain booleans.
   */
  protected LiveData<java.lang.Boolean> mIsMuted;
  /**
   * Plain values with no observers; a new value reaches the binding through the matching setter.
   */
  protected boolean mIsSelf;
  protected String mMemberLevel;
  /**
   * Model objects for the page; like every reference field here, they are null until set.
   */
  protected Role mRole;
  protected boolean mShowAI;
  protected boolean mShowEdit;
  protected boolean mShowMore;
  protected boolean mShowMute;
  protected User mUser;
  protected LiveData<java.lang.Boolean> mViewOriginalContent;
  
  /**
   * The views arrive in the same order as the fields; swapping two arguments of the same type,
   * such as two ImageViews, would compile but assign views to the wrong fields.
   */
  public RoleDetailPageBinding(Object bindingComponent, View root, int localFieldCount, ProgressTextButton activateAiButton, LinearLayout addNoteFrame, LinearLayout aiContainer, ImageView bigMoreButton, LinearLayout bottomLayout, TextView characterTitleContainer, TextView descriptionTitleContainer, MercuryTextView descriptionView, LayoutEnergyBarBinding energyLabel, LinearLayout infoContainer, UserTitleViewBinding liveMemberName, ProgressImageButton moreButton, FrameLayout notAvailableAvatar, MercuryTextView noteView, FrameLayout quotaAmount, ImageView roleAvatar, ImageView roleAvatarDisable, ImageView roleAvatarDisable2, ImageView roleItemMaskImage, TextView roleName, LinearLayout rolePlayer, LinearLayout scrollContent, TextView tagline, ProgressTextButton takeButton)
  {
    super(bindingComponent, root, localFieldCount);
    this.activateAiButton = activateAiButton;
    this.addNoteFrame = addNoteFrame;
    this.aiContainer = aiContainer;
    this.bigMoreButton = bigMoreButton;
    this.bottomLayout = bottomLayout;
    this.characterTitleContainer = characterTitleContainer;
    this.descriptionTitleContainer = descriptionTitleContainer;
    this.descriptionView = descriptionView;
    this.energyLabel = energyLabel;
    this.infoContainer = infoContainer;
    this.liveMemberName = liveMemberName;
    this.moreButton = moreButton;
    this.notAvailableAvatar = notAvailableAvatar;
    this.noteView = noteView;
    this.quotaAmount = quotaAmount;
    this.roleAvatar = roleAvatar;
    this.roleAvatarDisable = roleAvatarDisable;
    this.roleAvatarDisable2 = roleAvatarDisable2;
    this.roleItemMaskImage = roleItemMaskImage;
    this.roleName = roleName;
    this.rolePlayer = rolePlayer;
    this.scrollContent = scrollContent;
    this.tagline = tagline;
    this.takeButton = takeButton;
  }
  
  public static RoleDetailPageBinding bind(View view)
  {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static RoleDetailPageBinding bind(View view, Object component)
  {
    // Maps an existing view to its binding; the cast assumes the view was inflated from
    // role_detail_page.
    return (RoleDetailPageBinding)ViewDataBinding.bind(component, view, R.layout.role_detail_page);
  }
  
  public static RoleDetailPageBinding inflate(LayoutInflater inflater)
  {
    DataBindingUtil.getDefaultComponent();
    // Null root: the inflated view is not attached and gets no parent layout params.
    return inflate(inflater, null);
  }
  
  public static RoleDetailPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @Deprecated
  public static RoleDetailPageBinding inflate(LayoutInflater inflater, Object component)
  {
    return (RoleDetailPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.role_detail_page, null, false, component);
  }
  
  @Deprecated
  public static RoleDetailPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // With attachToRoot false, root still supplies layout params while the caller adds the view
    // itself.
    return (RoleDetailPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.role_detail_page, root, attachToRoot, component);
  }
  
  /**
   * Returns the LiveData holder itself, not its value, so callers read or observe the Boolean
   * through it; it is null if nothing was set.
   */
  public LiveData<java.lang.Boolean> getIsMuted()
  {
    return this.mIsMuted;
  }
  
  /**
   * Returns the value last given to setIsSelf; false until then, like the other boolean getters.
   */
  public boolean getIsSelf()
  {
    return this.mIsSelf;
  }
  
  public String getMemberLevel()
  {
    return this.mMemberLevel;
  }
  
  public Role getRole()
  {
    return this.mRole;
  }
  
  public boolean getShowAI()
  {
    return this.mShowAI;
  }
  
  public boolean getShowEdit()
  {
    return this.mShowEdit;
  }
  
  public boolean getShowMore()
  {
    return this.mShowMore;
  }
  
  public boolean getShowMute()
  {
    return this.mShowMute;
  }
  
  public User getUser()
  {
    return this.mUser;
  }
  
  public LiveData<java.lang.Boolean> getViewOriginalContent()
  {
    return this.mViewOriginalContent;
  }
  
  public abstract void setIsMuted(LiveData<java.lang.Boolean> isMuted);
  
  public abstract void setIsSelf(boolean isSelf);
  
  public abstract void setMemberLevel(String memberLevel);
  
  /**
   * Takes the role model; setUser takes the user, and the remaining setters take flags or the
   * level string.
   */
  public abstract void setRole(Role role);
  
  public abstract void setShowAI(boolean showAI);
  
  public abstract void setShowEdit(boolean showEdit);
  
  public abstract void setShowMore(boolean showMore);
  
  public abstract void setShowMute(boolean showMute);
  
  public abstract void setUser(User user);
  
  /**
   * Together with setIsMuted, this is one of two setters taking LiveData; data binding only
   * observes LiveData values once a lifecycle owner is set on the binding.
   */
  public abstract void setViewOriginalContent(LiveData<java.lang.Boolean> viewOriginalContent);
}
