/*
 * Shows role holders as pages, with each page being its own nested RecyclerView filled by a
 * ManualListAdapter. updateRolePages replaces every page and the layout settings together, then
 * redraws the whole pager. At bind time each page gets either a CircleGridLayoutManager or a
 * GridLayoutManager with spanCount columns. flatItems joins all pages back into one list.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.ui.chat.view.CircleGridLayoutManager

class RolePageAdapter(val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RolePageAdapter.RolePageViewHolder>() {

    /**
     * Each inner list is one page, so the item count is the number of pages, not the number of
     * holders.
     */
    private var rolePages: List<List<ListItemHolder>> = emptyList()
    private var useCircleGrid: Boolean = false
    private var spanCount: Int = 4

    /**
     * Rebuilt on every read in page order, so pages of 4 and 2 holders give 6 items.
     */
    @get:JvmName("getFlatItems")
    val flatItems: List<ListItemHolder>
        get() = rolePages.flatMap { it }

    override fun getItemCount(): Int = rolePages.size

    /**
     * count only matters when displayAsCircleGrid is false, and a full refresh is needed because
     * the layout mode applies to every page.
     */
    fun updateRolePages(pages: List<List<ListItemHolder>>, displayAsCircleGrid: Boolean, count: Int = 4) {
        rolePages = pages
        useCircleGrid = displayAsCircleGrid
        spanCount = count
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RolePageViewHolder, position: Int) {
        val pageItems = rolePages[position]
        val isCircle = useCircleGrid
        if (isCircle) {
            // A new layout manager is set on every bind, so a recycled page picks up a mode change
            // after updateRolePages.
            holder.recyclerView.layoutManager = CircleGridLayoutManager()
        } else {
            holder.recyclerView.layoutManager =
                GridLayoutManager(holder.recyclerView.context, spanCount)
        }
        (holder.recyclerView.adapter as ManualListAdapter).updateItemHolders(pageItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RolePageViewHolder {
        // The cast in onBindViewHolder depends on each page being created here with a
        // ManualListAdapter bound to lifecycleOwner.
        return RolePageViewHolder(RecyclerView(parent.context).apply {
            adapter = ManualListAdapter(lifecycleOwner)
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT,
            )
        })
    }

    class RolePageViewHolder(val recyclerView: RecyclerView) :
        RecyclerView.ViewHolder(recyclerView)
}
