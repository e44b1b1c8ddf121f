/*
 * A directory node that holds variables within a project, backed by the variable and import/export
 * services on the project's connection. Variables are created, listed and looked up through the
 * service and wrapped as Variable objects bound to this directory. Name lookup is done locally
 * over the listed variables. Export writes this one directory as UTF-8 XML to a file. Import reads
 * such a file, re-parents every entry under this directory, and passes the batch to the import
 * service.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.VariableService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.model.impexp.VariableDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class VariableDir extends Dir {

    public VariableDir(Project project, Dir parentDir, DirBean dirBean) {
        super(project, parentDir, dirBean);
    }

    /**
     * Takes the project from the parent, so parentDir must not be null.
     */
    public VariableDir(Dir parentDir, DirBean dirBean) {
        super(parentDir.getProject(), parentDir, dirBean);
    }

    public Variable createVariable(String name, String valueExpr, String description) {
        VariableService service = (VariableService) this.getProject().getConnection().getService("VariableService");
        VariableBean variableBean = new VariableBean();
        // The id is generated on the client by the bean itself before saving, so the returned
        // Variable carries its id without a second round trip.
        variableBean.setId(variableBean.generateId());
        variableBean.setDirId(this.getDirBean().getId());
        variableBean.setName(name);
        variableBean.setValue(valueExpr);
        variableBean.setDescription(description);
        variableBean.setProjectId(this.getProject().getProjectBean().getId());

        // The variable is saved on the server before the local object is built, so if the add call
        // throws, no Variable is returned.
        service.addVariableBean(variableBean);
        return new Variable(project, this, variableBean);
    }

    @Override
    public Variable[] getVariable() {
        VariableService service = (VariableService) this.getProject().getConnection().getService("VariableService");
        VariableBean[] variableBeans = service.getVariableBeans(this.getDirBean().getId());
        // When the service returns null, this method returns null instead of an empty array;
        // callers must handle both cases.
        if (variableBeans != null) {
            Variable[] variables = new Variable[variableBeans.length];
            for (int i = 0; i < variables.length; i++) {
                variables[i] = new Variable(project, this, variableBeans[i]);
            }
            return variables;
        }
        return null;
    }

    public Variable findVariable(long variableId) {
        VariableService service = (VariableService) this.getProject().getConnection().getService("VariableService");
        VariableBean variableBean = service.findVariableBean(variableId);
        if (variableBean != null)
            return new Variable(project, this, variableBean);
        return null;
    }

    public Variable findVariable(String variableName) {
        // A null or blank name returns null early; only this check trims, and the comparison below
        // uses the name exactly as given.
        if (variableName == null || "".equals(variableName.trim()))
            return null;
        Variable[] variables = this.getVariable();
        // Lists all variables in this directory and returns the first whose name matches exactly,
        // case included. For example, "rate" does not match "Rate". If nothing matches, the result
        // is null.
        for (Variable v : variables) {
            if (v.getVariableBean().getName().equals(variableName)) {
                return v;
            }
        }
        return null;
    }

    @Override
    public Dir createChildDir(String dirName, String description) {
        return super.createChildDir(dirName, description);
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
    public Dir[] getChildDirs() {
        return super.getChildDirs();
    }

    @Override
    public Dir findDir(long dirId) {
        Dir dir = super.findDir(dirId);
        if (dir == null)
            return null;
        // The found directory is rewrapped as a VariableDir whose parent is this directory, not
        // the parent of the base result.
        return new VariableDir(this, dir.getDirBean());
    }

    @Override
    public Dir findDir(String dirName) {
        Dir dir = super.findDir(dirName);
        if (dir == null)
            return null;
        return new VariableDir(this, dir.getDirBean());
    }

    @Override
    public void exportMeta(String filePath) {
        ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
        // Only this directory is exported, passed as a one-element array.
        DirBean[] dirBeans = { this.dirBean };
        VariableDirImpExpBean[] dirImpExpBeans = impExpService.expVariableDirs(dirBeans);
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutput = null;
        Writer writer = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            bufferedOutput = new BufferedOutputStream(fileOutputStream);
            // The writer wraps the buffer, which wraps the file stream, so text is encoded as
            // UTF-8 before being buffered and written.
            writer = new OutputStreamWriter(bufferedOutput, "UTF-8");
            XMLSerializer.getInstance().toXML(dirImpExpBeans, writer);
            // This flush reaches only the file stream; bytes still held by the writer and buffer
            // are written out by the close on the next line.
            fileOutputStream.flush();
            writer.close();
        } catch (FileNotFoundException e) {
            throw new ETLDriverException("文件不存在", e);
        } catch (UnsupportedEncodingException e) {
            throw new ETLDriverException("不支持的字符集UTF-8", e);
        } catch (IOException e) {
            // Turns any IOException raised inside the try, from serialization or the close above,
            // into a driver exception.
            throw new ETLDriverException("IO读写异常", e);
        } finally {
            try {
                // The streams are closed again from outermost to innermost; a failure here
                // replaces any exception already on its way out.
                if (writer != null)
                    writer.close();
                if (bufferedOutput != null)
                    bufferedOutput.close();
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (IOException e) {
                throw new ETLDriverException("文件关闭异常", e);
            }
        }
    }

    @Override
    public void importMeta(String filePath, String option) {
        // This directory's id and path become the new parent id and path prefix of every imported
        // directory.
        long parentId = this.getDirBean().getId();
        String parentPath = this.getDirBean().getPath();

        ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
        InputStream input = null;
        Reader reader = null;
        try {
            input = new FileInputStream(filePath);
            reader = new InputStreamReader(input, "UTF-8");
            VariableDirImpExpBean[] dirImpExpBeans = null;
            try {
                // Any deserialization or cast failure becomes a format error with no cause
                // attached. Because it is thrown inside the inner try, the file and encoding
                // handlers below never see it.
                dirImpExpBeans = (VariableDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);
            } catch (Throwable t) {
                throw new ETLDriverException("文件格式错误");
            }

            // With no outer catch-all handler, this exception reaches the caller unchanged.
            if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
                throw new ETLDriverException("没有目录可以导入");
            for (VariableDirImpExpBean dirImpExpBean : dirImpExpBeans) {
                dirImpExpBean.getDirBean().setParentId(parentId);
                // The child path is the parent's path plus the parent's id; for example, path "/3"
                // with id 8 gives "/3/8".
                dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);
            }
            // The whole re-parented batch is imported in one call, with the option passed through
            // unchanged.
            impExpService.impVariableDirs(dirImpExpBeans, option);
        } catch (FileNotFoundException e) {
            throw new ETLDriverException("文件不存在", e);
        } catch (UnsupportedEncodingException e) {
            throw new ETLDriverException("不支持的字符集UTF-8", e);
        } finally {
            try {
                // Closing the reader also closes the file stream, so the second close acts on a
                // stream that is already closed.
                if (reader != null)
                    reader.close();
                if (input != null)
                    input.close();
            } catch (IOException e) {
                throw new ETLDriverException("文件关闭异常", e);
            }
        }
    }
}
