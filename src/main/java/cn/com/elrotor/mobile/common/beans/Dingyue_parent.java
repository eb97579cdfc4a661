/*
 * Groups Dingyue_list rows under one district name with a new-city flag, as a Serializable holder
 * with plain getters and setters.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dingyue_parent implements Serializable {
    private String name = ""; //区县名称
    private int isNew = 0;    //是否是新增城市 0 为否；1为新
    /**
     * Starts as an empty list, so getChildList is non-null until setChildList stores another list.
     * The setter keeps that list by reference.
     */
    private List<Dingyue_list> childList = new ArrayList<Dingyue_list>();

    public List<Dingyue_list> getChildList() {
        return childList;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public void setChildList(List<Dingyue_list> childList) {
        this.childList = childList;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setName(String name) {
        this.name = name;
    }
}
