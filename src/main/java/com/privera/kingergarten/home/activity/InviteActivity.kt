/*
 * This screen invites a relative to follow a baby. It shows a title and tip text chosen by the
 * invitee label, and offers either a shared web-page link or a face-to-face QR code screen.
 * ARouter injection fills babyInfo and inviteWho first. setStatusBar then sets the views and
 * attaches the click listeners, so onClick only runs after it.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.urls.inviteParentsUrl as inviteParentsBaseUrl
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.third.share.ShareHelper
import com.privera.kingergarten.common.third.share.bean.ICommonShareWebPageBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityInviteBinding
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/home/InviteActivity")
class InviteActivity : BaseActivity<BaseViewModel, ActivityInviteBinding>(), View.OnClickListener {
    /**
     * When this stays null, the shared URL ends in -1 and the QR button does nothing.
     */
    @Autowired(name = "baby_info")
    @JvmField
    var babyInfo: BabyInfoBean? = null

    /**
     * This is matched exactly against "妈妈" and "爸爸". Any other value, null included, gets the
     * generic title and tip.
     */
    @Autowired(name = "invite_who")
    @JvmField
    var inviteWho: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }

    override fun onClick(v: View?) {
        if (v == binding.shareWechatTv) {
            // Taps that come too fast are dropped, so one burst of taps starts only one share.
            if (ClickUtils.isFastClick()) {
                return
            }
            //分享
            val inviteParentsUrl = inviteParentsBaseUrl + (babyInfo?.id ?: -1)
            // The pet name is used first. When it is null or empty, the code falls back to the
            // full name.
            val babyName = if (babyInfo?.petName.isNullOrEmpty()) babyInfo?.name else babyInfo?.petName

            val shareTitle = "我用宝互通记录${babyName}的成长，快来关注吧!"
            val shareDescribe = "关注后就能看到${babyName}所有的照片"
            // The share thumbnail is the app's own icon resource id.
            val shareImgIcon = AppProviders.getAppContext().applicationInfo.icon
            val model = ICommonShareWebPageBean(
                inviteParentsUrl,
                shareTitle,
                shareDescribe,
                shareImgIcon,
                0
            )
            ShareHelper.share(model)
        } else if (v == binding.qrcodeInviteTv) {
            if (ClickUtils.isFastClick()) {
                return
            }
            //二维码面对面邀请
            if (babyInfo != null) {
                // The same "baby_info" key is forwarded, along with a fixed title for the QR
                // screen.
                ARouter.getInstance().build("/home/BabyQrcodeActivity")
                    .withSerializable("baby_info", babyInfo)
                    .withString("title", "面对面邀请")
                    .navigation()
            }
        }
    }

    /**
     * This override is where the views are filled in, not just where the bar colour is set.
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        binding.topbarView.apply {
            //topbar
            setTitleStr(
                if (inviteWho == "妈妈" || inviteWho == "爸爸") {
                    "邀请$inviteWho"
                } else {
                    "发送邀请"
                }
            )
            // The top bar's back action closes this screen.
            setListeners({
                finish()
            })
        }
        val babyName = if (babyInfo?.petName.isNullOrEmpty()) babyInfo?.name else babyInfo?.petName
        //设置提示文本
        binding.tipsTv.text = when (inviteWho) {
            "妈妈" -> {
                String.format(
                    resources.getString(R.string.home_invite_mom_or_dad_tips),
                    "妈妈",
                    babyName,
                    "她"
                )
            }

            "爸爸" -> {
                String.format(
                    resources.getString(R.string.home_invite_mom_or_dad_tips),
                    "爸爸",
                    babyName,
                    "他"
                )
            }

            else -> {
                String.format(
                    resources.getString(R.string.home_invite_other_relatives_tips),
                    babyName
                )
            }
        }

        // Both buttons share one listener, and onClick tells them apart by comparing the clicked
        // view.
        binding.shareWechatTv.setOnClickListener(this)
        binding.qrcodeInviteTv.setOnClickListener(this)
    }
}
