// Stand-in for DKPlayer's ijk player (not served; native ijk), written from the app's callers: the served Android MediaPlayer plays.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

public class IjkPlayer extends AndroidMediaPlayer {
    public IjkPlayer(Context context) {
        super(context);
    }
}
