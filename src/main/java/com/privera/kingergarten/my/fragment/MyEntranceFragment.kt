/*
 * Builds the "my" screen as a vertical list whose header view holds the avatar, nickname, VIP
 * tips, saved amount and a nested list of feature entries. initView inflates that header, looks up
 * its child views into lateinit fields and attaches it to the outer adapter. Every bindUserInfo
 * call and click therefore needs initView to have run first. User data comes from the shared app
 * view model, both once at first access and through an observer. A VIP-opened event only swaps the
 * VIP wording. Clicks go through ARouter to login or mall services, and the VIP and avatar paths
 * check login first.
 */
package com.privera.kingergarten.my.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import image.loadCircle
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.navigateToLoginIfNeeded
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.util.ClipboardUtils
import com.privera.kingergarten.framework.image.widget.CircleImageView
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.login.api.ILoginService
import com.privera.kingergarten.mall.api.IMallService
import com.privera.kingergarten.my.R
import com.privera.kingergarten.my.adapter.FuncAdapter
import com.privera.kingergarten.my.adapter.MyAdapter
import com.privera.kingergarten.my.bean.CommonFunctions
import com.privera.kingergarten.my.databinding.MyFragmentLayoutBinding
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @desc : "我的"fragment界面
 */
@Route(path = "/my/MyEntranceFragment")
class MyEntranceFragment : BaseFragment<BaseViewModel, MyFragmentLayoutBinding>(),
    View.OnClickListener {

    private lateinit var settings: ImageView //设置图标
    private lateinit var mMyImgHead: CircleImageView //头像
    private lateinit var mMyNickName: TextView //昵称

    /**
     * Shown only when both the expiry time and the VIP days are known, yet its text is rewritten
     * on every bind.
     */
    private lateinit var mVipExpiryTime: TextView
    private lateinit var vipLayout: LinearLayout
    private lateinit var myOpenVip: TextView //开通/续费会员
    private lateinit var vipTv: TextView
    private lateinit var saveMoneyTv: TextView

    private lateinit var mIconRecyclerView: RecyclerView //我的模块图标

    /**
     * Outer list adapter, created empty; the inflated header is attached to it in initView.
     */
    private val myAdapter by lazy {
        MyAdapter(ArrayList())
    }

    /**
     * Adapter for the feature entries inside the header, filled once by initFunctions.
     */
    private val funcAdapter by lazy {
        FuncAdapter(ArrayList())
    }

    //用户信息
    private val userInfo: UserInfo? by lazy {
        // Read once on first access and cached, even when null; later changes arrive only through
        // the observer in initListener.
        AppProviders.getAppViewModel().userInfo.value
    }

    //绑定用户信息
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: UserInfo?) {
        // A null user changes nothing, so header views keep whatever content they already had.
        userInfo?.let {
            Logger.log("MyEntranceFragment", "userInfo: $it")

            mMyImgHead.loadCircle(it.headImgUrl)
            mMyNickName.text = it.nickName
            // mallVip picks renewal or open wording for both the tip and the button; a VIP, for
            // example, sees the renewal texts in both places.
            vipTv.text = if (it.mallVip) {
                resources.getString(R.string.my_renewal_vip_tips)
            } else {
                resources.getString(R.string.my_open_vip_tips)
            }
            myOpenVip.text = if (it.mallVip) {
                resources.getString(R.string.my_immediately_renewal_vip_tips)
            } else {
                resources.getString(R.string.my_immediately_open_vip_tips)
            }
            // Uses the parameter, which is smart-cast to non-null inside let; saveMoney is
            // inserted as-is after the yuan sign.
            saveMoneyTv.text = "已节省：¥${userInfo.saveMoney}"
            if (userInfo.mallExpireTime != null && userInfo.mallVipDays != null) {
                mVipExpiryTime.visibility = View.VISIBLE
            } else {
                mVipExpiryTime.visibility = View.GONE
            }
            // Reformats the expiry from the date-time pattern to the date-only pattern, dropping
            // the time part; this runs even when the view is hidden.
            mVipExpiryTime.text = "月卡会员 ${
                DateUtils.reformatDate(
                    userInfo.mallExpireTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
            } 到期"

        }


    }

    //初始化列表
    private fun initRecyclerView() {
        // Vertical and not reversed, with myAdapter as the adapter.
        mDataBind.recyclerview.setupRecyclerView(
            LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL
                , false
            ), myAdapter
        )
    }

    //初始化功能图标
    private fun initFunctions() {
        ArrayList<CommonFunctions>()
        val list = ArrayList<CommonFunctions>()
        list.add(CommonFunctions(R.drawable.my_orders_icon, "我的订单", "", "kingergarten://myOrder"))
        list.add(
            CommonFunctions(
                R.drawable.my_collects_icon,
                "我的收藏",
                "",
                "kingergarten://myCollect"
            )
        )
        list.add(CommonFunctions(R.drawable.my_integral_icon, "我的积分", "", "kingergarten://integral"))
        list.add(
            CommonFunctions(
                R.drawable.my_shopping_cart_icon,
                "我的购物车",
                "",
                "kingergarten://shoppingCart"
            )
        )

        list.add(
            CommonFunctions(
                R.drawable.my_address_icon,
                "我的地址",
                "",
                "kingergarten://address"
            )
        )
        list.add(
            CommonFunctions(
                R.drawable.my_sign_in_icon,
                "每日签到",
                "",
                "kingergarten://signin"
            )
        )
        list.add(
            CommonFunctions(
                R.drawable.my_online_school_icon,
                "在线名校",
                "",
                "kingergarten://school"
            )
        )
        // Replaces funcAdapter's data with this list.
        funcAdapter.setNewInstance(list)
    }

    override fun initListener() {
        //更新用户信息
        AppProviders.getAppViewModel().userInfo.observeInFragment(this) { it: UserInfo? ->
            bindUserInfo(it)
        }
        // Only a true event updates the texts, and only to the renewal wording; false is ignored,
        // and the expiry line and saved amount are left as they were.
        AppProviders.getEventViewModel().openVipSuccess.observeInFragment(this) {
            if (it) {
                vipTv.text = resources.getString(R.string.my_renewal_vip_tips)
                myOpenVip.text = resources.getString(R.string.my_immediately_renewal_vip_tips)
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        initRecyclerView()
        // Inflated against the outer RecyclerView for layout params but not attached to it,
        // because the adapter adds it as a header instead.
        mHeaderView =
            requireActivity().layoutInflater.inflate(
                R.layout.my_home_item_my_header,
                mDataBind.recyclerview,
                false
            )
        mHeaderView?.apply {
            settings = findViewById(R.id.setting_iv)
            mMyImgHead = findViewById(R.id.my_img_head)
            mMyNickName = findViewById(R.id.my_head_name)
            mVipExpiryTime = findViewById(R.id.vip_expiry_time_tv)
            vipLayout = findViewById(R.id.ll_vip)
            myOpenVip = findViewById(R.id.my_head_open_vip)
            vipTv = findViewById(R.id.my_mall_vip_tv)
            saveMoneyTv = findViewById(R.id.my_mall_vip_save_money_tv)
            mIconRecyclerView = findViewById(R.id.icon_recycler_view)

        }
        // The divider is inset 50dp on the left and 15dp on the right, converted to pixels through
        // the view.
        mIconRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = funcAdapter
            addItemDecoration(
                DividerItemDecoration(
                    leftMargin = ClipboardUtils.dp2px(mIconRecyclerView, 50).toFloat(),
                    rightMargin = ClipboardUtils.dp2px(mIconRecyclerView, 15).toFloat()
                )
            )
        }

        // The non-null assertion holds because mHeaderView was assigned just above.
        myAdapter.addHeaderView(mHeaderView!!)

        // Binds whatever user info the app view model held at first access; a null value leaves
        // the layout defaults in place.
        bindUserInfo(userInfo = userInfo)
        initFunctions()
        // Listeners are set only after the lookups above, because these fields are lateinit.
        mMyImgHead.setOnClickListener(this)
        settings.setOnClickListener(this)
        myOpenVip.setOnClickListener(this)

    }

    override fun getLayoutId() = R.layout.my_fragment_layout

    /**
     * Matches the clicked view by reference against the three header views. Settings opens without
     * a login check, while the VIP button and the avatar first call navigateToLoginIfNeeded and
     * stop when it returns true.
     */
    override fun onClick(v: View?) {
        if (v == settings) {
            (ARouter.getInstance()
                .build("/login/service").navigation() as ILoginService).openSettingActivity()
        } else if (v == myOpenVip) {
            if (navigateToLoginIfNeeded("我的")) return
            (ARouter.getInstance()
                .build(
                    "/mall/service"
                ).navigation() as IMallService).openVip()
        } else if (v == mMyImgHead) {
            if (navigateToLoginIfNeeded("我的")) return
            (ARouter.getInstance()
                .build("/login/service")
                .navigation() as ILoginService).openAlterInfo()
        }
    }

    //头部view
    private var mHeaderView: View? = null

}
