/*
 * Keeps the settings of a node that points at a transformation flow, with all values stored in an
 * ActivityBean. The job constructor builds a new bean tied to the job's flow ID, and the other
 * constructor wraps an existing bean. The linked ID uses the bean's own accessors, while the loop
 * flag, init and judge expressions, interval and exit-on-error flag sit under string property
 * keys.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * 转换引用节点，可配置循环执行。
 */
public class TransformaitonRefNode extends ControlFlowNode {
    public TransformaitonRefNode(Job job) {
        super(job);
        // The bean is built from two fixed strings and then given the ID of the job's flow bean,
        // so that flow bean must exist before this constructor is called.
        activityBean = new ActivityBean("转换", "transformationRef");
        activityBean.setFlowId(job.getFlowBean().getId());
    }

    public TransformaitonRefNode(ActivityBean activityBean, Job job) {
        super(activityBean, job);
    }

    /**
     * 设置转换引用对象的转换ID。
     *
     * @param linkActivityId 转换ID。
     */
    public void setLinkFlowId(long linkActivityId) {
        activityBean.setLinkFlowId(linkActivityId);
    }

    /**
     * 获取此转换引用中的转换ID。
     *
     * @return 转换引用中链接的转换ID。
     */
    long getLinkFlowId() {
        // Package-private, so only classes in this package can read the linked ID.
        return activityBean.getLinkFlowId();
    }

    /**
     * 设置此转换是否循环执行。
     *
     * @param loop 是否循环执行。
     */
    public void setLoop(boolean loop) {
        activityBean.setProperty("LOOP", loop);
    }

    /**
     * 获取此转换是否循环执行。
     *
     * @return 是否循环执行。
     */
    public boolean getLoop() {
        // LOOP is read with false passed as the default and cast to Boolean, so anything stored
        // under that key must be a Boolean.
        return ((Boolean) activityBean.getProperty("LOOP", false))
                .booleanValue();
    }

    /**
     * 设置转换循环执行的起始表达式。
     *
     * @param init 循环执行的起始表达式。
     */
    public void setInit(String init) {
        activityBean.setProperty("EXP_INIT", init);
    }

    /**
     * 获取转换循环执行的起始表达式。
     *
     */
    public String getInit() {
        return ((String) activityBean.getProperty("EXP_INIT", ""));
    }

    /**
     * 设置转换循环执行的条件判断语句。
     *
     * @param judge 循环判断语句。
     */
    public void setJudge(String judge) {
        activityBean.setProperty("EXP_JUDGE", judge);
    }

    /**
     * 获取转换循环执行的条件判断语句。
     *
     */
    public String getJudge() {
        return ((String) activityBean.getProperty("EXP_JUDGE", ""));
    }

    /**
     * 设置每次转换循环执行之间的时间间隔。
     *
     * @param interval 循环执行间时间间隔。
     */
    public void setInterval(int interval) {
        activityBean.setProperty("INTERVAL", interval);
    }

    /**
     * 获取每次转换循环执行之间的时间间隔。
     *
     */
    public int getInterval() {
        // The value is cast to Integer and unboxed, and setInterval stores an autoboxed Integer,
        // so intervals written here read back the same way.
        return ((Integer) activityBean.getProperty("INTERVAL", 0));
    }

    /**
     * 设置当转换执行失败时是否退出当前的循环。
     *
     * @param exitOnError 是否退出循环。
     */
    public void setExitOnError(boolean exitOnError) {
        activityBean.setProperty("EXIT_ONERROR", exitOnError);
    }

    /**
     * 获取当转换执行失败时是否退出当前的循环。
     *
     * @return 是否退出循环。
     */
    public boolean getExitOnError() {
        // EXIT_ONERROR is read like LOOP, with false as the default and a Boolean cast.
        return ((Boolean) activityBean.getProperty("EXIT_ONERROR", false))
                .booleanValue();
    }

}
