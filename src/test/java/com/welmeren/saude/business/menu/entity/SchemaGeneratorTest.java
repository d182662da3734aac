/*
 * Runs the schema generator once and checks each dialect's DDL file. Every file must create all
 * five tables and declare the MENUGROUP key with that dialect's integer type.
 */
package com.welmeren.saude.business.menu.entity;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Runs the DDL job as its command does; surefire's working folder is target/, so the relative
 * c:/temp lands there.
 */
public class SchemaGeneratorTest {

	private static final String[] TABLES = {"MENUGROUP", "MENUGROUPITEM", "MENUGROUPITEMCLINIC",
			"MENUGROUPITEMROLE", "ID_GEN"};

	@Test
	public void writesEachDialectsTables() throws Exception {
		// The folder must exist before the generator writes. mkdirs just returns false when it
		// already exists.
		new File("c:/temp").mkdirs();
		SchemaGenerator.main(new String[0]);

		assertDdl("ddl_progress_1_.sql", "integer");
		assertDdl("ddl_sqlserver_2_.sql", "int");
		assertDdl("ddl_oracle_3_.sql", "number(10,0)");
	}

	private void assertDdl(String file, String intType) throws Exception {
		String ddl = new String(Files.readAllBytes(new File("c:/temp", file).toPath()),
				StandardCharsets.UTF_8);
		for (String table : TABLES) {
			assertTrue(file + " lacks " + table, ddl.contains("create table " + table + " ("));
		}
		// The "(" prefix requires MENUGROUPUID to be the first column of its create statement,
		// e.g. "(MENUGROUPUID integer not null" for the Progress file.
		assertTrue(file + " has no " + intType, ddl.contains("(MENUGROUPUID " + intType + " not null"));
	}
}
