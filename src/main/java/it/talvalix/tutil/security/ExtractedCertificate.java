package it.talvalix.tutil.security;

import java.security.cert.X509Certificate;

/**
 * Certificato estratto da una busta firmata richiede come input il
 * certificato associato alla firma. Esso estrae informazioni specifiche dal
 * certificato.
 * 
 */

public class ExtractedCertificate extends CertificateTutil {
	String codiceFiscale = null;

	public ExtractedCertificate(X509Certificate certificate) {
		super(certificate);
		extractCF();
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}
	
	private void extractCF() {
		String cf = null;
		String sdn = certificate.getSubjectDN().getName();
		int start = sdn.indexOf("SERIALNUMBER=");
		// With no serial number nothing is taken, and the check below throws.
		String serialNumber = start == -1 ? "" : sdn.substring(start + "SERIALNUMBER=".length());
		// The serial number runs to the next attribute, or to the end when it is the last one.
		int end = serialNumber.indexOf(",");
		String quasiCF = end == -1 ? serialNumber : serialNumber.substring(0, end);
		int indexMinus = quasiCF.indexOf("-");
		int indexColon = quasiCF.indexOf(":");
		// "-" is tested before ":", so for "TINIT-X:Y" the result is "X:Y".
		if (indexMinus != -1) {
			cf = quasiCF.substring(indexMinus + 1);
		} else {
			if (indexColon != -1) {
				cf = quasiCF.substring(indexColon + 1);
			} else {
				throw new IllegalArgumentException("Errore nell'estrazione del codice fiscale del firmatario");
			}
		}
		this.codiceFiscale = cf;
	}
}
