package com.zenlevo.mercury.ui.common.view

import android.graphics.Rect
import com.zenlevo.hermes.viewmodel.ListItemHolder

//TODO: Adapter could have list of dividers at each level -> so item holder doesn't need to keep a margin prop

class DividerLineItemHolder(val margin: Rect? = null) : ListItemHolder()
