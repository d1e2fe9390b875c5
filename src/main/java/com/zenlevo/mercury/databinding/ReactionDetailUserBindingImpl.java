/*
 * Binds one reacting user's row (a round avatar, an included user-title layout, a remark line and
 * a subtitle) from two variables: the reactor and a member level. Setters store a value, set its
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under
 * the lock and updates only the views whose bits are set. Bit 1 marks the member level, bit 2 the
 * reactor, and bit 4 a full invalidation that counts for both.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.ReactionUser;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt;
import com.zenlevo.mercurymodel.Media;
import com.zenlevo.mercurymodel.User;

public class ReactionDetailUserBindingImpl
  extends ReactionDetailUserBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, so the first pass treats both variables as changed.
   */
  private long mDirtyFlags = -1L;
  private final HStack mboundView0;
  private final ImageView mboundView1;
  private final HStack mboundView2;
  private final UserTitleViewBinding mboundView21;
  private final TextView mboundView3;
  private final TextView mboundView4;
  
  static
  {
    String[] includedLayouts = new String[1];
    includedLayouts[0] = "user_title_view";
    // Six binding slots: indices 0 to 4 are the layout's own views, and index 5 is the binding of
    // the user_title_view included inside the HStack at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2, 
            includedLayouts,
            new int[] { 5 },
            new int[] { R.layout.user_title_view });
    sViewsWithIds = null;
  }
  
  public ReactionDetailUserBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }
  
  private ReactionDetailUserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0);
    this.mboundView0 = ((HStack)bindings[0]);
    // Clears the tag that was used to find this view while mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = ((ImageView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((HStack)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView21 = ((UserTitleViewBinding)bindings[5]);
    // Links the included title binding to this one as its container.
    setContainedBinding(this.mboundView21);
    this.mboundView3 = ((TextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((TextView)bindings[4]);
    this.mboundView4.setTag(null);
    setRootTag(view);
    // Marks everything dirty so the views are filled on the first pass, even before any variable
    // is set.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String memberLevel = this.mMemberLevel;
    ReactionUser reactor = this.mReactor;
    // Each mask includes bit 4, so invalidateAll refreshes both groups; flags of 2 after
    // setReactor alone give reactorDirty 2 and memberLevelDirty 0, leaving the role name
    // untouched.
    long memberLevelDirty = dirtyFlags & 0x5;
    long reactorDirty = dirtyFlags & 0x6;
    Media media = null;
    User user;
    String remark;
    if (reactorDirty != 0L)
    {
      // A null reactor, or a reactor with no user, leaves media, user and remark null, and those
      // nulls are still passed to the views below.
      if (reactor != null) {
        user = reactor.getUser();
      } else {
        user = null;
      }
      if (user != null)
      {
        media = user.getDisplayIcon();
        remark = user.getRemark();
      }
      else
      {
        remark = null;
      }
    }
    else
    {
      user = null;
      remark = null;
    }
    if (reactorDirty != 0L)
    {
      ObjectDisplayKt.binding_setCircleMedia(this.mboundView1, media);
      this.mboundView21.setUserSnippet(user);
      AddRemarkFragmentKt.binding_setRemark(this.mboundView3, remark);
      ObjectDisplayKt.setUserSubTitle(this.mboundView4, user);
    }
    if (memberLevelDirty != 0L) {
      this.mboundView21.setRoleName(memberLevel);
    }
    // Runs after setUserSnippet and setRoleName, so the included layout shows the values just
    // handed to it in the same pass.
    ViewDataBinding.executeBindingsOn(this.mboundView21);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding also counts, since it is flushed from this binding's
    // executeBindings.
    if (this.mboundView21.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 is in both masks, so this single value makes the next pass refresh every view.
      this.mDirtyFlags = 4L;
    }
    this.mboundView21.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The superclass was given a local field count of 0, so no observed field can trigger a
    // rebind.
    return false;
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView21.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public void setMemberLevel(String memberLevel)
  {
    this.mMemberLevel = memberLevel;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    // Property id 50 is the same id that setVariable routes to setMemberLevel.
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  
  @Override
  public void setReactor(ReactionUser reactor)
  {
    this.mReactor = reactor;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (50 == variableId)
    {
      setMemberLevel((String)variable);
      return true;
    }
    if (65 == variableId)
    {
      setReactor((ReactionUser)variable);
      return true;
    }
    // Unknown ids return false, so the caller can tell that the variable does not belong to this
    // layout.
    return false;
  }
}
