/*
 * Pairs a panel action's id with its UI model as a list item holder.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemHolder

class ActionHolder(
    val actionId: PanelActionId,
    val actionUI: PanelActionUI
) : ListItemHolder()
