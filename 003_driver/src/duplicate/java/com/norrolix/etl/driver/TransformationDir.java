/*
 * A directory node that holds transformations within a project. Each operation fetches a named
 * service from the project's connection and delegates to it. Beans that come back are wrapped in
 * Transformation or TransformationDir objects bound to this directory. Import reads a UTF-8 XML
 * file of exported directories, re-parents every entry under this directory, and hands the whole
 * batch to the import service in one call.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.TransformationService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.impexp.TransformationDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class TransformationDir extends Dir {

    public TransformationDir(Project project, Dir parentDir, DirBean dirBean) {
        super(project, parentDir, dirBean);
    }

    public Transformation createTransformation(TransformationBean transformationBean) {
        // 首先操作服务端。将其保存在repos中。
        TransformationService service = (TransformationService) project.getConnection().getService(
                "TransformationService");
        // Stamps the caller's bean in place with the project id and this directory's id before
        // saving, so the stored record belongs to this directory.
        transformationBean.setProjectId(project.getProjectBean().getId());
        transformationBean.setDirId(this.getDirBean().getId());
        service.addTransformation(transformationBean);

        // 然后创建transformation对象
        Transformation transformation = new Transformation(project, this, transformationBean);

        // 返回这个新创建的対象
        return transformation;
    }

    public void removeTransformation(TransformationBean transformationBean) {
        TransformationService service = (TransformationService) project.getConnection().getService(
                "TransformationService");
        // Only the server-side record is removed here; no local object is created or changed.
        service.removeTransformation(transformationBean);
    }

    @Override
    public Transformation[] getTransformations() {
        TransformationService service = (TransformationService) project.getConnection().getService(
                "TransformationService");
        TransformationBean[] transformationBeans = service.getTransformations(this.getDirBean());
        // Builds one Transformation per bean, in the service's order, so an empty bean array gives
        // an empty result array.
        Transformation[] transformations = new Transformation[transformationBeans.length];
        for (int i = 0; i < transformationBeans.length; i++) {
            transformations[i] = new Transformation(this, transformationBeans[i]);
        }
        return transformations;
    }

    public Transformation findTransformation(long transformationId) {
        TransformationService service = (TransformationService) project.getConnection().getService(
                "TransformationService");
        TransformationBean t = service.findTransformation(transformationId);
        return new Transformation(this, t);
    }

    public Transformation findTransformation(String transformationName) {
        TransformationService service = (TransformationService) project.getConnection().getService(
                "TransformationService");
        // The name lookup is scoped to this directory's id, and a miss returns null.
        TransformationBean t = service.findTransformation(this.dirBean.getId(), transformationName);
        if (t == null)
            return null;
        else
            return new Transformation(this, t);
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
        // The base result is rewrapped as a TransformationDir, keeping its parent and bean, so
        // callers get the transformation-specific operations; a null result stays null.
        Dir dir = super.findDir(dirId);
        if (dir != null) {
            return new TransformationDir(project, dir.getParentDir(), dir.getDirBean());
        }
        return null;
    }

    @Override
    public Dir findDir(String dirName) {
        Dir dir = super.findDir(dirName);
        if (dir != null) {
            return new TransformationDir(project, dir.getParentDir(), dir.getDirBean());
        }
        return null;
    }

    @Override
    public void exportMeta(String filePath) {
        // Passes the base class the fixed operation name for transformation directories along with
        // the target path.
        super.exportMeta("expTransformationDirs", filePath);
    }

    @Override
    public void importMeta(String filePath, String option) {
        // These parent values are read once and become the new parent id, path prefix and name
        // prefix of every imported directory.
        long parentId = this.getDirBean().getId();
        String parentPath = this.getDirBean().getPath();
        String parentDirFullName = this.getDirBean().getDirFullName();

        ImpExpService impExpService = (ImpExpService) project.getConnection().getService("ImpExpService");
        InputStream input = null;
        Reader reader = null;
        try {
            input = new BufferedInputStream(new FileInputStream(filePath));
            reader = new InputStreamReader(input, "UTF-8");
            TransformationDirImpExpBean[] dirImpExpBeans = null;
            // If the file deserializes to some other type, the cast fails and the Throwable
            // handler below reports it as a format error.
            dirImpExpBeans = (TransformationDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);

            // This exception is also caught by the Throwable handler below, so the caller receives
            // it wrapped as a format error, with this exception as the cause.
            if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
                throw new ETLDriverException("没有目录可以导入");
            for (TransformationDirImpExpBean dirImpExpBean : dirImpExpBeans) {
                dirImpExpBean.getDirBean().setParentId(parentId);
                // The child path is the parent's path plus the parent's id; for example, parent
                // path "/1" with id 5 gives "/1/5".
                dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);

                // The full name is the parent's full name, then a dot, then the directory name run
                // through the quote-and-separator helper with a double quote and "." as separator.
                String dirFullName = parentDirFullName
                        + "."
                        + StringUtil.processQuoteAndSeparatorOfNameList(new String[] { dirImpExpBean.getDirBean()
                                .getDirName() }, "\"", ".");

                dirImpExpBean.getDirBean().setDirFullName(dirFullName);
            }
            // All entries are re-parented first, then imported in one call, with the option passed
            // through unchanged.
            impExpService.impTransformationDirs(dirImpExpBeans, option);
        } catch (FileNotFoundException e) {
            throw new ETLDriverException("文件不存在", e);
        } catch (UnsupportedEncodingException e) {
            throw new ETLDriverException("不支持的字符集UTF-8", e);
        } catch (Throwable t) {
            throw new ETLDriverException("文件格式错误", t);
        } finally {
            try {
                // Closing the InputStreamReader also closes the stream beneath it, so the second
                // close acts on an already closed stream. A close failure thrown here replaces any
                // exception already on its way out.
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
