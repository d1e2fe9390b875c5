/*
 * Loads one model object, chosen by a numeric type code, and publishes it as LiveData for a detail
 * screen. On construction it first looks up the object in the shared object pool by objectId. A
 * hit is published at once and the refresh state is marked loaded. A miss calls refresh, which
 * fetches the object through the client, or from the local message database for type 7. Each type
 * writes only its own holder, and getHasContent picks the holder that matches the type.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.common.error
import com.zenlevo.mercury.ui.common.loaded
import com.zenlevo.mercury.ui.common.startLoad
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.Tag
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelObjectViewModel(
    val objectId: Long,
    val objectSecondId: Long,
    val objectType: Int,
    val dep: RepoDep,
    val firstInit: Boolean = false,
) : ViewModel(), Refreshable {
    companion object{
        // Object type codes supported by this view model.
        val supportType = listOf(
                55,
                56,
                53,
                4,
                5,
                1,
                57,
                2,
                26,
                37,
                8,
                18)
    }
    private val api = dep.client
    // Replaces the value of rv with the pooled instance of the same object, if there is one.
    private inline fun <reified T : ModelObject> bind(rv: MutableLiveData<T?>): Boolean {
        // Returns false and leaves rv alone when rv is empty or the pool has no match for its
        // objectUniqueId; returns true only after the swap.
        val existing = dep.objectPool.getExisting(T::class, rv.value?.objectUniqueId ?: return false) ?: return false
        rv.value = existing
        return true
    }

    /**
     * Each private holder is written only by init and refresh; the public properties below expose
     * them read-only.
     */
    private val _user = MutableLiveData<User?>()
    private val _circle = MutableLiveData<Circle?>()
    private val _merch = MutableLiveData<Merch?>()
    private val _nft = MutableLiveData<NFT?>()
    private val _message = MutableLiveData<Message?>()
    /**
     * First is the user's collection list, second is the user fetched for the same objectId.
     */
    private val _treasures = MutableLiveData<Pair<List<Any?>, User?>?>()
    private val _chat = MutableLiveData<Chat?>()
    private val _blog = MutableLiveData<Blog?>()
    private val _tag = MutableLiveData<Tag?>()

    val treasures = _treasures.asLiveData()
    val user = _user.asLiveData()
    val circle = _circle.asLiveData()
    val merch = _merch.asLiveData()
    val nft: LiveData<NFT?> = _nft.asLiveData()
    val message = _message.asLiveData()
    val chat = _chat.asLiveData()
    val blog = _blog.asLiveData()
    val tag: LiveData<Tag?> = _tag.asLiveData()

    fun getHasContent(): LiveData<Boolean?> {
        // Types 2, 26 and 37 all share the blog holder, and any type without a branch here, such
        // as 57 or 7, reports a constant false.
        val rt: LiveData<Boolean?> = when (objectType) {
            53 -> _nft.exists()
            55 -> _merch.exists()
            4 -> _user.exists()
            5 -> circle.exists()
            1 -> chat.exists()
            2 -> blog.exists()
            26 -> blog.exists()
            37 -> blog.exists()
            8 -> tag.exists()
            else -> MutableLiveData(false)
        }
        return rt
    }

    /**
     * Starts as LOADED(false) until init decides between a pool hit and a fetch.
     */
    private val _refreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))
    override val refreshState: LiveData<DeprecatedLoadState> get() = _refreshState
    init {
        // A pool lookup happens only for these types, so 57, 7 and any other code always end as
        // null here and are always fetched.
        val sampled = when (objectType) {
            53 -> dep.objectPool.getExisting(NFT::class, objectId)?.apply {
                _nft.value = this
            }
            55 -> dep.objectPool.getExisting(Merch::class, objectId)?.apply {
                _merch.value = this
            }
            4 -> dep.objectPool.getExisting(User::class, objectId)?.apply {
                _user.value = this
            }
            5 -> dep.objectPool.getExisting(Circle::class, objectId)?.apply {
                _circle.value = this
            }
            1 -> dep.objectPool.getExisting(Chat::class, objectId)?.apply {
                _chat.value = this
            }
            2, 26, 37 ->
                dep.objectPool.getExisting(Blog::class, objectId)?.apply {
                    _blog.value = this
                }
            8 ->
                dep.objectPool.getExisting(Tag::class, objectId)?.apply {
                    _tag.value = this
                }
            else -> null
        } != null
        // A pool hit marks the state loaded without any network call; otherwise the fetch runs
        // right away.
        when {
            sampled -> _refreshState.loaded(true)
            else -> refresh()
        }
    }
    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        // The state is set to loading before the coroutine starts, so observers see loading before
        // any result.
        _refreshState.startLoad(hint)
        viewModelScope.launch {
            try {
                when (objectType) {
                    53 -> _nft.value = api.getNFT(objectId)
                    // Merch needs both ids, with objectSecondId passed first.
                    55 -> _merch.value = api.getMerch(objectSecondId, objectId)
                    57 -> _treasures.value = Pair(
                        api.getUserCollection(objectId, null, 4)
                            .list?: emptyList(), api.getUser(objectId))
                    4 -> _user.value = api.getUser(objectId)
                    5 -> _circle.value = api.getCircle(objectId)
                    1 -> _chat.value = api.getChat(objectId)
                    7 -> {
                        // The database read runs on the IO dispatcher; if no message matches, the
                        // !! throws, and the catch below turns that into the error state.
                        _message.value = withContext(Dispatchers.IO) {
                            dep.database.messageDao().getMessageByMessageId(dep.loggedInUserId, objectId)!!
                        }
                    }
                    2, 26, 37 ->
                        _blog.value = api.getBlog(objectId,objectType)
                    8 -> _tag.value = api.getTags(objectId,"")
                }
                // This line is reached for every type, including codes with no branch, so those
                // end loaded with no value set.
                _refreshState.loaded(true)
            } catch (e: Exception) {
                // Any exception from a fetch is reported here, and the holder keeps whatever value
                // it had before.
                _refreshState.error(e)
            }
        }
    }
}
