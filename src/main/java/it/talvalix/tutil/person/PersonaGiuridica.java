/*
 * A legal entity with a tax code, a VAT number and a three-digit office code, each checked before
 * it is stored. Each setter throws IllegalArgumentException on bad input and keeps the previous
 * value.
 */
package it.talvalix.tutil.person;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonaGiuridica extends Soggetto {

	private String partitaIva;
	private String sede;
	
	@Override
	public void setCodiceFiscale(String cod) {
		CodiceFiscale11 cf11 = new CodiceFiscale11(cod);
		
		if (!cf11.isValid()) {
			throw new IllegalArgumentException("Partita iva non valida");
		}
		
		this.codiceFiscale = cod;
	}
	
	public String getPartitaIva() {
		return partitaIva;
	}
	
	public void setPartitaIva(String pi) {
		PartitaIva partIva = new PartitaIva();
		// isValid returns false instead of throwing for null or non-digit input, so every bad
		// value ends up at this exception.
		if (!partIva.isValid(pi)) {
			throw new IllegalArgumentException("Partita iva non valida");
		}
		this.partitaIva = pi;
	}
	
	public String getSede() {
		return sede;
	}
	
	public void setSede(String s) {
		// matches needs the whole string, so "001" passes while "01" and "0011" fail.
		String regola = "[0-9]{3}";
		Pattern pattern = Pattern.compile(regola);
		Matcher matcher = pattern.matcher(s);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Sede non valida");
		}
		this.sede = s;
	}
	
}
