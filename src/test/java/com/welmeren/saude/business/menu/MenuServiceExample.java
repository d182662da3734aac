package com.welmeren.saude.business.menu;

import com.datasul.foundationws.usermanager.entity.Role;
import com.datasul.foundationws.usermanager.entity.SystemUser;
import com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData;
import com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData;
import com.welmeren.saude.business.menu.service.MenuService;
import com.welmeren.saude.business.menu.vo.MenuGroupVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Starts MenuService in OpenEJB's embeddable container, which stands in for the application
 * server, over an in-memory HSQLDB database that stands in for the production one; then goes once
 * through the jobs and prints the menu of a user whose role ids are the arguments.
 */
public class MenuServiceExample {

	/**
	 * Boots the container; the bean is then bound under MenuService.JNDI_NAME, as @LocalBinding
	 * binds it on JBoss, and the tables are created for the run.
	 */
	public static EJBContainer start() {
		Properties p = new Properties();
		p.put("openejb.jndiname.format", "ejb/{interfaceClass.simpleName}");
		p.put("menuDatabase", "new://Resource?type=DataSource");
		p.put("menuDatabase.JdbcUrl", "jdbc:hsqldb:mem:menu");
		p.put("DSFoundationAutorizadorEJB.hibernate.hbm2ddl.auto", "create-drop");
		return EJBContainer.createEJBContainer(p);
	}

	/**
	 * Looks a name up in the running container, e.g. MenuService.JNDI_NAME.
	 */
	public static Object lookup(String name) throws Exception {
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		return new InitialContext(p).lookup(name);
	}

	/**
	 * Grants an item to a role id. The module has no call that writes MENUGROUPITEMROLE: its rows
	 * come from outside it, so they are inserted here.
	 */
	public static void grant(int uid, int roleId, MenuGroupItemData item) throws Exception {
		Connection c = ((DataSource) lookup("openejb:Resource/menuDatabase")).getConnection();
		try {
			PreparedStatement st = c.prepareStatement(
					"insert into MENUGROUPITEMROLE (MENUGROUPITEMROLEUID, ROLE_ID, MENUGROUPITEMUID) values (?, ?, ?)");
			st.setInt(1, uid);
			st.setInt(2, roleId);
			st.setInt(3, item.getMenuGroupItemUID());
			st.executeUpdate();
		} finally {
			c.close();
		}
	}

	public static SystemUser user(int... roleIds) {
		List<Role> roles = new ArrayList<Role>();
		for (int id : roleIds) {
			Role role = new Role();
			role.setId(id);
			roles.add(role);
		}
		SystemUser user = new SystemUser();
		user.setRoles(roles);
		return user;
	}

	public static MenuGroupData group(MenuService service, String description, int menuCode)
			throws Exception {
		MenuGroupData group = new MenuGroupData();
		group.setDescription(description);
		group.setMenuCode(menuCode);
		return service.saveMenuGroup(group);
	}

	public static MenuGroupItemData item(MenuService service, MenuGroupData group, String name,
			int itemCode) throws Exception {
		MenuGroupItemData item = new MenuGroupItemData();
		item.setMenuGroup(group);
		item.setName(name);
		item.setUrl("/" + name.toLowerCase());
		item.setItemCode(itemCode);
		return service.saveMenuGroupItem(item);
	}

	public static void main(String[] args) throws Exception {
		EJBContainer container = start();
		try {
			MenuService service = (MenuService) lookup(MenuService.JNDI_NAME);
			MenuGroupData records = group(service, "Records", 2);
			MenuGroupData admin = group(service, "Administration", 1);
			MenuGroupItemData patients = item(service, records, "Patients", 1);
			MenuGroupItemData visits = item(service, records, "Visits", 2);
			MenuGroupItemData users = item(service, admin, "Users", 1);

			System.out.println("Groups:");
			for (MenuGroupData g : service.findMenuGroupAll()) {
				System.out.println("  " + g.getMenuGroupUID() + " " + g.getDescription());
			}
			System.out.println("Items of " + records.getDescription() + ":");
			for (MenuGroupItemData i : service.findMenuGroupItemByMenuGroup(records.getMenuGroupUID())) {
				System.out.println("  " + i.getName() + " " + i.getUrl());
			}

			grant(1, 3, patients);
			grant(2, 7, visits);
			grant(3, 7, users);
			int[] roleIds = new int[args.length];
			for (int i = 0; i < args.length; i++) {
				roleIds[i] = Integer.parseInt(args[i]);
			}
			System.out.println("Menu of roles " + String.join(" ", args) + ":");
			for (MenuGroupVO vo : service.findMenuGroupVoByUserGroup(user(roleIds))) {
				System.out.println("  " + vo.getMenuGroup().getDescription());
				for (MenuGroupItemData i : vo.getMenuGroupItem()) {
					System.out.println("    " + i.getName() + " " + i.getUrl());
				}
			}
		} finally {
			container.close();
		}
	}
}
