package com.datasul.foundationws.usermanager.entity;

/**
 * Stand-in for the outside user-manager library's role, which no registry serves: only the
 * members that this module calls.
 */
public class Role {

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
