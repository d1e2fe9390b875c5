/*
 * A list item holder that carries only an EnableControl flag, which defaults to a LiveData holding
 * true.
 */
package com.zenlevo.mercurystyle.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurystyle.richtextwidget.EnableControl

class ColorTextOptionHolder(override val isEnable: LiveData<Boolean> = MutableLiveData(true)) : ListItemHolder(), EnableControl

