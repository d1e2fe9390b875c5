/*
 * Decides whether a moderation and appeal banner is shown for a model object or a chat message,
 * and wires that banner's buttons. The setupFlash overloads register click handlers, combine the
 * object LiveData with the closedBanner flag, and on each emission call the ModelObject flash,
 * which picks a string resource from the object's type, its disabled flags and the logged-in
 * user's rights. The final choice goes to flash(title, appealEnable), which shows or hides the
 * root. Clicks set the shared closedBanner and viewOriginalContent MutableLiveData to true, and
 * observers tied to the fragment's viewLifecycleOwner react to them, so setup must run once the
 * fragment's view exists.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.makeUnderline
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ModerationAppealBinding
import com.zenlevo.mercury.db.MessageInterface
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.repository.ObjectViewModel
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User

/**
 * A null title only hides the root, leaving the text and the appeal button as they were; a
 * non-null title sets both and shows the root.
 */
fun ModerationAppealBinding.flash(
    title: Int?,
    appealEnable: Boolean,
) {
    appeal.makeUnderline()
    if (title != null) {
        warningInfo.text = root.context.getString(title)
        appeal.isVisible = appealEnable
    }
    root.isVisible = title != null
}

fun ModerationAppealBinding.flash(container: ModelObject, repoDep: RepoDep) {

    // A null result means no banner. Where both flags are checked, content-disabled is tested
    // first, so an object with both flags true shows the content warning rather than the
    // object-disabled text.
    @StringRes
    val title = when (container) {
        is Circle -> {
            if (container.isAdminOrCoAdmin(repoDep.loggedInUserId))
                when {
                    container.isContentDisabled == true -> R.string.mod_appeal_content_disable_waring
                    container.isObjectDisabled == true -> R.string.mod_appeal_circle_object_disabled
                    else -> null
                }
            else
                null

        }
        is CircleFolder -> {
            // The folder's circle is looked up in the object pool only; if it is not loaded, the
            // admin check fails and no banner is shown.
            val circle = repoDep.objectPool.getExisting(Circle::class, container.circleId)
            if (circle?.isAdminOrCoAdmin(repoDep.loggedInUserId) == true)
                when {
                    container.isContentDisabled == true -> R.string.mod_appeal_content_disable_waring
                    container.isObjectDisabled == true -> R.string.mod_appeal_folder_object_disabled
                    else -> null
                }
            else
                null
        }
        is Chat -> {
            // Only chats whose type equals 3 can produce a banner, and only for an admin or
            // co-admin.
            if (container.type == 3 && container.isAdminOrCoAdmin(repoDep.loggedInUserId))
                when {
                    container.isContentDisabled == true -> R.string.mod_appeal_content_disable_waring
                    container.isObjectDisabled == true -> R.string.mod_appeal_party_object_disabled
                    else -> null
                }
            else
                null

        }
        is Blog -> {
            if (container.author?.uid == repoDep.loggedInUserId && container.isObjectDisabled == true)
                R.string.mod_appeal_post_appeal_banner_title
            else
                null
        }
        is User -> {
            if (container.uid == repoDep.loggedInUserId)
                when {
                    container.isContentDisabled == true -> R.string.mod_appeal_content_disable_waring
                    container.isObjectDisabled == true -> R.string.mod_appeal_user_object_disabled
                    else -> null
                }
            else
                null
        }
        is NFT -> {
            // NFT and Merch use the combined isObjectOrContentDisabled flag; an nftStatus of 1
            // selects the minted-NFT text, and any other status selects the generic post appeal
            // title.
            if (container.uid == repoDep.loggedInUserId && container.isObjectOrContentDisabled == true)
                if (container.nftStatus == 1)
                    R.string.web3_moderation_minted_nft_disabled
                else
                    R.string.mod_appeal_post_appeal_banner_title
            else
                null
        }
        is Merch -> {
            if (container.creatorUid == repoDep.loggedInUserId && container.isObjectOrContentDisabled == true)
                R.string.web3_moderation_merch_has_been_disabled
            else
                null
        }
        is Role -> {
            // A role's banner depends on the user's rights in the chat given by threadId, and only
            // the content-disabled flag is tested.
            if (repoDep.objectPool.getExisting(Chat::class, container.threadId)?.isAdminOrCoAdmin(repoDep.loggedInUserId) == true
                && container.isContentDisabled == true
            )
                R.string.mod_appeal_role_object_disabled
            else
                null
        }
        else -> {
            null
        }
    }
    // The appeal button is always enabled here; the forceHideAppealButton observer in setupFlash
    // may set it again afterwards, and whichever runs last decides.
    flash(title, true)
}

