/*
 * Lets the user view and edit their profile: avatar, nickname, sex, area and whether they have a
 * child. At setup, the route extras or the app-wide user fill the bound stateViewModel. Each edit
 * opens a dialog or picker, records the pending choice in fields, and asks
 * RequestClientInfoViewModel to update it. initListener observes that view model's five result
 * streams. Each success handler copies the pending choice into userInfo, the view fields and
 * AppSession, so the fields must be set before the update call.
 */
package com.privera.kingergarten.login.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectMediaWithCamera
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.base.ext.showImagePreview
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.EditUserAvatarDialog
import com.privera.kingergarten.common.dialog.InputDialog
import com.privera.kingergarten.common.view.citychoose.CityPicker
import com.privera.kingergarten.common.view.citychoose.bean.CityBean
import com.privera.kingergarten.common.view.citychoose.bean.DistrictBean
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.login.R
import com.privera.kingergarten.login.databinding.ActivityAlterInfoBinding
import com.privera.kingergarten.login.viewmodel.RequestClientInfoViewModel
import com.privera.kingergarten.login.viewmodel.state.AlterInfoViewModel
import app.citychoose.CityChooseListener
import app.login.dialog.RadioChoiceDialog
import app.session.AppSession
import kotlin.jvm.JvmField
import state.ResultState

@Route(path = "/login/AlterInfoActivity")
class AlterInfoActivity : BaseActivity<AlterInfoViewModel, ActivityAlterInfoBinding>() {

    /**
     * Profile being shown and edited. It stays null if neither the extra nor the app-wide live
     * data supplies one, and then the property writes in the success handlers are skipped.
     */
    @JvmField
    @Autowired(name = "alter_userInfo")
    var userInfo: UserInfo? = null

    /**
     * When true, setStatusBar replaces the injected userInfo with the app-wide user; the value is
     * also copied into saveEnabled.
     */
    @JvmField
    @Autowired(name = "alter_is_enable")
    var enable: Boolean = true

    /**
     * Issues the update requests and exposes their results as observable streams, while
     * stateViewModel holds what the layout shows.
     */
    private val viewModel: RequestClientInfoViewModel by viewModels()

    private var nickNameDialog: InputDialog? = null

    /**
     * Nickname awaiting confirmation; set just before updateNickName so that onNickNameResult can
     * store it.
     */
    private var nickName: String = ""

    private var cityPicker: CityPicker? = null

    /**
     * Ids of the picked levels in province, city, district order; rebuilt on each pick and copied
     * into asyncArea on success.
     */
    private var areaIds: MutableList<Int> = ArrayList()

    /**
     * Labels of the last pick; an empty string means that level was not chosen.
     */
    private var province: String = ""
    private var city: String = ""
    private var district: String = ""

    private var sexDialog: RadioChoiceDialog? = null
    /**
     * Server value of the pending sex: "man", "woman" or empty, while sexStr keeps the label that
     * was shown.
     */
    private var sex: String = ""
    private var sexStr: String = ""

    private var haveChildDialog: RadioChoiceDialog? = null
    /**
     * Pending answer and its label, committed by onHaveChildResult.
     */
    private var haveChild: Boolean = false
    private var haveChildStr: String = ""

    private val logTag = "AlterInfoActivity"

    override fun getLayoutId(): Int = R.layout.activity_alter_info

    /**
     * Each stream is observed with this activity as lifecycle owner, so a handler only runs while
     * the screen is at least started.
     */
    override fun initListener() {
        viewModel.run {
            avatarResult.observe(this@AlterInfoActivity) {
                onAvatarResult(it)
            }
            nickNameResult.observe(this@AlterInfoActivity) {
                onNickNameResult(it)
            }
            sexResult.observe(this@AlterInfoActivity) {
                onSexResult(it)
            }
            areaResult.observe(this@AlterInfoActivity) {
                onAreaResult(it)
            }
            haveChildResult.observe(this@AlterInfoActivity) {
                onHaveChildResult(it)
            }
        }
    }

