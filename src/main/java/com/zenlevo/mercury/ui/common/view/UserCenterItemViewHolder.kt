/*
 * Binds a user-center row to its view by setting the title and icon. Only for items that carry a
 * pending-claims flag, it shows a status badge whose text, color and background switch on that
 * flag's current value.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.HolderUserCenterBinding

class UserCenterItemViewHolder(
    val binding: HolderUserCenterBinding
) : ListItemViewHolder<UserCenterItemHolder>(binding) {

    override fun onBind(itemHolder: UserCenterItemHolder) {
        super.onBind(itemHolder)

        with(binding) {
            title.setText(itemHolder.title)
            // A null startIcon clears the icon view's image.
            itemHolder.startIcon?.let(icon::setImageResource) ?: icon.setImageDrawable(null)

            // A non-null pending-claims LiveData marks this row as a rewards row. Every other row
            // has the badge hidden and skips the restyling.
            val isTradingRewardsItem = itemHolder.hasPendingClaims != null
            inviteStatus.setVisibleOrGone(isTradingRewardsItem)
            if (isTradingRewardsItem) {
                // The LiveData's current value is read once. A null value counts as no pending
                // claims, and later changes are not observed here.
                val hasPendingClaims = itemHolder.hasPendingClaims?.value == true
                inviteStatus.setText(
                    if (hasPendingClaims) getString(R.string.trade_rewards_pending_claims)
                    else getString(R.string.newbie_process_earn_rewards)
                )
                // Text color and background follow the same flag as the text, so all three always
                // match.
                inviteStatus.setTextColor(
                    if (hasPendingClaims) getIntColor("#00FF94")
                    else getIntColor("#FFC701")
                )
                inviteStatus.background = if (hasPendingClaims) getDrawable(R.drawable.bg_pending_claims) else getDrawable(R.drawable.bg_earn_rewards)
            }
        }
    }
}
