/*
 * Exports metadata objects to XML files and imports them back, usually from one project into
 * another, then finds them by name at the target. Each export writes a path under a per-test
 * temporary dir. A later export to the same path replaces what was there. Every import passes the
 * mode cover. Objects covered are transformation, job, function and variable dirs, global
 * variables, single transformations, jobs and functions, and whole projects.
 */
package com.norrolix.etl.driver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norrolix.etl.api.ImpExpService;
import com.norrolix.etl.api.model.JobBean;
import com.norrolix.etl.api.model.impexp.FunctionImpExpBean;
import com.norrolix.etl.api.util.XMLSerializer;
import com.norrolix.etl.driver.flow.job.SleepNode;

/** Per-object metadata export to a file and import from it: dirs, projects, transformations and jobs. */
class MetaImpExpTest extends StandInTestBase {

	/**
	 * JUnit creates this dir for each test and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	private Project project() {
		// The generated id makes each project name unique, so two projects can be made in one
		// test.
		return connection.createProject("p" + connection.generateId(), "impexp");
	}

	@Test
	void transformationAndJobDirs() throws Exception {
		Project from = project(), to = project();
		TransformationDir d1 = from.getTransformationRootDir().createChildDir("d1", "exported");
		savedTransformation(d1, "t1");
		// The nested dir is added after the transformation, and the export must carry it too.
		d1.createChildDir("d2", "nested");
		String file = dir.resolve("tdir.xml").toString();
		d1.exportMeta(file);
		// The dir lands under the target root under its own name, d1.
		to.getTransformationRootDir().importMeta(file, "cover");
		TransformationDir copy = to.getTransformationRootDir().findChildDir("d1");
		assertNotNull(copy.findChildDir("d2"));
		Transformation t1 = copy.findTransformation("t1");
		t1.load();
		assertEquals(3, t1.getGraphCells().size(), "two nodes and their router");

		JobDir jobs = from.getJobRootDir().createChildDir("j", "jobs");
		JobBean jb = new JobBean();
		jb.setName("job1");
		Job job = jobs.createJob(jb);
		job.addNode(new SleepNode(job));
		job.save();
		// The same file is reused, and the job dir's export replaces the transformation dir's.
		jobs.exportMeta(file);
		to.getJobRootDir().importMeta(file, "cover");
		assertNotNull(to.getJobRootDir().findChildDir("j").findJob("job1"));

		String one = dir.resolve("one.xml").toString();
		t1.exportMeta(one);
		// A single transformation's export contains its name.
		assertTrue(Files.readString(Path.of(one)).contains("t1"));
		// A single job's export to the same file replaces the transformation, so the check for
		// job1 tests the new content.
		job.exportMeta(one);
		assertTrue(Files.readString(Path.of(one)).contains("job1"));
	}

	@Test
	void functionAndVariableDirs() throws Exception {
		Project from = project(), to = project();
		FunctionDir f = from.getFunctionRootDir().createChildDir("fd", "functions");
		Function twice = f.createFunction("twice", "return x * 2;", "doubles");
		String file = dir.resolve("fdir.xml").toString();
		f.exportMeta(file);
		to.getFunctionRootDir().importMeta(file, "cover");
		assertNotNull(to.getFunctionRootDir().findChildDir("fd").findFunction("twice"));
		// Exporting leaves the source function in place.
		assertNotNull(from.getFunctionRootDir().findChildDir("fd").findFunction(twice.getFunctionBean().getId()));
		twice.exportMeta(file); // one function, imported back through the service
		// The function is deleted first, so the import below has to recreate it.
		assertTrue(twice.delete());
		try (Reader in = Files.newBufferedReader(Path.of(file))) {
			((ImpExpService) connection.getService("ImpExpService")).impFunctions((FunctionImpExpBean[]) XMLSerializer.getInstance().fromXMl(in), "cover");
		}
		// The reimported function has its original content.
		assertEquals("return x * 2;", f.findFunction("twice").getFunctionBean().getContent());

		GlobalVariableDir globals = connection.getGlobalVariableRootDir();
		// The generated suffix keeps the name free in the connection-wide global dir.
		Variable g = globals.createVariable("G" + connection.generateId(), "'g'", "global");
		globals.exportMeta(file);
		// Deleted before the import, so the find below proves that the import restored it.
		assertTrue(g.delete());
		globals.importMeta(file, "cover");
		assertNotNull(globals.findVariable(g.getVariableBean().getName()));
		// A new dir object over the same dir bean also finds the variable.
		assertNotNull(new GlobalVariableDir(globals, globals.getDirBean()).findVariable(g.getVariableBean().getName()));

		VariableDir v = from.getVariableRootDir().createChildDir("vd", "variables");
		v.createVariable("HOME", "'/tmp'", "a path");
		v.exportMeta(file);
		to.getVariableRootDir().importMeta(file, "cover");
		VariableDir copy = to.getVariableRootDir().findChildDir("vd");
		assertNotNull(copy);
		// The variable is found by name, then again by the id that lookup gave.
		assertNotNull(copy.findVariable(copy.findVariable("HOME").getVariableBean().getId()));
		// Importing a file that does not exist throws ETLDriverException.
		assertThrows(ETLDriverException.class, () -> v.importMeta(dir.resolve("none.xml").toString(), "cover"));
	}

	@Test
	void wholeProject() throws Exception {
		Project from = project();
		savedTransformation(from.getTransformationRootDir(), "t1");
		String file = dir.resolve("project.xml").toString();
		from.exportMeta(file);
		// The project count is taken after export, just before the import.
		int before = connection.getProjects().length;
		from.importMeta(file, "cover");
		// Importing the project file adds one more project to the connection.
		assertEquals(before + 1, connection.getProjects().length);
	}
}
