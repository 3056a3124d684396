package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/****
 * 现有宝宝
 *
 */
class BabyInfoViewModel : BaseViewModel() {

    val babyBirthday = StringObservableField()
    val babyNickname = StringObservableField() //宝宝昵称
    val babyHeight = StringObservableField() //身高
    val babyWeight = StringObservableField() //体重
    val babyHeadCircumference = StringObservableField() //头围
    val babyBloodType = StringObservableField() //血型
    val babyAllergy = StringObservableField() //过敏药物
    val babyHospital = StringObservableField() //医院
    val babyDoctor = StringObservableField() //医生
    /**
     * Remark and address start as the placeholder "未填写" instead of empty, so the screen shows it
     * until real data is set. Any check for empty input must allow for it.
     */
    val babyRemark = StringObservableField("未填写")
    val babyAddress = StringObservableField("未填写")
    /**
     * All five flags start false until a caller sets them.
     */
    val babyFlagA = BooleanObservableField(false)
    val babyFlagB = BooleanObservableField(false)
    val babyFlagC = BooleanObservableField(false)
    val babyFlagD = BooleanObservableField(false)
    val babyFlagE = BooleanObservableField(false)
    val babyCount = IntObservableField()

}
