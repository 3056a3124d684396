package com.privera.kingergarten.common.event

/**
 * 跟新建议后续操作
 */
class UpdateSuggestAuthorizeEvent
