/*
 * Pairs a volatile service reference with a monitor object, so a thread woken on lock sees the
 * service written before the notify.
 */
package org.dranetix.connection;

import org.dranetix.remote.binder.service.ServiceInterface;

/**
 * Holds the bound remote service: BoundServiceConnection sets service when the binding completes
 * and wakes the threads waiting on lock.
 */
public class ServiceHolder {
    public volatile ServiceInterface service;
    public final Object lock = new Object();
}
