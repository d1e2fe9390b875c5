package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Appeal
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.CircleFolder
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.Merch
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.ObjectViewModel
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment

/**
 * Presents the flag screen with these arguments. If the fragment has no view, nothing is shown and
 * no error is raised.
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

fun <FragmentT: NavFragment> FragmentT.reportFragment(
    modelObject: ObjectViewModel<out ModelObject>,
    extensions: Flag.Extensions? = null,
    isAppeal: Boolean = false,
) {
    ensureViewScope {
        // If the view model holds no object yet, nothing is presented.
        modelObject.obj.invoke()?.also {
            reportFragment(it, extensions, isAppeal)
        }
    }
}

/**
 * A null receiver gives default appeal extensions. Otherwise only the listed fields are copied.
 */
fun Flag.Extensions?.toAppealExtensions() = if (this == null) Appeal.Extensions()
else Appeal.Extensions(
    threadId = threadId,
    chatThreadType = chatThreadType,
    link = link,
    parentId = parentId,
    parentType = parentType,
    flagMedia = flagMedia,
    flagMediaLocation = flagMediaLocation,
)

/**
 * Same as the NavFragment overload, for prompt fragments.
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

fun <FragmentT> FragmentT.reportFragment(
    modelObject: ModelObject,
    extensions: Flag.Extensions? = null,
    isAppeal: Boolean = false,
) where FragmentT : NavFragment {
    // Blog takes its type from the object. The other types use fixed codes, and any unlisted type
    // throws.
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
        // The object's uid is sent as the author id. For a User, this is also the spec id.
        presentFlagFragment(
            spec,
            modelObject.uid,
            extensions,
            isAppeal,
        )
    }
}