    /**
     * Doubles as the screen's setup step: it binds the click proxy and state view model, picks the
     * profile source, then fills the display fields. The fields do not match their names: nickname
     * gets the avatar URL, phone the nickname, birthday the sex label, address the masked mobile,
     * gender the area text and avatarUrl the have-child label.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))
        binding.click = ClickProxy()
        binding.viewModel = stateViewModel
        if (enable) {
            // Overrides any injected profile, and may set null if the live data holds no value
            // yet.
            userInfo = AppProviders.appViewModel.userInfoLiveData.value
        }
        stateViewModel.saveEnabled.set(enable)
        userInfo?.let {
            stateViewModel.run {
                nickname.set(it.headImgUrl)
                phone.set(it.nickName)
                birthday.set(it.sexStr)
                // Show the mobile number with its middle four digits masked
                address.set(it.mobile!!.substring(0, 3) + "****" + it.mobile!!.substring(7, 11))
                // Stays as the placeholder text only when all three parts are null.
                var tempArea = "未填写"
                if (it.province != null || it.city != null || it.district != null) {
                    // Non-null parts are joined with "-", so a missing district leaves a trailing
                    // dash: province P and city C give "P-C-", and city C alone gives "C-".
                    val administrative = StringBuilder()
                    if (it.province != null) {
                        administrative.append(it.province)
                        administrative.append("-")
                    }
                    if (it.city != null) {
                        administrative.append(it.city)
                        administrative.append("-")
                    }
                    if (it.district != null) {
                        administrative.append(it.district)
                    }
                    tempArea = administrative.toString()
                }
                gender.set(tempArea)
                avatarUrl.set(it.haveChildStr)
            }
        }
    }

    /**
     * The dialog is built once, so its preselected label comes from userInfo at the first opening,
     * and later openings reuse it. The callback fills sex and sexStr before updateSex because
     * onSexResult reads them. Any label other than the two choices maps to an empty sex.
     */
    private fun showSexDialog() {
        if (sexDialog == null) {
            sexDialog = RadioChoiceDialog(this, "性别", "男", "女", userInfo?.sexStr ?: "") {
                sex = when (it) {
                    "男" -> "man"
                    "女" -> "woman"
                    else -> ""
                }
                sexStr = it
                viewModel.updateSex(sex, userInfo)
            }
        }
        sexDialog?.show()
    }

