package it.talvalix.tutil.person;

/**
 * <p>Codice fiscale di 11 cifre di una persona giuridica: ha la stessa cifra di
 * controllo della partita iva.</p>
 */
public class CodiceFiscale11 {

	private String codiceFiscale;

	public CodiceFiscale11(String cod) {
		this.codiceFiscale = cod;
	}

	public boolean isValid() {
		return new PartitaIva().isValid(codiceFiscale);
	}

}
