/*
 * Holds one baby's profile: dates, sex, images, blood type, height, weight and linked users,
 * mostly as nullable strings. The data-class members are written out by hand, so equals and
 * hashCode agree over the same seventeen properties. The var properties make both results change
 * when a field such as weight or headImg is edited.
 */
package com.privera.kingergarten.common.bean

data class BabyInfoBean(
    val age: String?,
    var babyDueDate: String?,
    var babySex: String?,
    var backgroundImg: String?,
    var birthDate: String?,
    var birthTime: String?,
    var bloodType: String?,
    val createBy: String?,
    val delFlag: Int,
    var headImg: String?,
    val id: Int,
    val name: String,
    var petName: String,
    val state: Int,
    var height: Double?,
    var weight: Double?,
    val userArr: List<UserArr>?
) : CommonBean() {

    override fun toString(): String {
        return "ChildrenInfoBean(age='$age', babyDueDate='$babyDueDate', babySex='$babySex', backgroundImg='$backgroundImg', birthDate='$birthDate', birthTime='$birthTime', bloodType='$bloodType', createBy='$createBy', delFlag=$delFlag, headImg='$headImg', id=$id, name='$name', petName='$petName', state=$state, userArr=$userArr)"
    }

    /**
     * Two beans are equal only when every constructor property matches: null equals null, the
     * Double? fields compare by value, and nothing inherited from CommonBean is checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BabyInfoBean) return false

        if (age != other.age) return false
        if (babyDueDate != other.babyDueDate) return false
        if (babySex != other.babySex) return false
        if (backgroundImg != other.backgroundImg) return false
        if (birthDate != other.birthDate) return false
        if (birthTime != other.birthTime) return false
        if (bloodType != other.bloodType) return false
        if (createBy != other.createBy) return false
        if (delFlag != other.delFlag) return false
        if (headImg != other.headImg) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (petName != other.petName) return false
        if (state != other.state) return false
        if (height != other.height) return false
        if (weight != other.weight) return false
        // List equality goes element by element in order, so the same UserArr items in a different
        // order make two beans unequal.
        if (userArr != other.userArr) return false

        return true
    }

    /**
     * Folds each property in declaration order as result = 31 * result + h, using 0 for null. For
     * example, age "a" (hash 97) followed by a null babyDueDate gives 31*97+0 = 3007. Int overflow
     * wraps silently. Because var fields feed the hash, a bean edited while it sits in a HashSet
     * or serves as a map key can no longer be found there.
     */
    override fun hashCode(): Int {
        var result = age?.hashCode() ?: 0
        result = 31 * result + (babyDueDate?.hashCode() ?: 0)
        result = 31 * result + (babySex?.hashCode() ?: 0)
        result = 31 * result + (backgroundImg?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (birthTime?.hashCode() ?: 0)
        result = 31 * result + (bloodType?.hashCode() ?: 0)
        result = 31 * result + (createBy?.hashCode() ?: 0)
        result = 31 * result + delFlag
        result = 31 * result + (headImg?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        result = 31 * result + petName.hashCode()
        result = 31 * result + state
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (userArr?.hashCode() ?: 0)
        return result
    }
}
