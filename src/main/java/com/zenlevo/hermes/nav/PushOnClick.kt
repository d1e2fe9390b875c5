package com.zenlevo.hermes.nav

import android.os.Bundle
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.bumptech.glide.y0SGlw6E0ptmdNw

/**
 * Pushes the fragment provided on to the stack and passes the Bundle arguments
 */
fun <ListItemHolderT:ListItemHolder> ListItemHolderT.pushOnClick(navId : Int, args: Bundle? = null) : ListItemHolderT = onClickDeprecated { itemHolder, view ->
    y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view).navPushFragmentDeprecated(navId, args)
}
