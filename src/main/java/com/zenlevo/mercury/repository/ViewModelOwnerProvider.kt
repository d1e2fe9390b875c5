/*
 * Presents the given fragment as a ViewModelStoreOwner, and each call returns that same fragment.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelOwnerProvider(private val fragment: Fragment) : (() -> ViewModelStoreOwner) {
  public override operator fun invoke(): ViewModelStoreOwner = fragment
}
