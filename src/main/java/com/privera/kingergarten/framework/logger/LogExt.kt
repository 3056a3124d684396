/*
 * Extension functions that pass the receiver string as the message to the matching Logger level,
 * tagged with DEFAULT_TAG unless the caller gives a tag.
 */
package com.privera.kingergarten.framework.logger

const val DEFAULT_TAG = "Kingergarten"

fun String.logVerbose(
    @Suppress("SameParameterValue") tag: String = DEFAULT_TAG
) {
    Logger.verbose(tag, this)
}

@Suppress("unused")
fun String.logDebug(
    tag: String = DEFAULT_TAG
) {
    Logger.debug(tag, this)
}

@Suppress("unused")
fun String.logInfo(
    tag: String = DEFAULT_TAG
) {
    Logger.info(tag, this)
}

@Suppress("unused")
fun String.logWarn(
    tag: String = DEFAULT_TAG
) {
    Logger.warn(tag, this)
}

@Suppress("unused")
fun String.logError(
    tag: String = DEFAULT_TAG
) {
    Logger.error(tag, this)
}
