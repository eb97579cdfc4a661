/*
 * An ORMLite row whose primary key is classid; both fields default to empty strings, and toString
 * returns the title for display.
 */
package cn.com.elrotor.mobile.xhnmedia.video.table;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A video channel (tab of the video page), cached in media.db.
 */
public class VideoChannel implements Serializable {

    @DatabaseField(id = true)
    public String classid = "";

    @DatabaseField
    public String title = "";

    @Override
    public String toString() {
        return title;
    }
}
