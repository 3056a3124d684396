/*
 * Converts a chunk of 16-bit samples into a logarithmic loudness value in decibels.
 */
package com.privera.kingergarten.home.utils

/**
 * 音量计算器
 */
object VolumeCalculator {

    /**
     * 计算音量
     *
     * @param buffer 音频数据
     * @param readSize 数据大小
     *
     * @return 音量
     */
    fun calculateDecibel(buffer: ShortArray, readSize: Int): Double {
        var decibel: Double = 0.0
        var sumVolume = 0.0

        for (i in 0 until readSize) {
            // Short times Short is an Int in Kotlin, so squares of values up to 32768 do not
            // overflow.
            sumVolume += (buffer[i] * buffer[i]).toDouble()
        }
        if (readSize > 0) {
            // Ten times log10 of the mean square: samples 3 and -4 give 25/2 = 12.5, about 10.97
            // dB; a readSize of 0 returns 0.0, and an all-zero chunk gives negative infinity.
            decibel = 10 * Math.log10(sumVolume / readSize)
        }

        return decibel
    }

}
