/*
 * Shows the notification choices for one object, named by the type and objectId arguments, and
 * saves them. onViewCreated picks the visible rows by type, ties each checkbox to a Boolean
 * LiveData on selectionViewModel, and sets the done button's enabled state from
 * selectionViewModel.compare(savedSelectionViewModel). For type 4, setupForUser loads the user
 * from the object pool, fills the LiveData and snapshots them with saveStatus. Pressing done runs
 * onDone, then buildNewSubscribeObject, then resubscribe, which sends the model, can store it as a
 * default in the user's preferences, updates the cached User or Blog, and leaves through
 * setAndPerformBack with a UnitResult. The companion's static functions run the same actions as
 * the view handlers.
 */
package com.zenlevo.mercury.ui.user.detail

import com.zenlevo.hermes.utils.setEnabledAndDark
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.ui.post.compose.flashPressAffect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.UnitResult
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.childViewBinding
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.flipBoolean
import com.zenlevo.hermes.utils.parcelize
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.createKeyedViewModelLazy
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentNotificationSettingsLayoutBinding
import com.zenlevo.mercury.databinding.SubscribeUserPreviewLayoutBinding
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.SubscribeObjectUpdateModel
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.ui.common.CIRCLE_VISIBILITY_UPDATE
import com.zenlevo.mercury.ui.common.ON_UPDATE_DEFAULT_NOTIFICATION_SETTINGS
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireLoggedInUserPrefStore
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurymodel.Visibility
import kotlinx.coroutines.launch

/**
 * The observer in onViewCreated passes compare's result as notChange, so true gives
 * setEnabledAndDark(false) and false enables the button; notChange also goes to flashPressAffect
 * as it is.
 */
private fun ProgressTextButton.isEnableAndDark(notChange: Boolean) {
    setEnabledAndDark(!notChange)
    flashPressAffect(notChange)

}

