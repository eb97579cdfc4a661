/*
 * Picker node of the region tree with a string id and name. getList returns the node's children as
 * stored, possibly null, and getWheelText gives the wheel's text.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.zyyoona7.wheel.IWheelEntity;

import java.util.List;

/**
 * One level of the region tree (city, county or area); list holds the level below.
 */
@NotProguard
public class CityEntity implements IWheelEntity {
    private String id;
    private String name;
    private List<CityEntity> list;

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

    public List<CityEntity> getList() {
        return list;
    }

    public void setList(List<CityEntity> list) {
        this.list = list;
    }

    @Override
    public String getWheelText() {
        // A null name shows as an empty entry instead of failing.
        return name == null ? "" : name;
    }
}
