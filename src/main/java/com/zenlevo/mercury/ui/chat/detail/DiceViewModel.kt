package com.zenlevo.mercury.ui.chat.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.model.DiceObject
import com.zenlevo.mercury.repository.API
import kotlinx.coroutines.launch

class DiceViewModel(private val client: API) : ViewModel() {
	val dices = MutableLiveData<DiceObject>()
	
	private val _refreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))
	val refreshState = _refreshState.asLiveData()
	
	fun refresh(context: Context, hint: DeprecatedLoadState.Hint) {
		viewModelScope.launch {
			try {
				_refreshState.value = DeprecatedLoadState.LOADING(hint)
				// dices is posted before the media preloads, so a preload failure reports ERROR
				// even though the list is already set.
				client.getDice().also { data ->
					dices.value = data
					// The "dice_static_preview" key must stay equal to the one DiceViewHolder
					// passes for the same icon.
					data.diceList?.forEach { dice ->
						dice.icon?.getExistingOrLoad(context, "dice_static_preview")
						dice.animation?.getExistingOrLoad(context, "dice_animating_preview")
						dice.sides?.forEachIndexed { i, media ->
							media.getExistingOrLoad(context, "dice_result_side_${i}")
						}
					}
				}
				_refreshState.value = DeprecatedLoadState.LOADED(true)
			} catch (ex: Exception) {
				_refreshState.value = DeprecatedLoadState.ERROR(ex)
			}
		}
	}
}
