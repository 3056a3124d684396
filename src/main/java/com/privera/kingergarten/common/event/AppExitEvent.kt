package com.privera.kingergarten.common.event

/**
 * 退出app事件
 */
class AppExitEvent
