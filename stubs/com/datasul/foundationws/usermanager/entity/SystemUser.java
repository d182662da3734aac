package com.datasul.foundationws.usermanager.entity;

import java.util.List;

/**
 * Stand-in for the outside user-manager library's user, which no registry serves: only the
 * members that this module calls.
 */
public class SystemUser {

	private List<Role> roles;

	public List<Role> getRoles() {
		return roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}
}
