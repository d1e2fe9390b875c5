/*
 * Exposes PagingListFragmentBinding.bind as a reusable View-to-binding function object.
 */
package com.zenlevo.mercury.ui.chat.list

import android.view.View
import com.zenlevo.mercury.databinding.PagingListFragmentBinding

object PagingListBinder : (View) -> PagingListFragmentBinding by PagingListFragmentBinding::bind
