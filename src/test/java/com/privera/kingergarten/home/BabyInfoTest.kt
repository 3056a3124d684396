/*
 * Walks the baby profile opened from the home tab's action menu. The tests edit the pet name and
 * blood type, delete the baby, complete the birth of an expected baby, and upload a picked avatar.
 * Before each test a session is set up, and MmkvStore's "select_baby_id" under "home" picks the
 * seeded baby the screens act on. It is 1 by default, and the expected-baby tests switch it to 2
 * before opening the tab. Assertions read the server's own records, which change as the screens'
 * requests arrive.
 */
package com.privera.kingergarten.home

import android.Manifest
import android.view.View
import android.widget.EditText
import app.storage.MmkvStore
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.privera.kingergarten.home.databinding.ActivityBabyInfoBinding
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
import stubserver.StubServer
import java.io.File

/** The baby profile reached from the family tab: pet name, blood type, deleting the baby. */
@RunWith(RobolectricTestRunner::class)
class BabyInfoTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }

    @Before fun start() { AppHost.session(); MmkvStore.putInt("home", "select_baby_id", 1) }
    @After fun stop() = server.stop()

    @Test
    fun profileEditsPetNameAndBloodTypeThenDeletesTheBaby() {
        homeTab().tap("操作")
        dialogTap("宝宝信息")
        val info = next()
        // The server's own baby object is kept, so later assertions see its fields change as
        // requests arrive.
        val baby = server.home().babies.first { it.id == 1 }
        info.valueOf("小名").tap()
        val petName = next()
        petName.views().filterIsInstance<EditText>().first().setText("")
        petName.tap("保存")
        // Saving an empty name is refused, so the seeded "明明" is still there.
        assertEquals("明明", baby.petName) // empty: refused
        petName.views().filterIsInstance<EditText>().first().setText("小明明")
        petName.tap("保存")
        assertEquals("小明明", baby.petName)
        assertTrue(petName.isFinishing)
        info.valueOf("血型").tap()
        val blood = next()
        blood.tap("B型")
        blood.tap("保存")
        assertEquals("B型", baby.bloodType)
        // Deletion is reached through the top-right icon, which must be shown before it is tapped.
        info.findViewById<View>(com.privera.kingergarten.common.R.id.top_right_iv).also { assertTrue(it.isShown) }.tap()
        dialogTap("删除")
        dialogTap("确定")
        // Deletion is checked on the relation between user 1 and baby 1, whose delFlag must become
        // 1, and the profile screen must finish.
        assertEquals(1, server.home().relations.first { it.userId == 1 && it.babyId == 1 }.delFlag)
        assertTrue(info.isFinishing)
    }

    @Test
    fun markTheExpectedBabyBorn() {
        MmkvStore.putInt("home", "select_baby_id", 2)
        homeTab().tap("操作")
        dialogTap("宝宝信息")
        val info = next()
        info.tap("宝宝出生了")
        val form = next()
        form.tap("完成")
        val baby = server.home().babies.first { it.id == 2 }
        // state stays 1 while the form is refused; after a valid save it must become 0.
        assertEquals(1, baby.state) // nothing filled in: refused
        form.views().filterIsInstance<EditText>().first().setText("王小宝")
        form.tap("男孩")
        form.tap("请选择出生日期")
        // Three days before today; the saved birthDate must equal this date's ISO text.
        val born = java.time.LocalDate.now().minusDays(3)
        pickDate(born)
        form.tap("顺产")
        // A lone "." in the last field, which the form checks as the weight.
        form.views().filterIsInstance<EditText>().last().setText(".")
        form.tap("完成")
        assertEquals(1, baby.state) // a weight that is not a number: refused
        form.views().filterIsInstance<EditText>().last().setText("3.2")
        form.tap("完成")
        await { form.isFinishing }
        // After the valid save, state is 0 and the name and birth date are set. The last growth
        // record for baby 2 must also carry a weight of 3.2.
        assertEquals(listOf(0, "王小宝", born.toString()), listOf(baby.state, baby.name, baby.birthDate))
        assertEquals(3.2, server.home().records.last { it.babyId == 2 }.weight, 0.0)
    }

    @Test
    fun pickedAvatarIsUploadedAndSavedForTheBaby() {
        MmkvStore.putInt("home", "select_baby_id", 2) // the expected baby: no birth date yet
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        homeTab().tap("操作")
        dialogTap("宝宝信息")
        val info = next()
        // Tapping headImage opens a chooser whose "本地相册" row must start the picture-selector
        // library.
        info.binding<ActivityBabyInfoBinding>().headImage.tap()
        dialogTap("本地相册")
        // The served picker opens; the user's pick comes back through its result listener.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib."))
        val picked = File(info.cacheDir, "baby.png").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        // A three-byte file is passed to the library's result listener as the picked picture.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = picked.absolutePath }))
        val baby = server.home().babies.first { it.id == 2 }
        await { baby.headImg.isNotEmpty() }
        // headImg must be a URL under the server's files/ path. Removing that prefix gives the key
        // of the stored upload, whose bytes must be exactly 4, 5, 6.
        assertTrue(baby.headImg.startsWith(server.baseUrl() + "files/"))
        assertEquals(listOf<Byte>(4, 5, 6), server.state().files()[baby.headImg.removePrefix(server.baseUrl() + "files/")]!!.bytes().toList())
        // Waits until the view model's headImage shows the same URL that the server saved.
        await { info.binding<ActivityBabyInfoBinding>().viewModel!!.headImage.get() == baby.headImg }
        assertEquals(baby.headImg, info.binding<ActivityBabyInfoBinding>().viewModel!!.headImage.get())
        assertEquals("未知", info.binding<ActivityBabyInfoBinding>().viewModel!!.babySex.get()) // no sex yet, not the text null
    }
}
