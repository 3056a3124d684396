/*
 * Drives the relatives screens against a fresh stub server, signed in with baby 1 selected in the
 * "home" store. Each test opens screens through the app's router or the family tab and follows
 * each started activity with next(). It then reads the server's home state to check what the app
 * sent. relativeDetail walks from the family tab to one relative's detail page, and relation looks
 * up a relation row of baby 1 on the server.
 */
package com.privera.kingergarten.home

import android.view.View
import android.widget.EditText
import com.privera.kingergarten.home.databinding.ActivityAttentionInfoBinding
import app.storage.MmkvStore
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Relatives: following a baby from a scanned code, the family list, a relative's detail and my relation. */
@RunWith(RobolectricTestRunner::class)
class RelativesTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server state, which
     * stop() tears down.
     */
    private val server = StubServer.start().also { AppHost.useServer(it) }

    /**
     * Selecting baby 1 before every test makes the family tab and the relatives screens load that
     * baby.
     */
    @Before fun start() { AppHost.session(); MmkvStore.putInt("home", "select_baby_id", 1) }
    @After fun stop() = server.stop()

    @Test
    fun followABabyFromAScannedCode() {
        // The scanner (a device) hands the code's baby id on as the app's QR screen does.
        val result = AppHost.open("/home/CaptureResultActivity") { it.withString("baby_id", "3") }
        await { result.texts().contains("你即将关注小雨的宝互通空间") }
        result.tap("马上关注")
        val relation = next()
        await { relation.texts().contains("奶奶") }
        // Picks the role on the relation screen and moves on. It fills the first edit text with
        // "雨雨的" plus the role, taps follow, and returns the form screen so the caller can check
        // whether it closed.
        fun follow(role: String): android.app.Activity {
            relation.tap(role)
            relation.tap("下一步")
            return next().also { it.views().filterIsInstance<EditText>().first().setText("雨雨的" + role); it.tap("关注宝宝") }
        }
        // The "爸爸" attempt must leave no relation between user 1 and baby 3, and must keep the
        // form open.
        val refused = follow("爸爸") // the baby has its dad already
        assertTrue(server.home().relations.none { it.userId == 1 && it.babyId == 3 } && !refused.isFinishing)
        val call = follow("奶奶")
        await { call.isFinishing }
        // The accepted follow stores the role as relationship and the typed text as nickname, e.g.
        // "奶奶" and "雨雨的奶奶".
        val follow = server.home().relations.first { it.userId == 1 && it.babyId == 3 }
        assertEquals(listOf("奶奶", "雨雨的奶奶"), listOf(follow.relationship, follow.nickName))
        // After following, the selected baby in the store moves to 3.
        assertEquals(3, MmkvStore.getInt("home", "select_baby_id", -1))
        assertTrue(result.isFinishing && relation.isFinishing)
    }

    /**
     * Throws if the server has no row for that user on baby 1.
     */
    private fun relation(userId: Int) = server.home().relations.first { it.userId == userId && it.babyId == 1 }

    /**
     * [row] is a view id on the family screen, such as R.id.dad_ll. The helper returns once the
     * detail's photo view is shown, which marks the page as loaded.
     */
    private fun relativeDetail(row: Int): android.app.Activity {
        homeTab().tap("2位亲")
        val family = next()
        later()
        family.findViewById<View>(row).tap()
        return next().also { d -> await { d.binding<ActivityAttentionInfoBinding>().photoView.isShown } }
    }

    @Test
    fun removeARelativeFromTheFamily() {
        val detail = relativeDetail(R.id.dad_ll)
        detail.binding<ActivityAttentionInfoBinding>().photoView.tap()
        dialogTap("删除亲")
        dialogTap("确定")
        // Removal keeps the row and sets its delFlag to 1.
        await { relation(2).delFlag == 1 }
        assertEquals(1, relation(2).delFlag)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun editMyNickname() {
        val detail = relativeDetail(R.id.mom_ll)
        detail.binding<ActivityAttentionInfoBinding>().photoView.tap()
        dialogTap("修改")
        val update = next()
        update.tap("昵称")
        val name = next()
        name.views().filterIsInstance<EditText>().first().setText("小明的妈妈")
        name.tap("保存")
        // Hands the nickname screen's result back by hand, so the update screen gets the new name
        // under its own request code before saving.
        deliverResult(update, name)
        update.tap("保存")
        await { relation(1).nickName == "小明的妈妈" }
        assertEquals("小明的妈妈", relation(1).nickName)
        assertTrue(update.isFinishing)
        // The detail page now shows the new values, read as the views beside the labels.
        assertEquals(listOf("妈妈", "小明的妈妈"), listOf("关系", "昵称").map { (detail.valueOf(it) as android.widget.TextView).text.toString() })
    }

    @Test
    fun inviteFaceToFaceShowsTheBabysCode() {
        homeTab().tap("2位亲")
        val family = next()
        later()
        family.tap("邀请亲人")
        next().tap("面对面邀请")
        val code = next()
        val image = code.findViewById<android.widget.ImageView>(R.id.qrcode_iv)
        await { image.drawable != null }
        assertTrue(code.texts().containsAll(listOf("面对面邀请", "明明")))
        // The code a relative scans names this baby.
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Copies the pixels out as ARGB ints, the form RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = com.google.zxing.MultiFormatReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
            com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text ends with the selected baby's id, 1; passing the text as the message
        // shows it in full on failure.
        assertTrue(text, text.endsWith("1"))
        // The card's menu.
        code.findViewById<View>(com.privera.kingergarten.common.R.id.top_right_iv).also { assertTrue(it.isShown) }.tap()
        // Dismisses the card's menu dialog without choosing an action.
        dialogTap("取消") // shown beside 扫描二维码 and 重置二维码
    }
}
