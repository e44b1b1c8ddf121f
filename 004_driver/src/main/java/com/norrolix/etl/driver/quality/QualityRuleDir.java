/*
 * Wraps a directory node so quality rules and subdirectories can be managed through a shared
 * QualityRuleManager. Rule calls delegate to the manager, and listing and lookup by id keep only
 * rules whose directory id matches this directory's id. Navigation reuses the base Dir lookups but
 * rewraps each resulting DirBean as a QualityRuleDir holding the same manager, so rule methods
 * work anywhere in the tree.
 */
package com.norrolix.etl.driver.quality;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.dataquality.QualityRuleBean;
import com.norrolix.etl.driver.Connection;
import com.norrolix.etl.driver.Dir;
import com.norrolix.etl.driver.QualityRuleManager;

import java.util.ArrayList;
import java.util.List;

public class QualityRuleDir extends Dir {

    /**
     * Source of all rule operations and of the connection; the Connection constructor leaves it
     * unset.
     */
    private QualityRuleManager manager;

    public QualityRuleDir(Connection connection, Dir parentDir, DirBean dirBean) {
        super(connection, parentDir, dirBean);
    }

    public QualityRuleDir(QualityRuleManager manager, Dir parentDir, DirBean dirBean) {
        super(manager.getConnection(),parentDir,dirBean);
        this.manager = manager;
    }

    public QualityRule createQualityRule(QualityRuleBean qualityRuleBean){
        if(qualityRuleBean == null)
            return null;
        return manager.createQualityRule(qualityRuleBean);
    }

    public void removeQualityRule(long ruleId){
        manager.removeQualityRule(String.valueOf(ruleId));
    }

    public QualityRule[] getQualityRules(){
        QualityRule[] rules = manager.getQualityRules();
        // A directory id below 1 skips filtering and returns every rule, so a directory with id 0
        // lists all rules the manager holds.
        if(rules == null || dirBean.getId() < 1l)
            return rules;
        List<QualityRule> dirRules = new ArrayList<QualityRule>();
        for(QualityRule rule : rules){
            // Keeps a rule only when its bean's directory id equals this directory's id, e.g. id 5
            // keeps rules with dirId 5.
            if(rule.getQualityRuleBean().getDirId() == dirBean.getId())
                dirRules.add(rule);
        }
        return dirRules.toArray(new QualityRule[dirRules.size()]);
    }

    public QualityRule findQualityRule(long id){
        QualityRule bean = manager.findQualityRule(id);
        // A rule that lives in another directory is reported as not found.
        if(bean.getQualityRuleBean().getDirId() != dirBean.getId())
            return null;
        return bean;
    }

    public QualityRule findQualityRule(String ruleName){
        if(StringUtil.isEmpty(ruleName))
            return null;
        // Name lookup goes straight to the manager with no directory check.
        return manager.findQualityRule(ruleName);
    }

    @Override
    public QualityRuleDir createChildDir(String dirName, String description) {
        DirBean dirBean = createChildDirBean(dirName, description);
        QualityRuleDir qualityRuleDir = new QualityRuleDir(manager, this, dirBean);
        return qualityRuleDir;
    }

    @Override
    public void delete() {
        super.delete();
    }

    @Override
    public void modify(String dirName, String description) {
        super.modify(dirName, description);
    }

    @Override
    public QualityRuleDir[] getChildDirs() {
        Dir[] childDirs = super.getChildDirs();
        QualityRuleDir[] dirs = new QualityRuleDir[childDirs.length];
        for(int i = 0 ;i < childDirs.length ; i++){
            // Rewrapping passes on this directory's manager so children can handle rules too.
            dirs[i] = new QualityRuleDir(manager,this, childDirs[i].getDirBean());
        }
        return dirs;
    }

    @Override
    public QualityRuleDir getParentDir() {
        // The parent is looked up once and cached in parentDir; the new parent is built without
        // its own parent, so it resolves that lazily the same way.
        if(parentDir == null){
            DirBean parentDirBean = this.findDirBean(dirBean.getParentId());
            if(parentDirBean == null)
                return null;
            parentDir = new QualityRuleDir(manager,null,parentDirBean);
        }
        return (QualityRuleDir) parentDir;
    }

    @Override
    public QualityRuleDir findChildDir(long childDirId) {
        DirBean dirBean = findDirBean(childDirId);
        if(dirBean == null)
            return null;
        return new QualityRuleDir(manager, this,dirBean);
    }

    @Override
    public QualityRuleDir findChildDir(String childDirName) {
        if(StringUtil.isEmpty(childDirName))
            return null;

        // Name search scans only the direct children's beans and returns the first one whose name
        // matches exactly.
        List<DirBean> dirBeans = this.findChildDirBeans();
        if(dirBeans == null)
            return null;

        for(DirBean dirBean: dirBeans){
            if(childDirName.equals(dirBean.getDirName()))
                return new QualityRuleDir(manager,this,dirBean);
        }

        return null;
    }

    @Override
    public QualityRuleDir findDir(long dirId) {
        return findChildDir(dirId);
    }

    @Override
    public QualityRuleDir findDir(String dirName) {
        return findChildDir(dirName);
    }
}
