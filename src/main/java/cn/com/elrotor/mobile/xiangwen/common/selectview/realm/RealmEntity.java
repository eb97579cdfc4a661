/*
 * Picker item with a string id and name; through IWheelEntity, getWheelText is the text the wheel
 * shows for it.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.zyyoona7.wheel.IWheelEntity;

/**
 * A complaint realm (domain) as the realm picker lists it.
 */
@NotProguard
public class RealmEntity implements IWheelEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getWheelText() {
        // A null name shows as an empty entry instead of failing.
        return name == null ? "" : name;
    }
}
