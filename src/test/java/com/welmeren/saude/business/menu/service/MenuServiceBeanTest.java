/*
 * Drives each service call through the container-injected bean. All tests share one container, one
 * service and one fixture built once in start. Tests that save or remove data work on groups of
 * their own (Billing, Temporary, From, To), so the fixture's groups, items and grants stay as
 * built whatever order the tests run in.
 */
package com.welmeren.saude.business.menu.service;

import static com.welmeren.saude.business.menu.MenuServiceExample.grant;
import static com.welmeren.saude.business.menu.MenuServiceExample.group;
import static com.welmeren.saude.business.menu.MenuServiceExample.item;
import static com.welmeren.saude.business.menu.MenuServiceExample.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welmeren.saude.business.menu.MenuServiceExample;
import com.welmeren.saude.business.menu.entity.menugroup.MenuGroupData;
import com.welmeren.saude.business.menu.entity.menugroupitem.MenuGroupItemData;
import com.welmeren.saude.business.menu.vo.MenuGroupVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.RemoveException;
import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job through the bean as the container injects it. The fixture's groups are made first, on
 * a new database, so that the last of them gets uid 4.
 */
public class MenuServiceBeanTest {

	private static EJBContainer container;
	private static MenuService service;
	private static MenuGroupData records, admin, other, hidden;
	private static MenuGroupItemData patients, visits, appointments, users, secret;

