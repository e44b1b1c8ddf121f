/*
 * Holds the Python script text for a scripting step as the PYTHON_SCRIPT property on the inherited
 * activityBean. A new step gets the transformation's id, a type tag and a display name, and
 * getPythonScript returns null until a script is set.
 */
package com.norrolix.etl.driver.flow.transformation;

import com.norrolix.etl.api.model.ActivityBean;
import com.norrolix.etl.driver.Transformation;

public class PythonScriptNode extends DataFlowNode {
	public PythonScriptNode(Transformation transformation) {
		super(transformation);
		activityBean.setFlowId(transformation.getTransformationBean().getId());
		activityBean.setType("pythonScript");
		activityBean.setName("Python脚本");
	}

	public PythonScriptNode(ActivityBean activityBean, Transformation transformation) {
		super(activityBean, transformation);
	}

	public void setPythonScript(String pythonScript) {
		activityBean.setProperty("PYTHON_SCRIPT", pythonScript);
	}

	public String getPythonScript() {
		Object pythonScript = activityBean.getProperty("PYTHON_SCRIPT");
		if (pythonScript == null) {
			return null;
		}
		return (String) pythonScript;
	}
}
