// Stand-in for zyyoona7 WheelView's IWheelEntity: an item that gives the text a wheel shows for it.
package com.zyyoona7.wheel;

public interface IWheelEntity {
    String getWheelText();
}
