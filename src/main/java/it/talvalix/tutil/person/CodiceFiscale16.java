package it.talvalix.tutil.person;

/**
 * <p>Codice fiscale di 16 caratteri di una persona fisica.</p>
 */
public class CodiceFiscale16 {

	/**
	 * Nei posti delle cifre sono ammesse anche le lettere dell'omocodia.
	 */
	private final static String LAYOUT = "[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]";

	/**
	 * Valori dei caratteri in posizione dispari, per A-Z; le cifre 0-9 valgono come A-J.
	 */
	private final static int[] ODD = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22,
			25, 24, 23 };

	private String codiceFiscale;

	public CodiceFiscale16(String cod) {
		this.codiceFiscale = cod;
	}

	/**
	 * Verifica la struttura e il carattere di controllo.
	 * 
	 * @return true se il codice fiscale e' valido
	 */
	public boolean isValid() {
		if (codiceFiscale == null || !codiceFiscale.matches(LAYOUT)) {
			return false;
		}
		int totale = 0;
		for (int i = 0; i < 15; i++) {
			char c = codiceFiscale.charAt(i);
			// nelle posizioni pari (seconda, quarta, ...) una cifra vale se stessa, una lettera il suo indice (A=0)
			int valore = Character.isDigit(c) ? c - '0' : c - 'A';
			totale += (i % 2 == 0) ? ODD[valore] : valore;
		}
		return codiceFiscale.charAt(15) == (char) ('A' + totale % 26);
	}

}
