package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercurymodel.User

class CommonReactionDetailListViewModelFactory(
    owner: Fragment,
    private val dep: RepoDep,
    private val args: CommonReactionDetailFragmentArgs,
    private val pageSize: Int
) :
    AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    /**
     * Ignores key, modelClass and handle and always returns a ListViewModel; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Each create call builds a fresh repository with its own loader and source.
        val repo = ListRepository(
            UserListLoader(dep, args),
            UserListSource(dep)
        )
        return ListViewModel(repo, pageSize) as T
    }
}

/**
 * Loads one page of the users who reacted with the detail screen's sticker to its object; each
 * page asks from the previous page's nextPageToken.
 */
class UserListLoader(
    private val dep: RepoDep,
    private val args: CommonReactionDetailFragmentArgs
) : suspend (Pagination?, Int) -> ListPayload<User> {
    override suspend fun invoke(pagination: Pagination?, size: Int): ListPayload<User> =
        dep.client.getCommonReactionUsers(
            args.objectId,
            args.objectType,
            pagination?.nextPageToken,
            size,
            args.stickerId
        )
}

/**
 * Builds the row of one reacting user, following the pooled user so the row shows its updates.
 */
class UserListSource(private val dep: RepoDep) : (User) -> CommonReactorHolder? {
    override fun invoke(user: User): CommonReactorHolder? =
        CommonReactorHolder(dep.objectPool.get(User::class, user))
}
