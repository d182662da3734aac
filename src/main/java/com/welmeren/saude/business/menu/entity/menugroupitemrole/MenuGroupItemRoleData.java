/*
 * JPA entity for one MENUGROUPITEMROLE row, which pairs a role id with a MenuGroupItemData through
 * the MENUGROUPITEMUID column. Keys come from the MENUGROUPITEMROLE_ID row of ID_GEN when the
 * entity is persisted.
 */
package com.welmeren.saude.business.menu.entity.menugroupitemrole;

import com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Grants a menu item to a role id; a user's menu holds the items granted to the user's roles.
 */
@Entity
@Table(name = "MENUGROUPITEMROLE")
@TableGenerator(name = "MENUGROUPITEMROLE_SEQ", allocationSize = 1, table = "ID_GEN", pkColumnName = "SEQ_NAME", pkColumnValue = "MENUGROUPITEMROLE_ID", valueColumnName = "SEQ_COUNT")
public class MenuGroupItemRoleData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Rows inserted by plain SQL, as the test fixture does with uids 1 to 5, set this key
	 * themselves and do not draw it from ID_GEN.
	 */
	@Column(name = "MENUGROUPITEMROLEUID")
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "MENUGROUPITEMROLE_SEQ")
	private int menuGroupItemRoleUID;

	/**
	 * Eager fetch means every grant row read also loads its item in the same load, so code holding
	 * a grant can read the item's fields directly.
	 */
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "MENUGROUPITEMUID")
	private MenuGroupItemData menuGroupItem;

	/**
	 * Named as the JPQL reads it (m.role_id).
	 */
	@Column(name = "ROLE_ID")
	private int role_id;

	public int getMenuGroupItemRoleUID() {
		return menuGroupItemRoleUID;
	}

	public void setMenuGroupItemRoleUID(int menuGroupItemRoleUID) {
		this.menuGroupItemRoleUID = menuGroupItemRoleUID;
	}

	public MenuGroupItemData getMenuGroupItem() {
		return menuGroupItem;
	}

	public void setMenuGroupItem(MenuGroupItemData menuGroupItem) {
		this.menuGroupItem = menuGroupItem;
	}

	public int getRole_id() {
		return role_id;
	}

	public void setRole_id(int role_id) {
		this.role_id = role_id;
	}
}
