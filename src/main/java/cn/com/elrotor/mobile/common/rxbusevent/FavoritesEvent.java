package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the favourites have changed.
 */
public class FavoritesEvent {
}
