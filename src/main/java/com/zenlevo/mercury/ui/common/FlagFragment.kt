/*
 * Lets the user report (flag) or appeal an object by picking a numeric reason, writing text,
 * attaching up to nine images or videos and, when flagging, optionally blocking the author.
 * Choosing a reason sets reportType, and onReportTypeChanged then switches between the reason list
 * and the message view and shows or hides the done button. doneButtonClicked checks the input,
 * then send runs onSend under a progress HUD. onSend uploads the media first, then submits the
 * flag or appeal and posts a fragment result. Attachment state lives in ReportViewModel:
 * imageProviders is the source, and onImageProvidersChanged rebuilds imageIdList and imageMap from
 * it each time it changes.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarCustomViewItem
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.UnitResult
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentFlagListBinding
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.Appeal
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.showProgress
import com.zenlevo.mercury.ui.common.view.toImageProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.zhihu.matisse.MimeType
import java.util.UUID
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.ObjectViewModel
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment

/**
 * All arguments come from FlagFragmentArgs: the object spec, the author id, the extensions and
 * isAppeal.
 */
class FlagFragment : NavFragment(R.layout.fragment_flag_list) {
    val binding by viewBinding(FragmentFlagListBinding::bind)
    private val safeArgs by threadSafeArgs<FlagFragmentArgs>()

    /**
     * Created once per fragment and put in the action bar's end items only while a reason other
     * than 0 is selected.
     */
    private val doneButton: ActionBarItem = ActionBarCustomViewItem(R.layout.submit_flag_button)
        .onClick { doneButtonClicked(this@FlagFragment, this) }

    val reportViewModel: ReportViewModel by viewModels()

    /**
     * Snapshots of the upload order and the uploaded media, written by onSend after the uploads
     * finish; flag and appeal read them, so they must be set before either call runs.
     */
    private var sendingIdList: List<String> = listOf()
    private var sendingMap: Map<String, EditingMedia> = mapOf()

    fun onFlagEntryClick(sender: View, itemHolder: FlagEntryHolder) {
        reportViewModel.reportType.value = itemHolder.data
    }

    /**
     * Media are sent in sendingIdList order, and the two force-unwraps assume every id has a map
     * entry whose uploadedMedia was set by the upload callback in onSend. The author is blocked
     * only after client.flag returns, so a failed flag never blocks anyone.
     */
    private suspend fun flag(type: Int) {
        val client = requireClient()

        val flag = Flag(
            safeArgs.objectSpec.objectId,
            safeArgs.objectSpec.objectType,
            type,
            reportViewModel.content.value?.trim(),
            sendingIdList.map { mediaId ->
                val editingMedia = sendingMap[mediaId]!!
                editingMedia.uploadedMedia!!
            },
            safeArgs.extensions
        )

        client.flag(flag)

        // Blocking needs the checkbox state to be exactly true, and authorId must be positive, so
        // 0 or negative ids skip it.
        if (reportViewModel.shouldBlockUser.value == true && safeArgs.authorId > 0) {
            requireClient().blockUser(safeArgs.authorId)
            requireBlockingManager().addToBlockedByMe(safeArgs.authorId)
        }
    }

    /**
     * Builds the request the same way as flag but converts the extensions with toAppealExtensions
     * and never blocks the author.
     */
    private suspend fun appeal(type: Int) {

        val client = requireClient()

        val appeal = Appeal(
            safeArgs.objectSpec.objectId,
            safeArgs.objectSpec.objectType,
            type,
            reportViewModel.content.value?.trim(),
            sendingIdList.map { mediaId ->
                val editingMedia = sendingMap[mediaId]!!
                editingMedia.uploadedMedia!!
            },
            safeArgs.extensions.toAppealExtensions()
        )

        client.appeal(appeal)

    }

