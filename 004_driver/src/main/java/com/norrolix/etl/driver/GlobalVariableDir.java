/*
 * Manages a directory of global variables on a remote service through its Connection: it creates,
 * lists, looks up and deletes variables by request paths, and wraps each returned VariableBean in
 * a Variable tied to this directory. Name lookup, directory deletion and meta import/export are
 * passed straight to VariableDir.
 */
package com.norrolix.etl.driver;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.VariableBean;

import java.util.List;

/**
 * 全局变量目录
 *
 */
public class GlobalVariableDir extends VariableDir {

	public GlobalVariableDir(Dir parentDir, DirBean dirBean) {
		super(parentDir.getConnection(), parentDir, dirBean);
	}

	public GlobalVariableDir(Connection connection, Dir parentDir, DirBean dirBean) {
		super(connection, parentDir, dirBean);
	}

	@Override
	public Connection getConnection() {
		return this.connection;
	}

	@Override
	public Variable createVariable(String name, String valueExpr, String description){
		VariableBean variableBean = new VariableBean();
		variableBean.setDirId(getDirBean().getId());
		variableBean.setName(name);
		variableBean.setValue(valueExpr);
		variableBean.setDescription(description);
		// Global variables are created with project id 0 instead of an owning project's id.
		variableBean.setProjectId(0l);
		
		// The returned bean replaces the local one, so the Variable wraps what the server sent
		// back.
		variableBean = this.connection.post("/api/project/variable/create", variableBean, VariableBean.class);
		return new Variable(this.project, this, variableBean);
	}


	public Variable[] getVariable(){
		StringBuilder sb = new StringBuilder();
		sb.append("/api/dir/elements?");
		sb.append("DIR_ID").append("=").append(this.getDirBean().getId());
		// Parameters are joined with "&&"; for directory id 7 the path is
		// "/api/dir/elements?DIR_ID=7&&ELEMENT_TYPE=TYPE_VARIABLE".
		sb.append("&&").append("ELEMENT_TYPE").append("=").append("TYPE_VARIABLE");

		List<VariableBean> variableBeans = this.connection.getList(sb.toString(), VariableBean.class);
		// A null list gives null, while an empty list gives a zero-length array.
		if(variableBeans != null){
			Variable[] variables = new Variable[variableBeans.size()];
			for(int i=0; i<variables.length; i++){
				variables[i] = new Variable(this.project, this, variableBeans.get(i));
			}

			return variables;
		}else{
			return null;
		}
	}

    @Override
	public Variable findVariable(long variableId) {
		VariableBean variableBean = this.connection.get("/api/project/variable?"+"VARIABLE_ID"+"="+variableId, VariableBean.class);
		if(variableBean != null){
			return new Variable(this.project, this, variableBean);
		}else{
			return null;
		}
	}

    @Override
    public Variable findVariable(String variableName) {
        return super.findVariable(variableName);
    }

    @Override
    public void delete() {
	    super.delete();
    }

	public void removeGrobalVariable(long variableId){
	    String uri = "/api/project/variable/delete?"+"VARIABLE_ID"+"="+variableId;
	    // Any ETLDriverException is caught and dropped, so this returns normally whether or not
	    // the delete succeeded.
	    try {
            connection.delete(uri);
        }catch (ETLDriverException e){ }
	}

	public void removeGrobalVariable(Variable variable){
		// Deletion is left to the Variable itself, not the id-based request above.
		variable.delete();
	}

    @Override
    public void exportMeta(String filePath) {
        super.exportMeta(filePath);
    }

    @Override
    public void importMeta(String filePath, String option) {
        super.importMeta(filePath, option);
    }
}
