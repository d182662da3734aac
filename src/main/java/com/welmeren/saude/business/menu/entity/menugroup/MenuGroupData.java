/*
 * JPA entity for the MENUGROUP table. Each insert draws its key from the MENUGROUP_ID row of the
 * shared ID_GEN table, advancing it by one.
 */
package com.welmeren.saude.business.menu.entity.menugroup;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Menu group row; its items point at it through MENUGROUPUID, and a user's menu is ordered by
 * menuCode.
 */
@Entity
@Table(name = "MENUGROUP")
@TableGenerator(name = "MENUGROUP_SEQ", allocationSize = 1, table = "ID_GEN", pkColumnName = "SEQ_NAME", pkColumnValue = "MENUGROUP_ID", valueColumnName = "SEQ_COUNT")
public class MenuGroupData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The uid is 0 until the entity is saved. The test updates a group by saving a new object that
	 * already carries an existing uid. Against a new database it asserts that the fourth group
	 * created gets uid 4.
	 */
	@Column(name = "MENUGROUPUID")
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "MENUGROUP_SEQ")
	private int menuGroupUID;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * In the test's user menu, Administration (code 1) comes before Records (code 2), although
	 * Records was created first.
	 */
	@Column(name = "MENUCODE")
	private int menuCode;

	public int getMenuGroupUID() {
		return menuGroupUID;
	}

	public void setMenuGroupUID(int menuGroupUID) {
		this.menuGroupUID = menuGroupUID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(int menuCode) {
		this.menuCode = menuCode;
	}
}
