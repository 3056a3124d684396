package device

/**
 * Device models whose reported permission grants are tried once more before they are trusted
 * (RxPermissionRequest). None is known in this build.
 */
object DeviceModelList {
    @JvmField
    val models: Set<String> = emptySet()
}