fun ModerationAppealBinding.flash(
    message: LiveData<Pair<MessageInterface?, Boolean?>>,
    fragment: NavFragment,
    model: ModerationAndAppealViewModel,
) {
    val loggedInUserId = fragment.getRepoDep().loggedInUserId
    // The banner shows only for the logged-in author's disabled message while the closed flag is
    // exactly false; a null or true flag hides it, as does any value that is not a
    // MessageInterface.
    message.combineLatest(model.closedBanner)
        .observe(fragment.viewLifecycleOwner) { (container, closeForThirtySeconds) ->
            @StringRes val title = when (container) {
                is MessageInterface -> {
                    when {
                        container.author?.uid != loggedInUserId -> {
                            null
                        }
                        closeForThirtySeconds != false -> {
                            null
                        }
                        container.disabled -> {
                            R.string.mod_appeal_message_object_disabled
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            }

            // Message banners never offer the appeal button.
            flash(title, false)
        }

    // Once viewOriginalContent becomes true, that button is hidden.
    model.viewOriginalContent.observe(fragment.viewLifecycleOwner) {
        viewOriginalContent.isVisible = !it
    }
}

/**
 * With intercept false the combined observer ignores every emission, but the click handlers and
 * the viewOriginalContent observer are still registered.
 */
fun ModerationAppealBinding.setupFlash(
    liveData: LiveData<ModelObject?>,
    viewOriginalContent: MutableLiveData<Boolean>,
    closedBanner: MutableLiveData<Boolean>,
    fragment: NavFragment,
    intercept: Boolean,
) {
    setupModerationAndAppealView(closedBanner, viewOriginalContent)
    liveData.combineLatest(closedBanner)
        .observe(fragment.viewLifecycleOwner) { (container, closeForThirtySeconds) ->
            if (intercept) {
                if (closeForThirtySeconds != true) {
                    // A null container leaves the banner as it was instead of hiding it.
                    if (container != null) {
                        flash(container, fragment.getRepoDep())
                    }
                } else {
                    // Closing sets GONE directly, bypassing flash, so a later emission while the
                    // flag is true keeps the banner hidden.
                    root.visibility = View.GONE
                }
            }
        }

    viewOriginalContent.observe(fragment.viewLifecycleOwner) {
        this.viewOriginalContent.isVisible = !it
    }
}

fun ModerationAppealBinding.setupFlash(
    liveData: LiveData<ModelObject?>,
    fragment: NavFragment,
    vm: ModerationAndAppealViewModel,
    intercept: Boolean = true,
) {
    setupFlash(
        liveData,
        vm.viewOriginalContent,
        vm.closedBanner,
        fragment,
        intercept
    )
    // Both this observer and flash write appeal.isVisible.
    vm.forceHideAppealButton.observe(fragment.viewLifecycleOwner) {
        appeal.isVisible = !it
    }
    appeal.setOnClick {
        // The LiveData value is read at click time; if it is null, the click does nothing.
        fragment.reportFragment(liveData.value ?: return@setOnClick, isAppeal = true)
    }
}

fun ModerationAppealBinding.setupFlash(
    ob: ObjectViewModel<*>,
    fragment: NavFragment,
    vm: ModerationAndAppealViewModel,
    intercept: Boolean = true,
) {
    setupFlash(
        ob.obj as LiveData<ModelObject?>,
        vm.viewOriginalContent,
        vm.closedBanner,
        fragment,
        intercept
    )
    vm.forceHideAppealButton.observe(fragment.viewLifecycleOwner) {
        appeal.isVisible = !it
    }
    appeal.setOnClick {
        // Here the whole ObjectViewModel is passed to reportFragment instead of a current value.
        fragment.reportFragment(ob, isAppeal = true)
    }
}

fun ModerationAppealBinding.setupModerationAndAppealView(
    closeBanner: MutableLiveData<Boolean>,
    viewOriginalContentLiveData: MutableLiveData<Boolean>,
) {
    // These handlers only ever set true; nothing in this code resets either flag to false.
    closeNotice.setOnClick {
        closeBanner.value = true
    }
    viewOriginalContent.setOnClick {
        viewOriginalContentLiveData.value = true
    }
}

fun Fragment.checkForAddNewContent(container: ModelObject): Boolean {
    return true
}
