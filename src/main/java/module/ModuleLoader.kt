package module

import app.component.callback.ComponentInfo

/**
 * Finds the modules' ComponentInfo descriptors by class name, so a module left out of the build is
 * simply absent. The order is the main screen's tab order.
 */
object ModuleLoader {
    private val NAMES = listOf(
        "com.privera.kingergarten.launch.LaunchComponentImpl",
        "com.privera.kingergarten.login.LoginComponent",
        "com.privera.kingergarten.home.HomeComponentImpl",
        "com.privera.kingergarten.campus.CampusComponentImpl",
        "com.privera.kingergarten.birth.BirthComponentImpl",
        "com.privera.kingergarten.mall.MallComponentImpl",
        "com.privera.kingergarten.my.MyComponentImpl"
    )

    private val loaded: List<ComponentInfo> by lazy {
        NAMES.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().run {
                    isAccessible = true
                    newInstance() as ComponentInfo
                }
            } catch (e: ReflectiveOperationException) {
                null
            }
        }
    }

    @JvmStatic
    fun getModules(): List<ComponentInfo> = loaded
}
