package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.model.Dice

interface DiceAction {
  /**
   * sender is the tapped dice view.
   */
  fun onClickDice(sender: View, dice: Dice)
}
