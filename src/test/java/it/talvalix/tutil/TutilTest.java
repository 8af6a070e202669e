/*
 * Tests three helpers of the base package: paging a list, replacing tags in a text template, and
 * parsing a version number with its date. Each test builds its input in place and compares the
 * results with fixed values.
 */
package it.talvalix.tutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TutilTest {

	@Test
	void pagingCutsTheLastPageShort() {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 25; i++) {
			items.add("item" + i);
		}
		// 25 items at 10 per page give 3 pages, the last holding only 5. Pages count from 1, so
		// page 3 starts at (3-1)*10 = 20, and page 0 also returns the first ten.
		Paging paging = new Paging(items, 10);
		assertEquals(3, paging.getTotalNumberOfPages());
		assertEquals(items.subList(0, 10), paging.getSubList(0));
		assertEquals(items.subList(10, 20), paging.getSubList(2));
		assertEquals(items.subList(20, 25), paging.getSubList(3));
	}

	@Test
	void templateReplacesTagsFromFileAndStream(@TempDir Path dir) throws Exception {
		File in = dir.resolve("in.txt").toFile();
		File out = dir.resolve("out.txt").toFile();
		// A tag is a name between two delimiters, '#' here, and every occurrence is replaced,
		// including both copies of #nome#.
		FileUtils.writeStringToFile(in, "Caro #nome#, #nome# è nato il #data#.", StandardCharsets.UTF_8);
		Template template = new Template(in);
		template.add("nome", "Mario");
		template.add("data", "01/01/1980");
		template.replace();
		template.write(out);
		assertEquals("Caro Mario, Mario è nato il 01/01/1980.", FileUtils.readFileToString(out, StandardCharsets.UTF_8));

		template = new Template(new ByteArrayInputStream("Sede: $sede$ #sede#".getBytes(StandardCharsets.UTF_8)));
		// With '$' as delimiter only $sede$ is a tag, and #sede# stays as plain text.
		template.setDelimiter('$');
		template.add("sede", "001");
		template.replace();
		template.write(out);
		assertEquals("Sede: 001 #sede#", FileUtils.readFileToString(out, StandardCharsets.UTF_8));
	}

	@Test
	void versionChecksNumberAndDate() throws Exception {
		// Without dots 1.2.13 becomes 1213; with each part padded to two digits it becomes 01, 02,
		// 13, that is 010213.
		Version version = new Version("1.2.13", "15/03/2024");
		assertEquals("1213", version.getNumberWithoutDots());
		assertEquals("010213", version.getNumberDoubleDigit());
		assertEquals("15/03/2024", version.getDate().getDateAsString());

		// A failed check names the bad field in InvalidInputException: "1.2" fails on
		// version_number, and a date not in dd/MM/yyyy fails on version_date.
		assertEquals("version_number",
				assertThrows(InvalidInputException.class, () -> new Version("1.2", "15/03/2024")).getField());
		InvalidInputException e = assertThrows(InvalidInputException.class, () -> new Version("1.2.13", "2024-03-15"));
		assertEquals("version_date", e.getField());
		assertEquals("Invalid version date.", e.getMessage());
	}

}
