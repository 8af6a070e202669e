/*
 * Tests DateTutil's text formats for a fixed date and time, parsing of a dd/MM/yyyy string, and
 * conversion from java.util.Date.
 */
package it.talvalix.tutil.time;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateTutilTest {

	@Test
	void formatsOfAFixedDateTime() {
		// Single-digit fields are zero padded in every format, so 5 March at 7:08:09 gives
		// 05/03/2024 and 20240305_070809.
		DateTutil date = new DateTutil(LocalDateTime.of(2024, 3, 5, 7, 8, 9));
		assertEquals("05/03/2024", date.getDateAsString());
		assertEquals("07:08:09", date.getTimeAsString());
		assertEquals("05/03/2024 07:08:09", date.getDateTimeAsString());
		assertEquals("20240305", date.getDateFileAsString());
		assertEquals("20240305_070809", date.getDateTimeFileAsString());
		assertEquals("05032024", date.getDatePropAsString());
	}

	@Test
	void stringReadAtMidnight() throws Exception {
		// A string with only a date is read at 00:00 of that day.
		assertEquals(LocalDateTime.of(2024, 3, 15, 0, 0), new DateTutil("15/03/2024").getLocalDateTime());
	}

	@Test
	void javaUtilDate() throws Exception {
		LocalDateTime ldt = LocalDateTime.of(2024, 12, 31, 23, 59, 58);
		// The Date is built in the system default zone, so the exact match shows asLocalDateTime
		// converts back in that same zone.
		Date date = Date.from(ldt.atZone(ZoneId.systemDefault()).toInstant());
		assertEquals(ldt, DateTutil.asLocalDateTime(date));
		assertEquals("31/12/2024", DateTutil.getDateAsString(date));
		assertEquals("31/12/2024 23:59:58", DateTutil.getDateTimeAsString(date));
	}

}
