/*
 * Loads a certificate through the superclass keystore constructor, then splits the subject's CN
 * value at its first hyphen into codiceFiscale and sede. Without a hyphen, the whole CN becomes
 * codiceFiscale and sede defaults to "000".
 */
package it.talvalix.tutil.security;

import java.io.File;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

public class PrivateCertificate extends CertificateTutil {
	String codiceFiscale = null;
	String sede = null;

	public PrivateCertificate(File file, String password) throws Exception {
		super(file,password);
		extractCFAndSede();
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getSede() {
		return sede;
	}
	
	private void extractCFAndSede() throws InvalidNameException {
		String cfAndSede = null;
		LdapName ldapName = new LdapName(certificate.getSubjectX500Principal().getName());
		List<Rdn> rdns = ldapName.getRdns();
		// LdapName lists RDNs in reverse order of the DN string, so this picks the last CN written
		// in the name.
		for (Rdn rdn : rdns) {
			if (rdn.getType().equalsIgnoreCase("CN")) {
				cfAndSede = (String) rdn.getValue();
				break;
			}
		}
		// A subject with no CN leaves cfAndSede null and fails here. Example: "ABC-01" gives
		// codiceFiscale "ABC" and sede "01".
		int indexMinus = cfAndSede.indexOf("-");
		if (indexMinus != -1) {
			codiceFiscale = cfAndSede.substring(0,indexMinus);
			sede = cfAndSede.substring(indexMinus + 1, cfAndSede.length());
		} else {
			codiceFiscale = cfAndSede;
			sede = "000";
		}
	}
}
