/*
 * Shows one chat role for editing, with its icon, name, bubble color, note and its character's
 * description and voice sample, and lets the user rename it, recolor it, edit its note or reset it
 * to its character's defaults. The alias and note are edited in web bridge pages whose results
 * come back to updateRole. updateRole and resetRole send changes through
 * client.updateUsingMiniRole, load the returned role into EditRoleViewModel and broadcast
 * ON_ROLE_EDITED. The view model's LiveData (roleName, bubbleColor, note, role) then redraws the
 * views through the observers set up in onViewCreated. When the server refuses an alias or note
 * edit, the user sees the message and that editor opens again with what they typed.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.OptionalResult
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.utils.TypePairTag
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.getSolidColorPoundHexCode
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.makeUnderline
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCustomizeRoleBinding
import com.zenlevo.mercury.model.RichTextHolder
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.UpdateRoleRequest
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.valueViewModel
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.ON_ROLE_EDITED
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.getHumanReadableMessage
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.jsbridge.useBridgeResultConsumer
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.view.loadMediaAsDiamondBold
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercurymodel.Character
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment
import com.zenlevo.mercurystyle.fragment.ColorPickerFragmentArgs
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import com.zenlevo.mercury.ui.common.view.importRichContentWithLinks
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan
import com.zenlevo.mercury.ui.richtext.inlineAttachmentSpanAdapterBuilder
import kotlinx.coroutines.launch

class CustomizeRoleFragment : NavFragment(R.layout.fragment_customize_role) {

    private val binding by viewBinding(FragmentCustomizeRoleBinding::bind)

    /**
     * Navigation arguments holding the role. Thread and role ids for server calls and editor paths
     * are read from here, not from the role the view model holds after edits.
     */
    internal val safeArgs by threadSafeArgs<CustomizeRoleFragmentArgs>()

    /**
     * A custom factory is needed so EditRoleViewModel receives both the SavedStateHandle and the
     * role from the arguments, which is its state until loadRole replaces it.
     */
    private val viewModel: EditRoleViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this@CustomizeRoleFragment, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast is unchecked because this factory builds an EditRoleViewModel whatever
                // modelClass is asked for.
                @Suppress("UNCHECKED_CAST")
                return EditRoleViewModel(handle, safeArgs.role) as T
            }
        }
    }

    /**
     * Fetches the role's character by the character id in the arguments. Its result feeds the
     * voice sample tap, the description, the layout's character variable and resetRole.
     */
    private val characterViewModel: ValueViewModel<Character> by valueViewModel<Character> { dep: RepoDep ->
        dep.client.getCharacter(safeArgs.role.character!!.characterId)
    }

    /**
     * Lazy, so the player is looked up on first use rather than while the fragment is being
     * constructed.
     */
    private val audioPlayer: AudioPlayer by lazy {
        requireAudioPlayer()
    }

    /**
     * The alias editor page: it is handed the name being edited and gives back the request that
     * renames the role. A refused name shows the server's message and opens the editor again with
     * what was typed.
     */
    private val aliasEditor = useBridgeResultConsumer(
        TypePairTag<UpdateRoleRequest, UpdateRoleRequest>(),
        { id, env -> openWebBridge("chat/${safeArgs.role.threadId}/roles/${safeArgs.role.roleId}/alias", WebBridgeMode.LAYER, id, env) },
    ) { result, _ ->
        result.onSuccess { request ->
            updateRole(request) { openAliasEditor(request) }
        }.onFailure { handleError(it) }
    }

    /**
     * The note editor page: it is handed the note (text and rich format) and gives back the edited
     * one. isSecondEntrance tells it that it opens again after the server refused the last edit.
     */
    private val noteEditor = useBridgeResultConsumer(
        TypePairTag<RichTextHolder, RoleNoteEnv>(),
        { id, env ->
            openWebBridge(
                "chat/${safeArgs.role.threadId}/roles/${env.roleId}/note", WebBridgeMode.LAYER, id, env,
                mapOf("isSecondEntrance" to env.isSecondEntrance.toString())
            )
        },
    ) { result, env ->
        result.onSuccess { note ->
            updateRole(UpdateRoleRequest(note = note)) {
                // On a refused note, the editor opens again with the note as typed and
                // isSecondEntrance true. The role id comes from env, or from the arguments when
                // env is null.
                editRoleNote(note.text, note.richFormat, env?.roleId ?: safeArgs.role.roleId, true)
            }
        }.onFailure { handleError(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.title.value = getString(R.string.ai_char_customize_role)
        binding.apply {
            roleIcon.loadMediaAsDiamondBold(safeArgs.role.icon)
            roleImage.setOnClick {
                // The role's picture plays its character's voice sample, and a second tap stops it.
                val audio = characterViewModel.result.value?.voice?.exampleAudio ?: return@setOnClick
                // Nothing plays when the sample has no URL; the player is given the media id as a
                // string next to the URL.
                audio.audioUrl?.let { url ->
                    audioPlayer.toggle(viewLifecycleOwner, AudioPlayer.Source(url, audio.mediaId.toString()))
                }
            }
            // roleName and character are layout binding variables, so the layout reads these
            // LiveData values itself.
            roleName = viewModel.roleName
            character = characterViewModel.result
            // Each color change recolors the avatar border and the name input background, then
            // picks the name's text color by lightness. For example, a light bubble color gives
            // black text with a 0x99000000 hint, which is black at alpha 0x99 (153 of 255); a dark
            // color gives white text with a 0x99FFFFFF hint.
            viewModel.bubbleColor.observe(
                viewLifecycleOwner,
                Observer<String?> { colorString ->
                    val color = BubbleTheme.safeParseColor(colorString)
                    val tint = ColorStateList.valueOf(color)
                    roleAvatarBorder.imageTintList = tint
                    roleAvatarBorder.setImageResource(R.drawable.mask_role_foreground)
                    roleNameInput.backgroundTintList = tint
                    roleNameText.setTextColor(if (color.isLightColor) Color.BLACK else Color.WHITE)
                    roleNameText.setHintTextColor(
                        if (color.isLightColor) 0x99000000.toInt() else 0x99FFFFFF.toInt()
                    )
                }
            )
            // Both menu items hand the tapped button on as the anchor for what they open.
            colorButton.setOnClickListener { anchor ->
                MercuryMenu(requireContext()).apply {
                    addItem(R.string.ai_char_edit_alias) {
                        editAlias(anchor)
                    }
                    addItem(R.string.customize_color) {
                        selectRoleColor(anchor)
                    }
                    show(anchor)
                }
            }
            characterViewModel.result.observe(
                viewLifecycleOwner,
                Observer<Character?> { character ->
                    descriptionView.text = character?.description
                    // The plain text set just above is replaced by the rich version, with hashtag
                    // spans and inline attachments.
                    descriptionView.importRichContentWithLinks(
                        character?.description,
                        character?.richFormat,
                        ::extractAndApplyHashtagSpan,
                        ::inlineAttachmentSpanAdapterBuilder
                    )
                    // Selection and the movement method are turned off after the import, so they
                    // stay off whatever the import set up.
                    descriptionView.setTextIsSelectable(false)
                    descriptionView.movementMethod = null
                }
            )
            resetBtn.makeUnderline()
            // The reset link only shows for roles with a character, matching resetRole, which does
            // nothing without one.
            resetBtn.makeGoneIf(safeArgs.role.character == null)
            resetBtn.setOnClick {
                resetRole()
            }
            clickArea.setOnClick {
                // Taps before the role has loaded do nothing. The note editor opens as a first
                // entrance with the note currently held by the view model.
                val role = viewModel.role.value ?: return@setOnClick
                editRoleNote(
                    role.note?.text,
                    role.note?.richFormat,
                    role.roleId,
                    false
                )
            }
            // A null holder and a holder with null or empty text both show the empty placeholder
            // in place of the note.
            viewModel.note.observe(
                viewLifecycleOwner,
                Observer<RichTextHolder?> { holder ->
                    if (holder != null && !holder.text.isNullOrEmpty()) {
                        emptyNote.isVisible = false
                        noteView.isVisible = true
                        noteView.text = holder.text
                        noteView.importRichContentWithLinks(holder.text, holder.richFormat, ::extractAndApplyHashtagSpan, ::inlineAttachmentSpanAdapterBuilder)
                    } else {
                        emptyNote.isVisible = true
                        noteView.isVisible = false
                    }
                }
            )
            // Tapping the name opens the same alias editor as the color menu's alias item.
            roleNameText.setOnClick {
                editAlias(
                    sender = it
                )
            }
        }
    }

    private fun editAlias(sender: View) {
        // A role still under its character's name has no alias yet, so the editor starts empty.
        val isDefaultName = TextUtils.equals(viewModel.roleName.value, safeArgs.role.character?.characterName)
        // TextUtils.equals also counts two nulls as equal. If the name equals the character name,
        // for example both "Luna", the request name is null; if the name is "Captain", the editor
        // gets "Captain".
        openAliasEditor(UpdateRoleRequest(name = if (isDefaultName) null else viewModel.roleName.value))
    }

    /**
     * Also used to reopen the editor with the refused request after a failed rename.
     */
    private fun openAliasEditor(request: UpdateRoleRequest) {
        aliasEditor(this, request)
    }

    /**
     * The current color goes through safeParseColor before being turned into a hex code, so an
     * unset or unparsable bubble color still gives the picker a valid starting value. The picker
     * key includes the logged-in user id, and the picked result goes to applyRoleColor.
     */
    private fun selectRoleColor(sender: View) {
        val errorToast = getString(R.string.color_picker_error_toast)
        val currentColor = BubbleTheme.safeParseColor(viewModel.bubbleColor.value).getSolidColorPoundHexCode()
        val presetColors = BubbleTheme.presetColorInts().toIntArray()
        val pickerKey = "colorpicker-${requireLoggedInUserId()}"
        val title = getString(R.string.customize_color)
        val subtitle = getString(R.string.change_role_color)
        navPresentFragment(
            sender,
            R.id.navigation_color_picker,
            ColorPickerFragmentArgs(errorToast, currentColor, presetColors, pickerKey, title, subtitle).toBundle(),
            ColorPickerFragment.RESULT_TYPE
        ) { _, result ->
            applyRoleColor(result)
        }
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled if the view is destroyed. Passing
     * onError turns a failure into an alert and then a retry callback; without it the failure goes
     * to handleError.
     */
    internal fun updateRole(request: UpdateRoleRequest, onError: (() -> Unit)? = null) {
        viewLifecycleOwner.lifecycleScope.launch {
            val spinner = showSpinner()
            // The context is taken before the network call so the error message can still be built
            // after suspending.
            val context = requireContext()
            try {
                val role = requireClient().updateUsingMiniRole(
                    safeArgs.role.threadId,
                    safeArgs.role.roleId,
                    request
                )
                viewModel.loadRole(role)
                // Other screens listening for ON_ROLE_EDITED receive the role exactly as the
                // server returned it.
                broadcaster.broadcast(ON_ROLE_EDITED, Event(role))
            } catch (e: Exception) {
                if (onError != null) {
                    // Show the failure first, then let the caller react
                    alertNotice(e.getHumanReadableMessage(context), getString(R.string.ok)).await()
                    // This runs only after the alert is dismissed, so the reopened editor never
                    // appears behind the message.
                    onError.invoke()
                } else {
                    handleError(e)
                }
            } finally {
                // The spinner ends on success, failure and cancellation alike.
                spinner.end()
            }
        }
    }

    /**
     * Asks for confirmation, then sends the character's name and theme color, wrapped in
     * Role.Extensions, along with a default RichTextHolder as the role's new state.
     */
    private fun resetRole() {
        val character = safeArgs.role.character ?: return
        val characterId = character.characterId
        viewLifecycleOwner.lifecycleScope.launch {
            val isAggre = alertAreYouSure(
                R.string.builtin_char_reset_role_to_default_alert,
                R.string.button_sure_default
            )
            // A declined confirmation sends nothing and shows no spinner.
            if (!isAggre) {
                return@launch
            }
            val spinner = showSpinner()
            try {
                val client = requireClient()
                // This value is a Character. It reuses the already loaded character when there is
                // one and fetches it by id otherwise.
                val role = characterViewModel.result.value ?: client.getCharacter(characterId)
                client.updateUsingMiniRole(
                    safeArgs.role.threadId,
                    safeArgs.role.roleId,
                    UpdateRoleRequest(
                        role.characterName,
                        Role.Extensions(role.themeColor),
                        RichTextHolder()
                    )
                ).let { role->
                    viewModel.loadRole(role)
                    broadcaster.broadcast(
                        ON_ROLE_EDITED, Event(role)
                    )
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                spinner.end()
            }
        }
    }

    /**
     * isSecondEntrance is false for a tap on the note and true when reopening after a refused
     * edit.
     */
    private fun editRoleNote(text: String?, richFormat: RichFormat?, roleId: Long, isSecondEntrance: Boolean) {
        noteEditor(this, RoleNoteEnv(RichTextHolder(text, richFormat), roleId, isSecondEntrance))
    }

    /** What the note editor page is handed. */
    data class RoleNoteEnv(val note: RichTextHolder, val roleId: Long, val isSecondEntrance: Boolean)

    companion object {
        /**
         * An anonymous TypeToken subclass keeps the full generic type OptionalResult<Role>, which
         * a plain class literal can't carry.
         */
        val RESULT_TYPE: TypeToken<OptionalResult<Role>> = object : TypeToken<OptionalResult<Role>>() {}
    }
}
