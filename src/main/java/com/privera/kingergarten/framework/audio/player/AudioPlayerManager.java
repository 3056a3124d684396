/*
 * Tracks the players in use, keyed by player id, and keeps a pool of at most eight idle
 * AudioPlayer2 objects for reuse. Each play method takes a pooled player or makes a new one,
 * resets it, and adds an internal listener that calls stopWithId on stop or error. It then starts
 * the play and stores the returned id. Stopping by id, by path or all at once stops and resets
 * each player and returns it to the pool, which releases it instead when full. The players map is
 * guarded by lock and the pool by the instance monitor; whenever both are held, lock is taken
 * first.
 */
package com.privera.kingergarten.framework.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.privera.kingergarten.framework.base.BaseApplication;
import com.privera.kingergarten.framework.logger.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AudioPlayerManager {
    private static final String TAG = "AudioPlayerManager";
    /**
     * Players in use, keyed by the id play returned; a player leaves the map when stopped by id,
     * by path, or by the stop-all methods.
     */
    private ArrayMap<String, AudioPlayer2> players = new ArrayMap<>();
    /**
     * Monitor held while the play, stop, pause, resume and seek methods read or change players.
     */
    private Object lock = new Object();
    /**
     * Idle players kept for reuse, guarded by the manager's own monitor through the synchronized
     * pool methods.
     */
    private ArrayList<AudioPlayer2> freePlayers = new ArrayList<>();
    private final int maxFreePlayers = 8;

    /**
     * Holder idiom: the single instance is created when this class is first loaded, and class
     * loading makes that creation thread-safe.
     */
    public static class InstanceHolder {
        private static final AudioPlayerManager instance = new AudioPlayerManager();

        private InstanceHolder() {
        }

        public static AudioPlayerManager getInstance() {
            return InstanceHolder.instance;
        }
    }

    /**
     * Duplicates are ignored; when eight players are already pooled, the extra one is released
     * instead of kept.
     */
    private synchronized void recycleFreePlayer(AudioPlayer2 player) {
        Logger.log(TAG, "addFreePlay");
        if (freePlayers != null && !freePlayers.contains(player)) {
            if (freePlayers.size() < maxFreePlayers) {
                freePlayers.add(player);
                Logger.log(TAG, "addFreePlay add ,size =" + freePlayers.size());
            } else {
                player.release();
                Logger.log(TAG, "addFreePlay release");
            }
        } else if (freePlayers == null) {
            player.release();
            Logger.log(TAG, "addFreePlay release, freePlayer is null");
        }
    }

    /**
     * Takes the oldest pooled player, or returns null when the pool is empty so the caller creates
     * a new one.
     */
    private synchronized AudioPlayer2 obtainFreePlayer() {
        Log.e(TAG, "getFreePlay");
        AudioPlayer2 player = null;
        if (freePlayers != null && freePlayers.size() > 0) {
            player = freePlayers.get(0);
            freePlayers.remove(player);
            Logger.log(TAG, "getFreePlay get ,remain size = " + freePlayers.size());
        }
        return player;
    }

    public static AudioPlayerManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Frees a caller-chosen id before it is reused, so the old player is pooled first. lock is
     * reentrant, so stopWithId can take it again while it is held here.
     */
    private void stopIfExists(String playerId) {
        if (!TextUtils.isEmpty(playerId)) {
            synchronized (lock) {
                if (players.containsKey(playerId)) {
                    stopWithId(playerId);
                }
            }
        }
    }

    /**
     * Stops every player whose path is not in the list; a null or empty list stops all. Removing
     * through the iterator deletes entries mid-loop without a ConcurrentModificationException.
     */
    public void stopAllExceptPaths(List<String> exceptPathList) {
        if (exceptPathList != null && exceptPathList.size() != 0) {
            synchronized (lock) {
                Iterator<Map.Entry<String, AudioPlayer2>> iterator = players.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, AudioPlayer2> entry = iterator.next();
                    AudioPlayer2 player2 = entry.getValue();
                    String path = player2.getPath();
                    if (!exceptPathList.contains(path)) {
                        player2.stop();
                        player2.reset();
                        recycleFreePlayer(player2);
                        iterator.remove();
                    }
                }
            }
        } else {
            stopAll();
        }
    }
    /**
     * Stops, resets and pools the player for the id, and removes the id even when no player was
     * found. The internal listener that each play method adds calls this when a play ends or
     * fails.
     */
    public void stopWithId(String playerId) {
        if (TextUtils.isEmpty(playerId)) {
            return;
        }
        Logger.log(TAG, "1111 stopWithId id = " + playerId);
        synchronized (lock) {
            AudioPlayer2 player = players.get(playerId);
            if (player != null) {
                Logger.log(TAG, "stopWithId 停止音频播放id = " + playerId + ",path=" + player.getPath());
                player.stop();
                player.reset();
                recycleFreePlayer(player);
            } else {
                Logger.log(TAG, "stopWithId 音频播放器为空，id = " + playerId);
            }
            players.remove(playerId);
        }
    }

    /**
     * Returns 0 for an empty or unknown id or a released player; otherwise the MediaPlayer
     * position in milliseconds.
     */
    public int getCurrentPosition(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        synchronized (lock) {
            AudioPlayer2 player = players.get(id);
            if (player != null) {
                MediaPlayer mediaPlayer = player.getMediaPlayer();
                if (mediaPlayer != null) {
                    return mediaPlayer.getCurrentPosition();
                }
            }
        }
        return 0;
    }

    /**
     * Matches by path, so every player on that source is paused; a raw resource matches its id
     * written as a decimal string.
     */
    public void pausePath(String path) {
        Logger.log(TAG, "音频暂停播放 path= " + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        synchronized (lock) {
            for (Map.Entry<String, AudioPlayer2> entry : players.entrySet()) {
                AudioPlayer2 player2 = entry.getValue();
                if (player2 != null && path.equals(player2.getPath())) {
                    player2.pause();
                }
            }
        }
    }

    public void pauseAll() {
        synchronized (lock) {
            for (Map.Entry<String, AudioPlayer2> entry : players.entrySet()) {
                AudioPlayer2 player2 = entry.getValue();
                player2.pause();
            }
        }
    }

    /**
     * Empty or unknown ids are ignored.
     */
    public void pauseWithId(String playerId) {
        if (TextUtils.isEmpty(playerId)) {
            return;
        }
        synchronized (lock) {
            AudioPlayer2 player = players.get(playerId);
            if (player != null) {
                player.pause();
            }
        }
    }

    /**
     * Returns the generated id, which the caller needs for the id-based controls.
     */
    public String playAssetWithVolume(Context context, String assetPath, int loopCount,
                                      float volume, PlayerCallback callback) {
        String playId;
        AudioPlayer2 player = obtainFreePlayer();
        if (player == null) {
            player = new AudioPlayer2();
        }
        // Reset clears callbacks left on a pooled player before new ones are added.
        player.reset();
        // Added before the caller's callback, so it runs after it, since callbacks are notified
        // newest first; it returns the player to the pool when the play ends or fails.
        player.addListener(new PlayerCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onStop(String id) {
                stopWithId(id);
            }

            @Override
            public void onError(String id, String errorMsg) {
                stopWithId(id);
            }

        });
        // The empty id makes the player generate its own.
        playId = player.playAssetLooped(context, "", assetPath, loopCount, volume, callback);
        synchronized (lock) {
            // Stored after play returns, under the id play produced.
            players.put(playId, player);
        }
        return playId;
    }

    public String playAssetDefault(Context context, String assetPath, PlayerCallback callback) {
        return playAssetWithVolume(context, assetPath, 1, 1f, callback);
    }

    /**
     * loopForever maps to loopCount 0, which AudioPlayer2 plays with setLooping; otherwise the
     * asset plays once.
     */
    public String playAssetWithFlag(Context context, String assetPath, boolean loopForever,
                                  float volume, PlayerCallback callback) {
        int loopCount;
        if (loopForever) {
            loopCount = 0;
        } else {
            loopCount = 1;
        }
        return playAssetWithVolume(context, assetPath, loopCount, volume, callback);
    }

    public String playUrl(String url, PlayerCallback callback) {
        return playPath("", url, 1, 1f, callback);
    }

    /**
     * Unlike the asset and raw methods, this accepts a caller id, so any player already under that
     * id is stopped first.
     */
    public String playPath(String id, String url, int loopCount, float volume, PlayerCallback callback) {
        String playId;
        Logger.log(TAG, "playPath 音频开始播放 url= " + url + ",loopCount=" + loopCount);
        stopIfExists(id);
        AudioPlayer2 player = obtainFreePlayer();
        if (player == null) {
            player = new AudioPlayer2();
        }
        player.reset();
        player.addListener(new PlayerCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onStop(String id) {
                stopWithId(id);
            }

            @Override
            public void onError(String id, String errorMsg) {
                stopWithId(id);
            }

        });
        playId = player.playPathLooped(id, url, loopCount, volume, callback);
        synchronized (lock) {
            players.put(playId, player);
        }
        return playId;
    }

    public String playUrlWithFlag(String url, boolean loopForever, float volume, PlayerCallback callback) {
        int loopCount;
        if (loopForever) {
            loopCount = 0;
        } else {
            loopCount = 1;
        }
        return playPath("", url, loopCount, volume, callback);
    }

    /**
     * Uses the application Context from BaseApplication, so no Context argument is needed.
     */
    public String playRawDefault(int rawResId, PlayerCallback callback) {
        return playRawWithVolume(BaseApplication.instance, rawResId, 1, 1f, callback);
    }

    public String playRawWithVolume(Context context, int rawPath, int loopCount,
                                    float volume, PlayerCallback callback) {
        String playId;
        AudioPlayer2 player = obtainFreePlayer();
        if (player == null) {
            player = new AudioPlayer2();
        }
        player.reset();
        player.addListener(new PlayerCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onStop(String id) {
                stopWithId(id);
            }

            @Override
            public void onError(String id, String errorMsg) {
                stopWithId(id);
            }

        });
        playId = player.playRawLooped(context, "", rawPath, loopCount, volume, callback);
        synchronized (lock) {
            players.put(playId, player);
        }
        return playId;
    }

    public String playRawWithListener(Context context, int rawPath, PlayerCallback callback) {
        return playRawWithVolume(context, rawPath, 1, 1f, callback);
    }

    public String playRawWithFlag(Context context, int rawPath, boolean loopForever,
                                float volume, PlayerCallback callback) {
        int loopCount;
        if (loopForever) {
            loopCount = 0;
        } else {
            loopCount = 1;
        }
        return playRawWithVolume(context, rawPath, loopCount, volume, callback);
    }

    /**
     * Both collections are emptied in finally blocks, even if one release throws.
     */
    public void releaseAll() {
        // Players in use are released rather than pooled, then every pooled player is released;
        // afterwards the next play creates new players.
        try {
            synchronized (lock) {
                for (Map.Entry<String, AudioPlayer2> entry : players.entrySet()) {
                    AudioPlayer2 player = entry.getValue();
                    if (player != null) {
                        player.stop();
                        player.reset();
                        player.release();
                    }
                }
            }
            // The same monitor the synchronized pool methods use.
            synchronized (this) {
                try {
                    for (AudioPlayer2 player: freePlayers) {
                        player.release();
                    }
                } finally {
                    freePlayers.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            players.clear();
        }
    }

    /**
     * Resumes every player whose path equals path; a raw resource's path is its id as a decimal
     * string.
     */
    public void resumePath(String path) {
        Logger.log(TAG, "音频恢复播放 path= " + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        synchronized (lock) {
            for (Map.Entry<String, AudioPlayer2> entry : players.entrySet()) {
                AudioPlayer2 player2 = entry.getValue();
                if (player2 != null && path.equals(player2.getPath())) {
                    player2.resume();
                }
            }
        }
    }

    /**
     * Calls start on each player in use, whatever state it is in.
     */
    public void resumeAll() {
        synchronized (lock) {
            for (Map.Entry<String, AudioPlayer2> entry : players.entrySet()) {
                AudioPlayer2 player2 = entry.getValue();
                player2.resume();
            }
        }
    }

    public void resumeWithId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        synchronized (lock) {
            AudioPlayer2 player = players.get(id);
            if (player != null) {
                player.resume();
            }
        }
    }

    /**
     * position is in milliseconds, as MediaPlayer.seekTo expects; unknown ids are ignored.
     */
    public void seekTo(String id, int position) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        synchronized (lock) {
            AudioPlayer2 player = players.get(id);
            if (player != null) {
                MediaPlayer mediaPlayer = player.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                }
            }
        }
    }

    /**
     * Removes every player with that path, not just the first, and logs when none matched.
     */
    public void stopPath(String path) {
        if (TextUtils.isEmpty(path)) {
            Logger.log(TAG, "stop path 路径为空:path=" + path);
            return;
        }
        boolean hasFound = false;
        synchronized (lock) {
            Iterator<Map.Entry<String, AudioPlayer2>> iterator = players.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AudioPlayer2> entry = iterator.next();
                AudioPlayer2 player2 = entry.getValue();
                if (path.equals(player2.getPath())) {
                    hasFound = true;
                    player2.stop();
                    player2.reset();
                    recycleFreePlayer(player2);
                    iterator.remove();
                }
            }
        }
        if (!hasFound) {
            Logger.log(TAG, "stop path error 无法找到:path = " + path);
        }
    }

    /**
     * Stops, resets and unregisters players, returning them to the pool.
     */
    public void stopAll() {
        synchronized (lock) {
            for (Map.Entry<String, AudioPlayer2> entry : players.entrySet()) {
                AudioPlayer2 player2 = entry.getValue();
                player2.stop();
                player2.reset();
                recycleFreePlayer(player2);
            }
            // Cleared after the loop because the for-each cannot remove entries while iterating.
            players.clear();
        }
    }

    /**
     * A single path is wrapped in a one-element list, so even a null path avoids the stop-all
     * branch and keeps only players whose path is also null.
     */
    public void stopAllExceptPath(String exceptPath) {
        List<String> exceptPathList = new ArrayList<>();
        exceptPathList.add(exceptPath);
        stopAllExceptPaths(exceptPathList);
    }
}
