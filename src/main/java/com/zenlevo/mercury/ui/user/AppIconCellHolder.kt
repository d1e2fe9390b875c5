/*
 * Table cell model with a chevron, caller-supplied LiveData and an optional icon resource id.
 */
package com.zenlevo.mercury.ui.user

import androidx.lifecycle.LiveData
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class AppIconCellHolder(
    title: String? = null,
    data: LiveData<*>,
    val res: Int?
) : TableCustomCellHolder<LiveData<*>>(title = title, data = data, showsChevron = true)
