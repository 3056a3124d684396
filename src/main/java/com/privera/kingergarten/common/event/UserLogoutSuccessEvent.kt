package com.privera.kingergarten.common.event

/**
 * 用户退出登录事件
 */
class UserLogoutSuccessEvent
