/*
 * A natural person whose tax code must pass CodiceFiscale16 before it is stored; otherwise it
 * throws IllegalArgumentException.
 */
package it.talvalix.tutil.person;

public class PersonaFisica extends Soggetto {

	@Override
	public void setCodiceFiscale(String cod) {
		CodiceFiscale16 cf16 = new CodiceFiscale16(cod);
				
		if (!cf16.isValid()) {
			throw new IllegalArgumentException("Codice fiscale non valido");
		}
		
		this.codiceFiscale = cod;
	}
		
}
