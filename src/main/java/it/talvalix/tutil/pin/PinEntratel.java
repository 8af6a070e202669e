/*
 * An Entratel PIN made of three hexadecimal parts: 16 characters, 4 characters and an 8-character
 * authentication part. Each setter matches the whole string against its pattern and throws
 * IllegalArgumentException on a mismatch, keeping the previous value.
 */
package it.talvalix.tutil.pin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinEntratel extends Pin {

	private String parte1;
	private String parte2;

	public String getParte1() {
		return this.parte1;
	}

	public void setParte1(String code) {
		// Hex digits in either case are accepted, for example "0123456789abcdEF". A null code
		// throws NullPointerException from the matcher.
		String regola = "[0-9a-fA-F]{16}";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(code);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Pin non valido.");
		}
		this.parte1 = code;
	}

	public String getParte2() {
		return this.parte2;
	}

	public void setParte2(String code) {
		String regola = "[0-9a-fA-F]{4}";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(code);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Pin non valido.");
		}
		this.parte2 = code;
	}

	@Override
	public void setAuthenticationPin(String pin) {
		String regola = "[0-9a-fA-F]{8}";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(pin);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Credenziali non valide.");
		}
		this.authenticationPin = pin;
	}

}