class NotificationSettingsFragment :
    NavFragment(R.layout.fragment_notification_settings_layout) {

    private val binding by viewBinding(FragmentNotificationSettingsLayoutBinding::bind)
    /**
     * Inflated apart from the main layout: setupForUser sets its user and adds its root to
     * headerContainer, and resubscribe later reads that user for type 4.
     */
    private val userPreviewBinding by childViewBinding(SubscribeUserPreviewLayoutBinding::inflate)
    /**
     * Holds the live choices; every click handler flips one of its Boolean LiveData, and the
     * layout reads it through binding.selectionViewModel.
     */
    private val selectionViewModel by viewModels<NotificationReceiveSelectionViewModel>()

    /**
     * Requested under the key "saved" from this fragment's own store; setupForUser copies the
     * loaded choices into it with saveStatus, so the done-button observer has something to compare
     * against.
     */
    private val savedSelectionViewModel by createKeyedViewModelLazy(
        { "saved" },
        NotificationReceiveSelectionViewModel::class,
        { viewModelStore },
        null
    )

    /**
     * For type 4, objectId is a user id looked up as User; for type 2 it is a Blog id.
     */
    private val safeArgs by threadSafeArgs<NotificationSettingsFragmentArgs>()

    private fun buildNewSubscribeObject(
        checkbox1Value: Boolean?,
        commentAllValue: Boolean?,
        commentOnlyMeValue: Boolean?
    ): SubscribeObjectUpdateModel? {
        // Only types 4 and 2 (a post) produce a request. Any other type returns null, so onDone
        // closes the screen without a network call.
        return when (safeArgs.type) {
            // Self card when objectId equals the logged-in id (e.g. 42 and 42): the first checkbox
            // goes to receiveNewFollower, and the visit checkbox is sent inverted, with a null
            // value counted as true, so notReceiveNewVisitor becomes false.
            4 -> {
                val loggedInUserId = requireLoggedInUserId()
                val extended = if (safeArgs.objectId == loggedInUserId) {
                    SubscribeObjectUpdateModel.Extensions(
                        receiveNewFollower = checkbox1Value,
                        receiveWallComment = commentAllValue,
                        receiveWallOnlyMyComment = commentOnlyMeValue,
                        notReceiveNewVisitor = !(selectionViewModel.checkboxVisit.value ?: true)
                    )
                } else {
                    // Someone else's card: the first checkbox goes to receiveUserUpdate, and no
                    // visitor flag is sent.
                    SubscribeObjectUpdateModel.Extensions(
                        receiveUserUpdate = checkbox1Value,
                        receiveWallComment = commentAllValue,
                        receiveWallOnlyMyComment = commentOnlyMeValue
                    )
                }
                SubscribeObjectUpdateModel(
                    objectId = safeArgs.objectId,
                    objectType = safeArgs.type, extensions = extended
                )
            }
            // The Blog comes only from the pool's existing entries and may be null;
            // buildPostUpdateModel takes that case.
            2 -> buildPostUpdateModel(requireObjectPool().getExisting(Blog::class, safeArgs.objectId))
            else -> null
        }
    }

    /**
     * A post counts as the user's own only when its author uid equals the logged-in id. A null
     * post or author compares null with the id and takes the else branch, which leaves
     * receivePostLike out.
     */
    private fun buildPostUpdateModel(post: Blog?): SubscribeObjectUpdateModel {
        val loggedInUserId = requireLoggedInUserId()
        val selfPost = post?.author?.uid == loggedInUserId
        val commentAll = selectionViewModel.commentAll.value
        val commentOnlyMe = selectionViewModel.commentOnlyMe.value
        return if (selfPost) {
            // Own post: checkboxFirst, which onViewCreated keeps only for types 53 and 2, is sent
            // as receivePostLike.
            SubscribeObjectUpdateModel(
                objectType = safeArgs.type,
                objectId = safeArgs.objectId,
                extensions = SubscribeObjectUpdateModel.Extensions(
                    receivePostLike = selectionViewModel.checkboxFirst.value,
                    receivePostComment = commentAll,
                    receivePostOnlyMyComment = commentOnlyMe
                )
            )
        } else {
            SubscribeObjectUpdateModel(
                objectType = safeArgs.type,
                objectId = safeArgs.objectId,
                extensions = SubscribeObjectUpdateModel.Extensions(
                    receivePostComment = commentAll,
                    receivePostOnlyMyComment = commentOnlyMe
                )
            )
        }
    }


    /**
     * Reads the three values when the coroutine starts, builds the model, then shows progress. A
     * null model skips the request and leaves at once. An exception from resubscribe turns
     * progress off and goes to handleError, and the screen stays open.
     */
    private fun onDone(doneButton: ProgressTextButton) {
        viewLifecycleOwner.lifecycleScope.launch {
            val checkbox1Value = selectionViewModel.checkbox1.value
            val commentAllValue = selectionViewModel.commentAll.value
            val commentOnlyMeValue = selectionViewModel.commentOnlyMe.value
            val newSubscribeObject = buildNewSubscribeObject(
                checkbox1Value, commentAllValue, commentOnlyMeValue
            )
            try {
                doneButton.setProgressing(true)
                if (newSubscribeObject != null) {
                    resubscribe(newSubscribeObject, doneButton)
                } else {
                    setAndPerformBack(doneButton)
                }
            } catch (e: Exception) {
                doneButton.setProgressing(false)
                handleError(e)
            }
        }
    }

    /**
     * The server call comes first. Preferences, broadcasts and cached objects change only after
     * subscribeObject returns, so a failed request leaves them as they were.
     */
    private suspend fun resubscribe(
        newSubscribeObject: SubscribeObjectUpdateModel,
        doneButton: ProgressTextButton
    ) {
        requireClient().subscribeObject(newSubscribeObject)
        val extensions = newSubscribeObject.extensions
        val objectPool = requireObjectPool()
        val loggedInUserPrefStore = requireLoggedInUserPrefStore()
        // keepDefault must be exactly true; null counts as false.
        val keepDefaultSettings = selectionViewModel.keepDefault.value == true
        when (safeArgs.type) {
            4 -> {
                val user = userPreviewBinding.user
                val userValue = user?.value
                if (keepDefaultSettings) {
                    // The user-level default is written only when followedByMeStatusV2 is not 2,
                    // and a null user also passes this test; the wall default is written whenever
                    // keepDefault is on.
                    if (userValue?.followedByMeStatusV2 != 2) {
                        loggedInUserPrefStore.pref.edit()
                            .putString(
                                SubscribeAble.NotificationKey.USER_DEFAULT_SETTINGS.keyName,
                                newSubscribeObject.parcelize()
                            ).apply()
                    }
                    loggedInUserPrefStore.pref.edit()
                        .putString(
                            SubscribeAble.NotificationKey.USER_WALL_DEFAULT_SETTINGS.keyName,
                            newSubscribeObject.parcelize()
                        ).apply()
                    // Sent after both edits are applied to the in-memory preferences, so listeners
                    // see the new defaults.
                    broadcaster.broadcast(ON_UPDATE_DEFAULT_NOTIFICATION_SETTINGS, Event(Unit))
                }
                // userValue is null when setupForUser has not set the preview's user or the user
                // has not loaded; the cached User then stays unchanged.
                if (userValue != null) {
                    // If the user is not yet subscribed and at least one flag is on, keyboardTap
                    // runs on the done button before the cache update.
                    if (userValue.subscribeOrNot.not() &&
                        (extensions?.receiveNewFollower == true
                                || extensions?.receiveWallComment == true
                                || extensions?.receiveUserUpdate == true
                                || extensions?.receiveWallOnlyMyComment == true)
                    ) {
                        doneButton.keyboardTap()
                    }
                    // The cached User gets the extensions converted by toSettings(); null
                    // extensions leave notification null.
                    val newUser = userValue.copy(notification = extensions?.toSettings())
                    objectPool.update(User::class, newUser, false)
                }
                setAndPerformBack(doneButton)
            }
            // The Blog is looked up from the pool again at this point; POST_DEFAULT_SETTINGS is
            // the preference key used when keepDefault is on.
            2 -> {
                updatePostSubscribeSettings(
                    newSubscribeObject, doneButton,
                    objectPool.getExisting(Blog::class, safeArgs.objectId),
                    SubscribeAble.NotificationKey.POST_DEFAULT_SETTINGS
                )
                setAndPerformBack(doneButton)
            }
            else -> setAndPerformBack(doneButton)
        }
    }

    /**
     * Every successful path ends here: progress off, UnitResult set under RESULT_TYPE, then back.
     * The result is set before performBack, so it is in place before the screen leaves.
     */
    private fun setAndPerformBack(doneButton: ProgressTextButton) {
        doneButton.setProgressing(false)
        setFragmentResult(RESULT_TYPE, UnitResult)
        performBack()
    }

    /**
     * Called only for type 4. The row changes happen at once; the user load runs in a coroutine
     * tied to the view lifecycle, under a spinner that the finally block always ends.
     */
    private fun setupForUser(senderId: Long, objectPool: ObjectPool) {
        val isSelfCard = safeArgs.objectId == senderId
        binding.checkboxVisit.setVisibleOrGone(isSelfCard)
        binding.defaultCheckbox.setVisibleOrGone(isSelfCard.not())
        binding.firstText.text =
            if (isSelfCard) getString(R.string.receive_notifications_of_user_new_followers) else
                getString(R.string.receive_notifications_of_user)
        binding.doubleTitle.text = getString(R.string.receive_notifications_of_user_wall)
        viewLifecycleOwner.lifecycleScope.launch {
            val progress = showSpinner()
            try {
                // The value of what get returns is read once below, so the checkboxes start from
                // whatever is loaded at that moment.
                val user = objectPool.get(User::class, safeArgs.objectId, null)
                userPreviewBinding.user = user
                userPreviewBinding.lifecycleOwner = viewLifecycleOwner
                binding.headerContainer.addView(userPreviewBinding.root)
                val userValue = user.value
                val loggedInUserSettings = userValue?.notification
                if (isSelfCard) {
                    // The visit checkbox inverts the stored flag: notReceiveNewVisitor null or
                    // false gives checked, true gives unchecked; buildNewSubscribeObject inverts
                    // it back.
                    selectionViewModel.checkboxVisit.value = loggedInUserSettings?.notReceiveNewVisitor != true
                    selectionViewModel.checkbox1.value = loggedInUserSettings?.receiveNewFollower == true
                } else {
                    // The same followedByMeStatusV2 != 2 test as in resubscribe decides whether
                    // the first checkbox is shown.
                    binding.checkboxOne.setVisibleOrGone(user.value?.followedByMeStatusV2 != 2)
                    selectionViewModel.checkbox1.value = loggedInUserSettings?.receiveUserUpdate == true
                }

                // A stored receiveWallOnlyMyComment of true sets both commentOnlyMe and commentAll
                // to true, whatever receiveWallComment holds. Otherwise commentAll copies
                // receiveWallComment, and commentOnlyMe is not set here.
                selectionViewModel.commentAll.value =
                    if (loggedInUserSettings?.receiveWallOnlyMyComment == true) {
                        selectionViewModel.commentOnlyMe.value = true
                        true
                    } else {
                        loggedInUserSettings?.receiveWallComment == true
                    }
                // The snapshot must follow every assignment above, because the done-button
                // observer compares the live values against it.
                selectionViewModel.saveStatus(savedSelectionViewModel)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                progress.end()
            }
        }
    }

    /**
     * A null circleShowInPublic counts as true and sends Visibility(false); a false value sends
     * Visibility(true).
     */
    private suspend fun updateCircleVisibility() {
        requireClient().updateMyCircleVisibility(
            safeArgs.objectId, Visibility(
                !(selectionViewModel.circleShowInPublic.value ?: true)
            )
        )
    }

    /**
     * When keepDefault is exactly true, writes the parcelized model under the given key and
     * broadcasts the change; then updates the cached post if there is one.
     */
    private fun updatePostSubscribeSettings(
        newSubscribeModel: SubscribeObjectUpdateModel?,
        doneButton: ProgressTextButton, post: Blog?, announcementDefaultSettings: PrefStore.Key<SubscribeObjectUpdateModel>
    ) {
        val keepDefaultSettings = selectionViewModel.keepDefault.value == true
        if (keepDefaultSettings) {
            requireLoggedInUserPrefStore().pref.edit()
                .putString(announcementDefaultSettings.keyName, newSubscribeModel?.parcelize()).apply()
            broadcaster.broadcast(ON_UPDATE_DEFAULT_NOTIFICATION_SETTINGS, Event(Unit))
        }
        if (post != null) {
            val extensions = newSubscribeModel?.extensions
            // As for users, keyboardTap runs on the done button only for a post not yet subscribed
            // to when at least one post flag is on.
            if (post.subscribeOrNot.not() &&
                (extensions?.receivePostLike == true
                        || extensions?.receivePostComment == true
                        || extensions?.receivePostOnlyMyComment == true)
            ) {
                doneButton.keyboardTap()
            }
            // Unlike the User path, the Blog gets the extensions as they are, without
            // toSettings().
            requireObjectPool().update(Blog::class, post.copy(notification = extensions), false)
        }
    }

    /**
     * The request runs only when circleShowInPublic is not true or the logged-in user's
     * showCircleMemberships is true. For example, circleShowInPublic true with
     * showCircleMemberships false skips the request and just leaves.
     */
    private fun updateShowCircleMemberships(doneButton: ProgressTextButton) {
        requireObjectPool()
        requireClient()
        val loggedInUser = requireLoggedInUser()
        val user = loggedInUser.value
        doneButton.setProgressing(false)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                if (selectionViewModel.circleShowInPublic.value != true ||
                    user?.extensions?.showCircleMemberships == true
                ) {
                    doneButton.setProgressing(true)
                    updateCircleVisibility()
                }
                setAndPerformBack(doneButton)
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // Sent in finally, so it goes out whether the request succeeded, was skipped or
                // failed.
                broadcaster.broadcast(CIRCLE_VISIBILITY_UPDATE, Unit)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the handlers are wired, so the layout reads the same view model that they
        // change.
        binding.selectionViewModel = selectionViewModel
        actionBarContents.barVisibility.value = View.GONE
        binding.settings.setVisibleOrGone(safeArgs.showSettings)
        binding.settings.setOnClick {
            it.navPushFragment(R.id.navigation_push_notification_settings)
        }
        // Type 5 shows the single checkboxTwo instead of the double comment group.
        binding.doubleCheckboxRoot.setVisibleOrGone(safeArgs.type != 5)
        binding.checkboxTwo.setVisibleOrGone(safeArgs.type == 5)
        // INVISIBLE keeps the placeholder's space next to the double group; GONE drops that space
        // when the group is hidden, e.g. for type 5.
        if (binding.doubleCheckboxRoot.visibility == View.GONE) {
            binding.infoButtonPlaceholder.visibility = View.GONE
        } else {
            binding.infoButtonPlaceholder.visibility = View.INVISIBLE
        }
        // Shown for every type 4 here; setupForUser then narrows it to the user's own card.
        binding.checkboxVisit.setVisibleOrGone(safeArgs.type == 4)
        val objectPool = requireObjectPool()
        val senderId = requireLoggedInUserId()
        // checkboxFirst stays only for types 53 and 2, and checkboxOne for all other types, so
        // exactly one of the two remains.
        if (safeArgs.type != 53 && safeArgs.type != 2) {
            binding.checkboxFirst.visibility = View.GONE
        } else {
            binding.checkboxOne.visibility = View.GONE
        }
        if (safeArgs.type == 4) {
            setupForUser(senderId, objectPool)
        }
        val doneButton = binding.doneButton
        // A change in any of these seven values, after a debounce of 100, recomputes the done
        // button's state; circleShowInPublic is not among them.
        selectionViewModel.checkbox1.combineLatest(
            selectionViewModel.commentAll,
            selectionViewModel.commentOnlyMe,
            selectionViewModel.keepDefault,
            selectionViewModel.checkboxVisit,
            selectionViewModel.circleAnnouncement,
            selectionViewModel.checkboxFirst
        ).debounce(
            100
        ).safeObserver(viewLifecycleOwner) {
            doneButton.isEnableAndDark(selectionViewModel.compare(savedSelectionViewModel))
        }
        binding.checkboxFirst.setOnClick {
            selectionViewModel.checkboxFirst.flipBoolean()
        }
        // Each toggle flips only a value that has been set; a null LiveData stays null, and the
        // click does nothing.
        binding.checkboxOne.setOnClickListener {
            selectionViewModel.apply {
                checkbox1.value?.let { checkbox1.value = !it }
            }
        }
        binding.checkboxTwo.setOnClickListener {
            selectionViewModel.apply {
                circleAnnouncement.value?.let { circleAnnouncement.value = !it }
            }
        }
        binding.checkboxThree.setOnClickListener {
            selectionViewModel.apply {
                circleShowInPublic.value?.let { circleShowInPublic.value = !it }
            }
        }

        binding.checkboxVisit.setOnClickListener {
            selectionViewModel.apply {
                checkboxVisit.value?.let { checkboxVisit.value = !it }
            }
        }
        binding.defaultCheckbox.setOnClickListener {
            selectionViewModel.apply {
                keepDefault.value?.let { keepDefault.value = !it }
            }
        }
        binding.doubleMainCheckbox.setOnClickListener {
            selectionViewModel.apply {
                commentAll.value?.let { commentAll.value = !it }
            }
        }
        binding.doubleSubCheckbox.setOnClickListener {
            selectionViewModel.apply {
                commentOnlyMe.value?.let { commentOnlyMe.value = !it }
            }
        }
        // Turning off all comments also turns off "only my comments"
        selectionViewModel.commentAll.safeObserver(viewLifecycleOwner) {
            if (it.not()) {
                selectionViewModel.commentOnlyMe.value = false
            }
        }
        // Turning on "only my comments" also turns on all comments
        selectionViewModel.commentOnlyMe.safeObserver(viewLifecycleOwner) {
            // Neither observer sets a value that would trigger the other: commentOnlyMe=false and
            // commentAll=true are no-ops for the opposite observer, so the pair settles in one
            // step.
            if (it) {
                selectionViewModel.commentAll.value = true
            }
        }
        // The info sheet receives only the type.
        binding.infoButton.setOnClickListener {
            NavBottomSheetDialogFragment.create(
                NotificationSettingsLikesInfoFragment::class,
                NotificationSettingsLikesInfoFragmentArgs(safeArgs.type).toBundle()
            ).show(this)
        }
        binding.cancelButton.setOnClickListener { performBack() }
        // The done and positive buttons both run the same onDone.
        doneButton.setOnClick {
            onDone(it as ProgressTextButton)
        }
        binding.positiveButton.setOnClick {
            onDone(it as ProgressTextButton)
        }
        // firstJoin together with type 5 swaps the two-button group for the single OK group; every
        // other case shows the two buttons.
        binding.twoButtonGroup.visibility = if (safeArgs.firstJoin && safeArgs.type == 5) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.okButtonGroup.visibility = if (safeArgs.firstJoin && safeArgs.type == 5) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        /**
         * setAndPerformBack sets the fragment result under this token.
         */
        val RESULT_TYPE = object : TypeToken<UnitResult>() {}

        /*
         * The click handlers and observers of onViewCreated, in the form the lambda stand-ins
         * (NotificationSettingsClickListener, NotificationSettingsCallback) call them. A null
         * checkbox value is left as it is, as in the handlers.
         */
        @JvmStatic
        fun showLikesInfo(fragment: NotificationSettingsFragment, sender: View) {
            // Same sheet and argument as the infoButton handler.
            NavBottomSheetDialogFragment.create(
                NotificationSettingsLikesInfoFragment::class,
                NotificationSettingsLikesInfoFragmentArgs(fragment.safeArgs.type).toBundle()
            ).show(fragment)
        }

        @JvmStatic
        fun onCancelClick(fragment: NotificationSettingsFragment, sender: View) = fragment.performBack()

        /**
         * Negates the current value in place; e.g. true becomes false.
         */
        private fun MutableLiveData<Boolean>.flipLoaded() {
            value?.let { value = !it }
        }

        @JvmStatic
        fun toggleCheckbox1(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.checkbox1.flipLoaded()

        @JvmStatic
        fun toggleCircleAnnouncement(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.circleAnnouncement.flipLoaded()

        @JvmStatic
        fun toggleCircleShowInPublic(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.circleShowInPublic.flipLoaded()

        @JvmStatic
        fun toggleCheckboxVisit(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.checkboxVisit.flipLoaded()

        @JvmStatic
        fun toggleKeepDefault(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.keepDefault.flipLoaded()

        @JvmStatic
        fun toggleCommentAll(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.commentAll.flipLoaded()

        @JvmStatic
        fun toggleCommentOnlyMe(fragment: NotificationSettingsFragment, sender: View) =
            fragment.selectionViewModel.commentOnlyMe.flipLoaded()

        @JvmStatic
        fun onCommentAllUnchecked(fragment: NotificationSettingsFragment, commentAll: Boolean): Any {
            // Returns Unit typed as Any; applies the same rule as the commentAll observer.
            if (commentAll.not()) {
                fragment.selectionViewModel.commentOnlyMe.value = false
            }
            return Unit
        }

        @JvmStatic
        fun onCommentOnlyMeChecked(fragment: NotificationSettingsFragment, commentOnlyMe: Boolean): Any {
            // Same rule as the commentOnlyMe observer: only a true value forces commentAll on.
            if (commentOnlyMe) {
                fragment.selectionViewModel.commentAll.value = true
            }
            return Unit
        }

        @JvmStatic
        fun onDoneAction(fragment: NotificationSettingsFragment, doneButton: ProgressTextButton): Any {
            // onDoneAction and onDoneConfirm do the same thing, just as the done and positive
            // buttons do.
            fragment.onDone(doneButton)
            return Unit
        }

        @JvmStatic
        fun onDoneConfirm(fragment: NotificationSettingsFragment, doneButton: ProgressTextButton): Any {
            fragment.onDone(doneButton)
            return Unit
        }

        @JvmStatic
        fun flipCheckboxFirst(fragment: NotificationSettingsFragment, sender: LinearLayout): Any {
            // Uses flipBoolean, like the checkboxFirst click handler, not flipLoaded.
            fragment.selectionViewModel.checkboxFirst.flipBoolean()
            return Unit
        }
    }
}
