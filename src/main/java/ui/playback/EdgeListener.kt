/*
 * Reports reaching the top or bottom edge and exposes their Y positions.
 */
package ui.playback

interface EdgeListener {
    fun onTopReached()
    fun onBottomReached()
    fun isAtEdge(): Boolean
    fun getTopY(): Int
    fun getBottomY(): Int
}
