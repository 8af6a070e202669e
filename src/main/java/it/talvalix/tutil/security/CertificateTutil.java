/*
 * Wraps one X.509 certificate and reports on it in Italian-labelled strings: validity period and
 * status, RSA key length, signature algorithm and key usage. The certificate comes from an
 * existing object, from a certificate file, or from the first entry of a password-protected PKCS12
 * keystore. Each constructor sets the shared certificate field that every query method reads, and
 * the subclasses read that field directly when extracting subject data.
 */
package it.talvalix.tutil.security;

import it.talvalix.tutil.time.DateTutil;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;

public class CertificateTutil {
	
	private final static String KEYSTORE_TYPE = "PKCS12";

	private final static String KEY_USAGE_SIGN = "Firma";

	private final static String KEY_USAGE_CHIPER = "Cifra";

	public final static String VALIDITY_STATUS_VALID = "Valido";

	public final static String VALIDITY_STATUS_NOT_VALID_YET = "Non ancora valido";

	public final static String VALIDITY_STATUS_EXPIRED = "Scaduto";

	/**
	 * Package-private so the subclasses' extraction code can read it; set only by the
	 * constructors.
	 */
	X509Certificate certificate;
	
	public CertificateTutil(X509Certificate certificate) {
		this.certificate= certificate;
	}

    public CertificateTutil(File file) throws Exception {
        FileInputStream fin = null;
        try {        	
            fin = new FileInputStream(file);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The factory reads a single certificate from the start of the stream.
            certificate = (X509Certificate)certFactory.generateCertificate(fin);
        } finally {
        	// Closed in finally so the file handle is released even when parsing throws.
        	if (fin!=null) {
        		fin.close();
        	}
        }
    }

	public CertificateTutil(File file, String password) throws Exception {

		KeyStore keystore = KeyStore.getInstance(KEYSTORE_TYPE);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			keystore.load(fis, password.toCharArray());
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any load failure, such as a missing file, a bad format or a wrong password, ends up
			// as this one generic message after the stack trace is printed.
			throw new Exception("Verificare che l'ambiente di sicurezza e la password inserita siano corretti.");
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
		// Only the first alias the enumeration yields is used; an empty keystore makes nextElement
		// throw NoSuchElementException.
		Enumeration<String> e = keystore.aliases();
		String alias = e.nextElement();
		certificate = (X509Certificate) keystore.getCertificate(alias);
		
	}
	
	public X509Certificate getCertificate() {
		return certificate;
	}

	public Date getStartValidity() {
		return certificate.getNotBefore();
	}

	public Date getEndValidity() {
		return certificate.getNotAfter();
	}

	/**
	 * Both dates are printed as dd/MM/yyyy in the system default time zone, joined by " - ".
	 */
	public String validityDescription() throws ParseException {
		return new StringBuilder("Periodo di validita' del certificato: ")
				.append(DateTutil.getDateAsString(getStartValidity())).append(" - ")
				.append(DateTutil.getDateAsString(getEndValidity())).toString();
	}

	/**
	 * Assumes an RSA key: any other key type fails the cast with ClassCastException. The result is
	 * the modulus size in bits, e.g. 2048.
	 */
	public int getLength() {
		RSAPublicKey rsaPk = (RSAPublicKey) certificate.getPublicKey();
		return rsaPk.getModulus().bitLength();
	}

	public String getSigAlgName() {
		return certificate.getSigAlgName();
	}

/*
- 1 (nonRepudiation)--> Firma
- 2 (keyEncipherment)--> Cifra
- 3 (dataEncipherment)--> Cifra
*/
	public String getKeyUsageDescription() {
		// Stays empty when the certificate has no key-usage extension or none of the three checked
		// flags is set.
		String keyUsageDesc = "";
		boolean[] keyUsage = certificate.getKeyUsage();
		if (keyUsage != null) {
			if (keyUsage[1]) {
				keyUsageDesc = KEY_USAGE_SIGN;
			}
			// Example: flags 1 and 2 set give "Firma, Cifra"; only flag 3 gives "Cifra".
			if (keyUsage[2] || keyUsage[3]) {
				if (keyUsageDesc.equals("")) {
					keyUsageDesc = KEY_USAGE_CHIPER;
				} else {
					keyUsageDesc = keyUsageDesc + ", " + KEY_USAGE_CHIPER;
				}
			}
		}		
		return keyUsageDesc;
	}

	public String getValidityStatus() {
		String status = "";
		try {
			// Checks against the current system time, so the result can change between calls.
			certificate.checkValidity();
			status = VALIDITY_STATUS_VALID;
		} catch (CertificateExpiredException cee) {
			status = VALIDITY_STATUS_EXPIRED;
		} catch (CertificateNotYetValidException cnyve) {
			status = VALIDITY_STATUS_NOT_VALID_YET;
		}
		return status;
	}

	public boolean isValid() {
		boolean isValid = true;
		try {
			// Any exception counts as invalid, not only the two expiry cases handled above.
			certificate.checkValidity();
		} catch (Exception e) {
			isValid = false;
		}
		return isValid;
	}
	
}
