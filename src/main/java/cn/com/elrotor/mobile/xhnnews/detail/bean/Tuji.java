/*
 * Holds one image-set entry (title, image address, text and set id) in a form that can be
 * serialized.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

@NotProguard
public class Tuji implements Serializable {
    /**
     * Fixed so serialized instances stay compatible across builds of this class.
     */
    private static final long serialVersionUID = -1295377746168317698L;

    public int ID;
    public String Title = "";
    public String ImageUrl = "";
    public String Content = "";
    public String TujiID;

    /**
     * Compares the four string fields but not ID. Taking a Tuji parameter overloads rather than
     * overrides Object.equals, so collections calling equals(Object) do not use it.
     */
    public boolean equals(Tuji tuji) {
        return Title.equals(tuji.Title) && ImageUrl.equals(tuji.ImageUrl) && Content.equals(tuji.Content) && TujiID.equals(tuji.TujiID);
    }

}
