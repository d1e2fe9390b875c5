/*
 * Implements the message_template binding. The constructor maps the layout's views into a
 * four-slot array, passes slots 3, 2 and 1 to the parent as the icon container, content text and
 * oval image, and marks everything dirty. Changes are tracked in mDirtyFlags, where bit 0x1 means
 * the user changed and bit 0x2 means a full invalidation; setVariable, setUser and invalidateAll
 * set bits and request a rebind. executeBindings clears the flags under the lock and, when either
 * bit was set, loads the user's display icon into the oval image, or null when there is no user.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class MessageTemplateBindingImpl extends MessageTemplateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the two views found by ID to their slots in the bindings array; slots 0 and 1 are not
    // listed here, and their tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.author_icon_container, 3);
  }

  private final LinearLayout boundView0;

  /**
   * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1;

  public MessageTemplateBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MessageTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zenlevo.hermes.view.HStack) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.zenlevo.hermesglide.view.OvalImageView) bindings[1]
        );
    this.boundView0 = (android.widget.LinearLayout) bindings[0];
    this.boundView0.setTag(null);
    this.ovalImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the full-invalidation bit; executeBindings tests against mask 0x3, so this alone
      // causes the image to reload.
      mDirtyFlags = 2;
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
    // 98 is the same ID that setUser reports through notifyPropertyChanged; any other ID is
    // ignored and false is returned.
    if (98 == variableId) {
      setUser((com.zenlevo.mercurymodel.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(com.zenlevo.mercurymodel.User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setUser arriving during the rest of
      // this method sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenlevo.mercurymodel.Media user$displayIcon = null;
    com.zenlevo.mercurymodel.User userJavaLangObjectNull = null;
    com.zenlevo.mercurymodel.User user = mUser;

    // After only setUser, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the icon is read; with
    // flags 0 nothing is reloaded.
    if ((dirtyFlags & 0x3L) != 0) {
                    // read user
                    userJavaLangObjectNull = user;
                if (userJavaLangObjectNull != null) {
                    // read user.displayIcon
                    user$displayIcon = userJavaLangObjectNull.getDisplayIcon();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs even when the user or its icon is null, so the image is handed null in that case.
        com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.ovalImage, user$displayIcon);
    }
  }
}
