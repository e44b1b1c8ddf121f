/*
 * Keeps the settings of a node that points at another flow, with every value held in an
 * ActivityBean instead of in fields. The job constructor builds a new bean and gives it the owning
 * job's flow ID, while the other constructor wraps a bean that already exists. The linked flow ID
 * uses the bean's own accessors, and the loop flag, init and judge expressions, interval and
 * exit-on-error flag are kept under string property keys.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 作业引用节点，可配置循环执行。
 */
public class JobRefNode extends ControlFlowNode {
    public JobRefNode(Job job) {
        super(job);
        // A new node gets a bean built from two fixed strings and then takes the ID of the job's
        // flow bean, so the job must already have a flow bean when this runs.
        activityBean = new ActivityBean("作业", "jobRef");
        activityBean.setFlowId(job.getFlowBean().getId());
    }

    public JobRefNode(ActivityBean activityBean, Job job) {
        super(activityBean, job);
    }

    /**
     * 设置作业引用对象的作业ID。
     *
     * @param linkActivityId 作业ID。
     */
    public void setLinkFlowId(long linkActivityId) {
        activityBean.setLinkFlowId(linkActivityId);
    }

    /**
     * 获取此作业引用中的作业ID。
     *
     * @return 作业引用中链接的作业ID。
     */
    long getLinkFlowId() {
        // Package-private, so only classes in this package can read the linked ID.
        return activityBean.getLinkFlowId();
    }

    /**
     * 设置此作业是否循环执行。
     *
     * @param loop 是否循环执行。
     */
    public void setLoop(boolean loop) {
        activityBean.setProperty("LOOP", loop);
    }

    /**
     * 获取此作业是否循环执行。
     *
     * @return 是否循环执行。
     */
    public boolean getLoop() {
        // LOOP is read with false passed as the default and cast to Boolean, so any value stored
        // under that key must be a Boolean.
        return ((Boolean) activityBean.getProperty("LOOP", false))
                .booleanValue();
    }

    /**
     * 设置作业循环执行的起始表达式。
     *
     * @param init 循环执行的起始表达式。
     */
    public void setInit(String init) {
        activityBean.setProperty("EXP_INIT", init);
    }

    /**
     * 获取作业循环执行的起始表达式。
     *
     */
    public String getInit() {
        return ((String) activityBean.getProperty("EXP_INIT", ""));
    }

    /**
     * 设置作业循环执行的条件判断语句。
     *
     * @param judge 循环判断语句。
     */
    public void setJudge(String judge) {
        activityBean.setProperty("EXP_JUDGE", judge);
    }

    /**
     * 获取作业循环执行的条件判断语句。
     *
     */
    public String getJudge() {
        return ((String) activityBean.getProperty("EXP_JUDGE", ""));
    }

    /**
     * 设置每次作业循环执行之间的时间间隔。
     *
     * @param interval 循环执行间时间间隔。
     */
    public void setInterval(int interval) {
        activityBean.setProperty("INTERVAL", interval);
    }

    /**
     * 获取每次作业循环执行之间的时间间隔。
     *
     */
    public int getInterval() {
        // The value is cast to Integer and unboxed to int, and setInterval stores an autoboxed
        // Integer, so values written through this class read back the same way.
        return ((Integer) activityBean.getProperty("INTERVAL", 0));
    }

    /**
     * 设置当作业执行失败时是否退出当前的循环。
     *
     * @param exitOnError 是否退出循环。
     */
    public void setExitOnError(boolean exitOnError) {
        activityBean.setProperty("EXIT_ONERROR", exitOnError);
    }

    /**
     * 获取当作业执行失败时是否退出当前的循环。
     *
     * @return 是否退出循环。
     */
    public boolean getExitOnError() {
        // Same pattern as getLoop, with false passed as the default for EXIT_ONERROR.
        return ((Boolean) activityBean.getProperty("EXIT_ONERROR", false))
                .booleanValue();
    }

}
