/*
 * Represents one directory of transformation tasks in a project and turns each operation into a
 * call on the project's connection. Tasks are created, deleted, listed and looked up through URIs
 * under /api/project/transformation and /api/dir/elements, and each returned bean is wrapped in a
 * Transformation bound to this directory. Child, parent and looked-up directories are always built
 * as TransformationDir, so navigation stays within this directory type. Name lookups fetch the
 * whole task list and scan it in order. Import reads an XML file, re-parents every directory it
 * holds under this one, then hands them to the import/export service.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.impexp.TransformationDirImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.util.List;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * 任务目录
 *
 */
public class TransformationDir extends Dir {

	public TransformationDir(Project project, Dir parentDir, DirBean dirBean) {
		super(project, parentDir, dirBean);
	}

	/**
	 * 创建转换任务
	 *
	 * <blockquote>
	 * 
	 * <pre>
	 * Transformation transformation = dir.createTransformation(transformationBean);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param transformationBean
	 *            转换任务信息
	 */
	public Transformation createTransformation(TransformationBean transformationBean) {
		// Project and directory ids are written into the caller's bean before the name check, so
		// they stay set even when the empty-name check throws.
		transformationBean.setProjectId(project.getProjectBean().getId());
		transformationBean.setDirId(this.getDirBean().getId());
		if(StringUtil.isEmpty(transformationBean.getName())) {
			throw new ETLDriverException("transformation name is empty");
		}
		// The bean returned by the server replaces the one passed in, so the new Transformation
		// wraps the server's version.
		transformationBean = project.getConnection().post("/api/project/transformation/create", transformationBean, TransformationBean.class);
		return new Transformation(this.project, this, transformationBean);
	}

	/**
	 * 删除任务。
	 * 
	 * <blockquote>
	 * 
	 * <pre>
	 * dir.removeTransformation(transformationBean);
	 * </pre>
	 * 
	 * </blockquote>
	 * 
	 * @param transformationBean
	 *            任务信息
	 */
	public void removeTransformation(TransformationBean transformationBean) {
		// Only the bean's id is used; it goes out as the FLOW_ID query parameter.
		String uri = "/api/project/transformation/delete?FLOW_ID=" + transformationBean.getId();
		project.getConnection().delete(uri);
	}

	/**
	 * 获取下层转换任务
	 * 
	 * @return 下层转换任务数组。若存在则返回查询项数组，否则为null。
	 */
	@Override
	public Transformation[] getTransformations() {
		// For directory id 7 this builds
		// "/api/dir/elements?DIR_ID=7&&ELEMENT_TYPE=TYPE_TRANSFORMATION", asking only for
		// transformation elements of this directory.
		String uri = "/api/dir/elements?DIR_ID=" + this.getDirBean().getId() + "&&" + "ELEMENT_TYPE" + "="
				+ "TYPE_TRANSFORMATION";
		List<TransformationBean> transformationBeans = project.getConnection().getList(uri, TransformationBean.class);
		// An empty list becomes null rather than an empty array, so callers must check for null
		// before iterating.
		if(transformationBeans == null || transformationBeans.size() == 0) {
			return null;
		} else {
			Transformation[] transformations = new Transformation[transformationBeans.size()];
			for(int i = 0; i < transformationBeans.size(); i++) {
				transformations[i] = new Transformation(this, transformationBeans.get(i));
			}
			return transformations;
		}
	}

	/**
	 * 按照ID查询任务
	 * 
	 * @param transformationId
	 *            ID
	 * @return 转换任务，若不存在则返回null。
	 */
	public Transformation findTransformation(long transformationId) {
		// The URI carries no directory id, so the lookup is not limited to tasks in this
		// directory.
		String uri = "/api/project/transformation?FLOW_ID=" + transformationId;

		TransformationBean transformationBean = project.getConnection().get(uri, TransformationBean.class);
		if(transformationBean == null) {
			return null;
		}
		return new Transformation(this, transformationBean);
	}

	/**
	 * 按名称查询任务
	 * 
	 * @param transformationName
	 *            任务名称
	 * @return 转换任务，若不存在则返回null。
	 */
	public Transformation findTransformation(String transformationName) {
		Transformation[] transformations = getTransformations();
		if(transformations == null || transformations.length <= 0) {
			return null;
		}
		for(Transformation transformation : transformations) {
			// Matching is exact and case-sensitive; if names repeat, the first task in list order
			// is returned.
			if(transformation.getTransformationBean().getName().equals(transformationName)) {
				return transformation;
			}
		}
		return null;
	}

