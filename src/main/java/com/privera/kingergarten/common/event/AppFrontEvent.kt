package com.privera.kingergarten.common.event

/**
 * app回到前台
 */
class AppFrontEvent
