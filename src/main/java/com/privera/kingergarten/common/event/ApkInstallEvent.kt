package com.privera.kingergarten.common.event

/**
 * 应用安装事件
 */
class ApkInstallEvent
