/*
 * Writes Hibernate DDL scripts for the four menu entity classes, one script per database dialect.
 * main builds a generator, whose constructor registers every class in classes on one
 * configuration. main then calls generate once per dialect. Each call overwrites the dialect
 * property on that same configuration before exporting, so the calls must run one after another.
 */
package com.welmeren.saude.business.menu.entity;

import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.tool.hbm2ddl.SchemaExport;

public class SchemaGenerator {

	private AnnotationConfiguration cfg = new AnnotationConfiguration();

	final static String[] packages = {"com.welmeren.saude.business.menu.entity"};
	final static String[] classes = {
		"com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData",
		"com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData",		
		"com.welmeren.saude.business.menu.entity.menugroupitemclinic.MenuGroupItemClinicData",
		"com.welmeren.saude.business.menu.entity.menugroupitemrole.MenuGroupItemRoleData"	};

	/**
	 * Maps each supported database to the Hibernate dialect class that generate sets on the
	 * configuration.
	 */
	private enum DialectEnum {
		ORACLE("org.hibernate.dialect.Oracle10gDialect"), 
		PROGRESS("org.hibernate.dialect.ProgressDialect"),
		SQLSERVER("org.hibernate.dialect.SQLServerDialect");

		private String dialectClass;

		private DialectEnum(String dialectClass) {
			this.dialectClass = dialectClass;
		}

		public String getDialectClass() {
			return dialectClass;
		}
	}

	public SchemaGenerator(String packageName) throws Exception {
		cfg.setProperty("hibernate.hbm2ddl.auto", "create");
		for (int i = 0; i < classes.length; i++) {
			cfg.addAnnotatedClass(Class.forName(classes[i]));
		}
	}

	public static void main(String[] args) throws Exception {
		int cont = 0;
		for (String pack : packages) {
			SchemaGenerator gen = new SchemaGenerator(pack);
			// cont is incremented before each call, so the Progress, SQL Server and Oracle scripts
			// get 1, 2 and 3.
			gen.generate(DialectEnum.PROGRESS, ++cont);
			gen.generate(DialectEnum.SQLSERVER, ++cont);
			gen.generate(DialectEnum.ORACLE, ++cont);
		}
	}

	private void generate(DialectEnum dialect, int cont) {
		cfg.setProperty("hibernate.dialect", dialect.getDialectClass());

		SchemaExport export = new SchemaExport(cfg);
		export.setDelimiter(";");
		// With PROGRESS and 1 the file name ends in ddl_progress_1_.sql.
		export.setOutputFile("c:/temp/ddl_" + dialect.name().toLowerCase() + "_" + cont + "_"
				+ ".sql");
		// These flags print the script to standard output as well, open no database connection,
		// and emit both drop and create statements.
		export.execute(true, false, false, false);
	}
}
