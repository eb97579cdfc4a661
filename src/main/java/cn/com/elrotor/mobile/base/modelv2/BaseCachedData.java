/*
 * Plain holder with public fields, typed by the cached response F.
 */
package cn.com.elrotor.mobile.base.modelv2;

/**
 * What MvvmBaseModel stores as a model's cache: the last response and when it was saved.
 */
public class BaseCachedData<F> {
    public F data;
    public long updateTimeInMills;
}