	@Override
	public TransformationDir createChildDir(String dirName, String description) {
		DirBean dirBean = createChildDirBean(dirName, description);
		TransformationDir transformationDir = new TransformationDir(project, this, dirBean);
		return transformationDir;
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
	public TransformationDir[] getChildDirs() {
		List<DirBean> dirBeans = findChildDirBeans();
		// Only a null list gives null; an empty list yields an empty array, unlike
		// getTransformations.
		if(dirBeans == null) {
			return null;
		}
		TransformationDir[] transformationDirs = new TransformationDir[dirBeans.size()];
		for(int i = 0; i < dirBeans.size(); i++) {
			transformationDirs[i] = new TransformationDir(this.project, this, dirBeans.get(i));
		}
		return transformationDirs;
	}

	@Override
	public void exportMeta(String filePath) {
		// Delegates with the export kind "expTransformationDirs".
		super.exportMeta("expTransformationDirs", filePath);
	}

	@Override
	public void importMeta(String filePath, String option) {
		// The parent's id, path and full name are read once and applied to every imported
		// directory.
		long parentId = this.getDirBean().getId();
		String parentPath = this.getDirBean().getPath();
		String parentDirFullName = this.getDirBean().getDirFullName();

		ImpExpService impExpService = (ImpExpService) project.getConnection().getService("ImpExpService");
		InputStream input = null;
		Reader reader = null;
		try {
			input = new BufferedInputStream(new FileInputStream(filePath));
			reader = new InputStreamReader(input, "UTF-8");
			// The file must deserialize to a TransformationDirImpExpBean array; any other content
			// fails the cast and is reported by the Throwable handler.
			TransformationDirImpExpBean[] dirImpExpBeans = (TransformationDirImpExpBean[]) XMLSerializer.getInstance().fromXMl(reader);

			if (dirImpExpBeans == null || dirImpExpBeans.length == 0)
				throw new ETLDriverException("没有目录可以导入");
			for (TransformationDirImpExpBean dirImpExpBean : dirImpExpBeans) {
				dirImpExpBean.getDirBean().setParentId(parentId);
				// The child path is the parent's path plus the parent's id, e.g. parent path "/1"
				// and parent id 5 give "/1/5".
				dirImpExpBean.getDirBean().setPath(parentPath + "/" + parentId);

				// The full name is the parent's full name, a dot, then the directory name after
				// processing with double quote as the quote and dot as the separator.
				String dirFullName = parentDirFullName
						+ "."
						+ StringUtil.processQuoteAndSeparatorOfNameList(new String[] { dirImpExpBean.getDirBean()
								.getDirName() }, "\"", ".");

				dirImpExpBean.getDirBean().setDirFullName(dirFullName);
			}
			impExpService.impTransformationDirs(dirImpExpBeans, option);
		} catch (FileNotFoundException e) {
			throw new ETLDriverException("文件不存在", e);
		} catch (UnsupportedEncodingException e) {
			throw new ETLDriverException("不支持的字符集UTF-8", e);
		} catch (Throwable t) {
			throw new ETLDriverException("文件格式错误", t);
		} finally {
			try {
				// The reader is closed before the stream it wraps.
				if (reader != null)
					reader.close();
				if (input != null)
					input.close();
			} catch (IOException e) {
				throw new ETLDriverException("文件关闭异常", e);
			}
		}
	}

	/**
	 * 查询目录下是否存在同名的转换任务
	 *
	 * @param name
	 *            任务名称
	 * @return 是否存在同名的转换任务
	 */
	public boolean findTransformationByName(String name) {
		Transformation[] transformations = getTransformations();
		if(transformations == null) {
			return false;
		}
		for(int i = 0; i < transformations.length; i++) {
			// Compares against getFlowBean().getName() with an exact, case-sensitive match.
			if(transformations[i].getFlowBean().getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public TransformationDir getParentDir() {
		// The parent is loaded on first call and cached in parentDir; it is built with a null
		// parent, so it loads its own parent the same way when asked.
		if(parentDir == null) {
			DirBean parentDirBean = findDirBean(dirBean.getParentId());
			if(parentDirBean == null) {
				return null;
			}
			parentDir = new TransformationDir(this.project, null, parentDirBean);
		}
		return (TransformationDir) parentDir;
	}

	@Override
	public TransformationDir findChildDir(long childDirId) {
		DirBean dirBean = findDirBean(childDirId);
		if(dirBean == null) {
			return null;
		}
		// The bean is wrapped with this directory as its parent, whatever parent id the bean
		// itself holds.
		return new TransformationDir(this.project, this, dirBean);
	}

	@Override
	public TransformationDir findChildDir(String childDirName) {
		// A null or empty name returns null before any request is made.
		if(StringUtil.isEmpty(childDirName)) {
			return null;
		}
		List<DirBean> dirBeans = this.findChildDirBeans();
		if(dirBeans == null) {
			return null;
		}
		for(DirBean dirBean : dirBeans) {
			if(childDirName.equals(dirBean.getDirName()))
				return new TransformationDir(this.project, this, dirBean);
		}
		return null;
	}

	@Override
	public TransformationDir findDir(long dirId) {
		return findChildDir(dirId);
	}

	@Override
	public TransformationDir findDir(String dirName) {
		// Searches only the direct children of this directory, by exact name.
		return findChildDir(dirName);
	}
}
