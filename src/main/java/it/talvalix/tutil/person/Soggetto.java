/*
 * Base for subjects whose tax code each subclass validates before storing it.
 */
package it.talvalix.tutil.person;

public abstract class Soggetto {

	String codiceFiscale;
	
	public String getCodiceFiscale() {
		return codiceFiscale;
	}
	
	public abstract void setCodiceFiscale(String cf);
	
}
