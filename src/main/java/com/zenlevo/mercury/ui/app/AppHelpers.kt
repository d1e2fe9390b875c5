/*
 * Top-level helpers, exposed to Java as the class AppHelpers. They map small integer codes to
 * fixed names, mask or combine integer flags, and append values to a StringBuilder to return or
 * log the text. They also wrap calls into reflection, image loading and logging libraries. They
 * share no state, but those taking a StringBuilder change it in place, so the caller's builder
 * keeps the appended text after the call.
 */
@file:JvmName("AppHelpers")

package com.zenlevo.mercury.ui.app

import android.app.Activity
import android.app.Application
import android.os.Parcelable
import android.widget.ImageView
import com.zenlevo.mercury.ui.common.view.ImageLoadCallback
import com.zenlevo.mercury.ui.common.view.ImageProvider
import com.zenlevo.mercury.ui.common.view.loadImageProviderImpl
import com.zenlevo.mercurystyle.richtext.RichTextImportError
import com.google.android.gms.internal.play_billing.zzgr
import com.ss.bytertc.engine.utils.LogUtil
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Adds i2 and i3 to the result of zzgr.zzz(i), the same body as combineHashes.
 */
fun combineBoxedHashes(i: Int, i2: Int, i3: Int) = zzgr.zzz(i) + i2 + i3

fun getActivityApplication(activity: Activity, firstTaskIconId: String, resolvedPrefId: String): Application {
    return activity.application
}

/**
 * Codes 1 to 15 map to a fixed alignment name. Any other value, including 0 or negatives, yields
 * the four-letter string "null" rather than a null reference, e.g. alignmentName(16) returns
 * "null".
 */
fun alignmentName(value: Int): String = when (value) {
        1 -> "ALL"
        2 -> "TOP_LEFT"
        3 -> "TOP_RIGHT"
        4 -> "BOTTOM_LEFT"
        5 -> "BOTTOM_RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "LEFT"
        9 -> "RIGHT"
        10 -> "OTHER_TOP_LEFT"
        11 -> "OTHER_TOP_RIGHT"
        12 -> "OTHER_BOTTOM_LEFT"
        13 -> "OTHER_BOTTOM_RIGHT"
        14 -> "DIAGONAL_FROM_TOP_LEFT"
        15 -> "DIAGONAL_FROM_TOP_RIGHT"
        else -> "null"
    }

/**
 * Uses the same table as alignmentName, but an unknown code such as 0 or 16 throws
 * NullPointerException instead of returning a placeholder, so callers must pass 1 to 15.
 */
fun requireAlignmentName(value: Int): String = when (value) {
        1 -> "ALL"
        2 -> "TOP_LEFT"
        3 -> "TOP_RIGHT"
        4 -> "BOTTOM_LEFT"
        5 -> "BOTTOM_RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "LEFT"
        9 -> "RIGHT"
        10 -> "OTHER_TOP_LEFT"
        11 -> "OTHER_TOP_RIGHT"
        12 -> "OTHER_BOTTOM_LEFT"
        13 -> "OTHER_BOTTOM_RIGHT"
        14 -> "DIAGONAL_FROM_TOP_LEFT"
        15 -> "DIAGONAL_FROM_TOP_RIGHT"
        else -> throw NullPointerException()
    }

fun logInfoWithInt(prefix: String, value: Int, tag: String) {
    TTVideoEngineLog.i(tag, StringBuilder(prefix).append(value).toString())
}

/**
 * Keeps only bit 64 (0x40), e.g. 0x41 gives 0x40 and 0x01 gives 0.
 */
inline fun flagMask40(requireContext: Int): Int = requireContext and 64

/**
 * 384 is 0x180, so only bits 128 and 256 survive, e.g. 0x1FF gives 0x180.
 */
inline fun flagMask180(value: Int): Int = value and 384

fun logInfoTwoStrings(prefix: String, suffix: String, tag: String) {
    TTVideoEngineLog.i(tag, StringBuilder(prefix).append(suffix).toString())
}

fun appendStringAndChar(builder: StringBuilder, contentType: String, resources: Char): String {
    builder.append(contentType)
    builder.append(resources)
    return builder.toString()
}

inline fun logDebugTwoStrings(prefix: String, suffix: String, tag: String) {
    LogUtil.d(tag, StringBuilder(prefix).append(suffix).toString())
}

fun combineHashes(i: Int, i2: Int, i3: Int) = zzgr.zzz(i) + i2 + i3

/**
 * Returns silently for null and throws ClassCastException for any non-null value.
 */
inline fun rejectNonNullParcelable(msg: Parcelable?) {
    if (msg != null) throw ClassCastException()
}

/**
 * Codes 1 to 5 name a set operation, and any other code gives the string "null".
 */
fun setOperationName(operation: Int): String = when (operation) {
        1 -> "MERGE"
        2 -> "ADD"
        3 -> "SUBTRACT"
        4 -> "INTERSECT"
        5 -> "EXCLUDE_INTERSECTIONS"
        else -> "null"
    }

