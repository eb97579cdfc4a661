/*
 * An ORMLite row for a sub-column; it is Serializable, so the whole object can be passed between
 * screens.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A sub-column (tab) of a secondary column page.
 */
@NotProguard
public class SubColumn implements Serializable {
    /**
     * The table's key, so two sub-columns never share a class_id.
     */
    @DatabaseField(id = true)
    private int class_id;
    @DatabaseField
    private String title;

    public int getClass_id() {
        return class_id;
    }

    public String getTitle() {
        return title;
    }
}
