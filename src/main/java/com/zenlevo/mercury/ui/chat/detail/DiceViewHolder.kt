package com.zenlevo.mercury.ui.chat.detail

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DiceImageHolderLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DiceViewHolder(val binding: DiceImageHolderLayoutBinding) :
	ListItemViewHolder<DiceHolder>(binding) {

	private var boundItem: DiceHolder? = null
	private var loadJob: Job? = null

	// Also runs when the fragment view is destroyed, so no load outlives the screen.
	override fun onRecycled() {
		super.onRecycled()
		loadJob?.cancel()
	}

	override fun onBind(itemHolder: DiceHolder) {
		boundItem = itemHolder
		loadJob?.cancel()
		val diceIcon = binding.diceIcon
		// The id is captured at bind time so the Glide callback can compare it with the holder's
		// current dice, because the holder may be rebound before loading ends.
		itemHolder.dice.run { diceId }.also { diceId ->
			binding.diceIcon.run {
				isEnabled = false
				// Load the static preview of the dice icon; the icon is enabled once it is shown
				val context = binding.root.context
				loadJob = MainScope().launch {
					val requestManager = Glide.with(diceIcon)
					val file = itemHolder.dice.icon?.getExistingOrLoad(context, "dice_static_preview")
					requestManager
						.`as`(Drawable::class.java)
						.load(file)
						.placeholder(R.drawable.dice_placeholder)
						.error(R.drawable.img_image_failed)
						.into(object : CustomTarget<Drawable>() {
							override fun onLoadCleared(placeholder: Drawable?) {
								diceIcon.setImageDrawable(null)
							}

							override fun onResourceReady(
								resource: Drawable,
								transition: Transition<in Drawable>?
							) {
								// Ignore results for a dice that this holder no longer shows
								if (diceId == boundItem?.dice?.diceId) {
									diceIcon.isEnabled = true
									diceIcon.setImageDrawable(resource)
								}
							}
						})
				}
			}
		}

		binding.diceName.text = itemHolder.dice.name.toString()
		binding.diceIcon.setOnClick({ view ->
			val fragment = try {
				view.findFragment<Fragment>()
			} catch (ex: Exception) {
				null
			}
			var action: DiceAction? = null
			// The innermost fragment implementing DiceAction wins over its parents, and the
			// activity is only a fallback.
			if (fragment != null) {
				// Look for a DiceAction among the fragment and its parents, then the host activity
				var current: Fragment? = fragment
				while (current != null) {
					action = current as? DiceAction
					if (action != null) break
					current = current.parentFragment
				}
				if (action == null) {
					action = fragment.activity as? DiceAction
				}
			}
			action?.onClickDice(binding.diceIcon, itemHolder.dice)
		})
	}
}