	/**
	 * The four groups are created first so that, on a new database, they get uids 1 to 4. The
	 * grants give role 3 Patients and Appointments, role 7 Visits and Users, and role 9 Secret.
	 */
	@BeforeClass
	public static void start() throws Exception {
		container = MenuServiceExample.start();
		service = (MenuService) MenuServiceExample.lookup(MenuService.JNDI_NAME);
		records = group(service, "Records", 2);
		admin = group(service, "Administration", 1);
		other = group(service, "Other", 3);
		hidden = group(service, "Hidden", 4);
		patients = item(service, records, "Patients", 2);
		visits = item(service, records, "Visits", 1);
		appointments = item(service, records, "Appointments", 3);
		users = item(service, admin, "Users", 1);
		// Reports is never granted, so Other appears in no user menu.
		item(service, other, "Reports", 1);
		secret = item(service, hidden, "Secret", 1);
		grant(1, 3, patients);
		grant(2, 7, visits);
		grant(3, 7, users);
		grant(4, 3, appointments);
		grant(5, 9, secret);
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	@Test
	public void savesGroup() throws Exception {
		MenuGroupData saved = group(service, "Billing", 5);
		assertTrue(saved.getMenuGroupUID() > 0);

		// Only uid and description are set. The test checks that saving with an existing uid
		// updates that group rather than adding one.
		MenuGroupData change = new MenuGroupData();
		change.setMenuGroupUID(saved.getMenuGroupUID());
		change.setDescription("Invoices");
		service.saveMenuGroup(change);
		assertEquals("Invoices", service.findMenuGroupByUid(saved.getMenuGroupUID()).getDescription());
	}

	@Test
	public void removesItemThenItsGroup() throws Exception {
		MenuGroupData group = group(service, "Temporary", 6);
		MenuGroupItemData item = item(service, group, "Draft", 1);
		try {
			// The service refuses to remove a group that still has items. Once its only item is
			// removed, the same call succeeds and the uid then finds nothing.
			service.removeMenuGroup(group);
			fail("a group with items was removed");
		} catch (RemoveException expected) {
		}

		service.removeMenuGroupItem(item);
		assertTrue(service.findMenuGroupItemByMenuGroup(group.getMenuGroupUID()).isEmpty());
		service.removeMenuGroup(group);
		assertNull(service.findMenuGroupByUid(group.getMenuGroupUID()));
	}

	@Test
	public void findsGroups() throws Exception {
		List<Integer> uids = new ArrayList<Integer>();
		for (MenuGroupData g : service.findMenuGroupAll()) {
			uids.add(g.getMenuGroupUID());
		}
		assertTrue(uids.contains(records.getMenuGroupUID()) && uids.contains(hidden.getMenuGroupUID()));

		assertEquals("Records", service.findMenuGroupByUid(records.getMenuGroupUID()).getDescription());
		// An unknown uid gives null, but uid 0 is refused with an exception carrying "Uid
		// inválido".
		assertNull(service.findMenuGroupByUid(9999));
		try {
			service.findMenuGroupByUid(0);
			fail("uid 0 was looked up");
		} catch (Exception e) {
			assertEquals("Uid inválido", e.getMessage());
		}
	}

	@Test
	public void savesItem() throws Exception {
		MenuGroupData from = group(service, "From", 7);
		MenuGroupData to = group(service, "To", 8);
		MenuGroupItemData saved = item(service, from, "Old", 5);
		assertEquals(1, service.findMenuGroupItemByMenuGroup(from.getMenuGroupUID()).size());

		MenuGroupItemData change = new MenuGroupItemData(saved.getMenuGroupItemUID());
		change.setMenuGroup(to);
		change.setName("New");
		change.setUrl("/new");
		change.setItemCode(99);
		service.saveMenuGroupItem(change);

		assertTrue(service.findMenuGroupItemByMenuGroup(from.getMenuGroupUID()).isEmpty());
		MenuGroupItemData stored = service.findMenuGroupItemByMenuGroup(to.getMenuGroupUID()).get(0);
		// The code reads 5, not 99: the save moved the item and changed its name and url, but the
		// stored item code stayed as first saved.
		assertEquals("New /new 5", stored.getName() + " " + stored.getUrl() + " " + stored.getItemCode());
	}

	@Test
	public void findsItems() throws Exception {
		// Item codes are Appointments 3, Patients 2, Visits 1, so this lookup returns the group's
		// items by name.
		assertEquals("[Appointments, Patients, Visits]",
				names(service.findMenuGroupItemByMenuGroup(records.getMenuGroupUID())));

		// This pins the hidden group at uid 4 before checking that findAllMenuGroupItemData keeps
		// Users but leaves out Secret.
		assertEquals(4, hidden.getMenuGroupUID());
		List<MenuGroupItemData> all = service.findAllMenuGroupItemData();
		assertTrue(all.contains(users) && !all.contains(secret));

		// The size holds only if each Records item from the second call equals one already in all.
		Set<MenuGroupItemData> loaded = new HashSet<MenuGroupItemData>(all);
		loaded.addAll(service.findMenuGroupItemByMenuGroup(records.getMenuGroupUID()));
		assertEquals(all.size(), loaded.size());
	}

	@Test
	public void buildsUserMenuFromRoles() throws Exception {
		List<String> menu = new ArrayList<String>();
		// Roles 3 and 7 reach Patients, Appointments, Visits and Users, but not Secret (role 9) or
		// Reports (no grant). Groups follow menuCode, Administration 1 before Records 2. Items
		// follow itemCode: Visits 1, Patients 2, Appointments 3.
		for (MenuGroupVO vo : service.findMenuGroupVoByUserGroup(user(3, 7))) {
			menu.add(vo.getMenuGroup().getDescription() + " " + names(vo.getMenuGroupItem()));
		}
		assertEquals("[Administration [Users], Records [Visits, Patients, Appointments]]",
				menu.toString());
		// A user with no roles gets an empty menu.
		assertTrue(service.findMenuGroupVoByUserGroup(user()).isEmpty());
	}

	/**
	 * Turns items into their names in list order, e.g. "[Users]", so assertions compare order too.
	 */
	private static String names(List<MenuGroupItemData> items) {
		List<String> names = new ArrayList<String>();
		for (MenuGroupItemData i : items) {
			names.add(i.getName());
		}
		return names.toString();
	}
}
