/*
 * Serializable holder for a titled group of Dingyue_list entries with a separately stored count;
 * the fields start as an empty string, 0 and an empty ArrayList.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.bean;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dingyue_parent implements Serializable {
    private String title = "";
    /**
     * Set on its own through setCount and never derived from the size of dingyueList.
     */
    private int count = 0;
    private List<Dingyue_list> dingyueList = new ArrayList<Dingyue_list>();

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Dingyue_list> getDingyueList() {
        return dingyueList;
    }

    public void setDingyueList(List<Dingyue_list> dingyueList) {
        // Stores the given reference, so passing null replaces the default empty list and
        // getDingyueList then returns null.
        this.dingyueList = dingyueList;
    }
}
