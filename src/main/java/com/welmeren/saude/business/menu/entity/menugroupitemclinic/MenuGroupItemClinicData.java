/*
 * JPA entity pairing a menu item id with a clinic code in MENUGROUPITEMCLINIC. Both are plain int
 * columns with no mapped relation, so no check ties the id to an existing item. Its key is drawn
 * from the same ID_GEN table as menu items, under its own MENUGROUPITEMCLINIC_ID row.
 */
package com.welmeren.saude.business.menu.entity.menugroupitemclinic;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "MENUGROUPITEMCLINIC")
@TableGenerator(name = "MENUGROUPITEMCLINIC_SEQ", allocationSize = 1, table = "ID_GEN", pkColumnName = "SEQ_NAME", pkColumnValue = "MENUGROUPITEMCLINIC_ID", valueColumnName = "SEQ_COUNT")
public class MenuGroupItemClinicData implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "MENUGROUPITEMCLINICUID")
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "MENUGROUPITEMCLINIC_SEQ")
	private int menuGroupItemClinicUID;
	
	/**
	 * Holds the item's uid as a bare number, so the item entity must be loaded separately.
	 */
	@Column(name = "MENUGROUPITEMID")
	private int menuGroupItemId;
	
	@Column(name = "CLINICCODE")
	private int clinicCode;

	public int getMenuGroupItemClinicUID() {
		return menuGroupItemClinicUID;
	}

	public void setMenuGroupItemClinicUID(int menuGroupItemClinicUID) {
		this.menuGroupItemClinicUID = menuGroupItemClinicUID;
	}

	public int getMenuGroupItemId() {
		return menuGroupItemId;
	}

	public void setMenuGroupItemId(int menuGroupItemId) {
		this.menuGroupItemId = menuGroupItemId;
	}

	public int getClinicCode() {
		return clinicCode;
	}

	public void setClinicCode(int clinicCode) {
		this.clinicCode = clinicCode;
	}

	
	
}
