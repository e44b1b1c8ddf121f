/*
 * Produces 64-bit ids that increase over time by packing a millisecond offset, a worker id and a
 * per-millisecond counter. nextId reads the clock, advances or resets the counter and combines the
 * three parts under a lock on the instance. lastTimestamp and sequence carry state from one call
 * to the next.
 */
package com.norrolix.etl.api.util;

import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;

public class IdWorker {
    private static Log log = LogFactory.getLog(IdWorker.class);

    /**
     * 当前worker的id
     */
    private final long workerId;

    /**
     * 2010-01-01 00:00:00.000 的毫秒值
     */
    private final static long twepoch = 1262275200000L;

    /**
     * 同一毫秒内产生ID的计数器
     */
    private int sequence = 0;

    /**
     * worker id占用的位数
     */
    private final static int workerIdBits = 6;

    /**
     * 支持的最大worker id数
     */
    public final static int maxWorkerId = -1 ^ (-1 << workerIdBits);

    /**
     * 同一毫秒内可以产生的ID个数占10位
     */
    private final static int sequenceBits = 10;

    /**
     * workerId 需要左移的位数，10位
     */
    private final static int workerIdShift = sequenceBits;

    /**
     * 时间毫秒值需要左移的位数
     */
    private final static int timestampLeftShift = sequenceBits + workerIdBits;

    /**
     * 生成序列的掩码,这里为1023
     */
    public final static int sequenceMask = -1 ^ (-1 << sequenceBits);

    /** 上次生成ID的时间戳 */
    private long lastTimestamp = -1L;

    /**
     * With 6 worker bits the accepted range is 0 to 63 (maxWorkerId = -1 ^ (-1 << 6)).
     */
    public IdWorker(int workerId) {
        // 检查worker id是否合理
        if ((workerId > maxWorkerId) || (workerId < 0)) {
            throw new IllegalArgumentException(String.format("worker Id can't be greater than %d or less than 0", maxWorkerId));
        }
        this.workerId = workerId;
    }

    public long nextId() {

        long l = 0L;
        synchronized (this) {
            long timestamp = timeGen();
            // In the same millisecond the counter wraps through the 10-bit mask. After 1023,
            // (1023+1)&1023 = 0, which forces a wait for the next millisecond so that no id is
            // reused.
            if (lastTimestamp == timestamp) {
                // 当前毫秒内，则+1
                sequence = (sequence + 1) & sequenceMask;
                if (sequence == 0) {
                    // 当前毫秒内计数满了，则等待下一毫秒
                    timestamp = tilNextMillis(lastTimestamp);
                }
            } else {
                // A new millisecond restarts the counter at 0.
                sequence = 0;
            }
            lastTimestamp = timestamp;

            // Layout: timestamp offset shifted left 16, worker id shifted left 10, and the counter
            // in the low 10 bits. Example: offset 1000, worker 5 and counter 3 give 65,536,000 +
            // 5,120 + 3 = 65,541,123.
            l = ((timestamp - twepoch) << timestampLeftShift) | (workerId << workerIdShift) | sequence;

        }
        return l;
    }

    private long tilNextMillis(long lastTimestamp) {
        long timestamp = timeGen();

        // 时间倒退时记录日志，随后等待时间超过上次时间戳，保证不会出现重复的ID
        if (timestamp < lastTimestamp) {
            log.info("System time changed: current time is " + timestamp + ", last time is " + this.lastTimestamp);
        }

        // Spins, yielding the thread, until the clock moves past the given timestamp.
        while (timestamp <= lastTimestamp) {
            timestamp = timeGen();
            Thread.yield();
        }
        return timestamp;
    }

    private long timeGen() {
        long currentTimeMillis = System.currentTimeMillis();
        // A clock that has gone backwards is clamped to the last timestamp, so such calls count as
        // the same millisecond and use the counter.
        if (currentTimeMillis < lastTimestamp) {
            currentTimeMillis = lastTimestamp;
        }
        return currentTimeMillis;
    }

    /**
     * Runs two workers side by side and prints each pair of ids. It stops with "error" if a pair
     * is ever equal.
     */
    public static void main(String[] args) {
        IdWorker w1 = new IdWorker(1);
        IdWorker w2 = new IdWorker(2);
        for (int i = 0; i < 100000; i++) {
            long id1 = w1.nextId();
            long id2 = w2.nextId();
            System.out.println(id1 + " != " + id2);
            if (id1 == id2) {
                System.out.println("error");
                break;
            }
        }
    }
}
