package com.zenlevo.hermes.nav

import android.os.Bundle
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Pushes the fragment provided on to the stack and passes the Bundle arguments
 */
fun <ListItemHolderT:ListItemHolder> ListItemHolderT.pushOnClick(navId : Int, args: Bundle? = null) : ListItemHolderT = onClickDeprecated { itemHolder, view ->
    FragmentManager.findFragment<Fragment>(view).navPushFragmentDeprecated(navId, args)
}
