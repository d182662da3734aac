/*
 * Local EJB contract for reading and changing menu groups and items, and for building the menu a
 * user may see. The bean registers under JNDI_NAME. Its save methods insert when the uid is not
 * positive and update otherwise.
 */
package com.welmeren.saude.business.menu.service;

import com.datasul.foundationws.usermanager.entity.SystemUser;
import com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData;
import com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData;
import com.welmeren.saude.business.menu.vo.MenuGroupVO;

import java.util.List;

import javax.ejb.Local;

@Local
public interface MenuService {

	public static final String JNDI_NAME = "ejb/MenuService";

	public MenuGroupData saveMenuGroup(MenuGroupData data) throws Exception;

	/**
	 * Fails while any item still belongs to the group.
	 */
	public void removeMenuGroup(MenuGroupData data) throws Exception;

	public List<MenuGroupData> findMenuGroupAll() throws Exception;

	public MenuGroupItemData saveMenuGroupItem(MenuGroupItemData data) throws Exception;

	public void removeMenuGroupItem(MenuGroupItemData data) throws Exception;

	public List<MenuGroupItemData> findMenuGroupItemByMenuGroup(int menuGroupUid) throws Exception;

	public MenuGroupData findMenuGroupByUid(int menuGroupUid) throws Exception;

	/**
	 * Returns one entry per menu group reachable through the user's roles, each holding the items
	 * those roles reach.
	 */
	public List<MenuGroupVO> findMenuGroupVoByUserGroup(SystemUser user) throws Exception;

	public List<MenuGroupItemData> findAllMenuGroupItemData() throws Exception;

	
}
