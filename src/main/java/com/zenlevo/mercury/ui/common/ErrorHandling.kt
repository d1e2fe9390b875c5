/*
 * Turns thrown errors into user feedback: a short HUD warning, an alert dialog, or an
 * authentication web view. The Activity and Fragment versions of handleError both call
 * handleErrorImpl, which chooses the path, and getHumanReadableMessage supplies the text in every
 * case. The tryEnsureFull helpers show a spinner and load a model through ensureFull. On failure
 * they report through Fragment.handleError and return null, and they always end the spinner in
 * finally.
 */
package com.zenlevo.mercury.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.leafFragment
import com.zenlevo.hermes.nav.presentNavActivity
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.chat.view.WebViewFragmentArgs
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.onboardingnew.AuthWebViewFragment
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import timber.log.Timber

/**
 * Host lookup, TLS handshake and timeout failures get the localized connection error text with the
 * class name appended, for example "<connection error> (SocketTimeoutException)". Any other
 * throwable uses localizedMessage, or the unknown-error string when that is null.
 */
fun Throwable.getHumanReadableMessage(context: Context): String = if (
        this is UnknownHostException ||
        this is SSLHandshakeException ||
        this is TimeoutException ||
        this is SocketTimeoutException
) {
    "${context.getString(R.string.connection_error)} (${javaClass.simpleName})"
} else {
    (localizedMessage ?: context.getString(R.string.unknown_error_message))
            .let { message ->
                if (message.startsWith("<html") || message.startsWith("<!DOCTYPE html"))
                    // For an HTML body, only the title text is kept, so "<html><title>Bad
                    // Gateway</title>…" becomes "Bad Gateway". Both substring calls return the
                    // whole string when their marker is missing, so a page without a title passes
                    // through unchanged.
                    message
                            .substringAfter("<title>")
                            .substringBefore("</title>")
                else
                    message
            }
}

fun Context.handleErrorImpl(
        fragment: Fragment?,
        exception: Throwable,
        @StringRes titleRes: Int = 0,
        alwaysAlert: Boolean,
        onAction: (() -> Unit)?,
) {
    // Coroutine cancellation uses this exception type, so a cancelled job is logged at debug level
    // and the user sees nothing.
    if (exception is CancellationException) {
        Timber.d("Job canceled")
        return
    }

    (exception as? APIException).let { apiException ->
        if (apiException == null && !alwaysAlert) {
            // A non-API error without alwaysAlert only gets a transient HUD, and onAction is never
            // called on this path.
            Timber.e(exception, "general exception")

            warnHud(exception.getHumanReadableMessage(this@handleErrorImpl))
        } else {
            // API code 1008 with a non-blank redirect URL and a fragment goes to the auth web view
            // instead of an alert. It returns early either way, so no alert is shown and onAction
            // is not run.
            if (apiException != null && apiException.code == 1008 && !apiException.redirectUrl.isNullOrBlank() && fragment != null) {
                // present the authentication web view

                if (fragment !is AuthWebViewFragment) {
                    // When the current fragment is already the auth web view, nothing new is
                    // presented, so the screen is not stacked on itself.
                    fragment.presentNavActivity(
                            AuthWebViewFragment::class,
                            WebViewFragmentArgs(apiException.redirectUrl).toBundle())
                }

                return
            }

            MercuryAlert(this@handleErrorImpl).apply {
                // A titleRes of 0 means no title was requested, so the alert keeps its default.
                if (titleRes != 0) {
                    setTitleRes(titleRes)
                }

                message = exception.getHumanReadableMessage(this@handleErrorImpl)

                // onAction runs from OK only when alwaysAlert is true. An API error shown without
                // alwaysAlert never calls it.
                addCancelAction(R.string.ok) {
                    if (alwaysAlert) {
                        onAction?.invoke()
                    }

                    // handle actions
                    if (apiException?.code == 1006) {
                        val uri = "market://details?id=com.projz.mars.android".toUri()
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        }

                        // The market-scheme intent is tried first, then the web store URL. If
                        // neither resolves to an activity, OK does nothing more.
                        if (goToMarket.resolveActivity(packageManager) != null) {
                            startActivity(goToMarket)
                        } else {
                            val uris = Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=com.projz.mars.android"))

                            if (uris.resolveActivity(packageManager) != null) {
                                startActivity(uris)
                            }
                        }
                    }
                }
            }.show()
        }
    }
}

/**
 * With no fragment passed, the leaf fragment is used, so a 1008 redirect still has a fragment to
 * present from.
 */
fun Activity.handleError(
        fragment: Fragment?,
        exception: Throwable,
        @StringRes titleRes: Int = 0,
        alwaysAlert: Boolean = false,
        onAction: (() -> Unit)? = null
) = handleErrorImpl(fragment ?: leafFragment, exception, titleRes, alwaysAlert, onAction)

fun Fragment.handleError(
        exception: Throwable,
        @StringRes titleRes: Int = 0,
        alwaysAlert: Boolean = false,
        onAction: (() -> Unit)? = null
) {
    // A detached fragment has no activity, so the error is dropped silently.
    activity?.handleErrorImpl(this, exception, titleRes, alwaysAlert, onAction)
}

/**
 * The reified type gives ensureFull its class. Because catch takes every Exception, a cancellation
 * also ends here: handleError ignores it and the caller gets null. The spinner ends in every case.
 */
suspend inline fun <reified ObjectT : ModelObject> Fragment.tryEnsureFull(
        objectId: Long,
        noinline block: suspend API.(objectId: Long) -> ObjectT
): ObjectT? = showSpinner().let { action ->
    try {
        requireActivity().ensureFull(ObjectT::class, objectId, block)
    } catch (exception: Exception) {
        handleError(exception)

        null
    } finally {
        action.end()
    }
}

suspend fun Fragment.tryEnsureFullCircle(
        circleId: Long
): Circle? = showSpinner().let { action ->
    try {
        requireActivity().ensureFull(Circle::class, circleId) { id ->
            getCircle(id)
        }
    } catch (exception: Exception) {
        handleError(exception)

        null
    } finally {
        action.end()
    }
}

suspend fun Fragment.tryEnsureFullBlog(
        objectId: Long,
        objectType: Int
): Blog? = showSpinner().let { action ->
    try {
        // This block ignores the id it is given and uses the captured objectId together with
        // objectType.
        requireActivity().ensureFull(Blog::class, objectId) {
            getBlog(objectId, objectType)
        }
    } catch (exception: Exception) {
        handleError(exception)

        null
    } finally {
        action.end()
    }
}

suspend fun Fragment.tryEnsureFullUser(
        userId: Long
): User? = showSpinner().let { action ->
    try {
        requireActivity().ensureFull(User::class, userId) { id ->
            getUser(id)
        }
    } catch (exception: Exception) {
        handleError(exception)

        null
    } finally {
        action.end()
    }
}

suspend fun Fragment.tryEnsureFullChat(
        chatId: Long
): Chat? = showSpinner().let { action ->
    try {
        requireActivity().ensureFull(Chat::class, chatId) { id ->
            getChat(id)
        }
    } catch (exception: Exception) {
        handleError(exception)

        null
    } finally {
        action.end()
    }
}

suspend fun Fragment.tryEnsureFullRole(
        threadId: Long,
        objectId: Long
): Role? = showSpinner().let { action ->
    try {
        // ensureFull is keyed by objectId alone, while threadId is passed only to getRole.
        requireActivity().ensureFull(Role::class, objectId) {
            getRole(threadId, objectId)
        }
    } catch (exception: Exception) {
        handleError(exception)

        null
    } finally {
        action.end()
    }
}
