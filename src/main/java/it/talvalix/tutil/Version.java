/*
 * Holds a release number of the form major.minor.patch and a date parsed by DateTutil, turning bad
 * input into InvalidInputException with a field key. The getters derive compact forms of the
 * number, either with the dots removed or with each part padded to two digits.
 */
package it.talvalix.tutil;

import it.talvalix.tutil.time.DateTutil;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Version {
		
	private String number;
		
	private DateTutil date;

	public Version() {
				
	}
	
	public Version(String number, String date) throws InvalidInputException { 
		setNumber(number);
		setDate(date);
	}
	
	public void setNumber(String number) throws InvalidInputException {
		
		// Accepts exactly three dot-separated digit runs, such as 1.10.3; inputs like 1.2 or
		// v1.2.3 throw.
		String regola = "^(\\d+\\.\\d+\\.\\d+)$";
		
		Pattern pattern = Pattern.compile(regola);
        Matcher matcher = pattern.matcher(number);
        if(!matcher.matches())
        	throw new InvalidInputException("version_number", "Invalid version number.");
       
		this.number = number;
		
	}
	
	public void setDate(String date) throws InvalidInputException { 
		try {
			this.date = new DateTutil(date);
		}
		catch(ParseException pe) {
        	throw new InvalidInputException("version_date", "Invalid version date.");
        }		
	}
	
	public String getNumber() {
		return number;
	}
	
	public String getNumberWithoutDots() {
		return number.replaceAll("\\.", "");
	}
	
	public String getNumberDoubleDigit() {
		
		String ret="";
		
		String [] digits = number.split("\\.");
		
		//appena 3 campi
		for(int i=0;i<3;i++) {
			
			// Only one-digit parts get a leading zero, so 1.2.10 becomes 010210 and longer parts
			// pass unchanged.
			if(digits[i].length()==1) {
				digits[i] = "0" + digits[i];
			}
			
			ret += digits[i];			
		}
		
		return ret;		
	}
	
	public DateTutil getDate() {
		return date;
	}

	public void setDate(DateTutil date) {
		this.date = date;
	}

	
	
}
