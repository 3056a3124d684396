package ui.playback

/** Actions of the reaction popup on a circle post (PopupFriendCircle): four expressions, comment, edit, share. */
interface FriendCircleListener {
    fun onExpressionOne()
    fun onExpressionTwo()
    fun onExpressionThree()
    fun onExpressionFour()
    fun onCommentClick()
    fun onEditClick()
    fun onShareClick()
}
