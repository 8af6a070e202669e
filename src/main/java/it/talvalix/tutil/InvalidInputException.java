package it.talvalix.tutil;

/**
 * Input non valido: conserva il nome del campo errato, cosi' che il chiamante
 * sappia quale input correggere.
 */
public class InvalidInputException extends Exception {

	private String field;

	public InvalidInputException(String field, String message) {
		super(message);
		this.field = field;
	}

	public String getField() {
		return field;
	}

}
