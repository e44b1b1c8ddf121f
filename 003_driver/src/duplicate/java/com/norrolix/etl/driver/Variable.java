/*
 * Wraps a VariableBean together with its project and directory, and sends every change through
 * services looked up by name on the project's connection. modify applies only non-blank arguments
 * before persisting the bean. delete removes the variable by id. compile rejects a blank
 * expression locally and then has the service validate a clone. exportMeta writes the service's
 * export as UTF-8 XML.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.VariableService;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.model.impexp.VariableImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class Variable {

    private Project project;
    private VariableDir parentDir;
    private VariableBean variableBean;

    public Variable(Project project, VariableDir parentDir, VariableBean variableBean) {
        this.project = project;
        this.parentDir = parentDir;
        this.variableBean = variableBean;
    }

    public Project getProject() {
        return project;
    }

    public VariableDir getParentDir() {
        return parentDir;
    }

    public VariableBean getVariableBean() {
        return variableBean;
    }

    public void delete() {
        VariableService service = (VariableService) this.getProject().getConnection().getService("VariableService");
        service.removeVariableBean(this.variableBean.getId());
    }

    /**
     * A name that is blank after trimming is ignored. valueExpr and description are ignored only
     * when null or exactly empty, so whitespace-only values are stored. The bean is sent to the
     * service even when no field changed.
     */
    public void modify(String name, String valueExpr, String description) {
        VariableService service = (VariableService) this.getProject().getConnection().getService("VariableService");
        if (name != null && !"".equals(name.trim())) {
            this.variableBean.setName(name);
        }
        if (valueExpr != null && !"".equals(valueExpr)) {
            this.variableBean.setValue(valueExpr);
        }
        if (description != null && !"".equals(description)) {
            this.variableBean.setDescription(description);
        }
        service.modifyVariableBean(this.variableBean);
    }

    /**
     * Throws ETLDriverException when the expression is blank. Otherwise it returns normally only
     * if the service's check throws nothing.
     */
    public void compile() {
        // 首先检查其变量表达式
        String script = variableBean.getValue();
        if (StringUtil.isEmpty(script.trim())) {
            throw new ETLDriverException("变量表达式为空");
        }
        // The service receives a clone whose value is set again from the original, so the held
        // bean itself is not passed to it.
        VariableBean checkVariableBean = (VariableBean) this.variableBean.clone();
        checkVariableBean.setValue(this.variableBean.getValue());
        VariableService variableService = (VariableService) this.getProject().getConnection()
                .getService("VariableService");
        try {
            variableService.checkVariableValid(checkVariableBean);
        } catch (Throwable t) {
            throw new ETLDriverException(t);
        }
    }

    /**
     * Unlike Transformation.exportMeta, this method declares its checked I/O exceptions instead of
     * wrapping them.
     */
    public void exportMeta(String filePath) throws FileNotFoundException, UnsupportedEncodingException, IOException {
        ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
        VariableBean[] variableBeans = { this.variableBean };
        VariableImpExpBean[] impExpBeans = impExpService.expVariables(variableBeans);
        FileOutputStream fileOutputStream = null;
        fileOutputStream = new FileOutputStream(filePath);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutputStream);
        Writer writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
        XMLSerializer.getInstance().toXML(impExpBeans, writer);
        fileOutputStream.flush();
        writer.close();
    }
}
