/*
 * Configures a Cypher script step. The job-only constructor stamps a new activity with the job's
 * flow id, the type "cypherScriptJob" and a display name. The accessors keep the data source id
 * under DATASOURCE_ID and the script text under CYPHER_SCRIPT.
 */
package com.norrolix.etl.driver.flow.job;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Job;

/**
 * @description cypher脚本执行节点
 */
public class CypherScriptJobNode extends ControlFlowNode {

    public CypherScriptJobNode(Job job) {
        super(job);
        activityBean.setFlowId(job.getFlowBean().getId());
        activityBean.setType("cypherScriptJob");
        activityBean.setName("Cypher脚本");
    }

    /**
     * Reuses an existing bean as is, so a loaded activity keeps its stored type, name and flow id.
     */
    public CypherScriptJobNode(ActivityBean activityBean, Job job) {
        super(activityBean, job);
    }

    public void setNeo4jDataSourceId(Long neo4jDataSourceId) {
        activityBean.setProperty("DATASOURCE_ID", neo4jDataSourceId);
    }

    public long getNeo4jDataSourceId() {
        return activityBean.getLongValue("DATASOURCE_ID");
    }

    public void setCypherScript(String cypherScript) {
        activityBean.setProperty("CYPHER_SCRIPT", cypherScript);
    }

    public String getCypherScript() {
        Object cypherScript = activityBean.getProperty("CYPHER_SCRIPT");
        // An unset script yields null rather than ""; any stored value must be a String or the
        // cast throws ClassCastException.
        if (cypherScript == null) {
            return null;
        }
        return (String) cypherScript;
    }
}
