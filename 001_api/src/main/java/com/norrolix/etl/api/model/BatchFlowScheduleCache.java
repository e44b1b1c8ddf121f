/*
 * Builds and drives an in-memory schedule for one batch run, where flows are arranged in ordered
 * priorities, each holding ordered groups, and extra flows fire when a group or priority
 * completes. build reads the activity's settings and REF_INFO entries and creates the
 * PriorityBean, GroupBean and FlowRefCache objects in sequence. nextBatchFlowIds then picks
 * waiting flows up to the thread limit through next, and appends any flows whose group or priority
 * has just completed. notifyFlowFinish records each result. FlowRefCache.startRun and
 * finishWithState keep per-group and per-priority counters, and those counters drive both the
 * group-spreading choice and the trigger checks, while shared synchronized lists track waiting,
 * running, failed and cancelled flows.
 */
package com.norrolix.etl.api.model;

import com.norrolix.etl.api.exception.DMETLRuntimeException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BatchFlowScheduleCache {
    /**
     * Indexed by priority number: appendPriority only accepts priority values 0, 1, 2 in order, so
     * priorities.get(p) in the append methods finds the right bean.
     */
    private List<PriorityBean> priorities;
    /**
     * Keyed by flow id, so a second entry with the same id replaces the first here, although both
     * still go into waitingFlows.
     */
    private Map<Long, FlowRefCache> flowMap = new ConcurrentHashMap<Long, FlowRefCache>();
    /**
     * When true, next only takes flows from the first priority whose regular flows are not all
     * finished.
     */
    private boolean priorityIsolated;
    /**
     * Caps runningRefFlows only; triggered flows are added to runningFlows alone and do not count
     * against it.
     */
    private int maxThread;
    /**
     * Kept at least 1 by its setter, and used as the number of rounds in the group-spreading
     * search.
     */
    private int maxThreadPerGroup;
    /**
     * One-shot flag; finish hands out true to a single caller.
     */
    private AtomicBoolean finished = new AtomicBoolean(false);
    private List<FlowRefCache> failedFlows = Collections.synchronizedList(new ArrayList<FlowRefCache>());
    private List<FlowRefCache> cancelledFlows = Collections.synchronizedList(new ArrayList<FlowRefCache>());
    /**
     * Holds both scheduled and triggered flows, so hasRunningFlow reports either kind.
     */
    private List<FlowRefCache> runningFlows = Collections.synchronizedList(new ArrayList<FlowRefCache>());
    /**
     * Holds only the flows chosen by next, and is the count compared with maxThread.
     */
    private List<FlowRefCache> runningRefFlows = Collections.synchronizedList(new ArrayList<FlowRefCache>());
    /**
     * Holds every registered flow, triggered ones included; triggered flows leave it when their
     * group or priority fires, whether or not their mode matched.
     */
    private List<FlowRefCache> waitingFlows = Collections.synchronizedList(new ArrayList<FlowRefCache>());
    /**
     * One-shot flag with the same claim pattern as finished.
     */
    private AtomicBoolean cancellingInspectorStarted = new AtomicBoolean(false);

    /**
     * Instances come only from build, which fills the structure in the order the appends require.
     */
    private BatchFlowScheduleCache() {
    }

    /**
     * THREAD_NUMBER and GROUP_THREAD_NUMBER both default to 2, and the group limit only applies
     * when GROUP_CONCURRENCY_RESTRICTED is true. For example, 4 and 2 with restriction give
     * maxThread 4 and maxThreadPerGroup 2, while without restriction both are 4.
     */
    public static BatchFlowScheduleCache build(ActivityBean activityBean) {
        int threadNum = activityBean.getIntValue("THREAD_NUMBER", 2);
        int G_threadNum = activityBean.getIntValue("GROUP_THREAD_NUMBER", 2);
        boolean isolated = activityBean.getBooleanValue("PRIORITY_ISOLATED", false);
        boolean restricted = activityBean.getBooleanValue("GROUP_CONCURRENCY_RESTRICTED", false);
        BatchFlowScheduleCache instance = new BatchFlowScheduleCache()
                .setMaxThreadPerGroup(restricted ? G_threadNum : threadNum)
                .setMaxThread(threadNum)
                .setPriorityIsolated(isolated);
        // Entries must come parent first: a PRIORITY before its GROUPs, and a GROUP before its
        // flows. The append methods look parents up by index, so an out-of-order entry throws.
        // Entry types not listed below are skipped.
        BatchFlowRefBean batchFlowRefBeans[] = (BatchFlowRefBean[]) activityBean.getProperty("REF_INFO", null);
        for (BatchFlowRefBean batchFlowRefBean : batchFlowRefBeans) {
            if ("PRIORITY".equals(batchFlowRefBean.getType())) {
                instance.appendPriority(batchFlowRefBean);
            } else if ("GROUP".equals(batchFlowRefBean.getType())) {
                instance.appendGroup(batchFlowRefBean);
            } else if ("JOB".equals(batchFlowRefBean.getType()) || "TRANSFORMATION".equals(batchFlowRefBean.getType())) {
                // Regular flows are linked to their group and move that group's and its priority's
                // counters.
                FlowRefCache flow = instance.appendFlow(batchFlowRefBean);
                instance.registerFlow(flow);
            } else if ("JOB_TRIGGERED".equals(batchFlowRefBean.getType()) || "TRANSFORMATION_TRIGGERED".equals(batchFlowRefBean.getType())) {
                // Triggered flows wait for their group or priority to complete, and never move the
                // counters.
                FlowRefCache flow = instance.appendTriggeredFlow(batchFlowRefBean);
                instance.registerFlow(flow);
            }
        }
        return instance;
    }

    public List<PriorityBean> getPriorities() {
        return priorities;
    }

    /**
     * Priority numbers must be contiguous from 0. For example, after two priorities the size is 2,
     * so a bean with priority 3 throws DMETLRuntimeException.
     */
    public void appendPriority(BatchFlowRefBean batchFlowRefBean) {
        if (priorities == null)
            priorities = new ArrayList<PriorityBean>();
        if (priorities.size() != batchFlowRefBean.getPriority())
            throw new DMETLRuntimeException("build batch flow schedule cache error: priority out of sequence");
        priorities.add(new PriorityBean(batchFlowRefBean));
    }

    /**
     * The priority must already be appended; PriorityBean.appendGroup checks the group number.
     */
    public void appendGroup(BatchFlowRefBean batchFlowRefBean) {
        PriorityBean priorityBean = priorities.get(batchFlowRefBean.getPriority());
        priorityBean.appendGroup(batchFlowRefBean);
    }

    public FlowRefCache appendFlow(BatchFlowRefBean batchFlowRefBean) {
        PriorityBean priorityBean = priorities.get(batchFlowRefBean.getPriority());
        return priorityBean.appendFlow(batchFlowRefBean);
    }

    public FlowRefCache appendTriggeredFlow(BatchFlowRefBean batchFlowRefBean) {
        PriorityBean priorityBean = priorities.get(batchFlowRefBean.getPriority());
        return priorityBean.appendTriggeredFlow(batchFlowRefBean);
    }

    /**
     * Triggered flows are added to waitingFlows here as well, so hasWaitingFlow stays true until
     * their group or priority has fired.
     */
    public void registerFlow(FlowRefCache flowCache) {
        flowMap.put(flowCache.getFlowId(), flowCache);
        waitingFlows.add(flowCache);
    }

    /**
     * flowId must be one registered by build. The flow leaves both running lists whatever the
     * state. Only SUCCEEDED, FAILED and CANCELED change its state and counters, and only the
     * latter two add it to a result list.
     */
    public synchronized void notifyFlowFinish(ActivityState activityState, Long flowId) {
        FlowRefCache flowCache = flowMap.get(flowId);
        runningFlows.remove(flowCache);
        runningRefFlows.remove(flowCache);
        if (activityState == ActivityState.SUCCEEDED)
            flowCache.finishWithState(FlowState.SUCCEEDED);
        else if (activityState == ActivityState.FAILED) {
            flowCache.finishWithState(FlowState.FAILED);
            failedFlows.add(flowCache);
        } else if (activityState == ActivityState.CANCELED) {
            flowCache.finishWithState(FlowState.CANCELED);
            cancelledFlows.add(flowCache);
        }
    }

    /**
     * For example, maxThread 4 with one flow in runningRefFlows allows up to 3 calls to next,
     * ending early when next returns null. Triggered ids are appended afterwards without counting
     * against the limit. If runningRefFlows already meets or exceeds maxThread, no picks are made.
     */
    public synchronized List<Long> nextBatchFlowIds() {
        int submitCount = maxThread - runningRefFlows.size(); // 待提交的任务数
        List<Long> batchFlowIds = new ArrayList<Long>();
        for (int i = 0; i < submitCount; i++) {
            Long flowId = next();
            if (flowId == null)
                break;
            batchFlowIds.add(flowId);
        }
        // Runs after the picks so that groups completed by earlier notifyFlowFinish calls fire in
        // this same batch.
        List<Long> triggeredFlowIds = collectTriggeredFlowIds();
        batchFlowIds.addAll(triggeredFlowIds);
        return batchFlowIds;
    }

    /**
     * A priority with no regular flows counts as finished and is skipped. Unlike next, there is no
     * fallback pass when every group is at its limit.
     */
    private Long isolatedNext() {
        PriorityBean priority = null;
        for (PriorityBean priorityItem : priorities) {
            if (!priorityItem.grandChildrenFinished()) {
                priority = priorityItem;
                break;
            }
        }
        if (priority == null)
            return null;

        FlowRefCache flow = null;
        // Round i only considers groups with fewer than i running flows, so idle groups are served
        // first. For example, with maxThreadPerGroup 2, group A running 1 and group B running 0,
        // round 1 only sees B, and its first waiting flow is taken. A group already at
        // maxThreadPerGroup is never chosen.
        out:
        for (int i = 1; i <= maxThreadPerGroup; i++)
            for (GroupBean g : priority.getGroups())
                if (g.getRunningChildrenCount() < i)
                    for (FlowRefCache f : g.getFlows())
                        if (f.waiting()) {
                            flow = f;
                            break out;
                        }
        // Null tells nextBatchFlowIds to stop filling the batch.
        if (flow == null)
            return null;
        // startRun raises the group's running count before the next call, so repeated calls keep
        // spreading across groups.
        flow.startRun();
        waitingFlows.remove(flow);
        runningFlows.add(flow);
        runningRefFlows.add(flow);
        return flow.getFlowId();
    }

    /**
     * Priorities are scanned in order, with all rounds of one priority done before the next
     * priority. A waiting flow in priority 0 therefore wins whenever its group is below the cap.
     * The method takes no lock itself; nextBatchFlowIds calls it under the instance lock.
     */
    public Long next() {
        if (priorityIsolated) return isolatedNext();
        FlowRefCache flow = null;
        out:
        for (PriorityBean priority : priorities)
            for (int i = 1; i <= maxThreadPerGroup; i++)
                for (GroupBean g : priority.getGroups())
                    if (g.getRunningChildrenCount() < i)
                        for (FlowRefCache f : g.getFlows())
                            if (f.waiting()) {
                                flow = f;
                                break out;
                            }
        // Only when the group cap is not below the overall cap, this pass ignores group counts and
        // takes the first waiting flow in priority and group order.
        if (flow == null && maxThreadPerGroup >= maxThread)
            out:
            for (PriorityBean priority : priorities)
                for (GroupBean g : priority.getGroups())
                    for (FlowRefCache f : g.getFlows())
                        if (f.waiting()) {
                            flow = f;
                            break out;
                        }
        if (flow == null)
            return null;
        flow.startRun();
        waitingFlows.remove(flow);
        runningFlows.add(flow);
        runningRefFlows.add(flow);
        return flow.getFlowId();
    }

    /**
     * Each group, then its priority, fires once: after all its regular flows are done, the
     * triggered flag stops a second firing. SUCCEEDED triggers run only when nothing failed or was
     * cancelled. Otherwise the FAILED and/or CANCELLED lists run, and the finish list always runs.
     * For example, a group with one failed and one cancelled flow starts its FAILED, CANCELLED and
     * finish lists, while its SUCCEEDED list is dropped from waitingFlows unrun.
     */
    private List<Long> collectTriggeredFlowIds() {
        List<Long> triggeredFlowIds = new ArrayList<Long>();
        for (PriorityBean priority : priorities) {
            for (GroupBean group : priority.getGroups())
                if (group.childrenFinished() && !group.isTriggered()) {
                    if (!group.hasFailedFlow() && !group.hasCancelledFlow()) {
                        for (FlowRefCache flow : group.getFlowsTriggeredBySuccess()) {
                            triggeredFlowIds.add(flow.getFlowId());
                            // Triggered flows have no parent, so startRun only sets their state,
                            // and they are not added to runningRefFlows.
                            flow.startRun();
                            runningFlows.add(flow);
                        }
                    } else {
                        if (group.hasFailedFlow()) {
                            for (FlowRefCache flow : group.getFlowsTriggeredByFailure()) {
                                triggeredFlowIds.add(flow.getFlowId());
                                flow.startRun();
                                runningFlows.add(flow);
                            }
                        }
                        if (group.hasCancelledFlow()) {
                            for (FlowRefCache flow : group.getFlowsTriggeredByCancelling()) {
                                triggeredFlowIds.add(flow.getFlowId());
                                flow.startRun();
                                runningFlows.add(flow);
                            }
                        }
                    }
                    for (FlowRefCache flow : group.getFlowsTriggeredByFinish()) {
                        triggeredFlowIds.add(flow.getFlowId());
                        flow.startRun();
                        runningFlows.add(flow);
                    }
                    // Every trigger list is cleared from waitingFlows, fired or not, so flows
                    // whose mode did not match do not keep the batch waiting.
                    for (FlowRefCache flow : group.getTriggeredFlows())
                        waitingFlows.remove(flow);
                    group.setTriggered(true);
                }
            // Checked after this priority's groups in the same pass, so a group and its priority
            // can both fire in one call.
            if (priority.grandChildrenFinished() && !priority.isTriggered()) {
                if (!priority.hasFailedFlow() && !priority.hasCancelledFlow()) {
                    for (FlowRefCache flow : priority.getFlowsTriggeredBySuccess()) {
                        triggeredFlowIds.add(flow.getFlowId());
                        flow.startRun();
                        runningFlows.add(flow);
                    }
                } else {
                    if (priority.hasFailedFlow()) {
                        for (FlowRefCache flow : priority.getFlowsTriggeredByFailure()) {
                            triggeredFlowIds.add(flow.getFlowId());
                            flow.startRun();
                            runningFlows.add(flow);
                        }
                    }
                    if (priority.hasCancelledFlow()) {
                        for (FlowRefCache flow : priority.getFlowsTriggeredByCancelling()) {
                            triggeredFlowIds.add(flow.getFlowId());
                            flow.startRun();
                            runningFlows.add(flow);
                        }
                    }
                }
                for (FlowRefCache flow : priority.getFlowsTriggeredByFinish()) {
                    triggeredFlowIds.add(flow.getFlowId());
                    flow.startRun();
                    runningFlows.add(flow);
                }
                for (FlowRefCache flow : priority.getTriggeredFlows())
                    waitingFlows.remove(flow);
                priority.setTriggered(true);
            }
        }
        return triggeredFlowIds;
    }

    public BatchFlowScheduleCache setMaxThreadPerGroup(int maxThreadPerGroup) {
        // For example, 0 or -3 become 1, which keeps next from having zero rounds and never
        // picking a flow.
        this.maxThreadPerGroup = maxThreadPerGroup <= 0 ? 1 : maxThreadPerGroup;
        return this;
    }

    public BatchFlowScheduleCache setPriorityIsolated(boolean priorityIsolated) {
        this.priorityIsolated = priorityIsolated;
        return this;
    }

    /**
     * No clamp is applied: 0 or less means nextBatchFlowIds only returns triggered flows.
     */
    public BatchFlowScheduleCache setMaxThread(int maxThread) {
        this.maxThread = maxThread;
        return this;
    }

    public Map<Long, FlowRefCache> getFlowMap() {
        return flowMap;
    }

    /**
     * Returns true to exactly one caller. The unsynchronized read skips the lock once the flag is
     * set, and the re-check inside the lock stops two threads that both saw false from both
     * winning.
     */
    public boolean finish() {
        if (!finished.get()) {
            synchronized (finished) {
                if (finished.get())
                    return false;
                else finished.set(true);
            }
            return true;
        }
        return false;
    }

    /**
     * Same single-winner claim as finish, for a separate flag.
     */
    public boolean startCancellingInspector() {
        if (!cancellingInspectorStarted.get()) {
            synchronized (cancellingInspectorStarted) {
                if (cancellingInspectorStarted.get())
                    return false;
                else cancellingInspectorStarted.set(true);
            }
            return true;
        }
        return false;
    }

    public boolean hasFailedFlow() {
        return failedFlows.size() > 0;
    }

    public boolean hasCancelledFlow() {
        return cancelledFlows.size() > 0;
    }

    public boolean hasRunningFlow() {
        return runningFlows.size() > 0;
    }

    public boolean hasWaitingFlow() {
        synchronized (waitingFlows) {
            return waitingFlows.size() > 0;
        }
    }

    /**
     * The lock is held while sizing and copying, so the returned snapshot matches one moment's
     * contents of the synchronized list.
     */
    public FlowRefCache[] getFailedFlows() {
        synchronized (failedFlows) {
            return failedFlows.toArray(new FlowRefCache[failedFlows.size()]);
        }
    }

    public FlowRefCache[] getCancelledFlows() {
        synchronized (cancelledFlows) {
            return cancelledFlows.toArray(new FlowRefCache[cancelledFlows.size()]);
        }
    }

    public FlowRefCache[] getRunningFlows() {
        synchronized (runningFlows) {
            return runningFlows.toArray(new FlowRefCache[runningFlows.size()]);
        }
    }

    /**
     * WAITING is set at construction, RUNNING by startRun, and the last three by finishWithState.
     */
    public enum FlowState {
        WAITING, RUNNING, SUCCEEDED, FAILED, CANCELED
    }

    /**
     * Non-static inner class, so each bean belongs to one cache. Its counters cover the regular
     * flows of all its groups, and its trigger lists hold flows added with group -1.
     */
    public class PriorityBean {
        private String name;
        private List<GroupBean> groups;
        private int priority;
        private List<FlowRefCache> flowsTriggeredByFailure = new ArrayList<FlowRefCache>();
        private List<FlowRefCache> flowsTriggeredByCancelling = new ArrayList<FlowRefCache>();
        private List<FlowRefCache> flowsTriggeredBySuccess = new ArrayList<FlowRefCache>();
        private List<FlowRefCache> flowsTriggeredByFinish = new ArrayList<FlowRefCache>();
        /**
         * waitingGrandChildrenCount is raised by appendFlow, while grandChildRun and
         * grandChildFinish move counts from waiting to running to finished.
         */
        AtomicInteger waitingGrandChildrenCount = new AtomicInteger(0);
        AtomicInteger runningGrandChildrenCount = new AtomicInteger(0);
        AtomicInteger finishedGrandChildrenCount = new AtomicInteger(0);
        /**
         * These flags are never cleared, so one failure or cancellation rules out the SUCCEEDED
         * triggers for the whole priority.
         */
        private boolean cancelledFlowExists = false;
        private boolean failedFlowExists = false;
        private boolean triggered = false;

        public PriorityBean(BatchFlowRefBean batchFlowRefBean) {
            this.priority = batchFlowRefBean.getPriority();
            this.name = batchFlowRefBean.getName();
        }

        /**
         * Groups must carry this priority and be numbered 0, 1, 2 in order, or
         * DMETLRuntimeException is thrown.
         */
        public void appendGroup(BatchFlowRefBean batchFlowRefBean) {
            if (groups == null)
                groups = new ArrayList<GroupBean>();
            if (batchFlowRefBean.getPriority() != priority || batchFlowRefBean.getGroup() != groups.size())
                throw new DMETLRuntimeException("build batch flow schedule cache error: group out of sequence");
            groups.add(new GroupBean(this, batchFlowRefBean));
        }

        /**
         * The count is raised before the group lookup, so an entry naming a missing group still
         * adds to it before get throws.
         */
        public FlowRefCache appendFlow(BatchFlowRefBean batchFlowRefBean) {
            waitingGrandChildrenCount.incrementAndGet();
            GroupBean group = groups.get(batchFlowRefBean.getGroup());
            return group.appendFlow(batchFlowRefBean);
        }

        public FlowRefCache appendTriggeredFlow(BatchFlowRefBean batchFlowRefBean) {
            if (batchFlowRefBean.getGroup() == -1) { // group -1: triggered by the priority as a whole
                FlowRefCache flow = new FlowRefCache(batchFlowRefBean, this);
                // Any trigger mode other than FAILED, CANCELLED or SUCCEEDED goes to the finish
                // list, which fires whatever the outcome.
                if (batchFlowRefBean.getTriggerMode().equals("FAILED"))
                    flowsTriggeredByFailure.add(flow);
                else if (batchFlowRefBean.getTriggerMode().equals("CANCELLED"))
                    flowsTriggeredByCancelling.add(flow);
                else if (batchFlowRefBean.getTriggerMode().equals("SUCCEEDED"))
                    flowsTriggeredBySuccess.add(flow);
                else
                    flowsTriggeredByFinish.add(flow);
                return flow;
            } else {
                GroupBean group = groups.get(batchFlowRefBean.getGroup());
                return group.appendTriggeredFlow(batchFlowRefBean);
            }
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public List<GroupBean> getGroups() {
            // With no groups a fresh empty list is returned and not stored, so the scheduling
            // loops just skip this priority.
            return groups == null ? new ArrayList<GroupBean>() : groups;
        }

        /**
         * The union of all four trigger lists, used to clear them from waitingFlows once the
         * priority fires.
         */
        public List<FlowRefCache> getTriggeredFlows() {
            List<FlowRefCache> flows = new ArrayList<FlowRefCache>();
            flows.addAll(flowsTriggeredByFailure);
            flows.addAll(flowsTriggeredByCancelling);
            flows.addAll(flowsTriggeredBySuccess);
            flows.addAll(flowsTriggeredByFinish);
            return flows;
        }

        public void grandChildRun() {
            waitingGrandChildrenCount.decrementAndGet();
            runningGrandChildrenCount.incrementAndGet();
        }

        /**
         * SUCCEEDED only moves the counts, while FAILED and CANCELED also set their sticky flag.
         */
        public void grandChildFinish(FlowState state) {
            runningGrandChildrenCount.decrementAndGet();
            finishedGrandChildrenCount.incrementAndGet();
            if (state == FlowState.FAILED)
                failedFlowExists = true;
            else if (state == FlowState.CANCELED)
                cancelledFlowExists = true;
        }

        /**
         * Ignores triggered flows, and is true at once for a priority with no regular flows.
         */
        public boolean grandChildrenFinished() {
            return waitingGrandChildrenCount.get() == 0 && runningGrandChildrenCount.get() == 0;
        }

        public boolean hasCancelledFlow() {
            return cancelledFlowExists;
        }

        public boolean hasFailedFlow() {
            return failedFlowExists;
        }

        public boolean isTriggered() {
            return triggered;
        }

        public void setTriggered(boolean triggered) {
            this.triggered = triggered;
        }

        public List<FlowRefCache> getFlowsTriggeredByFailure() {
            return flowsTriggeredByFailure;
        }

        public List<FlowRefCache> getFlowsTriggeredByCancelling() {
            return flowsTriggeredByCancelling;
        }

        public List<FlowRefCache> getFlowsTriggeredBySuccess() {
            return flowsTriggeredBySuccess;
        }

        public List<FlowRefCache> getFlowsTriggeredByFinish() {
            return flowsTriggeredByFinish;
        }
    }

    /**
     * Tracks its regular flows with counters that feed the per-group limit in next and the firing
     * check in collectTriggeredFlowIds. It also holds flows triggered by this group.
     */
    public class GroupBean {
        private String name;
        private List<FlowRefCache> flows;
        private PriorityBean parent;
        private List<FlowRefCache> flowsTriggeredByFailure = new ArrayList<FlowRefCache>();
        private List<FlowRefCache> flowsTriggeredByCancelling = new ArrayList<FlowRefCache>();
        private List<FlowRefCache> flowsTriggeredBySuccess = new ArrayList<FlowRefCache>();
        private List<FlowRefCache> flowsTriggeredByFinish = new ArrayList<FlowRefCache>();
        private int group;
        AtomicInteger waitingChildrenCount = new AtomicInteger(0);
        AtomicInteger runningChildrenCount = new AtomicInteger(0);
        AtomicInteger finishedChildrenCount = new AtomicInteger(0);
        private boolean cancelledFlowExists = false;
        private boolean failedFlowExists = false;
        private boolean triggered = false;

        public GroupBean(PriorityBean parent, BatchFlowRefBean batchFlowRefBean) {
            this.parent = parent;
            this.group = batchFlowRefBean.getGroup();
            this.name = batchFlowRefBean.getName();
        }

        /**
         * This is the only path that creates a flow with a parent, so these are the flows next can
         * schedule.
         */
        public FlowRefCache appendFlow(BatchFlowRefBean batchFlowRefBean) {
            waitingChildrenCount.incrementAndGet();
            FlowRefCache flow = new FlowRefCache(this, batchFlowRefBean);
            if (flows == null)
                flows = new ArrayList<FlowRefCache>();
            flows.add(flow);
            return flow;
        }

        /**
         * Sorted by trigger mode like PriorityBean.appendTriggeredFlow; any unrecognised mode
         * lands in the finish list.
         */
        public FlowRefCache appendTriggeredFlow(BatchFlowRefBean batchFlowRefBean) {
            FlowRefCache flow = new FlowRefCache(batchFlowRefBean, this);
            if (batchFlowRefBean.getTriggerMode().equals("FAILED"))
                flowsTriggeredByFailure.add(flow);
            else if (batchFlowRefBean.getTriggerMode().equals("CANCELLED"))
                flowsTriggeredByCancelling.add(flow);
            else if (batchFlowRefBean.getTriggerMode().equals("SUCCEEDED"))
                flowsTriggeredBySuccess.add(flow);
            else
                flowsTriggeredByFinish.add(flow);
            return flow;
        }

        public String getName() {
            return name;
        }

        public PriorityBean getParent() {
            return parent;
        }

        public int getGroup() {
            return group;
        }

        /**
         * The empty fallback is not stored, so a group without regular flows yields nothing to
         * schedule.
         */
        public List<FlowRefCache> getFlows() {
            return flows == null ? new ArrayList<FlowRefCache>() : flows;
        }

        public List<FlowRefCache> getTriggeredFlows() {
            List<FlowRefCache> flows = new ArrayList<FlowRefCache>();
            flows.addAll(flowsTriggeredByFailure);
            flows.addAll(flowsTriggeredByCancelling);
            flows.addAll(flowsTriggeredBySuccess);
            flows.addAll(flowsTriggeredByFinish);
            return flows;
        }

        public void childRun() {
            waitingChildrenCount.decrementAndGet();
            runningChildrenCount.incrementAndGet();
        }

        /**
         * Called through FlowRefCache.finishWithState before the priority's matching update.
         */
        public void childFinish(FlowState state) {
            runningChildrenCount.decrementAndGet();
            finishedChildrenCount.incrementAndGet();
            if (state == FlowState.FAILED)
                failedFlowExists = true;
            else if (state == FlowState.CANCELED)
                cancelledFlowExists = true;
        }

        public int getRunningChildrenCount() {
            return runningChildrenCount.get();
        }

        /**
         * True only when no regular flow is waiting or running, and immediately true for a group
         * with none.
         */
        public boolean childrenFinished() {
            return waitingChildrenCount.get() == 0 && runningChildrenCount.get() == 0;
        }

        public boolean hasCancelledFlow() {
            return cancelledFlowExists;
        }

        public boolean hasFailedFlow() {
            return failedFlowExists;
        }

        public boolean isTriggered() {
            return triggered;
        }

        public void setTriggered(boolean triggered) {
            this.triggered = triggered;
        }

        public List<FlowRefCache> getFlowsTriggeredByFailure() {
            return flowsTriggeredByFailure;
        }

        public List<FlowRefCache> getFlowsTriggeredByCancelling() {
            return flowsTriggeredByCancelling;
        }

        public List<FlowRefCache> getFlowsTriggeredBySuccess() {
            return flowsTriggeredBySuccess;
        }

        public List<FlowRefCache> getFlowsTriggeredByFinish() {
            return flowsTriggeredByFinish;
        }
    }

    /**
     * Which link is set depends on the constructor. Regular flows get parent. Triggered flows get
     * priorityBrother or groupBrother plus triggerMode, and leave parent null.
     */
    public class FlowRefCache {
        private String name;
        private long flowId;
        private String dir;
        private GroupBean parent;
        private PriorityBean priorityBrother;
        private GroupBean groupBrother;
        private FlowState state;
        private String triggerMode;
        /**
         * Stays -1 until setExecuteId is called.
         */
        private Long executeId = -1L;

        /**
         * Regular-flow constructor: triggerMode stays null and state starts at WAITING.
         */
        public FlowRefCache(GroupBean parent, BatchFlowRefBean batchFlowRefBean) {
            this.parent = parent;
            this.flowId = batchFlowRefBean.getFlowId();
            this.name = batchFlowRefBean.getName();
            this.dir = batchFlowRefBean.getDir();
            this.state = FlowState.WAITING;
        }

        public FlowRefCache(BatchFlowRefBean batchFlowRefBean, PriorityBean priorityBrother) {
            this.priorityBrother = priorityBrother;
            this.flowId = batchFlowRefBean.getFlowId();
            this.name = batchFlowRefBean.getName();
            this.dir = batchFlowRefBean.getDir();
            this.state = FlowState.WAITING;
            this.triggerMode = batchFlowRefBean.getTriggerMode();
        }

        public FlowRefCache(BatchFlowRefBean batchFlowRefBean, GroupBean groupBrother) {
            this.groupBrother = groupBrother;
            this.flowId = batchFlowRefBean.getFlowId();
            this.name = batchFlowRefBean.getName();
            this.dir = batchFlowRefBean.getDir();
            this.state = FlowState.WAITING;
            this.triggerMode = batchFlowRefBean.getTriggerMode();
        }

        public String getName() {
            return name;
        }

        public String getDir() {
            return dir;
        }

        public long getFlowId() {
            return flowId;
        }

        public GroupBean getParent() {
            return parent;
        }

        public PriorityBean getPriorityBrother() {
            return priorityBrother;
        }

        public GroupBean getGroupBrother() {
            return groupBrother;
        }

        public void setState(FlowState state) {
            this.state = state;
        }

        public Long getExecuteId() {
            return executeId;
        }

        public void setExecuteId(Long executeId) {
            this.executeId = executeId;
        }

        public boolean waiting() {
            return this.state == FlowState.WAITING;
        }

        public boolean running() {
            return this.state == FlowState.RUNNING;
        }

        /**
         * next only calls this on waiting flows, so each regular flow moves from waiting to
         * running once in its group and priority counts.
         */
        public void startRun() {
            this.state = FlowState.RUNNING;
            if (parent != null) {
                parent.childRun();
                parent.getParent().grandChildRun();
            }
        }

        /**
         * The group is updated before its priority. Flows without a parent only record the state.
         */
        public void finishWithState(FlowState state) {
            this.state = state;
            if (parent != null) {
                parent.childFinish(state);
                parent.getParent().grandChildFinish(state);
            }
        }

        public String getFullName() {
            // For example, dir "etl" and name "load" give "etl.load".
            return dir + "." + name;
        }

        public String getTriggerMode() {
            return triggerMode;
        }
    }
}
