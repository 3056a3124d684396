/*
 * Holds the editable state of one baby's profile as observable fields, plus alias properties that
 * each return an existing field rather than a new one. Setting petName, for instance, is seen
 * through nickName, name, title and babyName alike, since all five getters hand out the same
 * object. Likewise the image aliases share headImage or bgImage, and the selected flags share the
 * blood flags.
 */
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

    val birthDate = StringObservableField()
    val petName = StringObservableField() //宝宝昵称
    val height = StringObservableField() //身高
    val weight = StringObservableField() //体重
    val babyHeadCircumference = StringObservableField() //头围
    val bloodType = StringObservableField() //血型
    val babyAllergy = StringObservableField() //过敏药物
    val babyHospital = StringObservableField() //医院
    val babyDoctor = StringObservableField() //医生
    /**
     * Starts as "未填写" rather than empty, so a view bound to it shows that text until a real value
     * is set; babyAddress below starts the same way.
     */
    val babyRemark = StringObservableField("未填写")
    val babyAddress = StringObservableField("未填写")
    /**
     * Five separate flags, one per blood-type choice, all starting false; nothing in this class
     * keeps them exclusive, so code that sets one has to clear the others itself.
     */
    val bloodA = BooleanObservableField(false)
    val bloodB = BooleanObservableField(false)
    val bloodAB = BooleanObservableField(false)
    val bloodO = BooleanObservableField(false)
    val bloodUnknown = BooleanObservableField(false)
    val bornStateVisibility = IntObservableField()
    val bgImage = StringObservableField()
    val headImage = StringObservableField()
    val age = StringObservableField()
    val babySex = StringObservableField()
    val birthTime = StringObservableField()
    val babyDueDate = StringObservableField()

    // The same fields under the names the screens and bindings read.
    val nickName get() = petName
    val name get() = petName
    val title get() = petName
    val babyName get() = petName
    val babyAge get() = age
    val sex get() = babySex
    val dueDate get() = babyDueDate
    val avatar get() = headImage
    val avatarUrl get() = headImage
    val headImg get() = headImage
    val backgroundUrl get() = bgImage
    val backgroundImg get() = bgImage
    val coverUrl get() = bgImage
    val nameVisibility get() = bornStateVisibility
    val selectedA get() = bloodA
    val selectedB get() = bloodB
    val selectedAB get() = bloodAB
    val selectedO get() = bloodO
    /**
     * Returns bloodUnknown, so reads and writes under this name change that flag.
     */
    val selectedRhPositive get() = bloodUnknown

}
