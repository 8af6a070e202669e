/*
 * Tests validation in the person package: the partita IVA check digit, the codice fiscale of a
 * persona fisica including omocodia, and the fields of a persona giuridica. Setters throw
 * IllegalArgumentException with a fixed message on an invalid value.
 */
package it.talvalix.tutil.person;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PersonTest {

	@Test
	void partitaIvaCheckDigit() {
		PartitaIva pi = new PartitaIva();
		// Only exactly 11 digits with a matching check digit pass. A letter, 10 digits or 12
		// digits fail, and 00000000000 is rejected as well.
		assertTrue(pi.isValid("12345678903"));
		assertFalse(pi.isValid("12345678901"));
		assertFalse(pi.isValid("1234567890A"));
		assertFalse(pi.isValid("1234567890"));
		assertFalse(pi.isValid("123456789031"));
		assertFalse(pi.isValid("00000000000"));
	}

	@Test
	void personaFisicaCodiceFiscale() {
		PersonaFisica pf = new PersonaFisica();
		pf.setCodiceFiscale("RSSMRA80A01H501U");
		assertEquals("RSSMRA80A01H501U", pf.getCodiceFiscale());
		// omocodia: the last digit 1 of the code stands as M
		pf.setCodiceFiscale("RSSMRA80A01H50MM");
		assertEquals("RSSMRA80A01H50MM", pf.getCodiceFiscale());

		// Three cases fail: a wrong check character, a letter in the year that omocodia does not
		// allow, and a code of only 15 characters.
		for (String wrong : new String[] { "RSSMRA80A01H501A", "RSSMRA8AA01H501U", "RSSMRA80A01H501" }) {
			assertEquals("Codice fiscale non valido",
					assertThrows(IllegalArgumentException.class, () -> pf.setCodiceFiscale(wrong)).getMessage(), wrong);
		}
	}

	@Test
	void personaGiuridica() {
		PersonaGiuridica pg = new PersonaGiuridica();
		pg.setCodiceFiscale("00743110157");
		pg.setPartitaIva("12345678903");
		pg.setSede("001");
		assertEquals("00743110157", pg.getCodiceFiscale());
		assertEquals("12345678903", pg.getPartitaIva());
		assertEquals("001", pg.getSede());

		// The 11-digit codice fiscale is checked with the partita IVA rule, so its error carries
		// the partita IVA message. A sede of 001 passes and 01 does not.
		assertEquals("Partita iva non valida",
				assertThrows(IllegalArgumentException.class, () -> pg.setCodiceFiscale("00743110158")).getMessage());
		assertEquals("Partita iva non valida",
				assertThrows(IllegalArgumentException.class, () -> pg.setPartitaIva("12345678901")).getMessage());
		assertEquals("Sede non valida", assertThrows(IllegalArgumentException.class, () -> pg.setSede("01")).getMessage());
	}

}
