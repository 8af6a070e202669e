/*
 * A Fisconline PIN whose authentication part must be exactly ten decimal digits, such as
 * "0123456789"; anything else throws IllegalArgumentException.
 */
package it.talvalix.tutil.pin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinFisconline extends Pin {

	@Override
	public void setAuthenticationPin(String pin) {
		String regola = "[0-9]{10}";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(pin);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Credenziali non valide.");
		}
		this.authenticationPin = pin;
	}

}
