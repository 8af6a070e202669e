package it.talvalix.tutil.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.security.cert.X509Certificate;

import org.junit.jupiter.api.Test;

/**
 * The test data in src/test/resources was made with the JDK's keytool:
 * 
 * <pre>
 * keytool -genkeypair -keystore tutil.p12 -storetype PKCS12 -storepass tutilpwd -alias tutil -keyalg RSA -keysize 2048
 *     -dname "CN=RSSMRA80A01H501U-001, SERIALNUMBER=TINIT-RSSMRA80A01H501U, O=Tutil, C=IT"
 *     -ext KeyUsage=nonRepudiation,keyEncipherment -startdate "2026/01/01 12:00:00" -validity 36500
 * keytool -exportcert -keystore tutil.p12 -storepass tutilpwd -alias tutil -file tutil.cer
 * </pre>
 * 
 * seriale-ultimo.cer and senza-seriale.cer were made and exported the same way, with -dname
 * "CN=Mario Rossi, O=Tutil, C=IT, SERIALNUMBER=TINIT-RSSMRA80A01H501U" and
 * "CN=Studio Bianchi-Verdi, O=Tutil, C=IT":
 * 
 * <pre>
 * keytool -genkeypair -keystore k.p12 -storetype PKCS12 -storepass tutilpwd -alias tutil -keyalg RSA -keysize 2048
 *     -dname "..." -startdate "2026/01/01 12:00:00" -validity 36500
 * keytool -exportcert -keystore k.p12 -storepass tutilpwd -alias tutil -file seriale-ultimo.cer
 * </pre>
 */
class CertificateTest {

	private static final File KEYSTORE = new File("src/test/resources/tutil.p12");
	private static final File CERTIFICATE = new File("src/test/resources/tutil.cer");

	@Test
	void certificateDescription() throws Exception {
		CertificateTutil certificate = new CertificateTutil(CERTIFICATE);
		assertEquals(2048, certificate.getLength());
		assertEquals("SHA256withRSA", certificate.getSigAlgName());
		assertEquals("Firma, Cifra", certificate.getKeyUsageDescription());
		assertEquals(CertificateTutil.VALIDITY_STATUS_VALID, certificate.getValidityStatus());
		assertTrue(certificate.isValid());
		assertEquals("Periodo di validita' del certificato: 01/01/2026 - 08/12/2125", certificate.validityDescription());
	}

	@Test
	void codiceFiscaleFromSerialNumber() throws Exception {
		ExtractedCertificate extracted = new ExtractedCertificate(new CertificateTutil(CERTIFICATE).getCertificate());
		assertEquals("RSSMRA80A01H501U", extracted.getCodiceFiscale());

		assertEquals("RSSMRA80A01H501U", new ExtractedCertificate(
				new CertificateTutil(new File("src/test/resources/seriale-ultimo.cer")).getCertificate()).getCodiceFiscale());
		X509Certificate noSerial = new CertificateTutil(new File("src/test/resources/senza-seriale.cer")).getCertificate();
		assertEquals("Errore nell'estrazione del codice fiscale del firmatario",
				assertThrows(IllegalArgumentException.class, () -> new ExtractedCertificate(noSerial)).getMessage());
	}

	@Test
	void codiceFiscaleAndSedeFromCommonName() throws Exception {
		PrivateCertificate certificate = new PrivateCertificate(KEYSTORE, "tutilpwd");
		assertEquals("RSSMRA80A01H501U", certificate.getCodiceFiscale());
		assertEquals("001", certificate.getSede());

		Exception e = assertThrows(Exception.class, () -> new PrivateCertificate(KEYSTORE, "sbagliata"));
		assertEquals("Verificare che l'ambiente di sicurezza e la password inserita siano corretti.", e.getMessage());
	}

}
