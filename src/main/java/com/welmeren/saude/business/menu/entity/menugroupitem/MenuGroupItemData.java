/*
 * JPA entity for one menu item stored in MENUGROUPITEM, with a name, URLs, an item code, an
 * optional parent item in the same table and its owning menu group. Its key comes from the shared
 * ID_GEN table. Equality and hashing rest on that key alone, so an item built with only a uid
 * stands for the stored one in comparisons.
 */
package com.welmeren.saude.business.menu.entity.menugroupitem;

import com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData;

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
import javax.persistence.Transient;

@Entity
@Table(name = "MENUGROUPITEM")
@TableGenerator(name = "MENUGROUPITEM_SEQ", allocationSize = 1, table = "ID_GEN", pkColumnName = "SEQ_NAME", pkColumnValue = "MENUGROUPITEM_ID", valueColumnName = "SEQ_COUNT")
public class MenuGroupItemData implements Serializable {
	private static final long serialVersionUID = 1L;
	@Column(name = "MENUGROUPITEMUID")
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "MENUGROUPITEM_SEQ")
	private int menuGroupItemUID;

	@Column(name = "NAME")
	private String name;

	@Column(name = "URL")
	private String url;
		
	@Column(name = "SYSTEMURL")
	private String systemUrl;
	
	@Column(name = "IMAGEURL")
	private String imageURL;
	
	@Column(name = "ITEMCODE")
	private int itemCode;

	/**
	 * This self-reference through PARENTUID is loaded eagerly, so each item arrives with its chain
	 * of parents up to the root.
	 */
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PARENTUID")
	private MenuGroupItemData parent;

	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "MENUGROUPUID")
	private MenuGroupData menuGroup;
	
	/**
	 * Kept only in memory for callers that mark chosen items; it is never written to a column.
	 */
	@Transient
	private boolean isSelected; 

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public MenuGroupItemData() {
		super();
	}

	/**
	 * Sets only the key, which is enough for equals, hashCode and lookups by id.
	 */
	public MenuGroupItemData(int uid) {
		super();
		this.menuGroupItemUID = uid;
	}

	public int getMenuGroupItemUID() {
		return menuGroupItemUID;
	}

	public void setMenuGroupItemUID(int value) {
		this.menuGroupItemUID = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		this.url = value;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String value) {
		this.imageURL = value;
	}

	public int getItemCode() {
		return itemCode;
	}

	public void setItemCode(int value) {
		this.itemCode = value;
	}

	public MenuGroupItemData getParent() {
		return parent;
	}

	public void setParent(MenuGroupItemData value) {
		this.parent = value;
	}

	public MenuGroupData getMenuGroup() {
		return menuGroup;
	}

	public void setMenuGroup(MenuGroupData value) {
		this.menuGroup = value;
	}

	/**
	 * Two items are equal when their uids match, whatever their other fields hold. Two instances
	 * not yet persisted both hold 0 and so compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof MenuGroupItemData)) {
			return false;
		}
		MenuGroupItemData data = (MenuGroupItemData) obj;

		return this.menuGroupItemUID == data.getMenuGroupItemUID();
	}

	@Override
	public int hashCode() {
		return menuGroupItemUID;
	}

	public String getSystemUrl() {
		return systemUrl;
	}

	public void setSystemUrl(String systemUrl) {
		this.systemUrl = systemUrl;
	}

	
		
}
