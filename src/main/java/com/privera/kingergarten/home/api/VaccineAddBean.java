/*
 * Serializable holder of five strings describing one vaccine entry: name, state, inoculation date,
 * info and year. It has only getters and setters with no checks, so any field may be null.
 */
package com.privera.kingergarten.home.api;

import java.io.Serializable;

public class VaccineAddBean implements Serializable {
    private String name;
    private String state;
    private String inoculationDate;
    private String info;
    private String year;

    public String getInfo() {
        return info;
    }

    public String getInoculationDate() {
        return inoculationDate;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getYear(){
        return year;
    }


    public void setInfo(String info) {
        this.info = info;
    }

    public void setInoculationDate(String inoculationDate) {
        this.inoculationDate = inoculationDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setYear(String year){
        this.year = year;
    }

    /**
     * Lists all five fields and quotes each value. A null field prints as the text null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "VaccinesesAddBean{" +
                "name='" + name + '\'' +
                ", state='" + state + '\'' +
                ", inoculationDate='" + inoculationDate + '\'' +
                ", info='" + info + '\'' +
                ", year='" + year + '\'' +
                '}';
    }
}