    /**
     * On success the returned string is the new avatar URL. It goes to the nickname field,
     * userInfo, the stored session and the app-wide live data. On failure the error message is
     * shown and its code logged.
     */
    private fun onAvatarResult(resultState: ResultState<String>) {
        parseState(resultState, {
            stateViewModel.nickname.set(it)
            userInfo?.headImgUrl = it
            AppSession.instance.saveUser(userInfo)
            AppProviders.appViewModel.userInfoLiveData.value = userInfo
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.log(logTag, "updateHeadPic failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    /**
     * The response value is ignored: the nickname saved is the one held in nickName when the
     * request was sent, and it is also republished to the app-wide live data.
     */
    private fun onNickNameResult(resultState: ResultState<String>) {
        parseState(resultState, {
            stateViewModel.phone.set(nickName)
            userInfo?.nickName = nickName
            AppSession.instance.saveUser(userInfo)
            AppProviders.appViewModel.userInfoLiveData.value = userInfo
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.log(logTag, "updateNickName failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    /**
     * Unlike the avatar and nickname handlers, this one updates only the session copy and does not
     * push userInfo to the app-wide live data.
     */
    private fun onSexResult(resultState: ResultState<String>) {
        parseState(resultState, {
            stateViewModel.birthday.set(sexStr)
            userInfo?.sex = sex
            userInfo?.sexStr = sexStr
            AppSession.instance.saveUser(userInfo)
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.log(logTag, "updateSex failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    /**
     * Commits the pending haveChild value and its label; like onSexResult, it saves only the
     * session copy.
     */
    private fun onHaveChildResult(resultState: ResultState<String>) {
        parseState(resultState, {
            stateViewModel.avatarUrl.set(haveChildStr)
            userInfo?.haveChild = haveChild
            userInfo?.haveChildStr = haveChildStr
            AppSession.instance.saveUser(userInfo)
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.log(logTag, "updateHaveChild failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    /**
     * Builds the same dash-joined text as setStatusBar from the picked labels. Province is
     * overwritten only when it was picked, so picking province P alone shows "P-" and leaves city
     * and district null.
     */
    private fun onAreaResult(resultState: ResultState<String>) {
        parseState(resultState, {
            val administrative = StringBuilder()
            // Empty parts are skipped; a city or district the pick lacks clears the stored one.
            userInfo?.city = null
            userInfo?.district = null
            if (province.isNotEmpty()) {
                userInfo?.province = province
                administrative.append(province)
                administrative.append("-")
            }
            if (city.isNotEmpty()) {
                userInfo?.city = city
                administrative.append(city)
                administrative.append("-")
            }
            if (district.isNotEmpty()) {
                userInfo?.district = district
                administrative.append(district)
            }
            val tempArea = administrative.toString()
            // Copied so that clearing areaIds on the next pick does not change the stored list.
            userInfo?.asyncArea = ArrayList(areaIds)
            stateViewModel.gender.set(tempArea)
            AppSession.instance.saveUser(userInfo)
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.log(logTag, "updateArea failed, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    /**
     * Built once, so the preselection follows userInfo.haveChild at the first opening, with
     * anything other than true treated as the second choice. haveChild becomes true only for the
     * first choice label.
     */
    private fun showHaveChildDialog() {
        if (haveChildDialog == null) {
            haveChildDialog = RadioChoiceDialog(
                this,
                "孩子",
                "有",
                "无",
                if (userInfo?.haveChild == true) "有" else "无"
            ) {
                haveChild = "有" == it
                haveChildStr = it
                viewModel.updateHaveChild(haveChild, userInfo)
            }
        }
        haveChildDialog?.show()
    }

    /**
     * The picker is created and attached once, but its listener is replaced on every opening. A
     * pick resets all three labels and areaIds, then fills them from the non-null levels. Choosing
     * a province and a city yields two ids in that order, and if every level is null nothing is
     * sent.
     */
    private fun showCityPicker() {
        if (cityPicker == null) {
            cityPicker = CityPicker()
            cityPicker?.attach(this)
        }
        cityPicker?.setOnCityItemClickListener(object : CityChooseListener{
            override fun onCancel() {
            }
            override fun onSelected(
                provice: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                areaIds.clear()
                this@AlterInfoActivity.province = ""
                this@AlterInfoActivity.city = ""
                this@AlterInfoActivity.district = ""
                if (provice != null) {
                    // A null level leaves its label empty.
                    this@AlterInfoActivity.province = provice.label
                    areaIds.add(provice.value)
                }
                if (city != null) {
                    this@AlterInfoActivity.city = city.label
                    areaIds.add(city.value)
                }
                if (district != null) {
                    this@AlterInfoActivity.district = district.label
                    areaIds.add(district.value)
                }

                if (areaIds.isNotEmpty())  {
                    viewModel.updateArea(areaIds, userInfo)
                }
            }
        })
        cityPicker?.showPicker()
    }

    /**
     * Built once, so the prefilled text is the nickname at the first opening, or a hint when there
     * is none. Blank input is dropped (isBlank also covers empty), and a value equal to the
     * current nickname sends no request.
     */
    private fun showNickNameDialog() {
        if (nickNameDialog == null) {
            nickNameDialog = InputDialog(this,
                "修改昵称",
                "昵称：",
                userInfo?.nickName ?: "请输入姓名",
                "取消", "保存",
                object : InputDialog.InputDialogListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm(content: String) {
                        if (content.isEmpty() || content.isBlank()) {
                            return
                        }
                        if (content != userInfo?.nickName) {
                            nickName = content
                            viewModel.run {
                                updateNickName(content, userInfo)
                            }
                        }
                    }
                })
        }
        nickNameDialog?.show()
    }

    /**
     * A new dialog is made on every call, unlike the other dialogs. Album and camera both take the
     * display path of the first returned item and ignore an empty result. The camera route first
     * requires an available SD card.
     */
    private fun showAvatarDialog() {
        val editUserAvatarDialog = EditUserAvatarDialog()
        editUserAvatarDialog.setListener(object : EditUserAvatarDialog.Listener {
            override fun onAlbum() {
                selectPictures(this@AlterInfoActivity, callback = {
                    if (it.isNotEmpty()) {
                        val picturePath = it[0].getDisplayPath()
                        Logger.log(logTag, "picturePath == $picturePath")
                        viewModel.updateAvatar(picturePath, userInfo)
                    }
                })
            }

            override fun onCamera() {
                if (!FileUtils.isSdCardAvailable()) {
                    ToastUtils.show("sd卡不存在 , 不能拍照")
                    return
                }
                selectMediaWithCamera(this@AlterInfoActivity, callback = {
                    if (it.isNotEmpty()) {
                        val picturePath = it[0].getDisplayPath()
                        Logger.log(logTag, "picturePath == $picturePath")
                        viewModel.updateAvatar(picturePath, userInfo)
                    }
                })
            }

            override fun onCancel() {
            }
        })
        editUserAvatarDialog.show(supportFragmentManager, "edit_user")
    }

    /**
     * Bound as binding.click, so the layout calls these handlers; all but back ignore taps that
     * ClickUtils reports as too fast.
     */
    inner class ClickProxy {

        fun onBackClick() {
            finish()
        }

        fun onAvatarPreviewClick() {
            if (ClickUtils.isFastClick()) return
            // Previews the avatar URL, which setStatusBar and onAvatarResult keep in the nickname
            // field, as the only image at index 0.
            showImagePreview(this@AlterInfoActivity, 0, mutableListOf(stateViewModel.nickname.get()))
        }

        fun onAvatarEditClick() {
            if (ClickUtils.isFastClick()) return
            showAvatarDialog()
        }

        fun onNickNameClick() {
            if (ClickUtils.isFastClick()) return
            showNickNameDialog()
        }

        fun onSexClick() {
            if (ClickUtils.isFastClick()) {
                return
            }
            showSexDialog()
        }

        fun onHaveChildClick() {
            if (ClickUtils.isFastClick()) {
                return
            }
            showHaveChildDialog()
        }

        fun onAreaClick() {
            if (ClickUtils.isFastClick()) {
                return
            }
            showCityPicker()
        }
    }
}
