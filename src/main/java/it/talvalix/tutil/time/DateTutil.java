/*
 * Holds one LocalDateTime, taken from now, given directly or parsed from dd/MM/yyyy at midnight,
 * and renders it through fixed formatters for display, file names and a compact digits-only form.
 * Static helpers convert java.util.Date values through the system default time zone and format
 * them the same way.
 */
package it.talvalix.tutil.time;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Utility relativa alle date
 * 
 *
 */

public class DateTutil {
	
	private LocalDateTime localDateTime;
	
	private final static DateTimeFormatter formatterDate = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private final static DateTimeFormatter formatterTime = DateTimeFormatter.ofPattern("HH:mm:ss");
	private final static DateTimeFormatter formatterDateTime = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
	/**
	 * The two file formats contain no slashes or colons, so their output can be used inside file
	 * names.
	 */
	private final static DateTimeFormatter formatterDateFile= DateTimeFormatter.ofPattern("yyyyMMdd");
	private final static DateTimeFormatter formatterDateTimeFile = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");
	private final static DateTimeFormatter formatterDateProp = DateTimeFormatter.ofPattern("ddMMyyyy");
	
	public DateTutil() {
		localDateTime = LocalDateTime.now();
	}
	
	
	public DateTutil(LocalDateTime localDateTime) {
		this.localDateTime = localDateTime;
	}
	
	public DateTutil(String sDate) throws ParseException {
		// Input must match dd/MM/yyyy, and the time is set to midnight. Bad input throws the
		// declared ParseException.
		try {
			LocalDate ld = LocalDate.parse(sDate, formatterDate);
			this.localDateTime =  LocalDateTime.of(ld, LocalTime.of(0,0));
		} catch (DateTimeParseException dtpe) {
			// The parser's error position is carried into the ParseException so callers can see
			// where the input went wrong.
			throw new ParseException(dtpe.getMessage(), dtpe.getErrorIndex());
		}
	}
	
	public LocalDateTime getLocalDateTime() {
		return localDateTime;
	}

	public String getDateAsString() {	
		return formatterDate.format(localDateTime);
	}
	
	public String getTimeAsString() {	
		return formatterTime.format(localDateTime);
	}
	
	public String getDateTimeAsString() {	
		return formatterDateTime.format(localDateTime);
	}
	
	public String getDateFileAsString() {	
		return formatterDateFile.format(localDateTime);
	}
	
	public String getDateTimeFileAsString() {	
		return formatterDateTimeFile.format(localDateTime);
	}

	public String getDatePropAsString() {	
		return formatterDateProp.format(localDateTime);
	}

	public static LocalDateTime asLocalDateTime(Date date) {
		// Uses the system default zone, so the same Date can yield a different day on machines set
		// to different zones.
		return Instant.ofEpochMilli(date.getTime()).atZone( ZoneId.systemDefault() ).toLocalDateTime();
	}
	
	/**
	 * A null date fails in asLocalDateTime with NullPointerException.
	 */
	public static String getDateAsString(Date date) throws ParseException {	
		return formatterDate.format(asLocalDateTime(date));
	}
	
	public static String getDateTimeAsString(Date date) throws ParseException {	
		return formatterDateTime.format(asLocalDateTime(date));
	}
		

}
