/*
 * Runs a short demo from main and prints each result to standard output. It checks two partita IVA
 * numbers and sets a valid and then a wrong codice fiscale. It pages twelve month names five at a
 * time, where page 3 holds only nov and dic. It also prints the SHA-256 digest of a temporary
 * file.
 */
import it.talvalix.tutil.Paging;
import it.talvalix.tutil.codec.DigestTutil;
import it.talvalix.tutil.person.PartitaIva;
import it.talvalix.tutil.person.PersonaFisica;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Prova alcune funzioni di tutil e stampa cosa restituiscono.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		PartitaIva partitaIva = new PartitaIva();
		System.out.println("Partita IVA 12345678903 valida: " + partitaIva.isValid("12345678903"));
		System.out.println("Partita IVA 12345678901 valida: " + partitaIva.isValid("12345678901"));

		PersonaFisica persona = new PersonaFisica();
		try {
			persona.setCodiceFiscale("RSSMRA80A01H501U");
			System.out.println("Codice fiscale accettato: " + persona.getCodiceFiscale());
			// The last character is not the check character, so the setter throws and the catch
			// prints the message.
			persona.setCodiceFiscale("RSSMRA80A01H501A");
		} catch (IllegalArgumentException e) {
			System.out.println("RSSMRA80A01H501A: " + e.getMessage());
		}

		List<String> mesi = Arrays.asList("gen", "feb", "mar", "apr", "mag", "giu", "lug", "ago", "set", "ott", "nov", "dic");
		Paging paging = new Paging(mesi, 5);
		System.out.println("Pagine: " + paging.getTotalNumberOfPages() + ", pagina 3: " + paging.getSubList(3));

		File file = File.createTempFile("tutil", ".txt");
		Files.writeString(file.toPath(), "abc");
		System.out.println("SHA-256 di \"abc\": " + DigestTutil.sha256Hex(file));
		file.delete();
	}

}
