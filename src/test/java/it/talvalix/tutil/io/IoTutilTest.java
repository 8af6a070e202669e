/*
 * Tests the io helpers on files made in temporary folders. It covers listing a directory by
 * extension, sorting entries into ok and not ok through CheckFile, and rewriting one key of a
 * key-value text file. It also builds target names for backups and checks the backup copies and
 * moves. folder() makes a fixed layout of three files and one subfolder that two tests share.
 * names() turns a result into a set of file names, so the order of the listing does not matter.
 */
package it.talvalix.tutil.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IoTutilTest {

	private static Set<String> names(List<File> files) {
		return files.stream().map(File::getName).collect(Collectors.toSet());
	}

	private static File folder(Path dir) throws Exception {
		for (String name : new String[] { "a.txt", "B.TXT", "c.csv" }) {
			Files.writeString(dir.resolve(name), name);
		}
		Files.createDirectory(dir.resolve("sub"));
		return dir.toFile();
	}

	@Test
	void directoryFilesByExtension(@TempDir Path dir) throws Exception {
		DirectoryTutil directory = new DirectoryTutil(folder(dir));
		// The extension match ignores case, so B.TXT counts as txt. getOtherFiles returns
		// everything else, the subfolder included.
		assertEquals(Set.of("a.txt", "B.TXT"), names(Arrays.asList(directory.getFiles("txt"))));
		assertEquals(Set.of("c.csv", "sub"), names(Arrays.asList(directory.getOtherFiles("txt"))));
	}

	@Test
	void processSortsEntriesIntoOkAndNotOk(@TempDir Path dir) throws Exception {
		File folder = folder(dir);
		DirectoryTutil directory = new DirectoryTutil(folder);
		// Without arguments process() uses the base CheckFile, which rejects anything that is not
		// a readable regular file. The subfolder lands in the not-ok map, keyed by its File, with
		// the exception message as value.
		directory.process();
		assertEquals(Set.of("a.txt", "B.TXT", "c.csv"), names(directory.getOkList()));
		assertEquals(Set.of(new File(folder, "sub")), directory.getNotOkMap().keySet());
		assertEquals("sub non e' un file leggibile", directory.getNotOkMap().get(new File(folder, "sub")));

		DirectoryTutil txt = new DirectoryTutil(folder);
		// An anonymous subclass replaces the default check and rejects names starting with "a".
		// With the txt filter, B.TXT is the only entry left in the ok list.
		txt.process(new CheckFile() {
			@Override
			public void check() throws Exception {
				if (getFile().getName().startsWith("a")) {
					throw new Exception("rifiutato");
				}
			}
		}, "txt");
		assertEquals(Set.of("B.TXT"), names(txt.getOkList()));
		assertEquals("rifiutato", txt.getNotOkMap().get(new File(folder, "a.txt")));
	}

	@Test
	void updateFieldChangesOnlyThatValue(@TempDir Path dir) throws Exception {
		File file = dir.resolve("conf.txt").toFile();
		FileUtils.writeStringToFile(file, "nome=Mario\ncognome=Rossi\n", StandardCharsets.UTF_8);
		FieldsTextFile fields = new FieldsTextFile(file);
		fields.updateField("cognome", "Bianchi");
		// eta is not in the file, so no line is added. Only the value of an existing key changes.
		fields.updateField("eta", "40");
		fields.write();
		assertEquals("nome=Mario\ncognome=Bianchi\n", FileUtils.readFileToString(file, StandardCharsets.UTF_8));

		FileUtils.writeStringToFile(file, "host: a\nport: 1\n", StandardCharsets.UTF_8);
		fields = new FieldsTextFile(file);
		// With ": " as separator, port: 1 becomes port: 8080 and host: a is written back
		// unchanged.
		fields.setSeparator(": ");
		fields.updateField("port", "8080");
		fields.write();
		assertEquals("host: a\nport: 8080\n", FileUtils.readFileToString(file, StandardCharsets.UTF_8));
	}

	@Test
	void prefixSuffixAndExtensionNames() {
		Path dir = Paths.get("bak");
		// The prefix joins the file name alone, b.txt, with an underscore and places it in the
		// given folder: bak/x_b.txt. The suffix goes after the full name, extension included.
		// changeExtension replaces only the part after the last dot, so b.tar.gz becomes
		// b.tar.zip.
		assertEquals(Paths.get("bak", "x_b.txt").toFile(), FileTutil.getFileWithPrefix(dir, Paths.get("a", "b.txt"), "x"));
		assertEquals(Paths.get("bak", "b.txt_old").toFile(), FileTutil.getFileWithSuffix(dir, Paths.get("b.txt"), "old"));
		assertEquals(Paths.get("a", "b.tar.zip"), FileTutil.changeExtension(Paths.get("a", "b.tar.gz"), "zip"));
	}

	@Test
	void backupsGetADateTimePrefix(@TempDir Path dir) throws Exception {
		Path backup = Files.createDirectory(dir.resolve("backup"));
		Path folder = Files.createDirectory(dir.resolve("dati"));
		Path file = Files.writeString(folder.resolve("b.txt"), "dati");

		// Each copy or move lands in the backup folder named by an eight-digit date, an
		// underscore, a six-digit time, another underscore and the original name. The copied
		// folder keeps its contents, and the move removes the source.
		FileTutil.copyFileForBackup(backup, file);
		FileTutil.copyDirectoryForBackup(backup, folder);
		Path moved = Files.writeString(dir.resolve("m.txt"), "spostato");
		FileTutil.moveFileForBackup(backup, moved);

		assertFalse(Files.exists(moved));
		File[] copies = backup.toFile().listFiles();
		assertEquals(3, copies.length);
		for (File copy : copies) {
			String name = copy.getName();
			assertTrue(name.matches("\\d{8}_\\d{6}_(b\\.txt|dati|m\\.txt)"), name);
			if (name.endsWith("dati")) {
				assertEquals("dati", Files.readString(copy.toPath().resolve("b.txt")));
			}
		}
	}

}
