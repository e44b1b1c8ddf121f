/*
 * Keeps one process-wide IdWorker behind static synchronized methods. It is created by an explicit
 * init, by a random-id init, or lazily on the first generate, and reset discards it so a new
 * worker can be created.
 */
package com.norrolix.etl.api.util;

import java.util.Random;

public class IdGenerator {
    private static IdWorker idWorker;

    public static synchronized void init(int workerId) {
        if (idWorker == null) {
            idWorker = new IdWorker(workerId);
        }
    }

    public static synchronized void init() {
        if (idWorker == null) {
            Random random = new Random();
            int id = 0;
            // Math.abs(Integer.MIN_VALUE) stays negative, but its remainder by 64 is 0, so that
            // draw is repeated along with real zeros. The chosen id always lies in 1 to 63.
            while (id == 0) {
                id = Math.abs(random.nextInt()) % 64;
            }
            idWorker = new IdWorker(id);
        }
    }

    public static synchronized void reset() {
        idWorker = null;
    }

    public static synchronized boolean isInitiated() {
        return idWorker != null;
    }

    public static long generate() {
        if (idWorker == null) {
            init();
        }
        return idWorker.nextId();
    }
}
