/*
 * Performs quality-rule operations over a connection: it creates, modifies, removes and looks up
 * rules through the dataquality endpoints, wraps returned beans in QualityRule objects, and
 * queries check statistics. The connection is its only state, and the setter can swap it, so every
 * later call uses the new one. The root rule directory is built locally rather than fetched from
 * the server.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.QualityCheckStatBean;
import com.norrolix.etl.api.model.QualityCheckStatQueryBean;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.driver.quality.QualityRule;
import com.norrolix.etl.driver.quality.QualityRuleDir;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class QualityRuleManager {
    private Connection connection;

    public QualityRuleManager(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public QualityRule createQualityRule(QualityRuleBean qualityRuleBean) {
        if (qualityRuleBean == null) {
            return null;
        }

        // A dir id below 1, including 0 or a negative value, is replaced with 3001 on the caller's
        // bean before posting. The returned rule wraps the server's reply, not the argument.
        if(qualityRuleBean.getDirId() < 1l)
            qualityRuleBean.setDirId(3001l);

        qualityRuleBean = connection.post("/api/dataquality/create", qualityRuleBean, QualityRuleBean.class);
        return new QualityRule(qualityRuleBean);
    }
    
    public void modifyQualityRule(QualityRuleBean qualityRuleBean) {
        if (qualityRuleBean == null) {
            return;
        }
        // A null bean is ignored, and the server's reply is discarded.
        connection.post("/api/dataquality/modify", qualityRuleBean, QualityRuleBean.class);
    }
    
    public void removeQualityRule(String ids) {
        // ids is appended as-is without URL encoding, so it must already be valid in a query
        // string.
        connection.delete("/api/dataquality/delete?ids=" + ids);
    }

    /**
     * @return 所有质检规则
     */
    public QualityRule[] getQualityRules() {
        // Returns null rather than an empty array when the server gives no rules.
        List<QualityRuleBean> qualityRuleBeans = connection.getList("/api/dataquality/getAllRules", QualityRuleBean.class);
        QualityRule[] qualityRules = null;
        if (qualityRuleBeans != null && qualityRuleBeans.size() > 0) {
            qualityRules = new QualityRule[qualityRuleBeans.size()];
            for (int i = 0; i < qualityRules.length; i++) {
                qualityRules[i] = new QualityRule(qualityRuleBeans.get(i));
            }
        }
        return qualityRules;
    }

    /**
     * @return 根据id查询质检规则
     */
    public QualityRule findQualityRule(long dataQualityId) {
        QualityRuleBean qualityRuleBean = connection.get("/api/dataquality/getRuleById?dataQualityId=" + dataQualityId, QualityRuleBean.class);
        if (qualityRuleBean == null) {
            return null;
        }
        return new QualityRule(qualityRuleBean);
    }

    /**
     * @return QualityCheckStatBean列表
     */
    public List<QualityCheckStatBean> findQualityLog(QualityCheckStatQueryBean qualityCheckStatQueryBean) {
        // The server's list is returned unchanged, and a null result passes through as null.
        List<QualityCheckStatBean> qualityCheckStatBean = connection.postList("/api/qualitystat/get", qualityCheckStatQueryBean, QualityCheckStatBean.class);
        if (qualityCheckStatBean == null) {
            return null;
        }
        return qualityCheckStatBean;
    }


    /**
     * @return 根据名字查询质检规则
     */
    public QualityRule findQualityRule(String dataQualityName) {

        // A null or empty name returns null without a request; otherwise the name is UTF-8
        // URL-encoded.
        if (StringUtil.isEmpty(dataQualityName)) {
            return null;
        }

        QualityRuleBean qualityRuleBean = connection.get("/api/dataquality/getRuleByName?dataQualityName=" + URLEncoder.encode(dataQualityName, StandardCharsets.UTF_8), QualityRuleBean.class);

        if (qualityRuleBean == null) {
            return null;
        }
        return new QualityRule(qualityRuleBean);
    }



    public QualityRuleDir getRootQualityRuleDir() {

        // Builds a synthetic root locally with id 0, parent 0 and path /, so no server call is
        // made; QualityRuleDir receives this manager and a null parent.
        DirBean dir = new DirBean();
        dir.setDirName("");
        dir.setDirType(DirBean.DIR_TYPE_SYSTEM);
        dir.setObjType(DirBean.OBJ_TYPE_QUALITY_RULE);
        dir.setParentId(0l);
        dir.setId(0l);
        dir.setDescription("");
        dir.setOrderType('N');
        dir.setFilterType('N');
        dir.setPath("/");
        return new QualityRuleDir(this,null,dir);

    }


}
