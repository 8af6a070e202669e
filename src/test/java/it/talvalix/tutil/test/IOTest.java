/*
 * Checks that FileTutil.changeBaseName swaps a path's file name while keeping its extension and
 * any parent directory.
 */
package it.talvalix.tutil.test;

import it.talvalix.tutil.io.FileTutil;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class IOTest {
	
	String s = "pippo.txt";
	Path path1 = Paths.get(s);
	
	String s2 = "C:\\pippo.txt";
	Path path2 = Paths.get(s2);

	@Test
	void test() {		
		Assertions.assertEquals("pluto.txt", FileTutil.changeBaseName(path1, "pluto").toString());
		// A backslash separates directories only on Windows; elsewhere the whole string is one
		// file name, so no parent is kept.
		Assertions.assertEquals(File.separatorChar == '\\' ? "C:\\pluto.txt" : "pluto.txt",
				FileTutil.changeBaseName(path2, "pluto").toString());
	}

}
