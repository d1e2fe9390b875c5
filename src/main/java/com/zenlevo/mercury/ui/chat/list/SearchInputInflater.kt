/*
 * Exposes the generated binding's inflate method as a function value that takes an inflater, an
 * optional parent and an attach flag.
 */
package com.zenlevo.mercury.ui.chat.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.SearchInputBinding

internal val SearchInputInflater: (LayoutInflater, ViewGroup?, Boolean) -> SearchInputBinding = SearchInputBinding::inflate
