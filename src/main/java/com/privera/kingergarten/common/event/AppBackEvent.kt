package com.privera.kingergarten.common.event

/**
 * app退到后台
 */
class AppBackEvent
