/*
 * Events of a recording session: start, stop, finished file path, and volume level.
 */
package com.privera.kingergarten.home.utils

interface RecordMp3Listener {
    fun onRecordStart()
    fun onRecordStop()
    fun onRecordFinish(filePath: String?)
    fun onVolumeChanged(decibei:Double)
}
