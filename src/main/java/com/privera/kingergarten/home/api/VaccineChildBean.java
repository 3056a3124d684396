/*
 * Leaf node for the BaseRecyclerViewAdapterHelper node tree, carrying one vaccine's name, state,
 * inoculation date and info. It is built through its four-argument constructor and appears in
 * VaccineGroupBean's children list, which that group hands to the adapter as its child nodes.
 */
package com.privera.kingergarten.home.api;

import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

public class VaccineChildBean extends BaseNode implements Serializable {
    private String name;
    private String state;
    private String inoculationDate;
    private String info;

    public VaccineChildBean(String name, String state, String inoculationDate, String info) {
        this.name = name;
        this.state = state;
        this.inoculationDate = inoculationDate;
        this.info = info;
    }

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

    /**
     * Returns null to mark this node as having no children, so the adapter treats it as a leaf
     * that cannot expand.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public String toString() {
        return "ChildrenBean{" +
                "name='" + name + '\'' +
                ", state='" + state + '\'' +
                ", inoculationDate='" + inoculationDate + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
