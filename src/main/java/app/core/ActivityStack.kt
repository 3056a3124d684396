/*
 * Tracks live activities by registering itself as the application's lifecycle callback: creation
 * appends an activity, and destruction removes it. init must run first, both to register and to
 * set applicationContext, which throws if read before that. exitApp finishes every listed activity
 * and then ends the process.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import java.util.LinkedList
import kotlin.system.exitProcess

object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack: LinkedList<Activity> = LinkedList()

    fun exitApp() {
        while (!stack.isEmpty()) {
            // pop takes from the head, so activities finish oldest first, and the loop empties the
            // list itself rather than waiting for onActivityDestroyed.
            val activity = stack.pop()
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        exitProcess(0)
    }

    /**
     * 初始化方法
     */
    fun init(context: Context) {
        (context.applicationContext as Application).apply {
            registerActivityLifecycleCallbacks(this@ActivityStack)
        }
        applicationContext = context.applicationContext
    }

    /**
     * 获取栈顶的activity
     */
    fun getTopActivity(): Activity? {
        // last is used because onActivityCreated appends, so this is the newest created activity
        // still alive, which need not be the one in front.
        return if (stack.isNotEmpty()) stack.last else null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The contains check keeps an activity from being listed twice.
        if (!stack.contains(activity)) {
            stack.add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (stack.contains(activity)) {
            stack.remove(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
    lateinit var applicationContext:Context
}
