/*
 * Implemented by each service API; which of the two URLs is used is decided outside this
 * interface.
 */
package cn.com.elrotor.mobile.network.environment;

/**
 * The two base URLs of one service; EnvironmentActivity's switch picks which one is used.
 */
public interface IEnvironment {
    String getReleaseUrl();

    String getTestUrl();
}
