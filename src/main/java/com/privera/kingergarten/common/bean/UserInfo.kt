/*
 * Holds one user's profile as a data class extending CommonBean, with var fields for values the
 * code may change and val fields for identity, membership and account figures.
 */
package com.privera.kingergarten.common.bean

/**
 * Only city, district, province, mallExpireTime and mallVipDays are nullable, so every other
 * constructor argument must be non-null.
 */
data class UserInfo(
	var asyncArea: List<Int>,
	var city: String?,
	val createTime: String,
	var district: String?,
	var haveChild: Boolean,
	var haveChildStr: String,
	var headImgUrl: String,
	val id: Int,
	val integral: Int,
	val loginType: String,
	val loginTypeStr: String,
	val mobile: String,
	var nickName: String,
	var province: String?,
	val relevanceId: Int,
	val schoolId: Int,
	var sex: String,
	var sexStr: String,
	val mallExpireTime: String?,
	val mallVip: Boolean,
	val mallVipDays: Double?,
	val saveMoney: Double
): CommonBean() {

	/**
	 * Non-null String fields are wrapped in single quotes, while nullable fields are not, so an
	 * absent city prints as city=null.
	 */
	override fun toString(): String {
		return "UserInfo(asyncArea=$asyncArea, city=$city, createTime='$createTime', district=$district, " +
				"haveChild=$haveChild, haveChildStr='$haveChildStr', headImgUrl='$headImgUrl', id=$id, " +
				"integral=$integral, loginType='$loginType', loginTypeStr='$loginTypeStr', mobile='$mobile', " +
				"nickName='$nickName', province=$province, relevanceId=$relevanceId, schoolId=$schoolId, " +
				"sex='$sex', sexStr='$sexStr', mallExpireTime=$mallExpireTime, mallVip=$mallVip, " +
				"mallVipDays=$mallVipDays, saveMoney=$saveMoney)"
	}
}
