/*
 * Top-level vaccine record for a baby. It holds two ids and the ordered VaccineGroupBean groups,
 * kept in the field named jsonText. toString nests each group's own toString.
 */
package com.privera.kingergarten.home.api;

import java.io.Serializable;
import java.util.List;

public class VaccineListBean implements Serializable {

    private int babyId;
    private int id;
    private List<VaccineGroupBean> jsonText;

    public int getBabyId() {
        return babyId;
    }

    public int getId() {
        return id;
    }

    public List<VaccineGroupBean> getJsonText() {
        return jsonText;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJsonText(List<VaccineGroupBean> jsonText) {
        this.jsonText = jsonText;
    }

    @Override
    public String toString() {
        return "VaccinestBean{" +
                "babyId=" + babyId +
                ", id=" + id +
                ", jsonText=" + jsonText +
                '}';
    }
}
