/*
 * Defines the binder interface shared by client and remote service, with a service-side stub and a
 * client-side proxy. The stub registers itself under DESCRIPTOR when constructed, so asInterface
 * can find it through queryLocalInterface in the same process and skip the proxy. In any other
 * case the client wraps the raw binder. The interface adds no calls beyond asBinder.
 */
package org.dranetix.remote.binder.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The remote service's binder interface. ServiceStub is the service side; asInterface gives the
 * client the local object in the same process, or a proxy over the binder otherwise.
 */
public interface ServiceInterface extends IInterface {

    abstract class ServiceStub extends Binder implements ServiceInterface {
        /**
         * Must be identical on both sides; a mismatch makes queryLocalInterface return null and
         * forces a proxy even in-process.
         */
        private static final String DESCRIPTOR = "org.dranetix.remote.binder.service.ServiceInterface";

        public ServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServiceInterface) {
                return (ServiceInterface) local;
            }
            // Any binder not registered under DESCRIPTOR ends up here, including one from another
            // process.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ServiceInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
