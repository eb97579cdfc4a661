/*
 * Looks up a service implementation through java.util.ServiceLoader and returns the first
 * provider, turning every lookup failure into a null result.
 */
package cn.com.elrotor.mobile.base.autoservice;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service interface registered with @AutoService
 * (META-INF/services); null when there is none.
 */
public final class VocServiceLoader {
    private VocServiceLoader() {
    }

    /**
     * Uses this class's own loader rather than the thread's context loader, so providers must be
     * visible to it. When several are registered, only the first listed is returned. Any
     * Throwable, including a ServiceConfigurationError from a bad entry, is printed and becomes
     * null, so callers must null-check.
     */
    public static <S> S load(Class<S> service) {
        try {
            Iterator<S> iterator = ServiceLoader.load(service, VocServiceLoader.class.getClassLoader()).iterator();
            return iterator.hasNext() ? iterator.next() : null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
