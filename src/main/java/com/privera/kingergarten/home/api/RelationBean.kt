package com.privera.kingergarten.home.api

/** A relation name offered by home/getAllRelationship; isChecked is the picker's selection. */
data class RelationBean(var value: String = "", var isChecked: Boolean = false)
