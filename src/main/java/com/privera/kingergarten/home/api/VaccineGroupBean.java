/*
 * Expandable group node holding a time label, minimum and maximum time bounds, a sequence number
 * and the VaccineChildBean leaves beneath it. The adapter reads the leaves through getChildNode,
 * while getChildren returns the typed list itself.
 */
package com.privera.kingergarten.home.api;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VaccineGroupBean extends BaseExpandNode implements Serializable {
    private int maxTime;
    private int minTime;
    private String time;
    private double seq;
    private List<VaccineChildBean> children;

    /**
     * Copies the children into a new List<BaseNode> on each call, because a List<VaccineChildBean>
     * cannot be assigned to List<BaseNode> under Java's invariant generics. children must be set
     * first, because addAll with a null list throws NullPointerException.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> list=new ArrayList<>();
        list.addAll(getChildren());
        return list;
    }

    public List<VaccineChildBean> getChildren() {
        return children;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public double getSeq() {
        return seq;
    }

    public String getTime() {
        return time;
    }

    public void setChildren(List<VaccineChildBean> children) {
        this.children = children;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setSeq(double seq) {
        this.seq = seq;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Also calls getChildNode, so the same rule applies here: children must be non-null.
     */
    @Override
    public String toString() {
        return "JsonTextBean{" +
                "maxTime=" + maxTime +
                ", minTime=" + minTime +
                ", time='" + time + '\'' +
                ", seq=" + seq +
                ", children=" + children +
                ", childNode=" + getChildNode() +
                '}';
    }
}
