/*
 * Records a voice note through the family tab's post menu, publishes it, and plays it from the
 * feed, using Robolectric's audio shadows. start() grants the microphone and storage permissions
 * and feeds the recorder a sine wave at a real-time pace, so the recording's length follows how
 * long the test waits. The server's posts and files then show what was uploaded. ShadowMediaPlayer
 * is given the upload's duration so the feed player can run to its end.
 */
package com.privera.kingergarten.home

import android.Manifest
import android.view.View
import android.widget.EditText
import app.storage.MmkvStore
import com.privera.kingergarten.home.audio.AudioPlayer
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

/** A voice note: recorded on the record screen, published with a post, played back on the feed. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }
    private val app = RuntimeEnvironment.getApplication()

    @Before fun start() {
        AppHost.session()
        MmkvStore.putInt("home", "select_baby_id", 1)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The microphone: a tone, read at the pace a device delivers it (16 samples a millisecond).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Sleeping size/16 ms matches 16 samples per millisecond; a read of 1600 samples takes
            // 100 ms.
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 16L)
                // An amplitude of 8000 keeps every sample inside Short's range.
                for (i in 0 until size) data[offset + i] = (Math.sin(i / 4.0) * 8000).toInt().toShort()
                return size
            }
        })
    }

    /**
     * The audio source is static shadow state, so it is cleared after each test along with the
     * server.
     */
    @After fun stop() { ShadowAudioRecord.clearSource(); server.stop() }

    @Test
    fun recordAVoiceNotePublishItAndPlayItOnTheFeed() {
        val main = homeTab()
        val record = main.postMenu(R.id.audio_ll)
        assertTrue("完成" !in record.texts()) // nothing recorded: nothing to hand on
        record.tap("开始录音")
        // Lets about two seconds of audio be read before recording stops.
        later(2000)
        record.tap("正在录音")
        await { record.texts().contains("播放") }
        record.tap("完成")
        val release = next()
        release.views().filterIsInstance<EditText>().first().setText("宝宝唱歌")
        release.tap("发布")
        await { release.isFinishing }
        val post = server.home().posts.first { it.info == "宝宝唱歌" }
        // Voice posts are stored with resourceType "3".
        assertEquals("3", post.resourceType)
        assertTrue(post.time > 0)
        // Finds the one uploaded file whose name ends the post's resource path.
        val file = server.state().files().values.single { post.resourcePath.endsWith(it.name()) }
        // Two seconds at 16 samples a millisecond is about 32000 samples, so more than 16000 bytes
        // shows the recording was kept.
        assertTrue(file.bytes().size > 16000)
        // Played from the feed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(post.resourcePath), ShadowMediaPlayer.MediaInfo(post.time.toInt(), 0))
        await { main.texts().contains("宝宝唱歌") }
        val player = generateSequence(main.text("宝宝唱歌") as View) { it.parent as? View }
            .first { it.parent is androidx.recyclerview.widget.RecyclerView }.all().filterIsInstance<AudioPlayer>().single()
        player.findViewById<View>(R.id.audio_play_iv).tap()
        assertTrue(player.isPlaying)
        // Played to the end, a tap plays it again.
        later(post.time)
        player.findViewById<View>(R.id.audio_play_iv).tap()
        assertTrue(player.isPlaying)
    }
}