    /**
     * Copies the id list and map first, so later changes in the view model don't alter what is
     * sent. Each finished upload replaces that item's entry in sentMap and in a fresh copy of the
     * view model's imageMap with its uploaded form.
     */
    suspend fun onSend(progresser: MercuryProgressHud) {

        val imageIdList = reportViewModel.imageIdList.toList()
        val imageMap = reportViewModel.imageMap.toMap()
        val sentMap = imageMap.toMutableMap()

        sendMedia(
            imageIdList,
            imageMap,
            "flag_content",
            { index, mediaId, media -> onMediaUploadStart(this, progresser, index, mediaId, media) },
            { total, progress -> onUploadProgress(progresser, total, progress) },
            { index, mediaId, media ->
                sentMap[mediaId] = sentMap[mediaId]!!.toUploaded(media)
                val updatedMap = reportViewModel.imageMap.toMutableMap()
                // The safe call skips ids that are no longer in the view model's map, whereas
                // sentMap's force-unwrap expects every id in the snapshot list to be in the
                // snapshot map.
                updatedMap[mediaId]?.let { updatedMap[mediaId] = it.toUploaded(media) }
                reportViewModel.imageMap = updatedMap
            }
        )

        sendingIdList = imageIdList
        sendingMap = sentMap
        progresser.updateTitle(getString(R.string.finishing))

        // With no reason selected, the media are still uploaded but nothing is submitted and no
        // result is set; send then dismisses the HUD and goes back as if it had succeeded.
        val type = reportViewModel.reportType.value ?: return

        if (safeArgs.isAppeal) {
            appeal(type)
        } else {
            flag(type)
        }


        // Tells the presenting screen that the report went through; the result carries no data.
        setFragmentResult(RESULT_TYPE, UnitResult)

    }


    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. On any
     * exception the HUD is dismissed, the error is handled, and the screen stays open with its
     * input intact.
     */
    private fun send() = viewLifecycleOwner.lifecycleScope.launch {

        val hud = showProgress(R.string.sending_ellipsis)

        try {
            hud.updateProgress(0f)
            onSend(hud)
            hud.updateProgress(1f)

            // Waits 200 ms after the progress reaches full, then dismisses the HUD and navigates
            // back inside a post on the fragment's view.
            delay(200)
            requireView().post {
                hud.dismiss()
                performBack()
            }
        } catch (e: Exception) {
            hud.dismiss()
            handleError(e)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("flag: " + safeArgs.extensions)

        // The usual back button is hidden; the close item added below calls performBack instead.
        actionBarContents.hidesBackButton.value = true

        actionBarContents.startItems.value = listOf(
            ActionBarImageButtonItem(R.drawable.ic_close)
                .onClick { onBackClick(this@FlagFragment, this) }
        )

        binding.flagViewModel = reportViewModel
        binding.contentView.setHint(if (safeArgs.isAppeal) R.string.mod_appeal_please_explain_why_appeal else R.string.flag_reason_placeholder)

        reportViewModel.reportType.observe(viewLifecycleOwner) { type -> onReportTypeChanged(this, type) }

        val manualListAdapter = ManualListAdapter(viewLifecycleOwner)

        binding.flagList.adapter = manualListAdapter

        // The second value of each entry becomes the type sent with the request: flag reasons use
        // 1 to 7, plus 100 for the last entry, and appeal reasons use 1 to 4.
        val itemHolders: List<FlagEntryHolder> = if (!safeArgs.isAppeal) listOf(
            FlagEntryHolder(getString(R.string.suicide_or_self_harm), 1),
            FlagEntryHolder(getString(R.string.illegal_activities), 2),
            FlagEntryHolder(getString(R.string.violent_and_graphic_content), 3),
            FlagEntryHolder(getString(R.string.pornography_and_nudity), 4),
            FlagEntryHolder(getString(R.string.hate_speech), 5),
            FlagEntryHolder(getString(R.string.bullying_or_harassment), 6),
            FlagEntryHolder(getString(R.string.spam_or_trolling), 7),
            FlagEntryHolder(getString(R.string.others), 100)
        ) else listOf(
            FlagEntryHolder(
                getString(R.string.mod_appeal_reason_content_follow_guideline), 1
            ),
            FlagEntryHolder(
                getString(R.string.mod_appeal_reason_z_misunderstood_intent), 2
            ),
            FlagEntryHolder(
                getString(R.string.mod_appeal_reason_disagree_user_guideline), 3
            ),
            FlagEntryHolder(
                getString(R.string.mod_appeal_reason_something_else), 4
            )
        )

        manualListAdapter.updateItemHolders(itemHolders)

        // Left enabled at all times; the checks happen in doneButtonClicked.
        doneButton.enabled = true

        binding.addMediaButton.setOnClickListener { onAddMediaClick(this, it) }

        binding.imageGrid.setOnCellPreviewClickListener { cellImageView, position ->
            onCellPreviewClick(this, cellImageView, position)
        }

        binding.blockUserCheckbox.setOnClickListener { onBlockUserToggle(this, it) }
        // The block option starts hidden, and nothing in this class shows it again, so
        // shouldBlockUser only changes if the hidden checkbox's click listener fires.
        binding.blockUserCheckboxRoot.isGone = true

        // Keeps imageIdList and imageMap in step with the attached images each time the provider
        // list changes.
        reportViewModel.imageProviders.observe(viewLifecycleOwner) { images -> onImageProvidersChanged(this, images) }
    }

    companion object {
        /**
         * Shows the item being uploaded and a counter; for index 0 of three attachments the format
         * receives 1 and 3. The total comes from the view model's live imageIdList, not from
         * onSend's snapshot.
         */
        private fun onMediaUploadStart(
            fragment: FlagFragment,
            hud: MercuryProgressHud,
            index: Int,
            mediaId: String,
            localMedia: EditingMedia
        ) {
            val imageProvider = localMedia.toImageProvider(mediaId)
            hud.updateImageProvider(imageProvider)
            hud.updateTitle(
                fragment.getString(R.string.uploading_media_count).format(
                    index + 1,
                    fragment.reportViewModel.imageIdList.size
                )
            )
        }

        /**
         * Only the progress value reaches the HUD; the first argument, which onSend passes as the
         * total, is ignored.
         */
        private fun onUploadProgress(
            hud: MercuryProgressHud,
            index: Int,
            progress: Float
        ) {
            hud.updateProgress(progress)
        }

        private fun onBackClick(fragment: FlagFragment, sender: View) {
            fragment.performBack()
        }

        /**
         * Reason 0 shows the reason list, hides the message view, clears the end items and uses
         * the first title. Any other value, null included, shows the message view, adds the done
         * button and uses the second title. When appealing, both titles are the same string.
         */
        private fun onReportTypeChanged(fragment: FlagFragment, type: Int?) {

            val showFlagOptions = type == 0

            fragment.binding.flagList.isVisible = showFlagOptions
            fragment.binding.messageView.isGone = showFlagOptions

            fragment.actionBarContents.endItems.value =
                if (showFlagOptions) listOf() else listOf(fragment.doneButton)

            val title: String =
                if (fragment.safeArgs.isAppeal) fragment.getString(R.string.help_split_appeal) else fragment.getString(R.string.whats_wrong)
            val message: String =
                if (fragment.safeArgs.isAppeal) fragment.getString(R.string.help_split_appeal) else fragment.getString(R.string.let_us_know_here)

            fragment.actionBarContents.title.value = if (showFlagOptions) title else message
        }

        /**
         * Asks the picker for only the remaining slots: with 3 attached it allows 6 images or
         * videos, and with 9 attached it does nothing.
         */
        private fun onAddMediaClick(fragment: FlagFragment, sender: View) {
            // At most 9 media can be attached
            val anticipatedNumImages =
                9 - fragment.reportViewModel.imageIdList.size
            if (anticipatedNumImages > 0) {
                fragment.pickMedia(
                    sender,
                    0,
                    PickMediaConfig(
                        MimeType.ofImage() + MimeType.ofVideo(),
                        anticipatedNumImages,
                        null
                    )
                ) { result ->
                    onMediaPicked(fragment, result)
                }
            }
        }

        /**
         * A null picked list does nothing. Each picked item gets a new random UUID as its media
         * id, and new items are put before the existing ones, so the newest appear first. Setting
         * the LiveData fires onImageProvidersChanged.
         */
        private fun onMediaPicked(fragment: FlagFragment, result: PickMediaResult) {
            val pickedImages = result.pickedMediaList ?: return
            fragment.ensureViewScope {
                val subject = reportViewModel.imageProviders
                val currentList = reportViewModel.imageProviders.value ?: listOf()
                val newImages = pickedImages.map {
                    val mediaId = UUID.randomUUID().toString()
                    it.toImageProvider(mediaId)
                }
                subject.value = newImages + currentList
            }

        }

        private fun onCellPreviewClick(
            fragment: FlagFragment,
            cellImageView: ImageView,
            position: Int
        ) {
            // Passes the full current list with the tapped position so the viewer can open at that
            // item.
            val list = fragment.reportViewModel.imageProviders.value ?: listOf()
            fragment.revealImageProvider(cellImageView, position, list)
        }

        private fun onBlockUserToggle(fragment: FlagFragment, sender: View) {
            fragment.reportViewModel.apply {
                // A null value counts as false, so the first toggle sets it to true.
                shouldBlockUser.value = shouldBlockUser.value != true
            }
        }

        private fun doneButtonClicked(fragment: FlagFragment, sender: View) {

            val content = fragment.reportViewModel.content.value

            // Only null or empty text is rejected, so text made only of spaces passes here and is
            // trimmed to empty when sent.
            if (content.isNullOrEmpty()) {

                if (fragment.safeArgs.isAppeal) {
                    fragment.infoHud(R.string.mod_appeal_please_fill_the_content)
                } else {
                    fragment.infoHud(R.string.winter_2022_impr_please_fill_the_content)
                }

                return
            }

            val imageIdList = fragment.reportViewModel.imageIdList.toList()

            // True only when flagging (not appealing) an object of type 4 with no attachments;
            // type 4 is the code reportFragment assigns to users.
            val didUserAddImagesOnPostWhichRequiresImages =
                !fragment.safeArgs.isAppeal && fragment.safeArgs.objectSpec.objectType == 4 && imageIdList.isEmpty()

            if (didUserAddImagesOnPostWhichRequiresImages) {
                fragment.alertNotice(R.string.winter_2022_impr_upload_at_least_1_image)
                return
            }

            fragment.send()

        }

        /**
         * Rebuilds the id list in provider order. Ids already known keep their existing
         * EditingMedia, so items uploaded in an earlier failed send stay uploaded, while new ids
         * are converted from their provider and removed images drop out of both collections.
         */
        private fun onImageProvidersChanged(
            fragment: FlagFragment,
            images: List<ImageProvider>?
        ) {
            val imageMap = mutableMapOf<String, EditingMedia>()
            val imageIdList = mutableListOf<String>()

            images?.forEach { flaggedImage ->

                val mediaId = flaggedImage.mediaId!!

                imageIdList.add(mediaId)

                if (mediaId in fragment.reportViewModel.imageIdList) {
                    // The force-unwrap relies on imageMap having an entry for every id in
                    // imageIdList, which holds because this method always writes both together.
                    imageMap[mediaId] = fragment.reportViewModel.imageMap[mediaId]!!
                } else {
                    val mediaHolder = flaggedImage.toEditingMedia()
                    imageMap[mediaId] = mediaHolder
                }

            }

            fragment.reportViewModel.imageMap = imageMap
            fragment.reportViewModel.imageIdList = imageIdList
        }


        /**
         * Type token shared by setFragmentResult in onSend and by whatever listens for this
         * result.
         */
        val RESULT_TYPE = object : TypeToken<UnitResult>() {}
    }
}

/**
 * Opens the flag screen with its arguments as a bundle; if the fragment has no view, nothing
 * happens.
 */
fun <FragmentT: NavFragment> FragmentT.presentFlagFragment(
    objectSpec: ObjectSpec,
    authorId: Long,
    extensions: Flag.Extensions? = null,
    isAppeal: Boolean = false,
) {
    ensureViewScope {
        view?.navPresentFragment(
            R.id.navigation_flag,
            FlagFragmentArgs(objectSpec, authorId, extensions, isAppeal).toBundle(),
        )
    }
}

/**
 * Uses the object currently held by the view model; if it is still null, nothing is presented.
 */
fun <FragmentT: NavFragment> FragmentT.reportFragment(
    modelObject: ObjectViewModel<out ModelObject>,
    extensions: Flag.Extensions? = null,
    isAppeal: Boolean = false,
) {
    ensureViewScope {
        modelObject.obj.value?.also {
            reportFragment(it, extensions, isAppeal)
        }
    }
}

/**
 * Null extensions give a default Appeal.Extensions; otherwise the shared fields are copied, with
 * the flag media fields mapped to the appeal media fields.
 */
fun Flag.Extensions?.toAppealExtensions() = if (this == null) Appeal.Extensions()
else Appeal.Extensions(
    threadId = threadId,
    chatThreadType = chatThreadType,
    link = link,
    parentId = parentId,
    parentType = parentType,
    appealMedia = flagMedia,
    appealMediaLocation = flagMediaLocation,
)

/**
 * Same navigation as the NavFragment overload, for prompt fragments.
 */
fun <FragmentT: MercuryPromptFragment> FragmentT.presentFlagFragment(
    objectSpec: ObjectSpec,
    authorId: Long,
    extensions: Flag.Extensions? = null,
    isAppeal: Boolean = false,
) {
    ensureViewScope {
        view?.navPresentFragment(
            R.id.navigation_flag,
            FlagFragmentArgs(objectSpec, authorId, extensions, isAppeal).toBundle(),
        )
    }
}

/**
 * Turns each supported model type into an object spec: blogs keep their own objectType, and the
 * other types get fixed codes. Any other type throws a plain Exception inside ensureViewScope.
 * Every object's uid is passed as the author id.
 */
fun <FragmentT> FragmentT.reportFragment(
    modelObject: ModelObject,
    extensions: Flag.Extensions? = null,
    isAppeal: Boolean = false,
) where FragmentT : NavFragment {
    ensureViewScope {
        // Map the model object to the object spec of its type
        val spec = when (modelObject) {
            is Blog ->
                ObjectSpec(
                    modelObject.blogId,
                    modelObject.objectType,
                )
            is User -> ObjectSpec(modelObject.uid, 4)
            is Circle -> ObjectSpec(modelObject.circleId, 5)
            is Chat -> ObjectSpec(modelObject.threadId, 1)
            is Role ->
                ObjectSpec(
                    modelObject.roleId,
                    10,
                )
            is CircleFolder ->
                ObjectSpec(
                    modelObject.folderId,
                    32,
                )
            is NFT -> ObjectSpec(modelObject.nftId, 53)
            is Merch -> ObjectSpec(modelObject.merchId, 55)
            else -> throw Exception()
        }
        presentFlagFragment(
            spec,
            modelObject.uid,
            extensions,
            isAppeal,
        )
    }
}
