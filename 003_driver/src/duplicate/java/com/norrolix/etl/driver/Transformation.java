/*
 * Extends Flow with transformation-specific routing, persistence and export. Each router-adding
 * method delegates to Flow and then stamps an output name and an input name on the new router's
 * activity bean. save fills in default success and error output configs for data-flow nodes that
 * lack them, names their unnamed outgoing routers, and then hands off to Flow.save. rename and
 * exportMeta look up their services by name on the project's connection.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.TransformationService;
import com.norrolix.etl.api.model.OutputBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.impexp.TransformationImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;
import com.norrolix.etl.driver.flow.CommonNode;
import com.norrolix.etl.driver.flow.FailRouter;
import com.norrolix.etl.driver.flow.GraphCell;
import com.norrolix.etl.driver.flow.Router;
import com.norrolix.etl.driver.flow.SuccessRouter;
import com.norrolix.etl.driver.flow.transformation.DataFlowNode;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.List;

public class Transformation extends Flow {

    public Transformation(Project project, Dir parentDir, TransformationBean transformationBean) {
        super(project, parentDir, transformationBean);
    }

    public Transformation(Dir parentDir, TransformationBean transformationBean) {
        super(parentDir, transformationBean);
    }

    /**
     * Both constructors take a TransformationBean, so this cast holds for the bean supplied at
     * construction.
     */
    public TransformationBean getTransformationBean() {
        return (TransformationBean) this.getFlowBean();
    }

    /**
     * Gives two-node calls named endpoints: the router leaves the source by "DEFAULT_OUTPUT" and
     * enters the target by "DEFAULT_INPUT_NAME".
     */
    @Override
    public SuccessRouter addSuccessRouter(CommonNode from, CommonNode to) {
        SuccessRouter successRouter = super.addSuccessRouter(from, to);
        successRouter.getActivityBean().setSourceOutputName("DEFAULT_OUTPUT");
        successRouter.getActivityBean().setTargetInputName("DEFAULT_INPUT_NAME");
        return successRouter;
    }

    /**
     * The caller picks which source output the route leaves from, for nodes with more than one
     * output; the target input is always the default name.
     */
    public SuccessRouter addSuccessRouter(CommonNode from, CommonNode to, String sourceOutputName) {
        SuccessRouter successRouter = super.addSuccessRouter(from, to);
        successRouter.getActivityBean().setSourceOutputName(sourceOutputName);
        successRouter.getActivityBean().setTargetInputName("DEFAULT_INPUT_NAME");
        return successRouter;
    }

    /**
     * Works like the three-argument success variant, but for failure routes built by
     * Flow.addFailRouter.
     */
    public FailRouter addFailRouter(CommonNode from, CommonNode to, String sourceOutputName) {
        FailRouter failRouter = super.addFailRouter(from, to);
        failRouter.getActivityBean().setSourceOutputName(sourceOutputName);
        failRouter.getActivityBean().setTargetInputName("DEFAULT_INPUT_NAME");
        return failRouter;
    }

    /**
     * Completes the output configuration of every DataFlowNode before anything is persisted.
     * Non-data-flow cells are left untouched.
     */
    @Override
    public void save() {
        for (GraphCell gc : graphCells) {
            if (gc instanceof DataFlowNode) {

                /*
                 * 如果该节点没有输出配置，那么创建默认的输出配置；
                 * 并让其后续路由的名称不为空
                 */

                DataFlowNode dfn = (DataFlowNode) gc;
                // A null array and an empty array both count as having no success output.
                if (dfn.getSuccessOutputConfigs() == null || dfn.getSuccessOutputConfigs().length == 0) {
                    OutputBean outputConfig = dfn.createDefaultSuccessOutputConfig();
                    dfn.addSuccessOutputConfig(outputConfig);
                    // Every outgoing router of the node is considered, whatever its kind, but only
                    // those whose name is still null get renamed, so names set earlier are kept.
                    List<Router> outputs = dfn.getOutputs();
                    for (Router r : outputs) {
                        if (r.getActivityBean().getName() == null) {
                            r.getActivityBean().setName(outputConfig.getLabel());
                        }
                    }
                }

                // Checked independently of the success case. Because it runs afterwards, routers
                // already named by the success block are skipped here. Only routers that are still
                // unnamed take the error label.
                if (dfn.getErrorOutputConfigs() == null || dfn.getErrorOutputConfigs().length == 0) {
                    OutputBean outputConfig = dfn.createDefaultErrorOutputConfig();
                    dfn.addErrorOutputConfig(outputConfig);
                    List<Router> outputs = dfn.getOutputs();
                    for (Router r : outputs) {
                        if (r.getActivityBean().getName() == null) {
                            r.getActivityBean().setName(outputConfig.getLabel());
                        }
                    }
                }
            }
        }
        // Called last so that the defaults added above are part of what Flow persists.
        super.save();
    }

    /**
     * The comparison ignores case, so renaming "Load" to "LOAD" changes nothing and makes no
     * service call. Any other name is set on the bean, and the whole bean is sent to
     * TransformationService.
     */
    public void rename(String newName) {
        if (!newName.equalsIgnoreCase(this.flowBean.getName())) {
            this.flowBean.setName(newName);
            TransformationService service = (TransformationService) project.getConnection().getService(
                    "TransformationService");
            service.modifyTransformation((TransformationBean) this.flowBean);
        }
    }

    @Override
    public void exportMeta(String filePath) {
        ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
        // The export service works on arrays, so the single bean is wrapped in a one-element
        // array.
        TransformationBean[] transformationBeans = new TransformationBean[] { this.getTransformationBean() };
        TransformationImpExpBean[] impExpBeans = impExpService.expTransformations(transformationBeans);
        OutputStream fileOutputStream = null;
        Writer writer = null;
        try {
            fileOutputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            // Output is encoded as UTF-8 XML. Checked I/O failures are rethrown as the unchecked
            // ETLDriverException with a message for each case.
            writer = new OutputStreamWriter(fileOutputStream, "UTF-8");
            XMLSerializer.getInstance().toXML(impExpBeans, writer);
            fileOutputStream.flush();
            writer.close();
        } catch (FileNotFoundException e) {
            throw new ETLDriverException("文件不存在", e);
        } catch (UnsupportedEncodingException e) {
            throw new ETLDriverException("不支持的字符集UTF-8", e);
        } catch (IOException e) {
            throw new ETLDriverException("IO读写异常", e);
        } finally {
            // Whatever the outcome, an attempt is made to close the writer and the stream. A
            // failure while closing is also wrapped in ETLDriverException.
            try {
                if (writer != null)
                    writer.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                throw new ETLDriverException("文件关闭异常", e);
            }
        }
    }
}
