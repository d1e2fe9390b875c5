/*
 * List item holding a fixed title and a LiveData of unspecified type named mood.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableStatusHolder(
        val title: String,
        val mood: LiveData<*>) : ListItemHolder()
