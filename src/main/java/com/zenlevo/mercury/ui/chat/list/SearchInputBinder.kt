/*
 * Exposes SearchInputBinding.inflate as a function object that takes an inflater, an optional
 * parent and an attach flag.
 */
package com.zenlevo.mercury.ui.chat.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.SearchInputBinding

object SearchInputBinder : (LayoutInflater, ViewGroup?, Boolean) -> SearchInputBinding  by SearchInputBinding::inflate
