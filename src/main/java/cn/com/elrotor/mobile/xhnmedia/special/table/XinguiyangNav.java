package cn.com.elrotor.mobile.xhnmedia.special.table;

import com.j256.ormlite.field.DatabaseField;

/**
 * Table of media.db kept for the special pages; nothing in this build reads or writes it.
 */
public class XinguiyangNav {

    @DatabaseField(generatedId = true)
    public int id;
}
