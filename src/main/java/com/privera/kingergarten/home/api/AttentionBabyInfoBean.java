/*
 * Holds one record linking a user to a baby, with the baby's profile strings and a checked flag,
 * and carries it between Android components as a Parcelable. writeToParcel writes the twenty-one
 * fields in a fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. The two must change together, or every later field is read from the wrong
 * slot.
 */
package com.privera.kingergarten.home.api;

import android.os.Parcel;
import android.os.Parcelable;

public class AttentionBabyInfoBean implements Parcelable {
    private int id;
    private int userId;
    private int babyId;
    private String relationship;
    private String nickName;
    private int jurisdiction;
    private int delFlag;
    private int visitNum;
    private String visitTime;
    private String userHeadImg;
    private String babyName;
    private String petName;
    private String headImg;
    private String babyDueDate;
    private String birthDate;
    private String birthTime;
    private int state;
    private int loginId;
    private String age;
    private String sex;
    /**
     * Travels in the parcel as one byte, 1 for true and 0 for false, written last with writeByte.
     */
    private boolean isChecked;

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    /**
     * This is the only declared constructor, so the class has no implicit no-argument constructor.
     * Each read must mirror writeToParcel exactly: ints with readInt and strings with readString,
     * in the same order. A string written as null with writeString comes back as null.
     */
    public AttentionBabyInfoBean(Parcel parcel) {
        this.id=parcel.readInt();
        this.userId=parcel.readInt();
        this.babyId=parcel.readInt();
        this.relationship=parcel.readString();
        this.nickName=parcel.readString();
        this.jurisdiction=parcel.readInt();
        this.delFlag=parcel.readInt();
        this.visitNum=parcel.readInt();
        this.visitTime=parcel.readString();
        this.userHeadImg=parcel.readString();
        this.babyName=parcel.readString();
        this.petName=parcel.readString();
        this.headImg=parcel.readString();
        this.babyDueDate=parcel.readString();
        this.birthDate=parcel.readString();
        this.birthTime=parcel.readString();
        this.state=parcel.readInt();
        this.loginId=parcel.readInt();
        this.age=parcel.readString();
        this.sex=parcel.readString();
        // Any nonzero byte counts as true, so the 1 written for true restores true and 0 restores
        // false.
        this.isChecked = parcel.readByte() != 0;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJurisdiction(int jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getAge() {
        return age;
    }

    public String getBabyDueDate() {
        return babyDueDate;
    }

    public int getBabyId() {
        return babyId;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getJurisdiction() {
        return jurisdiction;
    }

    public int getLoginId() {
        return loginId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPetName() {
        return petName;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getSex() {
        return sex;
    }

    public int getState() {
        return state;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public int getUserId() {
        return userId;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBabyDueDate(String babyDueDate) {
        this.babyDueDate = babyDueDate;
    }

    /**
     * Android looks up this static field by name when unparceling. createFromParcel hands the
     * Parcel to the constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AttentionBabyInfoBean> CREATOR = new Creator<AttentionBabyInfoBean>() {
        @Override
        public AttentionBabyInfoBean createFromParcel(Parcel in) {
            return new AttentionBabyInfoBean(in);
        }

        @Override
        public AttentionBabyInfoBean[] newArray(int size) {
            return new AttentionBabyInfoBean[size];
        }
    };

    /**
     * The flags argument i is not read. The order here defines the parcel layout: id, userId and
     * babyId take the first three int slots, then relationship and nickName follow as strings, and
     * so on down to isChecked.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.userId);
        parcel.writeInt(this.babyId);
        parcel.writeString(this.relationship);
        parcel.writeString(this.nickName);
        parcel.writeInt(this.jurisdiction);
        parcel.writeInt(this.delFlag);
        parcel.writeInt(this.visitNum);
        parcel.writeString(this.visitTime);
        parcel.writeString(this.userHeadImg);
        parcel.writeString(this.babyName);
        parcel.writeString(this.petName);
        parcel.writeString(this.headImg);
        parcel.writeString(this.babyDueDate);
        parcel.writeString(this.birthDate);
        parcel.writeString(this.birthTime);
        parcel.writeInt(this.state);
        parcel.writeInt(this.loginId);
        parcel.writeString(this.age);
        parcel.writeString(this.sex);
        // The flag is written with writeByte, so the constructor must read this last slot with
        // readByte rather than readInt.
        parcel.writeByte((byte) (this.isChecked ? 1 : 0));
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
