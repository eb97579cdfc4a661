/*
 * Collects recorded calls in one static queue shared by the whole process. ConcurrentLinkedQueue
 * lets any thread add without a lock, and entries keep their arrival order.
 */
package com.velvinix.gbs;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds the calls GbsInterceptor recorded, in the order they finished.
 */
public class GbsQueue {
    private static final ConcurrentLinkedQueue<GbsParam> QUEUE = new ConcurrentLinkedQueue<>();

    public static void add(GbsParam param) {
        QUEUE.add(param);
    }
}
