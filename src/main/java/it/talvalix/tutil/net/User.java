/*
 * Holds a user's name and password as two plain fields, each with its own getter and setter.
 */
package it.talvalix.tutil.net;

/**
 * Credenziali di un utente: nome e password.
 */
public class User {

	private String name;
	private String password;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
