package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.model.Dice

interface DiceAction {
  /**
   * sender is nullable, so implementations must cope with no view.
   */
  fun onClickDice(sender: View?, dice: Dice)
}
