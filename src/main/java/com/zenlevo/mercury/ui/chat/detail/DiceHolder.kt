/*
 * Wraps one Dice as a list item for the dice grid adapter.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Dice

class DiceHolder (
    val dice: Dice
): ListItemHolder()