/**
 * Ors all three inputs and always sets bit 128 (0x80), so inputs 0, 0, 0 give 128.
 */
inline fun orFlagsWith80(flags: Int, first: Int, requireContext: Int): Int = flags or first or requireContext or 128

fun appendAndBuild(builder: StringBuilder, value: Int, usbResults: String): String {
    builder.append(value)
    builder.append(usbResults)
    return builder.toString()
}

fun concat(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * StringBuilder appends a null value as the text "null", so an empty builder with (null, "!")
 * returns "null!".
 */
fun appendToString(builder: StringBuilder, value: String?, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun combineFourSizes(i: Int, i2: Int, i3: Int, i4: Int) = zzgr.zzz(i) + i2 + i3 + i4

fun appendFourStrings(builder: StringBuilder, categoryName: String, tcFreeQuota: String, kOrOriginalText: String, effectiveTitleId: String) {
    builder.append(categoryName)
    builder.append(tcFreeQuota)
    builder.append(kOrOriginalText)
    builder.append(effectiveTitleId)
}

/**
 * Logs the whole builder contents rather than just tag, so any text appended earlier is included.
 */
fun appendAndLogInfo(builder: StringBuilder, tag: String, logTag: String) {
    builder.append(tag)
    TTVideoEngineLog.i(logTag, builder.toString())
}

/**
 * Codes 1 to 4 map to HTTP verbs, and any other code throws NullPointerException.
 */
fun httpMethodName(operation: Int): String = when (operation) {
        1 -> "GET"
        2 -> "POST"
        3 -> "PUT"
        4 -> "DELETE"
        else -> throw NullPointerException()
    }

fun loadImageWithProvider(
    app: ImageView,
    remainingSize: Int,
    provider: ImageView,
    jComboBoxColorChooser: ImageProvider?
) {
    // Wraps the first view and remainingSize in an ImageLoadCallback. It then hands the second
    // view, the possibly null ImageProvider and that callback to loadImageProviderImpl.
    val debouncer = ImageLoadCallback(app, remainingSize)
    loadImageProviderImpl(
        provider,
        jComboBoxColorChooser,
        debouncer
    )
}

fun appendIntAndLogDebug(builder: StringBuilder, value: Int, tag: String) {
    builder.append(value)
    TTVideoEngineLog.d(tag, builder.toString())
}

inline fun logException(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    LogUtil.e(tag, builder.toString())
}

inline fun logDebugException(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    LogUtil.d(tag, builder.toString())
}

inline fun appendAndLogDebug(builder: StringBuilder, categoryName: String, tcFreeQuota: String) {
    builder.append(categoryName)
    TTVideoEngineLog.d(tcFreeQuota, builder.toString())
}

inline fun appendTwoStrings(builder: StringBuilder, tag: String, suffix: String) = builder.apply {
    append(tag)
    append(suffix)
}.toString()

/**
 * Appends the string form of the KClass that the ReflectionFactory returns for c, then returns the
 * builder's full text.
 */
fun kotlinClassName(ov: ReflectionFactory, c: Class<*>, builder: StringBuilder) = builder.apply {
    append(ov.getOrCreateKotlinClass(c))
}.toString()

fun childFqName(identifier: String, message: String, parent: FqName): FqName {
    // Builds a Name from identifier and resolves it as a child of parent, e.g. parent a.b with
    // identifier c gives a.b.c.
    return Name.identifier(identifier).run(parent::child)
}

/**
 * Wraps the class, name and signature in a PropertyReference1Impl and lets the ReflectionFactory
 * turn it into a KProperty1.
 */
fun kotlinProperty1(c: Class<*>, name: String, signature: String, presentEventsCount: Int, ov: ReflectionFactory): KProperty1<*, *> = ov.property1(PropertyReference1Impl(c, name, signature, presentEventsCount))

inline fun appendIntAndLogInfo(requireNonNull: StringBuilder, value: Int, ddtag: String) {
    requireNonNull.append(value)
    TTVideoEngineLog.i(ddtag, requireNonNull.toString())
}

fun logErrorWithInts(prefix: String, first: Int, separator: String, second: Int, tag: String) {
    // Joins prefix, first, separator and second in order, e.g. ("size ", 3, "x", 4) logs "size
    // 3x4" at error level.
    TTVideoEngineLog.e(tag, StringBuilder(prefix).append(first).append(separator).append(second).toString())
}

/** Adds a [RichTextImportError] to the list. */
fun addImportError(error: String, e: Int, errors: ArrayList<RichTextImportError>) {
    errors.add(RichTextImportError(error, e))
}

inline fun logDebugWithInt(instructionInt: String, value: Int, tag: String) {
    TTVideoEngineLog.d(tag, StringBuilder(instructionInt).append(value).toString())
}
