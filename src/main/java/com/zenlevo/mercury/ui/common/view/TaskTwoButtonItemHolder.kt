/*
 * Row data giving the gap the view holder splits between two buttons.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TaskTwoButtonItemHolder(val distance: Int) : ListItemHolder()
