package it.talvalix.tutil.net;

import it.talvalix.tutil.person.PersonaFisica;
import it.talvalix.tutil.pin.Pin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class UserEntFol extends User {

	private Pin pin = null;

	/**
	 * Permette di impostare l'username di Entratel/Fisconline.
	 * 
	 * Entratel: 8 caratteri alfanumerici
	 * 
	 * Fisconline: 16 caratteri alfanumerici
	 */
	@Override
	public void setName(String cod) {
		String regola = "[0-9a-zA-Z]{8}|[0-9a-zA-Z]{16}";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(cod);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Credenziali non valide.");
		}
		if (cod.length() == 16) {
			PersonaFisica pf = new PersonaFisica();
			pf.setCodiceFiscale(cod.toUpperCase());
		}
		super.setName(cod.trim());
	}

	/**
	 * Permette di impostare il pin di Entratel/Fisconline.
	 * 
	 * @param pin
	 */
	public void setPin(Pin pin) {
		this.pin = pin;
	}

	public Pin getPin() {
		return this.pin;
	}

	/**
	 * Restituisce true se l'username è un codice fiscale persona fisica.
	 * 
	 * Restituisce false se l'username è per Entratel.
	 * 
	 * @return
	 */
	public boolean isPF() {
		return this.getName().length() == 16;
	}

	public boolean hasValue() {
		return !StringUtils.isEmpty(this.getName()) && !StringUtils.isEmpty(this.getPassword())
				&& this.getPin() != null;
	}

}
