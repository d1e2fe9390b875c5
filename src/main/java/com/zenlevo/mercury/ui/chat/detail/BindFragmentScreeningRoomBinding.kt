/*
 * Wraps the generated view-binding call as a function object that turns an inflated View into a
 * FragmentScreeningRoomBinding.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentScreeningRoomBinding

private class BindFragmentScreeningRoomBinding : (View) -> FragmentScreeningRoomBinding {

    override fun invoke(view: View): FragmentScreeningRoomBinding {
        return FragmentScreeningRoomBinding.bind(view)
    }

}
