/*
 * List item holding an observable title, a fixed hint, a shake flag and a maximum title length.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class TitleCellHolder(
    val title: MutableLiveData<String>,
    val hint: String,
    val shake : MutableLiveData<Boolean>,
    val maxTitleLength: Int
) : ListItemHolder(){

}
