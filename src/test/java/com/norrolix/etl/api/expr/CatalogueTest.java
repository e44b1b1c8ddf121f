/*
 * Checks the static catalogues in the expr package: the ordered categories of SystemVariable with
 * their variables and type-name map, the variables and functions of ActivityVariable, and the
 * symbol-to-name map of SystemOperator.
 */
package com.norrolix.etl.api.expr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.FunctionBean;
import com.norrolix.etl.api.model.VariableBean;

class CatalogueTest {

	@Test
	void systemVariables() {
		assertEquals(List.of("System variables", "Project variables", "Flow variables", "Activity variables"),
				SystemVariable.getCategories());
		// Takes whatever variable the category's collection yields first, so this relies on that
		// collection keeping a stable order.
		VariableBean first = SystemVariable.getVariableMap().get("System variables").iterator().next();
		assertEquals("executorHome", first.getName());
		// A description packs the Java type and the display text into one string, separated by a
		// comma.
		assertEquals("java.lang.String,Executor home directory", first.getDescription());
		assertEquals("Flow variables", SystemVariable.getTypeNameMap().get("sys_variable_flow_dir"));
	}

	@Test
	void activityVariablesAndFunctions() {
		VariableBean name = ActivityVariable.getVariables().stream().filter(v -> "name".equals(v.getName()))
				.findFirst().get();
		assertEquals("Activity variables", name.getCategory());
		assertEquals("java.lang.String,Activity name", name.getDescription());
		FunctionBean f = ActivityVariable.getFunctions().stream().filter(x -> "getOutputCount".equals(x.getName()))
				.findFirst().get();
		assertEquals("Activity functions", f.getCategory());
		assertEquals("Row count of the named output", f.getDescription());
	}

	@Test
	void operators() {
		assertEquals("Addition", SystemOperator.getOperatorMap().get("+"));
		// A symbol absent from the map gives null, not an error.
		assertNull(SystemOperator.getOperatorMap().get("**"));
	}
}
