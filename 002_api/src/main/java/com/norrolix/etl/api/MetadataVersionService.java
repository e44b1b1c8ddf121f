/*
 * Version handling for metadata objects. Backup methods take the object with a VersionInfoBean.
 * Recover methods take a RecoverObjBean, the object and a path. Recover objects are added, found
 * and deleted by dirId and versionCSVDir. A global backup mode is set through setBackupMode and
 * read through getBackupMode, and per-object backup state and conflict checks take a BaseBean.
 */
package com.norrolix.etl.api;

import com.norrolix.etl.api.model.BaseBean;
import com.norrolix.etl.api.model.FunctionExBean;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.RecoverObjBean;
import com.norrolix.etl.api.model.TransformationBean;
import com.norrolix.etl.api.model.VariableBean;
import com.norrolix.etl.api.model.VersionClearBean;
import com.norrolix.etl.api.model.VersionInfoBean;

import java.util.List;

public interface MetadataVersionService {
	
	public boolean isLoginUserMoreThanOne();
	
	/**
	 * Has no public modifier, but interface methods are public by default, so it can be called
	 * like the rest.
	 */
	String createHistoryVersionPath(BaseBean obj,String cvsPath);
	
	public VersionInfoBean[] getVersionInfo(long objectId);
	
	public void deleteVersion(VersionInfoBean[] versionInfos);
	
	public void setBackupMode(boolean mode);
	
	public boolean getBackupMode();
	
	public boolean getIsBackup(BaseBean obj);
	
	public void backupMetaData(VersionInfoBean bean);
	
	public void recoverMetaData(String path);
	
	public void backupProject(ProjectBean project,VersionInfoBean version);
	
	/**
	 * Takes no objectId, unlike the transformation, job, function and variable recover methods.
	 */
	public void recoverProject(RecoverObjBean recoverObj,ProjectBean project,String path);
	
	public void backupTransformation(TransformationBean transformation,VersionInfoBean version);
	
	public void recoverTransformation(RecoverObjBean recoverObj,TransformationBean transformation,long objectId,String path);
	
	public void backupJob(JobBean job,VersionInfoBean version);
	
	public void recoverJob(RecoverObjBean recoverObj,JobBean job,long objectId,String path);
	
	public void backupFunction(FunctionExBean function,VersionInfoBean version);
	
	public void recoverFunction(RecoverObjBean recoverObj,FunctionExBean function,long objectId,String path);
	
	public void backupVariable(VariableBean variable,VersionInfoBean version);
	
	public void recoverVariable(RecoverObjBean recoverObj,VariableBean variable,long objectId,String path);
	
	public List<String> findAllUserNames(long objectId);
	
	public List<String> findAllObjTyeNames();
	
	public List<String> findAllBackupModes(long objectId);
	
	public void clearVersions(VersionClearBean vcb);
	
	public void addRecoverObj(long id,long dirId,String versionCSVDir,String name);
	
	public RecoverObjBean[] findRecoverObj(long dirId,String versionCSVDir);
	
	public void deleteRecoverObjs(long[] ids);
	
	public String getHistoryVersions(String cvsDir);
	
	/**
	 * Returns the backup state as a long, unlike the boolean getIsBackup and getIsConflict.
	 */
	public long getBackupState(BaseBean obj);
	
	public boolean getIsConflict(BaseBean obj);
	
	public void addBackupObj(BaseBean obj);
	
	public void deleteBackupObj(BaseBean obj);
}
