/*
 * When a list item is clicked, finds the EditPollFragment that hosts the clicked view and asks it
 * to show duration options for that view.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.viewmodel.ListItemHolder
import androidx.fragment.app.FragmentManager

class ItemClickHandler : (ListItemHolder, View) -> Unit {
    override fun invoke(holder: ListItemHolder, view: View) {
        // This lookup throws if the view is not inside a fragment, so the starting page is never
        // null at this point.
        var page: Fragment? = FragmentManager.findFragment<Fragment>(view)
        val origFragment: Fragment? = page
        var fragment: EditPollFragment? = null
        // walk up the parent fragments until an EditPollFragment is found
        while (true) {
            if (page == null) {
                // No ancestor fragment matched, so the activity of the first fragment found is
                // tried instead; if that is not an EditPollFragment, the assertion below throws.
                fragment = origFragment!!.activity as? EditPollFragment
                break
            }
            fragment = page as? EditPollFragment
            if (fragment != null) {
                break
            }
            page = page.parentFragment
        }
        fragment!!.showDurationOptions(view)
    }
}
