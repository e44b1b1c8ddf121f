package com.norrolix.etl.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

import com.norrolix.etl.api.model.DirBean;
import com.norrolix.etl.api.model.ProjectBean;
import com.norrolix.etl.api.model.impexp.MetadataImpExpBean;
import com.norrolix.etl.api.model.impexp.ProjectImpExpBean;
import com.norrolix.etl.api.model.impexp.VariableDirImpExpBean;

class XMLSerializerTest {

	@Test
	void metadataExportReadsBack() {
		// 003 的 Connection.exportMeta 写出的就是 MetadataImpExpBean
		ProjectBean project = new ProjectBean();
		// Non-ASCII text must survive the round trip.
		project.setProjectName("项目一");
		// Markup characters must be escaped on output and restored on input.
		project.setDescription("desc <&>");
		DirBean dir = new DirBean();
		dir.setDirName("变量");
		VariableDirImpExpBean varDir = new VariableDirImpExpBean();
		varDir.setDirBean(dir);
		ProjectImpExpBean projectExp = new ProjectImpExpBean();
		projectExp.setProjectBean(project);
		projectExp.setVariableDirImpExpBeans(new VariableDirImpExpBean[] { varDir });
		MetadataImpExpBean meta = new MetadataImpExpBean();
		meta.setId(42L);
		meta.setProjectImpExpBeans(new ProjectImpExpBean[] { projectExp });

		StringWriter out = new StringWriter();
		XMLSerializer.getInstance().toXML(meta, out);
		// The method name is spelled fromXMl.
		MetadataImpExpBean back = (MetadataImpExpBean) XMLSerializer.getInstance().fromXMl(new StringReader(out.toString()));

		assertEquals(42L, back.getId());
		ProjectImpExpBean p = back.getProjectImpExpBeans()[0];
		// The id is never set, so this compares the bean's default.
		assertEquals(project.getId(), p.getProjectBean().getId());
		assertEquals("项目一", p.getProjectBean().getProjectName());
		assertEquals("desc <&>", p.getProjectBean().getDescription());
		assertEquals("变量", p.getVariableDirImpExpBeans()[0].getDirBean().getDirName());
		// The bean's own toXML gives the same text as the serializer.
		assertEquals(out.toString(), meta.toXML());
	}

}
