/*
 * Base for PINs whose authentication part each subclass validates before storing it.
 */
package it.talvalix.tutil.pin;

public abstract class Pin {

	String authenticationPin;
	
	public String getAuthenticationPin() {
		return this.authenticationPin;
	}
	
	public abstract void setAuthenticationPin(String pin);
	
}
