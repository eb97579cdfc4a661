/*
 * An ORMLite row that keeps one like flag for each item, keyed by the item's id.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;

/**
 * Whether the xiangying item with this id has been liked on this device.
 */
public class XY_zan {
    @DatabaseField(id = true)
    private int id;
    /**
     * Starts false, so a new object counts as not liked until setZan(true) is called.
     */
    @DatabaseField
    private boolean zan;

    public void setId(int id) {
        this.id = id;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }
}
