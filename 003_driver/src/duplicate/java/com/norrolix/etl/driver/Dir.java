/*
 * Wraps one stored directory record as a node of a project tree. Each operation fetches a named
 * service from the project's connection and passes it this directory's bean or id. Child
 * directories, transformations, jobs, variables and functions come back as new wrapper objects
 * that keep this Dir, or its project, as their owner, so callers walk the tree downward from a
 * root Dir. Nothing is cached, and every lookup goes back to the service. Metadata export finds a
 * service method by name through reflection and writes its result to a file as UTF-8 XML.
 */
package com.norrolix.etl.driver;

import com.norrolix.common.util.StringUtil;
import com.norrolix.etl.api.DirService;
import com.norrolix.etl.api.FunctionService;
import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.JobService;
import com.norrolix.etl.api.TransformationService;
import com.norrolix.etl.api.VariableService;
import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.util.XMLSerializer;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Dir {
  protected Project project;
  protected Dir parentDir;
  protected DirBean dirBean;

  public Dir(Project project, Dir parentDir, DirBean dirBean) {
    super();
    this.project = project;
    this.parentDir = parentDir;
    this.dirBean = dirBean;
  }

  public DirBean getDirBean() {
    return dirBean;
  }

  public Dir getParentDir() {
    return parentDir;
  }

  public Project getProject() {
    return project;
  }

  /**
   * The new bean gets a freshly generated id and this directory's id as parent id. Its full name
   * is this directory's full name, a dot, then the child name as processed by StringUtil with a
   * double quote as quote and a dot as separator. The bean is stored before the wrapper is
   * returned, so the child exists in the store even if the caller ignores the result.
   */
  public Dir createChildDir(String dirName, String description) {
    DirService dirService = (DirService) project.getConnection().getService("DirService");
    DirBean dirBean = new DirBean();
    dirBean.setId(dirBean.generateId());
    dirBean.setDirName(dirName);
    dirBean.setDescription(description);
    // 'U': user-created directory
    dirBean.setDirType('U');
    dirBean.setParentId(getDirBean().getId());
    dirBean.setDirFullName(getDirBean().getDirFullName() + "." + StringUtil
        .processQuoteAndSeparatorOfNameList(new String[] { dirBean.getDirName() }, "\"", "."));
    dirService.addDir(dirBean);
    return new Dir(project, this, dirBean);
  }

  /**
   * Only the stored record is removed; this wrapper and its bean are not cleared.
   */
  public void delete() {
    DirService dirService = (DirService) project.getConnection().getService("DirService");
    dirService.deleteDir(getDirBean());
  }

  /**
   * A null or empty argument leaves that field as it was, so passing empty strings for both just
   * re-saves the current bean. The bean held here is changed before the service call, so a failing
   * call still leaves the local name and description changed.
   */
  public void modify(String newDirName, String description) {
    DirService dirService = (DirService) project.getConnection().getService("DirService");
    if (newDirName != null && !"".equals(newDirName)) {
      getDirBean().setDirName(newDirName);
    }
    if (description != null && !"".equals(description)) {
      getDirBean().setDescription(description);
    }
    dirService.modifyDir(getDirBean());
  }

  /**
   * Asks the service on every call and wraps each returned bean with this Dir as parent, in the
   * order the service returns them.
   */
  public Dir[] getChildDirs() {
    DirService dirService = (DirService) project.getConnection().getService("DirService");
    DirBean[] dirBeans = dirService.getChildDirs(getDirBean());
    Dir[] dirs = new Dir[dirBeans.length];
    for (int i = 0; i < dirs.length; i++) {
      dirs[i] = new Dir(project, this, dirBeans[i]);
    }
    return dirs;
  }

  /**
   * The lookup goes by id through the service, yet the returned wrapper always records this Dir as
   * its parent.
   */
  public Dir findDir(long dirId) {
    DirService dirService = (DirService) project.getConnection().getService("DirService");
    DirBean dirBean = dirService.findDir(dirId);
    return new Dir(project, this, dirBean);
  }

  /**
   * Scans only direct children, fetched fresh from the service, and returns the first whose name
   * matches exactly, case included; gives null for a null name or no match.
   */
  public Dir findDir(String dirName) {
    if (dirName == null) {
      return null;
    }
    Dir[] dirArray = getChildDirs();
    for (Dir dir : dirArray) {
      if (dirName.equals(dir.getDirBean().getDirName())) {
        return dir;
      }
    }
    return null;
  }

  public void exportMeta(String fileName) {
  }

  /**
   * Calls by reflection the public method named methodName that takes a single DirBean[] on the
   * service's runtime class, passing an array that holds only this directory's bean. The returned
   * object is serialized as XML into fileName, overwriting any existing file. Every checked
   * failure, including a wrong method name, is rethrown as the unchecked ETLDriverException.
   */
  protected <T> void exportMeta(String methodName, String fileName) {
    ImpExpService impExpService = (ImpExpService) this.getProject().getConnection().getService("ImpExpService");
    DirBean[] objs = new DirBean[] { getDirBean() };
    Class<?>[] types = new Class<?>[] { DirBean[].class };
    Method method = null;
    OutputStream os = null;
    Writer os2 = null;
    try {
      method = impExpService.getClass().getMethod(methodName, types[0]);
      Object impExpBean = method.invoke(impExpService, new Object[] { objs });
      os = new BufferedOutputStream(new FileOutputStream(fileName));
      os2 = new OutputStreamWriter(os, "UTF-8");
      XMLSerializer.getInstance().toXML(impExpBean, os2);
      os.flush();
      os2.close();
    } catch (SecurityException e) {
      throw new ETLDriverException(e);
    } catch (NoSuchMethodException e) {
      throw new ETLDriverException("方法名有误", e);
    } catch (IllegalArgumentException e) {
      throw new ETLDriverException(e);
    } catch (IllegalAccessException e) {
      throw new ETLDriverException(e);
    } catch (InvocationTargetException e) {
      throw new ETLDriverException(e);
    } catch (FileNotFoundException e) {
      throw new ETLDriverException(e);
    } catch (UnsupportedEncodingException e) {
      throw new ETLDriverException(e);
    } catch (IOException e) {
      throw new ETLDriverException(e);
    } finally {
      try {
        if (os2 != null) {
          os2.close();
        }
        if (os != null) {
          os.close();
        }
      } catch (IOException e) {
        throw new ETLDriverException("文件关闭异常", e);
      }
    }
  }

  public void importMeta(String fileName, String coverOpertion) {
  }

  /**
   * One Transformation per returned bean, each owned by this Dir; an empty result gives an empty
   * array.
   */
  public Transformation[] getTransformations() {
    TransformationService transformationService = (TransformationService) project.getConnection()
        .getService("TransformationService");
    TransformationBean[] transformationBeans = transformationService.getTransformations(getDirBean());
    Transformation[] transformations = new Transformation[transformationBeans.length];
    for (int i = 0; i < transformationBeans.length; i++) {
      transformations[i] = new Transformation(this, transformationBeans[i]);
    }
    return transformations;
  }

  /**
   * One Job per returned bean, each owned by this Dir.
   */
  public Job[] getJobs() {
    JobService jobService = (JobService) getProject().getConnection().getService("JobService");
    JobBean[] jobBeans = jobService.getJobs(dirBean);
    Job[] jobs = new Job[jobBeans.length];
    for (int i = 0; i < jobs.length; i++) {
      jobs[i] = new Job(this, jobBeans[i]);
    }
    return jobs;
  }

  /**
   * The cast inside the loop means this only works when this object is a VariableDir; otherwise a
   * ClassCastException is thrown as soon as one bean comes back. Returns null, not an empty array,
   * when the service returns null.
   */
  public Variable[] getVariable() {
    VariableService variableService = (VariableService) getProject().getConnection().getService("VariableService");
    VariableBean[] variables = variableService.getVariableBeans(getDirBean().getId());
    if (variables != null) {
      Variable[] variable = new Variable[variables.length];
      for (int i = 0; i < variable.length; i++) {
        variable[i] = new Variable(project, (VariableDir) this, variables[i]);
      }
      return variable;
    } else {
      return null;
    }
  }

  /**
   * Same contract as getVariable, but this object must be a FunctionDir: null when the service
   * gives null, and the cast fails on the first bean otherwise.
   */
  public Function[] getFunctions() {
    FunctionService functionService = (FunctionService) getProject().getConnection().getService("FunctionService");
    FunctionExBean[] functionExBeans = functionService.getFunctionExBeans(getDirBean().getId());
    if (functionExBeans == null)
      return null;
    Function[] functions = new Function[functionExBeans.length];
    for (int i = 0; i < functionExBeans.length; i++) {
      functions[i] = new Function(project, (FunctionDir) this, functionExBeans[i]);
    }
    return functions;
  }

}
