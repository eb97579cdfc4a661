/*
 * Adapts Android binding callbacks to a ServiceHolder: connecting stores the interface built from
 * the binder in the holder and wakes one thread waiting on its lock, and disconnecting clears that
 * field.
 */
package org.dranetix.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.dranetix.remote.binder.service.ServiceInterface;

public class BoundServiceConnection implements ServiceConnection {
    public final ServiceHolder owner;

    public BoundServiceConnection(ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.owner.service = ServiceInterface.ServiceStub.asInterface(iBinder);
        // Wake the thread waiting for the binding to complete
        synchronized (this.owner.lock) {
            this.owner.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Nothing is notified here, so a thread still waiting on the lock stays blocked.
        this.owner.service = null;
    }
}
