/*
 * Stateless bean implementing the menu service with JPQL over the DSFoundationAutorizadorEJB
 * persistence context. Saves split on the uid: a positive uid loads the stored row and copies a
 * few fields onto it, otherwise the object is persisted and gets its id from the table generator.
 * The user menu is built in two steps: first the groups reachable through the user's roles, then
 * one query per group for its items.
 */
package com.welmeren.saude.business.menu.service;

import com.datasul.foundationws.usermanager.entity.Role;
import com.datasul.foundationws.usermanager.entity.SystemUser;
import com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData;
import com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData;
import com.welmeren.saude.business.menu.vo.MenuGroupVO;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.RemoveException;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.jboss.annotation.ejb.LocalBinding;

@Stateless(mappedName = MenuService.JNDI_NAME)
@LocalBinding(jndiBinding = MenuService.JNDI_NAME)
public class MenuServiceBean implements MenuService {

	private static final Logger log = Logger.getLogger(MenuServiceBean.class.getName());

	@PersistenceContext(name = "DSFoundationAutorizadorEJB")
	protected EntityManager em;

	@Override
	public List<MenuGroupData> findMenuGroupAll() throws Exception {
		log.info("findMenuGroupAll");
		return em.createQuery("Select m from MenuGroupData m").getResultList();
	}

	@Override
	public void removeMenuGroup(MenuGroupData data) throws Exception {
		log.info("removeMenuGroup");

		List<MenuGroupItemData> itens = null;
		try {
			itens = findMenuGroupItemByMenuGroup(data.getMenuGroupUID());
		} catch (Exception e) {
			// a failed lookup does not block the removal
		}
		// If the item list could not be read, itens stays null and the removal goes ahead; a
		// non-empty list stops it.
		if (itens != null) {
			if (itens.size() > 0) {
				throw new RemoveException(
						"Existe itens de menu relacionados ao menu que esta sendo excluído");
			}
		}
		// Reloads by uid because the caller's object may be detached, and em.remove accepts only a
		// managed instance.
		data = em.find(MenuGroupData.class, data.getMenuGroupUID());
		em.remove(data);
	}

	@Override
	public void removeMenuGroupItem(MenuGroupItemData data) throws Exception {
		log.info("removeMenuGroupItem");
		data = em.find(MenuGroupItemData.class, data.getMenuGroupItemUID());
		em.remove(data);
	}

	@Override
	public MenuGroupData saveMenuGroup(MenuGroupData newData) throws Exception {
		log.info("saveMenuGroup");
		if (newData.getMenuGroupUID() > 0) {
			MenuGroupData data = em.find(MenuGroupData.class, newData
					.getMenuGroupUID());

			// Only the description is copied; the other fields of the incoming object are not
			// written.
			data.setDescription(newData.getDescription());			
			newData = em.merge(data);
		} else {
			// Persisting assigns the generated uid to newData itself, which is then returned.
			em.persist(newData);
		}
		return newData;
	}

	@Override
	public List<MenuGroupItemData> findMenuGroupItemByMenuGroup(int menuGroupUid) throws Exception {
		log.info("findMenuGroupItemByMenuGroup");
		Query q = em
				.createQuery("Select m from MenuGroupItemData m where  m.menuGroup.menuGroupUID = :menuGroupUid order by m.name");
		q.setParameter("menuGroupUid", menuGroupUid);
		return q.getResultList();
	}

	@Override
	public MenuGroupData findMenuGroupByUid(int uid) throws Exception {
		// Zero and negative uids are rejected; an unknown positive uid yields null.
		if (uid < 1) {
			throw new Exception("Uid inválido");
		}
		MenuGroupData data = null;
		try {
			data = em.find(MenuGroupData.class, uid);
		} catch (EntityNotFoundException e) {
			// not found: return null
		} catch (Exception e) {
			throw e;
		}
		return data;
	}

	@Override
	public MenuGroupItemData saveMenuGroupItem(MenuGroupItemData newData) throws Exception {
		log.info("saveMenuGroupItem");
		if (newData.getMenuGroupItemUID() > 0) {
			MenuGroupItemData data = em.find(MenuGroupItemData.class, newData
					.getMenuGroupItemUID());
			// Only the group, name and URL are copied; systemUrl, imageURL, itemCode and parent
			// keep their stored values.
			data.setMenuGroup(newData.getMenuGroup());
			data.setName(newData.getName());
			data.setUrl(newData.getUrl());

			newData = em.merge(data);
		} else {
			em.persist(newData);
		}
		return newData;
	}
	
	@Override
	public List<MenuGroupItemData> findAllMenuGroupItemData() throws Exception {
		return em.createQuery("Select m from MenuGroupItemData m where MenuGroupUid not in (4)").getResultList();
	}

	@Override
	public List<MenuGroupVO> findMenuGroupVoByUserGroup(SystemUser user) throws Exception {
		List<MenuGroupVO> result = new ArrayList<MenuGroupVO>();
		
		List<MenuGroupData> menuGroup = null;
		
		StringBuilder sb1 = new StringBuilder();
		sb1.append("Select distinct(m.menuGroupItem.menuGroup) ");
		sb1.append("from MenuGroupItemRoleData m where m.role_id in(");
		
		StringBuilder uids = new StringBuilder();
		
		// Role ids are joined with commas: roles 3 and 7 give "3,7,", and the trailing comma is
		// cut below, leaving "3,7".
		List<Role> roles = user.getRoles();
		for (Role role : roles) {
			uids.append(role.getId());			
			uids.append(",");			
		}
		
		// A user with no roles sees no menu groups; an empty in-list is no valid query.
		if (uids.length() == 0) {
			return result;
		}
		// uids now holds the finished list and is reused in every per-group item query.
		uids.delete(uids.length() - 1, 	uids.length());
		sb1.append(uids);
		sb1.append(")");
		sb1.append(" order by m.menuGroupItem.menuGroup.menuCode");
		
		Query q1 = em.createQuery(sb1.toString());
		
		menuGroup = q1.getResultList();
		
		// One item query runs per group, limited to the same roles and ordered by item code, then
		// parent. The result keeps the groups in menuCode order.
		for (MenuGroupData menuGroupData : menuGroup) {
			StringBuilder sb2 = new StringBuilder();
			List<MenuGroupItemData> it = new ArrayList<MenuGroupItemData>();
			sb2.append("Select distinct(m.menuGroupItem) from MenuGroupItemRoleData m where m.role_id in(");
			sb2.append(uids);
			sb2.append(")");
			sb2.append(" and m.menuGroupItem.menuGroup.menuGroupUID = :menuGroup");
			sb2.append(" order by m.menuGroupItem.itemCode, m.menuGroupItem.parent");
			Query q = em.createQuery(sb2.toString());			
			q.setParameter("menuGroup", menuGroupData.getMenuGroupUID());					
		List<MenuGroupItemData> itens = q.getResultList();
		for (MenuGroupItemData menuItem : itens) {
			it.add(menuItem);		
		}
			MenuGroupVO vo = new MenuGroupVO();
			vo.setMenuGroup(menuGroupData);
			vo.setMenuGroupItem(it);
			result.add(vo);
	}
		return result;

	}

	

}
