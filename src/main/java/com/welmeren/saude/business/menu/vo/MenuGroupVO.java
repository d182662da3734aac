package com.welmeren.saude.business.menu.vo;

import com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData;
import com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a user's menu with the items of it that the user may reach.
 */
public class MenuGroupVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private MenuGroupData menuGroup;

	private List<MenuGroupItemData> menuGroupItem;

	public MenuGroupData getMenuGroup() {
		return menuGroup;
	}

	public void setMenuGroup(MenuGroupData menuGroup) {
		this.menuGroup = menuGroup;
	}

	public List<MenuGroupItemData> getMenuGroupItem() {
		return menuGroupItem;
	}

	public void setMenuGroupItem(List<MenuGroupItemData> menuGroupItem) {
		this.menuGroupItem = menuGroupItem;
	}
}
