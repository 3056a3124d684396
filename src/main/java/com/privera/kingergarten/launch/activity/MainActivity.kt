/*
 * Builds the bottom-tab screen from the loaded modules. Each module tied to the launcher whose
 * ARouter route yields a Fragment becomes one pager page and one inflated tab, at the same index
 * in both. The pager's page changes and the tab clicks both end in selectTab. showTab applies
 * main_index from the launching intent and from any later one. initViewObservable subscribes to
 * the update result before starting the check with the installed version name, and a result
 * needing an update opens the update dialog.
 */
package com.privera.kingergarten.launch.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.component.callback.ComponentInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.dialog.UpdateDialog
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.AppUtils
import com.privera.kingergarten.framework.utils.NetworkUtils
import com.privera.kingergarten.launch.adapter.MainPagerAdapter
import com.privera.kingergarten.launch.viewmodel.MainViewModel
import com.privera.kingergaten.launch.R
import com.privera.kingergarten.update.UpdateBuilder
import com.privera.kingergarten.update.UpdateHelper
import module.ModuleLoader

/**
 * The main screen: one page per module tied to the launcher (its fragment from the module's ARouter
 * path), a bottom tab per page with the module's label and icons, `main_index` selecting the tab.
 * Checks for a new version on start.
 */
@Route(path = "/launch/MainActivity")
class MainActivity : BaseActivity<MainViewModel, ViewDataBinding>() {

    private lateinit var pager: ViewPager
    private lateinit var tabBar: LinearLayout
    /**
     * Runs parallel to the pager's fragments and the tab bar's children. selectTab indexes it by
     * child position, so all three must keep the same length and order.
     */
    private val tabs = ArrayList<ComponentInfo>()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        pager = findViewById(R.id.main_view_pager)
        tabBar = findViewById(R.id.main_tab_layout)
        val fragments = ArrayList<Fragment>()
        for (module in ModuleLoader.getModules()) {
            // Modules name the launcher under key (my, birth) or under path (home, mall, campus); the other is the tab's route.
            val route = when (LAUNCHER_KEY) { module.getKey() -> module.getPath(); module.getPath() -> module.getKey(); else -> null }
            // Modules without a resource bean are dropped here, and the later non-null assertions
            // on getResBean rely on that.
            if (route == null || module.getResBean() == null) continue
            // The safe cast turns a null or non-Fragment result into null, which is logged and
            // skipped below.
            val fragment = ARouter.getInstance().build(route).navigation() as? Fragment
            if (fragment == null) {
                Logger.info(TAG, "no tab fragment for ${module.getTitle()}")
                continue
            }
            tabs.add(module)
            fragments.add(fragment)
        }
        pager.adapter = MainPagerAdapter(supportFragmentManager, fragments)
        // The limit equals the page count, at least ViewPager's minimum of 1, so every tab's
        // fragment stays alive while switching.
        pager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        tabs.forEachIndexed { index, module ->
            val item = layoutInflater.inflate(R.layout.launch_main_tab_item, tabBar, false)
            item.findViewById<TextView>(R.id.main_tab_name).text = module.getResBean()!!.title
            // A tab click only moves the pager; the page-change listener then updates the tab
            // icons.
            item.setOnClickListener { pager.currentItem = index }
            tabBar.addView(item)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        showTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent see its extras.
        setIntent(intent)
        showTab(intent)
    }

    private fun showTab(intent: Intent) {
        Logger.info(TAG, "from: ${intent.getStringExtra(MAIN_FROM_WHERE)}")
        // Clamped into the tab range: main_index 7 with four tabs selects tab 3. With no tabs the
        // range is 0..0.
        val index = intent.getIntExtra(MAIN_INDEX, 0).coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
        if (tabs.isNotEmpty()) pager.currentItem = index
        // Called directly because ViewPager reports no selection when the page doesn't change, as
        // with index 0 at start.
        selectTab(index)
    }

    /** The chosen tab shows its selected icon and colour, the others their unselected ones. */
    private fun selectTab(position: Int) {
        for (i in 0 until tabBar.childCount) {
            val item = tabBar.getChildAt(i)
            val res = tabs[i].getResBean()!!
            item.isSelected = i == position
            item.findViewById<ImageView>(R.id.main_tab_icon)
                .setImageResource(if (i == position) res.selectedIcon else res.unselectedIcon)
        }
    }

    override fun initViewObservable() {
        // parseState splits the result. Only a success with appNeedUpdate opens the dialog; a
        // failure is just logged.
        mViewModel.updateInfo.observe(this) { result ->
            parseState(result, { if (it.appNeedUpdate) showUpdate(it) }, { error ->
                Logger.info(TAG, "update check failed, errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
            })
        }
        mViewModel.checkUpdate(AppUtils.getVersionName(this))
    }

    /** The new version and its notes, as settings' check offers them: "now" downloads with its progress and installs, "next" closes. */
    private fun showUpdate(bean: UpdateBean) {
        // Passes the current connection type from NetworkUtils and the default builder; the
        // callback only logs the user's choice.
        UpdateHelper.getInstance().handleUpdate(bean, UpdateDialog(this), this, NetworkUtils.getConnectedType(this), UpdateBuilder.createDefault(), 0, null,
            object : UpdateHelper.UpdateCallback {
                override fun onUpdate() = Logger.info(TAG, "update accepted")
                override fun cancel() = Logger.info(TAG, "update put off")
            })
    }

    companion object {
        private const val TAG = "MainActivity"
        private const val LAUNCHER_KEY = "launcher"
        const val MAIN_FROM_WHERE = "main_from_where"
        const val MAIN_INDEX = "main_index"
    }
}
